/*
 * Applies one UI step posted from ImageLoadTask: stage 0 shows the activity's baGuaView, stage 1
 * hides it, and any other value hides the loading view and shows a short failure toast.
 */
package com.evrenia.compass.tools.compass.activity;

import android.view.View;
import android.widget.Toast;

public final class UiStateTask implements Runnable {
    public final int stage;
    public final CompassActNew2 activity;

    public UiStateTask(CompassActNew2 activity, int stage) {
        this.stage = stage;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stages 0 and 1 leave the loading view as it is; only the error branch hides it.
        switch (stage) {
            case 0:
                View baGuaView = activity.baGuaView;
                if (baGuaView != null) {
                    baGuaView.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                View baGuaViewB = activity.baGuaView;
                if (baGuaViewB != null) {
                    baGuaViewB.setVisibility(View.GONE);
                }
                break;
            default:
                activity.loadingView.setVisibility(View.GONE);
                Toast.makeText(activity, "生成图片失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
