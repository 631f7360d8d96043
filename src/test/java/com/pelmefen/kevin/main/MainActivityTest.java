/*
 * Robolectric tests that resolve the package's launch intent, start MainActivity with it and drive
 * the screen through clicks. The segment buttons switch the list's adapter, and a settings row
 * opens the module popup, whose choice lands in the title. The menu button's popup either closes
 * or starts SearchActivity.
 */
package com.pelmefen.kevin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmefen.kevin.adapter.MemberAdapter;
import com.pelmefen.kevin.adapter.ModuleAdapter;
import com.pelmefen.kevin.adapter.SetAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and drives its main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ListView list;

	@Before
	public void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.pelmefen.kevin.main");
		// Fails unless the launcher entry resolves to MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		list = (ListView) activity.findViewById(R.id.list);
	}

	private PopupWindow latestPopup() {
		// Popups are found through the shadow application, which keeps the most recently shown
		// PopupWindow.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void segmentsChooseTheListContent() {
		assertTrue(list.getAdapter() instanceof SetAdapter);
		// Each segment tap replaces the adapter, checked here by its class.
		activity.findViewById(R.id.second_item).performClick();
		assertTrue(list.getAdapter() instanceof MemberAdapter);
		activity.findViewById(R.id.third_item).performClick();
		assertTrue(list.getAdapter() instanceof ModuleAdapter);
		activity.findViewById(R.id.first_item).performClick();
		assertTrue(list.getAdapter() instanceof SetAdapter);
	}

	@Test
	public void settingsRowPicksAModuleIntoTheTitle() {
		// Position 2 is the "Mode" setting, so the popup title reads "Mode".
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		PopupWindow pop = latestPopup();
		assertTrue(pop.isShowing());
		assertEquals("Mode", ((TextView) pop.getContentView().findViewById(R.id.listTitle)).getText().toString());

		ListView modules = (ListView) pop.getContentView().findViewById(R.id.list);
		// Picking module 1, "Module B", closes the popup through MainActivity's listener and sets
		// the title to the type and module name.
		modules.performItemClick(modules.getAdapter().getView(1, null, modules), 1, 1);
		assertFalse(pop.isShowing());
		assertEquals("Mode: Module B", ((TextView) activity.findViewById(R.id.app_tv_barname)).getText().toString());
	}

	@Test
	public void menuClosesAndOpensTheSearchScreen() {
		activity.findViewById(R.id.rightBtn).performClick();
		PopupWindow menu = latestPopup();
		assertTrue(menu.isShowing());
		// rlyt_menu dismisses the menu; a fresh menu is opened before rlyt_code, whose tap is
		// checked through the next started activity.
		menu.getContentView().findViewById(R.id.rlyt_menu).performClick();
		assertFalse(menu.isShowing());

		activity.findViewById(R.id.rightBtn).performClick();
		latestPopup().getContentView().findViewById(R.id.rlyt_code).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
	}
}
