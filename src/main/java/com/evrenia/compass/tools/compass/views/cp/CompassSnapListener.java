/*
 * Runs when the wheel's snap animation ends: it clears the compass's rotationStarted flag and, if
 * the wheel stopped away from the target, starts another rotation toward it.
 */
package com.evrenia.compass.tools.compass.views.cp;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class CompassSnapListener implements DynamicAnimation.OnAnimationEndListener {
    public final CompassViewCompass compass;

    public CompassSnapListener(CompassViewCompass compass) {
        this.compass = compass;
    }

    @Override
    public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
        this.compass.rotationStarted = false;
        // The canceled flag is not checked, so a canceled snap is retried too; with a target of
        // 45, ending at 44.95 counts as arrived, while 44.8 calls rotateTo again.
        if (Math.abs(value - this.compass.targetWheelRotate) > 0.1f)
            this.compass.rotateTo(this.compass.targetWheelRotate);
    }
}
