/*
 * Image view whose rotation follows a target angle through a damped spring step run once per draw.
 * setTargetRotation either sets a new target and starts animating or snaps every rotation field to
 * the angle. While animating, onDraw advances the angle, applies it and invalidates again, so
 * drawing repeats until a snap or clearAnimation stops it. In touch mode onDraw only draws,
 * leaving rotation to the caller.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

public class RoateImageC extends AppCompatImageView {
    public float targetRotation;
    public float prevRotation;
    public float lastRotation;
    public float rotation;
    public long frameTime;
    public long prevFrameTime;
    public boolean animating = false;

    public final float damping = 0.1f;
    public final float spring = 10.0f;
    public final float forceScale = 1000.0f;

    public boolean touchMode = false;

    public RoateImageC(Context context) {
        super(context);
    }


    /**
     * With animate, a target within 0.1° of the current one is ignored, yet animating is still set
     * true.
     */
    public final void setTargetRotation(float rotation, boolean animate) {
        if(animate) {
            if(Math.abs(targetRotation - rotation) > 0.1f) {
                targetRotation = rotation;
                invalidate();
            }
            animating = true;
        } else {
            prevRotation = this.rotation = targetRotation = lastRotation  = rotation;
            invalidate();
            animating = false;
        }
    }

    @Override
    public final void clearAnimation() {
        frameTime = System.currentTimeMillis();
        setTargetRotation(getRotation(), false);
        super.clearAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if(touchMode) {
            super.onDraw(canvas);
        } else {
            if (animating) {
                long t = System.currentTimeMillis();
                float dt = ((float) (t - frameTime)) / 1000.0f;
                // A frame gap over 0.25 s is capped so a stalled frame cannot produce a huge step;
                // dtFilter, from the previous frame interval, is capped the same way.
                if (dt > 0.25f) {
                    dt = 0.25f;
                    frameTime = t + Math.round(250.0f);
                }

                long dt2 = frameTime - prevFrameTime;
                float dtFilter = ((float) dt2) / 1000.0f;
                if (dtFilter > 0.25f) {
                    dtFilter = 0.25f;
                }

                float k1 = damping / dt / dtFilter;
                float k2 = spring / dt;

                // damped spring step towards the target angle
                float force = forceScale * (float)(Math.sin(Math.toRadians(targetRotation)) * Math.cos(Math.toRadians(rotation))
                        - Math.sin(Math.toRadians(rotation)) * Math.cos(Math.toRadians(targetRotation)));
                // force equals 1000·sin(target − rotation), so the pull takes the shorter way
                // round. The new angle blends inertia (2r − prev, weight k1) with the current
                // angle (weight k2). Example: r = prev = 0, target 90, both intervals 0.016 s: k1
                // ≈ 390.6, k2 = 625, force 1000, new angle ≈ 0.98°.
                float newRotation = ((2.0f * rotation - prevRotation) * k1 + k2 * rotation + force) / (k1 + k2);
                prevRotation = rotation;
                rotation = newRotation;
                prevFrameTime = frameTime;
                frameTime = t;

                // setRotation runs only once the angle has moved at least 0.1° from the last value
                // applied.
                if (!(Math.abs(lastRotation - newRotation) < 0.1f)) {
                    lastRotation = rotation;
                    setRotation(lastRotation);
                }
            } else {
                setRotation(rotation);
            }

            super.onDraw(canvas);
            if(animating)
                invalidate();
        }

    }

    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }
}
