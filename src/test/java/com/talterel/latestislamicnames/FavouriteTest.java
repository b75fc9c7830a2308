/*
 * Robolectric tests for favourites across Main's three tabs. Names are added with the detail
 * screen's favourite button, read back through the third tab's list, opened from there, and
 * cleared through a confirm dialog. The Main controller is kept in a field so the second test can
 * close the app, reset static state, start a new Main and check that the favourites came back from
 * the app's files.
 */
package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Favourites: added from the detail screen, listed in the third tab, kept in the app's files. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

	/**
	 * Kept so a test can pause, stop and destroy Main, the path that writes favourites out.
	 */
	private ActivityController<Main> app;
	private Main main;

	@Before
	public void setUp() {
		Screens.reset();
		app = Robolectric.buildActivity(Main.class).setup();
		main = app.get();
	}

	/** Opens the row's detail screen and taps its favourite button. */
	private static View addFavourite(Activity list, int position) {
		Screens.tap(Screens.list(list, R.id.ListView01), position);
		View button = Screens.open(Detail.class).findViewById(R.id.favorite);
		button.performClick();
		return button;
	}

	private ListView favourites() {
		// Selecting tab 2 each time lets the favourites screen rebuild its list before it is read.
		return Screens.list(Screens.tab(main, 2), R.id.listViewfav);
	}

	private static String emptyRow(ListView list) {
		// The placeholder row is a bare TextView, unlike the title, description and icon layout of
		// real rows.
		return ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
	}

	private static void clear(Activity favourite, int answer) {
		favourite.findViewById(R.id.clear).performClick();
		// The clear button asks first; the message check proves this is that dialog and not
		// another one.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to clear favourites?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(answer).performClick();
		// Idling runs the dialog's dismissal and any posted work before the caller counts rows.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void favouritesAreAddedOnceListedOpenedAndCleared() {
		ListView list = favourites();
		// Before any add, the list holds one row, the "Empty" placeholder.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Empty", emptyRow(list));

		View favourite = addFavourite(Screens.tab(main, 0), 0);
		assertEquals("Adam Add to Favourite Successfully", ShadowToast.getTextOfLatestToast());
		// A second tap on the same name only toasts; the count of 2 below shows it was not added
		// twice.
		favourite.performClick();
		assertEquals("Adam Already Added in Favourite", ShadowToast.getTextOfLatestToast());
		addFavourite(Screens.tab(main, 1), 0);

		list = favourites();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Adam", Screens.text(list, 0, R.id.txtViewTitle));
		// Meanings are cut to 15 characters plus " ...", and each row's icon follows the gender
		// stored with it.
		assertEquals("Father of manki ...", Screens.text(list, 0, R.id.txtViewDescription));
		assertEquals(R.drawable.boy, Screens.icon(list, 0));
		assertEquals("Aisha", Screens.text(list, 1, R.id.txtViewTitle));
		assertEquals(R.drawable.girl, Screens.icon(list, 1));

		Screens.tap(list, 1);
		Detail detail = Screens.open(Detail.class);
		TextView name = detail.findViewById(R.id.textView1);
		assertEquals("Aisha", name.getText().toString());
		// A detail opened from favourites steps through the favourites: from Aisha (index 1), two
		// prevs stop at Adam (index 0).
		detail.findViewById(R.id.prev).performClick();
		detail.findViewById(R.id.prev).performClick();
		assertEquals("Adam", name.getText().toString());
		// Two nexts from index 0 stop at the last favourite, index 1.
		detail.findViewById(R.id.next).performClick();
		detail.findViewById(R.id.next).performClick();
		assertEquals("Aisha", name.getText().toString());

		// The dialog is opened on the favourites tab's own activity, the current one.
		Activity screen = main.getLocalActivityManager().getCurrentActivity();
		clear(screen, DialogInterface.BUTTON_NEGATIVE);
		// Cancel leaves both rows.
		assertEquals(2, list.getAdapter().getCount());
		clear(screen, DialogInterface.BUTTON_POSITIVE);
		// After clearing, the adapter is empty, with no placeholder row yet.
		assertEquals(0, list.getAdapter().getCount());
		Screens.tab(main, 0);
		// Leaving the tab and coming back brings the "Empty" placeholder back.
		assertEquals("Empty", emptyRow(favourites()));
	}

	@Test
	public void favouritesAreWrittenWhenTheAppClosesAndReadBackAfterARestart() {
		Screens.tap(Screens.list(Screens.tab(main, 0), R.id.ListView01), 0);
		Detail detail = Screens.open(Detail.class);
		// Adam's meaning shows its comma as a line break, on every visit.
		detail.findViewById(R.id.next).performClick();
		// Showing Adam a second time must not change what gets saved; after the restart his first
		// 15 characters still read the same.
		detail.findViewById(R.id.prev).performClick();
		detail.findViewById(R.id.favorite).performClick();
		detail.findViewById(R.id.next).performClick();
		detail.findViewById(R.id.favorite).performClick();
		favourites();
		Screens.tab(main, 0);
		// The favourites tab has been visited and left, then Main is closed, which writes the
		// favourites out.
		app.pause().stop().destroy();

		// With the static lists cleared as a new process would have them, the two rows below can
		// only come from the saved files.
		Screens.reset();
		main = Robolectric.setupActivity(Main.class);
		ListView list = favourites();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Adam", Screens.text(list, 0, R.id.txtViewTitle));
		assertEquals("Father of manki ...", Screens.text(list, 0, R.id.txtViewDescription));
		assertEquals("Ahmad", Screens.text(list, 1, R.id.txtViewTitle));
		assertEquals("Most praisewort ...", Screens.text(list, 1, R.id.txtViewDescription));
		assertEquals(R.drawable.boy, Screens.icon(list, 1));
	}
}
