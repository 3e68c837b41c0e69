/*
 * Opens the system picker for any image type; the chosen item comes back to the activity's
 * onActivityResult with request code 1.
 */
package com.altetor.view;

import android.app.Activity;
import android.content.Intent;

/**
 * 从相册选择图片，结果在onActivityResult的请求码1中
 */
public class SelectPhotMode {

	public static void getPicFromContent(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 1);
	}
}
