/*
 * Puts a FingerDrawView inside a padded LinearLayout in an AlertDialog with a title, a background
 * color and an optional starting image. The stroke color is the RGB inverse of the background. The
 * public drawView lets callers read back what was drawn.
 */
package com.evrenia.compass.tools.roulette.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evrenia.compass.tools.roulette.views.FingerDrawView;

public class FingerDrawDialog extends AlertDialog {

	public final FingerDrawView drawView;
	public final float density;
	
	public FingerDrawDialog(Context context, Bitmap bmpImage, String title, int backColor) {
        super(context);
     
        // Pixels per dp; at density 2 the 5 dp padding below becomes 10 px.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        getWindow().setFormat(PixelFormat.RGBA_8888);

        drawView = new FingerDrawView(context);
        drawView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        drawView.setBackgroundColor(backColor);
        // Each channel is flipped, e.g. a background of rgb(255, 255, 0) gives strokes of rgb(0,
        // 0, 255); alpha is dropped, so strokes are opaque.
        drawView.setDrawColor(Color.rgb(255-Color.red(backColor), 255-Color.green(backColor), 255-Color.blue(backColor)));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        int myPadding = (int)(density * 5);
		linearLayout.setPadding(myPadding, myPadding, myPadding, myPadding);
        linearLayout.addView(drawView);
        setView(linearLayout);
        setTitle(title);
        
        // With a null image the view creates a blank bitmap of its own when it is measured.
        if (bmpImage != null) {
	        drawView.setBmpImage(bmpImage);
        }
    }
}
