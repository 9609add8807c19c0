/*
 * Lists the rows of the BGEBookmarks table as buttons, sorted by chapter number and then by shloka
 * number, and opens ReadShloka with the tapped bookmark's chapter and shloka passed as Intent
 * extras. onCreate binds the views and fonts, applies the saved background mode to choose the text
 * colour, and reads the four files that hold the last saved bookmark. It then adds a banner ad and
 * the toolbar listeners, opens the database and builds the list. onResume applies the mode and
 * rebuilds the list again, so bookmarks added or removed elsewhere show on return. The database
 * handle stays open from onCreate until onDestroy.
 */
package com.nornedor.bhagavadgitabangla;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.menu.MainMenuActivity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class JumpToBookmark extends MainMenuActivity implements View.OnClickListener{

	SQLiteDatabase datab; 
	LinearLayout lay;
	Typeface meri; 
	Typeface hindi;
	Bundle extras;
	ScrollView sv;
	Intent i_jumpToBookmark;
	/**
	 * These four arrays are parallel and are sized to the row count by loadBookmarks: index k in
	 * each describes the bookmark whose button has id k.
	 */
	String[] chapName;
	String[] shlokaName;
	int[] chapNumber;
	int[] shlokaNumber;
	
 	/**
 	 * Names of the private files holding the last saved bookmark; at application start each is
 	 * written as "0" if the chapternumber file does not exist yet.
 	 */
 	String fn1 = "chapternumber";
	String fn2 = "chaptertitle";
	String fn3 = "shlokanum";
	String fn4 = "shlokaname";

	FileInputStream fis1 = null;
	FileInputStream fis2 = null;
	FileInputStream fis3 = null;
	FileInputStream fis4 = null;

	StringBuffer buffer1;
	byte[] buff;

	String fromFile1, fromFile2, fromFile3, fromFile4;
	
	/**
	 * j is additem's loop index and stays equal to points once the loop ends; points is the row
	 * count of the latest query.
	 */
	int j = 0, points = 0;
	
	private AdView adView;
	
	/**
	 * clr is the text colour chosen by applyBackground and parsed by additem and loadBookmarks, so
	 * applyBackground has to run before either of them.
	 */
	String bgMode, clr;
	SharedPreferences prefs;
	LinearLayout mainContainer;
	
	Button b1;
	TextView tv1, tv2;
	TextView tvChapImg, tvChapHead;
	
	ImageButton shareButton, settingButton, infoButton;

	
	void additem() {
        for (j = 0; j < points; j++) {
            Button btn = new Button(this);
            
            // The label is the fixed escaped prefix, then the chapter number, a dash and the
            // shloka name.
            btn.setText(" \u0985\u09a7\u09cd\u09af\u09be\u09af\u09bc\u0983 " + chapNumber[j] + "-" + shlokaName[j]);
            btn.setBackgroundResource(R.drawable.stylebtnchapter);
            btn.setTextAppearance(this, R.style.btnChapt);
            btn.setGravity(Gravity.CENTER_VERTICAL);
            btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_smslist,0,0,0);
            // Ids run from 0 to points-1 in sorted order, so onBookmarkClick can index the arrays
            // with v.getId(); for example, the third row gets id 2.
            btn.setId(j);

            btn.setTypeface(meri);
            // A long label stays on one line and is cut with an ellipsis at the end.
            btn.setSingleLine(true);
            btn.setEllipsize(TextUtils.TruncateAt.END);
            
            btn.setOnClickListener(new Button.OnClickListener() {
                @Override
                @SuppressWarnings("deprecation")
                public void onClick(View v) {
                    onBookmarkClick(v);
                }
            });
            
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 2, 0, 0);
            btn.setPadding(10, 8, 5, 8);
            btn.setLayoutParams(params);
            // Applied after the text appearance so the mode colour is kept
            btn.setTextColor(Color.parseColor(clr));
            
            lay.addView(btn);
           
         // Scroll to top of the Scroll view

         sv.scrollTo(0, 0);
        }
    }
	
	/**
	 * Opens the tapped bookmark in ReadShloka; the button's id is its index in the lists.
	 */
	void onBookmarkClick(View v) {
		int btnclick = v.getId();

		// The values come from the arrays filled by the latest loadBookmarks, so the id must be
		// below that call's points.
		extras.putInt("ChapterNumber", chapNumber[btnclick]);
		extras.putString("ChapterName", chapName[btnclick]);
		extras.putInt("ShlokaNumber", shlokaNumber[btnclick]);
		extras.putString("ShlokaName", shlokaName[btnclick]);
		// counter receives j, which equals points after additem has run; with five bookmarks it is
		// 5.
		extras.putInt("counter",j);
		// The same Bundle and Intent are reused for every tap, and each tap overwrites the same
		// keys before starting ReadShloka.
		i_jumpToBookmark.putExtras(extras);
		startActivity(i_jumpToBookmark);
	}

	private void openDB(){
		datab = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);
	}
	
	/**
	 * Reads each file completely into a String field; onClick treats fromFile1 to fromFile4 as
	 * chapter number, chapter name, shloka number and shloka name.
	 */
	private void readBookmarkFiles(){
		try {
			fis1 = openFileInput(fn1);
			fis2 = openFileInput(fn2);
			fis3 = openFileInput(fn3);
			fis4 = openFileInput(fn4);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		buffer1 = new StringBuffer("");
		buff = new byte[1024];
		try {
			while (fis1.read(buff) != -1) {
				// new String(buff) converts all 1024 bytes, including the zero bytes that follow
				// the data actually read.
				buffer1.append(new String(buff));
			}
			fis1.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		// trim drops those zero bytes because they are below space, so a file holding "0" yields
		// exactly "0".
		fromFile1 = buffer1.toString().trim();

		buffer1 = new StringBuffer("");
		buff = new byte[1024];
		try {
			while (fis2.read(buff) != -1) {
				buffer1.append(new String(buff));
			}
			fis2.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		fromFile2 = buffer1.toString().trim();

		buffer1 = new StringBuffer("");
		buff = new byte[1024];
		try {
			while (fis3.read(buff) != -1) {
				buffer1.append(new String(buff));
			}
			fis3.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		fromFile3 = buffer1.toString().trim();

		buffer1 = new StringBuffer("");
		buff = new byte[1024];
		try {
			while (fis4.read(buff) != -1) {
				buffer1.append(new String(buff));
			}
			fis4.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		fromFile4 = buffer1.toString().trim();
		
	}
	
	private void applyBackground(){
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A missing preference falls back to Normal Mode; a value matching none of the three
		// branches leaves clr and the background unchanged.
		bgMode = prefs.getString("nightmodetogglelist", "Normal Mode");	// getting night mode PRef value

		// For Normal state
		if(bgMode.equals("Normal Mode")) {
			// Normal Mode and No Background use black text; Night Mode uses white text on the
			// black drawable; resource 0 removes the background.
			clr = "#000000";
			mainContainer.setBackgroundResource(R.drawable.chapterpagebg);
		}
		
		// For Night Mode
		else if(bgMode.equals("Night Mode")) {
			clr = "#ffffff";
			mainContainer.setBackgroundResource(R.drawable.blackbg);
		}
		
		// For No Background
		else if(bgMode.equals("No Background")) {
			clr = "#000000";
			mainContainer.setBackgroundResource(0);
		}
	}
	
	// Shows the last saved bookmark when one exists
	private void uiChange(){
		// A chapternumber of "0" means no bookmark has been saved, and then these views are left
		// as the layout defines them.
		if(!fromFile1.equals("0")){
			tv1.setVisibility(View.VISIBLE);
			b1.setVisibility(View.VISIBLE);
			tvChapImg.setText(fromFile4);
			tv1.setText(fromFile2);		
			tvChapHead.setText("Chapter "+ fromFile1);
		}
	}
	
	void loadBookmarks(){
		// For example, chapter texts "10" and "2" come back as 2 then 10, whereas plain text
		// ordering would put "10" first.
		Cursor c = datab.rawQuery("SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC", null);// CAST is used to sort values stored as string as numbers
		points = c.getCount();
		// Clearing first lets both onCreate and onResume rebuild the list without duplicating
		// buttons.
		lay.removeAllViews();
		// With no rows, the two heading views show a hint in the mode colour; both branches hide
		// the last-bookmark button and name.
		if(points==0){
			tv1.setVisibility(View.GONE);
			b1.setVisibility(View.GONE);
			tvChapImg.setVisibility(View.VISIBLE);
			tvChapHead.setVisibility(View.VISIBLE);
			tvChapImg.setText("You have not bookmarked yet.");
			tvChapHead.setText("Please bookmark by pressing star icon on the Shloka Page." );
			tvChapImg.setTextColor(Color.parseColor(clr));
			tvChapHead.setTextColor(Color.parseColor(clr));
		}
		else{		//if there are some bookmarks;
			tv1.setVisibility(View.GONE);
			b1.setVisibility(View.GONE);
			tvChapImg.setVisibility(View.GONE);
			tvChapHead.setVisibility(View.GONE);
			StringBuffer buffer = new StringBuffer();
			chapName = new String[points];
			shlokaName = new String[points];
			chapNumber = new int[points];
			shlokaNumber = new int[points];
			int index = 0;
			while (c.moveToNext()) {
				// The numbers are stored as text, so parseInt needs integer text and throws
				// NumberFormatException on anything else.
				chapNumber[index] = Integer.parseInt(c.getString(0));
				chapName[index] = c.getString(1);
				shlokaNumber[index] = Integer.parseInt(c.getString(2));
				shlokaName[index] = c.getString(3);
				buffer.append("Chapter Num: "+c.getString(0)+"\n");
				buffer.append("Chapter Name: "+c.getString(1)+"\n");
				buffer.append("Shloka Num: "+c.getString(2)+"\n");
				buffer.append("Shloka Name: "+c.getString(3)+"\n\n");
				index++;
			}
		    // additem reads the arrays just filled together with points and appends the buttons to
		    // lay.
		    additem();
		}
		c.close();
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
	public void onClick(View view) {
		// Handles the last-bookmark button and the three toolbar buttons; any other id does
		// nothing.
		switch(view.getId()){
		case R.id.btnGotoBookmark:
			// This is the same "0" check as in uiChange; past it, fromFile1 and fromFile3 must
			// parse as integers.
			if (fromFile1.equals("0")) {
				Toast.makeText(this, "Bookmark not found. " + "\nPlease save bookmark by pressing star icon on the Shloka Page.", Toast.LENGTH_SHORT).show();
				return;
			} 
			extras.putInt("ChapterNumber", Integer.parseInt(fromFile1));
			extras.putString("ChapterName", fromFile2);
			extras.putInt("ShlokaNumber",Integer.parseInt(fromFile3));
			extras.putString("ShlokaName", fromFile4);
			i_jumpToBookmark.putExtras(extras);
			startActivity(i_jumpToBookmark);
			break;
			
		case R.id.btnshare:
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Srimad Bhagavad Gita in Bangla Free!!!");
			share.putExtra(android.content.Intent.EXTRA_TEXT, "Srimad Bhagavad Gita in your phone with Bangla Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.bhagavadgitabangla");
			startActivity(Intent.createChooser(share, "Share via"));
			break;

		case R.id.btnsettings:
			openOptionsMenu();
			break;
			
		case R.id.btninfo:
			// Opens a screen by its action string; startActivity throws ActivityNotFoundException
			// if no activity declares that action.
			Intent i_about = new Intent("com.nornedor.bhagavadgitabangla.ABOUTAPP");
			startActivity(i_about);
			break;
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getbookmark);
		
		b1 = (Button) findViewById(R.id.btnGotoBookmark);
		tv1= (TextView) findViewById(R.id.tvChapterName);
		tv2= (TextView) findViewById(R.id.tv1);
		tvChapImg = (TextView) findViewById(R.id.tvShlokaHead);
		tvChapHead = (TextView) findViewById(R.id.tvChapterHead);
		meri = Typeface.createFromAsset(getAssets(), "blkchcry.ttf");
		hindi = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		tv1.setTypeface(hindi);
		tv2.setTypeface(meri);
		tvChapImg.setTypeface(meri);
		tvChapHead.setTypeface(meri);
		b1.setTypeface(meri);
		
		mainContainer = (LinearLayout) findViewById(R.id.mainContainer);	
		// Has to run before loadBookmarks, whose views take their colour from clr.
		applyBackground();
		
		// The files are read before uiChange, which displays their contents.
		readBookmarkFiles();
		uiChange();
		b1.setOnClickListener(this);
		
		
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
			
			
		//Bottom toolbar
		shareButton = (ImageButton) findViewById(R.id.btnshare);
		settingButton = (ImageButton) findViewById(R.id.btnsettings);
		infoButton = (ImageButton) findViewById(R.id.btninfo);
		shareButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		
		
		// The Intent, extras, list layout and scroll view are set before loadBookmarks, because
		// additem and the click handlers use them.
		i_jumpToBookmark = new Intent(this,ReadShloka.class);
		
		extras = new Bundle();
		lay = (LinearLayout) findViewById(R.id.ll_smslistcontianer);
		
		sv = (ScrollView) this.findViewById(R.id.scrollView1);
		
		// Opened here and closed only in onDestroy; loadBookmarks in onResume uses this same
		// handle.
		openDB();
		loadBookmarks();
		
		setMainHeight();
    }
    
    @Override
    public void onDestroy() {
        if (adView != null) {
          adView.destroy();
        }
        // Closes the handle opened in onCreate.
        datab.close();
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
	    // onResume also runs right after onCreate, so the list is built twice on first display;
	    // removeAllViews in loadBookmarks keeps a single copy, and the rebuilt buttons take the
	    // current mode colour.
	    applyBackground();
	    loadBookmarks();
	 }
	
	/**
	 * onStart and onStop only pass the call through to the superclass.
	 */
	@Override
	protected void onStart() {
	    super.onStart();
	}
	
	@Override
	protected void onStop() {
	    super.onStop();
	  }

}
