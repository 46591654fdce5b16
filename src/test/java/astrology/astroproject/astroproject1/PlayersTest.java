/*
 * Robolectric tests for the screens opened by rows of Mesham's yearly content list: row 0 opens
 * pdf_player, row 1 youtube_palyer and row 2 video_palyer. Premium youtube_palyer screens are also
 * opened directly. ServerTest routes the app's requests to a local AsroServer, and await lets
 * background work and the main looper run until each screen is ready.
 */
package astrology.astroproject.astroproject1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import android.webkit.WebView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

// the comments go over the JDK's HTTPS, whose TLS setup fails on Conscrypt's EC parameters
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class PlayersTest extends ServerTest {

    /** The screen that a tap on the given row of Mesham's yearly content list opens. */
    static Intent row(int row) throws Exception {
        // The content screen is built from the intent that a tap on Mesham on the YEAR screen
        // produces, so its rows come from the server.
        peyarchi_yearly_each_rasis_result content = Robolectric.buildActivity(peyarchi_yearly_each_rasis_result.class,
                tapRasi("YEAR", R.id.mesham)).setup().get();
        ((ListView) content.findViewById(R.id.listView)).performItemClick(null, row, 0);
        return shadowOf(content).getNextStartedActivity();
    }

    @Test
    public void pdfScreenShowsTheDocument() throws Exception {
        WebView page = Robolectric.buildActivity(pdf_player.class, row(0)).setup().get().findViewById(R.id.webView);
        assertEquals("https://docs.google.com/gview?embedded=true&url=http%3A%2F%2Fpredictions-host.example%2Fasro%2Fpdf%2Fmesham_yearly.pdf",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void videoScreenShowsTitleAndPlaysUrl() throws Exception {
        video_palyer player = Robolectric.buildActivity(video_palyer.class, row(2)).setup().get();
        assertEquals("Mesham yearly palan (Video)", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        VideoView video = player.findViewById(R.id.videoView);
        assertEquals("http://predictions-host.example/asro/video/mesham_yearly.mp4", shadowOf(video).getVideoURIString());
        // START means the screen asked the view to play.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void youtubePlayerLoadsTheVideoAndSeeks() throws Exception {
        youtube_palyer player = Robolectric.buildActivity(youtube_palyer.class, row(1)).setup().get();
        // youTubePlayer1 is filled in asynchronously, so the test waits for it before touching the
        // controls.
        await(() -> player.youTubePlayer1 != null);
        assertEquals("Mesham yearly palan (YouTube)", ((TextView) player.findViewById(R.id.textView21)).getText().toString());
        assertEquals("meshy001xyz", ((TextView) player.findViewById(R.id.view3)).getText().toString());
        // A video whose category is "youtube" gets no comment list, so the list view is hidden.
        assertEquals(View.GONE, player.findViewById(R.id.listView).getVisibility());

        // +30, +10, -10 and -30 seconds, each stopping at the start
        int[] buttons = {R.id.imageView33, R.id.imageView30, R.id.imageView31, R.id.imageView34, R.id.imageView34};
        // Starting from 0: +30000 gives 30000, +10000 gives 40000, -10000 gives 30000, -30000
        // gives 0, and a second -30000 stays at 0 instead of going negative.
        int[] positions = {30000, 40000, 30000, 0, 0};
        for (int i = 0; i < buttons.length; i++) {
            player.findViewById(buttons[i]).performClick();
            assertEquals(positions[i], player.youTubePlayer1.getCurrentTimeMillis());
        }

        // the seek bar moves to that share of the video, and the remaining time follows
        SeekBar bar = player.findViewById(R.id.seekBar);
        int duration = player.youTubePlayer1.getDurationMillis();
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 25, true);
        assertEquals(duration / 4, player.youTubePlayer1.getCurrentTimeMillis());
        // Progress 25 seeks to a quarter of the duration, and the label shows the remainder as
        // whole minutes and seconds after "--". For example, a 240000 ms video would seek to 60000
        // and show "--:03:00".
        String remaining = String.format("--:%02d:%02d", duration * 3 / 4 / 60000, duration * 3 / 4 / 1000 % 60);
        assertEquals(remaining, ((TextView) player.findViewById(R.id.textView50)).getText().toString());
    }

    @Test
    public void controlsBeforeThePlayerIsReadyDoNothing() throws Exception {
        // Only create runs, so the player never initializes; pressing every control and moving the
        // seek bar must not throw, and youTubePlayer1 stays null.
        youtube_palyer player = Robolectric.buildActivity(youtube_palyer.class, row(1)).create().get();
        for (int button : new int[]{R.id.imageView33, R.id.imageView30, R.id.imageView31, R.id.imageView34}) {
            player.findViewById(button).performClick();
        }
        SeekBar bar = player.findViewById(R.id.seekBar);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 25, true);
        assertNull(player.youTubePlayer1);
    }

    @Test
    public void leavingThePlayerStopsItsTimer() throws Exception {
        ActivityController<youtube_palyer> controller = Robolectric.buildActivity(youtube_palyer.class, row(1)).setup();
        youtube_palyer player = controller.get();
        // The test waits for both the player and the comment list, so everything the screen
        // schedules has started before it is torn down.
        await(() -> player.youTubePlayer1 != null && ((ListView) player.findViewById(R.id.listView)).getAdapter() != null);
        player.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // With the activity destroyed and the looper drained, no task is left scheduled, which
        // shows the repeating update was removed.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void premiumVideoTakesACommentWhenTheCommentsCannotLoad() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("video_title", "Premium")
                .putExtra("video_url", "premium02").putExtra("category_vid", "premium");
        // Pointing the HTTPS proxy at port 1 makes the comment fetch fail, which the screen
        // reports with a toast; the port is restored before posting.
        System.setProperty("https.proxyPort", "1");
        youtube_palyer player = Robolectric.buildActivity(youtube_palyer.class, intent).setup().get();
        await(() -> player.youTubePlayer1 != null && ShadowToast.getTextOfLatestToast() != null);
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());

        // the comment is posted with nothing focused, before any list has loaded
        ((EditText) player.findViewById(R.id.editText7)).setText("first");
        player.findViewById(R.id.imageView35).performClick();
        // The send button is hidden while the post is in flight and comes back when it finishes.
        await(() -> player.findViewById(R.id.imageView35).getVisibility() == View.VISIBLE);
        // A second screen for the same video loads the list again from the server, which shows the
        // comment was stored; premium02 keeps this list apart from premium01's.
        ListView list = Robolectric.buildActivity(youtube_palyer.class, intent).setup().get().findViewById(R.id.listView);
        await(() -> list.getAdapter() != null);
        assertEquals(Collections.singletonList("first"), shown(list, R.id.label));
    }

    @Test
    public void premiumVideoListsCommentsNewestFirstAndPostsOnTop() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("video_title", "Premium")
                .putExtra("video_url", "premium01").putExtra("category_vid", "premium");
        youtube_palyer first = Robolectric.buildActivity(youtube_palyer.class, intent).setup().get();
        ListView list = first.findViewById(R.id.listView);
        await(() -> list.getAdapter() != null && first.youTubePlayer1 != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Collections.emptyList(), shown(list, R.id.label));

        for (String comment : new String[]{"first", "நல்ல பலன்"}) {
            EditText box = first.findViewById(R.id.editText7);
            shadowOf(first).setCurrentFocus(box);
            box.setText(comment);
            first.findViewById(R.id.imageView35).performClick();
            await(() -> first.findViewById(R.id.imageView35).getVisibility() == View.VISIBLE);
        }
        // The newer comment comes first, both right after posting and when another screen for the
        // video loads the list.
        assertEquals(Arrays.asList("நல்ல பலன்", "first"), shown(list, R.id.label));

        youtube_palyer again = Robolectric.buildActivity(youtube_palyer.class, intent).setup().get();
        ListView listAgain = again.findViewById(R.id.listView);
        await(() -> listAgain.getAdapter() != null);
        assertEquals(Arrays.asList("நல்ல பலன்", "first"), shown(listAgain, R.id.label));
    }
}
