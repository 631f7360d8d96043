/*
 * Builds a three-segment selector bar from a layout and tracks which segment is chosen. Each
 * segment container gets a BtnClick holding its index. On a tap it disables the tapped segment and
 * its text, which draws it as selected, and re-enables the other two. It then notifies the
 * listener and records the index in pressedState. The first segment starts selected, and
 * pressedState starts at 0 to match.
 */
package com.pelmefen.kevin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmefen.kevin.main.R;

import java.util.ArrayList;
import java.util.List;

public class SegmentViewController extends LinearLayout {
	public interface SegmentViewControllerClickListener {
		public void SegmentControllerClick(int position);
	}

	private LinearLayout firstLayout, secondlayout, thirdlayout;
	private TextView firstText, secondTxt, thirdTxt;
	private List<LinearLayout> layouts = null;
	private List<TextView> txts = null;
	private int pressedState = 0;
	private Context context;
	private SegmentViewControllerClickListener clickListener;

	public SegmentViewController(Context context) {
		super(context);
		layouts = new ArrayList<LinearLayout>();
		txts = new ArrayList<TextView>();
		initView(context);
	}

	public void setOnClick(SegmentViewControllerClickListener clickListener) {
		this.clickListener = clickListener;
	}

	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.segment_view_bar, this, true);

		firstLayout = (LinearLayout) findViewById(R.id.first_item);
		secondlayout = (LinearLayout) findViewById(R.id.second_item);
		thirdlayout = (LinearLayout) findViewById(R.id.third_item);
		firstText = (TextView) findViewById(R.id.first_txt);
		secondTxt = (TextView) findViewById(R.id.second_txt);
		thirdTxt = (TextView) findViewById(R.id.third_txt);

		layouts.add(firstLayout);
		layouts.add(secondlayout);
		layouts.add(thirdlayout);

		txts.add(firstText);
		txts.add(secondTxt);
		txts.add(thirdTxt);

		// Segment i gets BtnClick(i), so positions 0, 1 and 2 follow the order the layouts were
		// added above.
		for (int count = 0; count < layouts.size(); count++) {
			layouts.get(count).setOnClickListener(new BtnClick(count));

		}

		selectFirst();

	}

	/**
	 * Disables every segment and its text, so all three draw as selected and, since disabled views
	 * ignore clicks, no further taps register; nothing here re-enables them.
	 */
	public void setEnabled() {
		for (int count = 0; count < layouts.size(); count++) {
			layouts.get(count).setEnabled(false);
			txts.get(count).setEnabled(false);
		}
	}

	// a disabled segment is drawn as the selected one
	private void selectFirst() {
		layouts.get(0).setEnabled(false);
		txts.get(0).setEnabled(false);
	}

	public int getSelected() {
		return pressedState;
	}

	private class BtnClick implements OnClickListener {
		private int position = 0;

		public BtnClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			for (int count = 0; count < layouts.size(); count++) {
				if (count == this.position) {
					layouts.get(count).setEnabled(false);
					txts.get(count).setEnabled(false);
				} else {
					layouts.get(count).setEnabled(true);
					txts.get(count).setEnabled(true);
				}
			}

			// The listener runs before pressedState is updated, so getSelected called inside the
			// callback still returns the previous index, for example 0 when moving from the first
			// to the second segment.
			if (clickListener != null) {
				clickListener.SegmentControllerClick(position);
			}

			pressedState = this.position;

		}

	}
}
