/*
 * Starts the app the way a launcher would and prints its first screen as text. The launcher
 * activity is looked up in the manifest, built and brought to resume by Robolectric, and print
 * walks its decor view depth first.
 */
package com.nornedor.bhagavadgitabangla;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start command (see README): finds the launcher activity through the manifest, starts
 * it under Robolectric and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // The class named in the manifest is loaded by name, hence the unchecked cast.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(info.name), launch).setup().get();
        System.out.println("Screen: " + info.name);
        print(activity.getWindow().getDecorView());
    }

    /** Prints the visible texts of view and its children; a button's words stand in brackets. */
    private static void print(View view) {
        // Skips invisible and gone views together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is a TextView, so it must be tested first to get its brackets.
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageButton) {
            // Printed without a newline, as an ImageButton is no TextView and has no text to show.
            System.out.print("[image button] ");
        } else if (view instanceof ViewGroup) {
            // Only ViewGroups are descended into.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
