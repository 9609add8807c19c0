/*
 * Shows one shloka of a chosen chapter at a time. onCreate reads the chapter and shloka numbers
 * from the launching intent, loads that chapter's four parallel string arrays (titles, Sanskrit,
 * translations, purports) from resources, and displayShloka fills the text views from index
 * shlokaNumber - 1. Prev and next taps move shlokaNumber, redraw, and try to show an interstitial
 * ad on every fifth tap. Bookmark stores the current shloka in a SQLite table and through
 * AnalyticsFile, and share builds a text for ShareShlokaVia. Font size, color and theme come from
 * default shared preferences and are applied again on every resume.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.menu.MainMenuActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ReadShloka extends MainMenuActivity implements View.OnClickListener {

    // admob ad
    private AdView adView;
    /**
     * headerLayout is hidden in fullscreen, and readingLayout's weight is switched at the same
     * time.
     */
    LinearLayout headerLayout, readingLayout;

    AdRequest adRequest;

    private InterstitialAd interstitialAd;
    /**
     * adCounter counts prev and next taps since the last attempt to show an ad, and is reset to 0
     * when it reaches adFrequency.
     */
    int adCounter = 0, adFrequency = 5;

    ScrollView scrollView;
    ImageButton prevButton,nextButton,settingsButton, bookmarkButton, fullscreenButton,  shareButton;

    TextView headingText,titleText,sanskritText,translationText,purportText,translationHeading,purportHeading, shlokaHeading;

    String shlokaName;

    String  chapterName, shlokaTexts[], sanskritTexts[], purportTexts[], translationTexts[], shlokaLabel;
    /**
     * shlokaNumber is 1-based, so every array lookup subtracts one. chapterCount sizes
     * chapterArrayIds.
     */
    int chapterNumber, shlokaNumber, totalShlokas, chapterArrayId, chapterCount = 18, chapterArrayIds[];
    Bundle extras;
    Typeface  bodyFont,titleFont;

    /**
     * shlokaCount is the length of the loaded chapter's title array and is the upper bound for
     * next. totalShlokas from the extras plays no part in navigation.
     */
    int shlokaCount;

    // shared Preferences
    float fontSize;
    String fontColor, nightModeSetting;
    SharedPreferences preferences;

    // database to keep track of Bookmarks
    SQLiteDatabase bookmarksDb;
    /**
     * Keys under which the most recently saved bookmark is written with AnalyticsFile.saveText.
     */
    String chapterNumberKey = "chapternumber";
    String chapterTitleKey = "chaptertitle";
    String shlokaNumberKey = "shlokanum";
    String shlokaNameKey = "shlokaname";
    /**
     * 0 means normal layout and 1 means fullscreen. toggleFullscreen flips it, and displayShloka
     * reads it to choose the heading text.
     */
    int fullscreenState = 0;
    String shareText;

    LinearLayout mainContainer;

    /**
     * Loading is asynchronous. The callback stores the ad when it is ready or clears the field on
     * failure, so showInterstitialAd only has to test for null. It reads the adRequest field, so
     * that field must be built before the first call.
     */
    private void loadInterstitialAd() {
        // Load an ad.

        InterstitialAd.load(this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Runs in onCreate, and onDestroy closes this handle. The bookmark queries in onClick need
     * both this handle and the bookmarks table to exist.
     */
    private void openBookmarksDatabase() {
        // AnalyticsFile makes the bookmarks table at the program's start.
        this.bookmarksDb = this.openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);

    }

    /**
     * The height is 0 with a weight, so readingLayout takes a share of the parent's weight: 80 in
     * fullscreen and 62 otherwise. In fullscreen the heading gets chapter and label appended; for
     * example, chapter 2 with shlokaLabel "47" shows the prefix followed by "2.47".
     */
    private void toggleFullscreen() {
        if(fullscreenState == 0) {
            headerLayout.setVisibility(View.GONE);
            readingLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 80));
            fullscreenButton.setImageResource(R.drawable.exitfullscreen);
            // hide header and show the shloka heading
            shlokaHeading.setText("\u09b6\u09cd\u09b2\u09cb\u0995 "  + chapterNumber + "." + shlokaLabel);
            fullscreenState = 1;
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            readingLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 62));
            fullscreenButton.setImageResource(R.drawable.icon_fullscreen);
            // show header and reset the shloka heading
            shlokaHeading.setText("\u09b6\u09cd\u09b2\u09cb\u0995");
            fullscreenState = 0;
        }
    }

    /**
     * Preferences are read again on every call. Only the three listed setting values change
     * anything; any other value leaves the colors and background as they were. Normal and No
     * Background differ only in the background. Night mode ignores the font color preference.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private void applyTheme() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        fontColor = preferences.getString("shlokafontcolorlist", "#000000");
        nightModeSetting = preferences.getString("nightmodetogglelist", "Normal Mode");

        if (nightModeSetting.equals("Normal Mode")) {
            titleText.setTextColor(Color.rgb(255, 255, 255));
            headingText.setTextColor(Color.rgb(255, 255, 255));
            shlokaHeading.setTextColor(Color.rgb(19, 69, 117));
            translationHeading.setTextColor(Color.rgb(19, 69, 117));
            sanskritText.setTextColor(Color.parseColor(fontColor));
            translationText.setTextColor(Color.parseColor(fontColor));
            mainContainer.setBackgroundResource(R.drawable.shlokabg);
        } else if (nightModeSetting.equals("Night Mode")) {
            titleText.setTextColor(Color.rgb(0, 0, 0));
            headingText.setTextColor(Color.rgb(0, 0, 0));
            shlokaHeading.setTextColor(Color.rgb(255, 255, 255));
            translationHeading.setTextColor(Color.rgb(255, 255, 255));
            sanskritText.setTextColor(Color.rgb(202, 202, 202));
            translationText.setTextColor(Color.rgb(202, 202, 202));
            mainContainer.setBackgroundResource(R.drawable.blackbg);
        } else if (nightModeSetting.equals("No Background")) {
            titleText.setTextColor(Color.rgb(255, 255, 255));
            headingText.setTextColor(Color.rgb(255, 255, 255));
            shlokaHeading.setTextColor(Color.rgb(19, 69, 117));
            translationHeading.setTextColor(Color.rgb(19, 69, 117));
            sanskritText.setTextColor(Color.parseColor(fontColor));
            translationText.setTextColor(Color.parseColor(fontColor));
            // A resource id of 0 removes the background.
            mainContainer.setBackgroundResource(0);
        }
    }

    /**
     * Needs the arrays loaded and the views found, so onCreate calls it only after both. Every
     * lookup uses shlokaNumber - 1, so shlokaNumber must lie between 1 and shlokaCount, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private void displayShloka() {

        // fit title text
        titleText.setText(shlokaTexts[shlokaNumber - 1]);
        titleText.setTypeface(titleFont);

        // shlokaName is taken from the title just shown, which replaces the value from the intent.
        // The bookmark and share code use this value. shlokaLabel is whatever remains after the
        // fixed prefix and its trailing space are removed; if the prefix is absent, the label is
        // the whole title.
        shlokaName = titleText.getText().toString();

        // Adjust Heading for Shloka
        headingText.setText("\u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc\u0983 " + chapterNumber + ": " +chapterName);
        headingText.setTypeface(bodyFont);

        // for shloka Heading removing title from shloka
        shlokaLabel = shlokaName.replaceAll("\u09b6\u09cd\u09b2\u09cb\u0995 ", "");
        shlokaHeading.setTypeface(titleFont);

        // Sanskrit Text
        sanskritText.setText(sanskritTexts[shlokaNumber - 1]);
        sanskritText.setTypeface(bodyFont);

        //Translation Text
        translationText.setText(translationTexts[shlokaNumber - 1]);
        translationText.setTypeface(bodyFont);
        translationHeading.setTypeface(titleFont);

        //Purport Text
        purportHeading.setTypeface(titleFont);
        // The string NOPURPORT is a marker, not text. It hides both the purport heading and its
        // body, and the share text checks purportText's visibility to leave that section out.
        if (purportTexts[shlokaNumber - 1].equals("NOPURPORT")) {
            purportHeading.setVisibility(View.GONE);
            purportText.setVisibility(View.GONE);
        } else {
            purportHeading.setVisibility(View.VISIBLE);
            purportText.setVisibility(View.VISIBLE);
            purportText.setText(purportTexts[shlokaNumber - 1]);
            purportText.setTypeface(bodyFont);
        }


        // Update shloka Heading
        if(fullscreenState == 1) {
            // The heading follows fullscreenState, so moving between shlokas in fullscreen keeps
            // the chapter.label heading up to date.
            shlokaHeading.setText("\u09b6\u09cd\u09b2\u09cb\u0995 "  + chapterNumber + "." + shlokaLabel);
        } else {
            shlokaHeading.setText("\u09b6\u09cd\u09b2\u09cb\u0995");
        }

        // scroll to top of screen
        scrollView.scrollTo(0, 0);
    }

    /**
     * With shlokaNumber at 1 or below, prev is hidden and next shown.
     */
    private void updateNavigationButtons() {
        // displays or hide back button and next button depending on the shloka number
        if (shlokaNumber <= 1) {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        } else if (shlokaNumber == shlokaCount) {
            nextButton.setVisibility(View.INVISIBLE);
            prevButton.setVisibility(View.VISIBLE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The size preference is a string parsed as a float and applied in the setTextSize default
     * unit (sp), with 23 as the default; a non-numeric value throws NumberFormatException. The
     * colors set here are overwritten by applyTheme in night mode, because applyTheme runs
     * afterwards in both onCreate and onResume.
     */
    private void applyFontSettings() {
        // sharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        fontSize = Float.parseFloat(preferences.getString("shlokafontsizelist", "23"));
        sanskritText.setTextSize(fontSize);
        translationText.setTextSize(fontSize);
        fontColor = preferences.getString("shlokafontcolorlist", "#000000");
        sanskritText.setTextColor(Color.parseColor(fontColor));
        translationText.setTextColor(Color.parseColor(fontColor));
    }

    /**
     * Shows the ad only once its load callback has stored it; otherwise it logs and moves on.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Makes the main container exactly as tall as the display's heightPixels by editing its
     * existing layout params in place.
     */
    public void fitLayoutToScreen() {
        // initialize display metrics to get the different measures of the Screen
        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // initialize the variables to hold the Height
        int height = displayMetrics.heightPixels;

        // get identifier for the status bar, if it is available.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resId > 0) {
            int statusBarHeight = getResources().getDimensionPixelSize(resId);
        }

        LinearLayout mainContainerLayout = (LinearLayout) findViewById(R.id.mainContainer);
        ViewGroup.LayoutParams mainContainerParams = mainContainerLayout.getLayoutParams();

        mainContainerParams.height = height;

        mainContainerLayout.setLayoutParams(mainContainerParams);
    }


    /**
     * Every button registered in onCreate comes here and is told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // Back button
            case R.id.btnprev:

                // decrease shloka number by one
                shlokaNumber = shlokaNumber - 1;

                // negative value
                if (shlokaNumber > 0) {
                    // Redraws only while the number is still 1 or more; for example, going from 2
                    // to 1 shows the first shloka.
                    displayShloka();

                } else {
                    shlokaNumber = 0;
                }

                // update number of the screen seen

                adCounter++;

                // With adFrequency 5, the counter runs from 1 to 5, an ad is attempted on the
                // fifth tap and the counter starts over, so attempts come on taps 5, 10, 15 and so
                // on. Taps on either button count towards it.
                if (adCounter >= adFrequency) {
                    showInterstitialAd();
                    adCounter = 0;
                }

                // Update navigation button
                updateNavigationButtons();

                break;

            // next button
            case R.id.btnnext:

                // increase shloka number by one
                shlokaNumber = shlokaNumber + 1;
                // when greater than
                if (shlokaNumber <= shlokaCount) {

                    // Redraws only up to shlokaCount; one step past it is clamped back, so the
                    // last shloka stays on screen.
                    displayShloka();

                } else {
                    shlokaNumber = shlokaCount;
                }

                //Update number of times seen

                adCounter++;

                if (adCounter >= adFrequency) {

                    showInterstitialAd();

                    adCounter = 0;
                }

                // Update navigation button
                updateNavigationButtons();

                break;

            case R.id.btnsettings:

                openOptionsMenu();

                break;

            case R.id.btnbookmark:

                // The same chapter and shloka numbers may be saved only once, so the matching rows
                // are counted first, and the cursor is closed before any insert.
                Cursor searchStatus = bookmarksDb.rawQuery("SELECT * FROM bookmarks WHERE chapnum=? and shlokanum=?",
                        new String[] { String.valueOf(chapterNumber), String.valueOf(shlokaNumber) });
                int searchStatusResult = searchStatus.getCount();
                searchStatus.close();

                if (searchStatusResult == 0) {
                    // VALUES is positional, so the table's columns must be in the order chapter
                    // number, chapter name, shloka number, shloka name. The numbers are stored as
                    // strings.
                    bookmarksDb.execSQL("INSERT INTO bookmarks VALUES(?,?,?,?);",
                            new Object[] { String.valueOf(chapterNumber), chapterName, String.valueOf(shlokaNumber), shlokaName });
                    // The same shloka is kept as the last saved bookmark, for JumpToBookmark.
                    AnalyticsFile.saveText(this, chapterNumberKey, String.valueOf(chapterNumber));
                    AnalyticsFile.saveText(this, chapterTitleKey, chapterName);
                    AnalyticsFile.saveText(this, shlokaNumberKey, String.valueOf(shlokaNumber));
                    AnalyticsFile.saveText(this, shlokaNameKey, shlokaName);
                    Toast.makeText(this, "Bookmark Saved. \nPlease access bookmark from the Options Menu ", Toast.LENGTH_LONG).show();
                } else {
                    // A duplicate only shows a message; the last-bookmark keys keep their previous
                    // values.
                    Toast.makeText(this, "Bookmark already exist. \nPlease access bookmark from the Options Menu ", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnFullscreen:
                toggleFullscreen();
                break;
            case R.id.btnshare:

                // The text is built from what the views currently show, so it always matches the
                // shloka on screen, including the purport section only when that section is
                // visible.
                Intent share_via_intent = new Intent(this, ShareShlokaVia.class);

                Bundle extras1 = new Bundle();

                shareText = "\u09b6\u09cd\u09b0\u09c0\u09ae\u09a6\u09cd\u09ad\u09be\u0997\u09ac\u09a6\u0997\u09c0\u09a4\u09be \u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc\u0983: "+chapterNumber+"\n";

                shareText = shareText + titleText.getText().toString() + "\n\n";

                shareText = shareText + "\u09b6\u09cd\u09b2\u09cb\u0995:\n";
                shareText = shareText + sanskritText.getText().toString() + "\n\n";

                shareText = shareText + "\u0985\u09b0\u09cd\u09a5:\n";
                shareText = shareText + translationText.getText().toString() + "\n\n";

                if(purportText.getVisibility() == View.VISIBLE) {
                    shareText = shareText + "PURPORT:\n";
                    shareText = shareText + purportText.getText().toString() + "\n\n";
                }

                shareText = shareText + "Bhagavad Gita in Bangla for Mobile.\nDownload Now Free!! https://play.google.com/store/apps/details?id=com.example.gitaapp";



                // The receiving activity gets the whole text under the extra key SMSData.
                extras1.putString("SMSData", shareText);
                share_via_intent.putExtras(extras1);
                startActivity(share_via_intent);
                break;
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the arrays and views must be ready before displayShloka, and
        // mainContainer must be found before applyTheme uses it.
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //setting layout
        setContentView(R.layout.shlokadetail);

        scrollView = (ScrollView) findViewById(R.id.scrollView1);

        //Admob add
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.layoutAd);
        adLayout.addView(adView);
        // Header Layout
        headerLayout = (LinearLayout) findViewById(R.id.ll_header);
        // Reading Layout
        readingLayout = (LinearLayout) findViewById(R.id.ll_readingLayout);

        // load admob ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // load interstitial ads
        this.adRequest = new AdRequest.Builder().build();
        // The local adRequest above serves only the banner. The field is built separately here
        // because loadInterstitialAd reads the field.
        loadInterstitialAd();
        // extract extras from the intentExtras
        extras = getIntent().getExtras();
        // The launching intent must carry extras, or getExtras returns null. A missing int reads
        // as 0, and ChapterNumber 0 would make chapterNumber - 1 an invalid index. ChapterNumber
        // must be 1 to 18.
        chapterNumber = extras.getInt("ChapterNumber");
        totalShlokas = extras.getInt("TotalShlokas");
        chapterName = extras.getString("ChapterName");
        shlokaNumber = extras.getInt("ShlokaNumber");
        shlokaName = extras.getString("ShlokaName");

        // load the font
        titleFont = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
        bodyFont = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

        // Read data from array recource
        // Chapter Array Names
        chapterArrayIds = new int[chapterCount];// chapterCount=18;  so chapterArrayIds = new int[18];
        // Position i holds chapter i + 1, which matches the chapterNumber - 1 lookup below.
        chapterArrayIds[0] = R.array.multiplelistsChapter1;
        chapterArrayIds[1] = R.array.multiplelistsChapter2;
        chapterArrayIds[2] = R.array.multiplelistsChapter3;
        chapterArrayIds[3] = R.array.multiplelistsChapter4;
        chapterArrayIds[4] = R.array.multiplelistsChapter5;
        chapterArrayIds[5] = R.array.multiplelistsChapter6;
        chapterArrayIds[6] = R.array.multiplelistsChapter7;
        chapterArrayIds[7] = R.array.multiplelistsChapter8;
        chapterArrayIds[8] = R.array.multiplelistsChapter9;
        chapterArrayIds[9] = R.array.multiplelistsChapter10;
        chapterArrayIds[10] = R.array.multiplelistsChapter11;
        chapterArrayIds[11] = R.array.multiplelistsChapter12;
        chapterArrayIds[12] = R.array.multiplelistsChapter13;
        chapterArrayIds[13] = R.array.multiplelistsChapter14;
        chapterArrayIds[14] = R.array.multiplelistsChapter15;
        chapterArrayIds[15] = R.array.multiplelistsChapter16;
        chapterArrayIds[16] = R.array.multiplelistsChapter17;
        chapterArrayIds[17] = R.array.multiplelistsChapter18;

        // Array To Read from
        chapterArrayId = chapterArrayIds[chapterNumber - 1];

        // Each chapter resource is an array of references to string arrays. getResourceId returns
        // 0 for an entry that is not a reference, which leaves that slot of bookInfo null.
        TypedArray typedArray = getResources().obtainTypedArray(chapterArrayId);

        int size = typedArray.length();

        String[][] bookInfo = new String[size][];

        for (int i = 0; i < size; i++) {
            int arrayId = typedArray.getResourceId(i, 0);

            if (arrayId > 0) {
                bookInfo[i] = getResources().getStringArray(arrayId);
            }
        }

        typedArray.recycle();

        /*Book info array 0- shloka names 1-shloka sanskrit, 2-translation 3- purport;
        so initialize in order */

        shlokaTexts = bookInfo[0];
        // The four arrays are indexed in parallel by shlokaNumber - 1, so each needs at least
        // shlokaCount entries.
        sanskritTexts = bookInfo[1];
        translationTexts = bookInfo[2];
        purportTexts = bookInfo[3];
        shlokaCount = shlokaTexts.length;
        // initialize required variables
        titleText = (TextView)findViewById(R.id.tv1);
        headingText = (TextView)findViewById(R.id.tvHeadingtxt);
        sanskritText = (TextView) findViewById(R.id.tvSanskritTxt);
        translationText = (TextView) findViewById(R.id.tvTranslation);
        translationHeading = (TextView) findViewById(R.id.tvTranslationHead);
        purportHeading = (TextView) findViewById(R.id.tvPurportHead);
        purportText = (TextView) findViewById(R.id.tvPurport);
        shlokaHeading =(TextView) findViewById(R.id.tvShlokaHead);
        prevButton = (ImageButton)findViewById(R.id.btnprev);
        nextButton = (ImageButton)findViewById(R.id.btnnext);
        settingsButton = (ImageButton)findViewById(R.id.btnsettings);
        bookmarkButton = (ImageButton)findViewById(R.id.btnbookmark);
        shareButton = (ImageButton)findViewById(R.id.btnshare);
        fullscreenButton = (ImageButton)findViewById(R.id.btnFullscreen);

        // set onclickListener
        prevButton.setOnClickListener( this);
        nextButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);

        // The first draw happens before fonts and theme are applied; those two then override only
        // the colors and sizes.
        displayShloka();

        // For shloka 1, the buttons keep the visibility set in the layout.
        if (shlokaNumber != 1) {
            // Update navigation button
            updateNavigationButtons();
        }

        // applyTheme runs after this, so night-mode colors win over the font color preference.
        applyFontSettings();

        // The database is opened before any button tap can reach the bookmark queries.
        openBookmarksDatabase();

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);

        applyTheme();

        fitLayoutToScreen();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Closes the handle that openBookmarksDatabase opened in onCreate.
        bookmarksDb.close();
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

        // Each resume requests a fresh interstitial, and the field is replaced when its callback
        // fires.
        loadInterstitialAd();

        // Preferences are read again here, so changes made while the activity was paused show on
        // return. The theme is applied after the fonts for the same override reason as in
        // onCreate.
        applyFontSettings();

        applyTheme();
    }
}
