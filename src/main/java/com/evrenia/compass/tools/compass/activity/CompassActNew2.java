/*
 * Shows a rotating compass wheel over a background that is either a saved or picked image or a
 * live camera preview, and drives the wheel from sensor heading updates. onCreate reads saved
 * preferences and wires the touch-mode switch, the settings sheet, the camera and flash buttons,
 * and the surface callbacks. onResume attaches the heading listener to the engine, restarts the
 * preview when the camera is on and the surface exists, and reloads the wheel data; onPause
 * releases the camera and detaches the listener. Camera state is shared through cameraOn,
 * cameraPermitted and surfaceReady, and a preview starts only when all three allow it. Permission
 * prompts gate the camera background and the gallery background.
 */
package com.evrenia.compass.tools.compass.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cc.common.SharePrefInstance;
import com.cc.common.util.ShareImageUtil;
import com.cc.common.util.TaskExecutor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.polyak.iconswitch.IconSwitch;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.SharePreConstants;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.CompassListener;
import com.evrenia.compass.tools.compass.GlideEngine;
import com.evrenia.compass.tools.compass.LocationComponentCompassEngine;
import com.evrenia.compass.tools.compass.dialog.CompassCalibrateDialog;
import com.evrenia.compass.tools.compass.dialog.CompassSettingDialog;
import com.evrenia.compass.tools.compass.views.LevelView;
import com.evrenia.compass.tools.compass.views.cp.BaGuaView;
import com.evrenia.compass.tools.compass.views.cp.BasicIntegratedView;
import com.evrenia.compass.tools.compass.views.cp.CompassViewCompass;
import com.evrenia.compass.tools.compass.views.cp.ErshisiView;
import com.evrenia.compass.tools.compass.views.cp.JinSuoYuGuanView;
import com.evrenia.compass.tools.helper.cameraconfig.CameraManager;
import com.evrenia.compass.tools.helper.cameraconfig.CameraPreviewHandler;
import com.evrenia.compass.tools.helper.view.setting.ViewSetting;
import com.evrenia.compass.tools.utils.CaptureUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class CompassActNew2 extends BaseUpActivity implements SurfaceHolder.Callback, ColorPickerDialogListener {

    /**
     * Assigned 0 in the static initializer further down the class.
     */
    public static final int DEFAULT_INT;
    /**
     * Collects a label for each permission that was not obtained and is inserted into the toast
     * that points the user to app settings; nothing here clears it, so the text grows across
     * repeated prompts.
     */
    public final StringBuilder missingPermissions;
    /**
     * Output buffer for SensorManager.getOrientation (azimuth, pitch, roll in radians), reused on
     * every heading update so no array is allocated per sensor event.
     */
    public final float[] orientationAngles;
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (cameraOn) {
            startCameraPreview();
            flashButton.setImageResource(R.drawable.flash_off_ic);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that onResume and toggleCamera do not open a preview on a holder whose
        // surface is gone.
        surfaceReady = false;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
    }

    @Override
    public void onDialogDismissed(int dialogId) {
        // Any colour dialog dismissal falls back to image mode with an empty url, which shows the
        // bundled background and sets cameraOn to false.
        setBackgroundMode(1, "");
    }

    @Override
    public void onBackPressed() {
        // A visible overlay absorbs the first back press; only a later press finishes the
        // activity.
        if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            hideOverlay();
            return;
        }
        // -1 equals Activity.RESULT_OK.
        setResult(-1, new Intent());
        super.onBackPressed();
    }

    /**
     * Built in the constructor so it exists before onResume adds it; onPause removes it and
     * onDestroy drops it.
     */
    public CompassListener compassListener;
    public boolean soundOn;
    public LocationComponentCompassEngine compassEngine;
    public boolean textDirectionInward;
    /**
     * Wheel angle at the last sound or vibration tick; a new tick needs the wheel to move at least
     * 15 degrees away from it.
     */
    public float lastWheelAngle;
    /**
     * Starts false and is set true only by the camera permission callback; every path that opens
     * or releases the camera checks it first.
     */
    public boolean cameraPermitted;
    /**
     * Two data sources. When the intent marks the old type, a positive resource id from the intent
     * replaces the saved one, and the wheel loads only if the result is positive, so 0 or -1 loads
     * nothing. Otherwise the loading view is shown, the wheel is disabled and ImageLoadTask runs
     * on a new thread with the given resolution and text direction.
     */
    public void loadCompassData(int resolution, boolean textInward) {
        if (!getIntent().getBooleanExtra("is_new_pm_type", true)) {
            int redId = getIntent().getIntExtra("old_pm_res_id", -1);
            if (redId > 0) {
                legacyResId = redId;
            }
            if (legacyResId > 0) {
                compassView.loadWheel(legacyResId, "", -1);
            }
        } else {
            loadingView.setVisibility(View.VISIBLE);
            compassView.setEnabled(false);
            // A new thread starts on each call, and this runs on every onResume and on every scale
            // or text-direction change.
            new Thread(new ImageLoadTask(this, resolution, textInward)).start();
        }
    }

    /**
     * Torch state as last returned by toggleFlash; releaseCamera and the camera button reset it to
     * false.
     */
    public boolean flashOn = false;

    /**
     * Acts only on a VISIBLE overlay, so repeated calls do not replay the hide animation.
     */
    public void hideOverlay() {
        if (overlayView != null) {
            if (overlayView.getVisibility() == View.VISIBLE) {
                overlayView.setVisibility(View.INVISIBLE);
                overlayView.startAnimation(hideAnimation);
            }
        }
    }

    /**
     * Acts only from INVISIBLE; an overlay in GONE state stays hidden, and repeated calls do not
     * replay the animation.
     */
    public void showOverlay() {
        if (overlayView != null) {
            if (overlayView.getVisibility() == View.INVISIBLE) {
                overlayView.setVisibility(View.VISIBLE);
                overlayView.startAnimation(showAnimation);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_compass_new_add);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        loadingView = findViewById(R.id.loading_view);
        compassView = findViewById(R.id.compass_view);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = MediaPlayer.create(this, R.raw.compass_kdd);
        // Clearing soundPlaying on completion lets the next wheel tick play; while the clip plays,
        // ticks are skipped entirely.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mediaPlayer) {
                soundPlaying = false;
            }
        });
        // Touch mode 0 maps to the left switch position and wheel mode 0; any other stored value
        // maps to mode 1.
        touchMode = SharePrefInstance.getInstance(this).prefs.getInt("lp_touch_mode", 0);
        soundOn = SharePrefInstance.getInstance(this).prefs.getBoolean("lp_sound_on", true);
        vibrationOn = SharePrefInstance.getInstance(this).prefs.getBoolean("lp_vib_on", true);
        // An empty or absent url later makes setBackgroundMode show the bundled drawable.
        backgroundUrl = SharePrefInstance.getInstance(this).prefs.getString("lp_bg_url");
        legacyResId = SharePrefInstance.getInstance(this).prefs.getInt("lp_wp_url", 0);
        // setBackgroundMode(1, …) at the end of onCreate sets cameraOn back to false, so every
        // session starts in image mode.
        cameraOn = SharePrefInstance.getInstance(this).prefs.getBoolean("lp_camera_on", false);
        levelView = findViewById(R.id.level_view);
        // The settings sheet saves these three; they are read back here.
        compassResolution = SharePrefInstance.getInstance(this).prefs.getInt("compass_resolution", compassResolution);
        textDirectionInward = SharePrefInstance.getInstance(this).prefs.getBoolean("text_direction_inward", textDirectionInward);
        // The level view is visible unless it was switched off in settings.
        levelView.setVisibility(SharePrefInstance.getInstance(this).prefs.getBoolean("level_view_visible", true) ? View.VISIBLE : View.GONE);
        try {
            Class viewClasss = null;
            // The long type id from the intent chooses an extra view class; an id matching none of
            // the four constants adds no view.
            long typeSpName = getIntent().getLongExtra("new_pm_type_sp_name", 0);
            if (SharePreConstants.RES_ID_A == typeSpName) {
                viewClasss = BaGuaView.class;
            } else if (SharePreConstants.RES_ID_B == typeSpName) {
                viewClasss = ErshisiView.class;
            } else if (SharePreConstants.RES_ID_C == typeSpName) {
                viewClasss = BasicIntegratedView.class;
            } else if (SharePreConstants.RES_ID_D == typeSpName) {
                viewClasss = JinSuoYuGuanView.class;
            }
            if (viewClasss != null) {
                try {
                    Class<?> classItemClass = viewClasss;
                    // The class is built through its single-Context constructor and held as a
                    // BaGuaView; any exception is printed and the extra layout stays empty.
                    Constructor mConstructor = classItemClass.getConstructor(Context.class);
                    baGuaView = (BaGuaView)mConstructor.newInstance(this);
                    baGuaView.setId(R.id.item_compass_view);
                    ((ViewGroup)findViewById(R.id.extra_layout)).addView(baGuaView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        compassView.setTxszShow(true);
        compassView.setWheelViewListener(new CompassViewCompass.WheelViewListener() {
            @Override
            public void onRotate(float rotate) {
                // Example: with lastWheelAngle 0, a rotate of 10 returns here, while 20 plays the
                // clip, vibrates and moves the reference to 20.
                if (Math.abs(rotate - lastWheelAngle) < 15.0f) {
                    return;
                }
                // The reference angle only moves when no clip is playing, so a wheel that kept
                // turning during playback ticks on the first event after completion.
                if (!soundPlaying) {
                    if (soundOn && mediaPlayer != null) {
                        soundPlaying = true;
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();
                    }
                    if (vibrationOn) {
                        // Duration in milliseconds.
                        vibrator.vibrate(40);
                    }
                    lastWheelAngle = rotate;
                }
            }
        });
        touchModeSwitch = findViewById(R.id.switch_icon);
        if (touchMode == 0) {
            touchModeSwitch.setChecked(IconSwitch.Checked.LEFT);
            compassView.setMode(0);
        } else {
            touchModeSwitch.setChecked(IconSwitch.Checked.RIGHT);
            compassView.setMode(1);
        }
        touchModeSwitch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
            // Maps LEFT to 0 and anything else to 1, applies it to the wheel and saves it under
            // the key read in onCreate.
            public void a(IconSwitch.Checked checked) {
                int i;
                if (IconSwitch.Checked.LEFT == checked) {
                    i = 0;
                    compassView.setMode(i);
                } else {
                    i = 1;
                    compassView.setMode(i);
                }
                SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveInt(i, "lp_touch_mode");
            }
        });
        // Played by showOverlay and hideOverlay.
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.compass_setting_bg_in);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.compass_setting_bg_out);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.compass_setting_circle_in);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.compass_setting_circle_out);
        findViewById(R.id.setting_frame).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The dialog and its callback are built once and reused; the state fields are
                // copied in again before every show so the sheet reflects current values.
                if (settingDialog == null) {
                    CompassSettingDialog.SettingCallback callback = new CompassSettingDialog.SettingCallback() {
                        public void onSoundToggled(boolean enabled) {
                            soundOn = enabled;
                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveBoolean("lp_sound_on", enabled);
                        }

                        public void onVibrateToggled(boolean enabled) {
                            vibrationOn = enabled;
                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveBoolean("lp_vib_on", enabled);
                        }

                        // Besides visibility, this decides whether the heading listener computes
                        // orientation for the level pointer.
                        public void onAutoToggled(boolean enabled) {
                            levelView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveBoolean("level_view_visible", enabled);
                        }

                        // Stored as textDirectionInward and persisted, then the wheel is reloaded
                        // so the change shows.
                        public void onTrueNorthToggled(boolean enabled) {
                            textDirectionInward = enabled;
                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveBoolean("text_direction_inward", enabled);
                            loadCompassData(compassResolution, textDirectionInward);
                        }

                        // The new resolution is persisted and the wheel is reloaded at it.
                        public void onScaleChanged(int resolution) {
                            compassResolution = resolution;
                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveInt(compassResolution, "compass_resolution");
                            loadCompassData(compassResolution, textDirectionInward);
                        }

                        // Leads into the storage prompt, which ends with a gallery pick for a
                        // custom background.
                        public void onCloseRequested() {
                            showStoragePermissionPrompt();
                        }

                        // Returns to the bundled background and erases the saved url so the next
                        // launch also uses it.
                        public void onFirstOptionClicked() {
                            setBackgroundMode(1, "");
                            backgroundUrl = "";
                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveString("lp_bg_url", "");
                        }

                        // With the camera already on, only the overlay is shown; otherwise the
                        // camera prompt runs first.
                        public void onSecondOptionClicked() {
                            if (cameraOn) {
                                showOverlay();
                            } else {
                                showCameraPermissionPrompt();
                            }
                        }

                        // A new calibrate dialog is built each time; while it is showing, the
                        // heading listener feeds it field strength.
                        public void onThirdOptionClicked() {
                            calibrateDialog = new CompassCalibrateDialog(CompassActNew2.this);
                            calibrateDialog.setOnShowListener(new CompassShowListener(CompassActNew2.this));
                            calibrateDialog.setOnDismissListener(new CompassDismissListener(CompassActNew2.this));
                            calibrateDialog.show();
                        }
                    };
                    settingDialog = new CompassSettingDialog(CompassActNew2.this, R.style.BottomSheetStyle);
                    // Lowered while the callback is attached and raised again after the state
                    // fields below are filled in.
                    settingDialog.ready = false;
                    settingDialog.context = CompassActNew2.this;
                    settingDialog.callback = callback;
                }
                settingDialog.soundEnabled = soundOn;
                settingDialog.vibrateEnabled = vibrationOn;
                settingDialog.autoEnabled = levelView.getVisibility() == View.VISIBLE;
                settingDialog.resolution = compassResolution;
                settingDialog.trueNorthEnabled = textDirectionInward;
                settingDialog.ready = true;
                // Views exist only after the dialog was shown once
                if (settingDialog.soundSwitch != null) {
                    settingDialog.refreshState();
                }
                settingDialog.show();
            }
        });
        // The listener is attached in onResume, not here.
        compassEngine = new LocationComponentCompassEngine((WindowManager) getSystemService(Context.WINDOW_SERVICE), (SensorManager) getSystemService(Context.SENSOR_SERVICE));
        overlayView = findViewById(R.id.overlay_view);
        cameraButton = findViewById(R.id.camera_button);
        flashButton = findViewById(R.id.flash_button);
        previewHandler = null;
        cameraPreview = findViewById(R.id.camera_preview);
        // The activity is the holder callback, so surfaceCreated and surfaceDestroyed keep
        // surfaceReady in step.
        surfaceHolder = cameraPreview.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        surfaceReady = false;
        new Handler(new Handler.Callback() {
            public boolean handleMessage(Message message) {
                if (message.what == 0) {
                    toggleFlash(CompassActNew2.this, flashOn);
                }
                return false;
            }
        });
        flashButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // toggleFlash returns false when the camera is off, which keeps flashOn false in
                // that case.
                flashOn = toggleFlash(CompassActNew2.this, flashOn);
            }
        });
        // The mode is chosen after toggling. Example: camera off and not permitted, toggleCamera
        // sets cameraOn to true but shows nothing, then setBackgroundMode(1, …) sets cameraOn back
        // to false.
        cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                toggleCamera();
                flashButton.setImageResource(R.drawable.flash_off_ic);
                flashOn = false;
                if (cameraOn && cameraPermitted) {
                    setBackgroundMode(0, backgroundUrl);
                } else {
                    setBackgroundMode(1, backgroundUrl);
                }
            }
        });
        backgroundImage = findViewById(R.id.background_image);
        // Also hides the overlay and clears cameraOn, whatever was saved.
        setBackgroundMode(1, backgroundUrl);
        if (hasNavigationBar()) {
            View rootView = (ViewGroup) findViewById(R.id.root_layout);
            if (rootView != null) {
                // Pads the root's bottom by the navigation bar height so content is not drawn
                // beneath it.
                rootView.setPadding(0, 0, 0, getNavigationBarHeight());
            }
        }
    }

    /**
     * Stops the preview handler, then releases the camera kept in the CameraManager singleton and
     * clears it there so the next openCamera starts fresh; exceptions from release are printed and
     * teardown continues.
     */
    public void releaseCamera() {
        if (previewHandler != null) {
            previewHandler.stop();
            previewHandler = null;
        }
        try {
            Camera camera = CameraManager.instance.camera;
            if (camera != null) {
                camera.release();
                CameraManager.instance.camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A released camera cannot keep the torch on, so the state is reset to match.
        flashOn = false;
        hideOverlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Volatile, so the value written here is visible to other threads.
        destroyed = true;
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
            tempFile = null;
        }
        if (calibrateDialog != null) {
            calibrateDialog.dismiss();
            calibrateDialog = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        cameraPreview = null;
        if (compassEngine != null) {
            LocationComponentCompassEngine compassEngine2 = compassEngine;
            // Clearing listeners and unregistering each of the three sensors that is non-null
            // stops further sensor callbacks from reaching views being torn down.
            compassEngine2.compassListeners.clear();
            SensorManager sensorManager = compassEngine2.sensorManager;
            Sensor sensor = compassEngine2.compassSensor;
            if (sensor != null) {
                sensorManager.unregisterListener(compassEngine2, sensor);
            }
            Sensor sensor2 = compassEngine2.gravitySensor;
            if (sensor2 != null) {
                sensorManager.unregisterListener(compassEngine2, sensor2);
            }
            Sensor sensor3 = compassEngine2.magneticFieldSensor;
            if (sensor3 != null) {
                sensorManager.unregisterListener(compassEngine2, sensor3);
            }
            compassEngine = null;
        }
        compassListener = null;
        compassView = null;
        if (baGuaView != null) {
            // Each paint is reset and dropped, and the view's config is cleared with it.
            Paint paint = baGuaView.linePaint;
            if (paint != null) {
                paint.reset();
                baGuaView.linePaint = null;
            }
            Paint textPaint = baGuaView.textPaint;
            if (textPaint != null) {
                textPaint.reset();
                baGuaView.textPaint = null;
            }
            baGuaView.config = null;
            baGuaView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cameraPermitted) {
            releaseCamera();
        }
        if (compassEngine != null && compassListener != null) {
            compassEngine.removeCompassListener(compassListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (compassEngine != null) {
            compassEngine.addCompassListener(compassListener);
        }
        if (cameraOn && surfaceReady) {
            startCameraPreview();
            flashButton.setImageResource(R.drawable.flash_off_ic);
        }
        loadCompassData(compassResolution, textDirectionInward);
    }

    /**
     * Maps the same four type ids used for the extra view in onCreate to a data file name; any
     * other id yields an empty string.
     */
    public static String getDataFileName(long type) {
        if (SharePreConstants.RES_ID_A == type) {
            return "bagua.json";
        }
        if (SharePreConstants.RES_ID_B == type) {
            return "ershisi.json";
        }
        if (SharePreConstants.RES_ID_C == type) {
            return "basic_integrated.json";
        }
        if (SharePreConstants.RES_ID_D == type) {
            return "jinsuoyuguan.json";
        }
        return "";
    }

    /**
     * Disables the trigger view until the capture callback runs, so a second tap cannot start a
     * parallel share.
     */
    public void shareFragmentBitmap(final View view) {
        view.setEnabled(false);
        TaskExecutor.execute(new Runnable() {

            public void run() {
                ArrayList<View> views = new ArrayList<>();
                views.add(compassView);
                CaptureUtils captureUtils2 = captureUtils;
                // The base layer is whichever background is visible, the camera preview or the
                // image, with the compass view captured on top.
                captureUtils2.captureScreen(CompassActNew2.this, cameraPreview.getVisibility() == View.VISIBLE ? cameraPreview : backgroundImage, views, new CaptureUtils.Callback<Bitmap>() {

                    @Override
                    public void onResult(Bitmap bitmap) {
                        if (bitmap != null) {
                            ShareImageUtil.getInstance().shareImage(CompassActNew2.this, bitmap);
                        }
                        // Re-enabled even when the bitmap is null, so a failed capture does not
                        // leave the control dead.
                        view.setEnabled(true);
                    }

                });

            }

        });

    }

    /**
     * Opens the shared camera into the holder, creates the preview handler once per opening, then
     * sizes the preview view to fill the screen and shows the overlay.
     */
    public void startCameraPreview() {
        if (cameraPermitted) {
            CameraManager.initialize(this);
            SurfaceHolder holder = surfaceHolder;
            if (cameraPermitted) {
                try {
                    // An IOException here is printed and the method continues with whatever camera
                    // the singleton holds.
                    CameraManager.instance.openCamera(holder);
                    if (previewHandler == null) {
                        previewHandler = new CameraPreviewHandler();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (cameraPermitted) {
                // Cached for toggleFlash, which changes these parameters and writes them back.
                camera = CameraManager.instance.camera;
                cameraParameters = camera.getParameters();
                Camera.Size previewSize = cameraParameters.getPreviewSize();
                // Preview sizes come in landscape order, so width and height are swapped to match
                // a portrait screen.
                int pw = previewSize.height;
                int ph = previewSize.width;
                float f = (float) pw;
                float f2 = (float) ph;
                float width = screenWidth;
                float height = screenHeight;
                // Scale the rotated preview so that it covers the whole screen
                float scale = width / height >= f / f2 ? width / f : height / f2;
                // Example: preview 1920x1080 gives f 1080 and f2 1920; on a 1080x2340 screen 0.46
                // < 0.5625, so scale is 2340/1920 = 1.21875 and the view becomes 1316x2340,
                // covering the screen in height and overflowing in width.
                ViewSetting.setSize(cameraPreview, (int) (f * scale), (int) (f2 * scale));
                List<String> flashModes = cameraParameters.getSupportedFlashModes();
                if (flashModes != null) {
                    int i = 0;
                    while (true) {
                        int size = flashModes.size();
                        if (i >= size) {
                            break;
                        }
                        flashModes.get(i).equals("torch");
                        i++;

                    }
                }
            }
            showOverlay();
        }
    }

    /**
     * Static over an activity instance; returns the new torch state. With the camera off it
     * returns false untouched; with null parameters the incoming state is returned unchanged.
     */
    public static boolean toggleFlash(CompassActNew2 cameraActivity, boolean isFlashOn) {
        if (cameraActivity.cameraOn) {
            if (isFlashOn) {
                if (cameraActivity.cameraParameters != null) {
                    cameraActivity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    cameraActivity.flashButton.setImageResource(R.drawable.flash_off_ic);
                    isFlashOn = false;
                }
            } else if (cameraActivity.cameraParameters != null) {
                cameraActivity.cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                cameraActivity.flashButton.setImageResource(R.drawable.flash_on_ic);
                isFlashOn = true;
            }
            // Applies the changed parameters and stores the camera back into the CameraManager
            // singleton; a failure in setParameters is printed and the toggled state is still
            // returned.
            if (cameraActivity.camera != null) {
                try {
                    cameraActivity.camera.setParameters(cameraActivity.cameraParameters);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CameraManager.instance.camera = cameraActivity.camera;
            }
            return isFlashOn;
        }
        return false;
    }

    /**
     * Turning off hides the preview and releases the camera. Turning on sets cameraOn even without
     * permission, but shows the preview only when permitted and starts it only if the surface is
     * ready; otherwise surfaceCreated starts it.
     */
    public void toggleCamera() {
        if (cameraOn) {
            cameraOn = false;
            cameraPreview.setVisibility(View.GONE);
            cameraButton.setImageResource(R.drawable.camera_off_ic);
            releaseCamera();
        } else {
            cameraOn = true;
            if (cameraPermitted) {
                cameraPreview.setVisibility(View.VISIBLE);
                cameraButton.setImageResource(R.drawable.camera_on_ic);
                if (surfaceReady) {
                    startCameraPreview();
                }
            }
        }
        cameraPreview.setBackgroundColor(ContextCompat.getColor(this, R.color.colorImagChrash));
    }

    /**
     * Index 1 selects image mode; any other value selects camera mode. Image mode loads the url
     * through Glide or uses the bundled drawable when it is empty, stores the url, clears cameraOn
     * and hides the overlay. Camera mode only swaps visibility and shows the overlay, ignoring the
     * url and leaving cameraOn as it is.
     */
    public void setBackgroundMode(int viewIndex, String imageUrl) {
        if (viewIndex == 1) {
            cameraPreview.setVisibility(View.GONE);
            backgroundImage.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(imageUrl)) {
                backgroundImage.setImageResource(R.drawable.lp_newbg);
            } else {
                Glide.with(this).load(imageUrl).into(backgroundImage);
            }
            backgroundUrl = imageUrl;
            cameraOn = false;
            hideOverlay();
            return;
        }
        cameraPreview.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.GONE);
        showOverlay();
    }


    public View loadingView;
    public View overlayView;
    public CameraPreviewHandler previewHandler;
    public CompassViewCompass compassView;
    public String backgroundUrl;
    public Animation showAnimation;
    public Animation hideAnimation;
    public boolean cameraOn;
    public ImageView backgroundImage;
    public IconSwitch touchModeSwitch;
    public int touchMode;
    public Vibrator vibrator;
    public volatile boolean destroyed;
    /**
     * True from the start of the clip until its completion listener fires; blocks further ticks
     * meanwhile.
     */
    public boolean soundPlaying;
    public boolean vibrationOn;
    public MediaPlayer mediaPlayer;
    /**
     * Starts at 2160 from the constructor and is replaced by the saved value in onCreate.
     */
    public int compassResolution;
    public int legacyResId;
    public BaGuaView baGuaView;
    public boolean surfaceReady;
    public AlertDialog cameraPermissionDialog;
    public AlertDialog storagePermissionDialog;
    public CompassSettingDialog settingDialog;
    public CompassCalibrateDialog calibrateDialog;
    public Camera.Parameters cameraParameters;
    public ImageView flashButton;
    public LevelView levelView;
    public ImageView cameraButton;
    public SurfaceView cameraPreview;
    public Camera camera;
    public SurfaceHolder surfaceHolder;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Deleted in onDestroy when present.
     */
    public volatile File tempFile = null;
    /**
     * -1 marks that no heading has arrived yet.
     */
    public float lastHeading = -1.0f;

    /**
     * Sets defaults before onCreate reads preferences over them, and builds the heading listener
     * so it is ready when onResume attaches it.
     */
    public CompassActNew2() {
        compassResolution = 2160;
        textDirectionInward = true;
        orientationAngles = new float[3];
        compassListener = new CompassListener() {
            @Override
            public void onCompassChanged(float heading, float[] rotationMatrix) {
                // The first reading seeds lastHeading; while the wheel exists, each later reading
                // overwrites it.
                if (lastHeading == -1.0f) {
                    lastHeading = heading;
                }
                if (compassView != null) {
                    lastHeading = heading;
                    // The wheel turns opposite to the heading so its marks stay aligned with the
                    // ground: heading 30 rotates it to -30.
                    compassView.setWheelRotate(-heading);
                }
                if (levelView.getVisibility() == View.VISIBLE) {
                    // Index 2 is roll and index 1 is pitch; roll is negated before it moves the
                    // level pointer.
                    SensorManager.getOrientation(rotationMatrix, orientationAngles);
                    levelView.updatePointer(-orientationAngles[2], orientationAngles[1]);
                }
                if (calibrateDialog != null && calibrateDialog.isShowing()) {
                    float[] fArr = compassEngine.magneticValues;
                    if (fArr != null) {
                        // Magnitude of the magnetic field vector
                        float strength = (float) Math.sqrt((double) ((fArr[2] * fArr[2]) + ((fArr[1] * fArr[1]) + (fArr[0] * fArr[0]))));
                        // Example: readings (30, 40, 0) give a strength of 50, which lands in the
                        // lowest band below.
                        CompassCalibrateDialog dialog = calibrateDialog;
                        if (dialog.isShowing()) {
                            dialog.intAnimator.cancel();
                            // The int animator runs in tenths: from a currentValue of 50 to a
                            // strength of 75.3 it animates from 500 to 753.
                            dialog.intAnimator.setIntValues((int) (dialog.currentValue * 10.0f), (int) (10.0f * strength));
                            dialog.intAnimator.start();
                            dialog.floatAnimator.cancel();
                            dialog.floatAnimator.setFloatValues(dialog.currentValue, strength);
                            dialog.floatAnimator.start();
                            Context context = dialog.context;
                            // Three bands: 90 and above uses the bad drawable and high colour, 70
                            // up to 90 the medium ones, below 70 the good ones; the subtitle
                            // states how much calibration is needed.
                            if (strength >= 90.0f) {
                                dialog.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.calibrate_progress_bad));
                                dialog.titleText.setTextColor(dialog.colorHigh);
                                dialog.subtitleText.setText("较差，必须校正");
                                dialog.subtitleText.setTextColor(dialog.colorHigh);
                            } else if (strength >= 70.0f) {
                                dialog.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.calibrate_progress_medium));
                                dialog.titleText.setTextColor(dialog.colorMid);
                                dialog.subtitleText.setText("中等，可以校正");
                                dialog.subtitleText.setTextColor(dialog.colorMid);
                            } else {
                                dialog.progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.calibrate_progress_good));
                                dialog.titleText.setTextColor(dialog.colorLow);
                                dialog.subtitleText.setText("良好，不需要校正");
                                dialog.subtitleText.setTextColor(dialog.colorLow);
                            }
                            // Saved so the next update animates from this value.
                            dialog.currentValue = strength;
                        }
                    }
                }
            }
        };
        lastWheelAngle = 0.0f;
        missingPermissions = new StringBuilder();
        soundPlaying = false;
        captureUtils = new CaptureUtils();
    }

    /**
     * Built once in the constructor and used for every share capture.
     */
    public final CaptureUtils captureUtils;

    /**
     * Builds a dialog from the given layout with the positive and negative listeners attached;
     * touching outside does not dismiss it, so the user must choose a button.
     */
    public static AlertDialog createCustomDialog(Context context, int layoutResId, DialogInterface.OnClickListener negativeListener, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.customerDialog);
        View layout = LayoutInflater.from(context).inflate(layoutResId, null);
        builder.setPositiveButton("设置", positiveListener);
        builder.setNegativeButton("取消", negativeListener);

        builder.setView(layout);
        AlertDialog customDialog = builder.create();
        customDialog.setCanceledOnTouchOutside(false);
        return customDialog;
    }

    /**
     * Shows an explanation first; confirming requests READ_MEDIA_IMAGES through XXPermissions, and
     * cancelling does nothing.
     */
    private void showStoragePermissionPrompt() {
        showSimpleDialog("使用自定义背景功能需要使用您的存储功能权限，用于获取您手机上的相片，展示选择列表，选择后显示在罗盘背景上。", "取消", "确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions p = new XXPermissions(CompassActNew2.this);
                        p.b("android.permission.READ_MEDIA_IMAGES");
                        p.c(new OnPermissionCallback() {
                            @Override
                            public void a(boolean allGranted) {
                                // The a override opens a single-image gallery picker without a
                                // camera entry.
                                PictureSelectionModel model = PictureSelector.create(CompassActNew2.this).openGallery(SelectMimeType.ofImage());
                                model.setImageEngine(GlideEngine.getInstance());

                                model.setSelectionMode(SelectModeConfig.SINGLE);
                                model.isDisplayCamera(false);
                                model.forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // An empty or null result leaves the background as it is;
                                        // otherwise the first item's available path is shown and
                                        // saved under lp_bg_url.
                                        if (result != null && result.size() > 0) {
                                            LocalMedia localMedia = result.get(0);
                                            String path = localMedia.getAvailablePath();
                                            setBackgroundMode(1, path);
                                            backgroundUrl = path;
                                            SharePrefInstance.getInstance(CompassActNew2.this).prefs.saveString("lp_bg_url", path);

                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            }

                            @Override
                            public void b(final boolean doNotAskAgain) {
                                // When XXPermissions.a returns false for the storage permission,
                                // its label is added to the text used in the settings toast.
                                if (!XXPermissions.a(CompassActNew2.this, "android.permission.READ_MEDIA_IMAGES")) {
                                    missingPermissions.append("存储空间权限");
                                }
                                storagePermissionDialog = createCustomDialog(CompassActNew2.this, R.layout.dialog_storage_permission, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        storagePermissionDialog.dismiss();
                                        Toast.makeText(CompassActNew2.this, "缺少存储空间权限，无法使用此功能。", Toast.LENGTH_LONG).show();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        storagePermissionDialog.dismiss();
                                        // With doNotAskAgain, the toast names the collected labels
                                        // and XXPermissions.d is called; without it, the whole
                                        // explanation prompt is shown again.
                                        if (doNotAskAgain) {
                                            Toast.makeText(CompassActNew2.this, "请在应用权限中打开" + missingPermissions.toString() + "等相关权限", Toast.LENGTH_LONG).show();

                                            XXPermissions.d(CompassActNew2.this, "android.permission.READ_MEDIA_IMAGES");
                                        } else {
                                            showStoragePermissionPrompt();
                                        }
                                    }
                                });
                                storagePermissionDialog.show();

                            }
                        });
                    }
                });
    }

    /**
     * Same flow as the storage prompt, for the camera permission; the only caller in settings
     * reaches it while cameraOn is false.
     */
    private void showCameraPermissionPrompt() {
        showSimpleDialog("使用实时背景功能需要使用您的相机功能权限，将相机画面实时投放在罗盘背景上。", "取消", "确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions p = new XXPermissions(CompassActNew2.this);
                        p.b(Manifest.permission.CAMERA);
                        p.c(new OnPermissionCallback() {
                            @Override
                            public void a(boolean allGranted) {
                                // setBackgroundMode(0, …) swaps in the preview without touching
                                // cameraOn, then toggleCamera flips it from false to true, sets
                                // the on icon and starts the preview if the surface is ready.
                                cameraPermitted = true;
                                setBackgroundMode(0, "ibCam");
                                toggleCamera();

                            }

                            @Override
                            public void b(final boolean doNotAskAgain) {
                                // When XXPermissions.a returns false for the camera permission,
                                // its label is added to the text used in the settings toast.
                                if (!XXPermissions.a(CompassActNew2.this, Manifest.permission.CAMERA)) {
                                    missingPermissions.append("相机功能");
                                }
                                cameraPermissionDialog = createCustomDialog(CompassActNew2.this, R.layout.dialog_camera_permission, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cameraPermissionDialog.dismiss();
                                        Toast.makeText(CompassActNew2.this, "缺少相机权限，无法使用此功能。", Toast.LENGTH_LONG).show();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cameraPermissionDialog.dismiss();
                                        // With doNotAskAgain, the toast names the collected labels
                                        // and XXPermissions.d is called; without it, the camera
                                        // explanation prompt is shown again.
                                        if (doNotAskAgain) {
                                            Toast.makeText(CompassActNew2.this, "请在应用权限中打开" + missingPermissions.toString() + "等相关权限", Toast.LENGTH_LONG).show();

                                            XXPermissions.d(CompassActNew2.this, Manifest.permission.CAMERA);
                                        } else {
                                            showCameraPermissionPrompt();
                                        }
                                    }
                                });
                                cameraPermissionDialog.show();
                            }
                        });
                    }
                });
    }

}
