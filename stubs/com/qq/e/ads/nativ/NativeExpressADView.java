/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no package registry serves. It starts and answers
 * every ad request with "no ad"; only the members that the app calls are here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public void render() {
    }

    public void destroy() {
    }
}
