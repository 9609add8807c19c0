/*
 * Helpers that open activities under Robolectric and follow the intents they start, so tests reach
 * a screen the same way the app does. open builds and runs an activity through setup; started pops
 * its last started intent; target resolves that intent through the manifest; follow chains the
 * three.
 */
package com.nornedor.bhagavadgitabangla;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way the program joins them: by the intents its own code starts. */
final class Screens {

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fails unless each view shows whole on the laid-out screen, with a height. */
    static void assertOnScreen(View... views) {
        for (View view : views) {
            Rect shown = new Rect();
            // getGlobalVisibleRect is false for a view not on screen; an equal height means it is
            // not clipped.
            assertTrue(view + " is not shown whole", view.getGlobalVisibleRect(shown)
                    && shown.height() > 0 && shown.height() == view.getHeight());
        }
    }

    /** The intent that activity started last. */
    static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one and
        // a second call for a single click fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** The class that the manifest gives the intent, implicit or explicit. */
    static String target(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("no activity answers " + intent, info);
        return info.activityInfo.name;
    }

    /** Starts the screen that activity started last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity activity) throws ClassNotFoundException {
        Intent intent = started(activity);
        return open((Class<T>) Class.forName(target(intent)), intent);
    }

    /** The intent with which VerseList opens ReadShloka when a shloka's button is tapped. */
    static Intent readShlokaIntent(int chapter, int shloka) {
        Bundle extras = new Bundle();
        extras.putInt("ChapterNumber", chapter);
        extras.putString("ChapterName", RuntimeEnvironment.getApplication().getResources()
                .getStringArray(R.array.ChapterName)[chapter - 1]);
        VerseList list = open(VerseList.class, new Intent().putExtras(extras));
        list.shlokaButtons[shloka - 1].performClick();
        return started(list);
    }

    static ReadShloka readShloka(int chapter, int shloka) {
        return open(ReadShloka.class, readShlokaIntent(chapter, shloka));
    }
}
