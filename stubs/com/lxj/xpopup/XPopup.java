/*
 * Stand-in for com.lxj.xpopup.XPopup (XPopup library, not served by any registry): only the
 * image viewer, shown as a full-screen dialog that a tap closes.
 */
package com.lxj.xpopup;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.util.SmartGlideImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * srcView is the thumbnail the real viewer animates from; here it is unused.
         * placeholderColor fills the image area until the picture is loaded.
         */
        public Dialog asImageViewer(ImageView srcView, Object url, int placeholderColor, SmartGlideImageLoader loader) {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView image = new ImageView(context);
            image.setBackgroundColor(placeholderColor);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(image);
            loader.loadImage(url, image);
            return dialog;
        }
    }
}
