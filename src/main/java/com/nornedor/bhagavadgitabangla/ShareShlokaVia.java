/*
 * Passes the "SMSData" string extra on as the text of a plain-text send intent, starts it under a
 * "Share via" chooser and finishes at once, so this screen is never left open.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.Intent;
import android.os.Bundle;

import app.ui.menu.MainMenuActivity;

/**
 * Shares the text it is given under "SMSData" through a "Share via" chooser, and closes.
 */
public class ShareShlokaVia extends MainMenuActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, getIntent().getExtras().getString("SMSData"));
		startActivity(Intent.createChooser(share, "Share via"));
		finish();
	}
}
