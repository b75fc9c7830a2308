/*
 * Shows one name and its meaning full-screen, picked by index from the boy list, the girl list or
 * the favourites. Which list is used depends on which of the "boy", "girl" or "fav" string extras
 * the starting intent carries. onCreate wires the views and buttons, then NamesandDetail loads the
 * entry at the current position into the static name and desc fields, styles both text views and
 * sets the background. Next and previous move position within the chosen list, the favourite
 * button appends the shown entry to the static favourite lists, and the share button sends the
 * name and meaning as plain text. Fonts and colours come from shared preferences, through
 * getSettings for boy entries and getSettings1 for girl entries.
 */
package com.talterel.latestislamicnames;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class Detail extends Activity {
	Bundle savedInstanceState;
	/**
	 * The entry currently on screen. These fields are static, so the click handlers read whatever
	 * NamesandDetail loaded last, and desc holds the meaning with its commas turned into line
	 * breaks.
	 */
	static String name;
	static String desc;

	int length;
	String colors, colors1;
	TextView tv1, tv2;
	Button btnfav, btnnext, btnprevious,btnfacebook;
	/**
	 * position is the index shown in the chosen list. color and color1 are the title and meaning
	 * colours filled in by getSettings or getSettings1.
	 */
	int size = 20, color = 0, size1 = 15, position = 0, color1 = 0;
	/**
	 * 0 for a boy entry and 1 for a girl entry. It is set only in the boy and girl branches of
	 * NamesandDetail.
	 */
	public static int id;
	public static boolean flag = false;
	Typeface font = null, font1 = null;
	RelativeLayout bg;
	String boy, girl, fav;
	/**
	 * Parallel lists: one index holds a favourite's name, meaning and gender id. Being static,
	 * they last as long as the process, not the activity.
	 */
	static ArrayList<String> favouriteNames = new ArrayList<String>();
	static ArrayList<String> favouriteMeanings = new ArrayList<String>();
	static ArrayList<Integer> favouriteGenders = new ArrayList<Integer>();
	static String lastAdded = null;
	private static final String[] PERMISSIONS = {"publish_stream" };
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final String KEY = "facebook-credentials";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private String messageToPost;
	@Override
	protected void onCreate(Bundle savedInstanceState1) {
		super.onCreate(savedInstanceState1);
		// Must run before setContentView, because window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);
		tv1 = (TextView) findViewById(R.id.textView1);
		tv2 = (TextView) findViewById(R.id.textView2);
		btnfav = (Button) findViewById(R.id.favorite);
		btnnext = (Button) findViewById(R.id.next);
		btnprevious = (Button) findViewById(R.id.prev);
		btnfav.setBackgroundDrawable(getResources().getDrawable(R.drawable.fav_selector));
		btnnext.setBackgroundDrawable(getResources().getDrawable(R.drawable.next_selector));
		btnprevious.setBackgroundDrawable(getResources().getDrawable(R.drawable.previous_selector));
		bg = (RelativeLayout) findViewById(R.id.displayname);
		
		btnfacebook = (Button) findViewById(R.id.facebook);
		btnfacebook.setBackgroundDrawable(getResources().getDrawable(R.drawable.sharing_selector));
		
		// Spacing scales with screen height. On a 1920-pixel display, tv1 gets a 320-pixel top
		// margin and both arrow buttons get a 960-pixel one.
		Display display = getWindowManager().getDefaultDisplay();
		int height = display.getHeight();  // deprecated
		
		
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv1.getLayoutParams();
		params.setMargins(0, height/6, 0, 0);
		tv1.setLayoutParams(params);
		
	    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) btnnext.getLayoutParams();
		param.setMargins(0, height/2, 10, 20);
		btnnext.setLayoutParams(param);
		
		RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) btnprevious.getLayoutParams();
		param1.setMargins(10, height/2, 0, 20);
		btnprevious.setLayoutParams(param1);

		Intent i = getIntent();
		// The index starts where the caller's list was tapped. The first non-null extra, checked
		// in the order boy, girl, fav, decides which list this index refers to, both here and in
		// the next handler.
		position = getIntent().getExtras().getInt("id");
		boy = i.getStringExtra("boy");
		girl = i.getStringExtra("girl");
		fav = i.getStringExtra("fav");
		NamesandDetail(position);		
		
		btnfav.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Duplicates are found by name alone. The three lists are appended together so
				// that their indexes stay aligned.
				if (!(favouriteNames.contains(name))){
					favouriteNames.add(name);
					// The meaning shows its commas as line breaks; the files keep one meaning per
					// line, so the commas are stored.
					favouriteMeanings.add(desc.replace("\n", ","));
					favouriteGenders.add(id);
					Detail.lastAdded=name;
					Toast.makeText(Detail.this, name+" Add to Favourite Successfully", Toast.LENGTH_SHORT).show();
				} else{
					Toast.makeText(Detail.this, name+" Already Added in Favourite", Toast.LENGTH_SHORT).show();
				}

			}
		});
		btnnext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// If none of the three extras is set, length keeps its previous value (0 at
				// first), so the button does nothing.
				if (boy != null) {
					// The length is read again on each click, so the bound follows the current
					// size of the array.
					length = Names_MyApp.boy_name.length;
				} else if (girl != null) {
					length = Names_MyApp.girl_name.length;
				} else if (fav != null) {
					length = Favourite.names.length;
				}
				// Advancing stops at the last index, so position never goes past length - 1.
				if (position < (length - 1)) {
					NamesandDetail(++position);
				}
			}
		});
		btnprevious.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the next button: position stops at 0 and never goes negative.
				if (position > 0) {
					NamesandDetail(--position);
				}
			}
		});
		
		btnfacebook.setOnClickListener(new OnClickListener() {					
			@Override
			public void onClick(View v) {
				// The text is built from the static fields, so the meaning keeps the line breaks
				// that NamesandDetail put in.
				messageToPost = Detail.name + ": " + Detail.desc;
				// Any exception from starting the chooser ends in a toast instead of a crash.
				try {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					share.putExtra(Intent.EXTRA_TEXT, messageToPost);
					startActivity(Intent.createChooser(share, "Share " + Detail.name));
				} catch (Exception e) {
					showToast("No Application Found to share");
				}
			}
		});
	}
	
	/**
	 * Loads the entry at position from the list picked by the extras, caches it in the static
	 * fields and restyles the views. A position of -1, or all three extras being null, leaves the
	 * screen unchanged. The boy branch loads its palette before setting the text and the girl
	 * branch loads it after, but both apply it before returning.
	 */
	public void NamesandDetail(int position) {
		if (position != -1 && boy != null) {
			Detail.name = Names_MyApp.boy_name[position];
			// desc takes the commas as line breaks, so every visit shows one meaning per line.
			Detail.desc = Names_MyApp.boy_name_meaning[position].replace(",", "\n");
			getSettings();
			// Writing the converted text back means later visits find no commas to replace.
			Names_MyApp.boy_name_meaning[position] = Detail.desc;
			tv1.setText(Detail.name);
			tv2.setText(Detail.desc);
			bg.setBackgroundResource(R.drawable.bg_boy1);
			// id 0 marks a boy name and 1 a girl name. This matches the values stored in
			// favouriteGenders and read back from Favourite.genders.
			id = 0;
			tv1.setTextSize(30);
			tv1.setTypeface(font);
			tv1.setTextColor(color);
			tv2.setTextSize(20);
			tv2.setTypeface(font1);
			tv2.setTextColor(color1);
			flag = true;
		} else if (position != -1 && girl != null) {
			Detail.name = Names_MyApp.girl_name[position];
			Detail.desc = Names_MyApp.girl_name_meaning[position].replace(",", "\n");
			Names_MyApp.girl_name_meaning[position] = Detail.desc;
			tv1.setText(Detail.name);
			tv2.setText(Detail.desc);
			bg.setBackgroundResource(R.drawable.bg_girl1);
			id = 1;
			flag = true;
			getSettings1();
			tv1.setTextSize(30);
			tv1.setTypeface(font);
			tv1.setTextColor(color);
			tv2.setTextSize(20);
			tv2.setTypeface(font1);
			tv2.setTextColor(color1);
		} else if (position != -1 && fav != null) {
			Detail.name = Favourite.names[position];
			Detail.desc = Favourite.desc[position].replace(",", "\n");
			Favourite.desc[position] = Detail.desc;
			tv1.setText(Detail.name);
			tv2.setText(Detail.desc);
			// A favourite whose gender is neither 0 nor 1 keeps the fonts, colours and background
			// of the entry shown before it.
			if (Favourite.genders[position] == 0) {
				getSettings();
				bg.setBackgroundResource(R.drawable.bg_boy1);
			} else if (Favourite.genders[position] == 1) {
				getSettings1();
				bg.setBackgroundResource(R.drawable.bg_girl1);
			}
			flag = true;
			tv1.setTextSize(30);
			tv1.setTypeface(font);
			tv1.setTextColor(color);
			tv2.setTextSize(20);
			tv2.setTypeface(font1);
			tv2.setTextColor(color1);
		}
	}	
	
	private void showToast(String message) { 
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show(); 
  }

	@Override
	protected void onResume() {
		getSettings();
		super.onResume();
	}

	/**
	 * Reads the shared style preferences, using the boy default colours. Each colour name is
	 * compared, ignoring case, against a fixed set of names. A name outside the set leaves color
	 * or color1 at its previous value.
	 */
	void getSettings() {
		final SharedPreferences sharedPreferences = getSharedPreferences("MY_SHARED_PREF",Activity.MODE_PRIVATE);
		size = sharedPreferences.getInt("size", 20);
		String fontstr = sharedPreferences.getString("fontFace", "Arial");

		// Locale.ENGLISH keeps the upper-casing independent of the device language, so the default
		// "Arial" always becomes Fonts/ARIAL.TTF.
		font = Typeface.createFromAsset(getAssets(), "Fonts/"+ fontstr.toUpperCase(Locale.ENGLISH) + ".TTF");
		colors = sharedPreferences.getString("fontColor", "Default");
		if (colors.equalsIgnoreCase("Default")) {
			color = Color.parseColor("#003756");
		}
		if (colors.equalsIgnoreCase("Black")) {
			color = Color.BLACK;
		}
		if (colors.equalsIgnoreCase("Blue")) {
			color = Color.BLUE;
		}
		if (colors.equalsIgnoreCase("Cyan")) {
			color = Color.CYAN;
		}
		if (colors.equalsIgnoreCase("Green")) {
			color = Color.GREEN;
		}
		if (colors.equalsIgnoreCase("Gray")) {
			color = Color.GRAY;
		}
		if (colors.equalsIgnoreCase("Red")) {
			color = Color.RED;
		}
		if (colors.equalsIgnoreCase("White")) {
			color = Color.WHITE;
		}
		if (colors.equalsIgnoreCase("Yellow")) {
			color = Color.YELLOW;
		}

		// The meaning text uses its own keys, so its font and colour can differ from the title's.
		size1 = sharedPreferences.getInt("subsize", 15);
		String fontstr1 = sharedPreferences.getString("subfontFace", "Arial");
		font1 = Typeface.createFromAsset(getAssets(), "Fonts/"+ fontstr1.toUpperCase(Locale.ENGLISH) + ".TTF");

		colors1 = sharedPreferences.getString("subfontColor", "Default");
		if (colors1.equalsIgnoreCase("Default")) {
			color1 = Color.parseColor("#00B1FF");
		}
		if (colors1.equalsIgnoreCase("Black")) {
			color1 = Color.BLACK;
		}
		if (colors1.equalsIgnoreCase("Blue")) {
			color1 = Color.BLUE;
		}
		if (colors1.equalsIgnoreCase("Cyan")) {
			color1 = Color.CYAN;
		}
		if (colors1.equalsIgnoreCase("Green")) {
			color1 = Color.GREEN;
		}
		if (colors1.equalsIgnoreCase("Gray")) {
			color1 = Color.GRAY;
		}
		if (colors1.equalsIgnoreCase("Red")) {
			color1 = Color.RED;
		}
		if (colors1.equalsIgnoreCase("White")) {
			color1 = Color.WHITE;
		}
		if (colors1.equalsIgnoreCase("Yellow")) {
			color1 = Color.YELLOW;
		}
	}

	/**
	 * Uses the same keys and lookups as getSettings and differs only in the two default colours,
	 * which are used for girl entries.
	 */
	void getSettings1() {
		final SharedPreferences sharedPreferences = getSharedPreferences("MY_SHARED_PREF",Activity.MODE_PRIVATE);
		size = sharedPreferences.getInt("size", 20);
		String fontstr = sharedPreferences.getString("fontFace", "Arial");
		font = Typeface.createFromAsset(getAssets(), "Fonts/"+fontstr.toUpperCase(Locale.ENGLISH) + ".TTF");

		colors = sharedPreferences.getString("fontColor", "Default");
		if (colors.equalsIgnoreCase("Default")) {
			color = Color.parseColor("#560031");
		}
		if (colors.equalsIgnoreCase("Black")) {
			color = Color.BLACK;
		}
		if (colors.equalsIgnoreCase("Blue")) {
			color = Color.BLUE;
		}
		if (colors.equalsIgnoreCase("Cyan")) {
			color = Color.CYAN;
		}
		if (colors.equalsIgnoreCase("Green")) {
			color = Color.GREEN;
		}
		if (colors.equalsIgnoreCase("Gray")) {
			color = Color.GRAY;
		}
		if (colors.equalsIgnoreCase("Red")) {
			color = Color.RED;
		}
		if (colors.equalsIgnoreCase("White")) {
			color = Color.WHITE;
		}
		if (colors.equalsIgnoreCase("Yellow")) {
			color = Color.YELLOW;
		}

		size1 = sharedPreferences.getInt("subsize", 15);
		String fontstr1 = sharedPreferences.getString("subfontFace", "Arial");

		font1 = Typeface.createFromAsset(getAssets(), "Fonts/"+fontstr1.toUpperCase(Locale.ENGLISH) + ".TTF");

		colors1 = sharedPreferences.getString("subfontColor", "Default");
		if (colors1.equalsIgnoreCase("Default")) {
			color1 = Color.parseColor("#FF00B7");
		}
		if (colors1.equalsIgnoreCase("Black")) {
			color1 = Color.BLACK;
		}
		if (colors1.equalsIgnoreCase("Blue")) {
			color1 = Color.BLUE;
		}
		if (colors1.equalsIgnoreCase("Cyan")) {
			color1 = Color.CYAN;
		}
		if (colors1.equalsIgnoreCase("Green")) {
			color1 = Color.GREEN;
		}
		if (colors1.equalsIgnoreCase("Gray")) {
			color1 = Color.GRAY;
		}
		if (colors1.equalsIgnoreCase("Red")) {
			color1 = Color.RED;
		}
		if (colors1.equalsIgnoreCase("White")) {
			color1 = Color.WHITE;
		}
		if (colors1.equalsIgnoreCase("Yellow")) {
			color1 = Color.YELLOW;
		}
	}

}
