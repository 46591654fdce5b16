/*
 * Reads video_title and video_url from the launching intent, shows the title, and plays the URL in
 * a VideoView that has a MediaController for pausing and seeking.
 */
package astrology.astroproject.astroproject1;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows video_title and plays video_url with media controls.
 */
public class video_palyer extends AppCompatActivity {

    TextView title;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_palyer);

        title = findViewById(R.id.video_title);
        videoView = findViewById(R.id.videoView);

        title.setText(getIntent().getStringExtra("video_title"));

        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        // Playback is requested at once, without waiting for the user to press play.
        videoView.start();
    }
}
