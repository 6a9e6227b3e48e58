/*
 * Builds a SoundPool of up to 16 concurrent streams on the music stream, and keeps it with its
 * context and a fixed volume of 0.5.
 */
package com.evrenia.compass.tools.roulette;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager
{
    public final Context myContext;
    public final SoundPool soundPool;

    public final float volume = 0.5f;

    public SoundManager (Context context) {
        myContext = context;
    
        @SuppressWarnings("deprecation")
        AudioManager audioManager = (AudioManager) myContext.getSystemService(Context.AUDIO_SERVICE);
        
        // The arguments are the maximum stream count, the stream type and a sample-rate quality of
        // 0.
        soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
