/*
 * Background looper thread that, once its looper is ready, shows a non-cancelable spinner dialog
 * from the context and message fields, so both must be assigned before start().
 */
package com.evrenia.compass.tools.roulette;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.HandlerThread;

public class WaitDlg extends HandlerThread {
	public ProgressDialog dialog;
	public String message;
	public Context context;
	
	public WaitDlg(String message) {
		super(message);
	}
	
	@Override
	public final void onLooperPrepared() {
		dialog = new ProgressDialog(context);
		
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.show();
	}
}
