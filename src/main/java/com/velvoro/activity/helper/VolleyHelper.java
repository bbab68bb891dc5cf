package com.velvoro.activity.helper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;

public abstract class VolleyHelper {

    public static RetryPolicy applyRetryPolicy(StringRequest add_token_id) {
        // Timeout of 100000 ms with zero retries: the request is sent once and waits up to 100
        // seconds.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(100000, 0, 1f);
        add_token_id.setRetryPolicy(retryPolicy);
        return add_token_id.getRetryPolicy();
    }
}
