// Stand-in for the ads SDK's banner view: an empty view, since no ad network can be reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad network here: the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
