/*
 * One Robolectric test that starts Main with the real TabHost (see RealTabs), so each tab starts
 * its own activity. It checks the three tabs and their screens, letter A loaded into the shared
 * boys' array, and the colour on the selected tab. It also checks that selecting a tab drops that
 * colour from the tab left behind.
 */
package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private static int background(TabHost tabs, int tab) {
		// The cast works only on the selected tab; other tabs do not carry a ColorDrawable, as the
		// check on tab 0 below shows.
		return ((ColorDrawable) tabs.getTabWidget().getChildAt(tab).getBackground()).getColor();
	}

	@Test
	public void startShowsThreeTabsWithBoysFirst() {
		Main main = Robolectric.setupActivity(Main.class);
		TabHost tabs = main.getTabHost();
		assertEquals(3, tabs.getTabWidget().getChildCount());
		Boys boys = (Boys) main.getLocalActivityManager().getCurrentActivity();
		ListView list = boys.findViewById(R.id.ListView01);
		assertEquals(4, list.getAdapter().getCount());
		// Boys fills the shared static array on start, so other screens read letter A from it.
		assertEquals("Adam", Names_MyApp.boy_name[0]);
		assertEquals(Color.parseColor("#DD19677F"), background(tabs, 0));

		tabs.setCurrentTab(1);
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof Girls);
		assertEquals(Color.parseColor("#DD19677F"), background(tabs, 1));
		// The earlier tab loses its colour once another tab is selected.
		assertTrue(!(tabs.getTabWidget().getChildAt(0).getBackground() instanceof ColorDrawable));
		tabs.setCurrentTab(2);
		assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof Favourite);
		// Each tab keeps its own screen, so going back finds the list as it was left.
		tabs.setCurrentTab(0);
		assertSame(boys, main.getLocalActivityManager().getCurrentActivity());
	}
}
