/*
 * Shows a compass screen: a dial inside a ScaleLayout turns with the device bearing, and a level
 * view follows the device tilt. Five items passed in through the intent can be selected, and the
 * chosen one is placed on one of eight direction labels. onCreate finds every view, wires the
 * mode, panel and item click handlers, and builds the compass engine. onResume registers
 * compassListener with that engine and onStop removes it; each update turns the dial, rewrites
 * both direction texts and moves the level pointer. showItem alone changes which item is
 * highlighted and which direction label is visible.
 */
package com.evrenia.compass.tools.lhl;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.CompassListener;
import com.evrenia.compass.tools.compass.LocationComponentCompassEngine;
import com.evrenia.compass.tools.compass.views.LevelView;
import com.evrenia.compass.tools.compass.views.RoateImageC;
import com.evrenia.compass.tools.compass.views.ScaleLayout;
import com.evrenia.compass.tools.compass.views.cp.WheelViewConstants;
import com.evrenia.compass.tools.helper.sensorcontroller.SensorController;
import com.evrenia.compass.tools.lhl.ninegrid.SwObj;

import java.util.ArrayList;

public class SwActivity extends BaseUpActivity implements View.OnClickListener {
    /**
     * Toggled by the mode button; when true the scale layout runs in mode 0, otherwise in mode 1,
     * which is also the mode set in onCreate.
     */
    public boolean modeOn = false;
    /**
     * Starts true to match the side panels being shown; the panel button flips it and sets both
     * panels VISIBLE or GONE together.
     */
    public boolean panelVisible = true;
    public TextView oppositeText;
    public TextView bearingText;
    public TextView modeButton;
    public LevelView levelView;
    public ScaleLayout scaleLayout;
    public TextView panelButton;
    public View panelLeft;
    public View panelRight;
    public TextView northLabel;
    public TextView northEastLabel;
    public TextView eastLabel;
    public TextView southEastLabel;
    public TextView southLabel;
    public TextView southWestLabel;
    public TextView westLabel;
    public TextView northWestLabel;
    public TextView firstItemLabel;
    public TextView secondItemLabel;
    public TextView thirdItemLabel;
    public TextView fourthItemLabel;
    public TextView fifthItemLabel;
    public TextView infoText;
    public SensorController sensorController;
    public LocationComponentCompassEngine compassEngine;
    /**
     * Colour for the highlighted state (white_90), with dimColor below as the dimmed state
     * (white_50); both are read once in onCreate.
     */
    public int selectedColor;
    public int dimColor;
    /**
     * Reused output buffer for SensorManager.getOrientation, which fills azimuth, pitch and roll
     * in that order.
     */
    public final float[] orientationAngles = new float[3];

    /**
     * Acts only on the close button, by finishing the activity; clicks from any other view do
     * nothing here.
     */
    public void eventTouch(View v) {
        if (v.getId() == R.id.close_button) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        eventTouch(v);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_sw);
        sensorController = new SensorController(this, (SensorManager) getSystemService(Context.SENSOR_SERVICE));
        // Asks the controller about the orientation, magnetic field, pressure and accelerometer
        // sensor types, one type per call.
        this.sensorController.findAvailableSensor(new int[]{Sensor.TYPE_ORIENTATION});
        this.sensorController.findAvailableSensor(new int[]{Sensor.TYPE_MAGNETIC_FIELD});
        this.sensorController.findAvailableSensor(new int[]{Sensor.TYPE_PRESSURE});
        this.sensorController.findAvailableSensor(new int[]{Sensor.TYPE_ACCELEROMETER});
        this.oppositeText = findViewById(R.id.opposite_text);
        this.bearingText = findViewById(R.id.bearing_text);
        this.scaleLayout = findViewById(R.id.scale_layout);
        // Sets a fixed dial image, mode 1, no default drawing, and turns off touch scaling and
        // moving, so only setBearing changes the dial.
        this.scaleLayout.setWp(R.drawable.global_chuan);
        this.scaleLayout.setMode(1);
        this.scaleLayout.setDefaultTxszDraw(false);
        this.scaleLayout.setCanScaleAndMove(false);
        // The rotation callback is empty; the layout is driven solely from compassListener.
        this.scaleLayout.setListener(new ScaleLayout.RotateListener() {
            public final void onRotated() {
            }
        });
        this.modeButton = findViewById(R.id.mode_button);
        this.modeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                int z;
                SwActivity swActivity = SwActivity.this;
                // The flag flips first, and the label text, layout mode, colour and background
                // then follow the new value; the selected colour and checked background go with
                // modeOn false, the normal mode.
                swActivity.modeOn ^= true;
                TextView textView = swActivity.modeButton;
                if (swActivity.modeOn) {
                    z = R.string.scale_mode_ru;
                } else {
                    z = R.string.scale_mode_normal;
                }
                textView.setText(z);
                if (swActivity.modeOn) {
                    swActivity.scaleLayout.setMode(0);
                } else {
                    swActivity.scaleLayout.setMode(1);
                }
                swActivity.modeButton.setTextColor(!swActivity.modeOn ? swActivity.selectedColor : swActivity.dimColor);
                swActivity.modeButton.setBackgroundResource(!swActivity.modeOn ? R.drawable.rounded_bg_checked : R.drawable.rounded_bg_unchecked);
            }
        });
        this.levelView = findViewById(R.id.level_view);
        this.panelButton = findViewById(R.id.panel_button);
        this.panelLeft = findViewById(R.id.panel_left);
        this.panelRight = findViewById(R.id.panel_right);
        this.panelButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                SwActivity swActivity = SwActivity.this;
                swActivity.panelVisible ^= true;
                swActivity.panelButton.setTextColor(swActivity.panelVisible ? swActivity.selectedColor : swActivity.dimColor);
                swActivity.panelButton.setBackgroundResource(swActivity.panelVisible ? R.drawable.rounded_bg_checked : R.drawable.rounded_bg_unchecked);
                swActivity.panelLeft.setVisibility(swActivity.panelVisible ? View.VISIBLE : View.GONE);
                swActivity.panelRight.setVisibility(swActivity.panelVisible ? View.VISIBLE : View.GONE);
            }
        });
        this.northLabel = findViewById(R.id.north_label);
        this.northEastLabel = findViewById(R.id.north_east_label);
        this.eastLabel = findViewById(R.id.east_label);
        this.southEastLabel = findViewById(R.id.south_east_label);
        this.southLabel = findViewById(R.id.south_label);
        this.southWestLabel = findViewById(R.id.south_west_label);
        this.westLabel = findViewById(R.id.west_label);
        this.northWestLabel = findViewById(R.id.north_west_label);
        this.firstItemLabel = findViewById(R.id.first_item_label);
        this.secondItemLabel = findViewById(R.id.second_item_label);
        this.thirdItemLabel = findViewById(R.id.third_item_label);
        this.fourthItemLabel = findViewById(R.id.fourth_item_label);
        this.fifthItemLabel = findViewById(R.id.fifth_item_label);
        this.infoText = findViewById(R.id.info_text);
        this.selectedColor = getResources().getColor(R.color.white_90);
        this.dimColor = getResources().getColor(R.color.white_50);
        // The engine is created here but only receives its listener in onResume.
        this.compassEngine = new LocationComponentCompassEngine((WindowManager) getSystemService(Context.WINDOW_SERVICE), (SensorManager) getSystemService(Context.SENSOR_SERVICE));
        // Items come from the "sw_list" parcelable list; unless it holds exactly five entries, the
        // five labels keep their layout text, get no click handlers, and nothing is selected.
        ArrayList<SwObj> calculatePlates = getIntent().getParcelableArrayListExtra("sw_list");
        if (calculatePlates != null && calculatePlates.size() == 5) {
            SwObj firstItem = calculatePlates.get(0);
            this.firstItemLabel.setText(firstItem.name);
            // Each label's listener captures its own label and item in final locals, so tapping
            // the label reselects that pair through showItem.
            final TextView textView = this.firstItemLabel;
            final SwObj swObj = firstItem;
            this.firstItemLabel.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    showItem(textView, swObj);
                }
            });
            SwObj secondItem = calculatePlates.get(1);
            this.secondItemLabel.setText(secondItem.name);
            final TextView textView2 = this.secondItemLabel;
            final SwObj swObj2 = secondItem;
            this.secondItemLabel.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    showItem(textView2, swObj2);
                }
            });
            SwObj thirdItem = calculatePlates.get(2);
            this.thirdItemLabel.setText(thirdItem.name);
            final TextView textView3 = this.thirdItemLabel;
            final SwObj swObj3 = thirdItem;
            this.thirdItemLabel.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    showItem(textView3, swObj3);
                }
            });
            SwObj fourthItem = calculatePlates.get(3);
            this.fourthItemLabel.setText(fourthItem.name);
            final TextView textView4 = this.fourthItemLabel;
            final SwObj swObj4 = fourthItem;
            this.fourthItemLabel.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    showItem(textView4, swObj4);
                }
            });
            SwObj fifthItem = calculatePlates.get(4);
            this.fifthItemLabel.setText(fifthItem.name);
            final TextView textView5 = this.fifthItemLabel;
            final SwObj swObj5 = fifthItem;
            this.fifthItemLabel.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    showItem(textView5, swObj5);
                }
            });
            // The first item starts selected, so one direction label and the info text are filled
            // as soon as the screen opens.
            showItem(this.firstItemLabel, firstItem);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops any running animation on the dial and compass images while paused; the layout and
        // each image are checked for null before use.
        ScaleLayout scaleLayout2 = this.scaleLayout;
        if (scaleLayout2 != null) {
            RoateImageC roateImageC = scaleLayout2.dialImage;
            if (roateImageC != null) {
                roateImageC.clearAnimation();
            }
            RoateImageC roateImageC2 = scaleLayout2.compassImage;
            if (roateImageC2 != null) {
                roateImageC2.clearAnimation();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // compassListener is set by a field initialiser, so it exists before onResume runs; this
        // registration is undone in onStop, not in onPause.
        if (this.compassEngine != null) {
            this.compassEngine.addListener(this.compassListener);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.compassEngine != null && this.compassListener != null) {
            this.compassEngine.removeListener(this.compassListener);
        }
    }

    // Last reported bearing; -1 until the first update arrives
    public float bearing = -1.0F;

    /**
     * Receives each bearing and rotation matrix from the compass engine and pushes them into the
     * dial, the two texts and the level view.
     */
    public final CompassListener compassListener = new CompassListener() {
        @Override
        public final void onCompassChanged(float bearing, float[] matrix) {
            if (SwActivity.this.bearing < 0) {
                SwActivity.this.bearing = bearing;
            }
            SwActivity.this.bearing = bearing;
            if (SwActivity.this.scaleLayout != null) {
                // The normalised bearing turns the dial, and its negation goes to both text
                // helpers.
                float b = WheelViewConstants.normalizeAngle(bearing);
                SwActivity.this.scaleLayout.setBearing(b);
                // Both texts take -b, as the compass screens give both helpers one value, so the
                // mountain text names the same direction as the degree text.
                SwActivity.this.oppositeText.setText(WheelViewConstants.formatCardinalDegree(-b));
                SwActivity.this.bearingText.setText(WheelViewConstants.getMountainDirection(-b));
            }
            // Runs even when scaleLayout is null; roll (index 2) is negated and passed with pitch
            // (index 1) to move the level pointer.
            SensorManager.getOrientation(matrix, SwActivity.this.orientationAngles);
            SwActivity.this.levelView.updatePointer(-SwActivity.this.orientationAngles[2], SwActivity.this.orientationAngles[1]);
        }
    };

    /**
     * Marks one of the five item labels as selected and shows that item's short name on the one
     * matching direction label.
     */
    public final void showItem(TextView textView, SwObj swObj) {
        // Resets all five item labels to dim text on the plain background, then highlights only
        // the given label with the selected colour and the dark background.
        this.firstItemLabel.setTextColor(this.dimColor);
        this.secondItemLabel.setTextColor(this.dimColor);
        this.thirdItemLabel.setTextColor(this.dimColor);
        this.fourthItemLabel.setTextColor(this.dimColor);
        this.fifthItemLabel.setTextColor(this.dimColor);
        this.firstItemLabel.setBackgroundResource(R.drawable.rounded_bg);
        this.secondItemLabel.setBackgroundResource(R.drawable.rounded_bg);
        this.thirdItemLabel.setBackgroundResource(R.drawable.rounded_bg);
        this.fourthItemLabel.setBackgroundResource(R.drawable.rounded_bg);
        this.fifthItemLabel.setBackgroundResource(R.drawable.rounded_bg);
        textView.setTextColor(this.selectedColor);
        textView.setBackgroundResource(R.drawable.rounded_bg_dark);
        // Hides all eight direction labels, so exactly one is visible after the match below.
        this.northLabel.setVisibility(View.GONE);
        this.northEastLabel.setVisibility(View.GONE);
        this.eastLabel.setVisibility(View.GONE);
        this.southEastLabel.setVisibility(View.GONE);
        this.southLabel.setVisibility(View.GONE);
        this.southWestLabel.setVisibility(View.GONE);
        this.westLabel.setVisibility(View.GONE);
        this.northWestLabel.setVisibility(View.GONE);
        // Defaults to the north label, so a null or empty direction, or any text outside the eight
        // matched names, lands there; an item whose direction is 正东 instead puts its shortName on
        // eastLabel.
        TextView tView = this.northLabel;
        String str = swObj.direction;
        if (!TextUtils.isEmpty(str)) {
            if ("正北".equals(str)) {
                tView = this.northLabel;
            } else if ("东北".equals(str)) {
                tView = this.northEastLabel;
            } else if ("正东".equals(str)) {
                tView = this.eastLabel;
            } else if ("东南".equals(str)) {
                tView = this.southEastLabel;
            } else if ("正南".equals(str)) {
                tView = this.southLabel;
            } else if ("西南".equals(str)) {
                tView = this.southWestLabel;
            } else if ("正西".equals(str)) {
                tView = this.westLabel;
            } else if ("西北".equals(str)) {
                tView = this.northWestLabel;
            } else {
                tView = this.northLabel;
            }
        }
        tView.setText(swObj.shortName);
        tView.setVisibility(View.VISIBLE);
        // Shows the name followed by the raw direction in brackets; for example, name X with
        // direction 正东 gives X[正东].
        this.infoText.setText(swObj.name + "[" + swObj.direction + "]");
    }
}
