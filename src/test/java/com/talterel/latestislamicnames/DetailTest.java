/*
 * Robolectric tests that reach the detail screen the way a user does. Each test opens Main, taps a
 * row of a tab's list, starts the Detail activity with the exact Intent the app asked for, then
 * presses its buttons and reads the name and meaning text views. The assertions fix letter A's boy
 * order as Adam, Ahmad, Ali, Amir (indexes 0 to 3), and the girls' Amina at index 2.
 */
package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The detail screen, opened from a list row, with next, previous and share. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	@Before
	public void setUp() {
		// Favourites and search matches live in static lists, so without this a previous test's
		// state would change which rows exist.
		Screens.reset();
	}

	private static Detail openRow(Activity list, int position) {
		Screens.tap(Screens.list(list, R.id.ListView01), position);
		// Opening with the app's own Intent keeps extras such as "id" exactly as the list set
		// them.
		return Screens.open(Detail.class);
	}

	private static String shown(Detail detail) {
		return ((TextView) detail.findViewById(R.id.textView1)).getText().toString();
	}

	private static void press(Detail detail, int button, int times) {
		for (int i = 0; i < times; i++) {
			detail.findViewById(button).performClick();
		}
	}

	@Test
	public void rowOpensDetailAndNextPreviousStopAtTheLetterEnds() {
		Detail detail = openRow(Screens.tab(0), 1);
		assertEquals("Ahmad", shown(detail));
		assertEquals("Most praiseworthy",
				((TextView) detail.findViewById(R.id.textView2)).getText().toString());
		// Starting at Ahmad (index 1), five presses would pass index 3, but next stops at the
		// letter's last name, Amir.
		press(detail, R.id.next, 5);
		assertEquals("Amir", shown(detail));
		// From Amir (index 3), five presses would reach -2; prev stops at index 0, Adam.
		press(detail, R.id.prev, 5);
		assertEquals("Adam", shown(detail));

		detail = openRow(Screens.tab(1), 2);
		assertEquals("Amina", shown(detail));
		// A girls' row opens the detail with the girl background on the name panel.
		assertEquals(R.drawable.bg_girl1, shadowOf(detail.findViewById(R.id.displayname)
				.getBackground()).getCreatedFromResId());
	}

	@Test
	public void filteredRowOpensTheNameAtItsPlaceInTheWholeLetter() {
		Activity boys = Screens.tab(0);
		((EditText) boys.findViewById(R.id.search)).setText("am");
		Detail detail = openRow(boys, 0);
		// "am" leaves only Amir, at filtered position 0, yet the detail gets id 3, his index among
		// letter A's four boys.
		assertEquals(3, detail.getIntent().getIntExtra("id", -1));
		assertEquals("Amir", shown(detail));
		// Because the detail steps through the whole letter, prev from index 3 lands on Ali at
		// index 2.
		press(detail, R.id.prev, 1);
		assertEquals("Ali", shown(detail));
	}

	@Test
	public void letterPickedWhileSearchTextRemainsOpensTheRowShown() {
		String[] lastZ = { "Zubair", "Zubaida" };
		for (int tab = 0; tab < 2; tab++) {
			Activity screen = Screens.tab(tab);
			((EditText) screen.findViewById(R.id.search)).setText("Am");
			screen.findViewById(R.id.index).performClick();
			// The search box still holds "Am" when letter Z (index 25) is picked, so row 2 must be
			// Z's third name, not an old match.
			Screens.tap(Screens.list(screen, R.id.listView1), 25);
			Detail detail = openRow(screen, 2);
			assertEquals(lastZ[tab], shown(detail));
		}
	}

	@Test
	public void shareHandsTheShownNameAndMeaningToTheShareSheet() {
		Detail detail = openRow(Screens.tab(0), 1);
		press(detail, R.id.facebook, 1);
		Intent chooser = Screens.started();
		// The share button wraps a plain-text ACTION_SEND in a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Ahmad") && text.contains("Most praiseworthy"));

		// After next, the share text follows the name now shown, not the one the screen opened
		// with.
		press(detail, R.id.next, 1);
		press(detail, R.id.facebook, 1);
		text = Screens.started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT)
				.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Ali") && text.contains("Exalted"));

		// With activity checks on, nothing resolves the share intent, so the app shows a toast
		// instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		press(detail, R.id.facebook, 1);
		assertEquals("No Application Found to share", ShadowToast.getTextOfLatestToast());
	}
}
