package astrology.astroproject.astroproject1;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import server.AsroServer;

/** Runs the server stand-in for a test class; the app reaches it through the JVM's proxy settings. */
public abstract class ServerTest {

    static AsroServer server;
    static SSLSocketFactory systemTls;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AsroServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tunnelPort()));
        systemTls = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.tls().getSocketFactory());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        HttpsURLConnection.setDefaultSSLSocketFactory(systemTls);
    }

    /** Lets the app's background work and the main looper (its clock too) run until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** The text of the given view in each row that the list shows. */
    static List<String> shown(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.add(((TextView) adapter.getView(i, null, list).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static Activity open(String division) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("division", division);
        return Robolectric.buildActivity(peyarchi_yearly_each_rasis.class, intent).setup().get();
    }

    /** Taps a rasi card on the division's screen and returns the screen it opens with the rows. */
    static Intent tapRasi(String division, int rasi) throws Exception {
        Activity rasis = open(division);
        rasis.findViewById(rasi).performClick();
        await(() -> shadowOf(rasis).peekNextStartedActivity() != null);
        Intent result = shadowOf(rasis).getNextStartedActivity();
        assertNotNull(result.getSerializableExtra("title"));
        return result;
    }
}
