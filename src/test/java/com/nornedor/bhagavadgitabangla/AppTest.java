/*
 * Robolectric tests of the app's navigation: the launcher entry, the home screen's buttons, the
 * chapter screen's options menu and the share, info and settings buttons of the top bar. Each
 * click is checked through the intent it starts, whose target class is read from the manifest by
 * Screens.target, and share actions go through chooserText, which unwraps the chooser to its
 * plain-text send intent.
 */
package com.nornedor.bhagavadgitabangla;

import static com.nornedor.bhagavadgitabangla.Screens.assertOnScreen;
import static com.nornedor.bhagavadgitabangla.Screens.open;
import static com.nornedor.bhagavadgitabangla.Screens.started;
import static com.nornedor.bhagavadgitabangla.Screens.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Package prefix of the activity class names that Screens.target returns.
     */
    private static final String APP = "com.nornedor.bhagavadgitabangla.";

    /**
     * Fails unless the intent is a chooser wrapping a text/plain intent, and returns that intent's
     * shared text.
     */
    private static String chooserText(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void launcherShowsItsTenButtons() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must resolve to LandingPage.
        assertEquals(APP + "LandingPage", RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name);
        LandingPage home = open(LandingPage.class, main);
        // The heading and the first and eighth buttons must be laid out whole on screen.
        assertOnScreen(home.findViewById(R.id.tvHeadingtxt), home.menuButtons[0], home.menuButtons[7]);
        for (ImageButton button : home.menuButtons) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
        assertEquals(10, home.menuButtons.length);
    }

    @Test
    public void homeButtonsStartWhatTheyName() {
        // Paired by position with menuButtons 0 to 6; the eighth to tenth buttons are checked
        // below by id.
        String[] targets = { "MainActivity", "JumpToBookmark", "RemoveBookmark", "Search", "AboutGita",
                "Prefs", "PrefsColor" };
        for (int i = 0; i < targets.length; i++) {
            // A new home screen per click, so started() reads the one intent that click started.
            LandingPage home = open(LandingPage.class, new Intent());
            home.menuButtons[i].performClick();
            assertEquals(APP + targets[i], target(started(home)));
        }
        LandingPage home = open(LandingPage.class, new Intent());
        home.findViewById(R.id.btn8).performClick();
        // Share app sends text holding the package's store id; rate opens its market page; exit
        // finishes the home screen.
        assertTrue(chooserText(started(home)).contains("id=com.nornedor.bhagavadgitabangla"));
        home.findViewById(R.id.btn9).performClick();
        assertEquals("market://details?id=com.nornedor.bhagavadgitabangla", started(home).getDataString());
        home.findViewById(R.id.btn10).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateSaysSoWhenNoStoreNorBrowserAnswers() {
        // Makes Robolectric's startActivity throw when no activity answers the intent, so the rate
        // button can only answer with its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        LandingPage home = open(LandingPage.class, new Intent());
        home.findViewById(R.id.btn9).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not open Android market"));
    }

    @Test
    public void menuItemsStartWhatTheyName() {
        // Menu items and expected targets are paired by index; the last three items are checked
        // separately.
        int[] items = { R.id.gotobookmark, R.id.removebookmark, R.id.prefrences, R.id.prefrencescolour,
                R.id.aboutGita, R.id.toggleNightMode };
        String[] targets = { "JumpToBookmark", "RemoveBookmark", "Prefs", "PrefsColor", "AboutGita",
                "PrefsNightMode" };
        MainActivity chapters = open(MainActivity.class, new Intent());
        for (int i = 0; i < items.length; i++) {
            shadowOf(chapters).clickMenuItem(items[i]);
            assertEquals(APP + targets[i], target(started(chapters)));
        }
        shadowOf(chapters).clickMenuItem(R.id.ShareApp);
        assertTrue(chooserText(started(chapters)).startsWith("Srimad Bhagavad Gita in your phone"));
        shadowOf(chapters).clickMenuItem(R.id.rateGame);
        assertEquals("market://details?id=com.nornedor.bhagavadgitabangla", started(chapters).getDataString());
        shadowOf(chapters).clickMenuItem(R.id.exit);
        assertTrue(chapters.isFinishing());
    }

    @Test
    public void barButtonsShareOpenAboutAndShowTheMenu() {
        // VerseList is opened on chapter 3 with the name x.
        Intent chapter = new Intent().putExtra("ChapterNumber", 3).putExtra("ChapterName", "x");
        // Three screens that carry the same bar buttons, each checked the same way.
        Activity[] screens = { open(MainActivity.class, new Intent()), open(VerseList.class, chapter),
                open(JumpToBookmark.class, new Intent()) };
        for (Activity screen : screens) {
            assertOnScreen(screen.findViewById(R.id.btnshare), screen.findViewById(R.id.btninfo),
                    screen.findViewById(R.id.btnsettings));
            screen.findViewById(R.id.btnshare).performClick();
            assertTrue(chooserText(started(screen)).contains("Download Now Free!!!"));
            screen.findViewById(R.id.btninfo).performClick();
            assertEquals(APP + "AboutGita", target(started(screen)));
            screen.findViewById(R.id.btnsettings).performClick();
            // The settings button opens the options menu, which must hold nine items.
            Menu menu = shadowOf(screen).getOptionsMenu();
            assertEquals(9, menu.size());
            assertEquals("Go to bookmark", menu.findItem(R.id.gotobookmark).getTitle().toString());
        }
    }
}
