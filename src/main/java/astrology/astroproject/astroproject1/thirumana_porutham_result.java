package astrology.astroproject.astroproject1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows what thirumana_porutham's match() sends: both names, stars and rasis, each of the eleven
 * statuses under its porutham's name, and the four counts.
 */
public class thirumana_porutham_result extends AppCompatActivity {

    // extra name of each status, and the porutham name it is shown under
    String[][] poruthams = {
            {"thinam", "தினப் பொருத்தம்"},
            {"ganam", "கணப் பொருத்தம்"},
            {"sree", "ஸ்திரீ தீர்க்கப் பொருத்தம்"},
            {"rasi", "ராசிப் பொருத்தம்"},
            {"raji", "ரஜ்ஜுப் பொருத்தம்"},
            {"mahendra", "மகேந்திரப் பொருத்தம்"},
            {"yoni", "யோனிப் பொருத்தம்"},
            {"rasi_athipathi", "ராசி அதிபதிப் பொருத்தம்"},
            {"vasiyam", "வசியப் பொருத்தம்"},
            {"nadi", "நாடிப் பொருத்தம்"},
            {"vethai", "வேதைப் பொருத்தம்"}};

    LinearLayout results;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirumana_porutham_result);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Load an ad into the AdMob banner view.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        results = findViewById(R.id.results);

        show(intent.getStringExtra("girl_name"), intent.getStringExtra("girl_star") + " - " + intent.getStringExtra("girl_rasi"));
        show(intent.getStringExtra("boy_name"), intent.getStringExtra("boy_star") + " - " + intent.getStringExtra("boy_rasi"));

        for (String[] porutham : poruthams) {
            show(porutham[1], intent.getStringExtra(porutham[0]));
        }

        show("முக்கியப் பொருத்தங்கள்", "பொருந்தியவை " + intent.getStringExtra("mukiya_match")
                + ", பொருந்தாதவை " + intent.getStringExtra("mukiya_non_match"));
        show("மற்ற பொருத்தங்கள்", "பொருந்தியவை " + intent.getStringExtra("non_mukiya_match")
                + ", பொருந்தாதவை " + intent.getStringExtra("non_mukiya_non_match"));
    }

    // a heading with its value on the line below
    void show(String heading, String value) {
        TextView textView = new TextView(this);
        textView.setText(heading + "\n" + value);
        textView.setTextSize(16);
        textView.setPadding(0, 12, 0, 12);
        results.addView(textView);
    }
}
