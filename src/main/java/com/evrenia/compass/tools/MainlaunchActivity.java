/*
 * Extends the main launch activity without overriding anything. It adds a DEFAULT_TAB constant and
 * a static nested banner ad listener whose receive, exposure, click and left-application callbacks
 * do nothing.
 */
package com.evrenia.compass.tools;

import android.annotation.SuppressLint;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

@SuppressLint("NonConstantResourceId")
public class MainlaunchActivity extends BaseMainlaunchActivity {
  /**
   * Zero, matching the first tab that BaseMainlaunchActivity selects in onCreate.
   */
  public static final int DEFAULT_TAB = 0;

  static class BannerAdListener implements UnifiedBannerADListener {

      public final void onADReceive() {
      }

      public final void onADExposure() {
      }

      public final void onADClosed() {
          int i = MainlaunchActivity.DEFAULT_TAB;
          throw null;
      }

      public final void onNoAD(AdError adError) {
          int i = MainlaunchActivity.DEFAULT_TAB;
          throw null;
      }

      public final void onADClicked() {
      }

      public final void onADLeftApplication() {
      }
  }
}
