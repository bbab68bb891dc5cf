/*
 * Volley request that hands the raw response body to a listener as a byte array, without caching,
 * and keeps the response headers in a public field. parseNetworkResponse records the headers and
 * wraps the bytes. deliverResponse casts them back and routes them through deliverBytes, which a
 * subclass can override. getParams supplies the form parameters given at construction.
 */
package com.velvoro.activity.helper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public abstract class ByteArrayRequest extends Request {
    public Map<String, String> responseHeaders;
    private final Response.Listener mListener;
    private Map<String, String> mParams;

    public ByteArrayRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                            HashMap params) {
        super(method, url, errorListener);
        setShouldCache(false);
        mListener = listener;
        this.mParams = params;
    }


    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        // Stored before the response is returned for delivery, so the listener sees the headers of
        // the same response.
        responseHeaders = response.headers;
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    protected void deliverBytes(byte[] response) {
        mListener.onResponse(response);
    }

    @Override
    protected void deliverResponse(Object response) {
        deliverBytes((byte[]) response);
    }

    @Override
    protected Map getParams() {
        return mParams;
    }
}
