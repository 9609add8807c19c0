/*
 * Full-screen activity whose options menu sends each chosen item to a new screen: in-app classes,
 * custom action strings, a share chooser, or a store page. onCreate removes the title and status
 * bars. onCreateOptionsMenu fills the menu. onOptionsItemSelected builds one Intent per item and
 * starts it after the switch, but the rate and exit items return early. launchIntentSafely tells
 * the rate item whether a start worked, so it can fall back from a market URI to a web URL and
 * then to a toast.
 */
package app.ui.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.nornedor.bhagavadgitabangla.JumpToBookmark;
import com.nornedor.bhagavadgitabangla.R;
import com.nornedor.bhagavadgitabangla.RemoveBookmark;

public class MainMenuActivity extends BaseActivity {
    /**
     * Turns ActivityNotFoundException into a false result instead of letting it propagate; true
     * only means startActivity returned without throwing.
     */
    private boolean launchIntentSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hide title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the items of the menu resource to the given menu; returning true lets the menu be
        // shown.
        getMenuInflater().inflate(R.menu.cool_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Every case that ends in break assigns this, so it is always set when the shared
        // startActivity call after the switch runs; cases that return never reach that call.
        Intent startActivityIntent;
        switch (menuItem.getItemId()) {
            case R.id.gotobookmark:
                startActivityIntent = new Intent(this, JumpToBookmark.class);
                break;

            case R.id.removebookmark:
                startActivityIntent = new Intent(this, RemoveBookmark.class);
                break;

            case R.id.prefrences:
                // Implicit intent matched by action string; it is started by the plain
                // startActivity at the end, not by launchIntentSafely, so a missing handler throws
                // there.
                startActivityIntent = new Intent("com.nornedor.bhagavadgitabangla.PREFS");
                break;

            case R.id.prefrencescolour:
                startActivityIntent = new Intent("com.nornedor.bhagavadgitabangla.PREFSCOLOUR");
                break;

            case R.id.aboutGita:
                startActivityIntent = new Intent("com.nornedor.bhagavadgitabangla.ABOUTAPP");
                break;

            case R.id.toggleNightMode:
                startActivityIntent = new Intent("com.nornedor.bhagavadgitabangla.PREFSNIGHTMODE");
                break;

            case R.id.ShareApp:
                // create intent for Android share dialogue
                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Bangla Free!!!");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Bangla Translation. Download Now Free!!!" + " "
                        + "https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitabangla");
                // Wraps the send intent in a chooser titled "Share via", so the user picks a
                // target app each time.
                startActivityIntent = (Intent.createChooser(sharingIntent, "Share via"));
                break;

            case R.id.rateGame:
                // try Google Play
                Intent tryMarketIntent = new Intent(Intent.ACTION_VIEW);
                tryMarketIntent.setData(Uri.parse("market://details?id=com.nornedor.bhagavadgitabangla"));
                // One Intent object is reused: if the market URI has no handler, only its data is
                // replaced with the web URL and the launch is tried again.
                if (!launchIntentSafely(tryMarketIntent)) {
                    // Google Play didn't work; try the browser
                    tryMarketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitabangla"));
                    if (!launchIntentSafely(tryMarketIntent)) {
                        // I give up; can't open the market
                        Toast.makeText(this, "Could not open Android market, please install the market app.",
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                // Any launch has already happened above, so this returns directly and skips the
                // shared startActivity call.
                return false;
            case R.id.exit:
                // There is no break here, so after finish() control falls through into default and
                // returns false.
                this.finish();
            default:
                return false;

        }
        // Reached only from cases ending in break, each of which has assigned startActivityIntent.
        startActivity(startActivityIntent);
        return false;
    }
}
