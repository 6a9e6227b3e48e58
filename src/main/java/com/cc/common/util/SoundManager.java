/*
 * A background thread that loads and plays one raw sound through a SoundPool. Callers never touch
 * the pool directly; instead they queue SoundManagerTask objects, and run consumes them one at a
 * time in FIFO order. loadedSounds maps resource ids to the sample ids returned by SoundPool, and
 * it is only read or written while holding its own lock. A quit task ends the loop, after which
 * the map is cleared and the pool is released.
 */
package com.cc.common.util;

import com.evrenia.compass.tools.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

@SuppressLint({"UseSparseArrays"})
public class SoundManager extends Thread {
    public final Context context;
    public volatile boolean finished;
    public final HashMap<Integer, Integer> loadedSounds;
    // A blocking queue, so take in run waits for work and put never drops a task.
    public final LinkedBlockingQueue<SoundManagerTask> tasks = new LinkedBlockingQueue<>();
    public final SoundPool soundPool = new SoundPool(3, 3, 0);

    public SoundManager(Context ctx) {
        this.context = ctx.getApplicationContext();
        this.loadedSounds = new HashMap<>();
    }

    // Queues a quit task behind any pending tasks, so those tasks still run before the thread
    // stops.
    public final void quit() {
        try {
            this.tasks.put(new SoundManagerTask(0, 0.0f, 4));
        } catch (InterruptedException e) {
        }
    }

    // Queues a load even if the thread has not been started yet. Such a task waits in the queue
    // and runs once start is called.
    public final void loadSound() {
        try {
            this.tasks.put(new SoundManagerTask(R.raw.compass_kdd, 0.0f, 1));
        } catch (InterruptedException e) {
        }
    }

    // Plays are queued only while the thread is running. Calls made before start or after quit do
    // nothing.
    public final void playSound() {
        if (!isAlive()) {
            return;
        }
        try {
            this.tasks.put(new SoundManagerTask(R.raw.compass_kdd, 1.0f, 2));
        } catch (InterruptedException e) {
        }
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(10);
        try {
            while (true) {
                if (this.finished) {
                    break;
                }
                // Waits until a task arrives. An interrupt while waiting leaves the loop through
                // the catch block and goes straight to cleanup.
                SoundManagerTask task = this.tasks.take();
                if (task.type == 4) {
                    this.finished = true;
                    break;
                }
                Integer soundId = null;
                synchronized (this.loadedSounds) {
                    // Looks up whether this resource has already been loaded. A null soundId means
                    // it has not.
                    if (this.loadedSounds.containsKey(Integer.valueOf(task.soundResId))) {
                        soundId = Integer.valueOf(this.loadedSounds.get(Integer.valueOf(task.soundResId)));
                    }
                }
                if (task.type == 1) {
                    // Loading a resource that is already loaded is skipped, so repeated loadSound
                    // calls keep a single sample id per resource.
                    if (soundId == null) {
                        int sid = this.soundPool.load(this.context, task.soundResId, 1);
                        synchronized (this.loadedSounds) {
                            this.loadedSounds.put(Integer.valueOf(task.soundResId), Integer.valueOf(sid));
                        }
                    }
                } else if (task.type == 2) {
                    // A play has an effect only if an earlier load task for the same resource has
                    // already stored its sample id.
                    if (soundId != null) {
                        this.soundPool.play(soundId.intValue(), task.volume, task.volume, 0, task.loop, 1.0f);
                    }
                } else if (task.type == 3 && soundId != null) {
                    this.soundPool.unload(soundId.intValue());
                    synchronized (this.loadedSounds) {
                        this.loadedSounds.remove(Integer.valueOf(task.soundResId));
                    }
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Cleanup runs after a quit task and after an interrupt alike.
        if (this.loadedSounds != null) {
            synchronized (this.loadedSounds) {
                this.loadedSounds.clear();
            }
        }
        if (this.soundPool != null) {
            this.soundPool.release();
        }
    }

    // One queued request. The volume is used only by plays, and the loop value is always 0, so
    // each play sounds once.
    public static class SoundManagerTask {
        public final int soundResId;
        public final float volume;
        public final int loop;
        // 1 = load, 2 = play, 3 = unload, 4 = quit
        public final int type;

        public SoundManagerTask(int resId, float volume, int type) {
            this.soundResId = resId;
            this.volume = volume;
            this.loop = 0;
            this.type = type;
        }
    }
}
