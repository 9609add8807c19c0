/*
 * Shows the aboutapp layout and draws the text of its textView1 view in the MANGAL.TTF font, which
 * is loaded from the app's assets.
 */
package com.nornedor.bhagavadgitabangla;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AboutGita extends Activity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutapp);
		
		Typeface meri = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		TextView tv = (TextView)findViewById(R.id.textView1);
		tv.setTypeface(meri);
		
	}
	

}
