/*
 * Shows the message-center list. onCreate wires the toolbar and pull-to-refresh, then
 * loadNotifications posts an authenticated request and decrypts the reply. The reply is parsed
 * into MessageCenter items, which either fill the ListView or, when there are none, leave the
 * empty-state image and text showing. A pull refresh repeats the same request after a two-second
 * delay. Errors that carry an HTTP response go to AuthSessionHandler, and errors without one
 * change nothing on screen.
 */
package com.velvoro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.velvoro.activity.helper.VolleyHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velvoro.R;
import com.velvoro.adaptor.MessageCenterAdapter;
import com.velvoro.model.MessageCenter;
import com.velvoro.remote.ApiEndpoints;
import com.velvoro.remote.AController;
import com.velvoro.remote.AuthSessionHandler;
import com.google.gson.GsonBuilder;

import crypto.CryptoUtil;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class NotificationActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView toolbar_title;
    /**
     * Opened by a literal file name in onCreate; getHeaders reads the stored token from it.
     */
    SharedPreferences sharedPreferences;
    private ListView list_notification;
    private SwipeRefreshLayout swipeToRefresh;
    ImageView no_notif_image;
    TextView no_notif_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        sharedPreferences = getSharedPreferences("eprosecution.prefs", Context.MODE_PRIVATE);
        toolbar = findViewById(R.id.toolbar);
        list_notification = findViewById(R.id.list_notification);
        no_notif_image = findViewById(R.id.no_notif_image);
        no_notif_tv = findViewById(R.id.no_notif_tv);
        swipeToRefresh = findViewById(R.id.swipeToRefresh);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.msg_cntr));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        swipeToRefresh.setColorSchemeResources(R.color.blue, R.color.green, R.color.dark_grey);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Handler() binds to the looper of the creating thread, here the main thread.
                // After 2000 ms it sends a new request and hides the spinner straight away, not
                // when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNotifications();
                        swipeToRefresh.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        loadNotifications();
    }

    private void loadNotifications() {
        // A POST to GET_MSG with no body set here. Volley delivers both listeners on the main
        // thread, so they can change views directly.
        StringRequest getMsgRequest = new StringRequest(Request.Method.POST, ApiEndpoints.GET_MSG, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseNotifications(response);
            }

            public void parseNotifications(String response) {
                try {
                    List<MessageCenter> messageCenterList = new ArrayList<>();
                    // The reply is encrypted text and is decrypted with the API key from
                    // AController. The resulting plain text must be a JSON array of message
                    // objects.
                    String dResponse = CryptoUtil.decrypt(response, AController.getInstance().getEkAPI());
                    JSONArray array = new JSONArray(dResponse);
                    for (int i = 0; i < array.length(); i++) {
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Each array element is turned back into a string and mapped to
                        // MessageCenter by Gson.
                        messageCenterList.add(gsonBuilder.create().fromJson(array.get(i).toString(), MessageCenter.class));
                    }
                    // With zero items the list is hidden and the empty-state views are shown, so
                    // an empty array and a failed decrypt or parse look the same to the user.
                    if (messageCenterList.size() > 0) {
                        list_notification.setVisibility(View.VISIBLE);
                        no_notif_image.setVisibility(View.GONE);
                        no_notif_tv.setVisibility(View.GONE);
                        MessageCenterAdapter adapter = new MessageCenterAdapter(messageCenterList, NotificationActivity.this.getApplicationContext());
                        list_notification.setAdapter(adapter);
                    } else {
                        no_notif_image.setVisibility(View.VISIBLE);
                        no_notif_tv.setVisibility(View.VISIBLE);
                        list_notification.setVisibility(View.GONE);
                    }
                } catch (GeneralSecurityException | IOException | JSONException e) {
                    // On a decryption or JSON failure the stack trace is printed and the
                    // empty-state views are shown.
                    e.printStackTrace();
                    no_notif_image.setVisibility(View.VISIBLE);
                    no_notif_tv.setVisibility(View.VISIBLE);
                    list_notification.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle the error returned through the Listener
                // Handling response errors
                AuthSessionHandler authSessionHandler = new AuthSessionHandler();
                // networkResponse is null for failures with no HTTP reply, such as timeouts or no
                // connection. Those are dropped, and the screen keeps its current state.
                NetworkResponse responseError = error.networkResponse;
                if (responseError != null) {
                    try {
                        // Any exception from the session handler is swallowed, so this error path
                        // cannot crash the activity.
                        authSessionHandler.handleErrorResponse(responseError, true, getApplicationContext());
                    } catch (Exception ignored) {
                    }
                }
            }
        }) {

            @Override
            public Map getHeaders() {
                Map headers = new HashMap();
                try {
                    // Put first, so that if reading or decrypting the token throws, the map still
                    // carries Content-Type and the request goes out without the auth header.
                    headers.put("Content-Type", "application/json; charset=UTF-8");
                    // The value is the header type prefix followed by the stored token, decrypted.
                    headers.put(AController.getInstance().getHdrKey(), AController.getInstance().getHdrType() + CryptoUtil.decrypt(sharedPreferences.getString(AController.getInstance().getAT(), null), AController.getInstance().getEk()));
                } catch (Exception ignored) {
                }
                return headers;
            }

        };
        // The request queue is built once from the application context and reused.
        RequestQueue requestQueue = VolleyHelper.queueOf(this, this);
        // Adding the request starts it asynchronously, so loadNotifications returns before any
        // reply arrives.
        requestQueue.add(getMsgRequest);
    }

}
