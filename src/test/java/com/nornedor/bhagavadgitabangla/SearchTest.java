/*
 * Robolectric tests of Search, opened from the home screen's fourth button. The search helper
 * types into searchText and clicks mainContainer's child at index 3, where Search puts its button;
 * tests then read the results as Buttons in lay, or the toast of a search with none.
 */
package com.nornedor.bhagavadgitabangla;

import static com.nornedor.bhagavadgitabangla.Screens.assertOnScreen;
import static com.nornedor.bhagavadgitabangla.Screens.follow;
import static com.nornedor.bhagavadgitabangla.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Opens Search from the home screen's button and searches for text. */
    private static Search search(String text) throws Exception {
        LandingPage home = open(LandingPage.class, new Intent());
        home.findViewById(R.id.btn4).performClick();
        Search search = follow(home);
        // Both the text box and the button must be laid out on screen before use.
        assertOnScreen(search.searchText, search.mainContainer.getChildAt(3));
        search.searchText.setText(text);
        search.mainContainer.getChildAt(3).performClick();
        return search;
    }

    @Test
    public void aWordInTwoChaptersListsBothAndOpensTheTappedOne() throws Exception {
        Search search = search("\u09ae\u09a7\u09c1\u09b8\u09c2\u09a6\u09a8");
        // The word occurs in two chapters; results come in chapter order, 2 before 8, one row per
        // shloka.
        assertEquals(2, search.lay.getChildCount());
        assertTrue(((Button) search.lay.getChildAt(0)).getText().toString().endsWith(" 2-\u09b6\u09cd\u09b2\u09cb\u0995 1"));
        assertTrue(((Button) search.lay.getChildAt(1)).getText().toString().endsWith(" 8-\u09b6\u09cd\u09b2\u09cb\u0995 2"));

        search.lay.getChildAt(1).performClick();
        // The second row opens chapter 8, shloka 2, with the name of chapter 8 passed along.
        ReadShloka shloka = follow(search);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Chapter8sanskrit)[1],
                shloka.sanskritText.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.ChapterName)[7],
                shloka.chapterName);
    }

    @Test
    public void anEmptySearchOrAWordFoundNowhereListsNothingAndSaysSo() throws Exception {
        // Spaces only trim to an empty query, which lists nothing and asks for a word; a word
        // found nowhere gets the other toast.
        Search search = search("  ");
        assertEquals(0, search.lay.getChildCount());
        assertEquals("Please type a word to search.", ShadowToast.getTextOfLatestToast());
        search = search("xyz");
        assertEquals(0, search.lay.getChildCount());
        assertEquals("No shloka found.", ShadowToast.getTextOfLatestToast());
    }
}
