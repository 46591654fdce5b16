/*
 * Stand-in for androidx.appcompat's AppCompatActivity (not served on Maven Central): a plain
 * Activity, themed by the manifest.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
