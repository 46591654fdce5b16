/*
 * Plays the video named by the intent extras in a YouTube player and, for the "premium" category,
 * shows a comment thread for it. onCreate wires up the player, the seek buttons, the seek bar and
 * the comment box. It also starts a 100 ms Handler loop that keeps the remaining-time text and the
 * seek bar in step with the player, and starts backgroundworker, which fetches the comments with
 * an HTTP POST. Posting a comment adds it to the shared Lcomments list at once, then
 * backgroundworker2 sends it and takes it off the list again if the request yields no result.
 * youTubePlayer1 stays null until initialization succeeds, so the seek buttons and the first loop
 * check it before use.
 */
package astrology.astroproject.astroproject1;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class youtube_palyer extends YouTubeBaseActivity {

    /**
     * Set in onCreate by the "category_vid" extra; it stays null when the extra is neither
     * "youtube" nor "premium".
     */
    YouTubePlayer.OnInitializedListener mOnIntializedListener;
    String video_title;
    String video_url;
    SeekBar mSeekBar;
    /**
     * Player handle kept from onInitializationSuccess so the seek buttons, seek bar and timer loop
     * can drive it after initialization.
     */
    YouTubePlayer youTubePlayer1;
    TextView txt_remaining_time;
    ImageView forward_10 ,backward_10,forward_30,backward_30 ,post;
    EditText ecomment_text;
    YouTubePlayerView mYouTubePlayerView ;
    /**
     * Response buffer and read-line holder for backgroundworker; sb is replaced at the start of
     * each doInBackground, and json_string is overwritten with the whole result in onPostExecute.
     */
    StringBuffer sb = new StringBuffer();
    String json_url1 = "https://comments-service.example/asro/comment_taken.php";
    String json_string = "";
    /**
     * Not attached to listView until backgroundworker finishes, which swaps in a new instance and
     * sets that one on the list.
     */
    CustomAdapter customAdapter = new CustomAdapter();
    /**
     * Comment texts, newest first, read by CustomAdapter; changed only from the post click handler
     * and from onPostExecute, both of which run on the main thread.
     */
    List<String> Lcomments = new ArrayList<String>();
    ListView listView;
    JSONArray jsonArray;
    JSONObject jsonObject;

    StringBuffer sb2 = new StringBuffer();
    String json_url2 = "https://comments-service.example/asro/comment_post.php";
    String json_string2 = "";
    /**
     * Text of the comment being posted; backgroundworker2 sends it and removes it from Lcomments
     * on failure.
     */
    String comment_text = "";

    private static final String TAG = youtube_palyer.class.getSimpleName();
    /**
     * Created on the main thread in onCreate, so every runnable posted to it may touch views.
     */
    private Handler mHandler = null;
    Runnable runnable;

    YouTubePlayer.PlaybackEventListener playbackEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams. FLAG_FULLSCREEN);
        setContentView(R.layout.activity_youtube_palyer);
        mHandler = new Handler();
        mSeekBar = findViewById(R.id.seekBar);
        txt_remaining_time = findViewById(R.id.textView50);

        // block screenshots and screen recording
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        forward_10 = findViewById(R.id.imageView30);
        backward_10 = findViewById(R.id.imageView31);
        forward_30 = findViewById(R.id.imageView33);
        backward_30 = findViewById(R.id.imageView34);
        post = findViewById(R.id.imageView35);
        ecomment_text = findViewById(R.id.editText7);
        listView = findViewById(R.id.listView);
        // INVISIBLE keeps the comment area's layout space until the initialization callback sets
        // it to GONE or VISIBLE by category.
        post.setVisibility(View.INVISIBLE);
        ecomment_text.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.INVISIBLE);

        Intent  intent=getIntent();

        final TextView textView = findViewById(R.id.textView21);
        mYouTubePlayerView = findViewById(R.id.view3);
        video_title = intent.getStringExtra("video_title");
        video_url = intent.getStringExtra("video_url");
        textView.setText(video_title);

        // Free category: default player controls, and the comment box, post button and list are
        // removed from the layout.
        if(intent.getStringExtra("category_vid").equals("youtube"))
        {
            mOnIntializedListener=new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(final YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                    youTubePlayer1=youTubePlayer;
                    youTubePlayer.loadVideo(video_url);
                    youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                    youTubePlayer.setPlaybackEventListener(playbackEventListener);
                    post.setVisibility(View.GONE);
                    ecomment_text.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    displayCurrentTime();

                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }
            };
        }


        // Premium category: minimal player controls, with the comment box, post button and list
        // shown.
        if(intent.getStringExtra("category_vid").equals("premium"))
        {
            mOnIntializedListener=new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(final YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                            youTubePlayer1=youTubePlayer;
                    youTubePlayer.loadVideo(video_url);
                    youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI);
                    youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                    youTubePlayer.setPlaybackEventListener(playbackEventListener);
                    post.setVisibility(View.VISIBLE);
                    ecomment_text.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.VISIBLE);
                    displayCurrentTime();
                }


                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                }
        };
        }

        forward_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps 10 seconds ahead; the null check ignores taps made before the player has
                // initialized.
                if (youTubePlayer1 != null) youTubePlayer1.seekRelativeMillis(10 * 1000);
            }
        });

        backward_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (youTubePlayer1 != null) youTubePlayer1.seekRelativeMillis(10 * -1000);

            }
        });

        forward_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (youTubePlayer1 != null) youTubePlayer1.seekRelativeMillis(30 * 1000);

            }
        });

         backward_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (youTubePlayer1 != null) youTubePlayer1.seekRelativeMillis(30 * -1000);

            }
        });

         // Initialization is asynchronous; the player arrives later through mOnIntializedListener,
         // with YouTubeConfig.getApi() passed as the developer key.
         mYouTubePlayerView.initialize(YouTubeConfig.getApi(), mOnIntializedListener);

        post.setOnClickListener( new View.OnClickListener(){
            public void onClick(View view)
            {
                // Hides the soft keyboard before the comment is read and the box is cleared.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(ecomment_text.getWindowToken(), 0);

                comment_text=ecomment_text.getText().toString();
                ecomment_text.setText("");
                // The post button stays hidden until backgroundworker2 finishes, so only one post
                // is in flight and comment_text is not overwritten while it is being sent.
                post.setVisibility(View.INVISIBLE);

                // insert the new comment at the top of the list
                Collections.reverse(Lcomments);
                Lcomments.add(comment_text);
                Collections.reverse(Lcomments);
                customAdapter.notifyDataSetChanged();

                // A fresh task each time, since an AsyncTask instance can be executed only once.
                backgroundworker2 background= new backgroundworker2();
                background.execute();

            }
        });

        // Loads the comment thread once, when the activity is created.
        backgroundworker background= new backgroundworker();
        background.execute();

        // First run comes 100 ms after onCreate; the runnable then reschedules itself, so it keeps
        // polling until its callbacks are removed from mHandler.
        mHandler.postDelayed(runnable = new Runnable() {
            public void run() {

                displayCurrentTime();
                if(youTubePlayer1!=null) {
                    try {

                        // Percent played as an integer; for example 45000 ms of 180000 gives
                        // 4500000 / 180000 = 25. A zero duration raises a division error that the
                        // empty catch swallows.
                        int progress = youTubePlayer1.getCurrentTimeMillis() * 100 / youTubePlayer1.getDurationMillis();
                        mSeekBar.setProgress(progress);
                    }
                    catch (Exception ex)
                    {

                    }
                }
                // repeat every 100 ms
                mHandler.postDelayed(this, TimeUnit.MILLISECONDS.toMillis(100));
            }
        }, TimeUnit.MILLISECONDS.toMillis(100));

        // Assigned here in onCreate and read by onInitializationSuccess, which hands it to the
        // player.
        playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

            @Override
            public void onPlaying() {
                // Called when playback starts, either due to user action or call to play()
                mHandler.postDelayed(runnable, TimeUnit.MILLISECONDS.toMillis(100));
                // Resumes the timer so the remaining time and seek bar move while the video plays.
                displayCurrentTime();
            }

            // Pausing and stopping remove the pending timer callback, so the display freezes at
            // the current position.
            @Override
            public void onPaused() {
                // Called when playback is paused, either due to user action or call to pause()
                mHandler.removeCallbacks(runnable);

            }

            @Override
            public void onStopped() {
                // Called when playback stops for a reason other than being paused()
                mHandler.removeCallbacks(runnable);
            }

            @Override
            public void onBuffering(boolean b) {
                // Called when buffering starts or ends
            }

            // A seek, including one from the buttons or seek bar, schedules the timer again so the
            // display catches up with the new position.
            @Override
            public void onSeekTo(int i) {
                // Called when a jump in playback position occurs, either
                // due to user scrubbing or call to seekRelativeMillis() or seekToMillis()
                mHandler.postDelayed(runnable, TimeUnit.MILLISECONDS.toMillis(100));
            }
        };


        // From here on, runnable refers to this instance, and it is the one that onPlaying,
        // onSeekTo, onPaused, onStopped and onBackPressed post or remove.
        runnable = new Runnable() {
            public void run() {
                displayCurrentTime();
                int progress = youTubePlayer1.getCurrentTimeMillis() * 100 / youTubePlayer1.getDurationMillis();
                mSeekBar.setProgress(progress);
                mHandler.postDelayed(this, TimeUnit.MILLISECONDS.toMillis(100));
            }
        };

        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips the setProgress calls made by the timer, so only a drag by the
                // user seeks the player.
                if (fromUser && youTubePlayer1 != null) {
                    // Maps percent back to time; for example progress 25 of a 200000 ms video
                    // seeks to 50000 ms.
                    long seekMillis = youTubePlayer1.getDurationMillis() * progress / 100;
                    youTubePlayer1.seekToMillis((int) seekMillis);
                    displayCurrentTime();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };

        mSeekBar.setOnSeekBarChangeListener(seekBarListener);



    }

    private void displayCurrentTime() {
        try {
            // Nothing to show before initialization; any other error from the player is swallowed
            // by the catch below.
            if (youTubePlayer1 == null) return;

            // Remaining time is duration minus position; for example 180000 - 45000 = 135000 ms,
            // shown as "--:02:15".
            int remainingNumber = youTubePlayer1.getDurationMillis() - youTubePlayer1.getCurrentTimeMillis();
            String formattedTime = formatTime(remainingNumber);
            txt_remaining_time.setText(formattedTime);
            // Float division keeps the fraction before scaling; for example 30000 / 120000f =
            // 0.25, times 100 gives 25.
            int progress = (int) ((youTubePlayer1.getCurrentTimeMillis() / (float) youTubePlayer1.getDurationMillis()) * 100);
            // The animated setProgress overload exists only from API 24, so older devices jump
            // straight to the value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                  mSeekBar.setProgress(progress, true);
            }
            else{
                mSeekBar.setProgress(progress);
            }
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * Splits milliseconds into h:mm:ss; 3725000 ms gives 3725 s, 62 min and 1 h, so the result is
     * "1:02:05".
     */
    private String formatTime(int millis) {
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        // Under an hour the hour field is shown as "--:", so 125000 ms becomes "--:02:05".
        return (hours == 0 ? "--:" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the timer so it no longer reads the player after leaving.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on mHandler.
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Feeds the comment list straight from Lcomments; getView looks rows up by position, which is
     * why getItem and getItemId return fixed values.
     */
    public class CustomAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return Lcomments.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new custom_layout_5 row for each call and puts the comment at that
            // position into its label.
            View v=getLayoutInflater().inflate(R.layout.custom_layout_5, null);
            TextView label = v.findViewById(R.id.label);
            label.setText(Lcomments.get(position));
            return v;
        }
    }


    /**
     * Fetches the existing comments for this video; the result string goes to onPostExecute, or
     * null when the request fails.
     */
    public class backgroundworker extends AsyncTask<Void,Void,String> {
        @Override
        protected String doInBackground(Void... params) {

            URL url = null;
            try {
                url = new URL(json_url1);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            HttpURLConnection httpURLConnection = null;
            try {
                // Reset so a repeated run does not append to an earlier response.
                sb = new StringBuffer();
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                OutputStream ops = httpURLConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(ops, "UTF-8"));

                SessionMaintance sessionMaintance = new SessionMaintance(youtube_palyer.this);

                // Form-encoded body, e.g. user_mail=<encoded mail>&video_link=<encoded video_url>,
                // where the mail comes from SessionMaintance.get_usermail_id().
                String post_data = URLEncoder.encode("user_mail", "UTF-8") + "=" + URLEncoder.encode(sessionMaintance.get_usermail_id(), "UTF-8") + "&"
                        + URLEncoder.encode("video_link", "UTF-8") + "=" + URLEncoder.encode(video_url, "UTF-8");

                writer.write(post_data);
                Log.d("PostData",""+post_data);
                writer.flush();

                writer.close();
                ops.close();

                // Reads the whole reply line by line, joining the lines with newlines; trim
                // removes the final newline and any surrounding whitespace.
                InputStream input = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input));


                while ((json_string = bufferedReader.readLine()) != null) {
                    sb.append(json_string + "\n");
                    Log.d("json_string",""+json_string);
                }
                bufferedReader.close();
                input.close();
                httpURLConnection.disconnect();
                Log.d("GGG",""+sb.toString());
                return sb.toString().trim();

            } catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                // Any other failure, for example url still null after a malformed URL, ends up
                // here; the toast is sent to the UI thread because doInBackground runs on a worker
                // thread.
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast=Toast.makeText(youtube_palyer.this,"Please Check Your Network Connection",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
            }
            finally {
                // the error paths close the connection too
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
            // Reached after either catch; onPostExecute receives null in that case.
            return null;
        }
        @Override
        protected void onPostExecute(String result) {

            // Runs on the main thread, so it can change Lcomments and listView directly.
            json_string = result;
            Log.d("RESULT",""+json_string);
            try {

                // Expected reply shape: {"products":[{"comment":"..."}, ...]}, with each "comment"
                // string appended in server order.
                jsonObject = new JSONObject(json_string);
                jsonArray = jsonObject.getJSONArray("products");
                Log.d("ASASASAS",""+jsonArray.length());
                for (int i= 0; i < jsonArray.length(); i++)
                {
                    JSONObject JO = jsonArray.getJSONObject(i);
                    Lcomments.add(JO.getString("comment"));
                }

                // newest comments first
                Collections.reverse(Lcomments);
                // A new adapter is attached here, so the list first shows rows once loading
                // completes.
                customAdapter =new CustomAdapter();
                listView.setAdapter(customAdapter);

            }

            catch(JSONException e )
            {
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
                Toast toast=Toast.makeText(youtube_palyer.this,"Please Check Your Network Connection",Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Sends comment_text for this video to the post endpoint; a null result means the request
     * failed.
     */
    public class backgroundworker2 extends AsyncTask<Void,Void,String> {
        @Override
        protected String doInBackground(Void... params) {

            URL url = null;
            try {
                url = new URL(json_url2);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            HttpURLConnection httpURLConnection = null;
            try {
                sb2 = new StringBuffer();
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                OutputStream ops = httpURLConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(ops, "UTF-8"));

                SessionMaintance sessionMaintance = new SessionMaintance(youtube_palyer.this);

                // Same fields as the fetch request, plus video_comment carrying the text that was
                // typed.
                String post_data = URLEncoder.encode("user_mail", "UTF-8") + "=" + URLEncoder.encode(sessionMaintance.get_usermail_id(), "UTF-8") + "&"
                        + URLEncoder.encode("video_link", "UTF-8") + "=" + URLEncoder.encode(video_url, "UTF-8")+ "&"
                        + URLEncoder.encode("video_comment", "UTF-8") + "=" + URLEncoder.encode(comment_text, "UTF-8");

                writer.write(post_data);
                Log.d("PostData",""+post_data);
                writer.flush();

                writer.close();
                ops.close();

                InputStream input = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(input));


                while ((json_string2 = bufferedReader.readLine()) != null) {
                    sb2.append(json_string2 + "\n");
                    Log.d("json_string",""+json_string2);
                }
                bufferedReader.close();
                input.close();
                httpURLConnection.disconnect();
                Log.d("GGG",""+sb2.toString());
                return sb2.toString().trim();

            } catch (IOException e) {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast=Toast.makeText(youtube_palyer.this,"Please Check Your Network Connection",Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
            }
            finally {
                // the error paths close the connection too
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String result) {

            json_string2 = result;
            Log.d("RESULT",""+json_string2);
            // Any reply, even an empty string, counts as success; only the error paths return
            // null.
            if (result == null) {
                // not posted: take the comment off the list and tell the user
                Lcomments.remove(comment_text);
                customAdapter.notifyDataSetChanged();
                Toast.makeText(youtube_palyer.this,"Please Check Your Network Connection",Toast.LENGTH_SHORT).show();
            }
            // The post button comes back after either outcome, allowing the next comment to be
            // sent.
            post.setVisibility(View.VISIBLE);
        }
    }
}
