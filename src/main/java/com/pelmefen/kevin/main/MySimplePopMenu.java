/*
 * Inflates a menu layout into a full-width popup of caller-chosen height and handles clicks on its
 * items through this object. Callers get the window from getMenu and show it themselves; the close
 * item dismisses it, and the search item opens the search screen through the parent activity.
 */
package com.pelmefen.kevin.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class MySimplePopMenu extends BaseActivity implements OnClickListener
{
	private Activity mParent;
	private final PopupWindow popupWindow;

	public MySimplePopMenu(Activity parent,int height){
		this.mParent = parent;
		// The view is inflated and wired before the window wraps it, so every click reaches
		// onClick here.
		View menu = initMenuView(mParent);
		popupWindow = new PopupWindow(menu);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(height);
		popupWindow.setAnimationStyle(R.style.PopAnimation);
	}


	private View initMenuView(Activity mParent)
	{
		View menu = mParent.getLayoutInflater().inflate(R.layout.my_simple_popupwindow_menu, null);
		menu.findViewById(R.id.rlyt_menu).setOnClickListener(this);
		menu.findViewById(R.id.rlyt_code).setOnClickListener(this);
		menu.findViewById(R.id.rlyt_his).setOnClickListener(this);
		return menu;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlyt_menu:
			// The isShowing check makes a repeated tap on the close item harmless.
			if(popupWindow != null && popupWindow.isShowing())
				popupWindow.dismiss();
			break;
		case R.id.rlyt_code:
			// This object is never started as an activity, so the hosting activity launches the search screen
			Intent intent = new Intent(mParent, SearchActivity.class);
			mParent.startActivity(intent);
			break;
		}
	}
	public PopupWindow getMenu() {
		return popupWindow;
	}
}
