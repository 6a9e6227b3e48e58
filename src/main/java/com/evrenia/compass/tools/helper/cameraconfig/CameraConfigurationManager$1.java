package com.evrenia.compass.tools.helper.cameraconfig;

import android.hardware.Camera;

import java.util.Comparator;

// Sorts the camera sizes based on their pixel count

class CameraConfigurationManager$1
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
	
	public CameraConfigurationManager$1() {
	}
}
