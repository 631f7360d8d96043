/*
 * Supplies rows for a list of SetItem entries, showing each item's name and an arrow image. The
 * caller's list is kept by reference and read on each getCount and getView call. getView inflates
 * set_list_item for a new row and caches its views in an Item tag for reuse. It then sets the name
 * and hides the arrow only on the row at position 1.
 */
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

public class SetAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater factory;
	ArrayList<SetItem> arraySource;
	
	public SetAdapter(Context context,ArrayList<SetItem> array){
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
		// Returns the position as an Integer rather than the SetItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = null;
		
		// Without a recycled view, a row is inflated and its views are looked up once; otherwise
		// the views saved in its tag are reused.
		if(convertView == null){
			convertView = factory.inflate(R.layout.set_list_item,null);
			item = new Item();
			// The icon and layout are cached here, but getView never changes them.
			item.icon = (ImageView) convertView.findViewById(R.id.setitem_image);
			item.name = (TextView) convertView.findViewById(R.id.setitem_name);
			item.arrow = (ImageView) convertView.findViewById(R.id.arror_image);
			item.layout = (LinearLayout) convertView.findViewById(R.id.setitem_layout);
			convertView.setTag(item);
		}else{
			item = (Item) convertView.getTag();
		}
		
		// Reads the item at this position; a position past the end of the list makes ArrayList.get
		// throw IndexOutOfBoundsException.
		item.name.setText(arraySource.get(position).name);
		// The arrow is hidden for position 1 only; other positions show it, so a recycled row gets it back.
		if(position ==1){
			item.arrow.setVisibility(View.GONE);
		}else{
			item.arrow.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	

	/**
	 * View holder stored as the row's tag.
	 */
	public class Item{
		ImageView icon;
		LinearLayout layout;
		TextView name;
		ImageView arrow;
	}
}
