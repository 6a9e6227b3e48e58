package com.evrenia.compass.tools;

import com.android.volley.Response;

import org.json.JSONObject;

class CheckText$1 implements Response.Listener<JSONObject> {
    public final Response.Listener listener;

    public CheckText$1(Response.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Drops null responses and allows a null listener, so callers may pass null for success.
        if (response != null && this.listener != null) {
            this.listener.onResponse(response);
        }
    }
}
