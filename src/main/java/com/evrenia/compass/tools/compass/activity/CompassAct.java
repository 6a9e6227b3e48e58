/*
 * Runs the compass screen. Orientation readings go from onSensorChanged into updateOrientation,
 * which feeds either the flat or the 3D compass view, depending on compassMode, and writes a
 * bearing label and a sitting/facing label. The dial background is either a chosen image or a live
 * camera preview; the choice lives in dialBgRes, is stored in default SharedPreferences, and
 * loadPreferences re-reads it on create and resume. startCamera opens the camera through the
 * CameraManager singleton only after cameraGranted, cameraEnabled and surfaceReady are all set,
 * and releaseCamera closes it on pause. Flash state is reapplied by a queued handler message after
 * each camera start.
 */
package com.evrenia.compass.tools.compass.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.views.CompassView;
import com.evrenia.compass.tools.compass.views.CompassView3D;
import com.evrenia.compass.tools.fragment.LpChooseDialogFragment;
import com.evrenia.compass.tools.helper.cameraconfig.CameraManager;
import com.evrenia.compass.tools.helper.cameraconfig.CameraPreviewHandler;
import com.evrenia.compass.tools.helper.sensorcontroller.SensorController;
import com.evrenia.compass.tools.helper.view.setting.ViewSetting;

import java.io.IOException;
import java.util.List;

public class CompassAct extends BaseUpActivity implements SensorEventListener, SurfaceHolder.Callback {
    public static final int ZERO;
    /**
     * Whether the user has switched the live preview on; the camera permission callback toggles it
     * in mode 3, and camera starts and flash changes check it first.
     */
    public boolean cameraEnabled;
    public CameraPreviewHandler previewHandler;
    public AlertDialog cameraDialog;
    public AlertDialog storageDialog;
    public String dialBgRes;
    /**
     * Last flash state chosen with the flash button; the message queued by startCamera reapplies
     * it after each camera start.
     */
    public boolean flashOn;
    public SensorController sensorController;
    public int orientationSensorId;
    public int pressureSensorId;
    /**
     * True between surfaceCreated and surfaceDestroyed; camera starts from onResume and the
     * permission callback are gated on it, so the camera is opened onto an existing surface.
     */
    public boolean surfaceReady;
    public ColorDrawable dimBackground;
    public ColorDrawable normalBackground;
    public RelativeLayout rootLayout;
    public FrameLayout previewContainer;
    public TextView degreeText;
    public TextView sittingText;
    public CompassView compassView;
    public CompassView3D compassView3D;
    public SurfaceView previewSurface;
    public boolean cameraGranted;
    public SurfaceHolder surfaceHolder;
    public ActionBar actionBar;
    public ImageView bgImage;
    public ImageButton cameraButton;
    public ImageButton flashButton;
    /**
     * 2 selects the flat CompassView and any other value the 3D view; loadPreferences caps it at 3
     * and the GPS button flips it between 2 and 3.
     */
    public int compassMode;
    public Camera camera;
    public Parameters cameraParams;
    public int dialRes;
    public boolean keepScreenOn = false;
    public final String tag = getClass().getSimpleName();
    /**
     * Labels of permissions not held, appended by the denial paths here and in
     * MediaPermissionCallback and quoted in the toast that points to app settings.
     */
    public final StringBuilder missingPermissions = new StringBuilder();
    public boolean northMode = true;
    public boolean rotateNeedle = true;
    // restores the stored flash state once the camera has been opened
    public final Handler flashHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message msg) {
            // Message 0 is the only one sent, from startCamera. Passing the inverse of flashOn
            // makes toggleFlash switch to flashOn itself: flashOn true passes false, which selects
            // torch mode and the on icon. The returned state is discarded, so flashOn keeps its
            // value.
            if (msg.what == 0) {
                toggleFlash(CompassAct.this, !flashOn);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    static {
        ZERO = 0;
    }

    /**
     * Rounds to one decimal first so the label and the number agree. For example, 123.46 becomes
     * 1234.6, rounds to 1235 and then to 123.5, which lies in (112.5, 157.5) and gives the
     * south-east label with "123.5°". The principal points own closed 45° bands, so 22.5 counts as
     * north. The final else takes 292.5 to 337.5 and any value outside 0 to 360.
     */
    public static String formatBearing(float bearing) {
        float azimuth = Math.round(bearing * 10) / 10f;
        String direction;
        if ((azimuth >= 337.5 && azimuth <= 360) || (azimuth >= 0 && azimuth <= 22.5)) {
            direction = "正北";
        } else if (azimuth > 22.5 && azimuth < 67.5) {
            direction = "东北";
        } else if (azimuth >= 67.5 && azimuth <= 112.5) {
            direction = "正东";
        } else if (azimuth > 112.5 && azimuth < 157.5) {
            direction = "东南";
        } else if (azimuth >= 157.5 && azimuth <= 202.5) {
            direction = "正南";
        } else if (azimuth > 202.5 && azimuth < 247.5) {
            direction = "西南";
        } else if (azimuth >= 247.5 && azimuth <= 292.5) {
            direction = "正西";
        } else {
            direction = "西北";
        }
        return String.format("%s %.1f°", direction, azimuth);
    }

    /**
     * Builds, but does not show, a dialog with the given custom layout, one positive and one
     * negative button. Touches outside are ignored, so the user has to pick a button. Callers keep
     * the result in a field before showing it, because their listeners dismiss it through that
     * field.
     */
    public static AlertDialog createDialog(Context context,
                                           int layoutResId,
                                           DialogInterface.OnClickListener cancelListener,
                                           DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customerDialog);
        View customLayout = LayoutInflater.from(context).inflate(layoutResId, null);
        builder.setPositiveButton("设置", positiveListener);
        builder.setNegativeButton("取消", cancelListener);
        builder.setView(customLayout);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // returns the new flash state; always false while the camera is off
    public static boolean toggleFlash(CompassAct activity, boolean on) {
        // The on argument is the current state: true switches to FLASH_MODE_OFF and false to
        // FLASH_MODE_TORCH, each with its matching icon. If cameraParams is null, the flag comes
        // back unchanged.
        if (activity.cameraEnabled) {
            if (on) {
                Parameters cameraParams = activity.cameraParams;
                if (cameraParams != null) {
                    cameraParams.setFlashMode(Parameters.FLASH_MODE_OFF);
                    activity.flashButton.setImageResource(R.drawable.ca_flash_off);
                    on = false;
                }
            } else {
                Parameters cameraParams = activity.cameraParams;
                if (cameraParams != null) {
                    cameraParams.setFlashMode(Parameters.FLASH_MODE_TORCH);
                    activity.flashButton.setImageResource(R.drawable.ca_flash_on);
                    on = true;
                }
            }
            // The edited parameters reach the camera only through setParameters. A failure is
            // printed, and the returned state still reflects the requested mode.
            Camera camera = activity.camera;
            if (camera != null) {
                try {
                    camera.setParameters(activity.cameraParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Points the singleton at this activity's camera so releaseCamera frees the same
                // object.
                CameraManager.instance.camera = activity.camera;
            }
            return on;
        }
        return false;
    }

    /**
     * Stops and drops the preview handler, so the next startCamera creates a fresh one. It then
     * releases the camera held by the CameraManager singleton, clears that reference, and restores
     * the opaque action bar colour that startCamera had dimmed.
     */
    public final void releaseCamera() {
        if (previewHandler != null) {
            previewHandler.stop();
            previewHandler = null;
        }
        try {
            CameraManager manager = CameraManager.instance;
            Camera openCamera = manager.camera;
            if (openCamera != null) {
                openCamera.release();
                manager.camera = null;
            }
            actionBar.setBackgroundDrawable(normalBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 24 labels in 15° steps starting at north, followed by the first 12 again, so index + 12
     * stays in bounds for every index from 0 to 23.
     */
    public final String[] chineseCycle=new String[]{
    "子","癸","丑","艮","寅","甲","卯","乙","辰","巽","巳","丙","午","丁","未","坤","申","庚","酉","辛","戌","乾","亥","壬","子","癸","丑","艮","寅","甲","卯","乙","辰","巽","巳","丙"    };
    // each entry covers 15 degrees; the opposite direction lies 12 entries further
    public final String getSittingDirection(float bearing) {
        double azimuth = bearing;
        String direction, direction1;
        // The band around north straddles 360, so it is handled apart; it uses indices 0 and 12,
        // as the formula below would for 0 to 7.5.
        if ((azimuth >= 352.5 && azimuth <= 360) || (azimuth >= 0 && azimuth <= 7.5)) {
            direction = chineseCycle[0];
            direction1 = chineseCycle[12];
        } else {
            // Adding 7.5 centres each 15° band on its label. Bearing 90 gives floor(97.5 / 15) =
            // 6: the facing label is entry 6 and the sitting label entry 18, returned as 坐 + entry
            // 18 + 向 + entry 6. Just under 352.5 gives the largest index here, 23.
            int index = (int) Math.floor((azimuth + 7.5) / 15);
            direction = chineseCycle[index];
            direction1 = chineseCycle[index + 12];
        }
        return "坐" + direction1 + "向" + direction;
    }

    /**
     * Paints the root layout and the preview surface with one colour; it is called after mode
     * changes, camera toggles and each resume.
     */
    public final void updateBackground() {
        rootLayout.setBackgroundColor(res.getColor(R.color.colorImagChrash));
        previewSurface.setBackgroundColor(res.getColor(R.color.colorImagChrash));
    }

    public final void updateCompassView() {
        if (compassMode == 2) {
            compassView.setVisibility(View.VISIBLE);
            compassView3D.setVisibility(View.GONE);
        } else {
            compassView.setVisibility(View.GONE);
            compassView3D.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads every compass setting from default SharedPreferences. The defaults are mode 3, the
     * lpp3 dial and a background key other than "ibCam", so a first launch shows the image
     * background rather than the camera. Only values above 3 are clamped.
     */
    public final void loadPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        compassMode = prefs.getInt("pref_compass_mode", 3);
        dialRes = prefs.getInt("pref_compass_mluopanRes", R.drawable.lpp3);
        dialBgRes = prefs.getString("pref_compass_mluopanBgRes", "ccc");
        keepScreenOn = prefs.getBoolean("pref_compass_keep_screen_on", false);
        northMode = prefs.getBoolean("pref_compass_north_mode", true);
        rotateNeedle = prefs.getBoolean("pref_compass_rotate_needle", true);

        if (compassMode > 3) {
            compassMode = 3;
        }

        // The window flag is set or cleared on every load, so a changed preference takes effect at
        // the next resume.
        if (keepScreenOn) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Touches the camera only when cameraGranted is set, but always dims the action bar at the
     * end. An IOException while opening is logged, and the method goes on to read the singleton's
     * camera.
     */
    public final void startCamera() {
        if (cameraGranted) {
            CameraManager.initialize(this);
            SurfaceHolder holder = surfaceHolder;
            try {
                if (cameraGranted) {
                    CameraManager.instance.openCamera(holder);
                    if (previewHandler == null) {
                        previewHandler = new CameraPreviewHandler();
                    }
                }
            } catch (IOException e) {
                Log.w(tag, e);
            }
            if (cameraGranted) {
                // Takes the camera and its parameters from the singleton so toggleFlash and
                // releaseCamera act on the same objects.
                camera = CameraManager.instance.camera;
                cameraParams = camera.getParameters();
                Size cameraSize = cameraParams.getPreviewSize();

                // width and height are swapped for the portrait layout
                int previewWidth = cameraSize.height;
                int previewHeight = cameraSize.width;
                float scale = 0.0F;
                float screenRatio = (float) screenHeight / (float) screenWidth;
                float previewRatio = (float) previewHeight / (float) previewWidth;
                Log.d(tag, new StringBuilder().append("screenW = ").append(screenWidth).append("   screenH = ").append(screenHeight).append("   screenRatio = ").append(screenRatio).toString());
                Log.d(tag, new StringBuilder().append("previewWidth = ").append(previewWidth).append("   previewHeight = ").append(previewHeight).append("   previewRatio = ").append(previewRatio).toString());
                // Scales the preview to cover the screen by matching the side that leaves the
                // other one overflowing. For a 1080×2340 screen (ratio 2.167) and a 1920×1080
                // preview swapped to 1080×1920 (ratio 1.778), the height is matched. The scale is
                // 2340 / 1920 = 1.21875, which gives 1316×2340, wider than the screen.
                if (screenRatio >= previewRatio) {
                    scale = (float) screenHeight / (float) previewHeight;
                } else {
                    scale = (float) screenWidth / (float) previewWidth;
                }
                Log.d(tag, new StringBuilder().append("scale = ").append(scale).toString());
                int new_w = (int) ((float) previewWidth * scale);
                int new_h = (int) ((float) previewHeight * scale);
                ViewSetting.setSize(previewSurface, new_w, new_h);
                // Supported flash modes are only logged here.
                List<String> flashModes = cameraParams.getSupportedFlashModes();
                if (flashModes != null) {
                    for (int i = 0; i < flashModes.size(); i++) {
                        Log.i(tag, new StringBuilder().append("flashMode[").append(i).append("] = ").append(flashModes.get(i)).toString());
                        if (flashModes.get(i).equals(Parameters.FLASH_MODE_TORCH)) {
                            Log.i(tag, "There is Parameters.FLASH_MODE_TORCH!!!");
                        }
                    }
                }
            }
            // The flash state is reapplied by a queued message rather than a direct call, so it
            // runs after this method returns. The icon it sets then replaces the off icon that
            // surfaceCreated and onResume set right after startCamera.
            Handler handler = flashHandler;
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
        }
        actionBar.setBackgroundDrawable(dimBackground);
    }

    /**
     * The parameter order is pitch, azimuth, roll. In mode 2 the labels use the bearing read back
     * from CompassView after setting it; otherwise the 3D view's fields are written directly and
     * the labels use spinAngle.
     */
    public final void updateOrientation(float pitch, float azimuth, float roll) {
        if (compassMode == 2) {
            if (compassView != null) {
                compassView.setTrueNorth(northMode);
                compassView.setBearing(azimuth);
                degreeText.setText(formatBearing(compassView.getBearing()));
                sittingText.setText(getSittingDirection(compassView.getBearing()));
                compassView.invalidate();
            }
        } else {
            float spin = azimuth;
            if (northMode) {
                spin += 0f;
            }
            compassView3D.pitch = pitch;
            compassView3D.spinAngle = spin;
            compassView3D.roll = roll;
            compassView3D.setTrueNorth(northMode);
            degreeText.setText(formatBearing(compassView3D.spinAngle));
            sittingText.setText(getSittingDirection(compassView3D.spinAngle));
        }
        // The preview replaces the image only when permission is granted and the stored background
        // is the camera. This runs on every orientation event, so it re-asserts these visibilities
        // over any set elsewhere.
        if (cameraGranted && dialBgRes.equals("ibCam")) {
            previewSurface.setVisibility(View.VISIBLE);
            bgImage.setVisibility(View.GONE);
        } else {
            previewSurface.setVisibility(View.GONE);
            bgImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        // Preferences load before any view is set up, because dialRes and dialBgRes choose the
        // dial drawables and the background mode below.
        loadPreferences();
        normalBackground = new ColorDrawable(res.getColor(R.color.compass_actionbar));
        // same colour with a lower alpha
        dimBackground = new ColorDrawable(res.getColor(R.color.compass_actionbar) - 0x77000000);
        actionBar = getSupportActionBar();
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorController = new SensorController(this, sensorManager);
        // The sensor ids are kept so onResume, onStop and onDestroy register and unregister the
        // same sensors.
        orientationSensorId = sensorController.findAvailableSensor(new int[]{Sensor.TYPE_ORIENTATION});
        sensorController.findAvailableSensor(new int[]{Sensor.TYPE_MAGNETIC_FIELD});
        pressureSensorId = sensorController.findAvailableSensor(new int[]{Sensor.TYPE_PRESSURE});
        rootLayout = findViewById(R.id.rootLayout);
        previewContainer = findViewById(R.id.cameraPreview);
        degreeText = findViewById(R.id.tvDegree);
        sittingText = findViewById(R.id.tvSitting);
        compassView = findViewById(R.id.compassView);
        compassView3D = findViewById(R.id.compassView3D);
        cameraButton = findViewById(R.id.btnCamera);
        flashButton = findViewById(R.id.btnFlash);
        previewHandler = null;
        previewSurface = findViewById(R.id.previewSurface);
        surfaceHolder = previewSurface.getHolder();
        // This activity becomes the surface callback, so surfaceReady follows the surface's
        // lifetime.
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        bgImage = findViewById(R.id.ivMluopanBg);
        previewContainer.setPadding(0, 0, 0, unitSize * 6);
        View compassScale = (View) compassView3D;
        // Makes the 3D dial square at 95% of the screen width, so 1080 px gives 1026 px; when
        // screenWidth is 0, the layout's own size stays.
        int newWidth = (int) (screenWidth * 0.95F);
        LinearLayout.LayoutParams compassLayoutParams = (LinearLayout.LayoutParams) compassScale.getLayoutParams();
        if (newWidth != 0) {
            compassLayoutParams.width = newWidth;
        }
        if (newWidth != 0) {
            compassLayoutParams.height = newWidth;
        }
        compassScale.setLayoutParams(compassLayoutParams);
        int resId = dialRes;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefEditor = prefs.edit();
        // Writes the current dial id back, so a default chosen by loadPreferences becomes stored.
        prefEditor.putInt("pref_compass_mluopanRes", resId);
        prefEditor.commit();
        CompassView mluoDialView = compassView;
        Resources res = mluoDialView.getResources();
        mluoDialView.needleDrawable = res.getDrawable(R.drawable.lp2d_needle);
        mluoDialView.dialDrawable = res.getDrawable(resId);
        CompassView3D mesh = compassView3D;
        mesh.bgRes = resId;
        mesh.texturesDirty = true;
        surfaceReady = false;
        View btnChooseLocalImage = findViewById(R.id.btnChooseLocalImage);
        String bgLogical = dialBgRes;
        // A stored background of "ibCam" maps to mode 0 (camera); any other string maps to mode 1
        // and is used as an image path.
        applyDialBackground(bgLogical.equals("ibCam") ? 0 : 1, bgLogical);
        btnChooseLocalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompassAct activity = CompassAct.this;
                XXPermissions xxPermissions = new XXPermissions(activity);
                xxPermissions.b("android.permission.READ_MEDIA_IMAGES");
                // MediaPermissionCallback handles the outcome, either opening the image picker or
                // showing the storage dialog.
                xxPermissions.c(new MediaPermissionCallback(activity));
            }
        });
        findViewById(R.id.btnChooseLpPlugin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LpChooseDialogFragment(CompassAct.this).show();
            }
        });
        findViewById(R.id.btnLiveView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
        findViewById(R.id.btnGPS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips from the flat view (2) to the 3D view (3); any other mode goes to 2. The
                // new mode is stored at once, and the labels are refreshed with a zero reading
                // until the next sensor event.
                compassMode = compassMode == 2 ? 3 : 2;
                compassView.setMode(compassMode);
                updateCompassView();
                updateBackground();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CompassAct.this);
                SharedPreferences.Editor prefEditor = prefs.edit();
                prefEditor.putInt("pref_compass_mode", compassMode);
                prefEditor.commit();
                updateOrientation(0, 0, 0);
            }
        });
        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current state and stores the result, so each tap flips the flash
                // while the camera is on; with the camera off, toggleFlash returns false.
                flashOn = toggleFlash(CompassAct.this, flashOn);
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
        if (bgLogical.equals("ibCam")) {
            // A stored camera background asks for permission at once, so in mode 3 the preview can
            // start without a tap.
            requestCameraPermission();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Sensors are unregistered here as well as in onStop, and the view references are dropped.
        sensorController.unregisterSensor(orientationSensorId);
        sensorController.unregisterSensor(pressureSensorId);
        compassView3D = null;
        previewSurface = null;
        Log.i(tag, "onDestroy()");
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (cameraGranted) {
            // onResume restarts the camera if the preview is still enabled and the surface exists.
            releaseCamera();
        }
        Log.i(tag, "onPause()");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preferences are re-read on every resume, and the dial drawables, mode and needle
        // rotation are pushed to both views again, so stored changes appear on return.
        loadPreferences();
        updateOrientation(0, 0, 0);
        CompassView mluoView = compassView;
        int resId = dialRes;
        android.content.res.Resources res = mluoView.getResources();
        mluoView.needleDrawable = res.getDrawable(R.drawable.lp2d_needle);
        mluoView.dialDrawable = res.getDrawable(resId);
        mluoView.setMode(compassMode);
        CompassView3D mesh = compassView3D;
        mesh.bgRes = dialRes;
        mesh.texturesDirty = true;
        mesh.setRotateNeedle(rotateNeedle);
        // Registered here and unregistered in onStop, so readings arrive only between resume and
        // stop.
        sensorController.registerSensor(orientationSensorId);
        sensorController.registerSensor(pressureSensorId);
        // If the surface does not exist yet, surfaceCreated starts the camera once it appears.
        if (cameraEnabled && surfaceReady) {
            startCamera();
            flashButton.setImageResource(R.drawable.ca_flash_off);
        }
        updateBackground();
        updateCompassView();
        Log.i(tag, "onResume()");
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // TYPE_ORIENTATION values come as azimuth, pitch, roll and are reordered for
        // updateOrientation; events are skipped while compassView is null.
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION && compassView != null) {
            float[] values = event.values;
            float azimuth = values[0];
            float pitch = values[1];
            float roll = values[2];
            updateOrientation(pitch, azimuth, roll);
        }
        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            float pressure = event.values[0];
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Geocoder geocoder = new Geocoder(this);
        Log.i(tag, "onStart()");
    }

    @Override
    public final void onStop() {
        super.onStop();
        sensorController.unregisterSensor(orientationSensorId);
        sensorController.unregisterSensor(pressureSensorId);
        Log.i(tag, "onStop()");
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(tag, "surFaceChanged");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Log.i(tag, "surfaceCreated()");
        // Covers a preview that was enabled before the surface existed; the flash restore queued
        // in startCamera later replaces the off icon.
        surfaceReady = true;
        if (cameraEnabled) {
            startCamera();
            flashButton.setImageResource(R.drawable.ca_flash_off);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing this keeps onResume and the permission callback from starting the camera onto a
        // destroyed surface.
        surfaceReady = false;
    }

    // 1 shows the given image as background, anything else the camera preview
    public final void applyDialBackground(int grantResult, String localFilename) {
        // Both branches store the given string as the background preference; the shown callers
        // pass "ibCam" in camera mode, keeping the stored key and dialBgRes in step. Image mode
        // hides the camera and flash buttons and loads the path into bgImage with Glide. Camera
        // mode shows the surface and both buttons but does not start the camera.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putString("pref_compass_mluopanBgRes", localFilename);
        if (grantResult == 1) {
            previewSurface.setVisibility(View.GONE);
            bgImage.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.GONE);
            flashButton.setVisibility(View.GONE);
            Glide.with(CompassAct.this).load(localFilename).into(bgImage);
            dialBgRes = localFilename;
            prefEditor.commit();
        } else {
            previewSurface.setVisibility(View.VISIBLE);
            bgImage.setVisibility(View.GONE);
            cameraButton.setVisibility(View.VISIBLE);
            flashButton.setVisibility(View.VISIBLE);
            dialBgRes = "ibCam";
            prefEditor.commit();
        }
    }

    public final void requestCameraPermission() {
        // The callback's first method switches to the camera background, and its second shows the
        // permission dialog.
        XXPermissions xxPermissions = new XXPermissions(this);
        xxPermissions.b("android.permission.CAMERA");
        xxPermissions.c(new OnPermissionCallback() {
            @Override
            public void a(boolean z) {
                // Marks the camera as allowed and selects the preview background. In mode 3, each
                // call toggles cameraEnabled, so the camera and live-view buttons alternate the
                // preview on and off; in other modes the camera buttons are hidden and nothing
                // starts.
                cameraGranted = true;
                applyDialBackground(0, "ibCam");
                if (compassMode == 3) {
                    cameraButton.setVisibility(View.VISIBLE);
                    flashButton.setVisibility(View.VISIBLE);
                    if (cameraEnabled) {
                        cameraEnabled = false;
                        previewSurface.setVisibility(View.GONE);
                        cameraButton.setImageResource(R.drawable.ca_camera_off);
                        releaseCamera();
                    } else {
                        cameraEnabled = true;
                        if (cameraGranted) {
                            previewSurface.setVisibility(View.VISIBLE);
                            cameraButton.setImageResource(R.drawable.ca_camera_on);
                            // Without a surface, the start waits for surfaceCreated, which checks
                            // cameraEnabled.
                            if (surfaceReady) {
                                startCamera();
                            }
                        }
                    }
                    updateBackground();
                } else {
                    cameraButton.setVisibility(View.GONE);
                    flashButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void b(boolean z) {
                // The label is appended only when XXPermissions.a returns false for CAMERA, and it
                // collects in missingPermissions for the toast text.
                if (!XXPermissions.a(CompassAct.this, "android.permission.CAMERA")) {
                    missingPermissions.append("相机功能");
                }
                cameraDialog = createDialog(
                        CompassAct.this,
                        R.layout.dialog_camera_permission,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cameraDialog.dismiss();
                                Toast.makeText(CompassAct.this, "缺少相机权限，无法使用此功能。",
                                        Toast.LENGTH_LONG).show();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                cameraDialog.dismiss();
                                // When z is set, the toast names the missing permissions and
                                // XXPermissions.d is called; otherwise the request repeats, which
                                // can bring back this dialog.
                                if (z) {
                                    Toast.makeText(CompassAct.this,
                                            "请在应用权限中打开" + missingPermissions.toString() + "等相关权限",
                                            Toast.LENGTH_LONG).show();
                                    XXPermissions.d(CompassAct.this, "android.permission.CAMERA");
                                } else {
                                    requestCameraPermission();
                                }
                            }
                        }
                );
                cameraDialog.show();
            }
        });
    }
}
