/*
 * Activity that shows the verses of one chapter as a column of predefined buttons and opens the
 * tapped verse in ReadShloka. onCreate sets up a banner ad, loads two asset fonts, wires the
 * settings, share and info image buttons, then runs applyBackground, loadChapter and
 * fitContainerToScreen in that order. onResume repeats applyBackground and loadChapter, so a
 * changed display-mode preference is applied when the user returns. The chapter number and name
 * arrive as intent extras and pick one of eighteen string-array resources whose entries label the
 * buttons. One onClick handler serves both the toolbar buttons and the verse buttons, passing
 * chapter and verse data on in a bundle.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class VerseList extends MainMenuActivity implements View.OnClickListener{
	ImageButton settingsButton;
	ImageButton shareButton;
	ImageButton infoButton;
	/**
	 * Holds the found verse buttons by position; slot i is the button with id shlokaButtonIds[i],
	 * filled on each loadChapter call.
	 */
	Button[] shlokaButtons;
	TextView headingView;
	TextView chapterLabel;
	/**
	 * Layout ids btnSh1 to btnSh80 in order, so index i maps to verse i+1.
	 */
	int [] shlokaButtonIds;
	int chapterNumber;
	String chapterName;
	String[] shlokaNames;
	int shlokaCount;
    Typeface shlokaTypeface;
    Typeface headingTypeface;	
    SharedPreferences prefs;
	/**
	 * One of "Normal Mode", "Night Mode" or "No Background" as read from the default shared
	 * preferences; other values are not matched by applyBackground.
	 */
	String nightMode;
	/**
	 * Hex color string given to Color.parseColor in loadChapter, so it has to be set by
	 * applyBackground before loadChapter runs.
	 */
	String textColor;
    LinearLayout mainContainer;
	private AdView adView;
    int[] chapterArrayIds;
    Bundle extras;
	/**
	 * Must equal the number of ids in shlokaButtonIds (80); it sizes shlokaButtons and bounds the
	 * hiding loop, so a chapter with more names than this would index past both arrays.
	 */
	int maxShlokas=80;

	/**
	 * Reads the display-mode preference, sets the container background and chooses the verse text
	 * color; "Normal Mode" is the default when the key has never been saved.
	 */
	private void applyBackground() {
	    // Re-read on every call, so a value changed elsewhere while this activity was paused is
	    // seen on the next onResume.
	    prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	    nightMode = prefs.getString("nightmodetogglelist", "Normal Mode");
	        // A stored value outside the three checked strings changes neither the background nor
	        // textColor, which then keeps its earlier value, or null on the first call.
	        if (nightMode.equals("Normal Mode")){
	        	textColor="#000000";
	        	mainContainer.setBackgroundResource(R.drawable.chapterpagebg);
	        }
	        else if(nightMode.equals("Night Mode")){
	        	// White text goes with the dark background; both other modes use black text.
	        	textColor="#ffffff";
	        	mainContainer.setBackgroundResource(R.drawable.blackbg);
	        	
	        }
	        
	        else if(nightMode.equals("No Background")){
	        	textColor="#000000";
	        	// Resource id 0 removes the background drawable entirely.
	        	mainContainer.setBackgroundResource(0);
	        	
	        }

	}
	
	/**
	 * Reads the chapter extras, labels the heading views and fills one button per verse name while
	 * hiding the rest; it runs from both onCreate and onResume, so every step has to be safe to
	 * repeat.
	 */
	private void loadChapter() {
		extras = getIntent().getExtras();
        // getExtras() returns null when the starting intent carried no extras, and the next call
        // would then throw.
        chapterNumber = extras.getInt("ChapterNumber");
        chapterName =extras.getString("ChapterName");
	    
		chapterArrayIds = new int[] {R.array.Chapter1homelist, R.array.Chapter2homelist, R.array.Chapter3homelist, R.array.Chapter4homelist,
				R.array.Chapter5homelist, R.array.Chapter6homelist, R.array.Chapter7homelist, R.array.Chapter8homelist, 
				 R.array.Chapter9homelist, R.array.Chapter10homelist, R.array.Chapter11homelist, R.array.Chapter12homelist, 
				 R.array.Chapter13homelist, R.array.Chapter14homelist, R.array.Chapter15homelist, R.array.Chapter16homelist, 
				 R.array.Chapter17homelist, R.array.Chapter18homelist };
		// Chapter numbers are 1-based: ChapterNumber 2 reads chapterArrayIds[1], the
		// Chapter2homelist array, and any value outside 1 to 18, including the 0 that getInt
		// returns for a missing key, throws ArrayIndexOutOfBoundsException.
		shlokaNames = this.getResources().getStringArray(chapterArrayIds[chapterNumber-1]);
        // This count decides how many buttons are shown and is also sent to ReadShloka as
        // TotalShlokas.
        shlokaCount=shlokaNames.length;	
        
        headingView = (TextView) findViewById(R.id.tvHeadingtxt);
        headingView.setText(chapterName);	
        headingView.setTypeface(headingTypeface);
		chapterLabel = (TextView) findViewById(R.id.tv1);
        // The fixed Bengali prefix is followed by the plain decimal chapter number.
        chapterLabel.setText("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc\u0983 " + chapterNumber);
        chapterLabel.setTypeface(headingTypeface);
        
        // A new array on each call; the slots are refilled by the two loops below.
        shlokaButtons=new Button[maxShlokas];
    	shlokaButtonIds= new int [] { R.id.btnSh1,R.id.btnSh2,R.id.btnSh3,R.id.btnSh4,R.id.btnSh5,R.id.btnSh6,R.id.btnSh7,R.id.btnSh8,R.id.btnSh9,
    			R.id.btnSh10,R.id.btnSh11,R.id.btnSh12,R.id.btnSh13,R.id.btnSh14,R.id.btnSh15,R.id.btnSh16,R.id.btnSh17,R.id.btnSh18,
    			R.id.btnSh19,R.id.btnSh20,R.id.btnSh21,R.id.btnSh22,R.id.btnSh23,R.id.btnSh24,R.id.btnSh25,R.id.btnSh26, R.id.btnSh27,
    			R.id.btnSh28,R.id.btnSh29,R.id.btnSh30,R.id.btnSh31,R.id.btnSh32,R.id.btnSh33,R.id.btnSh34,R.id.btnSh35,R.id.btnSh36,R.id.btnSh37,
    			R.id.btnSh38,R.id.btnSh39,R.id.btnSh40,R.id.btnSh41,R.id.btnSh42,R.id.btnSh43,R.id.btnSh44,R.id.btnSh45,R.id.btnSh46,
    			R.id.btnSh47,R.id.btnSh48,R.id.btnSh49,R.id.btnSh50,R.id.btnSh51,R.id.btnSh52,R.id.btnSh53,R.id.btnSh54,R.id.btnSh55,
    			R.id.btnSh56,R.id.btnSh57,R.id.btnSh58,R.id.btnSh59,R.id.btnSh60,R.id.btnSh61,R.id.btnSh62,R.id.btnSh63,R.id.btnSh64,
    			R.id.btnSh65,R.id.btnSh66,R.id.btnSh67,R.id.btnSh68,R.id.btnSh69,R.id.btnSh70,R.id.btnSh71,R.id.btnSh72,R.id.btnSh73,
    			R.id.btnSh74,R.id.btnSh75,R.id.btnSh76,R.id.btnSh77,R.id.btnSh78,R.id.btnSh79,R.id.btnSh80};
	    

        // Example: a chapter array with 47 names shows and labels buttons 1 to 47 with names[0] to
        // names[46], and the next loop hides buttons 48 to 80.
        for (int i = 0; i < shlokaCount; i++) {
        	//Fill Buttons with Shloka Names
    		
        	shlokaButtons[i]=(Button) findViewById(shlokaButtonIds[i]);
        	shlokaButtons[i].setVisibility(View.VISIBLE);
        	shlokaButtons[i].setText(shlokaNames[i]);
        	// Only visible verse buttons get this listener, so every verse case reached in onClick
        	// has an index below shlokaCount.
        	shlokaButtons[i].setOnClickListener(this);
        	shlokaButtons[i].setTypeface(shlokaTypeface);
        	// Color is parsed on every pass, so a mode switch picked up in onResume recolors the
        	// labels.
        	shlokaButtons[i].setTextColor(Color.parseColor(textColor));
        	
		}
        
        // GONE rather than INVISIBLE, so unused buttons take no space in the list.
        for (int i = shlokaCount; i < maxShlokas; i++) {					//Hide remaining shloka buttons
        	shlokaButtons[i]=(Button) findViewById(shlokaButtonIds[i]);
        	shlokaButtons[i].setVisibility(View.GONE);
		}
	}
	
//Automatically Resize shloka containers to device resolution
	public void fitContainerToScreen() {

		// Fills the metrics of the default display; heightPixels is the full display height in
		// pixels.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int h;
		    int statusBarHeight = 0;
		    h = displaymetrics.heightPixels;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
		    statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}
		
			// Same view as the mainContainer field, looked up again by its id.
			LinearLayout myLayout=(LinearLayout) findViewById(R.id.mainContainer);
			ViewGroup.LayoutParams params = myLayout.getLayoutParams();
	        // Example: a display reporting 1920 pixels of height makes the container exactly 1920
	        // pixels tall; the new params take effect only through setLayoutParams.
	        params.height=h;
	       myLayout.setLayoutParams(params);


	}


	/**
	 * Handles the three toolbar buttons and all eighty verse buttons; toolbar cases start their
	 * own intent and return, so the chapter bundle built first is only used for verses.
	 */
	@Override

	public void onClick(View v) {
		Intent intent;
		// Default target for verse taps; toolbar cases either replace this intent or leave it
		// unused.
		intent = new Intent(VerseList.this,ReadShloka.class);
		Bundle bundle= new Bundle();
		String shlokaName = null;
		bundle.putInt("ChapterNumber", chapterNumber);
		bundle.putString("ChapterName", chapterName);
		// These three extras are common to every verse; ShlokaNumber and ShlokaName are added by
		// the switch.
		bundle.putInt("TotalShlokas", shlokaCount);
			switch(v.getId())
			{
			case R.id.btninfo:
						// Implicit intent resolved by action string, so it relies on an activity
						// declaring this action.
						intent = new Intent("com.nornedor.bhagavadgitabangla.ABOUTAPP");
						startActivity(intent);	
						return;
			case R.id.btnsettings:
				// Shows this activity's options menu instead of starting a new screen.
				openOptionsMenu();
				return;
			case R.id.btnshare:
		

				// A plain-text send intent wrapped in a chooser, so the user picks the target app
				// each time.
				Intent sendIntent = new Intent(Intent.ACTION_SEND); 
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Marathi Free!!!");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Marathi Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.example.gitareader");

				startActivity(Intent.createChooser(sendIntent, "Share via"));
				
				return;
			
			
			// Each verse case stores the 1-based number and the name at the matching 0-based
			// index: btnSh1 sends 1 and shlokaNames[0], btnSh80 sends 80 and shlokaNames[79].
			case R.id.btnSh1:
				bundle.putInt("ShlokaNumber", 1);
				shlokaName=shlokaNames[0];
				break;
			case R.id.btnSh2:
				bundle.putInt("ShlokaNumber", 2);
				shlokaName=shlokaNames[1];
			break;
			case R.id.btnSh3:
				bundle.putInt("ShlokaNumber", 3);
				shlokaName=shlokaNames[2];
			break;
			case R.id.btnSh4:
				bundle.putInt("ShlokaNumber", 4);
				shlokaName=shlokaNames[3];
			break;
			case R.id.btnSh5:
				bundle.putInt("ShlokaNumber", 5);
				shlokaName=shlokaNames[4];
			break;
			case R.id.btnSh6:
				bundle.putInt("ShlokaNumber", 6);
				shlokaName=shlokaNames[5];
			break;
			case R.id.btnSh7:
				bundle.putInt("ShlokaNumber", 7);
				shlokaName=shlokaNames[6];
			break;
			case R.id.btnSh8:
				bundle.putInt("ShlokaNumber", 8);
				shlokaName=shlokaNames[7];
			break;
			case R.id.btnSh9:
				bundle.putInt("ShlokaNumber", 9);
				shlokaName=shlokaNames[8];
			break;
			case R.id.btnSh10:
				bundle.putInt("ShlokaNumber", 10);
				shlokaName=shlokaNames[9];
			break;
			case R.id.btnSh11:
				bundle.putInt("ShlokaNumber", 11);
				shlokaName=shlokaNames[10];
			break;
			case R.id.btnSh12:
				bundle.putInt("ShlokaNumber", 12);
				shlokaName=shlokaNames[11];
			break;
			case R.id.btnSh13:
				bundle.putInt("ShlokaNumber", 13);
				shlokaName=shlokaNames[12];
			break;
			case R.id.btnSh14:
				bundle.putInt("ShlokaNumber", 14);
				shlokaName=shlokaNames[13];
			break;
			case R.id.btnSh15:
				bundle.putInt("ShlokaNumber", 15);
				shlokaName=shlokaNames[14];
			break;
			case R.id.btnSh16:
				bundle.putInt("ShlokaNumber", 16);
				shlokaName=shlokaNames[15];
			break;
			case R.id.btnSh17:
				bundle.putInt("ShlokaNumber", 17);
				shlokaName=shlokaNames[16];
			break;
			case R.id.btnSh18:
				bundle.putInt("ShlokaNumber", 18);
				shlokaName=shlokaNames[17];
			break;
			case R.id.btnSh19:
				bundle.putInt("ShlokaNumber", 19);
				shlokaName=shlokaNames[18];
			break;
			case R.id.btnSh20:
				bundle.putInt("ShlokaNumber", 20);
				shlokaName=shlokaNames[19];
			break;
			case R.id.btnSh21:
				bundle.putInt("ShlokaNumber", 21);
				shlokaName=shlokaNames[20];
			break;
			case R.id.btnSh22:
				bundle.putInt("ShlokaNumber", 22);
				shlokaName=shlokaNames[21];
			break;
			case R.id.btnSh23:
				bundle.putInt("ShlokaNumber", 23);
				shlokaName=shlokaNames[22];
			break;
			case R.id.btnSh24:
				bundle.putInt("ShlokaNumber", 24);
				shlokaName=shlokaNames[23];
			break;
			case R.id.btnSh25:
				bundle.putInt("ShlokaNumber", 25);
				shlokaName=shlokaNames[24];
			break;
			case R.id.btnSh26:
				bundle.putInt("ShlokaNumber", 26);
				shlokaName=shlokaNames[25];
			break;
			case R.id.btnSh27:
				bundle.putInt("ShlokaNumber", 27);
				shlokaName=shlokaNames[26];
			break;
			case R.id.btnSh28:
				bundle.putInt("ShlokaNumber", 28);
				shlokaName=shlokaNames[27];
			break;
			case R.id.btnSh29:
				bundle.putInt("ShlokaNumber", 29);
				shlokaName=shlokaNames[28];
			break;
			case R.id.btnSh30:
				bundle.putInt("ShlokaNumber", 30);
				shlokaName=shlokaNames[29];
			break;
			case R.id.btnSh31:
				bundle.putInt("ShlokaNumber", 31);
				shlokaName=shlokaNames[30];
			break;
			case R.id.btnSh32:
				bundle.putInt("ShlokaNumber", 32);
				shlokaName=shlokaNames[31];
			break;
			case R.id.btnSh33:
				bundle.putInt("ShlokaNumber", 33);
				shlokaName=shlokaNames[32];
			break;
			case R.id.btnSh34:
				bundle.putInt("ShlokaNumber", 34);
				shlokaName=shlokaNames[33];
			break;
			case R.id.btnSh35:
				bundle.putInt("ShlokaNumber", 35);
				shlokaName=shlokaNames[34];
			break;
			case R.id.btnSh36:
				bundle.putInt("ShlokaNumber", 36);
				shlokaName=shlokaNames[35];
			break;
			case R.id.btnSh37:
				bundle.putInt("ShlokaNumber", 37);
				shlokaName=shlokaNames[36];
			break;
			case R.id.btnSh38:
				bundle.putInt("ShlokaNumber", 38);
				shlokaName=shlokaNames[37];
			break;
			case R.id.btnSh39:
				bundle.putInt("ShlokaNumber", 39);
				shlokaName=shlokaNames[38];
			break;
			case R.id.btnSh40:
				bundle.putInt("ShlokaNumber", 40);
				shlokaName=shlokaNames[39];
			break;
			case R.id.btnSh41:
				bundle.putInt("ShlokaNumber", 41);
				shlokaName=shlokaNames[40];
			break;
			case R.id.btnSh42:
				bundle.putInt("ShlokaNumber", 42);
				shlokaName=shlokaNames[41];
			break;
			case R.id.btnSh43:
				bundle.putInt("ShlokaNumber", 43);
				shlokaName=shlokaNames[42];
			break;
			case R.id.btnSh44:
				bundle.putInt("ShlokaNumber", 44);
				shlokaName=shlokaNames[43];
			break;
			case R.id.btnSh45:
				bundle.putInt("ShlokaNumber", 45);
				shlokaName=shlokaNames[44];
			break;
			case R.id.btnSh46:
				bundle.putInt("ShlokaNumber", 46);
				shlokaName=shlokaNames[45];
			break;
			case R.id.btnSh47:
				bundle.putInt("ShlokaNumber", 47);
				shlokaName=shlokaNames[46];
			break;
			case R.id.btnSh48:
				bundle.putInt("ShlokaNumber", 48);
				shlokaName=shlokaNames[47];
			break;
			case R.id.btnSh49:
				bundle.putInt("ShlokaNumber", 49);
				shlokaName=shlokaNames[48];
			break;
			case R.id.btnSh50:
				bundle.putInt("ShlokaNumber", 50);
				shlokaName=shlokaNames[49];
			break;
			case R.id.btnSh51:
				bundle.putInt("ShlokaNumber", 51);
				shlokaName=shlokaNames[50];
			break;
			case R.id.btnSh52:
				bundle.putInt("ShlokaNumber", 52);
				shlokaName=shlokaNames[51];
			break;
			case R.id.btnSh53:
				bundle.putInt("ShlokaNumber", 53);
				shlokaName=shlokaNames[52];
			break;
			case R.id.btnSh54:
				bundle.putInt("ShlokaNumber", 54);
				shlokaName=shlokaNames[53];
			break;
			case R.id.btnSh55:
				bundle.putInt("ShlokaNumber", 55);
				shlokaName=shlokaNames[54];
			break;
			case R.id.btnSh56:
				bundle.putInt("ShlokaNumber", 56);
				shlokaName=shlokaNames[55];
			break;
			case R.id.btnSh57:
				bundle.putInt("ShlokaNumber", 57);
				shlokaName=shlokaNames[56];
			break;
			case R.id.btnSh58:
				bundle.putInt("ShlokaNumber", 58);
				shlokaName=shlokaNames[57];
			break;
			case R.id.btnSh59:
				bundle.putInt("ShlokaNumber", 59);
				shlokaName=shlokaNames[58];
			break;
			case R.id.btnSh60:
				bundle.putInt("ShlokaNumber", 60);
				shlokaName=shlokaNames[59];
			break;				
			case R.id.btnSh61:
				bundle.putInt("ShlokaNumber", 61);
				shlokaName=shlokaNames[60];
			break;
			case R.id.btnSh62:
				bundle.putInt("ShlokaNumber", 62);
				shlokaName=shlokaNames[61];
			break;
			case R.id.btnSh63:
				bundle.putInt("ShlokaNumber", 63);
				shlokaName=shlokaNames[62];
			break;
			case R.id.btnSh64:
				bundle.putInt("ShlokaNumber", 64);
				shlokaName=shlokaNames[63];
			break;
			case R.id.btnSh65:
				bundle.putInt("ShlokaNumber", 65);
				shlokaName=shlokaNames[64];
			break;
			case R.id.btnSh66:
				bundle.putInt("ShlokaNumber", 66);
				shlokaName=shlokaNames[65];
			break;
			case R.id.btnSh67:
				bundle.putInt("ShlokaNumber", 67);
				shlokaName=shlokaNames[66];
			break;
			case R.id.btnSh68:
				bundle.putInt("ShlokaNumber", 68);
				shlokaName=shlokaNames[67];
			break;
			case R.id.btnSh69:
				bundle.putInt("ShlokaNumber", 69);
				shlokaName=shlokaNames[68];
			break;
			case R.id.btnSh70:
				bundle.putInt("ShlokaNumber", 70);
				shlokaName=shlokaNames[69];
			break;
			case R.id.btnSh71:
				bundle.putInt("ShlokaNumber", 71);
				shlokaName=shlokaNames[70];
			break;
			case R.id.btnSh72:
				bundle.putInt("ShlokaNumber", 72);
				shlokaName=shlokaNames[71];
			break;
			case R.id.btnSh73:
				bundle.putInt("ShlokaNumber", 73);
				shlokaName=shlokaNames[72];
			break;
			case R.id.btnSh74:
				bundle.putInt("ShlokaNumber", 74);
				shlokaName=shlokaNames[73];
			break;
			case R.id.btnSh75:
				bundle.putInt("ShlokaNumber", 75);
				shlokaName=shlokaNames[74];
			break;
			case R.id.btnSh76:
				bundle.putInt("ShlokaNumber", 76);
				shlokaName=shlokaNames[75];
			break;
			case R.id.btnSh77:
				bundle.putInt("ShlokaNumber", 77);
				shlokaName=shlokaNames[76];
			break;
			case R.id.btnSh78:
				bundle.putInt("ShlokaNumber", 78);
				shlokaName=shlokaNames[77];
			break;
			case R.id.btnSh79:
				bundle.putInt("ShlokaNumber", 79);
				shlokaName=shlokaNames[78];
			break;
			case R.id.btnSh80:	 
				bundle.putInt("ShlokaNumber", 80);
				shlokaName=shlokaNames[79];
			break;
			// Any other clicked view starts nothing.
			default:
				return;
			
			}
		

		// Reached only from a verse case, so shlokaName is set from the current chapter's array.
		bundle.putString("ShlokaName", shlokaName);
		intent.putExtras(bundle);
		startActivity(intent);		
	}

	/**
	 * Order matters here: the layout must be set before any findViewById, mainContainer must be
	 * found before applyBackground, and the typefaces and textColor must exist before loadChapter
	 * applies them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shlokalist);
        // The banner is created in code and added into the layoutAd container, not declared in the
        // layout.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        LinearLayout layout = (LinearLayout)findViewById(R.id.layoutAd);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
        	.build();
        adView.loadAd(adRequest);
        // Both fonts are read from the app's assets; loadChapter uses the first for verse buttons
        // and the second for the two heading views.
        shlokaTypeface = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
        headingTypeface = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
    	settingsButton=(ImageButton)findViewById(R.id.btnsettings);
    	shareButton=(ImageButton)findViewById(R.id.btnshare);
    	infoButton=(ImageButton)findViewById(R.id.btninfo);
        shareButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        mainContainer=(LinearLayout)findViewById(R.id.mainContainer);
        applyBackground();
	    loadChapter();
	    // Runs once only; onResume does not resize the container again.
	    fitContainerToScreen();
	    
    }
    @Override
    public void onDestroy() {
      // The null checks cover a lifecycle call reaching these methods before onCreate has created
      // the banner.
      if (adView != null) {
        // Releases the banner before the activity itself is torn down.
        adView.destroy();
      }
      super.onDestroy();
    }
    @Override
    public void onPause() {
      if (adView != null) {
        // Stops ad activity while the screen is not in the foreground; onResume resumes it.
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
		// On first start this repeats the work onCreate just did, because onResume always follows
		// onCreate; on later returns it reapplies the current mode and rebuilds the verse buttons.
		applyBackground();
	    loadChapter();
	}
	

}
