/*
 * Shows a horizontally draggable measuring ruler made from three copies of one bitmap, with labels
 * for the length under the centre marker and its neighbours. Public fields hold all shared state,
 * and the listeners and tasks in this package read and write them directly. Loading runs
 * loadRulerImages; its width callback stores unitWidth and posts a restore task that positions the
 * ruler. From then on, drags, typed values, unit radios and tab switches move the images and call
 * updateRuler, which turns unitIndex plus scrollOffset into centimetres and refreshes the labels,
 * the explanation and the saved input.
 */
package com.evrenia.compass.tools.luban;

import com.evrenia.compass.tools.R;
import app.geometry.TextHelper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.luban.utils.BitmapWorkerTask;
import com.evrenia.compass.tools.luban.utils.RulerRule;

import java.util.Locale;

public class LuBanActivity extends BaseUpActivity {

    /**
     * rulerMain, rulerBack and rulerFront are scrolled by the same amount on drags, typed values
     * and restores; the width callback offsets only back and front by one width. rulerOverlay
     * receives a separate overlay bitmap.
     */
    public ImageView rulerMain, rulerBack, rulerFront, rulerOverlay;
    public View touchArea;
    public HorizontalScrollView scrollView;
    public TextView currentLabel, upOneLabel, upTwoLabel, downOneLabel, downTwoLabel, explanationText;

    /**
     * Length in centimetres under the centre marker at the last redraw; InputDoneListener measures
     * its jump from it.
     */
    public float lastPosition;
    public EditText inputField;
    public ImageView centerMarker;
    /**
     * Pixel width of one ruler bitmap, static so the width callbacks can set it. It stays 0 until
     * the first callback, and RulerDragListener ignores touches while it is 0.
     */
    public static int unitWidth;
    /**
     * centerX is the marker's midpoint in pixels. layoutReady becomes 1 once a restore task has
     * run. unitIndex counts whole bitmap widths scrolled past. mode is 3 for the first tab and 2
     * for the second.
     */
    public int centerX, layoutReady, unitIndex, mode;
    /**
     * unit is "cm" or "mm"; primaryLabel and secondaryLabel are the RulerRule words for the
     * current remainder, read by the explanation lookup.
     */
    public String unit, primaryLabel, secondaryLabel;
    /**
     * unitSize is the centimetre length one bitmap width stands for (38.8 in mode 3, 42.9 in mode
     * 2). scrollOffset is the pixel offset within the current bitmap, which the drag listener
     * wraps at 0 and unitWidth.
     */
    public float unitSize, scrollOffset;
    public RadioButton mmRadio, cmRadio;
    /**
     * cmInput receives the input text at the end of each mode 2 redraw and mmInput at the end of
     * each mode 3 redraw; the restore tasks re-apply them after a reload.
     */
    public String cmInput, mmInput;
    public RelativeLayout panelOne, panelTwo, panelThree, panelFour, panelFive;
    public TextView firstTab, secondTab;

    public LuBanActivity() {
        new Handler();
    }

    /**
     * Formats with a pattern built by TextHelper.buildStringWithInt from n and the pieces "%." and
     * "f"; Locale.US keeps the decimal separator a dot whatever the device locale.
     */
    public static String formatValue(float value, int n) {
        StringBuilder builder = TextHelper.buildStringWithInt(n, "%.", "f");
        return String.format(Locale.US, builder.toString(), value);
    }

    /**
     * Rounds through text: 19.44 formats as "19.4" and parses back to 19.4. Locale.US matters
     * because Float.parseFloat accepts only a dot as the decimal separator.
     */
    public static float roundToTenth(float number) {
        return Float.parseFloat(String.format(Locale.US, "%.1f", number));
    }

    /**
     * delta is the pixel offset within the current bitmap. z is a remainder in centimetres that
     * replaces the one derived from the position when it is above -1. unit_fromUser is text to put
     * in the input field, or empty to show the computed value.
     */
    public void updateRuler(float delta, float z, String unit_fromUser) {
        if (unit.equals("cm")) {
            float f = (delta / (unitWidth * 1.0f));
            // Example in mode 3 with unitWidth 1214: unitIndex 1 and delta 607 give f 0.5 and cm
            // (1 + 0.5) × 38.8 = 58.2.
            float cm = (unitIndex + f) * unitSize;

            currentLabel.setText(formatValue(cm, 1) + " " + getResources().getString(R.string.luban_unit_cm));

            if (unit_fromUser.length() > 0)
                inputField.setText(unit_fromUser + "");
            else
                inputField.setText(formatValue(cm, 1));
            // Neighbour labels sit one and two subdivisions away: 8 per bitmap in mode 2, 10 in
            // mode 3, and a whole bitmap otherwise. In the example cmSpace is 3.88, so the labels
            // read 62.1, 66.0, 54.3 and 50.4 cm.
            int i = 1;
            if (mode == 2) i = 8;
            else if (mode == 3) i = 10;

            int space = unitWidth / i;
            float cmSpace = (unitSize / i);

            upOneLabel.setText(formatValue(cm + cmSpace, 1) + " " + getResources().getString(R.string.luban_unit_cm));
            upTwoLabel.setText(formatValue(cm + 2 * cmSpace, 1) + " " + getResources().getString(R.string.luban_unit_cm));

            // A label that would show a negative length is hidden instead of being filled.
            if (cm - cmSpace < 0) {
                downOneLabel.setVisibility(View.INVISIBLE);
            } else {
                downOneLabel.setVisibility(View.VISIBLE);
                downOneLabel.setText(formatValue(cm - cmSpace, 1) + " " + getResources().getString(R.string.luban_unit_cm));
            }

            if (cm - 2 * cmSpace < 0) {
                downTwoLabel.setVisibility(View.INVISIBLE);
            } else {
                downTwoLabel.setVisibility(View.VISIBLE);
                downTwoLabel.setText(formatValue(cm - 2 * cmSpace, 1) + " " + getResources().getString(R.string.luban_unit_cm));
            }

            // Each neighbour is placed space pixels from the label beside it, minus half of each
            // label's width; getWidth gives the widths from the last layout pass.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upOneLabel.getLayoutParams();
            params.leftMargin = (space - currentLabel.getWidth() / 2) - upOneLabel.getWidth() / 2;

            upOneLabel.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) upTwoLabel.getLayoutParams();
            params.leftMargin = (space - upOneLabel.getWidth() / 2) - upTwoLabel.getWidth() / 2;

            upTwoLabel.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) downOneLabel.getLayoutParams();
            params.rightMargin = (space - currentLabel.getWidth() / 2) - downOneLabel.getWidth() / 2;

            downOneLabel.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) downTwoLabel.getLayoutParams();
            params.rightMargin = (space - downOneLabel.getWidth() / 2) - downTwoLabel.getWidth() / 2;

            downTwoLabel.setLayoutParams(params);
            // Kept in centimetres whichever unit is shown, so typed jumps measure on the same
            // scale.
            lastPosition = cm;
            // Remainder inside the current bitmap, rounded to a tenth: for 58.2 cm it is 58.2 -
            // 38.8 = 19.4.
            float cm_ = roundToTenth(cm - ((int) (cm / unitSize)) * unitSize);
            float cm_TrueToshape = cm_;
            if (z > -1) cm_TrueToshape = z;
            // Mode 2 takes words from getBaseWord and getCompoundWord, and mode 3 from
            // getSimpleWord and getStarWord; other modes keep the previous labels.
            if (mode == 2) {
                primaryLabel = RulerRule.getBaseWord(cm_TrueToshape);
                secondaryLabel = RulerRule.getCompoundWord(cm_TrueToshape);
            } else if (mode == 3) {
                primaryLabel = RulerRule.getSimpleWord(cm_TrueToshape);
                secondaryLabel = RulerRule.getStarWord(cm_TrueToshape);
            }
            // The explanation names the typed text when there is one, otherwise the formatted
            // current label, and is rendered from HTML.
            if (unit_fromUser.length() > 0)
                explanationText.setText(Html.fromHtml(RulerRule.buildLengthDescription(mode, unit_fromUser + " " + getResources().getString(R.string.luban_unit_cm), cm_TrueToshape), Html.FROM_HTML_MODE_LEGACY));
            else
                explanationText.setText(Html.fromHtml(RulerRule.buildLengthDescription(mode, currentLabel.getText().toString(), cm_TrueToshape), Html.FROM_HTML_MODE_LEGACY));
        } else if (unit.equals("mm")) {
            // Same calculation as the centimetre branch; only the labels and the input show
            // millimetres, as cm × 10 with no decimals and a literal suffix instead of a string
            // resource, so 58.2 cm shows as 582.
            float f = (delta / (unitWidth * 1.0f));
            float cm = (unitIndex + f) * unitSize;

            currentLabel.setText(formatValue(cm * 10, 0) + " " + "毫米");

            if (unit_fromUser.length() > 0)
                inputField.setText(unit_fromUser + "");
            else
                inputField.setText(formatValue(cm * 10, 0));
            int i = 1;
            if (mode == 2) i = 8;
            else if (mode == 3) i = 10;
            int space = unitWidth / i;
            float cmSpace = (unitSize / i);

            upOneLabel.setText(formatValue((cm + cmSpace) * 10, 0) + " " + "毫米");
            upTwoLabel.setText(formatValue((cm + 2 * cmSpace) * 10, 0) + " " + "毫米");

            if (cm - cmSpace < 0) {
                downOneLabel.setVisibility(View.INVISIBLE);
            } else {
                downOneLabel.setVisibility(View.VISIBLE);
                downOneLabel.setText(formatValue((cm - cmSpace) * 10, 0) + " " + "毫米");
            }

            if (cm - 2 * cmSpace < 0) {
                downTwoLabel.setVisibility(View.INVISIBLE);
            } else {
                downTwoLabel.setVisibility(View.VISIBLE);
                downTwoLabel.setText(formatValue((cm - 2 * cmSpace) * 10, 0) + " " + "毫米");
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upOneLabel.getLayoutParams();
            params.leftMargin = (space - currentLabel.getWidth() / 2) - upOneLabel.getWidth() / 2;

            upOneLabel.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) upTwoLabel.getLayoutParams();
            params.leftMargin = (space - upOneLabel.getWidth() / 2) - upTwoLabel.getWidth() / 2;

            upTwoLabel.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) downOneLabel.getLayoutParams();
            params.rightMargin = (space - currentLabel.getWidth() / 2) - downOneLabel.getWidth() / 2;

            downOneLabel.setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) downTwoLabel.getLayoutParams();
            params.rightMargin = (space - downOneLabel.getWidth() / 2) - downTwoLabel.getWidth() / 2;

            downTwoLabel.setLayoutParams(params);
            lastPosition = cm;
            float cm_ = roundToTenth(cm - ((int) (cm / unitSize)) * unitSize);
            float cm_TrueToshape = cm_;
            if (z > -1) cm_TrueToshape = z;
            if (mode == 2) {
                primaryLabel = RulerRule.getBaseWord(cm_TrueToshape);
                secondaryLabel = RulerRule.getCompoundWord(cm_TrueToshape);
            } else if (mode == 3) {
                primaryLabel = RulerRule.getSimpleWord(cm_TrueToshape);
                secondaryLabel = RulerRule.getStarWord(cm_TrueToshape);
            }
            if (unit_fromUser.length() > 0)
                explanationText.setText(Html.fromHtml(RulerRule.buildLengthDescription(mode, unit_fromUser + " " + "毫米", cm_TrueToshape), Html.FROM_HTML_MODE_LEGACY));
            else
                explanationText.setText(Html.fromHtml(RulerRule.buildLengthDescription(mode, currentLabel.getText().toString(), cm_TrueToshape), Html.FROM_HTML_MODE_LEGACY));
        }

        // Saves the field per mode so a later reload of that mode's bitmaps can restore the same
        // reading; in any other mode nothing is saved.
        if (mode == 2)
            cmInput = inputField.getText() + "";
        else if (mode == 3)
            mmInput = inputField.getText() + "";

        // Puts the cursor after the text just set.
        inputField.setSelection(inputField.getText().length());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luban);
        getSupportActionBar().hide();

        new GestureListener();
        new GestureDetector(this, new GestureListener());

        firstTab = findViewById(R.id.luban_first_tab);
        secondTab = findViewById(R.id.luban_second_tab);

        firstTab.setOnTouchListener(new FirstTabTouchListener(this));

        secondTab.setOnTouchListener(new SecondTabTouchListener(this));

        currentLabel = findViewById(R.id.luban_current_label);
        downOneLabel = findViewById(R.id.luban_down_one);
        upOneLabel = findViewById(R.id.luban_up_one);
        downTwoLabel = findViewById(R.id.luban_down_two);
        upTwoLabel = findViewById(R.id.luban_up_two);
        explanationText = findViewById(R.id.luban_explanation);
        TextView unitMeasur = findViewById(R.id.luban_unit);

        explanationText.setOnTouchListener(new ExplanationTouchListener(this));

        RelativeLayout frame = findViewById(R.id.luban_frame);

        rulerMain = findViewById(R.id.luban_ruler_main);
        rulerBack = findViewById(R.id.luban_ruler_back);
        rulerFront = findViewById(R.id.luban_ruler_front);

        rulerOverlay = findViewById(R.id.luban_ruler_overlay);
        touchArea = findViewById(R.id.luban_touch_area);

        // mode and unitSize must be set before loadRulerImages, which picks the bitmaps by mode.
        // The callbacks it starts later read centerMarker, unit and inputField, which are assigned
        // further down.
        mode = 3;
        unitSize = 38.8f;
        firstTab.setBackgroundResource(R.drawable.luban_tab1_selected);
        loadRulerImages();

        rulerMain.post(new EmptyRulerTask());

        // Drags are taken on touchArea, not on the images themselves.
        touchArea.setOnTouchListener(new RulerDragListener(this));

        scrollView = findViewById(R.id.luban_scroll);

        inputField = findViewById(R.id.luban_input);
        inputField.setOnEditorActionListener(new InputDoneListener(this));

        centerMarker = findViewById(R.id.luban_center_marker);

        cmRadio = findViewById(R.id.luban_cm);
        mmRadio = findViewById(R.id.luban_mm);
        // The display starts in centimetres; each radio's click listener unchecks the other.
        cmRadio.setChecked(true);
        mmRadio.setChecked(false);
        unit = "cm";
        cmRadio.setOnClickListener(new CmRadioClickListener(this));

        mmRadio.setOnClickListener(new MmRadioClickListener(this));

        panelFive = findViewById(R.id.luban_panel_five);
        panelOne = findViewById(R.id.luban_panel_one);
        panelThree = findViewById(R.id.luban_panel_three);
        panelFour = findViewById(R.id.luban_panel_four);
        panelTwo = findViewById(R.id.luban_panel_two);

        // Panels get only pressed-state feedback; their listeners change nothing else.
        panelFive.setOnTouchListener(new PanelFiveTouchListener());

        panelOne.setOnTouchListener(new PanelOneTouchListener());

        panelThree.setOnTouchListener(new PanelThreeTouchListener());

        panelFour.setOnTouchListener(new PanelFourTouchListener());

        panelTwo.setOnTouchListener(new PanelTwoTouchListener());

    }

    /**
     * Starts four bitmap loads for the current mode. Only the main image's task gets a width
     * callback, so unitWidth and the restore step happen once per load. Modes other than 2 and 3
     * load nothing.
     */
    public void loadRulerImages() {
        if (mode == 2) {
            new BitmapWorkerTask(rulerMain, LuBanActivity.this, 2000, new LubanRulerWidthCallback(this)).execute(R.drawable.luban_ruler_luban);

            new BitmapWorkerTask(rulerOverlay, LuBanActivity.this, 2000, null).execute(R.drawable.luban_ruler_luban_overlay);
            new BitmapWorkerTask(rulerBack, LuBanActivity.this, 2000, null).execute(R.drawable.luban_ruler_luban);
            new BitmapWorkerTask(rulerFront, LuBanActivity.this, 2000, null).execute(R.drawable.luban_ruler_luban);
        } else if (mode == 3) {
            new BitmapWorkerTask(rulerMain, LuBanActivity.this, 1214, new DinglanRulerWidthCallback(this)).execute(R.drawable.luban_ruler_dinglan);

            new BitmapWorkerTask(rulerOverlay, LuBanActivity.this, 1200, null).execute(R.drawable.luban_ruler_dinglan_overlay);
            new BitmapWorkerTask(rulerBack, LuBanActivity.this, 1214, null).execute(R.drawable.luban_ruler_dinglan);
            new BitmapWorkerTask(rulerFront, LuBanActivity.this, 1214, null).execute(R.drawable.luban_ruler_dinglan);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // On denial, if a rationale is due, a dialog offers to ask again with the same code;
            // otherwise a toast reports the denial. A grant does nothing here.
            case 1111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        TextView title = new TextView(this);
                        title.setText(getResources().getString(R.string.luban_permission_title));
                        title.setBackgroundColor(Color.WHITE);
                        title.setPadding(10, 10, 10, 10);
                        title.setGravity(Gravity.CENTER);
                        title.setTextColor(Color.rgb(38, 166, 154));

                        title.setTextSize(20);
                        new AlertDialog.Builder(this).setPositiveButton("是", new Request1111RetryListener(this))
                                .setNegativeButton("不", new Request1111DeclineListener()).setCustomTitle(title).setMessage(
                                getResources().getString(R.string.luban_permission_message)).create().show();
                    } else
                        Toast.makeText(this, getResources().getString(R.string.luban_permission_denied), Toast.LENGTH_SHORT).show();

                }
                return;
            }
            // Handled exactly like 1111, with retry and decline listeners bound to 2222.
            case 2222: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        TextView title = new TextView(this);
                        title.setText(getResources().getString(R.string.luban_permission_title));
                        title.setBackgroundColor(Color.WHITE);
                        title.setPadding(10, 10, 10, 10);
                        title.setGravity(Gravity.CENTER);
                        title.setTextColor(Color.rgb(38, 166, 154));

                        title.setTextSize(20);
                        new AlertDialog.Builder(this).setPositiveButton("是", new Request2222RetryListener(this))
                                .setNegativeButton("不", new Request2222DeclineListener()).setCustomTitle(title).setMessage(
                                getResources().getString(R.string.luban_permission_message)).create().show();
                    } else
                        Toast.makeText(this, getResources().getString(R.string.luban_permission_denied), Toast.LENGTH_SHORT).show();

                }
                return;
            }

        }
    }

    /**
     * Never intercepts touches; the child lookup's result is discarded and the other callbacks are
     * empty.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            rv.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    }

    /**
     * Turns a horizontal fling into a scrollView scroll by the fling distance, so a fling from x
     * 300 to x 100 scrolls by -200. Moves of 5 pixels or less, or slower than 10 pixels per
     * second, are ignored.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float swipeThreshold = 5;
            float swipeVelocityThreshold = 10;
            boolean result = false;

            if ((e1.getX() - e2.getX()) > swipeThreshold && Math.abs(velocityX) > swipeVelocityThreshold) {
                Log.d("AAA", "Swipe Left");

                float diff = Math.abs(e1.getX() - e2.getX());

                scrollView.scrollBy((int) -diff, 0);
            } else if ((e2.getX() - e1.getX()) > swipeThreshold && Math.abs(velocityX) > swipeVelocityThreshold) {
                Log.d("AAA", "Swipe Right");

                float diff = Math.abs(e1.getX() - e2.getX());

                scrollView.scrollBy((int) diff, 0);
            } else if ((e1.getY() - e2.getY()) > swipeThreshold && Math.abs(velocityY) > swipeVelocityThreshold) {
                // vertical swipes are ignored
            } else if ((e2.getY() - e1.getY()) > swipeThreshold && Math.abs(velocityY) > swipeVelocityThreshold) {
                // vertical swipes are ignored
            }

            // False whether or not the view scrolled.
            return result;
        }
    }

    public interface ClickListener {

    }
}
