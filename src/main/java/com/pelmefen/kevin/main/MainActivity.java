/*
 * Builds the main screen: onCreate fills three in-memory lists, adds a SegmentViewController to
 * the segment layout and shows the settings list. SegmentControllerClick then swaps the single
 * ListView's adapter whenever a segment is tapped. Tapping a settings row opens a PopListView of
 * the modules with this activity as its listener, and onPopItemClick writes the chosen module into
 * the title bar. The menu button opens a MySimplePopMenu as a drop-down under itself.
 */
package com.pelmefen.kevin.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmefen.kevin.adapter.MemberAdapter;
import com.pelmefen.kevin.adapter.ModuleAdapter;
import com.pelmefen.kevin.adapter.SetAdapter;
import com.pelmefen.kevin.params.MemberItem;
import com.pelmefen.kevin.params.SetItem;
import com.pelmefen.kevin.view.PopListView;
import com.pelmefen.kevin.view.PopListView.PopChoiceListViewClickListener;
import com.pelmefen.kevin.view.SegmentViewController;
import com.pelmefen.kevin.view.SegmentViewController.SegmentViewControllerClickListener;

import java.util.ArrayList;

/**
 * The launcher: a title row with the menu button, the three-segment bar, and one list that shows
 * the settings, the members or the modules of the selected segment.
 */
public class MainActivity extends BaseActivity implements
		SegmentViewControllerClickListener, PopChoiceListViewClickListener {

	private TextView title;
	private ListView list;
	private SegmentViewController segment;
	private ArrayList<SetItem> sets = new ArrayList<SetItem>();
	private ArrayList<MemberItem> members = new ArrayList<MemberItem>();
	/**
	 * Backs both the module segment and every settings popup, so a position reported by the popup
	 * indexes this same list in onPopItemClick.
	 */
	private ArrayList<SetItem> modules = new ArrayList<SetItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		title = (TextView) findViewById(R.id.app_tv_barname);
		list = (ListView) findViewById(R.id.list);

		sets.add(new SetItem("Module", null));
		sets.add(new SetItem("Version", null));
		sets.add(new SetItem("Mode", null));
		members.add(new MemberItem("Li Lei", "Leo"));
		members.add(new MemberItem("Han Mei", "May"));
		members.add(new MemberItem("Wang Fang", "Fanny"));
		members.add(new MemberItem("Zhang Wei", "David"));
		members.add(new MemberItem("Liu Yang", "Sunny"));
		members.add(new MemberItem("Chen Jie", "Jay"));
		members.add(new MemberItem("Zhao Lin", "Lynn"));
		modules.add(new SetItem("Module A", null));
		modules.add(new SetItem("Module B", "Default"));
		modules.add(new SetItem("Module C", null));

		segment = new SegmentViewController(this);
		segment.setOnClick(this);
		((LinearLayout) findViewById(R.id.segmentLayout)).addView(segment, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Runs only after list is found, since it sets list's adapter; with 0 the first screen
		// shows the settings.
		SegmentControllerClick(0);

		findViewById(R.id.rightBtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new MySimplePopMenu(MainActivity.this, LayoutParams.WRAP_CONTENT).getMenu()
						.showAsDropDown(v);
			}
		});

		// Each tapped row reaches this listener, whichever adapter the list holds.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the settings segment opens a popup; in the others, position would index
				// member or module rows, and sets has three entries against seven members.
				if (segment.getSelected() == 0) {
					String name = sets.get(position).name;
					PopListView pop = new PopListView(MainActivity.this, list, modules);
					pop.setTitle(name);
					// Title and type both take the setting's name; the type comes back in
					// onPopItemClick to prefix the title.
					pop.setType(name);
					pop.setOnPopListViewListener(MainActivity.this);
				}
			}
		});
	}

	@Override
	public void SegmentControllerClick(int position) {
		// A fresh adapter is built on every tap, and any position other than 0 or 1 falls through
		// to the modules.
		if (position == 0) {
			list.setAdapter(new SetAdapter(this, sets));
		} else if (position == 1) {
			list.setAdapter(new MemberAdapter(this, members));
		} else {
			list.setAdapter(new ModuleAdapter(this, modules));
		}
	}

	@Override
	public void onPopItemClick(View v, String type, int position) {
		// For example, type "Mode" and position 1 give "Mode: Module B".
		title.setText(type + ": " + modules.get(position).name);
	}
}
