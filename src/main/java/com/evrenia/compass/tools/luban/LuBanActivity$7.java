package com.evrenia.compass.tools.luban;

class LuBanActivity$7 implements Runnable {

    public LuBanActivity$7() {
    }

    @Override
    public void run() {

    }
}
