/*
 * Robolectric tests of the predictions menus and the screens they lead to, run against the local
 * server through ServerTest. Both menus must open peyarchi_yearly_each_rasis with the right
 * division. Tapping a rasi must fetch that division's rows for that rasi and pass them as title
 * and link lists, or show a toast when there are none. Each row of the content list must open the
 * player for its kind, with the extras that player reads.
 */
package astrology.astroproject.astroproject1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PredictionsTest extends ServerTest {

    @Test
    public void predictionsMenuOpensEachKind() {
        Activity menu = Robolectric.setupActivity(predictions_category.class);
        // The peyarchi card opens the sub-menu, not the rasi screen, so it carries no division and
        // getStringExtra gives null.
        assertOpens(menu, R.id.peyarchi_palan, peyarchi_category.class, null);
        assertOpens(menu, R.id.yearly_predict, peyarchi_yearly_each_rasis.class, "YEAR");
        assertOpens(menu, R.id.monthly_predict, peyarchi_yearly_each_rasis.class, "MONTH");
        assertOpens(menu, R.id.weekly_predict, peyarchi_yearly_each_rasis.class, "WEEK");
    }

    @Test
    public void peyarchiMenuOpensEachDivision() {
        Activity menu = Robolectric.setupActivity(peyarchi_category.class);
        assertOpens(menu, R.id.yearly_peyarchi, peyarchi_yearly_each_rasis.class, "YEAR");
        assertOpens(menu, R.id.monthly_peyarchi, peyarchi_yearly_each_rasis.class, "MONTH");
        assertOpens(menu, R.id.weekly_peyarchi, peyarchi_yearly_each_rasis.class, "WEEK");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started by its own click.
     */
    static void assertOpens(Activity menu, int card, Class<?> screen, String division) {
        menu.findViewById(card).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(division, next.getStringExtra("division"));
    }

    @Test
    public void rasiTapFetchesThatDivisionsRowsForThatRasi() throws Exception {
        // Each division extra is paired with the word its rows' titles use, so a WEEK tap on
        // Kadagam must give titles starting with "Kadagam weekly".
        String[][] cases = {{"YEAR", "yearly"}, {"MONTH", "monthly"}, {"WEEK", "weekly"}};
        for (String[] division : cases) {
            Intent result = tapRasi(division[0], R.id.kadagam);
            assertEquals(peyarchi_yearly_each_rasis_result.class.getName(), result.getComponent().getClassName());
            List<String> titles = (List<String>) result.getSerializableExtra("title");
            assertTrue(titles.size() > 0);
            for (String title : titles) {
                assertTrue(title, title.startsWith("Kadagam " + division[1]));
            }
            // The title and link lists must be the same length, with one link for each title.
            assertEquals(titles.size(), ((List<?>) result.getSerializableExtra("link")).size());
        }
    }

    @Test
    public void rasiWithNoRowsShowsToastAndOpensNothing() throws Exception {
        Activity rasis = open("WEEK");
        rasis.findViewById(R.id.meenam).performClick();
        // The rows are fetched in the background, so the test waits for the toast; Meenam has no
        // weekly rows on the server, and no screen is started.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Records Found ...!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(rasis).getNextStartedActivity());
    }

    @Test
    public void contentListShowsRowsAndOpensEachByViewStatus() throws Exception {
        Activity content = Robolectric.buildActivity(peyarchi_yearly_each_rasis_result.class, tapRasi("YEAR", R.id.mesham)).setup().get();
        ListView list = content.findViewById(R.id.listView);
        // The three rows are one of each kind the list dispatches: PDF, YouTube and plain video.
        assertEquals(Arrays.asList("Mesham yearly palan (PDF)", "Mesham yearly palan (YouTube)", "Mesham yearly palan (Video)"),
                shown(list, R.id.textView));

        list.performItemClick(null, 0, 0);
        Intent pdf = shadowOf(content).getNextStartedActivity();
        assertEquals(pdf_player.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://predictions-host.example/asro/pdf/mesham_yearly.pdf", pdf.getStringExtra("pdf_url"));

        list.performItemClick(null, 1, 0);
        Intent youtube = shadowOf(content).getNextStartedActivity();
        assertEquals(youtube_palyer.class.getName(), youtube.getComponent().getClassName());
        assertEquals("Mesham yearly palan (YouTube)", youtube.getStringExtra("video_title"));
        assertEquals("meshy001xyz", youtube.getStringExtra("video_url"));
        // The YouTube row passes a video id rather than a link as video_url, with category_vid
        // "youtube".
        assertEquals("youtube", youtube.getStringExtra("category_vid"));

        list.performItemClick(null, 2, 0);
        Intent video = shadowOf(content).getNextStartedActivity();
        assertEquals(video_palyer.class.getName(), video.getComponent().getClassName());
        assertEquals("Mesham yearly palan (Video)", video.getStringExtra("video_title"));
        assertEquals("http://predictions-host.example/asro/video/mesham_yearly.mp4", video.getStringExtra("video_url"));

        // each row's image comes from the server through Picasso
        ImageView image = list.getAdapter().getView(0, null, list).findViewById(R.id.imageView13);
        // Building a row's view starts its image download, so the test waits until the drawable is
        // set.
        await(() -> image.getDrawable() != null);
    }
}
