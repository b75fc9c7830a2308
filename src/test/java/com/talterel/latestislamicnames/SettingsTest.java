/*
 * Robolectric tests for the settings screen. setUp opens it from the Boys list's settings button
 * with the app's own Intent and gets the MY_SHARED_PREF preferences. choose() changes one row
 * through its dialog. SettingsList rows set the name's size, face and colour; topicList1 rows set
 * the meaning's values under the "sub" keys. The second test returns to the list and checks that
 * new rows use the saved size and colours.
 */
package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen, opened from a list, and what the lists do with its choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Kept so a test can pause and resume Main, which makes Boys read the saved settings again.
	 */
	private ActivityController<Main> main;
	private Boys boys;
	/**
	 * The settings screen the app started, opened in setUp with the Intent the Boys list sent.
	 */
	private Names_Settings settings;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		Screens.reset();
		main = Robolectric.buildActivity(Main.class).setup();
		boys = (Boys) main.get().getLocalActivityManager().getCurrentActivity();
		boys.findViewById(R.id.stng).performClick();
		settings = Screens.open(Names_Settings.class);
		prefs = RuntimeEnvironment.getApplication()
				.getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
	}

	/** Taps a settings row, ticks an item of its dialog and presses Ok or Cancel. */
	private String choose(int list, int row, int item, int button) {
		ListView rows = Screens.list(settings, list);
		Screens.tap(rows, row);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(item);
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
		// Reads the row already on screen, not a newly built view, so it shows what the dialog's
		// Ok or Cancel did to the label.
		return ((TextView) rows.getChildAt(row).findViewById(R.id.textViewChanging)).getText()
				.toString();
	}

	@Test
	public void eachRowSavesItsChoiceOnOkAndResetRestoresTheDefaults() {
		// Item indexes map to values: size item 6 is 35, face item 2 is NINA, colour item 6 is
		// Red. On the meaning list, item 1 is 5, item 3 is TIMES, item 2 is Blue.
		assertEquals("[35]", choose(R.id.SettingsList, 0, 6, DialogInterface.BUTTON_POSITIVE));
		assertEquals("[NINA]", choose(R.id.SettingsList, 1, 2, DialogInterface.BUTTON_POSITIVE));
		assertEquals("[Red]", choose(R.id.SettingsList, 2, 6, DialogInterface.BUTTON_POSITIVE));
		assertEquals("[5]", choose(R.id.topicList1, 0, 1, DialogInterface.BUTTON_POSITIVE));
		assertEquals("[TIMES]", choose(R.id.topicList1, 1, 3, DialogInterface.BUTTON_POSITIVE));
		assertEquals("[Blue]", choose(R.id.topicList1, 2, 2, DialogInterface.BUTTON_POSITIVE));
		assertEquals(35, prefs.getInt("size", 0));
		assertEquals("NINA", prefs.getString("fontFace", null));
		assertEquals("Red", prefs.getString("fontColor", null));
		assertEquals(5, prefs.getInt("subsize", 0));
		assertEquals("TIMES", prefs.getString("subfontFace", null));
		assertEquals("Blue", prefs.getString("subfontColor", null));

		// Cancel leaves both the label and the saved value as they were.
		choose(R.id.SettingsList, 0, 0, DialogInterface.BUTTON_NEGATIVE);
		choose(R.id.topicList1, 1, 0, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(35, prefs.getInt("size", 0));
		assertEquals("TIMES", prefs.getString("subfontFace", null));

		// Reset sets the name back to 20, ARIAL and Default, and the meaning to 15, ARIAL and
		// Default.
		settings.findViewById(R.id.ButtonReset).performClick();
		ListView rows = Screens.list(settings, R.id.SettingsList);
		assertEquals("[20]", Screens.text(rows, 0, R.id.textViewChanging));
		assertEquals("[ARIAL]", Screens.text(rows, 1, R.id.textViewChanging));
		assertEquals("[Default]", Screens.text(rows, 2, R.id.textViewChanging));
		assertEquals(15, prefs.getInt("subsize", 0));
		assertEquals("ARIAL", prefs.getString("subfontFace", null));
		assertEquals("Default", prefs.getString("subfontColor", null));
		assertEquals(20, prefs.getInt("size", 0));

		settings.findViewById(R.id.buttonDone).performClick();
		// Done closes the settings screen.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void listRowsBuiltAfterReturningUseTheSavedSizeAndColour() {
		choose(R.id.SettingsList, 0, 6, DialogInterface.BUTTON_POSITIVE);
		choose(R.id.SettingsList, 2, 6, DialogInterface.BUTTON_POSITIVE);
		choose(R.id.topicList1, 2, 2, DialogInterface.BUTTON_POSITIVE);
		settings.findViewById(R.id.buttonDone).performClick();
		// Pausing and resuming Main resumes Boys, so it reads the new preferences.
		main.pause().resume();

		((EditText) boys.findViewById(R.id.search)).setText("B");
		ListView list = Screens.list(boys, R.id.ListView01);
		TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.txtViewTitle);
		assertEquals("Badr", name.getText().toString());
		// The size is stored in sp, so 35 becomes 35 times scaledDensity pixels.
		assertEquals(35f * boys.getResources().getDisplayMetrics().scaledDensity,
				name.getTextSize(), 0.01f);
		assertEquals(Color.RED, name.getCurrentTextColor());
		TextView meaning = list.getAdapter().getView(0, null, list)
				.findViewById(R.id.txtViewDescription);
		assertEquals(Color.BLUE, meaning.getCurrentTextColor());

		// Every face the dialog offers must load a typeface for both the name and the meaning.
		for (String face : settings.selectFontFace) {
			prefs.edit().putString("fontFace", face).putString("subfontFace", face).commit();
			boys.getSettings();
			assertTrue(face, boys.font != null && boys.font1 != null);
		}
	}
}
