/*
 * Lets the user pick a rasi-star pair for a girl and for a boy from two spinners, runs eleven
 * YES/NO checks on the pair, then opens thirumana_porutham_result with the outcome. onCreate loads
 * a banner ad, fills fixed lookup tables keyed by rasi or star name, and wires the button to
 * match(). match() splits each selection, stores the names and numbers in fields, then calls every
 * check method; each check reads those fields and writes its own status field. match() then files
 * the statuses into the mukiya and non-mukiya lists, counts YES and NO in each, and sends
 * everything as Intent extras. Selecting in either spinner zeroes the four distance counters, and
 * onResume empties both lists.
 */
package astrology.astroproject.astroproject1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is also the spinner listener, so all state lives in instance fields that match()
 * fills and the check methods read. The checks assume match() has already set the star and rasi
 * fields: with the initial empty strings, Integer.valueOf throws NumberFormatException and the map
 * lookups return null.
 */
public class thirumana_porutham extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Spinner entries, each written as "rasi-star" with a single hyphen, which match() splits on
     * to recover both names.
     */
    List<String> nakstharas_rasi = new ArrayList<>();

    /**
     * Maps a star name to its position 1–27 as a string; the distance checks parse it and walk
     * forward from the girl's number.
     */
    Map<String, String> nakstharas = new HashMap<String, String>();
    /**
     * Maps a rasi name to its position 1–12 as a string, parsed by rasi_porutham.
     */
    Map<String, String> rasi = new HashMap<String, String>();

    /**
     * Per-star attribute tables read by the name-based checks. Each has all 27 star names as keys,
     * so lookups with a star taken from a spinner entry find a value.
     */
    Map<String, String> nakstharas_ganam = new HashMap<String, String>();
    Map<String, String> nakstharas_yoni = new HashMap<String, String>();
    Map<String, String> nakstharas_raji = new HashMap<String, String>();
    Map<String, String> nakstharas_nadi = new HashMap<String, String>();
    /**
     * Maps a rasi to its lord; several lords cover two rasis, and rasi_athipathi_porutham gives
     * YES whenever both rasis have the same lord.
     */
    Map<String, String> rasi_athipathi = new HashMap<String, String>();

    /**
     * Statuses gathered by match(): five go into mukiya_porutham and six into non_mukiya_porutham.
     * match() only appends to them and onResume empties them, so they start empty after returning
     * from the result screen.
     */
    List<String> mukiya_porutham = new ArrayList<>();
    List<String> non_mukiya_porutham = new ArrayList<>();

    /**
     * Star positions as strings, taken from nakstharas; parsed by the three star-distance walks.
     */
    String girl_nakstharam = "";
    String boy_nakstharam = "";

    /**
     * Star names as shown in the spinner, used as keys for the attribute tables and sent as
     * extras.
     */
    String girl_nakstharam_str = "";
    String boy_nakstharam_str = "";

    /**
     * Rasi positions as strings, parsed by rasi_porutham.
     */
    String girl_rasi = "";
    String boy_rasi = "";

    /**
     * Rasi names, used by the pair rules in rasi_porutham, rasi_athipathi_porutham and
     * vasiya_porutham, and sent as extras.
     */
    String girl_rasi_str = "";
    String boy_rasi_str = "";

    /**
     * Running counts for the forward walks. A walk adds one per star or rasi visited, so the value
     * at the boy's position equals the value on entry plus the inclusive distance. Each walk
     * resets its counter to 0 once it finishes; thina and mahendra start at 1 here, and
     * onItemSelected sets all four to 0.
     */
    int thinaporutham_counter = 1;
    int mahendra_porutham_counter = 1;
    int shree_theerkam_porutham_counter = 0;
    int rasi_porutham_counter = 0;


    /**
     * Each holds "YES" or "NO" once its check has run, and stays an empty string before the first
     * match.
     */
    String thina_porutham_status = "";
    String mahendra_porutham_status = "";
    String shree_theerkam_porutham_status = "";
    String rasi_porutham_status = "";
    String gana_porutham_status = "";
    String yoni_porutham_status = "";
    String vethai_porutham_status = "";
    String raji_porutham_status = "";
    String nadi_porutham_status = "";
    String rasi_athipathi_porutham_status = "";
    String vasiya_porutham_status = "";

    /**
     * Attribute values of the current pair, stored by gana_porutham, yoni_porutham and
     * rasi_athipathi_porutham as they look them up.
     */
    String girl_ganam = "";
    String boy_ganam = "";

    String girl_yoni = "";
    String boy_yoni = "";

    /**
     * Display names; match() replaces both with fixed labels when either field is blank.
     */
    String girl_name = "";
    String boy_name = "";

    String girl_lord = "";
    String boy_lord = "";

    /**
     * Both spinners show the same entry list through separate adapters, and their selections are
     * what match() reads.
     */
    Spinner girl,boy;
    EditText egirl_name,eboy_name;
    Button porutham;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirumana_porutham);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Look up the AdView view
        mAdView = findViewById(R.id.adView);
        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


        // Positions follow the order the rasi walk counts in, where 12 wraps back to 1.
        rasi.put("மேஷம்","1");
        rasi.put("ரிஷபம்","2");
        rasi.put("மிதுனம்","3");
        rasi.put("கடகம்","4");
        rasi.put("சிம்மம்","5");
        rasi.put("கன்னி","6");
        rasi.put("துலாம்","7");
        rasi.put("விருச்சகம்","8");
        rasi.put("தனுஷ்","9");
        rasi.put("மகரம்","10");
        rasi.put("கும்பம்","11");
        rasi.put("மீனம்","12");

        // Positions follow the order the star walks step through, where 27 wraps back to 1.
        nakstharas.put("அஸ்வினி","1");
        nakstharas.put("பரணி","2");
        nakstharas.put("கார்த்திகை","3");
        nakstharas.put("ரோகிணி","4");
        nakstharas.put("மிருகசீரிடம்","5");
        nakstharas.put("திருவாதிரை","6");
        nakstharas.put("புனர்பூசம்","7");
        nakstharas.put("பூசம்","8");
        nakstharas.put("ஆயில்யம்","9");
        nakstharas.put("மகம்","10");
        nakstharas.put("பூரம்","11");
        nakstharas.put("உத்தரம்","12");
        nakstharas.put("அஸ்தம்","13");
        nakstharas.put("சித்திரை","14");
        nakstharas.put("சுவாதி","15");
        nakstharas.put("விசாகம்","16");
        nakstharas.put("அனுஷம்","17");
        nakstharas.put("கேட்டை","18");
        nakstharas.put("மூலம்","19");
        nakstharas.put("பூராடம்","20");
        nakstharas.put("உத்திராடம்","21");
        nakstharas.put("திருவோணம்","22");
        nakstharas.put("அவிட்டம்","23");
        nakstharas.put("சதயம்","24");
        nakstharas.put("பூரட்டாதி","25");
        nakstharas.put("உத்திரட்டாதி","26");
        nakstharas.put("ரேவதி","27");


        // adapter values for spinners
        nakstharas_rasi.add("மேஷம்-அஸ்வினி");
        // Entries run in star order, so a star that spans two rasis, such as கார்த்திகை, appears
        // once under each; both of its entries give the same star number.
        nakstharas_rasi.add("மேஷம்-பரணி");
        nakstharas_rasi.add("மேஷம்-கார்த்திகை");
        nakstharas_rasi.add("ரிஷபம்-கார்த்திகை");
        nakstharas_rasi.add("ரிஷபம்-ரோகிணி");
        nakstharas_rasi.add("ரிஷபம்-மிருகசீரிடம்");
        nakstharas_rasi.add("மிதுனம்-மிருகசீரிடம்");
        nakstharas_rasi.add("மிதுனம்-திருவாதிரை");
        nakstharas_rasi.add("மிதுனம்-புனர்பூசம்");
        nakstharas_rasi.add("கடகம்-புனர்பூசம்");
        nakstharas_rasi.add("கடகம்-பூசம்");
        nakstharas_rasi.add("கடகம்-ஆயில்யம்");
        nakstharas_rasi.add("சிம்மம்-மகம்");
        nakstharas_rasi.add("சிம்மம்-பூரம்");
        nakstharas_rasi.add("சிம்மம்-உத்தரம்");
        nakstharas_rasi.add("கன்னி-உத்தரம்");
        nakstharas_rasi.add("கன்னி-அஸ்தம்");
        nakstharas_rasi.add("கன்னி-சித்திரை");
        nakstharas_rasi.add("துலாம்-சித்திரை");
        nakstharas_rasi.add("துலாம்-சுவாதி");
        nakstharas_rasi.add("துலாம்-விசாகம்");
        nakstharas_rasi.add("விருச்சகம்-விசாகம்");
        nakstharas_rasi.add("விருச்சகம்-அனுஷம்");
        nakstharas_rasi.add("விருச்சகம்-கேட்டை");
        nakstharas_rasi.add("தனுஷ்-மூலம்");
        nakstharas_rasi.add("தனுஷ்-பூராடம்");
        nakstharas_rasi.add("தனுஷ்-உத்திராடம்");
        nakstharas_rasi.add("மகரம்-உத்திராடம்");
        nakstharas_rasi.add("மகரம்-திருவோணம்");
        nakstharas_rasi.add("மகரம்-அவிட்டம்");
        nakstharas_rasi.add("கும்பம்-அவிட்டம்");
        nakstharas_rasi.add("கும்பம்-சதயம்");
        nakstharas_rasi.add("கும்பம்-பூரட்டாதி");
        nakstharas_rasi.add("மீனம்-பூரட்டாதி");
        nakstharas_rasi.add("மீனம்-உத்திரட்டாதி");
        nakstharas_rasi.add("மீனம்-ரேவதி");




        //ganam
        nakstharas_ganam.put("அஸ்வினி","தேவம்");
        // Three group values; gana_porutham compares these strings literally, so their spelling
        // must match the literals used there.
        nakstharas_ganam.put("பரணி","மனுஷம்");
        nakstharas_ganam.put("கார்த்திகை","ராட்சசம்");
        nakstharas_ganam.put("ரோகிணி","மனுஷம்");
        nakstharas_ganam.put("மிருகசீரிடம்","தேவம்");
        nakstharas_ganam.put("திருவாதிரை","மனுஷம்");
        nakstharas_ganam.put("புனர்பூசம்","தேவம்");
        nakstharas_ganam.put("பூசம்","தேவம்");
        nakstharas_ganam.put("ஆயில்யம்","ராட்சசம்");
        nakstharas_ganam.put("மகம்","ராட்சசம்");
        nakstharas_ganam.put("பூரம்","மனுஷம்");
        nakstharas_ganam.put("உத்தரம்","மனுஷம்");
        nakstharas_ganam.put("அஸ்தம்","தேவம்");
        nakstharas_ganam.put("சித்திரை","ராட்சசம்");
        nakstharas_ganam.put("சுவாதி","தேவம்");
        nakstharas_ganam.put("விசாகம்","ராட்சசம்");
        nakstharas_ganam.put("அனுஷம்","தேவம்");
        nakstharas_ganam.put("கேட்டை","ராட்சசம்");
        nakstharas_ganam.put("மூலம்","ராட்சசம்");
        nakstharas_ganam.put("பூராடம்","மனுஷம்");
        nakstharas_ganam.put("உத்திராடம்","மனுஷம்");
        nakstharas_ganam.put("திருவோணம்","தேவம்");
        nakstharas_ganam.put("அவிட்டம்","ராட்சசம்");
        nakstharas_ganam.put("சதயம்","ராட்சசம்");
        nakstharas_ganam.put("பூரட்டாதி","மனுஷம்");
        nakstharas_ganam.put("உத்திரட்டாதி","மனுஷம்");
        nakstharas_ganam.put("ரேவதி","தேவம்");

        //yoni
        nakstharas_yoni.put("அஸ்வினி","horse");
        // Animal labels compared by yoni_porutham. A girl's label that appears in none of its NO
        // rules, such as goat, always gives YES.
        nakstharas_yoni.put("பரணி","elephant");
        nakstharas_yoni.put("கார்த்திகை","goat");
        nakstharas_yoni.put("ரோகிணி","snake");
        nakstharas_yoni.put("மிருகசீரிடம்","snake");
        nakstharas_yoni.put("திருவாதிரை","dog");
        nakstharas_yoni.put("புனர்பூசம்","cat");
        nakstharas_yoni.put("பூசம்","goat");
        nakstharas_yoni.put("ஆயில்யம்","cat");
        nakstharas_yoni.put("மகம்","mouse");
        nakstharas_yoni.put("பூரம்","mouse");
        nakstharas_yoni.put("உத்தரம்","buffalo");
        nakstharas_yoni.put("அஸ்தம்","buffalo");
        nakstharas_yoni.put("சித்திரை","tiger");
        nakstharas_yoni.put("சுவாதி","buffalo");
        nakstharas_yoni.put("விசாகம்","tiger");
        nakstharas_yoni.put("அனுஷம்","deer");
        nakstharas_yoni.put("கேட்டை","deer");
        nakstharas_yoni.put("மூலம்","dog");
        nakstharas_yoni.put("பூராடம்","monkey");
        nakstharas_yoni.put("உத்திராடம்","cow");
        nakstharas_yoni.put("திருவோணம்","monkey");
        nakstharas_yoni.put("அவிட்டம்","lion");
        nakstharas_yoni.put("சதயம்","horse");
        nakstharas_yoni.put("பூரட்டாதி","lion");
        nakstharas_yoni.put("உத்திரட்டாதி","cow");
        nakstharas_yoni.put("ரேவதி","elephant");

        //raji
        nakstharas_raji.put("அஸ்வினி","patham");
        // Five groups. raji_porutham gives NO when both stars are in the same group, and
        // vethai_porutham also gives NO when both are sirasu (மிருகசீரிடம், சித்திரை, அவிட்டம்).
        nakstharas_raji.put("பரணி","thodai");
        nakstharas_raji.put("கார்த்திகை","vayuru");
        nakstharas_raji.put("ரோகிணி","kanda");
        nakstharas_raji.put("மிருகசீரிடம்","sirasu");
        nakstharas_raji.put("திருவாதிரை","kanda");
        nakstharas_raji.put("புனர்பூசம்","vayuru");
        nakstharas_raji.put("பூசம்","thodai");
        nakstharas_raji.put("ஆயில்யம்","patham");
        nakstharas_raji.put("மகம்","patham");
        nakstharas_raji.put("பூரம்","thodai");
        nakstharas_raji.put("உத்தரம்","vayuru");
        nakstharas_raji.put("அஸ்தம்","kanda");
        nakstharas_raji.put("சித்திரை","sirasu");
        nakstharas_raji.put("சுவாதி","kanda");
        nakstharas_raji.put("விசாகம்","vayuru");
        nakstharas_raji.put("அனுஷம்","thodai");
        nakstharas_raji.put("கேட்டை","patham");
        nakstharas_raji.put("மூலம்","patham");
        nakstharas_raji.put("பூராடம்","thodai");
        nakstharas_raji.put("உத்திராடம்","vayuru");
        nakstharas_raji.put("திருவோணம்","kanda");
        nakstharas_raji.put("அவிட்டம்","sirasu");
        nakstharas_raji.put("சதயம்","kanda");
        nakstharas_raji.put("பூரட்டாதி","vayuru");
        nakstharas_raji.put("உத்திரட்டாதி","thodai");
        nakstharas_raji.put("ரேவதி","patham");


        //nadi
        nakstharas_nadi.put("அஸ்வினி","paruso");
        // Three groups. nadi_porutham gives NO only when both stars are mathya or both are paruso.
        nakstharas_nadi.put("பரணி","mathya");
        nakstharas_nadi.put("கார்த்திகை","samana");
        nakstharas_nadi.put("ரோகிணி","samana");
        nakstharas_nadi.put("மிருகசீரிடம்","mathya");
        nakstharas_nadi.put("திருவாதிரை","paruso");
        nakstharas_nadi.put("புனர்பூசம்","paruso");
        nakstharas_nadi.put("பூசம்","mathya");
        nakstharas_nadi.put("ஆயில்யம்","samana");
        nakstharas_nadi.put("மகம்","samana");
        nakstharas_nadi.put("பூரம்","mathya");
        nakstharas_nadi.put("உத்தரம்","paruso");
        nakstharas_nadi.put("அஸ்தம்","paruso");
        nakstharas_nadi.put("சித்திரை","mathya");
        nakstharas_nadi.put("சுவாதி","samana");
        nakstharas_nadi.put("விசாகம்","samana");
        nakstharas_nadi.put("அனுஷம்","mathya");
        nakstharas_nadi.put("கேட்டை","paruso");
        nakstharas_nadi.put("மூலம்","paruso");
        nakstharas_nadi.put("பூராடம்","mathya");
        nakstharas_nadi.put("உத்திராடம்","samana");
        nakstharas_nadi.put("திருவோணம்","samana");
        nakstharas_nadi.put("அவிட்டம்","mathya");
        nakstharas_nadi.put("சதயம்","paruso");
        nakstharas_nadi.put("பூரட்டாதி","paruso");
        nakstharas_nadi.put("உத்திரட்டாதி","mathya");
        nakstharas_nadi.put("ரேவதி","samana");


        //rasi athipathi
        rasi_athipathi.put("மேஷம்","sevvai");
        // Lord names compared literally by rasi_athipathi_porutham's one-way rules.
        rasi_athipathi.put("ரிஷபம்","sukaran");
        rasi_athipathi.put("மிதுனம்","bhuthan");
        rasi_athipathi.put("கடகம்","chandran");
        rasi_athipathi.put("சிம்மம்","suriyan");
        rasi_athipathi.put("கன்னி","bhuthan");
        rasi_athipathi.put("துலாம்","sukaran");
        rasi_athipathi.put("விருச்சகம்","sevvai");
        rasi_athipathi.put("தனுஷ்","guru");
        rasi_athipathi.put("மகரம்","shani");
        rasi_athipathi.put("கும்பம்","shani");
        rasi_athipathi.put("மீனம்","guru");






        //spinners
        girl = findViewById(R.id.spinner5);
        boy = findViewById(R.id.spinner6);

        egirl_name = findViewById(R.id.editText9);
        eboy_name = findViewById(R.id.editText10);



        // adapter for spinner
        ArrayAdapter<String> adapter;
        // Two adapters over the same list give both spinners identical entries. The activity
        // listens to both, so any selection resets the counters.
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,nakstharas_rasi);
        girl.setAdapter(adapter);
        girl.setOnItemSelectedListener(this);

        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,nakstharas_rasi);
        boy.setAdapter(adapter);
        boy.setOnItemSelectedListener(this);



        porutham = findViewById(R.id.button2);
        // In the shown code, match() runs only from this click, and all eleven checks run from
        // there.
        porutham.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                match();
            }
        });


    }



    // listener for spinner
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Zeroing here makes the next walk count the girl's own star as 1 for all four counters,
        // the same value each walk resets to after it finds the boy's position.
        thinaporutham_counter = 0;
        mahendra_porutham_counter = 0;
        shree_theerkam_porutham_counter = 0;
        rasi_porutham_counter = 0;



    }







    public void match(){
        // Each item is "rasi-star", so index 0 of the split is the rasi name and index 1 the star
        // name.
        String girl_kutu = girl.getSelectedItem().toString();
        String boy_kutu = boy.getSelectedItem().toString();
        String[] girl_split = girl_kutu.split("-");
        String[] boy_split = boy_kutu.split("-");
        // Both numbers and names are kept: the walks need the numbers, and the table-based checks
        // and the extras need the names.
        girl_nakstharam = nakstharas.get(girl_split[1]);
        girl_rasi = rasi.get(girl_split[0]);

        boy_nakstharam = nakstharas.get(boy_split[1]);
        boy_rasi = rasi.get(boy_split[0]);


        girl_rasi_str = girl_split[0];
        boy_rasi_str = boy_split[0];

        girl_nakstharam_str = girl_split[1];
        boy_nakstharam_str = boy_split[1];

        girl_name = egirl_name.getText().toString();
        boy_name = eboy_name.getText().toString();

        // A blank in either field replaces both names, so one typed name is discarded along with
        // the blank one.
        if(girl_name.equals("") || boy_name.equals("")){
            girl_name="மணமகள்";
            boy_name="மணமகன்";
        }


        // The order among the checks does not matter, since each reads only the selection fields
        // and writes its own status. All of them must run before the statuses are read below.
        thinaporutham();
        mahendra_porutham();
        shree_theerkam_porutham();
        rasi_porutham();
        gana_porutham();
        yoni_porutham();
        vethai_porutham();
        raji_porutham();
        nadi_porutham();
        rasi_athipathi_porutham();
        vasiya_porutham();

        // add mukiya porutham results to list
        mukiya_porutham.add(thina_porutham_status);
        mukiya_porutham.add(gana_porutham_status);
        mukiya_porutham.add(shree_theerkam_porutham_status);
        mukiya_porutham.add(rasi_porutham_status);
        mukiya_porutham.add(raji_porutham_status);


        // add non mukiya porutham results to list
        non_mukiya_porutham.add(mahendra_porutham_status);
        non_mukiya_porutham.add(yoni_porutham_status);
        non_mukiya_porutham.add(rasi_athipathi_porutham_status);
        non_mukiya_porutham.add(vasiya_porutham_status);
        non_mukiya_porutham.add(nadi_porutham_status);
        non_mukiya_porutham.add(vethai_porutham_status);


        // for displaying results
        Intent intent = new Intent(this,thirumana_porutham_result.class);
        // Names, star names and rasi names are sent first, then one status extra per check.
        intent.putExtra("girl_name",girl_name);
        intent.putExtra("boy_name",boy_name);
        intent.putExtra("girl_star",girl_nakstharam_str);
        intent.putExtra("boy_star",boy_nakstharam_str);
        intent.putExtra("girl_rasi",girl_rasi_str);
        intent.putExtra("boy_rasi",boy_rasi_str);
        intent.putExtra("thinam",thina_porutham_status);
        intent.putExtra("ganam",gana_porutham_status);
        intent.putExtra("sree",shree_theerkam_porutham_status);
        intent.putExtra("rasi",rasi_porutham_status);
        intent.putExtra("raji",raji_porutham_status);
        intent.putExtra("mahendra",mahendra_porutham_status);
        intent.putExtra("yoni",yoni_porutham_status);
        intent.putExtra("rasi_athipathi",rasi_athipathi_porutham_status);
        intent.putExtra("vasiyam",vasiya_porutham_status);
        intent.putExtra("nadi",nadi_porutham_status);
        intent.putExtra("vethai",vethai_porutham_status);



        // get count of mukiya porutham match and non match
        String mukiya_match = String.valueOf(Collections.frequency(mukiya_porutham, "YES"));
        String mukiya_non_match = String.valueOf(Collections.frequency(mukiya_porutham, "NO"));

        // get count of non mukiya porutham match and non match
        String non_mukiya_match = String.valueOf(Collections.frequency(non_mukiya_porutham, "YES"));
        String non_mukiya_non_match = String.valueOf(Collections.frequency(non_mukiya_porutham, "NO"));

        // send total results to display activity

        intent.putExtra("mukiya_match",mukiya_match);
        intent.putExtra("mukiya_non_match",mukiya_non_match);
        intent.putExtra("non_mukiya_match",non_mukiya_match);
        intent.putExtra("non_mukiya_non_match",non_mukiya_non_match);


        // Starting the result screen pauses this one, and returning to it runs onResume, which
        // empties the two lists.
        startActivity(intent);


    }

    /**
     * Counts forward from the girl's star to the boy's around the 27-star circle, with the girl's
     * own star counted as 1, and gives YES when that count is in the listed set. Example: girl 26,
     * boy 2 visits 26, 27, 1, 2, so the count is 4 and the status is YES; the same star gives 1
     * and NO.
     */
    public void thinaporutham(){
        int start = 1;
        int boy_num = Integer.valueOf(boy_nakstharam);
        int girl_num = Integer.valueOf(girl_nakstharam);

        // The bound of 30 never ends the loop, because position 28 jumps back to 1. The walk
        // continues until it reaches the boy's star, which is always within 27 steps since both
        // numbers lie in 1–27.
        for (int i = girl_num; i <= 30; i++) {
            thinaporutham_counter+=1;
            // The counter has already been bumped for this step, so position 28 is counted as star
            // 1 and the wrap loses no step.
            if (i > 27) {
                i = start;
                start = 1;
            }

            if (i == boy_num) {

                // A count of 1 (same star) or 27 (boy's star just before the girl's) is not listed
                // and gives NO.
                if (thinaporutham_counter == 2 || thinaporutham_counter == 4 ||
                        thinaporutham_counter == 6 || thinaporutham_counter == 8 || thinaporutham_counter == 9
                        || thinaporutham_counter == 11 || thinaporutham_counter == 13 || thinaporutham_counter == 15 || thinaporutham_counter == 17 || thinaporutham_counter == 18
                        || thinaporutham_counter == 20 || thinaporutham_counter == 21 || thinaporutham_counter == 23 || thinaporutham_counter == 26) {
                    thina_porutham_status = "YES";
                } else {

                    thina_porutham_status = "NO";
                }

                // Resetting lets a later walk start from 0 even without a spinner change.
                thinaporutham_counter = 0;
                break;


            }


        }
    }


    /**
     * Uses the same forward walk as thinaporutham, giving YES when the count is 1, 4, 7 … 25, that
     * is, a count that leaves remainder 1 when divided by 3. Example: girl அஸ்வினி (1), boy ரோகிணி
     * (4) counts 1 to 4, giving 4 and YES.
     */
    public void mahendra_porutham() {
        int start = 1;
        int boy_num = Integer.valueOf(boy_nakstharam);
        int girl_num = Integer.valueOf(girl_nakstharam);

        for (int i = girl_num; i <= 30; i++) {
            mahendra_porutham_counter += 1;
            if (i > 27) {
                i = start;
                start = 1;
            }

            if (i == boy_num) {

                if (mahendra_porutham_counter == 1 || mahendra_porutham_counter == 4 ||
                        mahendra_porutham_counter == 7 || mahendra_porutham_counter == 10 || mahendra_porutham_counter == 13
                        || mahendra_porutham_counter == 16 || mahendra_porutham_counter == 19 ||
                        mahendra_porutham_counter == 22 || mahendra_porutham_counter == 25) {
                    mahendra_porutham_status = "YES";
                } else {

                    mahendra_porutham_status = "NO";
                }

                mahendra_porutham_counter = 0;
                break;

            }
        }
    }


    /**
     * Uses the same forward walk, giving YES when the boy's star is the 7th or later counting from
     * the girl's. Example: girl 1, boy 6 gives 6 and NO; boy 7 gives 7 and YES.
     */
    public void shree_theerkam_porutham(){
        int start = 1;
        int boy_num = Integer.valueOf(boy_nakstharam);
        int girl_num = Integer.valueOf(girl_nakstharam);

        for (int i = girl_num; i <= 30; i++) {
            shree_theerkam_porutham_counter+=1;
            if (i > 27) {
                i = start;
                start = 1;
            }
            if (i == boy_num) {

                if (shree_theerkam_porutham_counter >= 7) {
                    shree_theerkam_porutham_status = "YES";
                } else {
                    shree_theerkam_porutham_status = "NO";
                }

                shree_theerkam_porutham_counter = 0;
                break;

            }

        }

    }

    /**
     * Walks the 12 rasis from the girl's to the boy's, wrapping after 12, with the girl's own rasi
     * counted as 1. Counts of 6, 8 and 12 give NO except for four named pairs. Example: girl
     * மிதுனம் (3), boy விருச்சகம் (8) counts 3 to 8, giving 6 and NO.
     */
    public void rasi_porutham(){
        int start = 1;
        int boy_num = Integer.valueOf(boy_rasi);
        int girl_num = Integer.valueOf(girl_rasi);

        for (int i = girl_num; i <= 30; i++) {
            rasi_porutham_counter +=1;
            // The walk wraps at 13 rather than 28 because there are 12 rasis.
            if (i > 12) {
                i = start;
                start = 1;
            }
            if (i == boy_num) {

                // these pairs match even in the 6th or 8th position
                if(girl_rasi_str.equals("ரிஷபம்") && boy_rasi_str.equals("துலாம்")){
                    // ரிஷபம் (2) to துலாம் (7) counts 6.
                    rasi_porutham_status ="YES";

                }

                else if(girl_rasi_str.equals("துலாம்") && boy_rasi_str.equals("ரிஷபம்")){
                    // துலாம் to ரிஷபம் wraps: 7 to 12, then 1, 2, counting 8.
                    rasi_porutham_status ="YES";

                }

                else if(girl_rasi_str.equals("மேஷம்") && boy_rasi_str.equals("விருச்சகம்")){
                    // மேஷம் (1) to விருச்சகம் (8) counts 8.
                    rasi_porutham_status ="YES";

                }

                else if(girl_rasi_str.equals("விருச்சகம்") && boy_rasi_str.equals("மேஷம்")){
                    // விருச்சகம் to மேஷம் runs 8 to 12, then 1, counting 6.
                    rasi_porutham_status ="YES";

                }

                else if (rasi_porutham_counter == 8 || rasi_porutham_counter ==  6 || rasi_porutham_counter ==   12) {
                    rasi_porutham_status  = "NO";
                }

                else{
                    rasi_porutham_status = "YES";
                }


                rasi_porutham_counter = 0;
                break;



            }



        }
    }



    public void gana_porutham(){
        // Star names come from the spinner entries, all of which are keys here, so neither lookup
        // returns null.
        girl_ganam = nakstharas_ganam.get(girl_nakstharam_str);
        boy_ganam = nakstharas_ganam.get(boy_nakstharam_str);


        // Equal ganam gives YES. Of the mixed pairs, only தேவம் with மனுஷம் in either order and a
        // மனுஷம் girl with a ராட்சசம் boy give YES. Direction matters: a ராட்சசம் girl with a
        // மனுஷம் boy is NO.
        if(girl_ganam.equals(boy_ganam)){

            gana_porutham_status ="YES";

        }else if(girl_ganam.equals("தேவம்") && boy_ganam.equals("மனுஷம்")){

            gana_porutham_status ="YES";
        }

        else if(girl_ganam.equals("மனுஷம்") && boy_ganam.equals("தேவம்")){
            gana_porutham_status ="YES";

        }else if(girl_ganam.equals("மனுஷம்") && boy_ganam.equals("ராட்சசம்")){
            gana_porutham_status ="YES";

        }else{
            gana_porutham_status = "NO";
        }
    }





    /**
     * Gives NO only for the listed girl-to-boy animal pairs, and the rules apply one way only.
     * Girl பரணி (elephant) with boy அவிட்டம் (lion) is NO, while a lion girl with an elephant boy
     * is YES. Two stars with the same animal always give YES.
     */
    public void yoni_porutham() {
        girl_yoni = nakstharas_yoni.get(girl_nakstharam_str);
        boy_yoni = nakstharas_yoni.get(boy_nakstharam_str);


        if (girl_yoni.equals("elephant") && boy_yoni.equals("lion")) {

            yoni_porutham_status = "NO";

        }else if (girl_yoni.equals("horse") && boy_yoni.equals("cow")) {

            yoni_porutham_status = "NO";
        }

        else if (girl_yoni.equals("tiger") && (boy_yoni.equals("buffalo") || boy_yoni.equals("cow") || boy_yoni.equals("deer") || boy_yoni.equals("dog"))) {
            yoni_porutham_status = "NO";

        } else if (girl_yoni.equals("monkey") && boy_yoni.equals("goat")) {
            yoni_porutham_status = "NO";

        } else if (girl_yoni.equals("mouse") && (boy_yoni.equals("cat") || boy_yoni.equals("snake"))) {
            yoni_porutham_status = "NO";

        } else if (girl_yoni.equals("cat") && (boy_yoni.equals("dog") || boy_yoni.equals("tiger"))) {
            yoni_porutham_status = "NO";

        } else {
            yoni_porutham_status = "YES";
        }
    }


    /**
     * Twelve fixed girl-to-boy star pairs give NO in that direction only. For example, girl
     * அஸ்வினி with boy கேட்டை is NO, but girl கேட்டை with boy அஸ்வினி is YES. In addition, any
     * pair of sirasu stars gives NO.
     */
    public void vethai_porutham(){
        if(girl_nakstharam_str.equals("அஸ்வினி") && boy_nakstharam_str.equals("கேட்டை")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("பரணி") && boy_nakstharam_str.equals("அனுஷம்")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("கார்த்திகை") && boy_nakstharam_str.equals("விசாகம்")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("ரோகிணி") && boy_nakstharam_str.equals("சுவாதி")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("திருவாதிரை") && boy_nakstharam_str.equals("திருவோணம்")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("புனர்பூசம்") && boy_nakstharam_str.equals("உத்திராடம்")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("பூசம்") && boy_nakstharam_str.equals("பூராடம்")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("ஆயில்யம்") && boy_nakstharam_str.equals("மூலம்")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("மகம்") && boy_nakstharam_str.equals("ரேவதி")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("பூரம்") && boy_nakstharam_str.equals("உத்திரட்டாதி")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("உத்தரம்") && boy_nakstharam_str.equals("பூரட்டாதி")){
            vethai_porutham_status = "NO";
        }

        else if(girl_nakstharam_str.equals("அஸ்தம்") && boy_nakstharam_str.equals("சதயம்")){
            vethai_porutham_status = "NO";
        }

        else if(nakstharas_raji.get(girl_nakstharam_str).equals("sirasu") && nakstharas_raji.get(boy_nakstharam_str).equals("sirasu")) {
            vethai_porutham_status = "NO";
        }

        else{
            vethai_porutham_status = "YES";
        }


    }



    /**
     * Each of the five branches tests one group, so together they give NO exactly when both stars
     * share a raji group, including the same star, and YES otherwise. Example: girl ரோகிணி (kanda)
     * with boy சுவாதி (kanda) gives NO.
     */
    public void raji_porutham(){
        if(nakstharas_raji.get(girl_nakstharam_str).equals("sirasu") && nakstharas_raji.get(boy_nakstharam_str).equals("sirasu")){
            raji_porutham_status = "NO";
        }

        else if(nakstharas_raji.get(girl_nakstharam_str).equals("kanda") && nakstharas_raji.get(boy_nakstharam_str).equals("kanda")){
            raji_porutham_status = "NO";
        }

        else if(nakstharas_raji.get(girl_nakstharam_str).equals("vayuru") && nakstharas_raji.get(boy_nakstharam_str).equals("vayuru")){
            raji_porutham_status = "NO";
        }

        else if(nakstharas_raji.get(girl_nakstharam_str).equals("thodai") && nakstharas_raji.get(boy_nakstharam_str).equals("thodai")){
            raji_porutham_status = "NO";
        }

        else if(nakstharas_raji.get(girl_nakstharam_str).equals("patham") && nakstharas_raji.get(boy_nakstharam_str).equals("patham")){
            raji_porutham_status = "NO";
        }

        else{
            raji_porutham_status = "YES";
        }


    }


    /**
     * Only matching mathya or matching paruso gives NO; the samana branch and the final else both
     * give YES. Example: girl பரணி (mathya) with boy பூசம் (mathya) is NO, and girl பரணி with boy
     * கார்த்திகை (samana) is YES.
     */
    public void nadi_porutham(){
        if(nakstharas_nadi.get(girl_nakstharam_str).equals("mathya") && nakstharas_nadi.get(boy_nakstharam_str).equals("mathya")){
            nadi_porutham_status = "NO";
        }

        else if(nakstharas_nadi.get(girl_nakstharam_str).equals("paruso") && nakstharas_nadi.get(boy_nakstharam_str).equals("paruso")){
            nadi_porutham_status = "NO";
        }

        else if(nakstharas_nadi.get(girl_nakstharam_str).equals("samana") && nakstharas_nadi.get(boy_nakstharam_str).equals("samana")){
            nadi_porutham_status = "YES";
        }

        else{
            nadi_porutham_status = "YES";
        }

    }



    /**
     * Looks up each rasi's lord and gives NO only for the listed girl-lord to boy-lord pairs, one
     * way. Any other pair, including the same lord twice, is YES. Example: girl தனுஷ் (guru) with
     * boy ரிஷபம் (sukaran) is NO, but the reverse is YES.
     */
    public void rasi_athipathi_porutham(){
        girl_lord = rasi_athipathi.get(girl_rasi_str);
        boy_lord = rasi_athipathi.get(boy_rasi_str);

        if(girl_lord.equals("shani") && (boy_lord.equals("suriyan") || boy_lord.equals("chandran") || boy_lord.equals("sevvai"))){
            rasi_athipathi_porutham_status = "NO";
        }

        else if(girl_lord.equals("sukaran") && ( boy_lord.equals("suriyan") || boy_lord.equals("chandran"))){
            rasi_athipathi_porutham_status = "NO";
        }

        else if(girl_lord.equals("guru") && (boy_lord.equals("sukaran") || boy_lord.equals("bhuthan"))){
            rasi_athipathi_porutham_status = "NO";
        }

        else if(girl_lord.equals("bhuthan") && boy_lord.equals("chandran")){
            rasi_athipathi_porutham_status = "NO";
        }

        else if(girl_lord.equals("sevvai") && boy_lord.equals("bhuthan")){
            rasi_athipathi_porutham_status = "NO";
        }

        else if(girl_lord.equals("suriyan") && (boy_lord.equals("sukaran") || boy_lord.equals("shani"))){
            rasi_athipathi_porutham_status = "NO";
        }

        else{
            rasi_athipathi_porutham_status = "YES";
        }


    }



    /**
     * Gives YES only for the listed girl-rasi to boy-rasi pairs and NO otherwise. No pair repeats
     * a rasi, so the same rasi is NO. Example: girl மேஷம் with boy சிம்மம் is YES, but girl
     * சிம்மம் with boy மேஷம் is NO.
     */
    public void vasiya_porutham(){
        if(girl_rasi_str.equals("மேஷம்") && (boy_rasi_str.equals("சிம்மம்") || boy_rasi_str.equals("விருச்சகம்"))){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("ரிஷபம்") && (boy_rasi_str.equals("கடகம்") || boy_rasi_str.equals("துலாம்"))){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("மிதுனம்") && boy_rasi_str.equals("கன்னி")){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("கடகம்") && (boy_rasi_str.equals("விருச்சகம்") || boy_rasi_str.equals("தனுஷ்"))){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("சிம்மம்") && boy_rasi_str.equals("மகரம்")){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("கன்னி") && (boy_rasi_str.equals("ரிஷபம்") || boy_rasi_str.equals("மீனம்"))){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("துலாம்") && boy_rasi_str.equals("மகரம்")){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("விருச்சகம்") && (boy_rasi_str.equals("கடகம்") || boy_rasi_str.equals("கன்னி"))){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("தனுஷ்") && boy_rasi_str.equals("மீனம்")){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("மகரம்") && boy_rasi_str.equals("கும்பம்")){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("கும்பம்") && boy_rasi_str.equals("மீனம்")){
            vasiya_porutham_status = "YES";
        }

        else if(girl_rasi_str.equals("மீனம்") && boy_rasi_str.equals("மகரம்")){
            vasiya_porutham_status = "YES";
        }

        else{
            vasiya_porutham_status = "NO";
        }

    }



    // resetting lists and reloading the ad
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first start and on return from the result screen, so the next match()
        // counts only its own eleven statuses.
        mukiya_porutham.clear();
        non_mukiya_porutham.clear();

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Look up the AdView view
        mAdView = findViewById(R.id.adView);
        // Load an ad into the AdMob banner view.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // onResume also runs right after onCreate, so at launch the banner load request is made
        // twice.
        mAdView.loadAd(adRequest);

    }

    /**
     * Required by the listener interface; the counters keep their current values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
