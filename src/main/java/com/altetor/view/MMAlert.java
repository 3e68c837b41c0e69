/*
 * Builds and shows a bottom-anchored share sheet from an inflated layout with three share rows and
 * a cancel row, all wired to the one click listener passed in. The caller tells the rows apart by
 * view id and dismisses the returned dialog itself.
 */
package com.altetor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dratalix.android.R;

public final class MMAlert {

	public interface OnAlertSelectId {
		void onClick(int whichButton);
	}

	private MMAlert() {
	}

	public static Dialog showAlert(Context context, String msg,
			DialogInterface.OnCancelListener cancelListener,
			View.OnClickListener btnListener) {
		Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.alert_dialog_menu_layout_new, null);
		TextView txt_weixinShare = (TextView) layout
				.findViewById(R.id.alert_dialog_menu_vixinShare);
		txt_weixinShare.setOnClickListener(btnListener);
		TextView txt_qq = (TextView) layout
				.findViewById(R.id.alert_dialog_menu_qqShare);
		txt_qq.setOnClickListener(btnListener);
		TextView txt_sina = (TextView) layout
				.findViewById(R.id.alert_dialog_menu_sinaShare);
		txt_sina.setOnClickListener(btnListener);
		TextView txt_cancel = (TextView) layout
				.findViewById(R.id.alert_dialog_menu_cancle);
		txt_cancel.setOnClickListener(btnListener);
		// A minimum width far beyond the screen width makes the sheet fill the dialog window's
		// width.
		layout.setMinimumWidth(10000);

		Window w1 = dlg.getWindow();
		WindowManager.LayoutParams lp1 = w1.getAttributes();
		lp1.x = 0;
		lp1.y = -1000;

		lp1.gravity = Gravity.BOTTOM;
		// Pushes the edited attributes to the window so the bottom gravity applies before the
		// dialog is shown.
		dlg.onWindowAttributesChanged(lp1);

		dlg.setCanceledOnTouchOutside(true);
		// The cancel listener is optional; touching outside or pressing back still cancels the
		// dialog when it is null.
		if (cancelListener != null) {
			dlg.setOnCancelListener(cancelListener);
		}
		dlg.setContentView(layout);
		dlg.show();
		return dlg;
	}
}
