/*
 * Drives a compass screen whose wheel follows the device heading, with a level indicator, click
 * sound and vibration feedback, and a background that is a colour, a picked image or a live camera
 * preview. Sensor updates reach compassListener from LocationComponentCompassEngine between
 * onResume and onPause. Background state is shared through bgUrl, bgColor, cameraOn and
 * cameraPermitted: setBackground chooses between the image view and the camera surface,
 * toggleCamera flips cameraOn, and startPreview, called only where surfaceReady is true, works
 * only once cameraPermitted is set. Settings are read from SharePrefInstance in onCreate and
 * written back whenever the user changes them.
 */
package com.evrenia.compass.tools.compass.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.cc.common.SharePrefInstance;
import com.cc.common.util.ShareImageUtil;
import com.cc.common.util.TaskExecutor;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.polyak.iconswitch.IconSwitch;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.CompassListener;
import com.evrenia.compass.tools.compass.LocationComponentCompassEngine;
import com.evrenia.compass.tools.compass.views.LevelView;
import com.evrenia.compass.tools.compass.views.WheelViewCompass;
import com.evrenia.compass.tools.fragment.LpChooseDialogFragmentNew;
import com.evrenia.compass.tools.helper.cameraconfig.CameraManager;
import com.evrenia.compass.tools.helper.cameraconfig.CameraPreviewHandler;
import com.evrenia.compass.tools.helper.view.setting.ViewSetting;
import com.evrenia.compass.tools.utils.CaptureUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：指南针
 *
 */
public class CompassActNew extends BaseUpActivity implements SurfaceHolder.Callback, ColorPickerDialogListener {
    public static final int ZERO = 0;
    public IconSwitch modeSwitch;
    public WheelViewCompass compassWheel;
    public ImageView soundIcon;
    /**
     * Gates the click sound in the wheel listener; loaded from lp_sound_on with default true and
     * saved on each toggle.
     */
    public boolean soundOn;
    public String bgUrl;//背景图
    /**
     * Wheel background resource; only values above 0 are applied to the wheel.
     */
    public int wallpaperResId;//预设罗盘背景图
    /**
     * 0 selects the left switch position and wheel mode 0; any other stored value selects the
     * right position and mode 1.
     */
    public int touchMode;
    public boolean vibrateOn;
    public ImageView vibrateIcon;
    public Vibrator vibrator;//震动
    public LocationComponentCompassEngine compassEngine;
    /**
     * Output array reused for SensorManager.getOrientation: azimuth, pitch and roll in radians, in
     * that order.
     */
    public final float[] orientationAngles = new float[3];
    public int bgColor;
    public LevelView levelView;
    public View menuPanel; //菜单面板
    public Animation showAnim; //动画
    public Animation hideAnim;
    public Animation fadeInAnim;
    public Animation fadeOutAnim;
    public View cameraPanel; //相机面板
    public ImageView cameraToggle;//相机开关
    public ImageView flashIcon;//闪光灯
    public boolean flashOn = false;//闪光灯状态
    public CameraPreviewHandler previewHandler;
    public Camera camera;//相机
    public Camera.Parameters cameraParams;
    /**
     * Whether the live camera background is requested; toggleCamera sets it even without
     * permission, and setBackground with category 1 clears it.
     */
    public boolean cameraOn;
    public SurfaceView surfaceView;
    public SurfaceHolder surfaceHolder;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; callers check it before startPreview
     * because the camera is opened on surfaceHolder.
     */
    public boolean surfaceReady;
    public ImageView backgroundView;
    public MediaPlayer clickPlayer;
    /**
     * Set true in CameraRequestClickListener's callback a; startPreview and onPause both check it.
     */
    public boolean cameraPermitted;
    public AlertDialog cameraPermDialog;
    public AlertDialog storagePermDialog;
    /**
     * Labels of denied permissions, shared by both permission listeners and printed in their
     * settings toast.
     */
    public final StringBuilder missingPerms = new StringBuilder();
    /**
     * -1 marks that no heading has arrived yet.
     */
    public float lastAzimuth = -1;
    public final CompassListener compassListener = new CompassListener() {
        @Override
        public void onCompassChanged(float azimuth, float[] orientationValues) {
            // The first update records the heading even when the wheel is not bound yet.
            if (lastAzimuth == -1) {
                lastAzimuth = azimuth;
            }
            if (compassWheel != null) {
                lastAzimuth = azimuth;
                // The wheel turns opposite to the heading so its north mark stays on north: a
                // heading of 90 gives setWheelRotate(-90).
                compassWheel.setWheelRotate(-azimuth);
            }
            // orientationValues is passed as the rotation matrix; getOrientation fills
            // orientationAngles from it.
            SensorManager.getOrientation(orientationValues, orientationAngles);
            // The level pointer takes the negated roll first and the pitch second.
            levelView.updatePointer(
                    -orientationAngles[2],
                    orientationAngles[1]);
        }
    };
    public float lastWheelValue = 0;//上次轮盘旋转的数值 记录用来判断要不要播放声音
    /**
     * True from the start of a click until the MediaPlayer completion callback, so a new click
     * does not start while one plays.
     */
    public boolean soundPlaying = false;
    public final CaptureUtils captureUtils = new CaptureUtils();

    /**
     * Builds but does not show a two-button dialog from a layout: 设置 runs confirm and 取消 runs
     * cancel. A tap outside does not dismiss it, and callers keep the result in a field so their
     * listeners can dismiss it.
     */
    public static AlertDialog buildChoiceDialog(Context context,
                                                int layoutResId,
                                                DialogInterface.OnClickListener cancel,
                                                DialogInterface.OnClickListener confirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.customerDialog);
        // Inflating with a null parent drops the root element's layout attributes from the XML.
        final View view = LayoutInflater.from(context)
                .inflate(layoutResId, null);
        builder.setPositiveButton("设置", confirm);
        builder.setNegativeButton("取消", cancel);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * @param on 闪光灯状态
     * @return 是否打开闪光灯
     */
    public static boolean toggleFlash(CompassActNew activity, boolean on) {
        // Takes the current torch state and returns the new one: on switches to FLASH_MODE_OFF and
        // off to FLASH_MODE_TORCH, each with its icon. With no cached parameters the input comes
        // back unchanged, and with the camera off the result is false. Errors from setParameters
        // are printed and the new state is still returned.
        if (activity.cameraOn) {
            boolean isOn = on;
            if (on) {
                Camera.Parameters parameter = activity.cameraParams;
                if (parameter != null) {
                    parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭
                    activity.flashIcon.setImageResource(R.drawable.lp_flash_off);
                    isOn = false;
                }
            } else {
                Camera.Parameters parameter = activity.cameraParams;
                if (parameter != null) {
                    parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
                    activity.flashIcon.setImageResource(R.drawable.lp_flash_on);
                    isOn = true;
                }
            }
            if (activity.camera != null) {
                try {
                    activity.camera.setParameters(activity.cameraParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Keeps the shared CameraManager pointing at the camera whose parameters were just
                // applied.
                CameraManager.instance.camera = activity.camera;
            }
            return isOn;
        } else {
            return false;
        }
    }

    /**
     * Stops the preview handler first, then releases and clears the camera held by the
     * CameraManager singleton, so the next startPreview opens a new one; a failing release is only
     * printed. flashOn is reset to match the released camera, and the camera panel is hidden.
     */
    public final void releaseCamera() {
        if (previewHandler != null) {
            previewHandler.stop();
            previewHandler = null;
        }
        try {
            CameraManager cameraManager = CameraManager.instance;
            if (cameraManager.camera != null) {
                cameraManager.camera.release();
                cameraManager.camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        flashOn = false;
        hideCameraPanel();
    }

    /**
     * Acts only while the camera panel is visible, so repeated calls do not replay the animation;
     * INVISIBLE keeps the panel's layout space, and the menu returns with a fade-in only if it was
     * INVISIBLE.
     */
    public final void hideCameraPanel() {
        if (cameraPanel != null && cameraPanel.getVisibility() == View.VISIBLE) {
            cameraPanel.setVisibility(View.INVISIBLE);
            cameraPanel.startAnimation(hideAnim);
            if (menuPanel != null && menuPanel.getVisibility() == View.INVISIBLE) {
                menuPanel.setVisibility(View.VISIBLE);
                menuPanel.startAnimation(fadeInAnim);
            }
        }
    }

    /**
     * Mirror of hideCameraPanel, each panel changing only from the opposite state; a camera panel
     * set to GONE stays hidden because only INVISIBLE passes the check.
     */
    public final void showCameraPanel() {
        if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
            menuPanel.setVisibility(View.INVISIBLE);
            menuPanel.startAnimation(fadeOutAnim);
        }
        if (cameraPanel != null && cameraPanel.getVisibility() == View.INVISIBLE) {
            cameraPanel.setVisibility(View.VISIBLE);
            cameraPanel.startAnimation(showAnim);
        }
    }

    /**
     * 启动预览
     */
    public final void startPreview() {
        // initialize and openCamera bind the camera to surfaceHolder; the preview handler is
        // created once and reused until releaseCamera clears it, and an IOException from
        // openCamera is only printed.
        if (cameraPermitted) {
            CameraManager.initialize(this);
            SurfaceHolder holder = surfaceHolder;
            if (cameraPermitted) {
                try {
                    CameraManager cameraManager = CameraManager.instance;
                    cameraManager.openCamera(holder);
                    if (previewHandler == null) {
                        previewHandler = new CameraPreviewHandler();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (cameraPermitted) {
                camera = CameraManager.instance.camera;
                cameraParams = camera.getParameters();

                Camera.Size size = cameraParams.getPreviewSize();
                int height = size.height;
                int width = size.width;
                // The preview width is matched to the screen height and the preview height to the
                // screen width. Example: a 1080×2340 screen (ratio 2.17) and a 1920×1080 preview
                // (ratio 1.78) take the first branch, w = 2340/1920 = 1.21875, giving sizes 1316
                // and 2340: the surface fills the screen height and overflows its width.
                final float SCREEN_H_BY_W = (float) screenHeight / screenWidth;
                float IMG_H_BY_W = (float) width / height;
                float w;
                if (SCREEN_H_BY_W >= IMG_H_BY_W) {
                    w = (float) screenHeight / width;
                } else {
                    // A screen relatively wider than the preview scales by screen width instead:
                    // 1080×1620 with 1920×1080 gives w = 1 and sizes 1080 and 1920, overflowing
                    // the height.
                    w = (float) screenWidth / height;
                }
                ViewSetting.setViewSize(surfaceView, (int) (height * w), (int) (width * w));

                List<String> support = cameraParams.getSupportedFlashModes();
                if (support != null) {
                    for (int i = 0; i < support.size(); i++) {
                        if (support.get(i).equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                            //support light
                        }
                    }
                }
            }

            // The camera panel is shown whenever cameraPermitted holds.
            showCameraPanel();
        }
    }

    //颜色选择器回调
    @Override
    public final void onColorSelected(int dialogId, int bgColor) {
        // A chosen colour replaces any image: clearing the saved URL makes the next onCreate's
        // setBackground(1, bgUrl) fall back to the colour. saveInt is called with the value before
        // the key, saveString with the key first.
        this.bgColor = bgColor;
        SharePrefInstance.getInstance(this).prefs.saveInt(this.bgColor, "lp_bg_color");
        this.bgUrl = "";
        SharePrefInstance.getInstance(this).prefs.saveString("lp_bg_url", "");
        int color = this.bgColor;
        backgroundView.setImageDrawable(null);
        backgroundView.setBackgroundColor(color);
        // Category 1 with an empty URL repaints the colour and turns the camera background off.
        setBackground(1, "");
    }

    @Override
    public final void onDialogDismissed(int dialogId) {
    }

    @Override
    public final void onBackPressed() {
        // Back closes the menu first, then the camera panel, and only finishes the screen when
        // neither is showing, returning RESULT_OK with an empty intent.
        if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
            if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
                menuPanel.setVisibility(View.INVISIBLE);
                menuPanel.startAnimation(hideAnim);
            }
        } else if (cameraPanel != null && cameraPanel.getVisibility() == View.VISIBLE) {
            hideCameraPanel();
        } else {
            setResult(RESULT_OK, new Intent());
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_new);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        findViewById(R.id.wrapper_up);
        compassWheel = findViewById(R.id.view_compass_wheel);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//初始化震动服务
        clickPlayer = MediaPlayer.create(this, R.raw.compass_kdd);
        clickPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                soundPlaying = false;
            }
        });

        // Defaults when nothing is stored: touch mode 0, sound and vibration on, no wallpaper, the
        // lp_default_bg colour and camera off.
        this.touchMode = SharePrefInstance.getInstance(this).prefs.getInt("lp_touch_mode", 0);
        this.soundOn = SharePrefInstance.getInstance(this).prefs.getBoolean("lp_sound_on", true);
        this.vibrateOn = SharePrefInstance.getInstance(this).prefs.getBoolean("lp_vib_on", true);
        this.bgUrl = SharePrefInstance.getInstance(this).prefs.getString("lp_bg_url");
        this.wallpaperResId = SharePrefInstance.getInstance(this).prefs.getInt("lp_wp_url", 0);
        this.bgColor = SharePrefInstance.getInstance(this).prefs.getInt("lp_bg_color", getResources().getColor(R.color.lp_default_bg));
        this.cameraOn = SharePrefInstance.getInstance(this).prefs.getBoolean("lp_camera_on", false);

        levelView = findViewById(R.id.view_compass_level);
        Intent intent = getIntent();
        // A positive old_pm_res_id extra overrides the stored wallpaper; the default -1 or 0
        // leaves it.
        int oldWheelBgResId = intent.getIntExtra("old_pm_res_id", -1);
        if (oldWheelBgResId > 0) {
            this.wallpaperResId = oldWheelBgResId;
        }
        if (wallpaperResId > 0) {
            compassWheel.setWheelBitmapResId(wallpaperResId);
        }
        compassWheel.setTxszShow(true);
        compassWheel.setWheelViewListener(new WheelViewCompass.WheelViewListener() {
            @Override
            public void onRotationChanged(float rotation) {
                // Feedback fires only after the wheel moves at least 10 from the last feedback
                // point while no click plays. Example: from 0, a rotation of 7 does nothing, 12
                // clicks and moves the point to 12, and the next feedback needs 22 or 2. While a
                // click plays, the point is not updated.
                if (Math.abs(rotation - lastWheelValue) >= 10 && !soundPlaying) {
                    if (soundOn && clickPlayer != null) {
                        soundPlaying = true;
                        clickPlayer.seekTo(0);
                        clickPlayer.start();
                    }
                    if (vibrateOn && vibrator.hasVibrator()) {
                        vibrator.vibrate(40);
                    }
                    lastWheelValue = rotation;
                }
            }
        });
        modeSwitch = findViewById(R.id.is_touch_mode);
        if (touchMode == 0) {
            modeSwitch.setChecked(IconSwitch.Checked.LEFT);
            compassWheel.setMode(0);
        } else {
            modeSwitch.setChecked(IconSwitch.Checked.RIGHT);
            compassWheel.setMode(1);
        }
        modeSwitch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
            @Override
            public void a(IconSwitch.Checked current) {
                // LEFT gives touch mode 0 and RIGHT compass mode 1; saving the mode lets onCreate
                // restore the same switch side.
                int mode;
                if (IconSwitch.Checked.LEFT == current) {
                    //触摸
                    mode = 0;
                    compassWheel.setMode(mode);
                } else {
                    //指南
                    mode = 1;
                    compassWheel.setMode(mode);
                }
                //缓存
                SharePrefInstance.getInstance(CompassActNew.this).prefs.saveInt(mode, "lp_touch_mode");
            }
        });
        //页面菜单
        menuPanel = findViewById(R.id.wrapper_menu);
        showAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lp_show);
        hideAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lp_hide);
        fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lp_fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lp_fade_out);
        findViewById(R.id.ib_toggle_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the menu between VISIBLE and INVISIBLE with the show and hide
                // animations.
                if (menuPanel.getVisibility() == View.VISIBLE) {
                    if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
                        menuPanel.setVisibility(View.INVISIBLE);
                        menuPanel.startAnimation(hideAnim);
                    }
                } else {
                    if (menuPanel != null && menuPanel.getVisibility() == View.INVISIBLE) {
                        menuPanel.setVisibility(View.VISIBLE);
                        menuPanel.startAnimation(showAnim);
                    }
                }
            }
        });
        //罗盘、轮盘
        ((ImageView) findViewById(R.id.ib_wheel_style)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LpChooseDialogFragmentNew(CompassActNew.this).show();
            }
        });
        //自定义背景
        ((ImageView) findViewById(R.id.ib_pick_from_gallery)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains the storage use first; the empty listener ignores its button, and
                // StorageRequestClickListener starts the permission request.
                showSimpleDialog("使用自定义背景功能需要使用您的存储功能权限，用于获取您手机上的相片，展示选择列表，选择后显示在罗盘背景上。",
                        "取消", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, new StorageRequestClickListener(CompassActNew.this));
            }
        });
        //选择背景色
        ((ImageView) findViewById(R.id.ib_choose_bgcolor)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the default colour, not the current bgColor; the pick comes
                // back through onColorSelected because this activity implements
                // ColorPickerDialogListener.
                int defaultColorValue = getResources().getColor(R.color.lp_default_bg);
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                builder.setColor(defaultColorValue);
                ColorPickerDialog dialog = builder.create();
                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
            }
        });
        //开启关闭相机
        ((ImageView) findViewById(R.id.ib_capture_cam)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the camera background already on, the button only reopens the camera panel;
                // otherwise the explanation dialog leads into CameraRequestClickListener.
                if (cameraOn) {
                    showCameraPanel();
                } else {
                    showSimpleDialog("使用实时背景功能需要使用您的相机功能权限，将相机画面实时投放在罗盘背景上。",
                            "取消", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }, new CameraRequestClickListener(CompassActNew.this));
                }
            }
        });
        //声音
        soundIcon = findViewById(R.id.ib_toggle_sound);
        if (this.soundOn) {
            soundIcon.setImageResource(R.drawable.lp_sound_on);
        } else {
            soundIcon.setImageResource(R.drawable.lp_sound_off);
        }
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flip, update the icon and persist, so the wheel listener and the next onCreate
                // both see the new value.
                soundOn = !soundOn;
                if (soundOn) {
                    soundIcon.setImageResource(R.drawable.lp_sound_on);
                } else {
                    soundIcon.setImageResource(R.drawable.lp_sound_off);
                }
                //保存
                SharePrefInstance.getInstance(CompassActNew.this).prefs.saveBoolean("lp_sound_on", soundOn);

            }
        });
        //震动
        vibrateIcon = findViewById(R.id.ib_toggle_vibrate);
        if (this.vibrateOn) {
            vibrateIcon.setImageResource(R.drawable.lp_vib_on);
        } else {
            vibrateIcon.setImageResource(R.drawable.lp_vib_off);
        }
        vibrateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flip-and-save as the sound toggle; the wheel listener reads vibrateOn on
                // each feedback.
                vibrateOn = !vibrateOn;
                if (vibrateOn) {
                    vibrateIcon.setImageResource(R.drawable.lp_vib_on);
                } else {
                    vibrateIcon.setImageResource(R.drawable.lp_vib_off);
                }
                //保存
                SharePrefInstance.getInstance(CompassActNew.this).prefs.saveBoolean("lp_vib_on", vibrateOn);
            }
        });

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Sensor updates flow only after onResume registers compassListener with this engine.
        compassEngine = new LocationComponentCompassEngine(wm, sensorManager);

        //相机-----开始
        cameraPanel = findViewById(R.id.wrapper_camera_op);
        cameraToggle = findViewById(R.id.ib_camera_toggle);
        flashIcon = findViewById(R.id.ib_camera_flash);
        this.previewHandler = null;
        this.surfaceView = findViewById(R.id.camera_preview);
        this.surfaceHolder = surfaceView.getHolder();
        // Registering this activity lets surfaceCreated and surfaceDestroyed keep surfaceReady
        // current, which gates startPreview.
        surfaceHolder.addCallback(this);
        // Gives the camera surface an alpha channel.
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        surfaceReady = false;

        Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0://打开关闭闪光灯
                        if (cameraOn) {
                            toggleFlash(CompassActNew.this, flashOn);
                        }
                        break;
                }
                return false;
            }
        });
        // The returned state is stored back, so each tap alternates torch on and off while the
        // camera is on; with the camera off flashOn becomes false.
        flashIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开关闭闪光灯
                flashOn = toggleFlash(CompassActNew.this, flashOn);
            }
        });
        // Turning the camera on or off always resets the torch icon and flag. setBackground then
        // shows either the camera surface or the image/colour, matching the new camera state.
        cameraToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCamera();
                flashIcon.setImageResource(R.drawable.lp_flash_off);
                flashOn = false;
                setBackground(cameraOn && cameraPermitted ? 2 : 1, bgUrl);
            }
        });
        //相机-----结束

        backgroundView = findViewById(R.id.iv_bg);
        // Starts on the stored image or colour; category 1 also forces cameraOn to false, so a
        // stored lp_camera_on of true does not reopen the camera in onResume.
        setBackground(1, this.bgUrl);
        // hasNavigationBar and getNavigationBarHeight are inherited; the bottom padding keeps this
        // container above the navigation bar.
        if (hasNavigationBar()) {
            ViewGroup mViewGroup = findViewById(R.id.navigation_bar_bg);
            if (mViewGroup != null) {
                mViewGroup.setPadding(0, 0, 0, getNavigationBarHeight());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        surfaceView = null;
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The camera is released only when permission was granted, since startPreview opens it
        // only then; removing the listener stops compass updates while paused.
        if (cameraPermitted) {
            releaseCamera();
        }
        if (compassEngine != null && compassListener != null) {
            compassEngine.removeCompassListener(compassListener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (compassEngine != null) {
            compassEngine.addCompassListener(compassListener);
        }
        // Resumes the preview only if the surface still exists; otherwise surfaceCreated starts it
        // when the surface returns. The flash icon is reset because releaseCamera in onPause set
        // flashOn to false.
        if (cameraOn && surfaceReady) {
            startPreview();
            flashIcon.setImageResource(R.drawable.lp_flash_off);
        }
    }

    public void shareFragmentBitmap(View view) {
        findViewById(R.id.wrapper_tools_panel);
        findViewById(R.id.date_title_view);
        // Disabling the view blocks repeat taps until the capture callback re-enables it, whether
        // or not a bitmap came back.
        view.setEnabled(false);
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<View> skipViews = new ArrayList<>();
                skipViews.add(compassWheel);
                // Passes whichever background is showing, the camera surface when visible or else
                // the image view, and puts the wheel in the skip list.
                captureUtils.captureScreen(CompassActNew.this, surfaceView.getVisibility() == View.VISIBLE ? surfaceView : backgroundView, skipViews, new CaptureUtils.Callback<Bitmap>() {
                    @Override
                    public void onResult(Bitmap value) {
                        if (value != null) {
                            ShareImageUtil.getInstance();
                            ShareImageUtil.getInstance().shareImage(CompassActNew.this, value);
                        }
                        view.setEnabled(true);
                    }
                });
            }
        });
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where the camera was switched on before the surface existed.
        surfaceReady = true;
        if (cameraOn) {
            startPreview();
            flashIcon.setImageResource(R.drawable.lp_flash_off);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * 打开关闭相机
     */
    public final void toggleCamera() {
        // Turning off hides the surface and releases the camera. Turning on without permission
        // sets cameraOn but leaves the surface hidden and the icon unchanged; the cameraToggle
        // listener then calls setBackground with category 1, which sets cameraOn back to false.
        if (cameraOn) {
            //要关闭
            cameraOn = false;
            surfaceView.setVisibility(View.GONE);
            cameraToggle.setImageResource(R.drawable.lp_camera_off);
            releaseCamera();
        } else {
            //要打开
            cameraOn = true;
            if (cameraPermitted) {
                surfaceView.setVisibility(View.VISIBLE);
                cameraToggle.setImageResource(R.drawable.lp_camera_on);
                if (surfaceReady) {
                    startPreview();
                }
            }
        }
        surfaceView.setBackgroundColor(ContextCompat.getColor(CompassActNew.this, R.color.colorImagChrash));
    }

    /**
     * Category 1 shows the colour or an image URL and turns the camera background off; any other
     * value, such as the 0 and 2 used by callers, shows the camera surface and panel without
     * touching cameraOn.
     */
    public final void setBackground(int category, String url) {
        if (category == 1) {
            surfaceView.setVisibility(View.GONE);
            backgroundView.setVisibility(View.VISIBLE);
            // An empty or null URL falls back to bgColor, clearing any image first so the colour
            // shows.
            if (TextUtils.isEmpty(url)) {
                int bgColor = this.bgColor;
                backgroundView.setImageDrawable(null);
                backgroundView.setBackgroundColor(bgColor);
            } else {
                //背景图
                Glide.with(this).load(url).into(backgroundView);
                // bgUrl is updated here but not persisted; callers that need it saved write
                // lp_bg_url themselves.
                this.bgUrl = url;
            }
            this.cameraOn = false;
            hideCameraPanel();
        } else {
            surfaceView.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.GONE);
            showCameraPanel();
        }
    }
}
