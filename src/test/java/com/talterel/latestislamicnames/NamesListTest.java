/*
 * Robolectric tests for the boys' and girls' list screens. Each test reaches a tab through Main,
 * reads rows by building adapter views, and drives the letter index and the search box. Letter Z
 * holds three names for each gender. The search test keeps one Main so it can leave a tab and come
 * back to the same screen. The last test calls the girls' readers directly with a file that does
 * not exist.
 */
package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The boys' and girls' lists: letter A at start, the letter index and the prefix search. */
@RunWith(RobolectricTestRunner.class)
public class NamesListTest {

	@Before
	public void setUp() {
		Screens.reset();
	}

	private static ListView names(Activity screen) {
		return Screens.list(screen, R.id.ListView01);
	}

	private static void type(Activity screen, String text) {
		// Clearing first, then appending one character at a time, makes the text watcher see each
		// step as typing does. A typed capital first letter loads that letter's file.
		EditText search = screen.findViewById(R.id.search);
		search.getText().clear();
		for (char c : text.toCharArray()) {
			search.append(String.valueOf(c));
		}
	}

	/** Opens a tab at letter A: four rows, and the first row's name, cut meaning and icon. */
	private static ListView letterA(int tab, String name, String meaning, int icon) {
		ListView list = names(Screens.tab(tab));
		assertEquals(4, list.getAdapter().getCount());
		assertEquals(name, Screens.text(list, 0, R.id.txtViewTitle));
		assertEquals(meaning, Screens.text(list, 0, R.id.txtViewDescription));
		assertEquals(icon, Screens.icon(list, 0));
		return list;
	}

	@Test
	public void boysListLetterAWithMeaningsCutAfter15Characters() {
		ListView list = letterA(0, "Adam", "Father of manki ...", R.drawable.boy);
		// "Exalted, noble" has 14 characters, so it is shown uncut.
		assertEquals("Exalted, noble", Screens.text(list, 2, R.id.txtViewDescription));
	}

	@Test
	public void girlsListLetterAFromTheGirlsFiles() {
		ListView list = letterA(1, "Aisha", "Alive, prospero ...", R.drawable.girl);
		assertEquals("Asma", Screens.text(list, 3, R.id.txtViewTitle));
	}

	@Test
	public void indexButtonTogglesTheLettersAndALetterListsItsNames() {
		String[] lastZ = { "Zubair", "Zubaida" };
		for (int tab = 0; tab < 2; tab++) {
			Activity screen = Screens.tab(tab);
			ListView index = Screens.list(screen, R.id.listView1);
			// The letter index stays hidden until the index button is pressed, and the same button
			// hides it again.
			assertFalse(index.isShown());
			screen.findViewById(R.id.index).performClick();
			assertTrue(index.isShown());
			assertEquals(26, index.getAdapter().getCount());
			assertEquals("Z", Screens.text(index, 25, R.id.textalpha));

			// Tapping Z (index 25) loads that letter's file, which replaces letter A's four rows
			// with three.
			Screens.tap(index, 25);
			ListView list = names(screen);
			assertEquals(3, list.getAdapter().getCount());
			assertEquals(lastZ[tab], Screens.text(list, 2, R.id.txtViewTitle));
			screen.findViewById(R.id.index).performClick();
			assertFalse(index.isShown());
		}
	}

	@Test
	public void searchFiltersByPrefixAndItsFirstCapitalLoadsThatLetter() {
		String[][] zaNames = { { "Zaid", "Zakariya" }, { "Zahra", "Zaynab" } };
		// One Main for both tabs, so switching away and back resumes the same screen.
		Main main = Robolectric.setupActivity(Main.class);
		for (int tab = 0; tab < 2; tab++) {
			Activity screen = Screens.tab(main, tab);
			ListView list = names(screen);
			// Coming back to the tab resumes it again; the search still has one listener.
			Screens.tab(main, 2);
			Screens.tab(main, tab);
			assertEquals(1, shadowOf((EditText) screen.findViewById(R.id.search)).getWatchers().size());

			// The typed "Z" loads letter Z, then "Za" narrows its three names to two.
			type(screen, "Za");
			assertEquals(2, list.getAdapter().getCount());
			assertEquals(zaNames[tab][0], Screens.text(list, 0, R.id.txtViewTitle));
			assertEquals(zaNames[tab][1], Screens.text(list, 1, R.id.txtViewTitle));

			// Lower case matches names ignoring case but picks no letter: Z stays loaded.
			type(screen, "zu");
			// Only Zubair or Zubaida matches "zu", one per gender.
			assertEquals(1, list.getAdapter().getCount());
			// Names shorter than the text are passed over.
			type(screen, "Zaidan");
			assertEquals(0, list.getAdapter().getCount());
			type(screen, "");
			// Empty text lists all three Z names again, which shows that Z stayed loaded through
			// the lower-case search.
			assertEquals(3, list.getAdapter().getCount());
		}
	}

	@Test
	public void girlsReaderKeepsTheLoadedLetterWhenAFileIsMissing() {
		Girls girls = Screens.tab(1);
		// Asset file 27 lies past the 26 letters, so both readers report failure.
		assertFalse(girls.readNamesData(27));
		assertFalse(girls.readNamesMeaning(27));
		// Letter A's four names and full meanings are still in place after the failed reads.
		assertEquals(4, Names_MyApp.girl_name.length);
		assertEquals("Alive, prosperous", Names_MyApp.girl_name_meaning[0]);
	}
}
