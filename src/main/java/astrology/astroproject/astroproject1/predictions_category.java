/*
 * Menu screen of four cards leading to prediction screens, with a banner ad loaded in onCreate and
 * again in onResume. The peyarchi card opens peyarchi_category. The yearly, monthly and weekly
 * cards all open peyarchi_yearly_each_rasis and differ only in the "division" extra they pass,
 * which that screen uses to pick its endpoint.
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

public class predictions_category extends AppCompatActivity {

    private AdView mAdView;

    CardView peyarchi_palan, yearly_predictions, monthly_predictions, weekly_predictions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predictions_category);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        //adview instialise
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The cards must be looked up before the listeners below are attached to them, or those
        // fields would still be null.
        intialise();

        peyarchi_palan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(predictions_category.this, peyarchi_category.class);
                startActivity(intent);
            }
        });

        yearly_predictions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(predictions_category.this, peyarchi_yearly_each_rasis.class);
                // Must be exactly "YEAR", "MONTH" or "WEEK" to match the checks in
                // peyarchi_yearly_each_rasis; any other value leaves that screen without an
                // endpoint URL.
                intent.putExtra("division", "YEAR");
                startActivity(intent);
            }
        });

        monthly_predictions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(predictions_category.this, peyarchi_yearly_each_rasis.class);
                intent.putExtra("division", "MONTH");
                startActivity(intent);
            }
        });

        weekly_predictions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(predictions_category.this, peyarchi_yearly_each_rasis.class);
                intent.putExtra("division", "WEEK");
                startActivity(intent);
            }
        });
    }

    /**
     * Binds the card fields to layout ids; the three period cards use the ids yearly_predict,
     * monthly_predict and weekly_predict, which differ from their field names.
     */
    public void intialise() {
        peyarchi_palan = findViewById(R.id.peyarchi_palan);
        yearly_predictions = findViewById(R.id.yearly_predict);
        monthly_predictions = findViewById(R.id.monthly_predict);
        weekly_predictions = findViewById(R.id.weekly_predict);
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
