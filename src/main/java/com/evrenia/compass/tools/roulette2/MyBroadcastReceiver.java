package com.evrenia.compass.tools.roulette2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcast sent after a question is added, edited or deleted.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the intent itself to all observers as the notification data.
        ObservableObject.instance.updateValue(intent);
    }
}
