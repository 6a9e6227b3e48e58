/*
 * Clears the shared CameraManager's autofocus-in-progress flag when an autofocus finishes, so
 * requestAutoFocus can start another one.
 */
package com.evrenia.compass.tools.helper.cameraconfig;

import android.hardware.Camera;

final class CameraAutoFocusCallback 
	implements Camera.AutoFocusCallback 
{
	@Override
	public final void onAutoFocus(boolean success, @SuppressWarnings("unused") Camera camera) 
	{
		CameraManager.instance.autoFocusing = false;
	}

	public CameraAutoFocusCallback()
	{
	}
}
