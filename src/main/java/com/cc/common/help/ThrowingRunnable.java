/*
 * A Runnable whose run always throws a NullPointerException, which throw null raises.
 */
package com.cc.common.help;

class ThrowingRunnable implements Runnable {

    @Override
    public void run() {
        throw null;
    }
}
