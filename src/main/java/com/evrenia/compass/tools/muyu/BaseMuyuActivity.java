/*
 * A full-screen tapping screen: each tap on the central image plays a short scale animation, may
 * play a SoundPool effect and a vibration depending on flags in a MuyuSetting, floats a text label
 * taken from a pool of 20 TextViews, and increments a counter. The MuyuSetting is parsed from a
 * JSON string in shared preferences under prefKey in onCreate. The tap callback and the settings
 * dialog change it in memory, and the dialog's save button and onPause write it back. The dialog
 * is built on the first press of the settings button. Its card listeners only record an index and
 * recolour cards, and saving turns those indices into resource names such as tb_, my_ and
 * my_music_ followed by the index.
 */
package com.evrenia.compass.tools.muyu;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cc.common.SharePrefInstance;
import com.cc.common.util.DensityUtil;
import com.cc.common.util.GameSoundMedia;
import com.cc.common.util.Util;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.evrenia.compass.tools.R;
import com.evrenia.compass.tools.activity.BaseUpActivity;
import com.evrenia.compass.tools.compass.GlideEngine;

import java.util.ArrayList;

/**
 * Subclasses can add to the settings dialog only through prepareSettings, which runs just before
 * the dialog is first created. Because onCreate and onPause are final, subclasses cannot replace
 * the tap handling or the loading and saving of the settings. Most fields are public and are
 * filled lazily: the dialog widgets stay null until the settings button has been pressed once.
 */
public class BaseMuyuActivity extends BaseUpActivity {
    //木鱼图片
    public ImageView fishImages =null;
    //点击音效的id
    public int soundID;
    //游戏音频播放的对象
    public SoundPool soundPool;

    //设置按钮
    public ImageView meditationbutton;
    //功德数数字文本框
    public TextView meritCountText;

    /**
     * Created in onCreate with the tap target, the initial pool of 20 labels and the tap callback.
     * The save handler later replaces its recycledViews with a new pool that carries the edited
     * label text.
     */
    public ViewLikeBesselUtils likeUtils;

    /**
     * The whole MuyuSetting is stored under this one key as a single Gson JSON string. onCreate
     * reads it, and both the save button and onPause overwrite it.
     */
    public final String prefKey = "muyu_setting_pre_key";
    //功德上限
    public final int maxCount = 999999;
    /**
     * Label text used only when no settings JSON exists yet. An empty label coming from the dialog
     * is replaced by "+1" instead, not by this value.
     */
    public final String defaultMerit = "功德+1";

    /**
     * Holds the dialog shown after the permission callback's b body runs. Its two button listeners
     * dismiss it through this field, and the field is overwritten each time that dialog is
     * rebuilt.
     */
    public AlertDialog permissionDialog;

    //设置界面对象
    public AlertDialog settingsDialog;

    /**
     * These two toggles store their on or off state only in the drawable they display. The save
     * handler reads the state back by comparing Drawable.ConstantState objects with the toggle_off
     * resource.
     */
    public ImageView musicToggleImage;
    public ImageView soundToggleImage;

    /**
     * Looked up from the dialog layout the first time the dialog is built. The cards are then kept
     * in backgroundCards in numeric order, so backgroundImage1 sits at index 0, matching the 0
     * passed by backgroundClickListener1.
     */
    public CardView backgroundImage1;
    public CardView backgroundImage2;
    public CardView backgroundImage3;
    public CardView backgroundImage4;
    public CardView backgroundImage5;
    public CardView backgroundImage6;
    public CardView backgroundImage7;
    public CardView backgroundImage8;
    public CardView backgroundImage9;
    public CardView backgroundImage10;
    public CardView backgroundImage11;
    public CardView backgroundImage12;
    public CardView backgroundImage13;
    public CardView backgroundImage14;
    public CardView backgroundImage15;
    public CardView backgroundImage16;

    /**
     * An index into this list becomes selectedBackground and, on save, setting.f. The list stays
     * empty until the dialog is first built, which is why the highlight code compares setting.f
     * with the list size before calling get.
     */
    public final ArrayList<CardView> backgroundCards = new ArrayList<>();

    /**
     * Three music cards. The index of the chosen card becomes selectedMusic and, on save,
     * setting.h, which builds the raw resource name my_music_ followed by that index.
     */
    public CardView musicSetting1;
    public CardView musicSetting2;
    public CardView musicSetting3;

    //所有音乐
    public final ArrayList<CardView> musicCards = new ArrayList<>();

    /**
     * Ten sound cards. The index of the chosen card becomes selectedSound and, on save, setting.g,
     * which builds the raw resource name my_ followed by that index for soundPool.
     */
    public CardView soundSetting1;
    public CardView soundSetting2;
    public CardView soundSetting3;
    public CardView soundSetting4;
    public CardView soundSetting5;
    public CardView soundSetting6;
    public CardView soundSetting7;
    public CardView soundSetting8;
    public CardView soundSetting9;
    public CardView soundSetting10;

    /**
     * Filled in the order soundSetting1 to soundSetting10. soundClickListenerN passes N minus 1,
     * so each listener's index matches its card's position here.
     */
    public final ArrayList<CardView> soundCards = new ArrayList<>();

    //已选中
    public int selectedMusic = -1;
    /**
     * -1 means nothing has been picked since the activity was created. The save handler copies a
     * value into setting only when it differs from -1. None of these selections is reset after a
     * save, so a later save applies the same index again.
     */
    public int selectedSound = -1;
    /**
     * Follows the same -1 convention. A picked index is written to setting.f and used to build the
     * drawable name for the tapped image: for example, index 4 gives tb_4.
     */
    public int selectedBackground = -1;
    /**
     * Stays empty until the gallery picker returns a result. A non-empty path is copied into
     * setting.e and loaded as the main background only when the user saves.
     */
    public String pickedImagePath ="";

    //木鱼设置属性
    public MuyuSetting setting;
    /**
     * This single Gson instance both serialises and parses MuyuSetting for every read and write of
     * prefKey.
     */
    public final Gson gson = new Gson();

    //设置框预览背景视图
    public FrameLayout useImageSettingsPreviewImgContainer;


    /**
     * Sixteen preview images in the dialog. Each is filled by Glide with fish_1 to fish_16 inside
     * the first-build block, so the loads happen once per activity.
     */
    public ImageView muyuFish1;
    public ImageView muyuFish2;
    public ImageView muyuFish3;
    public ImageView muyuFish4;
    public ImageView muyuFish5;
    public ImageView muyuFish6;
    public ImageView muyuFish7;
    public ImageView muyuFish8;
    public ImageView muyuFish9;
    public ImageView muyuFish10;
    public ImageView muyuFish11;
    public ImageView muyuFish12;
    public ImageView muyuFish13;
    public ImageView muyuFish14;
    public ImageView muyuFish15;
    public ImageView muyuFish16;

    //设置框木鱼次数输入
    public EditText countEditText;

    //主界面背景图片
    public ImageView backgroundImage;

    /**
     * Created in onCreate with this activity. onResume and the save handler call stopAll before
     * createPlayer, and onPause calls only stopAll.
     */
    public GameSoundMedia gd;

    //label input
    public EditText labelInput;

    /**
     * Builds the screen in one pass, in this order: window flags, views, the persisted settings,
     * the label pool, the sound, the tap callback, the settings button, and finally the images.
     * setting must be loaded first, because the counter text, the label text and the sound
     * resource name are all read from it. backgroundImage is looked up at the end, but the save
     * handler that writes into it can only run after onCreate has returned.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示

        //去除全面屏黑边
        setContentView(R.layout.activity_muyu_main);
        // layoutInDisplayCutoutMode exists only from Android P on, so it is set behind the version
        // check. SHORT_EDGES lets the content extend into the cutout area on the short edges;
        // older devices keep their default behaviour.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        gd = new GameSoundMedia(this);

        // The tap target. It is passed first to ViewLikeBesselUtils, and the tap callback places
        // labels using likeUtils.targetView and its measured width.
        fishImages = findViewById(R.id.fish_image);

        //初始化设置按钮
        meditationbutton = findViewById(R.id.meditation_button);

        //显示功德数字的文本框
        meritCountText = findViewById(R.id.meditation_button_count);

        //获取配置
        String settingJson = SharePrefInstance.getInstance(this).prefs.getString(prefKey);
        // With no saved JSON, a fresh MuyuSetting is made with b set to 1 and d set to
        // defaultMerit; all other fields keep a new object's defaults. Because b is 1, the tap
        // callback plays the sound effect from the first tap.
        if (TextUtils.isEmpty(settingJson)) {
            setting = new MuyuSetting();
            setting.b = 1;
            setting.d = defaultMerit;
        } else {
            // A saved string is parsed back into a MuyuSetting. Gson throws JsonSyntaxException
            // for malformed JSON, and nothing here catches it.
            setting = gson.fromJson(settingJson, MuyuSetting.class);
        }

        //初始化震动设备
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Only the display is capped. With setting.c at 1000000 the text reads 999999+, while the
        // exact count is kept and saved.
        if (setting.c > maxCount) {
            meritCountText.setText("999999+");
        } else {
            meritCountText.setText(String.valueOf(setting.c));
        }

        //点赞消息
        ArrayList<TextView> like = new ArrayList<>();
        // Pool of 20 labels, all showing setting.d. Each tap takes the first label in the pool.
        // While the pool is empty, a tap still counts, animates the image and plays its sound and
        // vibration, but shows no label.
        for (int i = 0; i <20; i++) {
            TextView t = new TextView(this);
            t.setText(setting.d);
            t.setTextColor(Color.WHITE);
            t.setGravity(Gravity.CENTER_HORIZONTAL);
            t.setTextSize(DensityUtil.dip2px(this, 8));
            like.add(t);
        }

        //定义游戏点击音效的属性
        soundPool = new SoundPool.Builder()
                .setMaxStreams(10)//最多可容纳的音效数量
                .build();
        //加载音效文件资源
        int soundResId = Util.getRawResourceId(this, "my_" + setting.g);
        // The sound comes from the raw resource named my_ followed by setting.g; for example, g 3
        // gives my_3. load returns the id that the tap callback passes to play. SoundPool loads
        // asynchronously, so a tap made before loading finishes plays nothing.
        soundID = soundPool.load(this, soundResId, 1);

        //敲击功能喝喝音效功能
        likeUtils = new ViewLikeBesselUtils(
                        fishImages, like, (likeUtils) -> {
                            // Only one floating label is shown per tap, taken from the front of
                            // the pool; a label goes back to the pool when its animation ends
                            // (ViewLikeBesselUtilsAnimatorListener).
                            if (likeUtils.recycledViews != null && likeUtils.recycledViews.size() > 0) {
                                // The label is read here and removed from the pool only after its
                                // animator has started. One tap therefore hands out exactly one
                                // label, and the next tap gets the following one.
                                View view = (View) likeUtils.recycledViews.get(0);

                                // 获取Activity，添加节点
                                Activity activity = null;
                                // Walks the ContextWrapper chain from the target view's context
                                // until it finds an Activity. If the chain ends first, activity
                                // stays null: the label is then animated without ever being added
                                // to a window.
                                if (likeUtils.targetView != null) {
                                    Context context = likeUtils.targetView.getContext();
                                    activity = null;

                                    while (true) {
                                        if (!(context instanceof ContextWrapper)) {
                                            break;
                                        }

                                        if (context instanceof Activity) {
                                            activity = (Activity) context;
                                            break;
                                        }

                                        context = ((ContextWrapper) context).getBaseContext();
                                    }
                                }

                                // The label is added to the decor view's root, cast to
                                // FrameLayout, so its FrameLayout.LayoutParams margins place it in
                                // window coordinates. -2 is WRAP_CONTENT in both directions.
                                // measure(0, 0) asks for the label's unconstrained size, which the
                                // margin arithmetic needs.
                                if (activity != null) {
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                                    FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView().getRootView();
                                    decorView.addView(view, params);

                                    // 测量点赞视图
                                    view.measure(0, 0);

                                    // 初始显示位置
                                    params.topMargin = likeUtils.touchY - view.getMeasuredHeight();
                                    // Centres the label horizontally on the target view: for
                                    // example touchX 100, target width 200 and label width 60 give
                                    // a left margin of 100 + 100 - 30 = 170.
                                    params.leftMargin = likeUtils.touchX + (likeUtils.targetView.getMeasuredWidth() / 2) - (view.getMeasuredWidth() / 2);
                                    // The margins are changed after addView, so the params are set
                                    // again here to apply the new position. The top margin puts
                                    // the label's bottom edge at touchY: for example, touchY 500
                                    // and a 40 px label give a top margin of 460.
                                    view.setLayoutParams(params);
                                }

                                // The label is driven for 800 ms by integer values from 10 to 200.
                                // The update listener receives likeUtils and the view, so it can
                                // move that label on each frame.
                                ValueAnimator v = ValueAnimator.ofInt(10, 200);
                                v.setDuration(800);
                                v.addUpdateListener(new ViewLikeBesselUtilsAnimatorUpdateListener(likeUtils, view));
                                v.addListener(new ViewLikeBesselUtilsAnimatorListener(likeUtils, view));
                                v.start();
                                // Removing the label here, after start, stops a second tap during
                                // the 800 ms flight from taking the same TextView and adding it to
                                // the window twice.
                                likeUtils.recycledViews.remove(0);
                            }

                            // 木鱼动画
                            Animation animation = new ScaleAnimation(
                                    0.75f, 1.0f, 0.75f, 1.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f
                            );
                            //设置缩放动画的模式
                            animation.setDuration(100);
                            // The image grows from 75 percent to full size in 100 ms around its
                            // centre, because both pivots are 0.5 relative to itself. setFillAfter
                            // keeps the final frame in place once the animation ends.
                            animation.setFillAfter(true);
                            //点击手势
                            fishImages.startAnimation(animation);

                            //点击时播放音效
                            if (setting.b == 1) {
                                //播放音效player
                                soundPool.play(soundID, 1f, 1f, 0, 0, 1f);
                            }

                            //播放木鱼声音时震动手机 播放震动
                            if (setting.a == 1) {
                                // Cancelling first stops any pattern still running from the
                                // previous tap, so rapid taps restart the pattern instead of
                                // stacking up. The pattern waits 5 ms and then vibrates for 30 ms;
                                // -1 means it does not repeat.
                                vibrator.cancel();
                                vibrator.vibrate(new long[]{5, 30}, -1);
                            }

                            //显示功德数
                            setting.c++;
                            // setting.c changes only in memory here. It reaches storage through
                            // the dialog's save button or through onPause.
                            if (setting.c > maxCount) {
                                meritCountText.setText("999999+");
                            } else {
                                meritCountText.setText(setting.c + "");
                            }
                        });

        //设置按钮点击事件
        meditationbutton.setOnClickListener(v -> {
            //按钮增加动画
            Animation animation1 = new ScaleAnimation(
                    0.75f, 1.0f, 0.75f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
            );
            //设置缩放动画的模式
            animation1.setDuration(100);
            animation1.setFillAfter(true);
            //点击手势
            meditationbutton.startAnimation(animation1);
            //构建对话框
            if (settingsDialog == null) {
                // prepareSettings runs only on the first press and before any dialog view is
                // inflated. An override therefore cannot reach the dialog widgets from it, because
                // those fields are still null.
                prepareSettings();
                // The dialog and all its views are created once and then reused. Later presses
                // skip this block and only refresh the widgets from setting before show.
                settingsDialog = new AlertDialog.Builder(BaseMuyuActivity.this).create();
                View dialogView = LayoutInflater.from(BaseMuyuActivity.this).inflate(R.layout.alertdialog_muyu_layout, null);
                settingsDialog.setTitle("设置");
                settingsDialog.setView(dialogView);
                //点击空白处取消框
                settingsDialog.setCancelable(true);

                //设置框取消
                Button cancelButton = dialogView.findViewById(R.id.btn_settings_cancel);

                Button saveButton = dialogView.findViewById(R.id.btn_settings_save);
                //震动关闭按钮
                musicToggleImage = dialogView.findViewById(R.id.img_settings_music_toggle);
                //声音关闭按钮
                soundToggleImage = dialogView.findViewById(R.id.img_settings_sound_toggle);
                //木鱼输入框
                countEditText = dialogView.findViewById(R.id.edit_settings_count);
                // countWatcher is attached once, when the field is created. It clears a single 0
                // typed into the empty field.
                countEditText.addTextChangedListener(countWatcher);
                //木鱼设置预览展示frameLayout
                useImageSettingsPreviewImgContainer = dialogView.findViewById(R.id.preview_fishsettings_container);

                //震动按钮点击事件
                musicToggleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //按钮增加动画
                        Animation animation1 = new ScaleAnimation(
                                0.75f, 1.0f, 0.75f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                        );
                        //设置缩放动画的模式
                        animation1.setDuration(100);
                        animation1.setFillAfter(true);
                        //点击手势
                        musicToggleImage.startAnimation(animation1);

                        // The state is read from the displayed drawable: one that shares a
                        // ConstantState with toggle_on flips to toggle_off, and the reverse.
                        // imgShake1 is captured before the swap, so the second check still tests
                        // the old state and the image flips only once per tap. A drawable that
                        // matches neither resource is left unchanged.
                        Drawable.ConstantState imgShake1 = musicToggleImage.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState imgShake2 = getDrawable(R.drawable.toggle_on).getConstantState();
                        Drawable.ConstantState imgShake3 = getDrawable(R.drawable.toggle_off).getConstantState();
                        if (imgShake1.equals(imgShake2)) {
                            musicToggleImage.setImageDrawable(getDrawable(R.drawable.toggle_off));
                        }
                        if (imgShake1.equals(imgShake3)) {
                            musicToggleImage.setImageDrawable(getDrawable(R.drawable.toggle_on));
                        }
                    }
                });

                //声音按钮点击事件
                soundToggleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //按钮增加动画
                        Animation animation1 = new ScaleAnimation(
                                0.75f, 1.0f, 0.75f, 1.0f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                        );
                        //设置缩放动画的模式
                        animation1.setDuration(100);
                        animation1.setFillAfter(true);
                        //点击手势
                        soundToggleImage.startAnimation(animation1);

                        // Uses the same ConstantState comparison as the first toggle. The save
                        // handler turns the resulting drawable into setting.b, which the tap
                        // callback checks before playing the sound.
                        Drawable.ConstantState imgShake1 = soundToggleImage.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState imgShake2 = getDrawable(R.drawable.toggle_on).getConstantState();
                        Drawable.ConstantState imgShake3 = getDrawable(R.drawable.toggle_off).getConstantState();
                        if (imgShake1.equals(imgShake2)) {
                            soundToggleImage.setImageDrawable(getDrawable(R.drawable.toggle_off));
                        }
                        if (imgShake1.equals(imgShake3)) {
                            soundToggleImage.setImageDrawable(getDrawable(R.drawable.toggle_on));
                        }
                    }
                });

                //设置框保存
                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saving goes ahead only when the label field holds at least one
                        // character. With an empty field the button does nothing and the dialog
                        // stays open. A label made only of spaces passes this check.
                        if (!TextUtils.isEmpty(labelInput.getText().toString())) {
                            //获取当前震动按钮的图片状态
                            Drawable.ConstantState musicToggleValue = musicToggleImage.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState soundToggleValue = soundToggleImage.getDrawable().getCurrent().getConstantState();

                            // Only a drawable equal to toggle_off counts as off. Any other
                            // drawable, including one that matches neither resource, saves 1.
                            Drawable.ConstantState toggleOffState = getDrawable(R.drawable.toggle_off).getConstantState();
                            if (musicToggleValue.equals(toggleOffState)) {
                                setting.a = 0;
                            } else {
                                //震动打开状态
                                setting.a = 1;
                            }

                            if (soundToggleValue.equals(toggleOffState)) {
                                setting.b = 0;
                            } else {
                                setting.b = 1;
                            }

                            // An empty count field leaves setting.c as it was. Otherwise the typed
                            // digits replace the counter, discarding any taps not shown in the
                            // field.
                            if (!TextUtils.isEmpty(countEditText.getText().toString())) {
                                setting.c = Integer.parseInt(countEditText.getText().toString());
                            }

                            //功德最大上线
                            if (setting.c > 999999) {
                                // A value above the cap shows 999999+, and a value from 0 to
                                // 999999 shows the number itself. A negative value matches neither
                                // branch, so the previous counter text stays on screen.
                                meritCountText.setText("999999+");
                            }
                            //如果木鱼计数在设定范围之间
                            if ((setting.c >= 0) && (setting.c <= 999999)) {
                                meritCountText.setText(String.valueOf(setting.c));
                            }

                            //label
                            setting.d = String.valueOf(labelInput.getText().toString());

                            if (TextUtils.isEmpty(setting.d)) {
                                setting.d = "+1";
                            }

                            //点赞消息
                            ArrayList<TextView> like = new ArrayList<>();

                            // The pool is rebuilt rather than edited, so labels already flying
                            // keep their old text. The 20 new labels carry setting.d and replace
                            // recycledViews as a whole.
                            if (likeUtils != null) {
                                for (int i = 0; i < 20; i++) {
                                    TextView t = new TextView(BaseMuyuActivity.this);
                                    t.setText(setting.d);
                                    t.setTextColor(Color.WHITE);
                                    t.setGravity(Gravity.CENTER_HORIZONTAL);
                                    t.setTextSize(DensityUtil.dip2px(BaseMuyuActivity.this, 8));
                                    like.add(t);
                                }
                                likeUtils.recycledViews = like;
                            }


                            //如果选中的用户自定义背景
                            if (!TextUtils.isEmpty(pickedImagePath)) {
                                // pickedImagePath is not cleared after saving, so each later save
                                // loads the same picked image into backgroundImage again.
                                setting.e = pickedImagePath;
                                //点击保存按钮时，用配置设置背景图片
                                Glide.with(BaseMuyuActivity.this) // or use activity/fragment
                                        .load(setting.e)
                                        .into(backgroundImage);
                            }


                            // 木鱼
                            if (selectedBackground != -1) {
                                // The tapped image is reloaded from the drawable named tb_
                                // followed by the index. DiskCacheStrategy.ALL lets Glide keep
                                // both source and transformed data in its disk cache.
                                setting.f = selectedBackground;
                                Glide.with(BaseMuyuActivity.this)
                                        .as(Drawable.class)
                                        .load(Util.getDrawableByName(BaseMuyuActivity.this, "tb_" + setting.f))
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(fishImages);
                            }

                            if (selectedMusic != -1) {
                                setting.h = selectedMusic;

                                //播放音乐到muyuActivity上
                                int musicResId = Util.getRawResourceId(BaseMuyuActivity.this, "my_music_" + setting.h);
                                // stopAll runs even when the resource lookup fails. If no
                                // my_music_ resource exists for the chosen index, the id is 0 and
                                // the save leaves no music playing.
                                gd.stopAll();
                                if (musicResId != 0) {
                                    gd.createPlayer(musicResId);
                                }
                            }

                            // 音效
                            if (selectedSound != -1) {
                                // The new sound is loaded into the existing pool and soundID now
                                // points to it. Because loading is asynchronous, a tap right after
                                // saving may play nothing until the sound is ready.
                                setting.g = selectedSound;
                                int soundResId = Util.getRawResourceId(BaseMuyuActivity.this, "my_" + setting.g);
                                soundID = soundPool.load(BaseMuyuActivity.this, soundResId, 1);
                            }

                            // Everything edited in the dialog is written in one JSON save before
                            // the dialog closes. Cancel discards the toggle, count and label edits
                            // shown in the widgets. Card selections and a picked image stay in
                            // their fields, however, and apply on the next save.
                            String rsJson = gson.toJson(setting);
                            SharePrefInstance.getInstance(BaseMuyuActivity.this).prefs.saveString(prefKey, rsJson);

                            settingsDialog.dismiss();
                        }
                    }
                });


                //设置框取消按钮
                cancelButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        //取消
                        settingsDialog.dismiss();
                    }
                });

                // 木鱼
                muyuFish1 = dialogView.findViewById(R.id.image_settings_fish_image_first);
                // Each preview image is loaded straight from its drawable resource. This block
                // runs only on the first press, so the previews keep what was loaded then.
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_1).into(muyuFish1);

                muyuFish2 = dialogView.findViewById(R.id.image_settings_fish_image_second);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_2).into(muyuFish2);

                muyuFish3 = dialogView.findViewById(R.id.image_settings_fish_image_third);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_3).into(muyuFish3);

                muyuFish4 = dialogView.findViewById(R.id.image_settings_fish_image_fourth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_4).into(muyuFish4);

                muyuFish5 = dialogView.findViewById(R.id.image_settings_fish_image_fifth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_5).into(muyuFish5);

                muyuFish6 = dialogView.findViewById(R.id.image_settings_fish_image_sixth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_6).into(muyuFish6);

                muyuFish7 = dialogView.findViewById(R.id.image_settings_fish_image_seventh);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_7).into(muyuFish7);

                muyuFish8 = dialogView.findViewById(R.id.image_settings_fish_image_eighth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_8).into(muyuFish8);

                muyuFish9 = dialogView.findViewById(R.id.image_settings_fish_image_ninth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_9).into(muyuFish9);

                muyuFish10 = dialogView.findViewById(R.id.image_settings_fish_image_tenth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_10).into(muyuFish10);

                muyuFish11 = dialogView.findViewById(R.id.image_settings_fish_image_eleventh);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_11).into(muyuFish11);

                muyuFish12 = dialogView.findViewById(R.id.image_settings_fish_image_twelfth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_12).into(muyuFish12);

                muyuFish13 = dialogView.findViewById(R.id.image_settings_fish_image_thirteenth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_13).into(muyuFish13);

                muyuFish14 = dialogView.findViewById(R.id.image_settings_fish_image_fourteenth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_14).into(muyuFish14);

                muyuFish15 = dialogView.findViewById(R.id.image_settings_fish_image_fifteenth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_15).into(muyuFish15);

                muyuFish16 = dialogView.findViewById(R.id.image_settings_fish_image_sixteenth);
                Glide.with(BaseMuyuActivity.this).load(R.drawable.fish_16).into(muyuFish16);

                // Each of the sixteen cards is wired to the listener with the same number. That
                // listener passes the card's zero-based position to selectBackground.
                backgroundImage1 = dialogView.findViewById(R.id.settings_fish_image_first);
                backgroundImage2 = dialogView.findViewById(R.id.settings_fish_image_second);
                backgroundImage3 = dialogView.findViewById(R.id.settings_fish_image_third);
                backgroundImage4 = dialogView.findViewById(R.id.settings_fish_image_fourth);
                backgroundImage5 = dialogView.findViewById(R.id.settings_fish_image_fifth);
                backgroundImage6 = dialogView.findViewById(R.id.settings_fish_image_sixth);
                backgroundImage7 = dialogView.findViewById(R.id.settings_fish_image_seventh);
                backgroundImage8 = dialogView.findViewById(R.id.settings_fish_image_eighth);
                backgroundImage9 = dialogView.findViewById(R.id.settings_fish_image_ninth);
                backgroundImage10 = dialogView.findViewById(R.id.settings_fish_image_tenth);
                backgroundImage11 = dialogView.findViewById(R.id.settings_fish_image_eleventh);
                backgroundImage12 = dialogView.findViewById(R.id.settings_fish_image_twelfth);
                backgroundImage13 = dialogView.findViewById(R.id.settings_fish_image_thirteenth);
                backgroundImage14 = dialogView.findViewById(R.id.settings_fish_image_fourteenth);
                backgroundImage15 = dialogView.findViewById(R.id.settings_fish_image_fifteenth);
                backgroundImage16 = dialogView.findViewById(R.id.settings_fish_image_sixteenth);

                backgroundImage1.setOnClickListener(backgroundClickListener1);
                backgroundImage2.setOnClickListener(backgroundClickListener2);
                backgroundImage3.setOnClickListener(backgroundClickListener3);
                backgroundImage4.setOnClickListener(backgroundClickListener4);
                backgroundImage5.setOnClickListener(backgroundClickListener5);
                backgroundImage6.setOnClickListener(backgroundClickListener6);
                backgroundImage7.setOnClickListener(backgroundClickListener7);
                backgroundImage8.setOnClickListener(backgroundClickListener8);
                backgroundImage9.setOnClickListener(backgroundClickListener9);
                backgroundImage10.setOnClickListener(backgroundClickListener10);
                backgroundImage11.setOnClickListener(backgroundClickListener11);
                backgroundImage12.setOnClickListener(backgroundClickListener12);
                backgroundImage13.setOnClickListener(backgroundClickListener13);
                backgroundImage14.setOnClickListener(backgroundClickListener14);
                backgroundImage15.setOnClickListener(backgroundClickListener15);
                backgroundImage16.setOnClickListener(backgroundClickListener16);

                // These adds happen only inside the first-build block, so the list receives
                // exactly sixteen entries, once. Later presses cannot add duplicates.
                backgroundCards.add(backgroundImage1);
                backgroundCards.add(backgroundImage2);
                backgroundCards.add(backgroundImage3);
                backgroundCards.add(backgroundImage4);
                backgroundCards.add(backgroundImage5);
                backgroundCards.add(backgroundImage6);
                backgroundCards.add(backgroundImage7);
                backgroundCards.add(backgroundImage8);
                backgroundCards.add(backgroundImage9);
                backgroundCards.add(backgroundImage10);
                backgroundCards.add(backgroundImage11);
                backgroundCards.add(backgroundImage12);
                backgroundCards.add(backgroundImage13);
                backgroundCards.add(backgroundImage14);
                backgroundCards.add(backgroundImage15);
                backgroundCards.add(backgroundImage16);

                // The three music cards are handled the same way as the background cards. Their
                // listeners pass 0 to 2 to selectMusic.
                musicSetting1 = dialogView.findViewById(R.id.settings_muyu_item_first);
                musicSetting2 = dialogView.findViewById(R.id.settings_muyu_item_second);
                musicSetting3 = dialogView.findViewById(R.id.settings_muyu_item_third);

                musicSetting1.setOnClickListener(musicClickListener1);
                musicSetting2.setOnClickListener(musicClickListener2);
                musicSetting3.setOnClickListener(musicClickListener3);

                musicCards.add(musicSetting1);
                musicCards.add(musicSetting2);
                musicCards.add(musicSetting3);

                // The ten sound cards are handled the same way. Their listeners pass 0 to 9 to
                // selectSound, and each card is added to soundCards at the matching position.
                soundSetting1 = dialogView.findViewById(R.id.settings_muyu_sound_index1);
                soundSetting2 = dialogView.findViewById(R.id.settings_muyu_sound_index2);
                soundSetting3 = dialogView.findViewById(R.id.settings_muyu_sound_index3);
                soundSetting4 = dialogView.findViewById(R.id.settings_muyu_sound_index4);
                soundSetting5 = dialogView.findViewById(R.id.settings_muyu_sound_index5);
                soundSetting6 = dialogView.findViewById(R.id.settings_muyu_sound_index6);
                soundSetting7 = dialogView.findViewById(R.id.settings_muyu_sound_index7);
                soundSetting8 = dialogView.findViewById(R.id.settings_muyu_sound_index8);
                soundSetting9 = dialogView.findViewById(R.id.settings_muyu_sound_index9);
                soundSetting10 = dialogView.findViewById(R.id.settings_muyu_sound_index10);

                soundSetting1.setOnClickListener(soundClickListener1);
                soundSetting2.setOnClickListener(soundClickListener2);
                soundSetting3.setOnClickListener(soundClickListener3);
                soundSetting4.setOnClickListener(soundClickListener4);
                soundSetting5.setOnClickListener(soundClickListener5);
                soundSetting6.setOnClickListener(soundClickListener6);
                soundSetting7.setOnClickListener(soundClickListener7);
                soundSetting8.setOnClickListener(soundClickListener8);
                soundSetting9.setOnClickListener(soundClickListener9);
                soundSetting10.setOnClickListener(soundClickListener10);

                soundCards.add(soundSetting1);
                soundCards.add(soundSetting2);
                soundCards.add(soundSetting3);
                soundCards.add(soundSetting4);
                soundCards.add(soundSetting5);
                soundCards.add(soundSetting6);
                soundCards.add(soundSetting7);
                soundCards.add(soundSetting8);
                soundCards.add(soundSetting9);
                soundCards.add(soundSetting10);

                //自定义设置按钮
                Button selectMerBgButton = dialogView.findViewById(R.id.settings_button_choose_image);

                // The gallery flow begins with an explanation dialog. The permission code runs
                // only after the user confirms that dialog.
                selectMerBgButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showImagePermissionTip();
                    }
                });

                // labelInput is assigned last in the build block. The save handler reads it only
                // after the dialog has been shown, so it is set by then.
                labelInput = dialogView.findViewById(R.id.edit_settings_choose_label);
            }
            // This refresh runs on every press, so the field shows the taps made since the dialog
            // was last open.
            countEditText.setText(setting.c + "");
            //设置状态，震动提示默认关闭
            if (setting.a == 0) {
                // Only the 0 case is applied. With a value of 1 the toggle keeps the drawable it
                // already shows, which on the first build is the one from the layout.
                musicToggleImage.setImageDrawable(getDrawable(R.drawable.toggle_off));
            }

            //音效默认关闭
            if (setting.b == 0) {
                soundToggleImage.setImageDrawable(getDrawable(R.drawable.toggle_off));
            }


            //选择上次的背景
            if (setting.f < backgroundCards.size()) {
                // Highlights the stored indices. Earlier highlights are not cleared here, but
                // selectBackground, selectMusic and selectSound turn every other card white when
                // the user picks a card.
                backgroundCards.get(setting.f).setCardBackgroundColor(getResources().getColor(R.color.frenchBlue));
            }

            //选择上次的音乐
            if (setting.h < musicCards.size()) {
                musicCards.get(setting.h).setCardBackgroundColor(getResources().getColor(R.color.frenchBlue));
            }
            //选择上次的音效
            if (setting.g < soundCards.size()) {
                soundCards.get(setting.g).setCardBackgroundColor(getResources().getColor(R.color.frenchBlue));
            }


            //展示保存的label
            labelInput.setText(setting.d);
            // The label field is reset to the saved label each time the dialog opens, which
            // discards label edits from a cancelled session.
            settingsDialog.show();
        });

        //软件启动时设置背景图片
        backgroundImage = findViewById(R.id.img_main_bg);
        // If a custom image path was saved, it is loaded into the main background at start. With
        // none saved, the layout's own image stays.
        if (!TextUtils.isEmpty(setting.e)) {
            Glide.with(this) // or use activity/fragment
                    .load(setting.e)
                    .into(backgroundImage);
        }

        // 木鱼
        Glide.with(this).as(Drawable.class).load(Util.getDrawableByName(this, "tb_" + setting.f)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(fishImages);
    }

    /**
     * Empty hook. It runs once, on the first press of the settings button, before the dialog is
     * created; subclasses can override it.
     */
    public void prepareSettings() {

    }

    //存储权限说明框，确定后申请权限并选择自定义背景图片
    private void showImagePermissionTip() {
        // The negative button's listener is empty, so cancelling just closes the explanation. The
        // positive button builds an XXPermissions for this activity and passes READ_MEDIA_IMAGES
        // to its method b and the callback below to its method c.
        showSimpleDialog("使用自定义背景功能需要使用您的存储功能权限，用于获取您手机上的相片，展示选择列表，选择后显示在背景上。", "取消", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }, new DialogInterface.OnClickListener() {
                    //权限申请对话框
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        XXPermissions permission = new XXPermissions(BaseMuyuActivity.this);
                        permission.b(Manifest.permission.READ_MEDIA_IMAGES);
                        permission.c(new OnPermissionCallback() {

                            // This body ignores allGranted and opens the image-only gallery picker
                            // with GlideEngine. Only the first item of a non-empty result is used.
                            // A cancelled pick leaves pickedImagePath unchanged.
                            @Override
                            public void a(boolean allGranted) {
                                //用户承认赋予权限
                                PictureSelectionModel model = PictureSelector.create(BaseMuyuActivity.this).openGallery(SelectMimeType.ofImage());
                                model.setImageEngine(GlideEngine.getInstance());
                                model.forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onCancel() {
                                    }

                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Only the path is stored here. It is applied when the
                                        // settings are saved, not when the picker closes.
                                        if (result != null && result.size() > 0) {
                                            //获取当前选项的引索文件路径
                                            pickedImagePath = result.get(0).getPath();
                                        }
                                    }
                                });
                            }

                            // 获取权限失败的回调
                            @Override
                            public void b(boolean doNotAskAgain) {
                                // permissions collects the name shown in the later toast. It stays
                                // empty when XXPermissions.a returns true for READ_MEDIA_IMAGES.
                                StringBuilder permissions = new StringBuilder();
                                if (!XXPermissions.a(BaseMuyuActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                                    permissions.append("存储空间权限");
                                }
                                // Both listeners dismiss through the permissionDialog field, not
                                // through their own dialog parameter. The field is assigned below,
                                // before show, so it refers to this dialog when a button is
                                // pressed.
                                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface cancelDialog, int which) {
                                        permissionDialog.dismiss();
                                        Toast.makeText(BaseMuyuActivity.this, "缺少存储空间权限，无法使用此功能。", Toast.LENGTH_LONG).show();
                                    }
                                };

                                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface confirmDialog, int which) {
                                        permissionDialog.dismiss();
                                        //被拒绝过且勾选不再提示才进到这个提示里
                                        if (doNotAskAgain) {
                                            Toast.makeText(BaseMuyuActivity.this, "请在应用权限中打开" + permissions.toString() + "等相关权限", Toast.LENGTH_LONG).show();
                                            XXPermissions.d(BaseMuyuActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                                        } else {
                                            // Without doNotAskAgain the flow starts again from the
                                            // explanation dialog. The user can therefore go
                                            // through the prompt as many times as they confirm.
                                            showImagePermissionTip();
                                        }
                                    }
                                };

                                //拒绝过快速告诉用户，并打开权限页面
                                AlertDialog.Builder builder = new AlertDialog.Builder(BaseMuyuActivity.this, R.style.DialogCommonStyle);
                                // The custom layout supplies the dialog body.
                                // setCanceledOnTouchOutside(false) means a touch outside the
                                // dialog does not close it.
                                View view = LayoutInflater.from(BaseMuyuActivity.this).inflate(R.layout.alert_dialog_permission_layout, null);
                                builder.setPositiveButton("设置", confirmListener);
                                builder.setNegativeButton("取消", cancelListener);
                                builder.setView(view);
                                AlertDialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(false);
                                permissionDialog = dialog;
                                dialog.show();
                            }
                        });
                    }
                });
    }

    public static final int PLACEHOLDER_ZERO =0;

    //功德数字输入框多余0判断监听器
    public final TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // Clears the field only when its whole text is the single character 0. Typing 0 into an
        // empty field is undone, while 10 is kept; so is 05, which arises when 5 is typed first
        // and a 0 is inserted before it.
        @Override
        public void afterTextChanged(Editable editText) {
            String edText = editText.toString();

            //edittext长度为1，不能从0开始
            if (editText.toString().length() == 1 && edText.equals("0")) {
                editText.clear();
            }
        }
    };

    /**
     * 木鱼图片选择栏
     */
    public static void selectBackground(final BaseMuyuActivity activity, int type) {
        // An index at or beyond the list size is ignored. An index inside the range recolours
        // every card, frenchBlue for the chosen one and white for the rest. It then records the
        // index in selectedBackground without touching setting, which changes only on save.
        int index = type;
        if (index < activity.backgroundCards.size()) {
            for (int i = 0; i < activity.backgroundCards.size(); i++) {
                CardView card = activity.backgroundCards.get(i);
                if (i == index) {
                    //选中
                    card.setCardBackgroundColor(activity.getColor(R.color.frenchBlue));
                } else {
                    card.setCardBackgroundColor(activity.getColor(R.color.white));
                }
            }
            activity.selectedBackground = index;
        }
    }

    /**
     * 以下木鱼背景选择栏改变自定义选中属性
     */
    public final View.OnClickListener backgroundClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Listener 1 passes 0, and in general listener N passes N minus 1, matching the card's
            // position in backgroundCards.
            selectBackground(BaseMuyuActivity.this, 0);
        }
    };

    public final View.OnClickListener backgroundClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 1);
        }
    };

    public final View.OnClickListener backgroundClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 2);
        }
    };

    public final View.OnClickListener backgroundClickListener4 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 3);
        }
    };

    public final View.OnClickListener backgroundClickListener5 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 4);
        }
    };

    public final View.OnClickListener backgroundClickListener6 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 5);
        }
    };

    public final View.OnClickListener backgroundClickListener7 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 6);
        }
    };

    public final View.OnClickListener backgroundClickListener8 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 7);
        }
    };

    public final View.OnClickListener backgroundClickListener9 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 8);
        }
    };

    public final View.OnClickListener backgroundClickListener10 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 9);
        }
    };

    public final View.OnClickListener backgroundClickListener11 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 10);
        }
    };

    public final View.OnClickListener backgroundClickListener12 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 11);
        }
    };

    public final View.OnClickListener backgroundClickListener13 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 12);
        }
    };

    public final View.OnClickListener backgroundClickListener14 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 13);
        }
    };

    public final View.OnClickListener backgroundClickListener15 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 14);
        }
    };

    public final View.OnClickListener backgroundClickListener16 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectBackground(BaseMuyuActivity.this, 15);
        }
    };

    /**
     * 音乐选择
     */
    public static void selectMusic(final BaseMuyuActivity activity, int type) {
        // Follows the same pattern as selectBackground, over the three music cards. The music
        // itself starts only when the dialog is saved.
        int index = type;
        if (index < activity.musicCards.size()) {
            for (int i = 0; i < activity.musicCards.size(); i++) {
                CardView card = activity.musicCards.get(i);
                if (i == index) {
                    //选中
                    card.setCardBackgroundColor(activity.getColor(R.color.frenchBlue));
                } else {
                    card.setCardBackgroundColor(activity.getColor(R.color.white));
                }
            }
            activity.selectedMusic = index;
        }
    }

    public final View.OnClickListener musicClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Listener 1 passes 0, and in general listener N passes N minus 1, matching the card's
            // position in musicCards.
            selectMusic(BaseMuyuActivity.this, 0);
        }
    };
    public final View.OnClickListener musicClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectMusic(BaseMuyuActivity.this, 1);
        }
    };

    public final View.OnClickListener musicClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectMusic(BaseMuyuActivity.this, 2);
        }
    };

    /**
     * 声音的监听器
     */
    public static void selectSound(final BaseMuyuActivity activity, int type) {
        // Follows the same pattern over the ten sound cards. Selecting a card neither loads nor
        // plays anything; soundPool loads the sound only when the dialog is saved.
        int index = type;
        if (index < activity.soundCards.size()) {
            for (int i = 0; i < activity.soundCards.size(); i++) {
                CardView card = activity.soundCards.get(i);
                if (i == index) {
                    //选中
                    card.setCardBackgroundColor(activity.getColor(R.color.frenchBlue));
                } else {
                    card.setCardBackgroundColor(activity.getColor(R.color.white));
                }
            }
            activity.selectedSound = index;
        }
    }

    public final View.OnClickListener soundClickListener1 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Listener 1 passes 0, and in general listener N passes N minus 1, matching the card's
            // position in soundCards.
            selectSound(BaseMuyuActivity.this, 0);
        }
    };

    public final View.OnClickListener soundClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 1);
        }
    };

    public final View.OnClickListener soundClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 2);
        }
    };

    public final View.OnClickListener soundClickListener4 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 3);
        }
    };

    public final View.OnClickListener soundClickListener5 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 4);
        }
    };

    public final View.OnClickListener soundClickListener6 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 5);
        }
    };

    public final View.OnClickListener soundClickListener7 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 6);
        }
    };

    public final View.OnClickListener soundClickListener8 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 7);
        }
    };

    public final View.OnClickListener soundClickListener9 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 8);
        }
    };

    public final View.OnClickListener soundClickListener10 = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            selectSound(BaseMuyuActivity.this, 9);
        }
    };

    /**
     * 暂停游戏时停止音频
     */
    @Override
    public final void onPause() {
        // Saving here keeps taps made since the last dialog save, because the tap callback changes
        // setting only in memory.
        super.onPause();
        //保存功德数
        if (setting != null) {
            SharePrefInstance.getInstance(this).prefs.saveString(prefKey, gson.toJson(setting));
        }
        // Music stops whenever the activity goes into the background, and onResume starts it
        // again.
        if (gd != null) {
            gd.stopAll();
        }
    }

    /**
     * Unlike onCreate and onPause, this method is not final, so subclasses may extend it.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Restarts music from the saved index on every resume, including the first one right after
        // onCreate. For example, h 2 resolves my_music_2. A name with no matching raw resource
        // resolves to 0, and then only stopAll runs.
        if (gd != null && setting != null) {
            //播放背景音乐
            int musicResId = Util.getRawResourceId(this, "my_music_" + setting.h);
            gd.stopAll();

            if (musicResId != 0) {
                gd.createPlayer(musicResId);
            }
        }
    }
}
