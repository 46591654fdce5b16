/*
 * Asks the package manager for this app's ACTION_MAIN launcher activities and starts each through
 * Robolectric with the intent a launcher would send. It checks that each has an action bar and
 * draws its window into a PNG under target/. Finally it requires that exactly predictions_category
 * and thirumana_porutham started, in that order.
 */
package astrology.astroproject.astroproject1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches what the manifest's launcher entries name, as the host would, and leaves a
 * picture of each first screen in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherEntriesOpenTheirScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            Intent intent = new Intent(launcher).setClassName(context, entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            // The cast throws if a launcher activity is not an AppCompatActivity, so that failure
            // shows up here too.
            assertNotNull(((AppCompatActivity) activity).getSupportActionBar());
            View screen = activity.getWindow().getDecorView();
            // The size comes from the decor view that setup laid out; a zero width or height would
            // make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory is relative to the working directory and must already exist.
            try (OutputStream png = new FileOutputStream("target/" + activity.getLocalClassName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            started.add(activity.getClass().getSimpleName());
        }
        assertEquals(Arrays.asList("predictions_category", "thirumana_porutham"), started);
    }
}
