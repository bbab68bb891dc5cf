package com.velvoro.activity.helper;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class VolleyHelper {

    private static final Map<LifecycleOwner, RequestQueue> screenQueues = new WeakHashMap<>();

    public static RetryPolicy applyRetryPolicy(StringRequest request) {
        // Timeout of 100000 ms with zero retries: the request is sent once and waits up to 100
        // seconds.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(100000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
        return request.getRetryPolicy();
    }

    /**
     * The one request queue of a screen (an activity or a fragment): made on the application
     * context at its first request and stopped when the screen is destroyed, so that its
     * dispatcher threads end with it.
     */
    public static RequestQueue queueOf(LifecycleOwner screen, Context context) {
        RequestQueue queue = screenQueues.get(screen);
        if (queue == null) {
            RequestQueue made = Volley.newRequestQueue(context.getApplicationContext());
            screen.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    made.stop();
                    screenQueues.remove(owner);
                }
            });
            screenQueues.put(screen, made);
            queue = made;
        }
        return queue;
    }
}
