/*
 * Lists the prediction items handed over by peyarchi_yearly_each_rasis and opens the matching
 * viewer when one is tapped. onCreate reads four parallel lists from the intent extras and
 * attaches a click handler that picks a screen from the item's view_status. It also sets
 * CustomAdapter, which draws one row per title with its image. A banner ad is requested in
 * onCreate and again on every onResume.
 */
package astrology.astroproject.astroproject1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class peyarchi_yearly_each_rasis_result extends AppCompatActivity {

    private AdView mAdView;

    List<String> Ltitle, Ltitle_image, Lview_status, Llink;
    ListView listView;
    CustomAdapter customAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peyarchi_yearly_each_rasis_result);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        //adview instialise
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();

        // These fresh lists are replaced by the intent extras just below, so the lists in use are
        // the ones from the intent, and all four extras must be present.
        Ltitle = new ArrayList<>();
        Ltitle_image = new ArrayList<>();
        Lview_status = new ArrayList<>();
        Llink = new ArrayList<>();

        Ltitle.clear();
        Ltitle_image.clear();
        Lview_status.clear();
        Llink.clear();

        // The keys match the ones peyarchi_yearly_each_rasis puts, and position i in each list
        // refers to the same item.
        Ltitle = (List<String>) intent.getSerializableExtra("title");
        Ltitle_image = (List<String>) intent.getSerializableExtra("title_image");
        Lview_status = (List<String>) intent.getSerializableExtra("view_status");
        Llink = (List<String>) intent.getSerializableExtra("link");

        listView = findViewById(R.id.listView);
        listView.setDivider(null);

        // ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {

                // Position i from the ListView indexes the same item the adapter drew in that row.
                // "1" opens pdf_player with the link as pdf_url, "2" opens youtube_palyer with the
                // title and link tagged "youtube", and "3" opens video_palyer; any other value
                // does nothing.
                if (Lview_status.get(i).equals("1")) {
                    Intent intent = new Intent(peyarchi_yearly_each_rasis_result.this, pdf_player.class);
                    intent.putExtra("pdf_url", Llink.get(i));
                    startActivity(intent);
                }


                if (Lview_status.get(i).equals("2")) {

                    Intent intent = new Intent(peyarchi_yearly_each_rasis_result.this, youtube_palyer.class);
                    intent.putExtra("video_title", Ltitle.get(i));
                    intent.putExtra("video_url", Llink.get(i));
                    intent.putExtra("category_vid", "youtube");
                    startActivity(intent);
                }

                if (Lview_status.get(i).equals("3")) {
                    Intent intent = new Intent(peyarchi_yearly_each_rasis_result.this, video_palyer.class);
                    intent.putExtra("video_title", Ltitle.get(i));
                    intent.putExtra("video_url", Llink.get(i));
                    startActivity(intent);
                }
            }
        });

        // With an empty title list no adapter is set, so the list stays blank.
        if (Ltitle.size() > 0) {
            customAdapter = new CustomAdapter();
            listView.setAdapter(customAdapter);
        }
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

    /**
     * Rows come straight from the activity's lists, so the row count equals the title count.
     */
    public class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Ltitle.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call rather than reusing the passed view.
            view = getLayoutInflater().inflate(R.layout.custom_layout_1, null);

            TextView textView = view.findViewById(R.id.textView);
            ImageView imageView = view.findViewById(R.id.imageView13);

            // Both cache policies are off, so the image for row i is fetched from its URL each
            // time the row is drawn, then resized to 600 by 400 pixels.
            Picasso.with(peyarchi_yearly_each_rasis_result.this).load(Ltitle_image.get(i)).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).
                    noFade().networkPolicy(NetworkPolicy.NO_CACHE).resize(600, 400).into(imageView);
            textView.setText(Ltitle.get(i));

            return view;
        }

    }
}
