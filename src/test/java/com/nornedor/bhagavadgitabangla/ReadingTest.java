/*
 * Robolectric tests of reading: from the chapter list to a chapter's shloka list to one shloka,
 * then moving with next and previous, and the fullscreen toggle. Expected texts come straight from
 * the chapter string arrays in the app's resources, so the tests follow the resources rather than
 * fixed strings.
 */
package com.nornedor.bhagavadgitabangla;

import static com.nornedor.bhagavadgitabangla.Screens.assertOnScreen;
import static com.nornedor.bhagavadgitabangla.Screens.open;
import static com.nornedor.bhagavadgitabangla.Screens.readShloka;
import static com.nornedor.bhagavadgitabangla.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Hidden navigation buttons are INVISIBLE, not GONE, so they keep their place in the layout.
     */
    private static void assertShown(View view, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void chapterButtonListsItsShlokasAndAShlokaButtonReadsIt() {
        MainActivity chapters = open(MainActivity.class, new Intent());
        assertOnScreen(chapters.findViewById(R.id.tvHeadingtxt), chapters.buttons[1]);
        // buttons[1] is chapter 2, whose label ends with the second chapter name.
        assertTrue(chapters.buttons[1].getText().toString().endsWith(res.getStringArray(R.array.ChapterName)[1]));
        chapters.buttons[1].performClick();
        Intent chapter = started(chapters);
        assertEquals(2, chapter.getIntExtra("ChapterNumber", 0));
        VerseList list = open(VerseList.class, chapter);
        String[] names = res.getStringArray(R.array.Chapter2homelist);
        // Of the list's maxShlokas buttons, only as many as the chapter has names are shown; the
        // rest are GONE.
        for (int i = 0; i < list.maxShlokas; i++) {
            View button = list.findViewById(list.shlokaButtonIds[i]);
            assertEquals(i < names.length ? View.VISIBLE : View.GONE, button.getVisibility());
        }

        assertOnScreen(list.findViewById(R.id.tvHeadingtxt), list.shlokaButtons[1]);
        // shlokaButtons[1] opens shloka 2, and ReadShloka then shows the second entry of each
        // chapter 2 array.
        list.shlokaButtons[1].performClick();
        Intent read = started(list);
        assertEquals(2, read.getIntExtra("ShlokaNumber", 0));
        ReadShloka shloka = open(ReadShloka.class, read);
        assertOnScreen(shloka.titleText, shloka.sanskritText, shloka.nextButton);
        assertEquals(names[1], shloka.titleText.getText().toString());
        assertEquals(res.getStringArray(R.array.Chapter2sanskrit)[1], shloka.sanskritText.getText().toString());
        assertEquals(res.getStringArray(R.array.Chapter2translation)[1], shloka.translationText.getText().toString());
        assertTrue(shloka.headingText.getText().toString().endsWith(res.getStringArray(R.array.ChapterName)[1]));
    }

    @Test
    public void nextAndPreviousWalkTheChapterAndHideAtTheEnds() {
        ReadShloka shloka = readShloka(1, 1);
        String[] sanskrit = res.getStringArray(R.array.Chapter1sanskrit);
        assertShown(shloka.prevButton, false);
        assertEquals(View.VISIBLE, shloka.purportText.getVisibility());
        // Paired with shown, the one-based shloka expected after each tap; chapter 1 holds three
        // shlokas in these resources, so a next at 3 and a prev at 1 change nothing.
        int[] moves = { R.id.btnnext, R.id.btnnext, R.id.btnnext, R.id.btnprev, R.id.btnprev, R.id.btnprev };
        int[] shown = { 2, 3, 3, 2, 1, 1 };
        for (int i = 0; i < moves.length; i++) {
            shloka.findViewById(moves[i]).performClick();
            assertEquals(sanskrit[shown[i] - 1], shloka.sanskritText.getText().toString());
            assertShown(shloka.prevButton, shown[i] > 1);
            // Next hides on the last shloka and prev on the first.
            assertShown(shloka.nextButton, shown[i] < 3);
            // The purport shows only on shloka 1 and is GONE on the others.
            assertEquals(shown[i] == 1 ? View.VISIBLE : View.GONE, shloka.purportText.getVisibility());
        }
        // a prev past the first leaves it shown, and next shows it again
        shloka.findViewById(R.id.btnnext).performClick();
        assertEquals(sanskrit[0], shloka.sanskritText.getText().toString());
        assertShown(shloka.nextButton, true);
    }

    @Test
    public void backToTheFirstOfTwoShlokasShowsNextAgain() {
        // Chapter 2 holds two shlokas, so one next reaches the last.
        ReadShloka shloka = readShloka(2, 1);
        shloka.findViewById(R.id.btnnext).performClick();
        assertShown(shloka.nextButton, false);
        shloka.findViewById(R.id.btnprev).performClick();
        assertShown(shloka.prevButton, false);
        assertShown(shloka.nextButton, true);
    }

    @Test
    public void fullscreenHidesTheHeaderAndNamesTheShloka() {
        ReadShloka shloka = readShloka(1, 2);
        assertOnScreen(shloka.settingsButton, shloka.bookmarkButton, shloka.shareButton);
        // Fullscreen hides the header and adds chapter and shloka, 1.2, to the shloka heading; a
        // second tap restores both.
        shloka.findViewById(R.id.btnFullscreen).performClick();
        assertEquals(View.GONE, shloka.headerLayout.getVisibility());
        assertEquals("\u09b6\u09cd\u09b2\u09cb\u0995 1.2", shloka.shlokaHeading.getText().toString());
        shloka.findViewById(R.id.btnFullscreen).performClick();
        assertEquals(View.VISIBLE, shloka.headerLayout.getVisibility());
        assertEquals("\u09b6\u09cd\u09b2\u09cb\u0995", shloka.shlokaHeading.getText().toString());
    }
}
