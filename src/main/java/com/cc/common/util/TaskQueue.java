package com.cc.common.util;

/**
 * Once started, run() never returns, so this thread lasts as long as the process.
 */
public class TaskQueue extends Thread {
    @Override
    public final synchronized void start() {
        super.start();
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // Always throws; the exception is logged and the loop goes on.
                throw null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
