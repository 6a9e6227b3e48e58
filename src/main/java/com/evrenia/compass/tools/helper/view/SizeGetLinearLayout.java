/*
 * Lets one listener, set through setOnSizeChangeListener, hear of each size change of this layout,
 * without receiving the new or old dimensions.
 */
package com.evrenia.compass.tools.helper.view;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/*******************************
 * Linear layout that provides notification on its size changing.
 *******************************/

public class SizeGetLinearLayout 
	extends LinearLayout
{
	/**
	 * Only one listener is held; setting another replaces it, and setting null turns notification
	 * off.
	 */
	public OnSizeChangeListener sizeChangeListener;
	public final String tag = this.getClass().getSimpleName();
	
	public interface OnSizeChangeListener
	{
		public void onSizeChange();
	}
	
    public SizeGetLinearLayout(Context context) 
    {
        super(context);
    }
    
    public void setOnSizeChangeListener(OnSizeChangeListener listener)
    {
        sizeChangeListener = listener;
    }

	@Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh)
    {
	    Log.i(tag, "onSizeChanged()");
    	// With no listener set, a size change is only logged.
    	if ( sizeChangeListener != null )
    	{
            sizeChangeListener.onSizeChange();
    	}
    }
}
