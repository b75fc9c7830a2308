package com.talterel.latestislamicnames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user would: Main's tabs, list rows and the screens the app starts. */
final class Screens {

	/** Static state outlives a test: start each one as a new process would. */
	static void reset() {
		Detail.favouriteNames.clear();
		Detail.favouriteMeanings.clear();
		Detail.favouriteGenders.clear();
		Favourite.names = new String[] { "Empty" };
		Names_MyApp.text_name.clear();
		Names_MyApp.text_meaning.clear();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T tab(Main main, int tab) {
		main.getTabHost().setCurrentTab(tab);
		ShadowLooper.idleMainLooper();
		return (T) main.getLocalActivityManager().getCurrentActivity();
	}

	static <T extends Activity> T tab(int tab) {
		return tab(Robolectric.setupActivity(Main.class), tab);
	}

	static ListView list(Activity screen, int id) {
		ShadowLooper.idleMainLooper();
		return (ListView) screen.findViewById(id);
	}

	static String text(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The drawable resource that a list row shows as its icon. */
	static int icon(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return shadowOf(((ImageView) row.findViewById(R.id.imgViewLogo)).getDrawable())
				.getCreatedFromResId();
	}

	static void tap(ListView list, int position) {
		ShadowLooper.idleMainLooper();
		shadowOf(list).performItemClick(position);
	}

	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the screen that the app asked for last, with the app's own Intent. */
	static <T extends Activity> T open(Class<T> type) {
		Intent intent = started();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
