/*
 * A Handler that is also a Runnable: running it from any thread posts an empty message to the
 * thread that built it, and handling that message calls showDialog.
 */
package com.altetor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.altetor.interfaceListener.DialogResponse;

public class DialogHandler extends Handler implements Runnable{
	Context context;
	DialogResponse dialogInterface;
	public DialogHandler(Context  context,DialogResponse dialog) {
		this.context=context;
		dialogInterface=dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		dialogInterface.showDialog();
	}

	@Override
	public void run() {
		Message msg=new Message();
		sendMessage(msg);
	}
}
