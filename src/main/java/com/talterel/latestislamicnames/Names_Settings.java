/*
 * Runs a settings screen with two three-row lists, one for heading text and one for subheading
 * text, where the user picks a text size, a font face and a text colour kept in the
 * "MY_SHARED_PREF" preferences file. onCreate loads the stored values into listSubHeadings and
 * listSubHeadings1, and two adapters build each row from those arrays and, for the colour row,
 * from the preferences directly. Tapping a row opens a single-choice dialog: the shared index_
 * field holds the choice from the radio click until Ok, and Ok commits the value, updates the
 * array and rewrites the tapped row's bracketed text. Reset writes the defaults and rebinds both
 * lists, and Done closes the activity.
 */
package com.talterel.latestislamicnames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class Names_Settings extends Activity {

	/**
	 * The first list edits the keys size, fontFace and fontColor, and the second edits subsize,
	 * subfontFace and subfontColor.
	 */
	ListView nameSettingList,meaningSettingList;
	/**
	 * Rebuilt on every row tap, so it holds only the most recent dialog builder.
	 */
	AlertDialog.Builder menu ;
	AlertDialog alertDialogForSize;
	AlertDialog alertDialogForFont;
	AlertDialog alertDialogForColor;
	WindowManager windowManager;
	/**
	 * Loaded in onCreate before either adapter is set, because every getView call applies it to
	 * the row label.
	 */
	Typeface font;
	
	int DialogNo=0 ;
	/**
	 * Shared by all six dialogs. Each tap first sets it to the position of the stored value, radio
	 * clicks overwrite it, and Ok reads it. If the stored value is not found in the option array,
	 * it keeps whatever an earlier dialog left.
	 */
	int index_ =0;
	/**
	 * The heading default 20 is fontSizes[3] and the subheading default 15 is fontSizes1[4], so
	 * the preselect loops find the defaults.
	 */
	String[] fontSizes =new String[]{"5","10","15","20","25","30","35","40"};
	String[] fontSizes1 =new String[]{"2","5","8","10","15","20","25","30"};
	/**
	 * The chosen entry is stored verbatim as the colour preference, so these strings must match
	 * what the reset handler and getView expect, such as "Default".
	 */
	String[] textColors =new String[]{"Default","Black","Blue","Cyan","Gray","Green","Red","White","Yellow"};
	String[] selectFontFace =new String[]{"ARIAL","AMAZE","NINA","TIMES","VERDANA"};
	
	/**
	 * Row position maps to the setting in the same way in the click listeners and in getView: 0 is
	 * size, 1 is font, 2 is colour.
	 */
	String[] listHeadings ={"Text Size","Fonts","Text Color"};
	/**
	 * The initial entries are overwritten in onCreate with stored values, and getView shows them
	 * in brackets.
	 */
	String[] listSubHeadings ={"Text Size","Fonts","Text Color"};
	String[] listHeadings1 ={"Text Size","Fonts","Text Color"};
	String[] listSubHeadings1 ={"Text Size","Fonts","Text Color"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);
		windowManager=getWindowManager();
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		font=Typeface.createFromAsset(getAssets(), "Fonts/ARIAL.TTF");

		setContentView(R.layout.names_setting);
		// The keys size, fontFace and fontColor, their sub variants, and the defaults 20, 15,
		// ARIAL and Default must stay identical in the dialogs, the reset handler and getView.
		final SharedPreferences sharedPreferences=getSharedPreferences("MY_SHARED_PREF",MODE_PRIVATE);

		// The size is stored as an int and turned into text with ""+, so a stored 20 becomes "20"
		// for display and for matching against fontSizes.
		int persistent_size=sharedPreferences.getInt("size", 20);
		listSubHeadings[0]=""+persistent_size;
		String persistent_font=sharedPreferences.getString("fontFace", "ARIAL");
		listSubHeadings[1]=persistent_font;
		String persistent_color=sharedPreferences.getString("fontColor", "Default");
		listSubHeadings[2]=persistent_color;
																								// FOR SUB HEADING
		
		int persistent_size1=sharedPreferences.getInt("subsize", 15);
		listSubHeadings1[0]=""+persistent_size1;
		String persistent_font1=sharedPreferences.getString("subfontFace", "ARIAL");
		listSubHeadings1[1]=persistent_font1;
		String persistent_color1=sharedPreferences.getString("subfontColor", "Default");
		listSubHeadings1[2]=persistent_color1;

		
		nameSettingList=(ListView)findViewById(R.id.SettingsList);
		meaningSettingList=(ListView)findViewById(R.id.topicList1);
		// getView ignores the items passed to the adapter and reads the backing arrays by
		// position, so the array only fixes the row count of three.
		ArrayAdapter<String>adp=new CustomListAdapter(this,R.layout.names_list_items_setting,listHeadings);
		nameSettingList.setAdapter(adp);
		nameSettingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view, int position,
					long id) {
				if(position==0){
					menu = new AlertDialog.Builder(Names_Settings.this);
					menu.setTitle("Select Heading Size");

					// Preselect example: a stored 25 matches fontSizes[4], so index_ becomes 4 and
					// the dialog opens with "25" checked.
					int cur_size=sharedPreferences.getInt("size", 20);
					for(int i=0;i<fontSizes.length;i++)
						if(fontSizes[i].equals(""+cur_size)) index_=i;

					// A radio click only moves index_. Nothing is saved until Ok.
					menu.setSingleChoiceItems(fontSizes, index_ ,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							index_=item;
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Every fontSizes entry must be a plain integer string, or parseInt
							// throws when Ok is pressed. listSubHeadings takes the value too, so a
							// rebound row shows it.
							sharedPreferences.edit().putInt("size", Integer.parseInt(fontSizes[index_])).commit();
							listSubHeadings[0]=fontSizes[index_];
							// view is the tapped row, captured as final. Its textViewChanging is
							// rewritten in place so the change shows without rebinding the list.
							TextView tempShowing= (TextView)view.findViewById(R.id.textViewChanging);
							tempShowing.setText("["+fontSizes[index_]+"]");

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{

						}
					});
					menu.show();
				}

				// These are separate ifs rather than else-ifs, but position matches only one of
				// them per tap.
				if(position==1){

					menu = new AlertDialog.Builder(Names_Settings.this);
					menu.setTitle("Select Style");
					String cur_font= sharedPreferences.getString("fontFace", "ARIAL");
					for(int i=0;i<selectFontFace.length;i++)
						if(selectFontFace[i].equals(cur_font)) index_=i;
					menu.setSingleChoiceItems(selectFontFace, index_ ,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							index_=item;
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The stored font name is the array entry itself, for example "TIMES"
							// when index_ is 3.
							sharedPreferences.edit().putString("fontFace", selectFontFace[index_]).commit();
							listSubHeadings[1]=selectFontFace[index_];
							TextView tempShowing= (TextView)view.findViewById(R.id.textViewChanging);
							tempShowing.setText("["+selectFontFace[index_]+"]");

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{

						}
					});
					menu.show();

				}
				if(position==2){
					menu = new AlertDialog.Builder(Names_Settings.this);
					menu.setTitle("Select Line Color");
					String cur_color= sharedPreferences.getString("fontColor", "Default");
					for(int i=0;i<textColors.length;i++)
						if(textColors[i].equals(cur_color)) index_=i;
					menu.setSingleChoiceItems(textColors, index_ ,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							index_=item;
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Unlike size and font, this does not update listSubHeadings[2].
							// getView's colour row reads the preference instead, so a rebind still
							// shows the new colour.
							sharedPreferences.edit().putString("fontColor",textColors[index_]).commit();
							TextView tempShowing= (TextView)view.findViewById(R.id.textViewChanging);
							tempShowing.setText("["+textColors[index_]+"]");

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{

						}
					});
					menu.show();
				}
			}
		});
		// Mirrors the heading list but uses the sub keys, fontSizes1 and listSubHeadings1.
		ArrayAdapter<String>adp1=new CustomListAdapter1(this,R.layout.names_list_items_setting,listHeadings1);              //  FOR SUB HEADING FUNTIONALITY
		meaningSettingList.setAdapter(adp1);
		meaningSettingList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view, int position,
					long id) {
				if(position==0){
					menu = new AlertDialog.Builder(Names_Settings.this);
					menu.setTitle("Select Heading Size");

					// The default 15 matches fontSizes1[4], so a first-time tap opens with "15"
					// checked.
					int subcur_size=sharedPreferences.getInt("subsize", 15);
					for(int i=0;i<fontSizes1.length;i++)
						if(fontSizes1[i].equals(""+subcur_size)) index_=i;

					menu.setSingleChoiceItems(fontSizes1, index_ ,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							index_=item;
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Same parseInt rule as the heading size: every fontSizes1 entry must
							// be a plain integer string.
							sharedPreferences.edit().putInt("subsize", Integer.parseInt(fontSizes1[index_])).commit();
							listSubHeadings1[0]=fontSizes1[index_];
							TextView tempShowing= (TextView)view.findViewById(R.id.textViewChanging);
							tempShowing.setText("["+fontSizes1[index_]+"]");

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{

						}
					});
					menu.show();
				}

				if(position==1){

					menu = new AlertDialog.Builder(Names_Settings.this);
					menu.setTitle("Select Style");
					String subcur_font= sharedPreferences.getString("subfontFace", "ARIAL");
					for(int i=0;i<selectFontFace.length;i++)
						if(selectFontFace[i].equals(subcur_font)) index_=i;
					menu.setSingleChoiceItems(selectFontFace, index_ ,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							index_=item;
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							sharedPreferences.edit().putString("subfontFace", selectFontFace[index_]).commit();
							listSubHeadings1[1]=selectFontFace[index_];
							TextView tempShowing= (TextView)view.findViewById(R.id.textViewChanging);
							tempShowing.setText("["+selectFontFace[index_]+"]");

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{

						}
					});
					menu.show();

				}
				if(position==2){
					menu = new AlertDialog.Builder(Names_Settings.this);
					menu.setTitle("Select Line Color");
					String subcur_color= sharedPreferences.getString("subfontColor", "Default");
					for(int i=0;i<textColors.length;i++)
						if(textColors[i].equals(subcur_color)) index_=i;
					menu.setSingleChoiceItems(textColors, index_ ,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							index_=item;
						}
					}).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// As with the heading colour, listSubHeadings1[2] is not updated.
							// CustomListAdapter1 reads subfontColor on each bind instead.
							sharedPreferences.edit().putString("subfontColor",textColors[index_]).commit();
							TextView tempShowing= (TextView)view.findViewById(R.id.textViewChanging);
							tempShowing.setText("["+textColors[index_]+"]");

						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which) 
						{

						}
					});
					menu.show();
				}
			}
		});
		
		
		// Restores the same defaults that onCreate and the dialogs fall back to, so all three
		// places agree after a reset.
		Button resetButton=(Button)findViewById(R.id.ButtonReset);
        resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This opens the same preferences file as the one captured in onCreate, so the
				// dialogs see the reset values on their next open.
				SharedPreferences sharedPreferences=getSharedPreferences("MY_SHARED_PREF",MODE_PRIVATE);
				  //HEADING
				sharedPreferences.edit().putInt("size", 20).commit();
				sharedPreferences.edit().putString("fontFace", "ARIAL").commit();
				sharedPreferences.edit().putString("fontColor","Default").commit();
				//SUB HEADING
				sharedPreferences.edit().putInt("subsize", 15).commit();
				sharedPreferences.edit().putString("subfontFace", "ARIAL").commit();
				sharedPreferences.edit().putString("subfontColor","Default").commit();
				// The backing arrays are reset here, and fresh adapters are set so every row is
				// redrawn from them.
				listSubHeadings[0]="20";
				listSubHeadings[1]="ARIAL";
				listSubHeadings[2]="Default";
				listSubHeadings1[0]="15";
				listSubHeadings1[1]="ARIAL";
				listSubHeadings1[2]="Default";
				ArrayAdapter<String>adp=new CustomListAdapter(Names_Settings.this,R.layout.names_list_items_setting,listHeadings);
				// findViewById returns the same ListView already held. Setting a new adapter is
				// what forces every row to be rebuilt.
				nameSettingList=(ListView)findViewById(R.id.SettingsList);
				nameSettingList.setAdapter(adp);
				
				ArrayAdapter<String>adp1=new CustomListAdapter1(Names_Settings.this,R.layout.names_list_items_setting,listHeadings1);
				meaningSettingList=(ListView)findViewById(R.id.topicList1);
				meaningSettingList.setAdapter(adp1);
            }
		});

				// Done Button
				Button doneButton=(Button)findViewById(R.id.buttonDone);
				// Nothing needs saving here, because every Ok has already committed its value.
				doneButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						Names_Settings.this.finish();

					}
				});	
	}

	/**
	 * Builds the heading rows. The label comes from listHeadings, and the bracketed value comes
	 * from listSubHeadings or, for colour, the stored preference.
	 */
	class CustomListAdapter extends ArrayAdapter<String> {
		View.OnClickListener mObjKItemClickListner=null;
		CustomListAdapter( Context context, int textViewResourceId, String[] objects){
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		
			LayoutInflater inflater= getLayoutInflater();		
			View RowItem= inflater.inflate(R.layout.names_list_items_setting, parent, false);

			TextView txV1=(TextView)RowItem.findViewById(R.id.textSetting);
			ImageView img=(ImageView)RowItem.findViewById(R.id.imgSetting);
			TextView txV2=(TextView)RowItem.findViewById(R.id.textViewChanging);

			img.setImageResource(R.drawable.names_drop_down);
			// The label is set here and again in each case. A position past 2 falls through to
			// default and keeps only this label.
			txV1.setText(listHeadings[position]);
			final SharedPreferences sharedPreferences=getSharedPreferences("MY_SHARED_PREF",MODE_PRIVATE);
			switch (position) {
			case 0:
				// The row text is fixed at 15 sp whatever size is stored. The stored size is only
				// shown as text, not applied here.
				txV1.setTextSize(15.0f);
				txV1.setTypeface(font);
				txV1.setGravity(Gravity.RIGHT);
				txV1.setText(listHeadings[position]);
				txV2.setTextSize(15.0f);
				// For example, listSubHeadings[0] = "20" displays as "[20]".
				txV2.setText("["+listSubHeadings[position]+"]");
				break;
			case 1:

				txV1.setTextSize(15.0f);
				txV1.setTypeface(font);
				txV1.setGravity(Gravity.RIGHT);
				txV1.setText(listHeadings[position]);
				txV2.setTextSize(15.0f);
				txV2.setText("["+listSubHeadings[position]+"]");
				break;
			case 2:

				txV1.setTextSize(15.0f);
				txV1.setTypeface(font);
				txV1.setGravity(Gravity.RIGHT);
				txV1.setText(listHeadings[position]);
				txV2.setTextSize(15.0f);
				// The colour row reads the preference on every bind rather than using
				// listSubHeadings[2]. It is shown in brackets like the other rows.
				String temp=sharedPreferences.getString("fontColor", "Default");
				txV2.setText("["+temp+"]");
				break;

			default:
				break;
			}

			return RowItem;
		}
	}

	/**
	 * The subheading counterpart of CustomListAdapter, reading listHeadings1, listSubHeadings1 and
	 * the subfontColor preference.
	 */
	class CustomListAdapter1 extends ArrayAdapter<String> {

		View.OnClickListener mObjKItemClickListner=null;
		CustomListAdapter1( Context context, int textViewResourceId,String[] objects){
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {		
			LayoutInflater inflater= getLayoutInflater();		
			View RowItem= inflater.inflate(R.layout.names_list_items_setting, parent, false);

			TextView txV1=(TextView)RowItem.findViewById(R.id.textSetting);
			ImageView img=(ImageView)RowItem.findViewById(R.id.imgSetting);
			TextView txV2=(TextView)RowItem.findViewById(R.id.textViewChanging);

			img.setImageResource(R.drawable.names_drop_down);
			txV1.setText(listHeadings1[position]);
			final SharedPreferences sharedPreferences=getSharedPreferences("MY_SHARED_PREF",MODE_PRIVATE);
			switch (position) {
			case 0:
				txV1.setTextSize(15.0f);
				txV1.setTypeface(font);
				txV1.setGravity(Gravity.RIGHT);
				txV1.setText(listHeadings1[position]);
				txV2.setTextSize(15.0f);
				// After the size or font dialog's Ok, listSubHeadings1 holds the new value, so a
				// rebuilt row shows it.
				txV2.setText("["+listSubHeadings1[position]+"]");
				break;
			case 1:

				txV1.setTextSize(15.0f);
				txV1.setTypeface(font);
				txV1.setGravity(Gravity.RIGHT);
				txV1.setText(listHeadings1[position]);
				txV2.setTextSize(15.0f);
				txV2.setText("["+listSubHeadings1[position]+"]");
				break;
			case 2:

				txV1.setTextSize(15.0f);
				txV1.setTypeface(font);
				txV1.setGravity(Gravity.RIGHT);
				txV1.setText(listHeadings1[position]);
				txV2.setTextSize(15.0f);
				// Read on every bind for the same reason as the heading colour row: the colour
				// dialog does not update listSubHeadings1[2].
				String temp=sharedPreferences.getString("subfontColor", "Default");
				txV2.setText("["+temp+"]");
				break;

			default:
				break;
			}

			return RowItem;
		}

	}


}
