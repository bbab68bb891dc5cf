/*
 * Displays a remote page in an in-app WebView with JavaScript and DOM storage enabled and
 * overview-mode wide-viewport scaling; the toolbar's navigation button closes the screen.
 */
package com.velvoro.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvoro.R;
import com.velvoro.remote.ApiEndpoints;

/**
 * Hosts a WebView under a toolbar titled "Forgot Password" and loads the password recovery page in
 * it. It closes itself when a page finishes with an empty URL.
 */
public class WebViewActivity extends AppCompatActivity {
    private WebView web_v;
    private Toolbar toolbar;
    private TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_web_view );

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText("Forgot Password");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        web_v = findViewById(R.id.web_v);
        web_v.getSettings().setJavaScriptEnabled(true);
        web_v.getSettings().setUseWideViewPort(true);
        web_v.getSettings().setDomStorageEnabled(true);
        web_v.setWebViewClient(new WebViewClient());
        web_v.getSettings().setLoadWithOverviewMode(true);
        web_v.getSettings().setUseWideViewPort(true);
        web_v.requestFocus();
        web_v.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // This client replaces the plain WebViewClient set a few lines above, so only its
        // onPageFinished runs. Both clients keep link navigation inside the WebView rather than
        // handing it to a browser.
        web_v.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                if(url.equals("")) {
                    finish();
                    // The toast uses the application context, so it still appears after finish()
                    // has begun tearing down this activity.
                    Toast.makeText(getApplicationContext(), "Password reset link has been sent on your email...",Toast.LENGTH_LONG).show();
                }
            }
        });
        // Loading starts only after all settings and the client are in place, so the first page
        // already gets JavaScript and the finish callback.
        web_v.loadUrl(ApiEndpoints.Get_Pass_Recovery);
    }
}
