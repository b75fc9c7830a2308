/*
 * A title-less tab screen with three icon-only tabs, each hosting its own activity through an
 * intent: boys, girls and favourites. Every tab indicator gets the same background drawable, then
 * the current tab alone is painted a solid color; the change listener repeats this on every switch
 * so only the selected tab stays colored.
 */
package com.talterel.latestislamicnames;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

public class Main extends TabActivity {
	TabHost tabHost;
	
	 /**
	  * Each tab's tag is the id of its embedded activity, so the tags differ and a switch keeps the
	  * other tabs' activities; highlighting uses the current tab view, not tabId.
	  */
	 private static final String BOYS_SPEC = "boys";
	private static final String GIRLS_SPEC ="girls";
	private static final String FAVORITE_SPEC ="favourite";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		tabHost = getTabHost();
		 
		// The empty label leaves just the drawable as the tab indicator.
		TabHost.TabSpec boysSpec = tabHost.newTabSpec(BOYS_SPEC);
		boysSpec.setIndicator("", getResources().getDrawable(R.drawable.boy));
		Intent boysintent = new Intent(this, Boys.class);
		boysSpec.setContent(boysintent);
		
		
		TabHost.TabSpec girlsSpec = tabHost.newTabSpec(GIRLS_SPEC);
		girlsSpec.setIndicator("", getResources().getDrawable(R.drawable.girl));
		Intent girlsintent = new Intent(this, Girls.class);
		girlsSpec.setContent(girlsintent);
		
		
		TabHost.TabSpec favouriteSpec = tabHost.newTabSpec(FAVORITE_SPEC);
		favouriteSpec.setIndicator("",getResources().getDrawable(R.drawable.fav));
		Intent favouriteintent = new Intent(this, Favourite.class);
		favouriteSpec.setContent(favouriteintent);
		// Adding all TabSpec to TabHost
		tabHost.addTab(boysSpec);
		tabHost.addTab(girlsSpec);
		tabHost.addTab(favouriteSpec);
		
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
		{
		tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.setting_bt_bg); // unselected
		}
		tabHost.getCurrentTabView().setBackgroundResource(R.drawable.setting_bt_bg); 
		// setBackgroundColor replaces the drawable set on the line above, marking this tab as
		// selected.
		tabHost.getCurrentTabView().setBackgroundColor(Color.parseColor("#DD19677F")); // selected
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {

				// Every indicator is reset first so the tab selected before the switch loses its
				// color, then the new current tab is colored.
				for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
				{
				tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.setting_bt_bg); // unselected
				}
				tabHost.getCurrentTabView().setBackgroundColor(Color.parseColor("#DD19677F")); // selected

			}
		});

	}
}
