package com.evrenia.compass.tools.calendar.display.activity;

/**
 * Base of the calendar screens, joined to the app's common base activity.
 */
public class BaseActivity extends com.cc.common.ui.BaseActivity {
}
