/*
 * Robolectric unit tests that build each adapter, the segment bar and the popup list directly
 * against the application context, then check the row state they produce. They cover which member
 * rows are enabled and coloured, which settings rows show an arrow, and when a module row shows
 * its message. They also check how the segment bar reports and shows a tap, and when the popup
 * list closes. Recycled rows are passed back into getView to check that each position resets its
 * own state.
 */
package com.pelmefen.kevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmefen.kevin.adapter.MemberAdapter;
import com.pelmefen.kevin.adapter.ModuleAdapter;
import com.pelmefen.kevin.adapter.SetAdapter;
import com.pelmefen.kevin.main.MainActivity;
import com.pelmefen.kevin.main.R;
import com.pelmefen.kevin.params.MemberItem;
import com.pelmefen.kevin.params.SetItem;
import com.pelmefen.kevin.view.PopListView;
import com.pelmefen.kevin.view.SegmentViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules that the lists, the segment bar and the popup list rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static ArrayList<SetItem> items(String... messages) {
		ArrayList<SetItem> items = new ArrayList<SetItem>();
		for (String message : messages) {
			// Names follow the index, so items(null, "Default") gives "item 0" with no message and
			// "item 1" with "Default".
			items.add(new SetItem("item " + items.size(), message));
		}
		return items;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void memberRowsAreEnabledByPosition() {
		ArrayList<MemberItem> members = new ArrayList<MemberItem>();
		for (int i = 0; i < 13; i++) {
			members.add(new MemberItem("name " + i, "english " + i));
		}
		MemberAdapter adapter = new MemberAdapter(context, members);
		// Of the 13 rows, 6, 7, 8 and 12 are expected disabled; enabled rows must be blue,
		// disabled ones the parsed colour, and every row hides its image.
		List<Integer> enabled = Arrays.asList(0, 1, 2, 3, 4, 5, 9, 10, 11);
		for (int i = 0; i < 13; i++) {
			View row = adapter.getView(i, null, null);
			boolean on = enabled.contains(i);
			assertEquals("row " + i, on, row.findViewById(R.id.layout).isEnabled());
			assertEquals(on ? Color.BLUE : Color.parseColor("#898989"),
					((TextView) row.findViewById(R.id.name)).getCurrentTextColor());
			assertEquals(View.GONE, row.findViewById(R.id.image).getVisibility());
			assertEquals("english " + i, text(row, R.id.nameEnglish));
		}
		// a recycled row takes the state of its new position
		View recycled = adapter.getView(6, adapter.getView(0, null, null), null);
		// Row 0 was enabled, so a disabled row 6 shows that getView sets the enabled state on
		// every call, not only on inflation.
		assertFalse(recycled.findViewById(R.id.layout).isEnabled());
		assertEquals("name 6", text(recycled, R.id.name));
	}

	@Test
	public void settingsRowOneHasNoArrowAndModulesShowOnlyTheirOwnMessage() {
		SetAdapter settings = new SetAdapter(context, items(null, null));
		assertEquals("item 0", text(settings.getView(0, null, null), R.id.setitem_name));
		assertEquals(View.VISIBLE, settings.getView(0, null, null).findViewById(R.id.arror_image).getVisibility());
		// With two settings, row 0 shows its arrow and row 1 hides it.
		assertEquals(View.GONE, settings.getView(1, null, null).findViewById(R.id.arror_image).getVisibility());

		ModuleAdapter modules = new ModuleAdapter(context, items(null, "Default"));
		View withMessage = modules.getView(1, null, null);
		// row 0 has no message, even in a row recycled from row 1
		assertEquals(View.GONE, modules.getView(0, modules.getView(1, null, null), null)
				.findViewById(R.id.message).getVisibility());
		assertEquals(View.VISIBLE, withMessage.findViewById(R.id.message).getVisibility());
		assertEquals("Default", text(withMessage, R.id.message));
	}

	@Test
	public void segmentTapSelectsAndSetEnabledDisablesAll() {
		final SegmentViewController bar = new SegmentViewController(context);
		final int[] seen = { -1, -1 };
		bar.setOnClick(new SegmentViewController.SegmentViewControllerClickListener() {

			@Override
			public void SegmentControllerClick(int position) {
				seen[0] = position;
				seen[1] = bar.getSelected();
			}
		});
		assertEquals(0, bar.getSelected());
		// The selected segment's item is disabled, starting with the first.
		assertFalse(bar.findViewById(R.id.first_item).isEnabled());

		bar.findViewById(R.id.third_item).performClick();
		assertEquals(2, seen[0]);
		// During the callback getSelected still reports the old segment, so the listener runs
		// before the selection moves to 2.
		assertEquals(0, seen[1]);
		assertEquals(2, bar.getSelected());
		assertFalse(bar.findViewById(R.id.third_item).isEnabled());
		assertTrue(bar.findViewById(R.id.first_item).isEnabled());

		// The no-argument setEnabled turns off all three items and their texts at once.
		bar.setEnabled();
		for (int id : new int[] { R.id.first_item, R.id.second_item, R.id.third_item, R.id.first_txt,
				R.id.second_txt, R.id.third_txt }) {
			assertFalse(bar.findViewById(id).isEnabled());
		}
	}

	@Test
	public void popListWithoutListenerStaysOpenUntilTheBackgroundIsTapped() {
		// A running MainActivity supplies the list that the popup is built over.
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		PopListView pop = new PopListView(activity, activity.findViewById(R.id.list), items(null, null));
		ListView list = (ListView) pop.pop.getContentView().findViewById(R.id.list);
		// No listener was set, so an item tap leaves the popup open; in MainActivityTest, with a
		// listener, the same tap closes it.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(pop.pop.isShowing());

		pop.pop.getContentView().findViewById(R.id.listbgLayout).performClick();
		assertFalse(pop.pop.isShowing());
	}
}
