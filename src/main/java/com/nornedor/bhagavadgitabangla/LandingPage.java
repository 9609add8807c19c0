/*
 * A menu screen of ten image buttons: the first opens MainActivity, and the others open the
 * bookmark list, the bookmark removal screen, screens named by action strings, a share chooser and
 * the store rating page, while the last closes this screen. onCreate adds a banner ad, applies the
 * background mode saved in preferences and wires the buttons. onResume applies the mode again.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.menu.MainMenuActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class LandingPage extends MainMenuActivity implements View.OnClickListener{	

	ImageButton menuButtons[];
	TextView headingText;
	
	int[] ids;
	int[] buttonCount;
	
	/**
	 * The loop in setupButtons looks up exactly this many ids, so this count must equal the number
	 * of ids assigned there.
	 */
	int buttonsCount = 10;
	
	Resources r;
	String[] names;
	String number[];

	Typeface meri;
	
	Intent mainIntent;
	Bundle extras;
	
	private AdView adView;
	
	String bgMode;
	String clr; 
	SharedPreferences prefs;
	LinearLayout mainContainer;
	
	
	/**
	 * Returns false instead of throwing when no installed activity handles the intent, which lets
	 * the caller try another one.
	 */
	private boolean launchIntentSafely(Intent intent)  {
		try	{
			startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e)	{ 
			return false;
		}
	}
	
	private void setupButtons() {
		r = getResources();
		names = r.getStringArray(R.array.ChapterName);
		number = r.getStringArray(R.array.ChapterNumber);
		meri = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
		headingText = (TextView) findViewById(R.id.tvHeadingtxt);
		headingText.setTypeface(meri);
		menuButtons = new ImageButton[buttonsCount];
		// A single Intent is reused for every tap on the first button and always carries
		// clearCache set to true.
		mainIntent = new Intent(this, MainActivity.class);
		extras = new Bundle();
		mainIntent.putExtra("clearCache",true);
		// With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
		// finished and that instance receives the intent.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ids = new int[buttonsCount];
		buttonCount = new int[buttonsCount];
		ids[0] = R.id.btn1;
		ids[1] = R.id.btn2;
		ids[2] = R.id.btn3;
		ids[3] = R.id.btn4;
		ids[4] = R.id.btn5;
		ids[5] = R.id.btn6;
		ids[6] = R.id.btn7;
		ids[7] = R.id.btn8;
		ids[8] = R.id.btn9;
		ids[9] = R.id.btn10;
		for (int j = 0; j < buttonsCount; j++) {
			menuButtons[j] = (ImageButton) findViewById(ids[j]);
			menuButtons[j].setOnClickListener(this);
			menuButtons[j].setPadding(5, 10, 5, 10);
		}
	}
	
	private void applyBackground(){
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A missing preference means Normal Mode; an unmatched value leaves clr and the background
		// unchanged.
		bgMode = prefs.getString("nightmodetogglelist", "Normal Mode");	// getting night mode PRef value

		// For Normal state
		if(bgMode.equals("Normal Mode")) {
			// Normal Mode and No Background use the blue colour; Night Mode uses white over the
			// black drawable; resource 0 clears the background.
			clr = "#3c80c1";
			mainContainer.setBackgroundResource(R.drawable.chapterpagebg);
		}
		
		// For Night Mode
		else if(bgMode.equals("Night Mode")) {
			clr = "#ffffff";
			mainContainer.setBackgroundResource(R.drawable.blackbg);
		}
		
		// For No Background
		else if(bgMode.equals("No Background")) {
			clr = "#3c80c1";
			mainContainer.setBackgroundResource(0);
		}
	}
	
	//For Screen size
		public void setMainHeight(){
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics met = new DisplayMetrics();
			display.getMetrics(met);
			int height = met.heightPixels;

			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				getResources().getDimensionPixelSize(resourceId);
			}
			
			LinearLayout rl = (LinearLayout) findViewById(R.id.mainContainer);
			ViewGroup.LayoutParams params = rl.getLayoutParams();

			// mainContainer takes the full display height in pixels; for example, it becomes 1920
			// on a 1080x1920 screen.
			params.height = height;
			rl.setLayoutParams(params);
		}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn1:
			startActivity(mainIntent);
			break;
		case R.id.btn2:
			Intent i_gotobookmark = new Intent(this,JumpToBookmark.class);
			startActivity(i_gotobookmark);
			break;
		case R.id.btn3:
			Intent removeBookmark = new Intent(this, RemoveBookmark.class);
			startActivity(removeBookmark);
			break;
		case R.id.btn4:
			// These intents are matched by action string, and startActivity throws
			// ActivityNotFoundException if no activity declares the action.
			Intent searchIntent = new Intent("com.nornedor.bhagavadgitabangla.Search");
			startActivity(searchIntent);
			break;
		case R.id.btn5:
			Intent i_about = new Intent("com.nornedor.bhagavadgitabangla.ABOUTAPP");
			startActivity(i_about);
			break;
		case R.id.btn6:
			Intent prefsActivity = new Intent("com.nornedor.bhagavadgitabangla.PREFS");
			startActivity(prefsActivity);
			break;
		case R.id.btn7:
			Intent prefscolour = new Intent("com.nornedor.bhagavadgitabangla.PREFSCOLOUR");
			startActivity(prefscolour);
			break;
		case R.id.btn8:
			// Lets the user pick an app that receives the fixed subject and text as plain text.
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Bangla Free!!!");
			share.putExtra(android.content.Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Bangla Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitabangla");
			startActivity(Intent.createChooser(share, "Share via"));
			break;
		case R.id.btn9:
			// Try the market app first, then the store web page
			Intent rateapp = new Intent(Intent.ACTION_VIEW);
			rateapp.setData(Uri.parse("market://details?id=com.nornedor.bhagavadgitabangla"));
			// If the market scheme has no handler, the same Intent is retried with the web
			// address, and the toast appears only when both attempts fail.
			if (!launchIntentSafely(rateapp)) {
				rateapp.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitabangla"));
				if (!launchIntentSafely(rateapp)) {
					Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.btn10:
			// Closes only this activity.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landingpage);
		
		// Load banner ads
		 adView = new AdView(this);
		    adView.setAdSize(AdSize.BANNER);
		    adView.setAdUnitId( "ca-app-pub-0000000000000000/0000000000");
		   
		    LinearLayout layoutAd = (LinearLayout)findViewById(R.id.layoutAd);
		    
		    // Add Ad to view
		    layoutAd.addView(adView);
		    
		    //Request Ads
		    AdRequest adrequest = new AdRequest.Builder().build();
		    // Start loading the ad.
			adView.loadAd(adrequest );
    			
		// Has to be found before applyBackground, which sets its background.
		mainContainer = (LinearLayout) findViewById(R.id.mainContainer);	
		applyBackground();
		// Runs after setContentView, so findViewById can find the ten buttons.
		setupButtons();

		setMainHeight();
		
	}
	
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Reads the mode preference again, so a change made on a settings screen shows on return.
		applyBackground();
	}
}
