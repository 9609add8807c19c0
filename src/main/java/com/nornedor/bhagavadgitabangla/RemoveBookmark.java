/*
 * Shows JumpToBookmark's bookmark list under its own heading and turns a tap into a delete: the
 * tapped bookmark's row leaves the bookmarks table and the list is rebuilt.
 */
package com.nornedor.bhagavadgitabangla;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

/**
 * Lists the saved bookmarks as JumpToBookmark does; a tap deletes the tapped one.
 */
public class RemoveBookmark extends JumpToBookmark {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tv2.setText("Remove Bookmark");
	}

	@Override
	void onBookmarkClick(View v) {
		// The button's view id doubles as its index into chapNumber and shlokaNumber.
		int index = v.getId();
		datab.execSQL("DELETE FROM bookmarks WHERE chapnum=? AND shlokanum=?",
				new Object[] { String.valueOf(chapNumber[index]), String.valueOf(shlokaNumber[index]) });
		Toast.makeText(this, "Bookmark removed.", Toast.LENGTH_SHORT).show();
		loadBookmarks();
	}
}
