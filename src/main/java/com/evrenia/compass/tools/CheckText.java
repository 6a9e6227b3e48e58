/*
 * Sends a nickname to a server for checking, as a JSON request holding the text, the app's package
 * name and a fixed type of nickname. Replies and errors come back through wrapper listeners, which
 * forward them to the caller's listeners.
 */
package com.evrenia.compass.tools;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckText {
    public static void checkNickname(Context context, String url, String nickname, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Each call builds a new request queue, so no queue is shared between checks.
        RequestQueue mRequestQueue = Volley.newRequestQueue(context);
        Map<String, String> params = new HashMap();
        params.put("msg", nickname);
        params.put("pkg", context.getPackageName());
        params.put("msg_type", "nickname");
        JSONObject jsonObject = new JSONObject(params);

        // Giving this constructor a non-null body makes it send the request as POST.
        JsonObjectRequest jrq = new JsonObjectRequest(url, jsonObject,
                new NicknameResponseListener(listener), new NicknameErrorListener(errorListener));
        // Sets a 20000 ms timeout, one retry and a backoff multiplier of 1.0. The retry's timeout
        // grows by 20000 × 1.0 to 40000 ms, so a check can take about 60 s before the error
        // listener fires.
        jrq.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        mRequestQueue.add(jrq);
    }

    static class NicknameResponseListener implements Response.Listener<JSONObject> {
        public final Response.Listener listener;

        public NicknameResponseListener(Response.Listener listener) {
            this.listener = listener;
        }

        @Override
        public final void onResponse(JSONObject response) {
            // Null responses are dropped silently, and so is everything when no listener was
            // given, so in those cases the caller hears nothing.
            if (response != null && this.listener != null) {
                this.listener.onResponse(response);
            }
        }
    }

    static class NicknameErrorListener implements Response.ErrorListener {
        public final Response.ErrorListener listener;

        public NicknameErrorListener(Response.ErrorListener errorListener) {
            this.listener = errorListener;
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            // There is no null check here, unlike NicknameResponseListener, so the error listener must be non-null.
            this.listener.onErrorResponse(volleyError);
        }
    }
}
