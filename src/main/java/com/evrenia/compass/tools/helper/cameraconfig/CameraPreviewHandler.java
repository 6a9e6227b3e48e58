/*
 * Drives the preview lifecycle on the shared CameraManager. Constructing it starts the preview and
 * the first autofocus; messages ask for another autofocus or a single preview frame; stop halts
 * the preview and detaches the frame callback. CameraManager.initialize must have run before
 * construction, because the constructor dereferences the static instance. The state field gates
 * the messages, so nothing is requested after stop.
 */
package com.evrenia.compass.tools.helper.cameraconfig;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class CameraPreviewHandler 
	extends Handler {
		
    public State state;

	public enum State {
		DONE, PREVIEW, SUCCESS
	}
	
	public CameraPreviewHandler() {
		// State starts at SUCCESS, so the check below always moves it to PREVIEW and requests
		// autofocus.
		state = State.SUCCESS;
		Log.d("CameraPreviewHandler","Create previewHandler()1");
		CameraManager cameraManager = CameraManager.instance;
		Camera camera = cameraManager.camera;
		if ( camera != null && !cameraManager.previewing ) {
			camera.startPreview();
			cameraManager.previewing = true;
		}
		Log.d("CameraPreviewHandler","Create previewHandler()2");
		if ( state == State.SUCCESS ) {
			state = State.PREVIEW;
			CameraManager.instance.requestAutoFocus();
		}
	}
	
	public final void stop() {
		state = State.DONE;
		CameraManager cameraManager = CameraManager.instance;
		Camera camera = cameraManager.camera;
		if ( camera != null && cameraManager.previewing ) {
			// In repeating mode the callback may still be registered, so it is removed before the
			// preview stops.
			if ( !cameraManager.oneShotPreview ) {
				camera.setPreviewCallback(null);
			}
			camera.stopPreview();
			CameraPreviewCallback previewCallback = cameraManager.previewCallback;
			// With the target reset, a frame already on its way is logged and dropped instead of
			// being sent here.
			previewCallback.previewHandler = null;
			previewCallback.previewMessage = 0;
			cameraManager.previewing = false;
		}
	}

	// Message 10 requests another autofocus, message 20 requests a preview frame
	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 10:
				if (state == State.PREVIEW)
				{
					CameraManager.instance.requestAutoFocus();
					return;
				}
				break;
	
			case 20:
				// Arms the callback to send message 11 back to this handler; the request is
				// ignored after stop or when no preview is running.
				if ((state == State.PREVIEW) && (CameraManager.instance.camera != null) && (CameraManager.instance.previewing) )
				{
					Log.d("CameraManager","requestPreviewFrame()");
					CameraPreviewCallback previewCallback = CameraManager.instance.previewCallback;
					previewCallback.previewHandler = this;
					previewCallback.previewMessage = 11;
					
					if (CameraManager.instance.oneShotPreview)
					{
						CameraManager.instance.camera.setOneShotPreviewCallback(CameraManager.instance.previewCallback);
					}
					else
					{
						CameraManager.instance.camera.setPreviewCallback(CameraManager.instance.previewCallback);
					}
					return;
				}
		}
	}
}
