/*
 * Holds a PopupWindow shared with subclasses and offers three ways to show it: centered
 * horizontally over the parent, at the bottom, or as a drop-down anchored to the parent.
 * Subclasses must assign pop before calling any show method or dismiss, because each of them
 * dereferences it.
 */
package com.pelmefen.kevin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.pelmefen.kevin.main.R;

public class PopView {

	public Context context = null;
	public PopupWindow pop = null;
	public View popParent = null;

	public PopView(Context context, View popParent) {
		this.context = context;
		this.popParent = popParent;
	}

	public void dismiss() {
		pop.dismiss();
	}

	public void setPopView() {
		pop.setAnimationStyle(R.style.pop_anim_style);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		pop.setBackgroundDrawable(dw);
		pop.showAtLocation(popParent, Gravity.CENTER_HORIZONTAL, 0, 0);
		pop.setOutsideTouchable(false);

		// Needed because setOutsideTouchable changed after showAtLocation, and a window that is
		// already showing only applies that change on update.
		pop.update();
	}

	@SuppressWarnings("deprecation")
	public void setPopDownView() {
		pop.setAnimationStyle(R.style.pop_anim_style);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAtLocation(popParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		pop.setOutsideTouchable(false);
	}

	@SuppressWarnings("deprecation")
	public void setDropDown() {
		pop.setAnimationStyle(R.style.pop_anim_style);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.showAsDropDown(popParent, 0, 0);
		pop.setOutsideTouchable(false);
	}
}
