/*
 * An Android screen that lists girls' names with short meanings, one letter at a time, read from
 * numbered asset files into shared arrays on Names_MyApp. The letter index list, the search box
 * and the initial load all replace those shared arrays and then set a new MyCustomAdapter on the
 * names list. Tapping a row opens Detail with that name's index in the full letter array. Text
 * style comes from shared preferences, reloaded on every resume and read by both adapters each
 * time a row is built. Back opens a rate-or-exit dialog, and Exit shows an interstitial ad when
 * one is loaded.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import java.util.Timer;
import java.util.TimerTask;

public class Girls extends Activity {

	/**
	 * size and color style the name text, and size1 and color1 style the meaning text; getSettings
	 * overwrites all four before any list is filled.
	 */
	int size = 20;
	int color = 0;
	int size1=15;
	int color1=0;
	String[] settings = { "25", "Arial", "Black" };
	Typeface font =  null;
	Typeface font1=null;
	String colors;
	String colors1;
	ListView names_listview;
	Button btnSearch;
	EditText edittext;
	/**
	 * Holds the watcher attached on the last resume so the next onResume can detach it before
	 * adding a new one.
	 */
	TextWatcher searchWatcher;
	ListView index_listView;
	Bundle savedInstanceState;
	Button setting, btnindex;

	private InterstitialAd interstitial;
	AdRequest adRequest;
	public static final int EXIT_DIALOG = 0;

	/**
	 * Does nothing until the interstitial has finished loading; after showing one it requests the
	 * next with the shared adRequest, so a later call can show again.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			interstitial.loadAd(adRequest);
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.girls);
		

		AdView adViews = (AdView) findViewById(R.id.adViews);
		// The request is kept in a field and reused for the banner, the first interstitial load
		// and every reload in displayInterstitial.
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("neosoft")
		.build();
		adViews.loadAd(adRequest);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.intersetial_ad_unit_id));

		interstitial.loadAd(adRequest);
		
		edittext = (EditText) findViewById(R.id.search);
		btnSearch = (Button) findViewById(R.id.searchBtn);
		names_listview = (ListView) findViewById(R.id.ListView01);
		index_listView = (ListView) findViewById(R.id.listView1);
		btnindex = (Button) findViewById(R.id.index);
		setting = (Button) findViewById(R.id.stng);
		setting.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.setting_selector));

		// Runs before any adapter is set, so the first rows already use the saved size, font and
		// colors.
		getSettings();

		names_listview.setDivider(getResources().getDrawable(R.drawable.blade));

		setting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Girls.this, Names_Settings.class);
				startActivity(i);
			}
		});

		// Row i of this index stands for the asset files numbered i + 1.
		ArrayAdapter<String> adp = new CustomListAdapter(this, R.layout.abc,
				Names_MyApp.alphabets);
		index_listView.setAdapter(adp);
		index_listView.setDivider(null);

		btnindex.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (index_listView.isShown()) {
					index_listView.setVisibility(View.GONE);
				} else {
					index_listView.setVisibility(View.VISIBLE);
				}

			}
		});

		readNamesData(1);
		readNamesMeaning(1);
		

		index_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Asset files are numbered from 1, so tapping the third letter reads
				// girls/names/3.txt and girls/meaning/3.txt.
				readNamesData(position + 1);
				readNamesMeaning(position + 1);

				// A new adapter is needed because the reads assign new arrays to Names_MyApp,
				// while the old adapter still holds the previous ones.
				names_listview.setAdapter(new MyCustomAdapter(
						Names_MyApp.girl_name, Names_MyApp.girl_name_meaning));
			}
		});

		names_listview.setAdapter(new MyCustomAdapter(Names_MyApp.girl_name,
				Names_MyApp.girl_name_meaning));

		names_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With an empty search box the list shows the whole loaded letter, so position is
				// already the index into girl_name.
				if (edittext.getText().toString().equals("")) {

					Intent intent = new Intent(Girls.this, Detail.class);

					intent.putExtra("id", position);

					intent.putExtra("girl", Names_MyApp.girl_name[position]);
					startActivity(intent);
				} else {

						// With search text, position indexes the list shown, which is filtered
						// unless a letter was picked since, so the row's name is taken from its
						// adapter and looked up again to get its index in the full list; every
						// case-insensitive match opens a detail screen.
						String strname = ((MyCustomAdapter) names_listview.getAdapter()).data_text[position];
						for (int j = 0; j < Names_MyApp.girl_name.length; j++) {
							if (Names_MyApp.girl_name[j]
									.equalsIgnoreCase(strname)) {

								Intent intent = new Intent(Girls.this,
										Detail.class);

								intent.putExtra("id", j);
								intent.putExtra("girl", Names_MyApp.girl_name[j]);
								startActivity(intent);

							}

						}
				}
			}
		});

	}

	/**
	 * Joins every line with no separator after removing double quotes, then splits on commas, so
	 * one name may span lines. For example, the lines "Aa","Ab", and "Ac" become Aa,Ab,Ac and give
	 * three names, and String.split drops a trailing empty entry. On IOException, such as a
	 * missing file, girl_name keeps its old array and false is returned.
	 */
	boolean readNamesData(int index_number) {

		boolean bRetValue = false;
		// Define a String that will store the data read from the
		// textfile
		String text = "";
		// Create the InputStream
		BufferedReader br = null;
		try {
			// Read the file from the asset folder
			// need to have try/catch here as it might not find the
			// resource

			br = new BufferedReader(new InputStreamReader(getAssets().open(
					"girls/names/" + index_number + ".txt")));

			String tempword = "";
			// Read the lines, dropping quotes
			while ((tempword = br.readLine()) != null) {
				tempword = tempword.replace("\"", "");
				text = text + tempword;
			}
			Names_MyApp.girl_name = text.split(",");
			bRetValue = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bRetValue;
	}

	/**
	 * Unlike the names file, each line here is one meaning, so line i is shown beside name i and
	 * the two files must stay in the same order. If reading fails, the previous meaning array is
	 * kept.
	 */
	boolean readNamesMeaning(int index_number) {

		boolean bRetValue = false;
		BufferedReader br = null;
		try {
			// Read the file from the asset folder
			// need to have try/catch here as it might not find the
			// resource

			br = new BufferedReader(new InputStreamReader(getAssets().open(
					"girls/meaning/" + index_number + ".txt")));

			List<String> lines = new ArrayList<String>();
			String temp_word = "";
			// Read the lines, dropping quotes
			while ((temp_word = br.readLine()) != null) {
				temp_word = temp_word.replace("\"", "");
				lines.add(temp_word);
			}
			Names_MyApp.girl_name_meaning = lines.toArray(new String[lines
					.size()]);
			bRetValue = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bRetValue;
	}

	@Override
	protected void onResume() {

		// Re-reads the style on each return, including from Names_Settings, so rows built after
		// this use any changed size, font or color.
		getSettings();
		super.onResume();

		// Replaces the listener set in onCreate with one that does the same thing.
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

			@Override
			public void onClick(View v) {

				showVirtualKeyboard();
			}
		});
		// The watcher added on the last resume is removed first, so one search runs per keystroke.
		edittext.removeTextChangedListener(searchWatcher);
		edittext.addTextChangedListener(searchWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				String str = edittext.getText().toString();
				// When the first typed character equals ourAlphabet[i] (exact char compare),
				// letter file i + 1 is loaded so the search covers that letter. With no match, the
				// letter already loaded is searched.
				if (!str.equals("")) {
					char a = str.charAt(0);
					for (int i = 0; i < Names_MyApp.ourAlphabet.length; i++) {
						if (a == Names_MyApp.ourAlphabet[i]) {
							readNamesData(i + 1);
							readNamesMeaning(i + 1);

							
							break;
						}
					}
				}
				// A name is kept when its first textlength characters equal the typed text,
				// ignoring case; shorter names are skipped so subSequence stays in range. For
				// example, "ay" keeps "Ayesha", which gives "Ay", and skips "A". Empty text has
				// length 0, so every name matches and the full letter is shown again.
				Names_MyApp.textlength = edittext.getText().length();
				Names_MyApp.text_name.clear();
				Names_MyApp.text_meaning.clear();
				for (int i = 0; i < Names_MyApp.girl_name.length; i++) {
					if (Names_MyApp.textlength <= Names_MyApp.girl_name[i]
							.length()) {
						if (edittext.getText()
								.toString()
								.equalsIgnoreCase(
										(String) Names_MyApp.girl_name[i]
												.subSequence(0,
														Names_MyApp.textlength))) {
							Names_MyApp.text_name
									.add(Names_MyApp.girl_name[i]);
							// Uses the same index i in the meaning array, which relies on the
							// names and meanings files having the same order.
							Names_MyApp.text_meaning
									.add(Names_MyApp.girl_name_meaning[i]);

						}
					}
				}
				// The list constructor copies both lists into arrays, so clearing text_name on the
				// next keystroke doesn't change the rows already shown.
				names_listview.setAdapter(new MyCustomAdapter(
						Names_MyApp.text_name, Names_MyApp.text_meaning));

	
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	

	/**
	 * Builds every row from a fresh inflation, ignoring convertView. The letter comes from
	 * Names_MyApp.alphabets by position, styled with the name size, font and color.
	 */
	class CustomListAdapter extends ArrayAdapter<String> {
		View.OnClickListener mObjItemClickListner = null;

		CustomListAdapter(Context context, int textViewResourceId, String[] objs) {
			super(context, textViewResourceId, objs);
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View RowItem = getLayoutInflater().inflate(R.layout.abc, parent,
					false);

			TextView tvAlpha = (TextView) RowItem.findViewById(R.id.textalpha);
			tvAlpha.setText(Names_MyApp.alphabets[position]);

			tvAlpha.setTextSize(size);

			tvAlpha.setTypeface(font);
			tvAlpha.setTextColor(color);

			return RowItem;
		}
	}

	/**
	 * Rows pair data_text with text_desc by position; the count comes from data_text.
	 */
	class MyCustomAdapter extends BaseAdapter {

		String[] data_text;
		String[] text_desc;
		int[] data_image;

		MyCustomAdapter(String[] text, String[] text_des) {
			data_text = text;
			text_desc = text_des;
		}

		/**
		 * Copies both lists into arrays, looping over text's size and indexing text1 at the same
		 * positions, so text1 must hold at least as many entries as text.
		 */
		MyCustomAdapter(ArrayList<String> text, ArrayList<String> text1) {

			data_text = new String[text.size()];
			text_desc = new String[text1.size()];
			for (int i = 0; i < text.size(); i++) {
				data_text[i] = text.get(i);
				text_desc[i] = text1.get(i);

			}

		}

		@Override
		public int getCount() {
			// The row count follows the names array alone, and getView reads text_desc at the same
			// position.
			return data_text.length;
		}

		@Override
		public String getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on every call. A meaning longer than 15 characters is cut to its
		 * first 15 plus " ...", so a 20-character meaning shows 15 characters; one of exactly 15
		 * is shown whole.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = getLayoutInflater().inflate(
					R.layout.girls_custom_listview, parent, false);
			TextView textview = (TextView) row.findViewById(R.id.txtViewTitle);
			ImageView imageview = (ImageView) row
					.findViewById(R.id.imgViewLogo);
			ImageView imagenext = (ImageView) row.findViewById(R.id.next);
			TextView textView2 = (TextView) row
					.findViewById(R.id.txtViewDescription);

			textview.setText(data_text[position]);
			textview.setTextSize(size);

			textview.setTypeface(font);
			textview.setTextColor(color);

			String p = text_desc[position];
			if (p.length() > 15) {
				p = p.substring(0, 15) + " ...";
			}
			textView2.setText(p);
			textView2.setTextSize(size1);
			textView2.setTypeface(font1);
			textView2.setTextColor(color1);
			imageview.setImageResource(R.drawable.girl);
			imagenext.setImageResource(R.drawable.next);
			return row;
		}
	}

	/**
	 * Back is consumed, returning true, and opens the rate dialog instead of closing the activity;
	 * other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			showRateDialog();
			break;

		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/**
	 * Builds the dialog in code: a message, a Rate button and an Exit button stacked inside a
	 * black scroll view.
	 */
	public void showRateDialog() {

		final Dialog dialog = new Dialog(this);
		// Window features must be requested before content is set, so this runs before
		// setContentView further down.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		String APP_TITLE = "Islamic Baby Names ";
		
		dialog.setTitle("Rate " + APP_TITLE);

		dialog.setCancelable(true);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		ScrollView sv = new ScrollView(this);
		sv.setBackgroundColor(Color.BLACK);

		TextView tv = new TextView(this);
		tv.setText("If you enjoy using " + APP_TITLE
				+ ", please take a moment to rate it. Thanks for your support!");
		tv.setWidth(400);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b2 = new Button(this);
		b2.setText("Rate " + APP_TITLE);
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Tries the store's market: link first; if no app can open it, startActivity
					// throws and the https store page is tried in a browser. A toast shows if both
					// fail, and the dialog is dismissed in every case.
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
					} catch (Exception es) {
						Toast.makeText(Girls.this,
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
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Shows an interstitial only if one has loaded, then dismisses the dialog and
				// finishes the activity.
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
	 * Opens the store page of the given package through the market: scheme only; if nothing can
	 * handle it, a toast is shown instead.
	 */
	public void goToApps(String pkg) {
		try {
			Intent mintent = new Intent(Intent.ACTION_VIEW);
			mintent.setData(Uri.parse("market://details?id="
					+ pkg));
			startActivity(mintent);
		} catch (Exception e) {
			Toast.makeText(Girls.this,
					"No Application Found to open link",
					Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Reads "MY_SHARED_PREF". The size, fontFace and fontColor keys style names, and the
	 * sub-prefixed keys style meanings. A font name maps to an upper-cased asset path, so "Arial"
	 * becomes Fonts/ARIAL.TTF.
	 */
	void getSettings() {
		String fontstr;
		SharedPreferences sharedPreferences = getSharedPreferences(
				"MY_SHARED_PREF", MODE_PRIVATE);
		size = sharedPreferences.getInt("size", 20);
		// getting font face
		fontstr = sharedPreferences.getString("fontFace", "Arial");

		font = Typeface.createFromAsset(getAssets(), "Fonts/"
				+ fontstr.toUpperCase(Locale.ENGLISH) + ".TTF");
		colors = sharedPreferences.getString("fontColor", "Default");
		// These checks don't depend on each other and at most one matches. A color name outside
		// this list leaves color at its previous value, which is 0 before the first match.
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
		// getting font face
		fontstr = sharedPreferences.getString("subfontFace", "Arial");

		font1 = Typeface.createFromAsset(getAssets(), "Fonts/"
				+ fontstr.toUpperCase(Locale.ENGLISH) + ".TTF");
		colors1 = sharedPreferences.getString("subfontColor", "Default");
		// Same mapping as for the name color, but with its own Default value. An unknown name
		// leaves color1 unchanged.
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

	/**
	 * After 100 ms the Timer's own thread toggles the soft keyboard, using HIDE_IMPLICIT_ONLY as
	 * the hide flag.
	 */
	private void showVirtualKeyboard() {
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (m != null) {
					m.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
				}
				// Its one task has run, so the timer's thread is ended.
				timer.cancel();
			}
		}, 100);
	}

}
