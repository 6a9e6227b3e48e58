/*
 * Plays raw audio resources through separate MediaPlayer instances that loop indefinitely once
 * started. Each player is recorded in the players list so that stopAll can later stop them as a
 * group. The list is shared state between the two methods: createPlayer only appends to it, and
 * stopAll empties it.
 */
package com.cc.common.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Iterator;

public class GameSoundMedia {
    public final Context context;
    public final ArrayList<MediaPlayer> players = new ArrayList<>();

    public interface GameSoundEvent {
        void onComplete();
    }

    public GameSoundMedia(Context context) {
        this.context = context;
    }

    /**
     * Creates the player, starts it immediately, and then registers it. There is no separate
     * prepare step, so calling this method is enough to make sound.
     */
    public final void createPlayer(int resId) {
        MediaPlayer player = MediaPlayer.create(this.context, resId);
        // Looping keeps the sound repeating until stopAll stops it.
        player.setLooping(true);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // No completion callback is ever attached.
            public final GameSoundEvent event = null;

            @Override
            public final void onCompletion(MediaPlayer mp) {
                GameSoundEvent event = this.event;
                if (event != null) {
                    event.onComplete();
                }
            }
        });
        this.players.add(player);
    }

    public final void stopAll() {
        Iterator<MediaPlayer> it = this.players.iterator();
        while (it.hasNext()) {
            MediaPlayer player = it.next();
            if (player != null) {
                try {
                    if (player.isPlaying()) {
                        player.stop();
                        player.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The list is cleared after the loop, so every entry is dropped whether or not stopping it
        // succeeded.
        this.players.clear();
    }
}
