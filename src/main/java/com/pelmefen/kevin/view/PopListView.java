/*
 * Shows a full-screen list popup of SetItem rows and reports the tapped row to a listener. The
 * constructor inflates the layout, binds a ModuleAdapter over the given list and displays the
 * window at once through PopView.setPopView. The popup is therefore already visible when setTitle,
 * setType or setOnPopListViewListener are called. A row tap passes the row view, the stored type
 * string and the position to the listener, then closes the popup.
 */
package com.pelmefen.kevin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmefen.kevin.adapter.ModuleAdapter;
import com.pelmefen.kevin.main.R;
import com.pelmefen.kevin.params.SetItem;

import java.util.ArrayList;

public class PopListView extends PopView implements
		AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

	public PopChoiceListViewClickListener listener = null;
	private LinearLayout bgLayout = null;
	private ListView listView = null;
	private ModuleAdapter adapter;
	private ArrayList<SetItem> array = null;
	private TextView title = null;
	/**
	 * Passed back unchanged in each item callback; stays null unless setType is called.
	 */
	private String type;

	public PopListView(Context context, View popParent,
			ArrayList<SetItem> array) {
		super(context, popParent);

		this.array = array;

		initView();
	}

	public void setTitle(String name) {
		title.setText(name);
	}

	public void setType(String type) {
		this.type = type;

	}

	public void setOnPopListViewListener(PopChoiceListViewClickListener listener) {
		this.listener = listener;
	}

	private void initView() {
		View popView = LayoutInflater.from(context).inflate(
				R.layout.pop_list_view, null);
		adapter = new ModuleAdapter(context, array);
		bgLayout = (LinearLayout) popView.findViewById(R.id.listbgLayout);
		title = (TextView) popView.findViewById(R.id.listTitle);
		listView = (ListView) popView.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		pop = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		pop.setOnDismissListener(this);
		// Must come after pop is created, since setPopView reads the inherited pop field.
		setPopView();

		// tapping the dimmed background closes the popup
		bgLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
	}

	public interface PopChoiceListViewClickListener {
		public void onPopItemClick(View v, String type, int position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// With no listener set, a row tap neither reports nor dismisses, so the popup stays open
		// until the background is tapped.
		if (listener != null) {
			listener.onPopItemClick(view, type, position);
			dismiss();

		}
	}

	@Override
	public void onDismiss() {

	}

}
