package tornevik.app;

import android.app.Activity;

/**
 * Base activity that the app helpers (AppUpdate, AbIntentUtil) take.
 */
public class HWActivity extends Activity {
}
