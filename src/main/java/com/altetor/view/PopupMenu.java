/*
 * Wraps a PopupWindow around a given content view, shown as a drop-down below a separate anchor
 * view and dismissed on request. The constructor only stores the anchor and builds the window;
 * openPopupMenu sets focus, background, input mode and animation each time before showing it.
 */
package com.altetor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.dratalix.android.AltetorBaseActivity;
import cn.dratalix.android.R;

public class PopupMenu {
	private PopupWindow _popupWindow;
	private Context _context;

	private View menuView;

	public PopupMenu(final View v, Activity activity, Context context,
			View viewM, View.OnClickListener listener) {

		_context = context;
		menuView = viewM;
		_popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

	}

	public void openPopupMenu() {
		((AltetorBaseActivity) _context).getWindow();

		_popupWindow.setFocusable(true);// 必须加上这句话才能响应BACK键
		_popupWindow.setBackgroundDrawable(new BitmapDrawable());

		_popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);

		_popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		// Places the popup's top-left at the bottom-left of menuView with no offset.
		_popupWindow.showAsDropDown(menuView, 0, 0);
	}

	public void closePopupMenu() {
		// Dismisses only a showing window, so calling it twice or before opening does nothing.
		if (_popupWindow != null && _popupWindow.isShowing())
			_popupWindow.dismiss();
	}

}
