/*
 * Robolectric tests for the rate dialog that Back opens on each of Main's tabs. back() sends the
 * key to Main and checks that the app stays open with a dialog showing. press() finds a button by
 * the start of its label and checks that the dialog closes. handle() decides whether a fake
 * installed app resolves a given link, and with activity checks on, a link that nothing resolves
 * does not start.
 */
package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Back on a list or on favourites opens the rate dialog instead of closing the app. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

	private static final String MARKET = "market://details?id=com.talterel.latestislamicnames";
	private static final String WEB =
			"https://market.android.com/details?id=com.talterel.latestislamicnames";

	@Before
	public void setUp() {
		Screens.reset();
	}

	private static Dialog back(Main main) {
		// The key goes to Main, the tab host; idling lets the dialog appear before it is looked
		// up.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertFalse(main.isFinishing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void press(Dialog dialog, String label) {
		// The buttons sit three levels below the dialog's content view.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog
				.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (buttons.getChildAt(i) instanceof Button
					&& ((Button) buttons.getChildAt(i)).getText().toString().startsWith(label)) {
				buttons.getChildAt(i).performClick();
				assertFalse(dialog.isShowing());
				return;
			}
		}
		throw new AssertionError("no button " + label);
	}

	/** Lets an installed app open the link, or none when handled is false. */
	private static void handle(String uri, boolean handled) {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		ShadowPackageManager apps =
				shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// Removing first means each call replaces the earlier setting instead of adding a second
		// entry; with false, no app is left.
		apps.removeResolveInfosForIntent(view, "store");
		if (handled) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "store";
			info.activityInfo.name = "store.Details";
			apps.addResolveInfoForIntent(view, info);
		}
	}

	@Test
	public void rateOpensTheStoreThenTheWebPageThenSaysNoAppAndExitCloses() {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (int tab = 0; tab < 3; tab++) {
			Main main = Robolectric.setupActivity(Main.class);
			Activity screen = Screens.tab(main, tab);
			handle(MARKET, false);
			handle(WEB, false);
			// With neither link handled, Rate starts nothing and shows a toast.
			press(back(main), "Rate ");
			assertNull(Screens.started());
			assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());

			// With only the web link handled, Rate falls back to it.
			handle(WEB, true);
			press(back(main), "Rate ");
			assertEquals(WEB, Screens.started().getDataString());
			// Once both are handled, the market link is chosen first.
			handle(MARKET, true);
			press(back(main), "Rate ");
			assertEquals(MARKET, Screens.started().getDataString());

			// Exit finishes the tab's screen without starting anything.
			press(back(main), "Exit");
			assertTrue(screen.isFinishing());
			assertNull(Screens.started());
		}
	}

	@Test
	public void yesOnBoysOpensTheStorePageOfAListedAppAndCloses() {
		Main main = Robolectric.setupActivity(Main.class);
		Activity boys = main.getLocalActivityManager().getCurrentActivity();
		press(back(main), "Yes");
		// All five pkg entries are the same id, so entry 0 matches whichever one the random pick
		// chose.
		assertEquals("market://details?id=" + Names_MyApp.pkg[0], Screens.started().getDataString());
		assertTrue(boys.isFinishing());
	}
}
