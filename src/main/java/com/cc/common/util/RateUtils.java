/*
 * Decides whether to ask the user for a store rating, based on a launch counter kept in
 * SharedPreferencesUtil, and shows the prompt on the main thread. The constructor reads the
 * counter and the rated flag, sets shouldShow, and then increments the counter. Calling
 * showIfNeeded afterwards posts the dialog when shouldShow is set. Choosing to rate stores the
 * rated flag, and from then on shouldShow stays false.
 */
package com.cc.common.util;

import com.evrenia.compass.tools.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class RateUtils {
    public AlertDialog dialog;
    public final Context context;
    public final SharedPreferencesUtil prefs;
    public final String sharedPrefKey = "rate_sharedPre_key";
    public final int ratedValue = 1;
    public boolean shouldShow = false;

    /**
     * The counter is read before it is incremented. Stored values 0, 1 and 2 do not prompt. The
     * fourth construction reads 3 and prompts, and the seventh reads 6 and prompts. Because the
     * rated flag is only read here, rating takes effect from the next construction onward.
     */
    public RateUtils(Context context) {
        this.context = context;
        this.prefs = new SharedPreferencesUtil(context);
        // Ask on every third launch until the user has rated.
        int showCount = this.prefs.getInt("rate_show_count_sharedPre_key", 0);
        if (showCount > 0 && showCount % 3 == 0 && this.prefs.getInt("rate_sharedPre_key", 0) == 0) {
            this.shouldShow = true;
        }
        this.prefs.saveInt(showCount + 1, "rate_show_count_sharedPre_key");
    }

    /**
     * Schedules the dialog one second later through the shared main-thread handler, so it can be
     * called from any thread.
     */
    public final void showIfNeeded() {
        if (this.shouldShow) {
            Runnable run = new Runnable() {
                @Override
                public final void run() {
                    RateUtils rateUtils = RateUtils.this;
                    // The dialog is built only once per RateUtils instance and reused on later
                    // shows.
                    if (rateUtils.dialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(rateUtils.context, R.style.customerDialog);
                        View view = LayoutInflater.from(rateUtils.context).inflate(R.layout.rate_view, null);
                        builder.setPositiveButton("立刻好评", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                RateUtils rateUtils2 = RateUtils.this;
                                // The rated flag is written before the store is opened, so the
                                // prompt stops appearing even if no market app is found.
                                rateUtils2.prefs.saveInt(rateUtils2.ratedValue, rateUtils2.sharedPrefKey);
                                Context context = rateUtils2.context;
                                try {
                                    // Opens a market search for this app's package name. If no
                                    // activity can handle the market URI, a toast is shown
                                    // instead.
                                    Uri uri = Uri.parse("market://search?q=" + context.getPackageName());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    // FLAG_ACTIVITY_NEW_TASK is needed when
                                    // the context is not an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, "未找到可用的应用市场", Toast.LENGTH_SHORT).show();
                                }
                                rateUtils2.dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Declining only closes the dialog and leaves the rated flag
                                // unset, so the prompt returns three constructions later.
                                RateUtils.this.dialog.dismiss();
                            }
                        });
                        builder.setView(view);
                        rateUtils.dialog = builder.create();
                        // With cancelling disabled, back presses and outside taps cannot close the
                        // dialog, so only its two buttons can.
                        rateUtils.dialog.setCancelable(false);
                    }
                    rateUtils.dialog.show();
                }
            };
            TaskExecutor.ensureMainHandler();
            TaskExecutor.mainHandler.postDelayed(run, 1000L);
        }
    }
}
