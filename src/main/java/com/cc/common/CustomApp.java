/*
 * Application class that adds nothing to BaseApp; tryShowAd casts the running application to
 * BaseApp.
 */
package com.cc.common;

public class CustomApp extends BaseApp {
}
