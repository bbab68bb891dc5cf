/*
 * Shows an animated splash screen, then after five seconds opens MainActivity when the preferences
 * hold the user-id key, or LoginActivity otherwise. It then finishes itself, so Back does not
 * return here. The delayed jump is tied to the visible lifecycle: onResume schedules it and onStop
 * cancels it.
 */
package com.velvoro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvoro.R;
import com.velvoro.remote.AController;

public class SplashActivity extends AppCompatActivity {

    private ImageView logo;
    private TextView textVieweProsecution;
    private TextView textViewDOProsecution;
    private TextView textViewMHA;
    private final static int VALID = 0;
    private final static int INVALID = 1;
    /**
     * Delay in milliseconds before splashRunnable runs; the full delay restarts on each onResume.
     */
    private static int splashTimeOut = 5000;
    private SharedPreferences sharedPreferences;
    /**
     * Bound to the main looper, so the runnable runs on the UI thread and can start activities.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());
    private Runnable splashRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sharedPreferences = getSharedPreferences(AController.getInstance().getSp(), Context.MODE_PRIVATE);
        textVieweProsecution = findViewById(R.id.textView_eProsecution);
        textViewDOProsecution = findViewById(R.id.textView_DOProsecution);
        textViewMHA = findViewById(R.id.textView_MHA);
        logo = findViewById(R.id.logoSplash);
        Animation animeProsecution = AnimationUtils.loadAnimation(this, R.anim.mysplashanimation);
        textVieweProsecution.setAnimation(animeProsecution);
        Animation animeDOProsecution = AnimationUtils.loadAnimation(this, R.anim.mysplashanimation);
        textViewDOProsecution.setAnimation(animeDOProsecution);
        Animation animeGov = AnimationUtils.loadAnimation(this, R.anim.mysplashanimation);
        textViewMHA.setAnimation(animeGov);
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.mysplashanimation);
        logo.startAnimation(myanim);
        splashRunnable = new Runnable() {
            @Override
            public void run() {
                // Only the presence of the key named by the userId string resource is checked; its
                // value is never read.
                if (sharedPreferences.contains(getResources().getString(R.string.userId))) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();

                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps at most one pending jump, even if onResume runs again before the
        // delay ends.
        splashHandler.removeCallbacks(splashRunnable);
        splashHandler.postDelayed(splashRunnable, splashTimeOut);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen before the delay ends cancels the jump, so a backgrounded splash
        // never launches the next screen. Coming back starts a new five-second wait.
        splashHandler.removeCallbacks(splashRunnable);
    }
}
