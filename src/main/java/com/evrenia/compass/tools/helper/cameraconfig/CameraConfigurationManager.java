package com.evrenia.compass.tools.helper.cameraconfig;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.util.Comparator;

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

	// Sorts the camera sizes based on their pixel count

	static class SizeAreaComparator
		implements Comparator {

		// The greater the area, the earlier the size is sorted
		@Override
		public final int compare(Object size1, Object sizeAnother) {
			Camera.Size aSize = (Camera.Size)size1;
			Camera.Size bSize = (Camera.Size)sizeAnother;
			int aPixels = aSize.height * aSize.width;
			int bPixels = bSize.height * bSize.width;
			// Largest area first, e.g. 1920x1080 (2073600) before 1280x720 (921600); equal areas
			// return 0 and keep their order, since Collections.sort is stable.
			if(bPixels < aPixels)
				return -1;
			else
				return ( bPixels > aPixels ? 1 : 0 );
		}

		public SizeAreaComparator() {
		}
	}
}
