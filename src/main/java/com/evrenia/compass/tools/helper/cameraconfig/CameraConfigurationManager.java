package com.evrenia.compass.tools.helper.cameraconfig;

import android.content.Context;
import android.graphics.Point;

// Holds the screen and camera resolutions chosen when the camera is opened.
final class CameraConfigurationManager
{
	public final Context context;
	/**
	 * Set by openCamera, always with width at least height.
	 */
	public Point screenResolution;
	/**
	 * Null until openCamera has run.
	 */
	public Point cameraResolution;

	public CameraConfigurationManager(Context context)
	{
		this.context = context;
	}
}
