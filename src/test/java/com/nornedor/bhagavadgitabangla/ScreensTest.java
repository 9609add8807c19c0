/*
 * Robolectric tests of the About screen and of the three preference screens reached from the
 * options menu. Preferences set there are checked on already open ReadShloka and MainActivity
 * screens after a pause and resume; both screens are kept as ActivityControllers so they can be
 * cycled.
 */
package com.nornedor.bhagavadgitabangla;

import static com.nornedor.bhagavadgitabangla.Screens.follow;
import static com.nornedor.bhagavadgitabangla.Screens.open;
import static com.nornedor.bhagavadgitabangla.Screens.readShlokaIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Preference keys, paired by index with the menu items that open their screens.
     */
    private static final String[] KEYS = { "shlokafontsizelist", "shlokafontcolorlist", "nightmodetogglelist" };
    private static final int[] ITEMS = { R.id.prefrences, R.id.prefrencescolour, R.id.toggleNightMode };

    /** Opens the Prefs screen of menu item i, as the options menu does. */
    private static PreferenceActivity openPrefs(int i) throws Exception {
        MainActivity chapters = open(MainActivity.class, new Intent());
        shadowOf(chapters).clickMenuItem(ITEMS[i]);
        return follow(chapters);
    }

    private static int background(Activity activity) {
        // Drawable resource id that the main container's background was made from.
        return shadowOf(activity.findViewById(R.id.mainContainer).getBackground()).getCreatedFromResId();
    }

    @Test
    public void aboutOpensFromTheHomeButton() throws Exception {
        LandingPage home = open(LandingPage.class, new Intent());
        home.findViewById(R.id.btn5).performClick();
        AboutGita about = follow(home);
        assertTrue(((TextView) about.findViewById(R.id.textView1)).getText().length() > 0);
    }

    @Test
    public void prefsScreensShowTheirListAndSaveCloses() throws Exception {
        for (int i = 0; i < KEYS.length; i++) {
            PreferenceActivity prefs = openPrefs(i);
            // Each list offers at least three choices.
            assertTrue(((ListPreference) prefs.findPreference(KEYS[i])).getEntryValues().length >= 3);
            ListView list = prefs.getListView();
            assertFalse(prefs.isFinishing());
            // A view for the list's last row is built and clicked; the screen must finish on it.
            list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
            assertTrue(prefs.isFinishing());
        }
    }

    @Test
    public void preferencesChosenInThePrefsScreensShowOnResume() throws Exception {
        // readShlokaIntent gives chapter 1, shloka 1 the intent VerseList sends.
        ActivityController<ReadShloka> shlokaScreen =
                Robolectric.buildActivity(ReadShloka.class, readShlokaIntent(1, 1)).setup();
        ActivityController<MainActivity> chaptersScreen =
                Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        ReadShloka shloka = shlokaScreen.get();
        MainActivity chapters = chaptersScreen.get();
        // Defaults before any choice: a text size of 23 and black chapter buttons.
        assertEquals(23f, shloka.sanskritText.getTextSize(), 0.1f);
        assertEquals(Color.BLACK, chapters.buttons[0].getCurrentTextColor());

        ((ListPreference) openPrefs(0).findPreference(KEYS[0])).setValue("30");
        ((ListPreference) openPrefs(1).findPreference(KEYS[1])).setValue("#8b0000");
        // Values set straight on the ListPreference are saved; the open screen shows them only
        // after a resume.
        shlokaScreen.pause().resume();
        assertEquals(30f, shloka.sanskritText.getTextSize(), 0.1f);
        assertEquals(Color.parseColor("#8b0000"), shloka.translationText.getCurrentTextColor());
        // The day background stays while night mode is off.
        assertEquals(R.drawable.shlokabg, background(shloka));

        ((ListPreference) openPrefs(2).findPreference(KEYS[2])).setValue("Night Mode");
        // Night mode needs a resume of each open screen.
        shlokaScreen.pause().resume();
        chaptersScreen.pause().resume();
        // Night mode gives light grey shloka text, the black background and white chapter buttons.
        assertEquals(Color.rgb(202, 202, 202), shloka.sanskritText.getCurrentTextColor());
        assertEquals(R.drawable.blackbg, background(shloka));
        assertEquals(Color.WHITE, chapters.buttons[0].getCurrentTextColor());
        assertEquals(R.drawable.blackbg, background(chapters));
    }
}
