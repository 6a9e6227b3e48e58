package com.evrenia.compass.tools;

import android.annotation.SuppressLint;

@SuppressLint("NonConstantResourceId")
public class MainlaunchActivity extends BaseMainlaunchActivity {
  /**
   * Same index as the page the base activity opens on with setCurrentItem(0).
   */
  public static final int DEFAULT_TAB = 0;

}
