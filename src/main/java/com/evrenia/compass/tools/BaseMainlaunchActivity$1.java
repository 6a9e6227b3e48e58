package com.evrenia.compass.tools;

import com.cc.common.util.RateUtils;

/**
 * Posted from onCreate with a 10 s delay on TaskExecutor.handler.
 */
class BaseMainlaunchActivity$1 implements Runnable {
    public final RateUtils utils;

    public BaseMainlaunchActivity$1(RateUtils utils) {
        this.utils = utils;
    }

    public final void run() {
        this.utils.showIfNeeded();
    }
}
