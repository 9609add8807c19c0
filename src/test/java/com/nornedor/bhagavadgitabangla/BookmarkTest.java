/*
 * Robolectric tests of bookmarks: saving one from a shloka's star button, listing them in
 * JumpToBookmark, jumping to the last saved and deleting them in RemoveBookmark. Shlokas are
 * opened through Screens.readShloka so they get the intent VerseList really sends, and list rows
 * are read back as the Buttons in the screen's lay container.
 */
package com.nornedor.bhagavadgitabangla;

import static com.nornedor.bhagavadgitabangla.Screens.assertOnScreen;
import static com.nornedor.bhagavadgitabangla.Screens.follow;
import static com.nornedor.bhagavadgitabangla.Screens.open;
import static com.nornedor.bhagavadgitabangla.Screens.readShloka;
import static com.nornedor.bhagavadgitabangla.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    /**
     * Saves a bookmark for chapter and shloka by tapping the star on that shloka's screen.
     */
    private static void star(int chapter, int shloka) {
        readShloka(chapter, shloka).bookmarkButton.performClick();
    }

    /**
     * Text of the row at index in the bookmark list.
     */
    private static String label(JumpToBookmark screen, int index) {
        return ((Button) screen.lay.getChildAt(index)).getText().toString();
    }

    @Test
    public void starSavesABookmarkOnceThatTheListOpens() throws Exception {
        ReadShloka shloka = readShloka(3, 2);
        shloka.bookmarkButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark Saved."));
        // A second tap on the same shloka must not add a duplicate.
        shloka.bookmarkButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark already exist."));

        LandingPage home = open(LandingPage.class, new Intent());
        home.findViewById(R.id.btn2).performClick();
        JumpToBookmark bookmarks = follow(home);
        // Exactly one row, for the single saved bookmark, reached through the home screen's second
        // button.
        assertEquals(1, bookmarks.lay.getChildCount());
        assertOnScreen(bookmarks.lay.getChildAt(0));
        // The expected label carries chapter 3 and shloka 2 as digits.
        assertEquals(" \u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc\u0983 3-\u09b6\u09cd\u09b2\u09cb\u0995 2", label(bookmarks, 0));
        bookmarks.lay.getChildAt(0).performClick();
        ReadShloka opened = follow(bookmarks);
        // Tapping the row must reopen the same shloka.
        assertEquals(shloka.sanskritText.getText(), opened.sanskritText.getText().toString());
    }

    @Test
    public void bookmarksListInChapterThenShlokaOrder() {
        // Saved as 10-1, 2-2, 2-1, yet listed as 2-1, 2-2, 10-1: by chapter, then shloka, not by
        // save order.
        star(10, 1);
        star(2, 2);
        star(2, 1);
        JumpToBookmark bookmarks = open(JumpToBookmark.class, new Intent());
        assertTrue(label(bookmarks, 0).endsWith(" 2-\u09b6\u09cd\u09b2\u09cb\u0995 1"));
        assertTrue(label(bookmarks, 1).endsWith(" 2-\u09b6\u09cd\u09b2\u09cb\u0995 2"));
        assertTrue(label(bookmarks, 2).endsWith(" 10-\u09b6\u09cd\u09b2\u09cb\u0995 1"));
    }

    @Test
    public void goToBookmarkOpensTheLastStarredOrSaysNoneWasSaved() {
        // With nothing saved the list shows its empty message, and b1 only answers with a toast.
        JumpToBookmark fresh = open(JumpToBookmark.class, new Intent());
        assertEquals("You have not bookmarked yet.", fresh.tvChapImg.getText().toString());
        fresh.b1.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bookmark not found."));

        star(5, 1);
        star(7, 2);
        JumpToBookmark bookmarks = open(JumpToBookmark.class, new Intent());
        // b1 opens the bookmark saved last, 7-2, not the first one, 5-1.
        bookmarks.b1.performClick();
        Intent last = started(bookmarks);
        assertEquals(7, last.getIntExtra("ChapterNumber", 0));
        assertEquals(2, last.getIntExtra("ShlokaNumber", 0));
        ReadShloka opened = open(ReadShloka.class, last);
        assertEquals(readShloka(7, 2).sanskritText.getText(), opened.sanskritText.getText().toString());
    }

    @Test
    public void removeBookmarkDeletesTheTappedOneAndKeepsTheOthers() throws Exception {
        star(4, 1);
        star(4, 2);
        // Built before the removals and kept alive, to see whether it catches up when resumed.
        ActivityController<JumpToBookmark> list = Robolectric.buildActivity(JumpToBookmark.class).setup();
        LandingPage home = open(LandingPage.class, new Intent());
        home.findViewById(R.id.btn3).performClick();
        RemoveBookmark remove = follow(home);
        assertOnScreen(remove.lay.getChildAt(0), remove.lay.getChildAt(1));
        // Rows are in chapter then shloka order, so the first tap removes 4-1 and leaves 4-2.
        remove.lay.getChildAt(0).performClick();
        assertEquals("Bookmark removed.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, remove.lay.getChildCount());
        assertTrue(label(remove, 0).endsWith(" 4-\u09b6\u09cd\u09b2\u09cb\u0995 2"));

        remove.lay.getChildAt(0).performClick();
        assertEquals(0, remove.lay.getChildCount());
        // Once the last one goes, the same empty message as in JumpToBookmark is shown.
        assertEquals(View.VISIBLE, remove.tvChapImg.getVisibility());
        assertEquals("You have not bookmarked yet.", remove.tvChapImg.getText().toString());
        // the bookmark list, still alive behind, is only resumed
        JumpToBookmark back = list.pause().resume().get();
        assertEquals(0, back.lay.getChildCount());
        assertEquals(View.VISIBLE, back.tvChapImg.getVisibility());
    }
}
