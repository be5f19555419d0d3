// Stand-in for the Android support library's AppCompatActivity (com.android.support:appcompat-v7),
// which cannot be had here: a plain Activity is all the app needs from it.
package android.support.v7.app;

import android.app.Activity;

/**
 * This extends Activity directly, while the library's class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
