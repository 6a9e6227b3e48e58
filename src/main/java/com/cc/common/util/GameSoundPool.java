/*
 * The constructor builds a sound pool for up to 100 simultaneous streams and reads the current
 * volume of one audio stream through the system audio service.
 */
package com.cc.common.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class GameSoundPool {
    private static final int MAX_SIMULTANEOUS_SOUND = 100;

    public GameSoundPool(Context context) {
        // The created objects and the volume are not kept.
        new SoundPool(MAX_SIMULTANEOUS_SOUND, 3, 100);
        new HashMap<>();
        new HashMap<>();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mgr.getStreamVolume(3);
    }
}
