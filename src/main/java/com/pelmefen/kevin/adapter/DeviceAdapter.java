/*
 * Feeds a list view with one row per BluetoothDevice, showing its name and address. The
 * constructor keeps the caller's list by reference, and getCount and getView read it on each call.
 * getView inflates a row once, stores its two TextViews in a DeviceItem tag, and reuses them when
 * the row is recycled.
 */
package com.pelmefen.kevin.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmefen.kevin.main.R;

import java.util.ArrayList;

public class DeviceAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater factory;
	/**
	 * Shared with the caller and not copied; getView indexes it by row position.
	 */
	ArrayList<BluetoothDevice> arraySource;
	
	public DeviceAdapter(Context context,ArrayList<BluetoothDevice> array){
		this.context = context;
		this.arraySource = array;
		this.factory = LayoutInflater.from(this.context);
	}
	

	@Override
	public int getCount() {
		return arraySource.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the device; callers needing the device must index the
		// list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceItem item = null;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// views cached in the tag.
		if(convertView == null){
			convertView = factory.inflate(R.layout.listitem_device,null);
			item = new DeviceItem();
			item.deviceName = (TextView) convertView.findViewById(R.id.device_name);
			item.deviceAddress = (TextView) convertView.findViewById(R.id.device_address);
			convertView.setTag(item);
		}else{
			item = (DeviceItem) convertView.getTag();
		}
		
		BluetoothDevice device = arraySource.get(position);
		final String deviceName = device.getName();
		// A null or empty name shows the nodata string, so a recycled row never keeps the previous
		// device's name.
		if (deviceName != null && !deviceName.equals("")) {
			item.deviceName.setText(deviceName);
		} else {
			item.deviceName.setText(R.string.nodata);
		}
		item.deviceAddress.setText(device.getAddress());
		
		return convertView;
	}
	
	
	private class DeviceItem {
		TextView deviceName;
		TextView deviceAddress;
	}
}
