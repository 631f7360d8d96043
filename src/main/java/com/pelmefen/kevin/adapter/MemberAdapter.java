/*
 * Supplies rows for a list of MemberItem entries, each showing a name and an English name. The
 * list passed to the constructor is held by reference and read by getCount and getView. getView
 * inflates set_list_member for each new row, hides its image, and caches the views in an Item tag.
 * It then fills in the text and chooses an enabled or greyed style from the row position.
 */
package com.pelmefen.kevin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmefen.kevin.main.R;
import com.pelmefen.kevin.params.MemberItem;

import java.util.ArrayList;

public class MemberAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater factory;
	ArrayList<MemberItem> arraySource;
	
	public MemberAdapter(Context context,ArrayList<MemberItem> array){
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
		// Returns the boxed position rather than the MemberItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item item = null;
		
		if(convertView == null){
			convertView = factory.inflate(R.layout.set_list_member,null);
			item = new Item();
			item.icon = (ImageView) convertView.findViewById(R.id.image);
			// The icon is hidden only at inflation, and getView never shows it again, so no row
			// displays an image.
			item.icon.setVisibility(View.GONE);
			item.name = (TextView) convertView.findViewById(R.id.name);
			item.nameEnglish = (TextView) convertView.findViewById(R.id.nameEnglish);
			item.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			convertView.setTag(item);
		}else{
			item = (Item) convertView.getTag();
		}
		
		item.name.setText(arraySource.get(position).name);
		item.nameEnglish.setText(arraySource.get(position).nameEnglish);
		
		// Positions 0 to 5 and 9 to 11 are drawn enabled, with blue and black text and the
		// clickable background. Any other position, such as 6 or 12, gets grey text, the pressed
		// background and a disabled layout. Both branches set every one of these properties, so a
		// recycled row drops its earlier style.
		if(position ==0||position ==1||position ==2||position ==4||position ==5||position ==3||position ==10||position ==9||position ==11){
			item.layout.setEnabled(true);
			item.name.setTextColor(Color.BLUE);
			item.nameEnglish.setTextColor(Color.BLACK);
			item.layout.setBackgroundResource(R.drawable.set_item_click);
		}else{
			item.layout.setEnabled(false);
			item.name.setTextColor(Color.parseColor("#898989"));
			item.nameEnglish.setTextColor(Color.parseColor("#898989"));
			item.layout.setBackgroundResource(R.drawable.set_item_pressed_bg);
		}
		
		return convertView;
	}
	
	

	/**
	 * View holder kept as the row's tag, so recycled rows skip the findViewById lookups.
	 */
	public class Item{
		ImageView icon;
		LinearLayout layout;
		TextView name;
		TextView nameEnglish;
	}

}
