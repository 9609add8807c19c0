package com.nornedor.bhagavadgitabangla;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class Prefs extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.prefs);
        
        /* This code part is added to the Preference page to add a Save button at the 
        bottom of the page.*/
        
        ListView lv = getListView();
        // The Save button only closes the screen. Preference values are stored when they change,
        // not when this is pressed.
        Button b = new Button(this);
        b.setText("Save");
        b.setGravity(Gravity.CENTER_HORIZONTAL);
        b.setTextAppearance(this, R.style.btnChapt);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        lv.addFooterView(b);
    }
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means leaving this screen in any way closes it rather than keeping it
		// in the back stack.
		finish();
	}
    
}
