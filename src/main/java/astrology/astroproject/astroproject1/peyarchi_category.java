/*
 * A menu screen of three cards, each opening peyarchi_yearly_each_rasis with a "division" extra of
 * YEAR, MONTH or WEEK. onCreate inflates the layout, looks up the cards and gives each a listener
 * from open_rasis. onResume initializes MobileAds and loads a fresh banner request every time the
 * screen comes to the front.
 */
package astrology.astroproject.astroproject1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Peyarchi palan menu, opened from predictions_category: each card opens
 * peyarchi_yearly_each_rasis with the division that screen reads.
 */
public class peyarchi_category extends AppCompatActivity {

    private AdView mAdView;

    CardView yearly_peyarchi, monthly_peyarchi, weekly_peyarchi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyarchi_category);

        // The cards are null until they are looked up here, so this must run after setContentView
        // and before any listener is attached.
        intialise();

        yearly_peyarchi.setOnClickListener(open_rasis("YEAR"));
        monthly_peyarchi.setOnClickListener(open_rasis("MONTH"));
        weekly_peyarchi.setOnClickListener(open_rasis("WEEK"));
    }

    public void intialise() {
        yearly_peyarchi = findViewById(R.id.yearly_peyarchi);
        monthly_peyarchi = findViewById(R.id.monthly_peyarchi);
        weekly_peyarchi = findViewById(R.id.weekly_peyarchi);
    }

    /**
     * Each call makes its own listener holding the division it was given, so one method serves all
     * three cards.
     */
    View.OnClickListener open_rasis(final String division) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(peyarchi_category.this, peyarchi_yearly_each_rasis.class);
                intent.putExtra("division", division);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        //adview instialise
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
