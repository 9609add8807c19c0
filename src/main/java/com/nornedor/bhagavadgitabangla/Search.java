/*
 * Searches the app's shloka texts and lists the hits through JumpToBookmark's list machinery. The
 * button handler trims the typed text into query and calls the overridden loadBookmarks. That
 * method scans every chapter's resource arrays, fills the inherited points, chapNumber, chapName,
 * shlokaNumber and shlokaName, hides the bookmark-only views and lets additem build the buttons. A
 * zero points afterwards picks the toast.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Finds the typed text in every chapter's shloka texts and lists the shlokas that hold it the way
 * JumpToBookmark lists bookmarks; a tap opens that shloka in ReadShloka.
 */
public class Search extends JumpToBookmark {

	EditText searchText;
	/**
	 * Starts empty, and while it is empty loadBookmarks lists nothing.
	 */
	String query = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tv2.setText("Search");
		searchText = new EditText(this);
		searchText.setSingleLine(true);
		searchText.setTextColor(Color.parseColor(clr));
		Button searchButton = new Button(this);
		searchButton.setText("Search");
		searchButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				query = searchText.getText().toString().trim();
				loadBookmarks();
				// An empty query and a query with no hit both leave points at zero; the toast
				// tells them apart.
				if (points == 0) {
					Toast.makeText(Search.this, query.isEmpty() ? "Please type a word to search."
							: "No shloka found.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Below the heading, above the list
		mainContainer.addView(searchText, 2);
		// Added after the text box at index 2, so the button lands at index 3.
		mainContainer.addView(searchButton, 3);
	}

	/**
	 * Lists the shlokas whose name, Sanskrit text, translation or purport holds the query; an
	 * empty query lists none.
	 */
	@Override
	void loadBookmarks() {
		Resources res = getResources();
		String[] chapterNames = res.getStringArray(R.array.ChapterName);
		ArrayList<Integer> chapters = new ArrayList<Integer>(), shlokas = new ArrayList<Integer>();
		ArrayList<String> names = new ArrayList<String>();
		// An empty query skips the scan altogether; chapters run from 1 to 18.
		for (int chapter = 1; chapter <= 18 && !query.isEmpty(); chapter++) {
			// Names, Sanskrit texts, translations and purports, as ReadShloka reads them
			TypedArray lists = res.obtainTypedArray(
					res.getIdentifier("multiplelistsChapter" + chapter, "array", getPackageName()));
			String[][] texts = new String[lists.length()][];
			for (int k = 0; k < texts.length; k++) {
				texts[k] = res.getStringArray(lists.getResourceId(k, 0));
			}
			lists.recycle();
			// texts[0] sets the shloka count, and every other list is read at the same index.
			for (int shloka = 0; shloka < texts[0].length; shloka++) {
				for (String[] text : texts) {
					if (text[shloka].contains(query)) {
						chapters.add(chapter);
						shlokas.add(shloka + 1);
						names.add(texts[0][shloka]);
						// One entry per shloka even when several of its texts hold the query; e.g.
						// a hit in chapter 2's first shloka adds chapter 2, shloka 1 and chapName
						// chapterNames[1].
						break;
					}
				}
			}
		}
		points = chapters.size();
		chapNumber = new int[points];
		chapName = new String[points];
		shlokaNumber = new int[points];
		shlokaName = names.toArray(new String[points]);
		for (int i = 0; i < points; i++) {
			chapNumber[i] = chapters.get(i);
			chapName[i] = chapterNames[chapters.get(i) - 1];
			shlokaNumber[i] = shlokas.get(i);
		}
		lay.removeAllViews();
		tv1.setVisibility(View.GONE);
		b1.setVisibility(View.GONE);
		tvChapImg.setVisibility(View.GONE);
		tvChapHead.setVisibility(View.GONE);
		additem();
	}
}
