/*
 * Image view that can rotate its image about the view's centre through the image matrix.
 */
package com.evrenia.compass.tools.compass.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

public class CircularImageView extends AppCompatImageView {
    public final Matrix rotationMatrix;

    public CircularImageView(Context context) {
        super(context);
        new Path();
        new RectF();
        rotationMatrix = new Matrix();
    }

    public void setRotationMatrix(float f) {
        // Reset first so each call sets an absolute angle instead of adding to the last one; in a
        // 200 by 100 view the pivot is (100, 50).
        rotationMatrix.reset();
        rotationMatrix.postRotate(f, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(rotationMatrix);
    }

    public void setTouchMode(boolean t) {
    }
}
