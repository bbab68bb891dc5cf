/*
 * Lets a fragment handle the back key: once the view exists, it is made focusable in touch mode,
 * focused and given this fragment as its key listener. A back key release then calls
 * onBackKeyPressed.
 */
package com.velvoro.activity.helper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

// a base Fragment with back key detection support
public abstract class BackKeyFragment extends Fragment implements View.OnKeyListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the release is consumed and triggers the callback; the back press itself returns
        // false and is left unconsumed.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackKeyPressed();
            return true;
        }
        return false;
    }

    public abstract void onBackKeyPressed();
}
