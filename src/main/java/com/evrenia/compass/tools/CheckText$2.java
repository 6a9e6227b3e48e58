package com.evrenia.compass.tools;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CheckText$2 implements Response.ErrorListener {
    public final Response.ErrorListener listener;

    public CheckText$2(Response.ErrorListener errorListener) {
        this.listener = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // There is no null check here, unlike CheckText$1, so the error listener must be non-null.
        this.listener.onErrorResponse(volleyError);
    }
}
