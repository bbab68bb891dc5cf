/*
 * Shows a static information screen: the default action bar is hidden and the layout's own
 * toolbar, titled "Cases", takes its place, with its navigation button finishing the activity.
 */
package com.velvoro.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvoro.LayoutRes;
import com.velvoro.ViewIds;

public class ImportantInfoActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_important_info);
        if (getSupportActionBar() != null ){
            getSupportActionBar().hide();
        }
        toolbar= findViewById(ViewIds.toolbar);
        toolbar.setTitle("Cases");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
