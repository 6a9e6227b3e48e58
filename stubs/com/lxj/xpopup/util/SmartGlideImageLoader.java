/*
 * Stand-in for com.lxj.xpopup.util.SmartGlideImageLoader (XPopup library, not served): loads the
 * viewer's picture with Glide.
 */
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {

    public void loadImage(Object url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
