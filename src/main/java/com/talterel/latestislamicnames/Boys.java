/*
 * Lists boys' names with their meanings, letting the user pick a letter from an index list or type
 * a prefix to filter them. Names and meanings for one letter are loaded from numbered asset text
 * files into the shared static arrays Names_MyApp.boy_name and boy_name_meaning, which the
 * adapters and click handlers then read. Each load replaces those arrays, and every caller runs
 * readNamesData and readNamesMeaning as a pair with the same number so names and meanings stay
 * index-aligned. Text sizes, typefaces and colors are read from shared preferences into fields on
 * create and on every resume, and the adapters apply them to each row they build. Pressing Back
 * opens a rate/exit dialog that can show an interstitial ad before the screen finishes.
 */
package com.talterel.latestislamicnames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Boys extends Activity {
	
	Bundle savedInstanceState;
	Button setting;
	EditText edittext;
	ListView names_listview, index_listView;
	Button btnSearch, btnindex;
	/**
	 * The watcher added by the last onResume is kept here so the next resume can remove it; it is
	 * still null on the first resume.
	 */
	TextWatcher searchWatcher;

	public static final int EXIT_DIALOG = 0;
	
	AdRequest adRequest; 
	private InterstitialAd interstitial;
	
	/**
	 * Requests the next ad only after a successful show, so a later call can show again; if no ad
	 * is loaded, nothing is shown and no new load is started.
	 */
	public void displayInterstitial() {
		    // If Ads are loaded, show Interstitial else show nothing.
		    if (interstitial.isLoaded()) {
		      interstitial.show();
		      interstitial.loadAd(adRequest);	
		    }
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boys); 
		
		AdView adViews = (AdView) findViewById(R.id.adViews);

		// One request is built and kept in a field; the banner, the first interstitial load and
		// every reload in displayInterstitial all reuse it.
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("neosoft")
				.build();
		adViews.loadAd(adRequest);

		// Prepare an Interstitial Ad
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.intersetial_ad_unit_id));
		//getting ads 
		interstitial.loadAd(adRequest);
		
		
		// Runs before any adapter is set, so the first rows drawn already use the stored sizes,
		// fonts and colors.
		getSettings();  //Setting Activity's value 
		edittext = (EditText) findViewById(R.id.search);
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		names_listview = (ListView) findViewById(R.id.ListView01);
		index_listView = (ListView) findViewById(R.id.listView1);
		btnSearch = (Button) findViewById(R.id.searchBtn);
		btnindex = (Button) findViewById(R.id.index);

		setting = (Button) findViewById(R.id.stng);

		setting.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.setting_selector));
		names_listview.setDivider(Boys.this.getResources().getDrawable(
				R.drawable.blade));
		setting.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Boys.this, Names_Settings.class);
				startActivity(i);
			}
		});
		// One row per Names_MyApp.alphabets entry; row position p selects asset file number p + 1.
		ArrayAdapter<String> adp = new CustomListAdapter(this,
				R.layout.abc, Names_MyApp.alphabets);
		index_listView.setAdapter(adp);
		index_listView.setDivider(null);
		btnindex.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (index_listView.isShown()) {
					index_listView.setVisibility(View.GONE);
				} else {
					index_listView.setVisibility(View.VISIBLE);
				}

			}
		});
		// read data from asset files

		readNamesData(1);
		readNamesMeaning(1);
		index_listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// For example, tapping the third letter (position 2) loads boys/names/3.txt and
				// boys/meaning/3.txt, then shows the new arrays; any search text stays in the box.
				readNamesData(position + 1);
				readNamesMeaning(position + 1);

				names_listview
						.setAdapter(new MyCustomAdapter(Names_MyApp.boy_name,
								Names_MyApp.boy_name_meaning));

			}
		});

		names_listview.setAdapter(new MyCustomAdapter(Names_MyApp.boy_name,
				Names_MyApp.boy_name_meaning));

		names_listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// With no search text the list shows boy_name unfiltered, so the row position is
				// also the index into boy_name.
				if (edittext.getText().toString().equals("")) {

					Intent intent = new Intent(Boys.this, Detail.class);
					intent.putExtra("id", position);
					intent.putExtra("boy", Names_MyApp.boy_name[position]);
					startActivity(intent);

				} else {
					// With search text, the row position indexes the list shown, which is filtered
					// unless a letter was picked since, so the row's name is taken from its adapter
					// and looked up again in boy_name to get its real index. Each index whose name
					// equals it, ignoring case, starts its own Detail.
					String strname = ((MyCustomAdapter) names_listview.getAdapter()).data_text[position];
					for (int i = 0; i < Names_MyApp.boy_name.length; i++) {
						if (Names_MyApp.boy_name[i].equalsIgnoreCase(strname)) {
							Intent intent = new Intent(Boys.this,
									Detail.class);
							intent.putExtra("id", i);
							intent.putExtra("boy", Names_MyApp.boy_name[i]);
							startActivity(intent);
						}
					}
				}
			}
		});
	}
	
	/**
	 * After a 100 ms delay, asks the input method manager to toggle the soft keyboard; the request
	 * runs on the timer's own thread.
	 */
	private void showVirtualKeyboard() {
		final Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (m != null) {
					m.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
				// Its one task has run, so the timer's thread is ended.
				timer.cancel();
			}
		};
		timer.schedule(task, 100);
	}

	/**
	 * Settings are read again here so changes made in Names_Settings take effect; getView reads
	 * the fields on each call, so any row drawn afterwards uses the new values.
	 */
	protected void onResume() {
		super.onResume();
		getSettings();
		// Replaces the listener set in onCreate with one that toggles the index list the same way.
		btnindex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (index_listView.isShown()) {
					index_listView.setVisibility(View.GONE);
				} else {
					index_listView.setVisibility(View.VISIBLE);
				}
			}
		});
		edittext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showVirtualKeyboard();
			}
		});
		// The watcher added on the last resume is removed first, so one search runs per keystroke.
		edittext.removeTextChangedListener(searchWatcher);
		edittext.addTextChangedListener(searchWatcher = new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str = edittext.getText().toString();
				int pos;
				// The first typed character picks the letter file: if it equals ourAlphabet[i] (an
				// exact char match, so case matters), file i + 1 is loaded. A character found
				// nowhere in ourAlphabet leaves the current arrays in place.
				if (!str.equals("")) {
					char c = str.charAt(0);
					for (int i = 0; i < Names_MyApp.ourAlphabet.length; i++) {
						if (c == Names_MyApp.ourAlphabet[i]) {

							pos = i + 1;
							readNamesData(pos);
							readNamesMeaning(pos);
							break;
						}
					}
				}
				// The typed length is kept in the shared Names_MyApp field, and the result lists
				// there are cleared so each keystroke builds a fresh match set.
				Names_MyApp.textlength = edittext.getText().length();
				Names_MyApp.text_name.clear();
				Names_MyApp.text_meaning.clear();

				// Keeps names at least as long as the typed text whose first textlength characters
				// equal it, ignoring case. For example, "al" matches "Ali" ("Al") but not "A".
				// Empty text gives length 0, so every name matches and the full list comes back.
				for (int i = 0; i < Names_MyApp.boy_name.length; i++) {
					if (Names_MyApp.textlength <= Names_MyApp.boy_name[i]
							.length()) {
						if (edittext
								.getText()
								.toString()
								.equalsIgnoreCase(
										(String) Names_MyApp.boy_name[i].subSequence(0,
												Names_MyApp.textlength))) {
							Names_MyApp.text_name
									.add(Names_MyApp.boy_name[i]);
							// The meaning is taken at the same index i, which relies on line i of
							// the meaning file belonging to name i.
							Names_MyApp.text_meaning
									.add(Names_MyApp.boy_name_meaning[i]);
						}
					}
				}
				// A new adapter is built on every keystroke; its list constructor copies the
				// current matches into arrays.
				names_listview
						.setAdapter(new MyCustomAdapter(
								Names_MyApp.text_name, Names_MyApp.text_meaning));

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

	}
	/**
	 * Back is consumed and opens the rate dialog instead of closing the screen; the dialog's
	 * buttons decide whether to finish. All other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean yes;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showRateDialog();

			yes = true;
		} else {
			yes = super.onKeyDown(keyCode, event);
		}
		return yes;
	}

	public void showRateDialog() {
		// The title feature is removed from the window, so the title set next is not shown as a
		// separate bar.
		final Dialog dialog = new Dialog(this);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		String APP_TITLE = "Islamic Baby Names ";

		dialog.setTitle("Rate " + APP_TITLE);
		dialog.setCancelable(true);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		ScrollView sv = new ScrollView(this);
		sv.setBackgroundColor(Color.BLACK);

		TextView tv = new TextView(this);
		tv.setText("If you enjoy using "
				+ APP_TITLE
				+ ", please take a moment to rate it. Thanks for your support!");
		tv.setWidth(400);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		final Random random = new Random();
		// Picks one of the Names_MyApp.pkg entries.
		final int i = random.nextInt(Names_MyApp.pkg.length);

		Button b1 = new Button(this);
		b1.setText("Yes");
		b1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Open another app's store page, then show the Interstitial Ad if it's available.
				goToApps(Names_MyApp.pkg[i]);
				displayInterstitial();
				dialog.dismiss();
				finish();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(this);
		b2.setText("Rate " + APP_TITLE);
		b2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				try {

					// Tries the store app's market: URI first. If starting it throws, for example
					// because no app handles that scheme, it falls back to the web URL, and if
					// that also fails it shows a toast. The dialog closes in every case, but the
					// activity keeps running.
					Intent mintent = new Intent(Intent.ACTION_VIEW);
					mintent.setData(Uri.parse("market://details?id="
							+ getPackageName()));
					startActivity(mintent);
				} catch (Exception e) {

					try {
						Uri uriUrl = Uri
								.parse("https://market.android.com/details?id="
										+ getPackageName());
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
								uriUrl);
						startActivity(launchBrowser);

					} catch (Exception e2) {

						Toast.makeText(Boys.this,
								"No Application Found to open link",
								Toast.LENGTH_SHORT).show();
					}
				}

				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(this);
		b3.setText("Exit");
		// Exit finishes the activity right after the ad call; if an ad is loaded, it is shown over
		// the app.
		b3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				displayInterstitial();
				dialog.dismiss();
				finish();
			}
		});
		ll.addView(b3);

		sv.addView(ll);
		dialog.setContentView(sv);
		dialog.show();
	}

	/**
	 * Opens the store page for the given package; if no activity can handle the market: URI, a
	 * toast is shown instead.
	 */
	public void goToApps(String pkg) {
		try {
			Intent mintent = new Intent(Intent.ACTION_VIEW);
			mintent.setData(Uri.parse("market://details?id=" + pkg));
			Boys.this.startActivity(mintent);

		} catch (Exception e) {
			Toast.makeText(Boys.this, "No Application Found to open link",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Defaults used until getSettings first runs; the fields without a default stay 0 or null
	 * until then.
	 */
	int size = 20;
	int color = 0;
	int size1 = 15;
	int color1 = 0;
	String colors, colors1;
	Typeface font = null, font1 = null;

	/**
	 * The font asset name is the stored face upper-cased with English rules, for example "Arial"
	 * gives "Fonts/ARIAL.TTF". A color name that matches no branch leaves the previous color value
	 * unchanged.
	 */
	void getSettings() {

		SharedPreferences sharedPreferences = getSharedPreferences(
				"MY_SHARED_PREF", MODE_PRIVATE);

		size = sharedPreferences.getInt("size", 20);

		String fontstr = sharedPreferences.getString("fontFace", "Arial");
		font = Typeface.createFromAsset(getAssets(), "Fonts/"
				+ fontstr.toUpperCase(Locale.ENGLISH) + ".TTF");
		colors = sharedPreferences.getString("fontColor", "Default");
		if (colors.equalsIgnoreCase("Default")) {
			color = Color.parseColor("#003756");
		} else if (colors.equalsIgnoreCase("Black")) {
			color = Color.BLACK;
		} else if (colors.equalsIgnoreCase("Blue")) {
			color = Color.BLUE;
		} else if (colors.equalsIgnoreCase("Cyan")) {
			color = Color.CYAN;
		} else if (colors.equalsIgnoreCase("Green")) {
			color = Color.GREEN;
		} else if (colors.equalsIgnoreCase("Gray")) {
			color = Color.GRAY;
		} else if (colors.equalsIgnoreCase("Red")) {
			color = Color.RED;
		} else if (colors.equalsIgnoreCase("White")) {
			color = Color.WHITE;
		} else if (colors.equalsIgnoreCase("Yellow")) {
			color = Color.YELLOW;
		}

		// Same scheme for the meaning line, stored under the "sub" keys with their own default
		// size and color.
		size1 = sharedPreferences.getInt("subsize", 15);
		String fontstr1 = sharedPreferences.getString("subfontFace", "Arial");
		font1 = Typeface.createFromAsset(getAssets(), "Fonts/"
				+ fontstr1.toUpperCase(Locale.ENGLISH) + ".TTF");
		colors1 = sharedPreferences.getString("subfontColor", "Default");
		if (colors1.equalsIgnoreCase("Default")) {
			color1 = Color.parseColor("#00B1FF");
		} else if (colors1.equalsIgnoreCase("Black")) {
			color1 = Color.BLACK;
		} else if (colors1.equalsIgnoreCase("Blue")) {
			color1 = Color.BLUE;
		} else if (colors1.equalsIgnoreCase("Cyan")) {
			color1 = Color.CYAN;
		} else if (colors1.equalsIgnoreCase("Green")) {
			color1 = Color.GREEN;
		} else if (colors1.equalsIgnoreCase("Gray")) {
			color1 = Color.GRAY;
		} else if (colors1.equalsIgnoreCase("Red")) {
			color1 = Color.RED;
		} else if (colors1.equalsIgnoreCase("White")) {
			color1 = Color.WHITE;
		} else if (colors1.equalsIgnoreCase("Yellow")) {
			color1 = Color.YELLOW;
		}

	}

	/**
	 * Shows each name with its shortened meaning. The array constructor keeps the given arrays as
	 * they are, while the list constructor copies the lists into new arrays.
	 */
	class MyCustomAdapter extends BaseAdapter {
		String[] data_text, text_desc;
		int[] data_image;

		MyCustomAdapter(String[] text, String[] text_des) {
			data_text = text;
			text_desc = text_des;
		}

		/**
		 * The loop runs over text.size(), so text1 must be at least as long as text.
		 */
		MyCustomAdapter(ArrayList<String> text, ArrayList<String> text1) {
			data_text = new String[text.size()];
			text_desc = new String[text1.size()];
			for (int i = 0; i < text.size(); i++) {
				data_text[i] = text.get(i);
				text_desc[i] = text1.get(i);
			}
		}

		public int getCount() {
			return data_text.length;
		}

		public String getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new row is inflated on every call, and convertView is not reused.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = getLayoutInflater().inflate(
					R.layout.boys_custom_listview, parent, false);
			TextView textview = (TextView) row.findViewById(R.id.txtViewTitle);
			ImageView imageview = (ImageView) row
					.findViewById(R.id.imgViewLogo);
			ImageView imagenext = (ImageView) row
					.findViewById(R.id.next);
			TextView textView2 = (TextView) row
					.findViewById(R.id.txtViewDescription);

			textview.setText(data_text[position]);
			textview.setTextSize(size);
			textview.setTypeface(font);
			textview.setTextColor(color);

			// Meanings longer than 15 characters are cut to their first 15 and get " ..." added;
			// for example, a 20-character meaning shows 15 characters followed by " ...".
			String p = text_desc[position];
			if (p.length() > 15) {
				p = p.substring(0, 15);
				p += " ...";
			}

			textView2.setText(p);
			textView2.setTextSize(size1);
			textView2.setTypeface(font1);
			textView2.setTextColor(color1);

			imageview.setImageResource(R.drawable.boy);
			imagenext.setImageResource(R.drawable.next);

			return row;
		}
	}

	/**
	 * Draws the letter index using the same size, font and color as the name rows.
	 */
	class CustomListAdapter extends ArrayAdapter<String> {

		View.OnClickListener mObjItemClickListner = null;

		CustomListAdapter(Context context, int textViewResourceId,
				String[] objects) {

			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View RowItem = getLayoutInflater().inflate(R.layout.abc, parent,
					false);

			TextView tvAlpha = (TextView) RowItem.findViewById(R.id.textalpha);
			// The letter is read from Names_MyApp.alphabets by position, the same array this
			// adapter was built with.
			tvAlpha.setText(Names_MyApp.alphabets[position]);
			tvAlpha.setTextSize(size);
			tvAlpha.setTypeface(font);
			tvAlpha.setTextColor(color);

			return RowItem;
		}

	}

	/**
	 * Quotes are removed and all lines are joined with no separator, then the result is split on
	 * commas. For example, lines "Adam","Ali", and "Amir" become Adam,Ali,Amir, which gives three
	 * names; split drops trailing empty entries. On an IOException boy_name keeps its earlier
	 * value and the method returns false.
	 */
	boolean readNamesData(int index_number) {
		boolean status = false;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(getAssets().open(
					"boys/names/" + index_number + ".txt")));
			String tempword = "";
			String word = "";
			while ((tempword = reader.readLine()) != null) {
				tempword = tempword.replace("\"", "");
				word += tempword;
			}
			Names_MyApp.boy_name = word.split(",");
			status = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return status;
	}

	/**
	 * Each line, with its quotes removed, is one meaning, so line i pairs with name i from
	 * readNamesData. On an IOException boy_name_meaning keeps its earlier value and the method
	 * returns false.
	 */
	boolean readNamesMeaning(int index_number) {
		boolean status = false;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(getAssets().open(
					"boys/meaning/" + index_number + ".txt")));

			List<String> lines = new ArrayList<String>();

			while (true) {
				String temp_word = reader.readLine();
				if (temp_word != null) {
					temp_word = temp_word.replace("\"", "");
					lines.add(temp_word);
				} else {
					break;
				}
			}

			Names_MyApp.boy_name_meaning = lines
					.toArray(new String[lines.size()]);
			status = true;

		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return status;
	}
}
