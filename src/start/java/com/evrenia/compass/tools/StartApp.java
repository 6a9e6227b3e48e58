/*
 * Runs the app end to end under Robolectric as a command with no assertions. It builds the splash
 * activity, answers its consent dialog if one is showing, and advances the main looper until the
 * splash starts its next activity. It then builds the main activity from that intent, walks each
 * page's view tree to print the visible texts, and renders the whole window into a PNG. Native
 * graphics mode is what gives the drawn bitmap real pixels.
 */
package com.evrenia.compass.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cc.common.help.BaseHelperManager;
import com.cc.common.ui.SplashAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): hosts the app in Robolectric from its launcher, agrees to the
 * privacy dialog, lets the splash jump, then prints the main screen's texts and draws it to
 * target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The latest dialog can be null or already closed when consent was stored before; the cast
        // assumes the consent dialog is an AlertDialog.
        if (privacy != null && privacy.isShowing()) {
            AlertDialog dialog = (AlertDialog) privacy;
            System.out.println("privacy dialog: [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()
                    + "] [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "], answering "
                    + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Intent next = null;
        // Each round advances the looper by 100 ms of fake time, then sleeps 20 ms of real time so
        // work on background threads can post back. The loop ends at the first started intent or
        // after 300 rounds.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        System.out.println("splash jumped to " + next.getComponent().getClassName());
        System.out.println("config: " + BaseHelperManager.getConfig());
        MainlaunchActivity main = Robolectric.buildActivity(MainlaunchActivity.class, next).setup().get();
        for (int i = 0; i < 20; i++) {
            // lets the tiles' images, decoded by Glide on its own threads, reach the views
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print("bottom bar", main.bottomNavigationBar);
        print("罗盘 page", main.compassFragment.getView());
        print("工具 page", main.toolsFragment.getView());
        print("设置 page", main.settingsFragment.getView());

        View root = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so setup must already have measured it; ARGB_8888
        // keeps full color and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/main-screen.png");
    }

    private static void print(String title, View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        System.out.println(title + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Skips invisible and gone views along with their whole subtree, so hidden pages add
        // nothing.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are collected too; empty texts are left out, and
        // the output follows depth-first child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
