/*
 * Lists nearby Bluetooth devices: onCreate binds a DeviceAdapter to the devices list, registers a
 * receiver for found-device broadcasts and starts discovery. Each broadcast adds its device to the
 * shared list and refreshes the adapter, and onDestroy stops discovery and unregisters.
 */
package com.pelmefen.kevin.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import com.pelmefen.kevin.adapter.DeviceAdapter;

import java.util.ArrayList;

/**
 * Starts Bluetooth discovery and lists each device found once.
 */
public class SearchActivity extends BaseActivity {

	/**
	 * Shared by reference with the adapter, so adding here and calling notifyDataSetChanged is
	 * enough to show a new row.
	 */
	private ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
	private DeviceAdapter adapter;
	private BluetoothAdapter bluetoothAdapter;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Devices are equal by address, so one found again is not listed twice.
			if (!devices.contains(device)) {
				devices.add(device);
				adapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// The adapter exists before the receiver is registered, since onReceive calls it.
		adapter = new DeviceAdapter(this, devices);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		// Registered before startDiscovery, so no found broadcast arrives without a receiver.
		registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		bluetoothAdapter.startDiscovery();
	}

	@Override
	protected void onDestroy() {
		bluetoothAdapter.cancelDiscovery();
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
