/*
 * Shows the saved favourite names in a list, keeps them in three private text files, and styles
 * each row from shared preferences. Favourites live in three parallel lists on Detail: name,
 * meaning and gender code. onCreate loads them from the files only when those lists are empty in
 * memory. onResume copies them into the static arrays and rebuilds the adapter, and onDestroy
 * writes them back to the files. Back is intercepted to show a rate-or-exit dialog, whose Exit
 * button may show an interstitial ad before finishing.
 */
package com.talterel.latestislamicnames;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Locale;

public class Favourite extends Activity
{

	public static final int EXIT_DIALOG = 0;
	ListView lv, lvempty;
	/**
	 * Placeholder shown while there are no favourites; onResume replaces it with the saved names,
	 * or restores it after a clear.
	 */
	public static String[] names =
	{ "Empty" };
	Button fav_clear;
	public static String[] desc;
	/**
	 * Gender codes parallel to names and desc: 0 and 1 choose the boy or girl styling and open
	 * Detail on tap, while any other value gives a row with no image and no tap action.
	 */
	static Integer[] genders;
	int i = Color.BLACK;
	String colors,colors1;
	/**
	 * Title and description text size and colour; these defaults hold only until getSettings runs,
	 * and a colour of 0 is fully transparent.
	 */
	int size = 20, color = 0, size1 = 15, color1 = 0;
	Typeface font = null, font1 = null;
	AdRequest adRequest;
	private InterstitialAd interstitial;

	public void displayInterstitial()
	{
		// Shows the interstitial only once it has finished loading, then requests the next ad so a
		// later call can show one; otherwise it does nothing.
		if (interstitial.isLoaded())
		{
			interstitial.show();
			interstitial.loadAd(adRequest);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favourite);

		AdView adViews = (AdView) findViewById(R.id.adViews);
		// The same request marks the emulator and the given id as test devices and is reused for
		// the banner and for every interstitial reload.
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("TEST_DEVICE_ID").build();
		adViews.loadAd(adRequest);
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.intersetial_ad_unit_id));
		interstitial.loadAd(adRequest);
		this.fav_clear = (Button) findViewById(R.id.clear);
		fav_clear.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.clear_selector));
		// Kept final so the confirmation dialog's listener can reset the adapter on it.
		final ListView lv = (ListView) findViewById(R.id.listViewfav);
		getSettings();

		this.fav_clear.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				

				// Confirmation is shown only when there is something to clear; with no favourites
				// the tap does nothing.
				if (!Detail.favouriteNames.isEmpty())
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(
							 Favourite.this);
					builder.setTitle("Clear Favourites");
					builder.setMessage("Do you want to clear favourites?");
					builder.setCancelable(false);
					builder.setPositiveButton("Yes",
							new DialogInterface.OnClickListener()
							{

								public void onClick(DialogInterface dialog,
										int which)
								{

									// Detail.favouriteNames, favouriteMeanings and
									// favouriteGenders are parallel lists of name, meaning and
									// image id. All three are cleared together so their indexes
									// stay aligned. The files are rewritten only in onDestroy.
									Detail.favouriteNames.clear();
									Detail.favouriteMeanings.clear();
									Detail.favouriteGenders.clear();

									// The arrays are rebuilt from the now empty lists, so the list
									// shows no rows until the next onResume puts the placeholder
									// back.
									names = new String[Detail.favouriteNames.size()];
									names = Detail.favouriteNames
											.toArray(names);

									desc = new String[Detail.favouriteMeanings.size()];
									desc = Detail.favouriteMeanings.toArray(desc);

									genders = new Integer[Detail.favouriteGenders.size()];
									genders = Detail.favouriteGenders.toArray(genders);

									lv.setAdapter(new MyAdapter(names, desc,
											genders));

								}
							});
					builder.setNegativeButton("No",
							new DialogInterface.OnClickListener()
							{

								public void onClick(DialogInterface dialog,
										int which)
								{
									dialog.cancel();
								}
							});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();

				}

			}
		});

		// Reading only when memory is empty keeps the in-memory favourites, which are statics on
		// Detail and outlive this activity, from being replaced by the saved copy.
		if (Detail.favouriteNames.isEmpty())
		{
			ReadBookmarks();
		}
	}

	@Override
	protected void onDestroy()
	{

		// Changes made while the activity is open, including a clear, reach the files only here.
		WriteBookmarks();

		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		// Preferences are reread on every resume, so changed fonts, sizes and colours apply to the
		// rebuilt rows.
		getSettings();
		super.onResume();
		if (!Detail.favouriteNames.isEmpty())
		{
			names = new String[Detail.favouriteNames.size()];
			names = Detail.favouriteNames.toArray(names);

			desc = new String[Detail.favouriteMeanings.size()];
			desc = Detail.favouriteMeanings.toArray(desc);

			genders = new Integer[Detail.favouriteGenders.size()];
			genders = Detail.favouriteGenders.toArray(genders);

			final ListView lv = (ListView) findViewById(R.id.listViewfav);
			lv.setDivider(getResources().getDrawable(R.drawable.blade));
			lv.setAdapter(new MyAdapter(names, desc, genders));
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{

				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id)
				{

					// Both gender codes start Detail with the row position and the name; a code
					// other than 0 or 1 does nothing.
					if (genders[position] == 0)
					{
						Intent intent = new Intent(Favourite.this,
								Detail.class);
						intent.putExtra("id", position);
						intent.putExtra("fav", names[position]);
						startActivity(intent);

					} else if (genders[position] == 1)
					{
						Intent intent = new Intent(Favourite.this,
								Detail.class);
						intent.putExtra("id", position);
						intent.putExtra("fav", names[position]);
						startActivity(intent);

					}

				}
			});

		} else
		{
			ListView lvempty = (ListView) findViewById(R.id.listViewfav);
			// Clear leaves names empty, so the placeholder is put back here.
			names = new String[] { "Empty" };
			// The placeholder row uses a plain ArrayAdapter with the empty layout instead of
			// MyAdapter.
			ArrayAdapter<String> adp = new ArrayAdapter<String>(this,
					R.layout.empty, names);
			lvempty.setAdapter(adp);

			lvempty.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Binds the parallel arrays to rows. desc and img must each be at least as long as name,
	 * because getCount uses name's length and getView indexes the other two by the same position.
	 */
	class MyAdapter extends BaseAdapter
	{

		String[] name;
		String[] desc;
		Integer[] img;

		public MyAdapter(String[] name, String[] desc, Integer[] genders)
		{
			this.name = name;
			this.desc = desc;
			// The gender codes are cloned, so later changes to the caller's array do not change
			// the rows.
			this.img = genders.clone();

		}

		@Override
		public int getCount()
		{

			return name.length;
		}

		@Override
		public String getItem(int position)
		{

			return null;
		}

		@Override
		public long getItemId(int position)
		{

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			View row = getLayoutInflater().inflate(R.layout.favourite_custom,
					parent, false);
			TextView textview = (TextView) row.findViewById(R.id.txtViewTitle);
			ImageView imageview = (ImageView) row
					.findViewById(R.id.imgViewLogo);

			TextView textView2 = (TextView) row
					.findViewById(R.id.txtViewDescription);

			// assigning the text
			textview.setText(name[position]);
			textview.setTextSize(size);
			textview.setTypeface(font);
			textview.setTextColor(color);

			String p = desc[position];

			// Descriptions longer than 15 characters are cut to the first 15 and marked with "
			// ...". For example, a 24-character meaning is shown as 19 characters.
			if (p.length() > 15)
			{
				p = p.substring(0, 15);
				p = p + " ...";
			}

			textView2.setText(p);
			textView2.setTextSize(size1);
			textView2.setTypeface(font1);
			textView2.setTextColor(color1);

			// assigning the image
			int id = img[position];
			// Gender colours override the preference colours set above. The user's colour choice
			// only shows on rows whose code is neither 0 nor 1, and those rows also get no image.
			if (id == 0)
			{
				imageview.setImageResource(R.drawable.boy);
				textView2.setTextColor(Color.parseColor("#003756"));

				textview.setTextColor(Color.parseColor("#00B1FF"));

			} else if (id == 1)
			{
				imageview.setImageResource(R.drawable.girl);
				textView2.setTextColor(Color.parseColor("#560031"));

				textview.setTextColor(Color.parseColor("#FF00B7"));
			}

			return row;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Back never finishes the activity directly; leaving goes through the dialog's Exit
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showRateDialog();
			return true; // pretend we handled it
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showRateDialog()
	{
		final Dialog dialog = new Dialog(this);

		// The title feature is removed before content is set, so the title given next is not
		// displayed.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		String APP_TITLE = "Islamic Baby Names ";

		dialog.setTitle("Rate " + APP_TITLE);

		dialog.setCancelable(true);

		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		ScrollView sv = new ScrollView(this);
		sv.setBackgroundColor(Color.BLACK);

		// Set up the TextView
		final TextView tv = new TextView(this);
		tv.setText("If you enjoy using "
				+ APP_TITLE
				+ ", please take a moment to rate it. Thanks for your support!");
		tv.setWidth(400);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b2 = new Button(this);
		b2.setText("Rate " + APP_TITLE);
		b2.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				try
				{
					// The store app link is tried first. If starting it throws, as when no app
					// handles market links, the web page is opened instead, and if that also fails
					// a toast is shown. The dialog is dismissed in every case.
					Intent mintent = new Intent(Intent.ACTION_VIEW);
					mintent.setData(Uri.parse("market://details?id="
							+ getPackageName()));
					startActivity(mintent);
				} catch (Exception e)
				{
					try
					{
						Uri uriUrl = Uri
								.parse("https://market.android.com/details?id="
										+ getPackageName());
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
								uriUrl);
						startActivity(launchBrowser);
					} catch (Exception e1)
					{
						Toast.makeText(Favourite.this,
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
		b3.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// finish then leads to onDestroy, which saves the favourites.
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
	 * Opens the store page for the given package; unlike the rate button there is no web fallback,
	 * only a toast.
	 */
	public void goToApps(String pkg)
	{
		try
		{
			Intent mintent = new Intent(Intent.ACTION_VIEW);
			mintent.setData(
					Uri.parse("market://details?id=" + pkg));
			startActivity(mintent);
		} catch (Exception e)
		{
			Toast.makeText(Favourite.this,
					"No Application Found to open link", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Loads the three parallel lists from private files, one entry per line, in the order
	 * WriteBookmarks wrote them. All three files are opened before the lists are cleared, so if
	 * any file is missing the exception is swallowed and the lists keep their contents.
	 */
	void ReadBookmarks()
	{

		try
		{

			FileInputStream in_name = openFileInput("f_names.vm");
			FileInputStream in_means = openFileInput("f_meanings.vm");

			FileInputStream in_img = openFileInput("f_img.vm");

			InputStreamReader reader_names = new InputStreamReader(in_name,
					"UTF-8");
			BufferedReader buffReader_names = new BufferedReader(reader_names);

			InputStreamReader reader_means = new InputStreamReader(in_means,
					"UTF-8");

			BufferedReader buffReader_means = new BufferedReader(reader_means);

			InputStreamReader reader_img = new InputStreamReader(in_img, "UTF-8");
			BufferedReader buffReader_img = new BufferedReader(reader_img);
			Detail.favouriteNames.clear();
			Detail.favouriteMeanings.clear();
			Detail.favouriteGenders.clear();

			String textnames = "";
			String textmeanings = "";
			String img_id = "";

			if (reader_names != null)
			{

				while ((textnames = buffReader_names.readLine()) != null)
				{

					Detail.favouriteNames.add(textnames);

				}

			}

			if (reader_means != null)
			{

				while ((textmeanings = buffReader_means.readLine()) != null)
				{

					Detail.favouriteMeanings.add(textmeanings);
				}

			}

			if (reader_img != null)
			{

				while ((img_id = buffReader_img.readLine()) != null)
				{
					// Each gender line must parse as an integer; otherwise reading stops here, and
					// the entries already added are kept.
					int id = Integer.parseInt(img_id);
					Detail.favouriteGenders.add(id);

				}
			}

			System.gc();
			in_name.close();
			in_means.close();
			in_img.close();
			buffReader_names.close();
			buffReader_means.close();
			buffReader_img.close();
			reader_names.close();
			reader_means.close();
			reader_img.close();

		} catch (Exception e)
		{

		}

	}

	/**
	 * Rewrites each file from scratch, since MODE_PRIVATE replaces the old content. Each entry
	 * goes on its own line followed by the platform line separator, so line N of every file
	 * describes the same favourite. Any I/O error is swallowed.
	 */
	void WriteBookmarks()
	{
		String eol = System.getProperty("line.separator");
		try
		{
			OutputStream out_names = openFileOutput("f_names.vm",
					Context.MODE_PRIVATE);

			OutputStreamWriter writer_names = new OutputStreamWriter(out_names);

			OutputStream out_means = openFileOutput("f_meanings.vm",
					Context.MODE_PRIVATE);
			OutputStreamWriter writer_means = new OutputStreamWriter(out_means);

			OutputStream out_img = openFileOutput("f_img.vm",
					Context.MODE_PRIVATE);
			OutputStreamWriter writer_img = new OutputStreamWriter(out_img);

			for (int i = 0; i < Detail.favouriteNames.size(); i++)
			{
				writer_names.write(Detail.favouriteNames.get(i) + eol);

			}

			for (int i = 0; i < Detail.favouriteMeanings.size(); i++)
			{
				writer_means.write(Detail.favouriteMeanings.get(i) + eol);

			}

			for (int i = 0; i < Detail.favouriteGenders.size(); i++)
			{
				writer_img.write(String.valueOf(Detail.favouriteGenders.get(i)) + eol);

			}

			writer_names.flush();

			writer_means.flush();

			writer_img.flush();

			writer_names.close();

			writer_means.close();

			writer_img.close();

			out_names.close();

			out_means.close();

			out_img.close();

		} catch (Exception e)
		{

		}

	}

	/**
	 * Reads the title and description styles from MY_SHARED_PREF. Fonts are loaded from assets by
	 * upper-casing the stored name, so the default "Arial" becomes Fonts/ARIAL.TTF.
	 */
	void getSettings()
	{
		SharedPreferences pref = this.getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
		size = pref.getInt("size", 20);
		String fontstr = pref.getString("fontFace", "Arial");
		font = Typeface.createFromAsset(this.getAssets(), "Fonts/"
				+ fontstr.toUpperCase(Locale.ENGLISH) + ".TTF");

		colors = pref.getString("fontColor", "Default");

		// The checks are independent ifs, so a stored name that matches none of them leaves color
		// at its previous value. "Default" resolves to opaque black, the same as "Black".
		if (colors.equalsIgnoreCase("Default"))
		{
			color = Color.parseColor("#000000");

		}

		if (colors.equalsIgnoreCase("Black"))
		{
			color = Color.BLACK;

		}
		if (colors.equalsIgnoreCase("Blue"))
		{
			color = Color.BLUE;

		}
		if (colors.equalsIgnoreCase("Cyan"))
		{
			color = Color.CYAN;

		}
		if (colors.equalsIgnoreCase("Green"))
		{
			color = Color.GREEN;

		}
		if (colors.equalsIgnoreCase("Gray"))
		{
			color = Color.GRAY;

		}
		if (colors.equalsIgnoreCase("Red"))
		{
			color = Color.RED;

		}
		if (colors.equalsIgnoreCase("White"))
		{
			color = Color.WHITE;

		}
		if (colors.equalsIgnoreCase("Yellow"))
		{
			color = Color.YELLOW;

		}
		
		// The description style repeats the same lookup with its own keys and defaults of 15 and
		// Arial.
		size1 = pref.getInt("subsize", 15);
		String fontstr1 = pref.getString("subfontFace", "Arial");
		font1 = Typeface.createFromAsset(this.getAssets(), "Fonts/"
				+ fontstr1.toUpperCase(Locale.ENGLISH) + ".TTF");

		colors1 = pref.getString("subfontColor", "Default");

		if (colors1.equalsIgnoreCase("Default"))
		{
			color1 = Color.parseColor("#000000");

		}

		if (colors1.equalsIgnoreCase("Black"))
		{
			color1 = Color.BLACK;

		}
		if (colors1.equalsIgnoreCase("Blue"))
		{
			color1 = Color.BLUE;

		}
		if (colors1.equalsIgnoreCase("Cyan"))
		{
			color1 = Color.CYAN;

		}
		if (colors1.equalsIgnoreCase("Green"))
		{
			color1 = Color.GREEN;

		}
		if (colors1.equalsIgnoreCase("Gray"))
		{
			color1 = Color.GRAY;

		}
		if (colors1.equalsIgnoreCase("Red"))
		{
			color1 = Color.RED;

		}
		if (colors1.equalsIgnoreCase("White"))
		{
			color1 = Color.WHITE;

		}
		if (colors1.equalsIgnoreCase("Yellow"))
		{
			color1 = Color.YELLOW;

		}
		

	}

}
