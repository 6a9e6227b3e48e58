/*
 * Keeps one shared camera wrapper that opens camera 0, rotates its preview to match the screen,
 * and picks a preview size from the screen resolution. initialize must run first, so that the
 * static instance and the activity context exist. openCamera then fills in the configuration
 * manager's screen and camera resolutions, which the preview callback reads later. The previewing
 * and autoFocusing flags are shared with CameraPreviewHandler and the callbacks, which set and
 * clear them to gate startPreview, stopPreview and requestAutoFocus.
 */
package com.evrenia.compass.tools.helper.cameraconfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/*******************************
 * This object wraps the Camera service object and expects to be the only one talking to it. The 
 * implementation encapsulates the steps needed to calibrate the device(preview and focus) and 
 * invoke a callback handler when the photo frame image data is available.
 *******************************/
public final class CameraManager 
{
    /**
     * Shared instance created by initialize; the handler and the callbacks reach the camera
     * through it, so it must be set before they run.
     */
    public static CameraManager instance;
    public final CameraConfigurationManager configManager;
    public Camera camera;
    /**
     * True from the startPreview in CameraPreviewHandler's constructor until its stop; autofocus
     * and preview-frame requests act only while it is set.
     */
    public boolean previewing;
    /**
     * Chooses setOneShotPreviewCallback over setPreviewCallback; it is true when the platform SDK
     * string parses to a number above 3.
     */
    public final boolean oneShotPreview;
    public final CameraPreviewCallback previewCallback;
    public final CameraAutoFocusCallback autoFocusCallback;
    public static Context appContext;
    /**
     * Set when an autofocus starts and cleared by CameraAutoFocusCallback, so at most one
     * autofocus runs at a time.
     */
    public boolean autoFocusing = false;

    public CameraManager(Context context)
    {
        appContext = context;
        configManager = new CameraConfigurationManager(context);
        oneShotPreview = Integer.parseInt(Build.VERSION.SDK) > 3;
        previewCallback = new CameraPreviewCallback(configManager, oneShotPreview);
        autoFocusCallback = new CameraAutoFocusCallback();
    }

    // Must be called before any other lifecycle methods called below
    public static void initialize(Context context)
    {
        appContext = context;
        // A second call only replaces appContext; the existing instance and its configuration
        // manager keep the first context.
        if(instance == null)
        {
            instance = new CameraManager(context);
        }
    }

    // Opens and configures the camera hardware
    public final void openCamera(SurfaceHolder holder)
    throws IOException
    {
        // The camera is opened and rotated only once; later calls only rebind the preview surface
        // and recompute the sizes.
        if(camera == null)
        {
            camera = Camera.open(0);
            if(camera == null)
            {
                // A null result from Camera.open is reported as an IOException, and camera stays
                // null so that a later call tries again.
                throw new IOException();
            }
            
            // Sets the camera's orientation to match that of the screen
			Activity parentActivity = (Activity) appContext;
			Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
			Camera.getCameraInfo(0, info);
			// getWindowManager needs the Activity cast above, so appContext must be an Activity
			// context, or the cast throws ClassCastException.
			WindowManager windowManager = parentActivity.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			int rotation = display.getRotation();
			int degrees = 0;
			// Converts the display's rotation constant to degrees; any other value leaves 0.
			switch (rotation) {
				case Surface.ROTATION_0: degrees = 0; break;
				case Surface.ROTATION_90: degrees = 90; break;
				case Surface.ROTATION_180: degrees = 180; break;
				case Surface.ROTATION_270: degrees = 270; break;
			}
			int result;
			// Front cameras add the display rotation and then take the complement: orientation 270
			// at display rotation 90 gives (270+90)%360=0, and then (360-0)%360=0.
			if ( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) 	{
				result = ( info.orientation + degrees ) % 360;
				result = ( 360 - result ) % 360;
			} else {
				// Adding 360 keeps the value non-negative before the modulo; for example
				// 90-270+360=180.
				result = ( info.orientation - degrees + 360 ) % 360;
			}
			camera.setDisplayOrientation(result);
        }
        camera.setPreviewDisplay(holder);

        // Reads the screen resolution, treating it as landscape
        WindowManager manager = (WindowManager) configManager.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        Camera.Parameters parameters = camera.getParameters();
        // The swap makes width the longer side, so a reported 1080x1920 becomes 1920x1080,
        // matching the landscape comparison of camera sizes below.
        if (screenWidth < screenHeight)
        {
            Log.i("CameraConfigurationManager", "Display reports portrait orientation; assuming this is incorrect");
            int temp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = temp;
        }
        Point screenResolution = new Point(screenWidth, screenHeight);
        configManager.screenResolution = screenResolution;

        ArrayList<Camera.Size> supportedSizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
        // The sort puts the largest area first, so when two sizes have the same ratio difference
        // the larger one wins, because later ties are skipped.
        Collections.sort(supportedSizes, new CameraConfigurationManager.SizeAreaComparator());
        StringBuilder sizesText = new StringBuilder();
        for (Camera.Size size : supportedSizes)
        {
            sizesText.append(size.width);
            sizesText.append('x');
            sizesText.append(size.height);
            sizesText.append(' ');
        }
        Log.i("CameraConfigurationManager", "Supported preview sizes: " + sizesText);

        // Picks the preview size matching the screen exactly, else the one closest in aspect ratio
        float screenAspectRatio = (float) screenResolution.x / screenResolution.y;
        Point bestSize = null;
        float smallestDiff = Float.POSITIVE_INFINITY;
        boolean exactMatch = false;
        for (Camera.Size size : supportedSizes)
        {
            int realWidth = size.width;
            int realHeight = size.height;
            int pixels = realWidth * realHeight;
            // Sizes outside the 150400 to 4096000 pixel range are never chosen; for example
            // 320x240=76800 is skipped and 640x480=307200 is kept.
            if (pixels < 150400 || pixels > 4096000)
            {
                continue;
            }
            // Portrait-shaped sizes are flipped only for comparison; the stored bestSize keeps the
            // camera's own width and height.
            boolean isPortrait = realWidth < realHeight;
            int flippedWidth = isPortrait ? realHeight : realWidth;
            int flippedHeight = isPortrait ? realWidth : realHeight;
            // An exact match ends the search; for example, a 1920x1080 screen and a 1920x1080 size
            // stop the loop here.
            if (flippedWidth == screenResolution.x && flippedHeight == screenResolution.y)
            {
                bestSize = new Point(realWidth, realHeight);
                Log.i("CameraConfigurationManager", "Found preview size exactly matching screen size: " + bestSize);
                exactMatch = true;
                break;
            }
            // For example, a 1920x1080 screen has a ratio of about 1.778, so 1280x720 gives a diff
            // of 0 and 640x480 gives about 0.444.
            float diff = Math.abs((float) flippedWidth / flippedHeight - screenAspectRatio);
            if (diff >= smallestDiff)
            {
                continue;
            }
            bestSize = new Point(realWidth, realHeight);
            smallestDiff = diff;
        }
        if (!exactMatch)
        {
            // bestSize stays null only when the list was empty or no size fell within the pixel
            // range; the camera's current preview size is then kept.
            if (bestSize == null)
            {
                Camera.Size defaultSize = parameters.getPreviewSize();
                bestSize = new Point(defaultSize.width, defaultSize.height);
                Log.i("CameraConfigurationManager", "No suitable preview sizes, using default: " + bestSize);
            }
            Log.i("CameraConfigurationManager", "Found best approximate preview size: " + bestSize);
        }
        configManager.cameraResolution = bestSize;
        Log.i("CameraConfigurationManager", "Screen resolution: " + configManager.screenResolution);
        Log.i("CameraConfigurationManager", "Camera resolution: " + configManager.cameraResolution);

        // Parameters are fetched again, and only the preview size is changed before they are
        // applied.
        Camera.Parameters previewParameters = camera.getParameters();
        Log.d("CameraConfigurationManager", "Setting preview size: " + configManager.cameraResolution);
        Point cameraResolution = configManager.cameraResolution;
        previewParameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        camera.setParameters(previewParameters);
    }

    // Asks the camera hardware to perform an autofocus.
    public final void requestAutoFocus()
    {
        // A request made while an autofocus is running is dropped, not queued.
        if(camera != null && previewing && !autoFocusing)
        {
				camera.autoFocus(autoFocusCallback);
				autoFocusing = true;
				Log.d("CameraManager","onGoingAutoFocus = "+autoFocusing);
        }
    }
}
