/*
 * Shows a live compass and lets the user send its reading on for analysis. A CompassListener is
 * registered in onResume and removed in onPause. For each update it turns the azimuth into a
 * bearing for the dial, a degree text and a sitting/facing pair of mountain names out of 24, and
 * it feeds the device roll and pitch to the bubble level. The input button opens a dialog whose
 * field follows the bearing until the user focuses it; confirming sends a whole-degree angle and a
 * spinner-chosen year to AnalysisResultAct. The records button opens ShowRecords through the same
 * launcher.
 */
package com.evrenia.compass.tools.fwcl;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;

import com.cc.common.util.SoundManager;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.CompassListener;
import com.evrenia.compass.tools.compass.LocationComponentCompassEngine;
import com.evrenia.compass.tools.compass.views.LevelView;
import com.evrenia.compass.tools.compass.views.ScaleLayout;
import com.evrenia.compass.tools.compass.views.cp.WheelViewConstants;

import org.angmarch.views.NiceSpinner;

/**
 * 风水测量。
 * <p>
 * 风水测量以指南针方式获取坐标。
 */
public class FwclAct extends BaseUpActivity {

    public TextView degreeText;// 显示度数
    public TextView directionText;// 显示方向
    public ScaleLayout scaleLayout;// 指南针刻度
    public LevelView levelView;// 气泡水平仪
    public LocationComponentCompassEngine compassEngine;// 指南针数据接收处理程序
    /**
     * Filled by SensorManager.getOrientation with azimuth, pitch and roll in radians; only pitch
     * and roll are read, for the level.
     */
    public final float[] orientation = new float[3];// 存储水平仪的方向
    /**
     * Normalised azimuth shared by the dial and the input dialog, which shows it rounded to one
     * decimal.
     */
    public float bearing = 0.0F;// 角度值
    public SoundManager soundManager;// 指南针响声

    /**
     * Null until the input button is first tapped, then kept and reused; the compass listener
     * checks it before writing to inputField.
     */
    public AlertDialog inputDialog;// 度数输入Dialog
    public EditText inputField;// 度数输入框

    public View inputButton; // 插入坐标
    public View recordsButton;// 坐标记录列表

    public View helpButton;// 帮助按钮

    @Override
    public final void onBackPressed() {
        // Returns RESULT_OK (-1) with an empty intent to the caller before the normal back
        // handling finishes the screen.
        Intent intent = new Intent();
        setResult(-1, intent);
        super.onBackPressed();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires; both AnalysisResultAct and ShowRecords are launched through
     * it.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    intent.getIntExtra("resultCode", -1);
                }
            });

    /**
     * Mirrors the field's focus; while true, compass updates leave the field alone so text the
     * user is typing is not overwritten.
     */
    public boolean inputFocused = false;// 度数输入框是否获得焦点

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fwcl_new_act);
        ActionBar ab = getSupportActionBar();
        // Expects the theme to supply a support action bar; a null one would throw here.
        ab.hide();

        scaleLayout = findViewById(R.id.scale);
        degreeText = findViewById(R.id.cl_degree);
        directionText = findViewById(R.id.cl_direction);
        levelView = findViewById(R.id.levelview);

        scaleLayout.setWp(R.drawable.bg_wp);
        scaleLayout.setMode(0);

        // Plays through soundManager, which is created in onResume rather than here.
        scaleLayout.setListener(() -> {
            soundManager.playSound();
        });

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        SensorManager sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Only constructed here; readings flow once onResume adds compassListener.
        compassEngine = new LocationComponentCompassEngine(wm, sm); // 获得罗盘数据,适应屏幕方向
        inputButton = findViewById(R.id.cl_input_xzpm);//坐标度数
        recordsButton = findViewById(R.id.cl_btn_records);//我的坐标
        helpButton = findViewById(R.id.btn_help);
        // 度数输入面板
        initCoordinateListener(inputButton);

        // 记录面板
        initRecordListener(recordsButton);

        // 帮助用法
        helpButton.setOnClickListener(v -> {
            showCustomDialog(getString(R.string.tips), getString(R.string.user_help_info), getString(R.string.i_know), "", "确定", null, (dialog, which) -> dialog.dismiss());
        });

        // Pads the bottom bar by the navigation bar height so the bar's buttons stay above it.
        if (hasNavigationBar()) {
            ViewGroup mLayout = findViewById(R.id.rLLBottom);
            if (mLayout != null) {
                mLayout.setPadding(0, 0, 0, getNavigationBarHeight());
            }
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // soundManager is only set in onResume, so a screen destroyed before resuming skips quit.
        if (soundManager != null) {
            soundManager.quit();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (compassEngine != null && compassListener != null) {
            // Counterpart of onResume, so no updates reach the views while the screen is paused.
            compassEngine.removeListener(compassListener);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 开始监听指南针
        if (compassEngine != null) {
            compassEngine.addListener(compassListener);
        }
        // 初始化指南针声音
        if (soundManager == null) {
            soundManager = new SoundManager(this);
            soundManager.start();
            soundManager.loadSound();
        }
    }

    /**
     * -1 marks that no reading has arrived yet; each update overwrites it.
     */
    public float azimuth = -1;

    // 注册罗盘,接收方向
    public final CompassListener compassListener = new CompassListener() {

        @Override
        public final void onCompassChanged(float azimuth, float[] rm) {
            // 方向
            if (FwclAct.this.azimuth < 0) {
                FwclAct.this.azimuth = azimuth;
            }
            FwclAct.this.azimuth = azimuth;
            if (scaleLayout != null) {
                bearing = WheelViewConstants.normalizeAngle(azimuth);
                scaleLayout.setBearing(bearing);
                // The shown degree and the mountain sectors use the negated azimuth, so they run
                // the opposite way to the dial's bearing.
                float angle = WheelViewConstants.normalizeAngle(-FwclAct.this.azimuth);// 逆时针

                degreeText.setText(WheelViewConstants.formatCardinalDegree(angle));

                // 计算方向
                float degree = angle;
                // 坐向
                degree = (degree + 360) % 360;
                // Splits the circle into 24 sectors of 15 degrees, each centred on a multiple of
                // 15; for sector k = round(degree / 15) mod 24 this gives z = (12 - k) mod 24 and
                // c = (24 - k) mod 24.
                int z = 0;
                int c = 0;
                // Example: degree 100 falls in 97.5 to 112.5, which is k = 7, giving z = 5 and c =
                // 17.
                if (degree >= 7.5 && degree < 22.5) {
                    z = 11;
                    c = 23;
                } else if (degree >= 22.5 && degree < 37.5) {
                    z = 10;
                    c = 22;
                } else if (degree >= 37.5 && degree < 52.5) {
                    z = 9;
                    c = 21;
                } else if (degree >= 52.5 && degree < 67.5) {
                    z = 8;
                    c = 20;
                } else if (degree >= 67.5 && degree < 82.5) {
                    z = 7;
                    c = 19;
                } else if (degree >= 82.5 && degree < 97.5) {
                    z = 6;
                    c = 18;
                } else if (degree >= 97.5 && degree < 112.5) {
                    z = 5;
                    c = 17;
                } else if (degree >= 112.5 && degree < 127.5) {
                    z = 4;
                    c = 16;
                } else if (degree >= 127.5 && degree < 142.5) {
                    z = 3;
                    c = 15;
                } else if (degree >= 142.5 && degree < 157.5) {
                    z = 2;
                    c = 14;
                } else if (degree >= 157.5 && degree < 172.5) {
                    z = 1;
                    c = 13;
                } else if (degree >= 172.5 && degree < 187.5) {
                    z = 0;
                    c = 12;
                } else if (degree >= 187.5 && degree < 202.5) {
                    z = 23;
                    c = 11;
                } else if (degree >= 202.5 && degree < 217.5) {
                    z = 22;
                    c = 10;
                } else if (degree >= 217.5 && degree < 232.5) {
                    z = 21;
                    c = 9;
                } else if (degree >= 232.5 && degree < 247.5) {
                    z = 20;
                    c = 8;
                } else if (degree >= 247.5 && degree < 262.5) {
                    z = 19;
                    c = 7;
                } else if (degree >= 262.5 && degree < 277.5) {
                    z = 18;
                    c = 6;
                } else if (degree >= 277.5 && degree < 292.5) {
                    z = 17;
                    c = 5;
                } else if (degree >= 292.5 && degree < 307.5) {
                    z = 16;
                    c = 4;
                } else if (degree >= 307.5 && degree < 322.5) {
                    z = 15;
                    c = 3;
                } else if (degree >= 322.5 && degree < 337.5) {
                    z = 14;
                    c = 2;
                } else if (degree >= 337.5 && degree < 352.5) {
                    z = 13;
                    c = 1;
                } else {//352.5 - 360 0 - 7.5
                    // Covers the sector that wraps past 0, from 352.5 up to 360 and from 0 below
                    // 7.5, so 355 and 3 both give z = 12, c = 0.
                    z = 12;
                    c = 0;
                }
                // In every branch z and c differ by 12, so the two names are opposite points of
                // the 24-name ring.
                directionText.setText(WheelViewConstants.MOUNTAIN_NAMES[z] + "山" + WheelViewConstants.MOUNTAIN_NAMES[c] + "向");
                // 输入对话框显示时将度数赋值到输入框，在未获得焦点情况下
                if (inputDialog != null && inputDialog.isShowing() && !inputFocused) {
                    // Rounds to one decimal, e.g. bearing 123.46 gives round(1234.6) = 1235, then
                    // 123.5.
                    float x = (float) Math.round(bearing * 10) / 10;
                    inputField.setText(String.format("%.1f", x) + "");
                }
            }
            // Fills orientation from the rotation matrix on every update, even when scaleLayout is
            // null.
            SensorManager.getOrientation(rm, orientation);
            // Passes the negated roll and the pitch to the level.
            levelView.updatePointer(-orientation[2], orientation[1]);
        }
    };

    /**
     * Builds the dialog lazily on the first click; later clicks reuse the same dialog, spinner and
     * field.
     */
    private void initCoordinateListener(View inputButton) {
        inputButton.setOnClickListener(v -> {
            if (inputDialog == null) {
                AlertDialog.Builder bld = new AlertDialog.Builder(this, R.style.customDialog);
                View mDialogView = LayoutInflater.from(this).inflate(R.layout.customer_input_dialog, null);

                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.xs, android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                NiceSpinner mSpinner = mDialogView.findViewById(R.id.sp1);
                mSpinner.setAdapter(adapter);
                // Preselects index 8; since the year sent is index + 1, the default sends 9.
                mSpinner.setSelectedIndex(8);
                mSpinner.setFocusable(true);
                mSpinner.setFocusableInTouchMode(true);
                // Taking focus on the spinner leaves inputField unfocused when the dialog opens,
                // so inputFocused stays false and the field keeps following the compass.
                mSpinner.requestFocus();
                mSpinner.requestFocusFromTouch();
                //编辑框焦点改变监听
                inputField = mDialogView.findViewById(R.id.customInput);
                inputField.setOnFocusChangeListener((view, b) -> {
                    if (b) {
                        inputFocused = true;
                    } else {
                        inputFocused = false;
                    }
                });
                // Reads the field and spinner at the moment of confirming and launches
                // AnalysisResultAct; it does not save the reading here.
                bld.setPositiveButton("确定", (dialog, which) -> {
                    try {
                        String angleStr = inputField.getText().toString();
                        String[] array = angleStr.split("[.,]");
                        // Only the part before the first dot or comma is used, so "123.7" gives 123. Empty
                        // or non-numeric text makes parseInt throw, and the angle falls back to 0.
                        // So does text starting with a dot, such as ".5".
                        angle = Integer.parseInt(array[0]);
                    } catch (Exception e) {
                        angle = 0;
                    }
                    // Spinner index 0 maps to year 1.
                    year = mSpinner.getSelectedIndex() + 1;
                    Intent intent = new Intent(this, AnalysisResultAct.class);
                    intent.putExtra("angle", angle);
                    intent.putExtra("year", year);
                    // FROM 1 marks a launch from the compass screen; ShowRecords uses FROM 2 when
                    // it opens a saved record.
                    intent.putExtra("FROM", 1);
                    intent.putExtra("resultCode", 1);
                    resultLauncher.launch(intent);

                });
                bld.setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                bld.setView(mDialogView);
                inputDialog = bld.create();
                // Not cancelable, so only the two buttons close it.
                inputDialog.setCancelable(false);
            }

            // Runs on every open, not just the first, so the field starts at the current bearing
            // even after earlier edits.
            float x = (float) Math.round(bearing * 10) / 10; // 去掉多余小数
            inputField.setText(String.format("%.1f", x) + "");
            inputDialog.show();

        });

    }

    /**
     * Set only by the dialog's positive button, just before being sent as extras.
     */
    public int year;

    public int angle;

    /**
     * Opens the saved-records list with FROM 2.
     */
    private void initRecordListener(View button) {

        button.setOnClickListener(v -> {

            Intent intent = new Intent(this, ShowRecords.class);
            intent.putExtra("FROM", 2);
            intent.putExtra("resultCode", 2);
            resultLauncher.launch(intent);

        });

    }

}
