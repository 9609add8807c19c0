/*
 * Builds the start screen: eighteen chapter buttons, a banner ad, and share, settings and info
 * buttons. onCreate finds the views, loads the ad, then calls applyBackground before
 * setupChapterButtons. The buttons take their text colour from the textColor field that
 * applyBackground sets from the stored display mode. onResume runs both again, so a mode chosen on
 * another screen shows on return. Every button reports to onClick, which either fills one shared
 * intent with a chapter number and name to open the verse list, or starts sharing, the about
 * screen or the options menu.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.menu.MainMenuActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Serves as the click listener for every button it wires up, so a single onClick tells them apart
 * by view id.
 */
public class MainActivity extends MainMenuActivity implements View.OnClickListener {

	/* Variables used for the Chapter buttons */
	Typeface titleTypeface, banglaTypeface;
	TextView headingView;
	Button[] buttons;
	/**
	 * Sizes buttons, buttonIds and buttonColors; the loop in setupChapterButtons reads this many
	 * entries from each string array, so both arrays need at least 18 items.
	 */
	int chapterCount = 18;
	/**
	 * One intent and one bundle are reused for every chapter click; each click overwrites the same
	 * two keys before the activity is started.
	 */
	Intent chapterIntent;
	Bundle chapterBundle;
	int[] buttonIds, buttonColors;
	String[] chapterNumbers, chapterNames;
	Resources resources;
	/**
	 * Hex colour string set by applyBackground and parsed for each chapter button's text.
	 */
	String textColor;

	/* Variables used for different UI elements in the page */
	ImageButton shareButton, settingsButton, infoButton;
	SharedPreferences sharedPreferences;
	LinearLayout mainContainer;
	String nightMode;

	private AdView adView;

	/**
	 * Loads chapter titles and fonts and binds the buttons by index: index i shows
	 * chapterNumbers[i] and chapterNames[i] and opens chapter i+1 in onClick. It also runs on
	 * every resume, so fonts are reloaded and listeners set again each time.
	 */
	private void setupChapterButtons() {

		resources = getResources();
		chapterNames = resources.getStringArray(R.array.ChapterName);
		chapterNumbers = resources.getStringArray(R.array.ChapterNumber);
		titleTypeface = Typeface.createFromAsset(getAssets(),
				"blkchcry.ttf");
		banglaTypeface = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		headingView = (TextView) findViewById(R.id.tvHeadingtxt);
		headingView.setTypeface(banglaTypeface);
		buttons = new Button[chapterCount];

		chapterIntent = new Intent(this, VerseList.class);
		chapterBundle = new Bundle();
		chapterIntent.putExtra("clearCache", true);
		// With clear-top, if the verse list is already in the task, the activities above it are
		// closed instead of another copy being stacked.
		chapterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		buttonIds = new int[chapterCount];
		buttonColors = new int[chapterCount];
		buttonIds[0] = R.id.btn1;
		buttonIds[1] = R.id.btn2;
		buttonIds[2] = R.id.btn3;
		buttonIds[3] = R.id.btn4;
		buttonIds[4] = R.id.btn5;
		buttonIds[5] = R.id.btn6;
		buttonIds[6] = R.id.btn7;
		buttonIds[7] = R.id.btn8;
		buttonIds[8] = R.id.btn9;
		buttonIds[9] = R.id.btn10;
		buttonIds[10] = R.id.btn11;
		buttonIds[11] = R.id.btn12;
		buttonIds[12] = R.id.btn13;
		buttonIds[13] = R.id.btn14;
		buttonIds[14] = R.id.btn15;
		buttonIds[15] = R.id.btn16;
		buttonIds[16] = R.id.btn17;
		buttonIds[17] = R.id.btn18;

		for (int i = 0; i < chapterCount; i++) {
			buttons[i] = (Button) findViewById(buttonIds[i]);
			// Puts the number on the first line and the name below it, shrunk twice by the nested
			// small tags.
			buttons[i].setText(Html.fromHtml(chapterNumbers[i]
					+ "<br/><small><small>" + chapterNames[i]
					+ "</small></small>"));
			buttons[i].setTypeface(titleTypeface);
			buttons[i].setOnClickListener(this);
			// parseColor fails on a null string, so applyBackground must already have set
			// textColor.
			buttons[i].setTextColor(Color.parseColor(textColor));
		}
	}

	/**
	 * Reads the display mode preference, defaulting to "Normal Mode" when nothing is stored, and
	 * picks a matching text colour and background. "Night Mode" gives white text on a black
	 * background, and "No Background" keeps black text but clears the background with resource 0.
	 * Any other stored value leaves textColor and the background as they were. mainContainer must
	 * be assigned before this runs.
	 */
	private void applyBackground() {
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		nightMode = sharedPreferences.getString("nightmodetogglelist",
				"Normal Mode");
		if (nightMode.equals("Normal Mode")) {
			textColor = "#000000";
			mainContainer.setBackgroundResource(R.drawable.chapterpagebg);
		} else if (nightMode.equals("Night Mode")) {
			textColor = "#ffffff";
			mainContainer.setBackgroundResource(R.drawable.blackbg);
		} else if (nightMode.equals("No Background")) {
			textColor = "#000000";
			mainContainer.setBackgroundResource(0);
		}
	}

	/**
	 * Forces the main container to the full display height in pixels from the display metrics, so
	 * a screen reporting 1920 pixels high gets a 1920-pixel container, whatever the layout asked
	 * for.
	 */
	public void fitContainerHeight() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		int height = dm.heightPixels;

		int statusBarHeight = 0;

		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}
		LinearLayout v = (LinearLayout) findViewById(R.id.mainContainer);
		ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

		layoutParams.height = height;
		v.setLayoutParams(layoutParams);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Add the AdView to the view hierarchy.
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAd);
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad.
		adView.loadAd(adRequest);

		shareButton = (ImageButton) findViewById(R.id.btnshare);
		settingsButton = (ImageButton) findViewById(R.id.btnsettings);
		infoButton = (ImageButton) findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);

		mainContainer = (LinearLayout) findViewById(R.id.mainContainer);

		// Order matters: mainContainer must be set before applyBackground uses it, and
		// applyBackground must set textColor before setupChapterButtons parses it.
		applyBackground();
		setupChapterButtons();

		fitContainerHeight();

	}

	@Override
	public void onClick(View view) {
		Intent intent;
		// Each chapter case sends ChapterNumber as the 1-based chapter and ChapterName from the
		// 0-based array; for example, btn5 sends 5 and chapterNames[4]. Because putExtras merges
		// into the same intent, the last chapter's values are replaced, not added to, and
		// clearCache stays set.
		switch (view.getId()) {
		case R.id.btn1:
			chapterBundle.putInt("ChapterNumber", 1);
			chapterBundle.putString("ChapterName", chapterNames[0]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn2:
			chapterBundle.putInt("ChapterNumber", 2);
			chapterBundle.putString("ChapterName", chapterNames[1]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn3:
			chapterBundle.putInt("ChapterNumber", 3);
			chapterBundle.putString("ChapterName", chapterNames[2]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn4:
			chapterBundle.putInt("ChapterNumber", 4);
			chapterBundle.putString("ChapterName", chapterNames[3]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn5:
			chapterBundle.putInt("ChapterNumber", 5);
			chapterBundle.putString("ChapterName", chapterNames[4]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn6:
			chapterBundle.putInt("ChapterNumber", 6);
			chapterBundle.putString("ChapterName", chapterNames[5]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn7:
			chapterBundle.putInt("ChapterNumber", 7);
			chapterBundle.putString("ChapterName", chapterNames[6]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn8:
			chapterBundle.putInt("ChapterNumber", 8);
			chapterBundle.putString("ChapterName", chapterNames[7]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn9:
			chapterBundle.putInt("ChapterNumber", 9);
			chapterBundle.putString("ChapterName", chapterNames[8]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn10:
			chapterBundle.putInt("ChapterNumber", 10);
			chapterBundle.putString("ChapterName", chapterNames[9]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn11:
			chapterBundle.putInt("ChapterNumber", 11);
			chapterBundle.putString("ChapterName", chapterNames[10]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn12:
			chapterBundle.putInt("ChapterNumber", 12);
			chapterBundle.putString("ChapterName", chapterNames[11]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn13:
			chapterBundle.putInt("ChapterNumber", 13);
			chapterBundle.putString("ChapterName", chapterNames[12]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn14:
			chapterBundle.putInt("ChapterNumber", 14);
			chapterBundle.putString("ChapterName", chapterNames[13]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn15:
			chapterBundle.putInt("ChapterNumber", 15);
			chapterBundle.putString("ChapterName", chapterNames[14]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn16:
			chapterBundle.putInt("ChapterNumber", 16);
			chapterBundle.putString("ChapterName", chapterNames[15]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn17:
			chapterBundle.putInt("ChapterNumber", 17);
			chapterBundle.putString("ChapterName", chapterNames[16]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btn18:
			chapterBundle.putInt("ChapterNumber", 18);
			chapterBundle.putString("ChapterName", chapterNames[17]);
			chapterIntent.putExtras(chapterBundle);
			intent = chapterIntent;
			break;
		case R.id.btninfo:
			// The about screen is reached through an implicit action string, so it opens only if
			// an activity declares that action.
			intent = new Intent(
					"com.nornedor.bhagavadgitabangla.ABOUTAPP");
			break;
		case R.id.btnshare: {
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT,
					"Download Srimad Bhagavad Gita in Bangla Free!!!");
			String shareBody = "Srimad Bhagavad Gita in your phone with Bangla Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitabangla";
			intent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// The chooser makes the user pick a target each time; this case starts it itself and
			// returns, skipping the common startActivity at the end.
			intent = Intent.createChooser(intent, "Share via");
			startActivity(intent);
			return;
		}
		case R.id.btnsettings:
			// Settings opens the activity's options menu instead of starting an intent.
			openOptionsMenu();
			return;

		default:
			// Clicks from any other view do nothing.
			return;
		}
		startActivity(intent);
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
		// The ad is paused before the activity pauses and resumed after it resumes, so it runs
		// only while the screen is in front.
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
		// Applying again here picks up a mode changed on a preference screen when the user comes
		// back; because onResume also follows onCreate, both methods run twice at launch.
		applyBackground();
		setupChapterButtons();
	}

}
