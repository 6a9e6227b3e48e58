/*
 * Forwards one preview frame, together with the chosen camera resolution, to the handler that
 * asked for it. It then forgets that handler, so later frames are dropped until another request
 * arrives.
 */
package com.evrenia.compass.tools.helper.cameraconfig;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CameraPreviewCallback
	implements Camera.PreviewCallback {

	public final boolean useOneShotCallback;
	public final CameraConfigurationManager configManager;
	// These fields are set by CameraPreviewHandler after this object is constructed
	public Handler previewHandler;
	public int previewMessage;

	public CameraPreviewCallback(CameraConfigurationManager configManager, boolean useOneShotCallback) {
		this.configManager = configManager;
		this.useOneShotCallback = useOneShotCallback;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		Log.d("CameraPreviewCallback","onPreviewFrame()");
		Point cameraResolution = configManager.cameraResolution;
		
		// Without one-shot callbacks the registered preview callback is removed after a frame
		if ( !useOneShotCallback ) {
			camera.setPreviewCallback(null);
		}
		if ( previewHandler != null ) {
			// The message carries the width in arg1, the height in arg2 and the raw frame bytes as
			// obj.
			Message msg = previewHandler.obtainMessage(previewMessage,
									cameraResolution.x, cameraResolution.y, data );
			msg.sendToTarget();
			// Clearing the handler makes each request yield at most one message.
			previewHandler = null;
		} else {
			Log.d("CameraPreviewCallback","Got preview callback, but no handler for it");
		}
	}
}
