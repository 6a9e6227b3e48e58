/*
 * Runnable with an empty run; onCreate posts it to the main ruler image.
 */
package com.evrenia.compass.tools.luban;

class EmptyRulerTask implements Runnable {

    public EmptyRulerTask() {
    }

    @Override
    public void run() {

    }
}
