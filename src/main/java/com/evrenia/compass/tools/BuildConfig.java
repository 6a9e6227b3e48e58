package com.evrenia.compass.tools;

public final class BuildConfig {

}
