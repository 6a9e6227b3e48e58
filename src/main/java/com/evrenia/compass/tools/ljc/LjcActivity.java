/*
 * Runs a screen built around WheelViewLjc. onCreate looks up the views, sets the default plate and
 * wires buttons, switches, checkboxes, seek bars and a RecyclerView of five plate choices to
 * listener objects that are each handed this activity. Four option panels share one activePanel
 * field; togglePanel hides the open panel before showing another, and onItemClick,
 * dispatchTouchEvent and onBackPressed close it by hiding it and then clearing the field. Album,
 * save and share requests pass through an explanation dialog tied to a preference key before the
 * media-images permission is asked for, and leaving the screen goes through a confirmation dialog
 * until exitConfirmed is true.
 */
package com.evrenia.compass.tools.ljc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.common.SharePrefInstance;
import com.hjq.permissions.XXPermissions;
import com.polyak.iconswitch.IconSwitch;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.views.LevelView;
import com.evrenia.compass.tools.fragment.BaseFragmentAdapterCsj;
import com.evrenia.compass.tools.fragment.LiveItem;
import com.evrenia.compass.tools.utils.CaptureUtils;
import com.warkiz.tickseekbar.TickSeekBar;

import java.util.ArrayList;

/**
 * Also serves as the plate list's click callback: onCreate stores this activity in the adapter's
 * clickListener, so a tap on a list entry arrives at onItemClick.
 */
public class LjcActivity extends BaseUpActivity implements BaseFragmentAdapterCsj.ClickFragmentF {
    public static final int UNUSED_ZERO = 0;

    public AlertDialog albumDialog;
    public AlertDialog cameraDialog;
    public AlertDialog saveDialog;
    public BaseFragmentAdapterCsj adapter;
    public Animation hideAnimation;
    public Animation showAnimation;

    public View firstPanel;
    public View rotatePanel;
    public View thirdPanel;
    public View fourthPanel;

    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public Button fourthButton;

    /**
     * The panel currently shown, or null when none is. Each path that hides it also clears or
     * replaces this field, so the field and the panel's visibility stay in step.
     */
    public View activePanel;

    public IconSwitch txszSwitch;
    public IconSwitch wheelLockSwitch;
    public IconSwitch bgLockSwitch;

    public TickSeekBar rotateSeekBar;
    public TickSeekBar alphaSeekBar;
    public TickSeekBar bgRotateSeekBar;

    public WheelViewLjc wheelView;
    /**
     * pictureTipsKey goes to showCheckDialog with the album request and saveTipsKey with the save
     * and share requests.
     */
    public final String pictureTipsKey = "pre_share_ljc_bg_picture_tips_show";
    public final String cameraTipsKey = "pre_share_ljc_bg_camera_tips_show";
    public final String saveTipsKey = "pre_share_ljc_pic_save_tips_show";
    /**
     * While false, a back press with no open panel shows the exit dialog instead of finishing;
     * onBackPressed returns RESULT_OK and finishes only once this is true.
     */
    public boolean exitConfirmed = false;

    public final StringBuilder missingPermissions = new StringBuilder();
    public RecyclerView recyclerView;
    public final ArrayList<LiveItem> liveItems = new ArrayList<>();
    public CheckBox line0CheckBox;
    public CheckBox line1CheckBox;
    public CheckBox line2CheckBox;
    /**
     * Default to false and are read here only to set the three checkboxes in onCreate.
     */
    public boolean line0Open;
    public boolean line1Open;
    public boolean line2Open;
    public final String line0Key = "pre_share_ljc_line_0_open";
    public final String line1Key = "pre_share_ljc_line_1_open";
    public final String line2Key = "pre_share_ljc_line_2_open";
    public final CaptureUtils captureUtils = new CaptureUtils();

    /**
     * Starting states for the three switches. onCreate maps them to switch sides, and the lock
     * flags use the opposite side from txszShow.
     */
    public boolean txszShow = true;
    public boolean wheelLocked = false;
    public boolean bgLocked = false;

    /**
     * Builds a dialog in CustomDialogTheme around an inflated layout, with a confirm and a cancel
     * button. The layout is inflated with no parent, so layout params on its root element are not
     * applied. Touches outside do not dismiss it, but the back key is not blocked here.
     */
    public static AlertDialog createDialog(Context context, int contentLayoutId,
                                           DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        View dialogView = LayoutInflater.from(context).inflate(contentLayoutId, null);
        builder.setPositiveButton("设置", confirmListener);
        builder.setNegativeButton("取消", cancelListener);
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Tests raw screen coordinates against the view's on-screen rectangle, with all four edges
     * inclusive. A view at (100, 200) of size 50 by 40 covers x 100 to 150 and y 200 to 240, so
     * (150, 240) counts as inside. A null view is never hit.
     */
    public static boolean isPointInView(View view, float x, float y) {
        if (view == null) return false;

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * Tapping the open panel closes it. Any other panel replaces the open one, but it is shown
     * only if it is INVISIBLE. activePanel is still set to it when it was not INVISIBLE, or when
     * it is null.
     */
    public static void togglePanel(LjcActivity activity, View panel) {
        if (panel == activity.activePanel) {
            activity.hidePanel(panel);
            activity.activePanel = null;
        } else {
            if (activity.activePanel != null) {
                activity.hidePanel(activity.activePanel);
            }

            if (panel != null && panel.getVisibility() == View.INVISIBLE) {
                // Before the rotate panel appears, both seek bars take the wheel's current angles.
                // An angle of 360 is shown as 0, so a full turn sits at the start of the 0 to 360
                // range set in onCreate.
                if (panel == activity.rotatePanel) {
                    int wheelRotate = activity.wheelView.getWheelRotate();
                    if (wheelRotate == 360) wheelRotate = 0;
                    activity.rotateSeekBar.setProgress(wheelRotate);
                    int bgRotate = activity.wheelView.getBgRotate();
                    if (bgRotate == 360) bgRotate = 0;
                    activity.bgRotateSeekBar.setProgress(bgRotate);
                }
                panel.setVisibility(View.VISIBLE);
                // Visibility is set before the animation starts, so the panel is already in place
                // when it animates in.
                panel.startAnimation(activity.showAnimation);
            }
            activity.activePanel = panel;
        }
    }

    /**
     * Shows the storage explanation first. The permission is requested here only when
     * showPermissionTips returns true; otherwise the dialog's confirm listener
     * (AlbumTipsConfirmListener) makes the same request.
     */
    public static void requestAlbumPermission(LjcActivity activity) {
        String tips = "设置底图功能需要使用您的存储功能权限，用于获取您手机上的相片，展示选择列表，选择后显示在立极尺底图上。";
        boolean canRequest = activity.showCheckDialog(tips, new AlbumTipsConfirmListener(activity), activity.pictureTipsKey);

        if (canRequest) {
            XXPermissions permission = new XXPermissions(activity);
            permission.b("android.permission.READ_MEDIA_IMAGES");
            permission.c(new AlbumPermissionCallback(activity));
        }
    }

    /**
     * Used for both save and share. isShareUse changes only the explanation text and what
     * SavePermissionCallback does once the file is written.
     */
    public static void requestWritePermission(LjcActivity activity, boolean isShareUse) {
        String tips = "保存功能需要使用您的写入存储空间功能权限，用于保存立极尺图片。";
        if (isShareUse) {
            tips = "分享功能需要使用您的写入存储空间功能权限，用于保存立极尺图片再进行分享。";
        }
        boolean canRequest = activity.showCheckDialog(tips, new SaveTipsConfirmListener(activity, isShareUse), activity.saveTipsKey);
        if (canRequest) {
            XXPermissions permission = new XXPermissions(activity);
            permission.b("android.permission.READ_MEDIA_IMAGES");
            permission.c(new SavePermissionCallback(activity, isShareUse));
        }
    }

    /**
     * Acts only on a VISIBLE panel, so a null panel or a second call does nothing. The panel is
     * made INVISIBLE rather than GONE, which keeps its layout space and matches the INVISIBLE
     * check togglePanel makes before showing a panel again.
     */
    public final void hidePanel(View panel) {
        if (panel != null && panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.INVISIBLE);
            panel.startAnimation(hideAnimation);
        }
    }

    @Override
    public final void onItemClick(LiveItem item) {
        // Matches the item id against the five ids that onCreate puts in the list, swaps the
        // wheel's plate drawable and closes any open panel. An id that matches none of them
        // changes nothing, and the open panel stays.
        if (R.id.live_img1 == item.id) {
            wheelView.setWheelBitmapResId(R.drawable.ljc_1_plate);
            if (activePanel != null) {
                hidePanel(activePanel);
                activePanel = null;
            }
        } else if (R.id.live_img2 == item.id) {
            wheelView.setWheelBitmapResId(R.drawable.ljc_2_plate);
            if (activePanel != null) {
                hidePanel(activePanel);
                activePanel = null;
            }
        } else if (R.id.live_img3 == item.id) {
            wheelView.setWheelBitmapResId(R.drawable.ljc_3_plate);
            if (activePanel != null) {
                hidePanel(activePanel);
                activePanel = null;
            }
        } else if (R.id.live_img4 == item.id) {
            wheelView.setWheelBitmapResId(R.drawable.ljc_4_plate);
            if (activePanel != null) {
                hidePanel(activePanel);
                activePanel = null;
            }
        } else if (R.id.live_img5 == item.id) {
            wheelView.setWheelBitmapResId(R.drawable.ljc_5_plate);
            if (activePanel != null) {
                hidePanel(activePanel);
                activePanel = null;
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and raw coordinates are used so they match the
        // getLocationOnScreen values in isPointInView. A press outside the open panel and outside
        // all four buttons closes the panel. The buttons are excluded so that a tap on one reaches
        // its click listener with activePanel still set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float x = ev.getRawX();
            float y = ev.getRawY();

            if (activePanel != null &&
                    !isPointInView(activePanel, x, y) &&
                    !isPointInView(firstButton, x, y) &&
                    !isPointInView(secondButton, x, y) &&
                    !isPointInView(thirdButton, x, y) &&
                    !isPointInView(fourthButton, x, y)) {
                hidePanel(activePanel);
                activePanel = null;
            }
        }
        // The event is always passed on, so the press that closes a panel still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onBackPressed() {
        // Back presses act in layers: first an open panel is closed, then the exit dialog is
        // shown, and only after confirmation does the screen finish with RESULT_OK and an empty
        // intent.
        if (activePanel != null) {
            hidePanel(activePanel);
            activePanel = null;
        } else {
            if (!exitConfirmed) {
                showSimpleDialog("测量可能尚未保存，确定退出当前界面吗？", "取消", "确定",
                        new ExitCancelListener(), new ExitConfirmListener(this));
            } else {
                setResult(RESULT_OK, new Intent());
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ljc_activity);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        wheelView = findViewById(R.id.wheelView);
        // The starting plate is the same drawable as the fourth list entry.
        wheelView.setWheelBitmapResId(R.drawable.ljc_4_plate);
        wheelView.setTxszShow(txszShow);
        wheelView.setWheelViewListener(new NoOpWheelViewListener());

        SharePrefInstance.getInstance(this).prefs.getString("ljc_bg_url");
        SharePrefInstance.getInstance(this).prefs.getInt("ljc_wp_url", 0);

        TextView wuxingHText = findViewById(R.id.wuxing_h);
        TextView wuxingZhenText = findViewById(R.id.wuxing_zhen);
        LevelView levelView = findViewById(R.id.level_view);
        getIntent().getIntExtra("ljc_wp_url", -1);
        findViewById(2131297272);
        findViewById(2131297262);

        firstPanel = findViewById(R.id.first_panel);
        rotatePanel = findViewById(R.id.rotate_panel);
        thirdPanel = findViewById(R.id.third_panel);
        fourthPanel = findViewById(R.id.fourth_panel);

        firstButton = findViewById(R.id.first_button);
        secondButton = findViewById(R.id.second_button);
        thirdButton = findViewById(R.id.third_button);
        fourthButton = findViewById(R.id.fourth_button);

        // Both animations are loaded once here and reused for every panel, so they must exist
        // before any button can toggle a panel.
        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ljc_show_panel);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ljc_hide_panel);

        firstButton.setOnClickListener(new FirstPanelButtonListener(this));
        secondButton.setOnClickListener(new RotatePanelButtonListener(this));
        thirdButton.setOnClickListener(new ThirdPanelButtonListener(this));
        fourthButton.setOnClickListener(new FourthPanelButtonListener(this));

        findViewById(R.id.first_item).setOnClickListener(new AlbumItemListener(this));
        findViewById(R.id.second_item).setOnClickListener(new CameraItemListener(this));
        findViewById(R.id.third_item).setOnClickListener(new SaveItemListener(this));
        findViewById(R.id.fourth_item).setOnClickListener(new ShareItemListener(this));

        txszSwitch = findViewById(R.id.txsz_switch);
        // Showing maps to the RIGHT side; for the two lock switches below, locked maps to LEFT.
        txszSwitch.setChecked(txszShow ? IconSwitch.Checked.RIGHT : IconSwitch.Checked.LEFT);
        txszSwitch.setCheckedChangeListener(new TxszSwitchListener(this));

        wheelLockSwitch = findViewById(R.id.wheel_lock_switch);
        wheelLockSwitch.setChecked(wheelLocked ? IconSwitch.Checked.LEFT : IconSwitch.Checked.RIGHT);
        wheelLockSwitch.setCheckedChangeListener(new WheelLockSwitchListener(this));

        bgLockSwitch = findViewById(R.id.bg_lock_switch);
        bgLockSwitch.setChecked(bgLocked ? IconSwitch.Checked.LEFT : IconSwitch.Checked.RIGHT);
        bgLockSwitch.setCheckedChangeListener(new BgLockSwitchListener(this));

        line0CheckBox = findViewById(R.id.line0_checkbox);
        line0CheckBox.setChecked(line0Open);
        line0CheckBox.setOnCheckedChangeListener(new Line0CheckListener(this));
        line1CheckBox = findViewById(R.id.line1_checkbox);
        line1CheckBox.setChecked(line1Open);
        line1CheckBox.setOnCheckedChangeListener(new Line1CheckListener(this));
        line2CheckBox = findViewById(R.id.line2_checkbox);
        line2CheckBox.setChecked(line2Open);
        line2CheckBox.setOnCheckedChangeListener(new Line2CheckListener(this));

        // Rotation ranges run from 0 to 360, matching the values togglePanel copies from the
        // wheel.
        rotateSeekBar = findViewById(R.id.rotate_seekbar);
        rotateSeekBar.setMin(0.0f);
        rotateSeekBar.setMax(360.0f);
        rotateSeekBar.setOnSeekChangeListener(new RotateSeekBarListener(this));

        // The alpha bar runs from 0 to 255 and starts at the top of that range.
        alphaSeekBar = findViewById(R.id.alpha_seekbar);
        alphaSeekBar.setMin(0.0f);
        alphaSeekBar.setMax(255.0f);
        alphaSeekBar.setProgress(255);
        alphaSeekBar.setOnSeekChangeListener(new AlphaSeekBarListener(this));

        bgRotateSeekBar = findViewById(R.id.bg_rotate_seekbar);
        bgRotateSeekBar.setMin(0.0f);
        bgRotateSeekBar.setMax(360.0f);
        bgRotateSeekBar.setOnSeekChangeListener(new BgRotateSeekBarListener(this));

        recyclerView = findViewById(R.id.my_reycle_view1);
        // The ids given here are the ones onItemClick compares against, so a new entry needs its
        // own branch there.
        liveItems.add(new LiveItem(R.id.live_img1, R.drawable.ljc_1_plate, "三元纳气尺", false));
        liveItems.add(new LiveItem(R.id.live_img2, R.drawable.ljc_2_plate, "安灶方位尺", false));
        liveItems.add(new LiveItem(R.id.live_img3, R.drawable.ljc_3_plate, "二十四山尺", false));
        liveItems.add(new LiveItem(R.id.live_img4, R.drawable.ljc_4_plate, "廿十四山尺", false));
        liveItems.add(new LiveItem(R.id.live_img5, R.drawable.ljc_5_plate, "三元简易尺", false));

        adapter = new BaseFragmentAdapterCsj(LjcActivity.this, recyclerView, liveItems);
        recyclerView.setAdapter(adapter);
        // The listener is set after the adapter is attached; until then, clicks have no callback
        // to reach.
        adapter.clickListener = this;

        ViewGroup content = findViewById(R.id.container_l);
        // The bottom padding equals the navigation bar's height, so the content does not sit under
        // the bar. It is applied only when a bar is reported and the container exists.
        if (hasNavigationBar()) {
            if (content != null) {
                content.setPadding(0, 0, 0, getNavigationBarHeight());
            }
        }

        findViewById(R.id.ljc_list).setOnClickListener(new OpenLjcListListener(this));
    }

}
