package com.pelmefen.kevin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmefen.kevin.main.R;
import com.pelmefen.kevin.params.SetItem;

import java.util.ArrayList;

public class ModuleAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater factory;
	ArrayList<SetItem> arraySource;
	
	public ModuleAdapter(Context context,ArrayList<SetItem> array){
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
		// Returns the position boxed as an Integer, not the SetItem at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = null;
		
		// Holder pattern: the Item tag lets recycled rows reuse the looked-up views. The icon,
		// arrow and layout views are stored but not touched after inflation.
		if(convertView == null){
			convertView = factory.inflate(R.layout.module_list_item,null);
			item = new Item();
			item.icon = (ImageView) convertView.findViewById(R.id.image);
			item.name = (TextView) convertView.findViewById(R.id.name);
			item.arrow = (ImageView) convertView.findViewById(R.id.arror_image);
			item.message = (TextView) convertView.findViewById(R.id.message);
			item.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(item);
		}else{
			item = (Item) convertView.getTag();
		}
		
		item.name.setText(arraySource.get(position).name);
		// Only items with a non-null message show the message view; others hide it, so a recycled
		// row never keeps another item's message.
		if(arraySource.get(position).message!=null){
			item.message.setVisibility(View.VISIBLE);
			item.message.setText(arraySource.get(position).message);
		}else{
			item.message.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	

	public class Item{
		ImageView icon;
		LinearLayout layout;
		TextView name;
		TextView message;
		ImageView arrow;
	}
}
