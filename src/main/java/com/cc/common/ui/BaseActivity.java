/*
 * Base activity holding shared UI helpers for subclasses: a confirm dialog with a
 * remember-my-choice checkbox, a generic one- or two-button dialog, a privacy-consent dialog with
 * tappable agreement links, a feedback email launcher with a copy-address fallback, and navigation
 * bar detection. Agreement addresses come from the overridable hooks getUserUrl and getPrivacyUrl
 * and pass through loadUserUrl and loadPrivacyUrl. Those methods save a supplied address to
 * SharePrefInstance; otherwise they read the stored one or fall back to a built-in default. Pause
 * and resume are reported to the Umeng analytics agent. The privacy, feedback and user dialogs are
 * built once and reused, while checkDialog is replaced on every show.
 */
package com.cc.common.ui;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.cc.common.R;
import com.cc.common.SharePrefInstance;
import com.cc.common.util.NavigationBarUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {

    /**
     * Most recent dialog from showCheckDialog or showCustomDialog; each call overwrites it, so
     * only the latest one is reachable here.
     */
    public android.app.AlertDialog checkDialog;

    /**
     * Created the first time the user declines in the privacy dialog's built-in decline branch,
     * then shown again on later declines.
     */
    public android.app.AlertDialog userDialog;
    /**
     * Built on the first showPrivacyDialog call and reused afterwards, so listeners passed to
     * later calls are ignored.
     */
    public AlertDialog privacyDialog;
    /**
     * Built only when launching the mail app throws, then kept so later failures reuse the same
     * dialog.
     */
    public android.app.AlertDialog feedbackDialog;
    /**
     * Cached bar height; 0 means not yet fetched. It is filled by hasNavigationBar when a bar is
     * found, or lazily by getNavigationBarHeight.
     */
    public int navigationBarHeight;


    /**
     * Takes a View so it can be bound as a click handler, then runs the normal back handling.
     */
    public void onBackPressed(View v) {
        this.onBackPressed();
    }
    /**
     * Value written under the "showPrivate" key when the user declines in the privacy dialog's
     * built-in decline branch.
     */
    public static final int DEFAULT_VALUE = 0x0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called for their side effect: a non-empty subclass address is saved to preferences here,
        // and the returned addresses are dropped.
        loadUserUrl();
        loadPrivacyUrl();
        String pp_grxxgxqd_url = "";
        if (TextUtils.isEmpty("")) {
            pp_grxxgxqd_url = SharePrefInstance.getInstance(this).prefs.getString("pp_grxxgxqd_url");
        } else {
            SharePrefInstance.getInstance(this).prefs.saveString("pp_grxxgxqd_url", "");
        }
        if(!TextUtils.isEmpty(pp_grxxgxqd_url)) {

        }
        String pp_dsfxxgxqd_url = "";

        if (TextUtils.isEmpty("")) {
            pp_dsfxxgxqd_url = SharePrefInstance.getInstance(this).prefs.getString("pp_dsfxxgxqd_url");
        } else {
            SharePrefInstance.getInstance(this).prefs.saveString("pp_dsfxxgxqd_url", "");
        }
        if(!TextUtils.isEmpty(pp_dsfxxgxqd_url)){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so the analytics agent sees each visible
        // period of this page.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }


    /**
     * Returns the stored flag for key value. When it is true, no dialog appears and onConfirm is
     * not called, so the caller must proceed itself. When it is false, the dialog is shown and
     * false is returned at once, before any button is pressed. Confirm stores the checkbox state
     * under value and then calls onConfirm; cancel stores nothing. Example: the user ticks the box
     * and confirms, so the next call returns true with no dialog; confirming with the box unticked
     * saves false, and the dialog shows again next time.
     */
    public final boolean showCheckDialog(String msg, CustomDialogClickListener customDialogClickListener, final String value) {
        boolean isChecked = SharePrefInstance.getInstance(this).prefs.getBoolean(value, false);
        if (!isChecked) {

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_check, null);


            TextView textView =  view.findViewById(R.id.tv_msg1);
            final CheckBox box = view.findViewById(R.id.isChooseOk);
            if (textView != null) {
                // Appending "" turns a null msg into the text "null" instead of failing.
                textView.setText(msg + "");
            }
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                {

                    SharePrefInstance.getInstance(BaseActivity.this).prefs.saveBoolean(value, box.isChecked());
                    customDialogClickListener.onConfirm();

                }

            });

            builder.setNegativeButton("取消", (dialog, which) -> {
            });
            builder.setView(view);
            checkDialog = builder.create();
            // Not cancelable, so back presses and outside taps do nothing; only the two buttons
            // close it.
            checkDialog.setCancelable(false);
            checkDialog.show();

        }
        return isChecked;
    }
    /**
     * Shorthand with no title and no second line: listener goes to the negative button and
     * listener2 to the positive one.
     */
    public final void showSimpleDialog(String msg, String cancelnText, String confiText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2) {
        showCustomDialog(null, msg, null, cancelnText, confiText, listener, listener2);

    }

    /**
     * The positive button is always added with confiText. The negative button appears only when
     * listener is non-null, so passing null for it gives a one-button dialog. title and msg2 are
     * applied only when non-null, and the second text view is made visible only when msg2 is
     * given.
     */
    public final void showCustomDialog(String title, String msg, String msg2, String cancelnText, String confiText, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener1) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);

        TextView textView2 =  view.findViewById(R.id.tv_msg1);
        TextView textView3 =  view.findViewById(R.id.tv_msg2);
        TextView tv_title =  view.findViewById(R.id.tv_title);
        if (title != null) {
            tv_title.setText(title + "");

        }
        if (textView2 != null) {
            textView2.setText(msg + "");
        }
        if (msg2 != null) {
            textView3.setVisibility(View.VISIBLE);
            textView3.setText(msg2 + "");
        }

        builder.setPositiveButton(confiText, listener1);
        if (listener != null) {
            builder.setNegativeButton(cancelnText, listener);
        }


        builder.setView(view);
        // Shares the checkDialog field with showCheckDialog, replacing whatever dialog it held.
        checkDialog = builder.create();
        checkDialog.setCancelable(false);
        checkDialog.show();


    }


    /**
     * Hook for subclasses; this base returns null.
     */
    public Class getMainClass() {
        return null;
    }

    /**
     * Two brand groups matched by Build.BRAND are judged by a Settings.Global flag; other devices
     * compare the real screen size with the app's usable size. Portrait example: usable height
     * 2160, bar height 126, real height 2340. Then 2160 + 126 = 2286 ≤ 2340 and 2340 − 2160 > 0,
     * so a bar is reported. A true result also stores the bar height in navigationBarHeight.
     */
    public final boolean hasNavigationBar() {
        boolean hasNavBar = false;
        String keyName = null;
        String brand = android.os.Build.BRAND;
        if (brand.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("HONOR")) {

            keyName = "navigationbar_is_min";
        } else if (brand.equalsIgnoreCase("XIAOMI")) {
            keyName = "force_fsg_nav_bar";
        }

        // With no brand key, the decision rests on display metrics alone.
        if (TextUtils.isEmpty(keyName)) {

            Object mWindowManager = getSystemService(Context.WINDOW_SERVICE);

            if (mWindowManager != null) {
                Display mDisplay = ((WindowManager) mWindowManager).getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                mDisplay.getRealMetrics(dm);
                int heightPixels = dm.heightPixels;
                int widthPixels = dm.widthPixels;
                DisplayMetrics dmso = new DisplayMetrics();
                mDisplay.getMetrics(dmso);
                int widthPixelso = dmso.widthPixels;
                int heightPixelso = dmso.heightPixels;
                // In portrait the bar allowance is checked against height, otherwise against
                // width.
                if (heightPixelso > widthPixelso) {
                    //如果高度大
                    if (heightPixelso + NavigationBarUtils.getNavigationBarHeight(this) <= heightPixels) {

                        hasNavBar = widthPixels - widthPixelso > 0 || heightPixels - heightPixelso > 0;
                    }
                } else {
                    if (widthPixelso + NavigationBarUtils.getNavigationBarHeight(this) <= widthPixels) {

                        hasNavBar = widthPixels - widthPixelso > 0 || heightPixels - heightPixelso > 0;
                    }
                }

            }

        } else {
            // A missing setting reads as 0 and counts as a visible bar; only the value 1 means no
            // bar.
            int navMode = Settings.Global.getInt(getContentResolver(), keyName, 0);
            hasNavBar = navMode != 1;

        }
        if (hasNavBar) {
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(this);
        }
        return hasNavBar;
    }

    /**
     * Fetches lazily; if the utility returns 0, the fetch repeats on every call.
     */
    public final int getNavigationBarHeight() {
        if (navigationBarHeight == 0) {
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeight(this);
        }
        return navigationBarHeight;
    }

    /**
     * Opens a mailto intent to the feed_back_email address with subject 来自《appName》 and an empty
     * body. Any exception, such as no app handling the intent, shows a dialog offering to copy the
     * address instead.
     */
    public final void sendFeedbackEmail(String appName) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + getString(R.string.feed_back_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "来自《" + appName + "》");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(intent);
        } catch (Exception e) {
            if (feedbackDialog == null) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.dialog);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_feed_back, null);

                builder.setPositiveButton("点击复制邮箱地址", (dialogInterface, i) -> {
                    final String value = getString(R.string.feed_back_email);
                    int sdk;
                    try {
                        // Build.VERSION.SDK is a string; a parse failure yields 0, which takes the
                        // ClipData branch.
                        sdk = Integer.valueOf(Build.VERSION.SDK);
                    } catch (NumberFormatException e2) {
                        sdk = 0;
                    }
                    if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
                        @SuppressWarnings("deprecation")
                        ClipboardManager cmb = (ClipboardManager) BaseActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(value);
                    } else {
                        android.content.ClipboardManager cmb2 = (android.content.ClipboardManager) BaseActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, value);
                        cmb2.setPrimaryClip(clip);
                    }
                    Toast.makeText(BaseActivity.this, "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                    feedbackDialog.dismiss();
                });

                builder.setNegativeButton("关闭", (dialog, which) -> feedbackDialog.dismiss());
                builder.setView(view);
                feedbackDialog = builder.create();
            }
            feedbackDialog.show();
        }


    }

    /**
     * Built once and reshown afterwards, so the texts, links and listeners come from the first
     * call. With listener1 non-null, 同意 runs listener2 and 不同意 runs listener1. With listener1
     * null, 确定 runs listener2 and 不同意 uses the built-in decline handling.
     */
    public final void showPrivacyDialog(DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2) {
        if (privacyDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);


            TextView textView2 = view.findViewById(R.id.tv_message);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
            ClickableSpan activity1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The address is resolved at tap time through loadUserUrl, so a saved or
                    // default address is used when the hook returns empty.
                    Intent mainIntent = new Intent(BaseActivity.this, PPActivity.class);
                    mainIntent.putExtra("pp_url", loadUserUrl());
                    BaseActivity.this.startActivity(mainIntent);
                }
            };
            ClickableSpan activity2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    Intent mainIntent = new Intent(BaseActivity.this, PPActivity.class);
                    mainIntent.putExtra("pp_url", loadPrivacyUrl());
                    BaseActivity.this.startActivity(mainIntent);

                }
            };

            // Span ranges are character offsets into the message: 5 to 9 covers 用户协议 and 12 to 16
            // covers 隐私政策. Any change to the wording must shift these numbers.
            ssb.setSpan(activity1, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(activity2, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView2.setText(ssb);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
            textView2.setText(ssb);

            if (listener1 != null) {
                builder.setPositiveButton("同意", listener2);
                builder.setNegativeButton("不同意", listener1);
            } else {
                builder.setPositiveButton("确定", listener2);
                builder.setNegativeButton("不同意", (dialogInterface, i) -> {
                    {
                        // Argument order here is value first, then key.
                        SharePrefInstance.getInstance(BaseActivity.this).prefs.saveInt(DEFAULT_VALUE, "showPrivate");
                        // The explanation dialog is created lazily and reused; the privacy dialog
                        // is dismissed after it appears.
                        if (userDialog == null) {
                            android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(BaseActivity.this, R.style.dialog);
                            View view1 = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_user, null);
                            builder1.setPositiveButton("关闭", (dialogInterface1, i1) -> userDialog.dismiss());
                            builder1.setView(view1);
                            userDialog = builder1.create();
                        }
                        userDialog.show();
                        dialogInterface.dismiss();

                    }
                });
            }
            builder.setView(view);

            privacyDialog = builder.create();
            privacyDialog.setCanceledOnTouchOutside(false);
            // On back key release the listener finishes the whole activity and consumes the event,
            // so back leaves the screen rather than only closing the dialog.
            privacyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        finish();
                        return true;
                    }
                    return false;
                }
            });

        }
        privacyDialog.show();


    }

    /**
     * Hook for subclasses; the empty string makes loadPrivacyUrl fall back to the stored or
     * default address.
     */
    public String getPrivacyUrl() {

        return "";
    }

    /**
     * Priority order: a non-empty hook value, which is also saved under "pp_private_url"; else the
     * stored value; else a built-in default. Example: once a subclass returns an address it is
     * stored, so a later subclass returning "" still gets that stored address.
     */
    public final String loadPrivacyUrl() {
        String pp_url = getPrivacyUrl();

        if (TextUtils.isEmpty(pp_url)) {
            pp_url = SharePrefInstance.getInstance(this).prefs.getString("pp_private_url");
        } else {
            SharePrefInstance.getInstance(this).prefs.saveString("pp_private_url", pp_url);
        }
        if (TextUtils.isEmpty(pp_url)) {
            pp_url = "https://docs.example/privacy.html";
        }
        return pp_url;
    }


    /**
     * Same order as loadPrivacyUrl, using getUserUrl and the "pp_user_url" key.
     */
    public final String loadUserUrl() {
        String user_url = getUserUrl();

        if (TextUtils.isEmpty(user_url)) {
            user_url = SharePrefInstance.getInstance(this).prefs.getString("pp_user_url");
        } else {
            SharePrefInstance.getInstance(this).prefs.saveString("pp_user_url", user_url);
        }
        if (TextUtils.isEmpty(user_url)) {
            user_url = "https://docs.example/user.html";
        }
        return user_url;
    }

    /**
     * Hook for subclasses; empty here, so loadUserUrl uses the stored or default address.
     */
    public String getUserUrl() {
        return "";
    }

    /**
     * Callback run by showCheckDialog only on confirm, after the checkbox state is saved.
     */
    public interface CustomDialogClickListener {
        void onConfirm();
    }
}
