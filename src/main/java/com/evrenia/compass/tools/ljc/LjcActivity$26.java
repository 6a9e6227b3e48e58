package com.evrenia.compass.tools.ljc;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Picker result: only the first item is used. A null or empty result changes nothing.
 */
class LjcActivity$26 implements OnResultCallbackListener<LocalMedia> {
    public final LjcActivity activity;

    public LjcActivity$26(LjcActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ArrayList result) {
        if (result != null && result.size() > 0) {
            LocalMedia img = (LocalMedia) result.get(0);
            String path = img.b;
            RequestBuilder builder = Glide.c(this.activity).h(this.activity).c().z(path);
            builder.y(new LjcActivity$26$1(this), null, builder, Executors.a);
        }
    }
}
