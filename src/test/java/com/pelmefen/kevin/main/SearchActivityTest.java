/*
 * Drives SearchActivity with Robolectric's Bluetooth shadows. It checks that discovery starts on
 * setup, that ACTION_FOUND broadcasts add each device once in arrival order, and that a device
 * without a name shows the nodata string beside its address. It also checks that destroying the
 * activity cancels discovery.
 */
package com.pelmefen.kevin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	private static void found(SearchActivity activity, BluetoothDevice device) {
		// sendBroadcast only queues delivery, so the main looper is idled to run onReceive before
		// the caller reads the list.
		activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsEachFoundDeviceOnce() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity activity = controller.get();
		BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
		assertTrue(bluetooth.isDiscovering());

		BluetoothDevice named = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
		shadowOf(named).setName("Kevin");
		found(activity, named);
		found(activity, ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB"));
		// The named device is sent again, so three broadcasts must leave two rows.
		found(activity, named);

		ListView list = (ListView) activity.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("Kevin", text(first, R.id.device_name));
		assertEquals("00:11:22:33:44:55", text(first, R.id.device_address));
		View second = list.getAdapter().getView(1, null, list);
		// The second device never got a name, so DeviceAdapter falls back to the nodata string.
		assertEquals(activity.getString(R.string.nodata), text(second, R.id.device_name));
		assertEquals("66:77:88:99:AA:BB", text(second, R.id.device_address));

		controller.destroy();
		// destroy runs onDestroy, which cancels discovery.
		assertFalse(bluetooth.isDiscovering());
	}
}
