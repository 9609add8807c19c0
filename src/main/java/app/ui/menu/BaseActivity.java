package app.ui.menu;

import android.app.Activity;

/**
 * Plain Activity base of the app's menu screens.
 */
public class BaseActivity extends Activity {
}
