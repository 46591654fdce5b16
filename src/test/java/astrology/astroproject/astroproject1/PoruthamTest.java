package astrology.astroproject.astroproject1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Marriage matching; each expected status is worked out by hand from the rule the code states. */
@RunWith(RobolectricTestRunner.class)
public class PoruthamTest {

    ActivityController<thirumana_porutham> controller;
    thirumana_porutham screen;

    @Before
    public void open() {
        controller = Robolectric.buildActivity(thirumana_porutham.class, new Intent(Intent.ACTION_MAIN)).setup();
        screen = controller.get();
    }

    /** Picks both rasi-stars, types the names, presses the button and comes back, as a person would. */
    Intent match(String girl, String boy, String girlName, String boyName) {
        select(R.id.spinner5, girl);
        select(R.id.spinner6, boy);
        ((EditText) screen.findViewById(R.id.editText9)).setText(girlName);
        ((EditText) screen.findViewById(R.id.editText10)).setText(boyName);
        screen.findViewById(R.id.button2).performClick();
        Intent result = shadowOf(screen).getNextStartedActivity();
        controller.pause().resume();
        return result;
    }

    Intent match(String girl, String boy) {
        return match(girl, boy, "Meena", "Kumar");
    }

    void select(int id, String label) {
        Spinner spinner = screen.findViewById(id);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(label));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertStatuses(Intent result, String... expected) {
        for (int i = 0; i < expected.length; i += 2) {
            assertEquals(expected[i], expected[i + 1], result.getStringExtra(expected[i]));
        }
    }

    @Test
    public void matchShowsEveryStatusAndTheCounts() {
        // girl star 26, rasi 12; boy star 2, rasi 1: the star walk 26, 27, 1, 2 counts 4, the rasi walk 12, 1 counts 2
        Intent result = match("மீனம்-உத்திரட்டாதி", "மேஷம்-பரணி", "Meena", "Kumar");
        assertEquals(thirumana_porutham_result.class.getName(), result.getComponent().getClassName());

        LinearLayout shown = Robolectric.buildActivity(thirumana_porutham_result.class, result).setup().get().findViewById(R.id.results);
        String[] expected = {
                "Meena\nஉத்திரட்டாதி - மீனம்", "Kumar\nபரணி - மேஷம்",
                "தினப் பொருத்தம்\nYES", "கணப் பொருத்தம்\nYES", "ஸ்திரீ தீர்க்கப் பொருத்தம்\nNO",
                "ராசிப் பொருத்தம்\nYES", "ரஜ்ஜுப் பொருத்தம்\nNO", "மகேந்திரப் பொருத்தம்\nYES",
                "யோனிப் பொருத்தம்\nYES", "ராசி அதிபதிப் பொருத்தம்\nYES", "வசியப் பொருத்தம்\nNO",
                "நாடிப் பொருத்தம்\nNO", "வேதைப் பொருத்தம்\nYES",
                "முக்கியப் பொருத்தங்கள்\nபொருந்தியவை 3, பொருந்தாதவை 2",
                "மற்ற பொருத்தங்கள்\nபொருந்தியவை 4, பொருந்தாதவை 2"};
        assertEquals(expected.length, shown.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) shown.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void starWalkWrapsAfter27AndCountsBothEnds() {
        // count 1, the same star: only mahendra's every-third count starts there
        assertStatuses(match("மேஷம்-அஸ்வினி", "மேஷம்-அஸ்வினி"), "thinam", "NO", "mahendra", "YES", "sree", "NO");
        // girl 2, boy 1 walks round to a count of 27
        assertStatuses(match("மேஷம்-பரணி", "மேஷம்-அஸ்வினி"), "thinam", "NO", "mahendra", "NO", "sree", "YES");
        // girl 1: boy 6 counts 6, boy 7 counts 7, the first count stree theerkam takes
        assertStatuses(match("மேஷம்-அஸ்வினி", "மிதுனம்-திருவாதிரை"), "thinam", "YES", "mahendra", "NO", "sree", "NO");
        assertStatuses(match("மேஷம்-அஸ்வினி", "மிதுனம்-புனர்பூசம்"), "thinam", "NO", "mahendra", "YES", "sree", "YES");
    }

    @Test
    public void secondMatchWithoutSpinnerChangeCountsFromZero() {
        Intent first = match("மீனம்-உத்திரட்டாதி", "மேஷம்-பரணி");
        Intent second = match("மீனம்-உத்திரட்டாதி", "மேஷம்-பரணி");
        for (String extra : new String[]{"thinam", "mahendra", "sree", "rasi", "mukiya_match", "non_mukiya_match"}) {
            assertEquals(extra, first.getStringExtra(extra), second.getStringExtra(extra));
        }
        assertStatuses(second, "mukiya_match", "3", "mukiya_non_match", "2", "non_mukiya_match", "4", "non_mukiya_non_match", "2");
    }

    @Test
    public void rasiWalkAndItsFourExceptions() {
        // the four listed pairs stand 6 or 8 apart and still match
        assertStatuses(match("ரிஷபம்-ரோகிணி", "துலாம்-சுவாதி"), "rasi", "YES");
        assertStatuses(match("துலாம்-சுவாதி", "ரிஷபம்-ரோகிணி"), "rasi", "YES");
        assertStatuses(match("மேஷம்-அஸ்வினி", "விருச்சகம்-அனுஷம்"), "rasi", "YES");
        assertStatuses(match("விருச்சகம்-அனுஷம்", "மேஷம்-அஸ்வினி"), "rasi", "YES");
        // other pairs: 1 to 6 counts 6, 2 to 9 counts 8, 2 round to 1 counts 12, 12 round to 1 counts 2
        assertStatuses(match("மேஷம்-அஸ்வினி", "கன்னி-அஸ்தம்"), "rasi", "NO");
        assertStatuses(match("ரிஷபம்-ரோகிணி", "தனுஷ்-மூலம்"), "rasi", "NO");
        assertStatuses(match("ரிஷபம்-ரோகிணி", "மேஷம்-அஸ்வினி"), "rasi", "NO");
        assertStatuses(match("மீனம்-ரேவதி", "மேஷம்-அஸ்வினி"), "rasi", "YES");
    }

    @Test
    public void oneWayPairsCountOnlyGirlToBoy() {
        // பரணி: மனுஷம், elephant, மேஷம் (sevvai); அவிட்டம்: ராட்சசம், lion, மகரம் (shani)
        assertStatuses(match("மேஷம்-பரணி", "மகரம்-அவிட்டம்"), "ganam", "YES", "yoni", "NO", "rasi_athipathi", "YES");
        assertStatuses(match("மகரம்-அவிட்டம்", "மேஷம்-பரணி"), "ganam", "NO", "yoni", "YES", "rasi_athipathi", "NO");
        // அஸ்வினி in மேஷம் and கேட்டை in விருச்சகம்
        assertStatuses(match("மேஷம்-அஸ்வினி", "விருச்சகம்-கேட்டை"), "vethai", "NO", "vasiyam", "YES");
        assertStatuses(match("விருச்சகம்-கேட்டை", "மேஷம்-அஸ்வினி"), "vethai", "YES", "vasiyam", "NO");
        // two sirasu stars are vethai both ways; the same rasi is no vasiyam
        assertStatuses(match("ரிஷபம்-மிருகசீரிடம்", "கன்னி-சித்திரை"), "vethai", "NO");
        assertStatuses(match("மேஷம்-அஸ்வினி", "மேஷம்-பரணி"), "vasiyam", "NO");
    }

    @Test
    public void oneEmptyNameGivesBothDefaultLabels() {
        Intent result = match("மேஷம்-அஸ்வினி", "மேஷம்-பரணி", "Meena", "");
        assertEquals("மணமகள்", result.getStringExtra("girl_name"));
        assertEquals("மணமகன்", result.getStringExtra("boy_name"));
    }
}
