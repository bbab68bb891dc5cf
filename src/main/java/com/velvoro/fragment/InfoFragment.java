/*
 * Displays the fragment_info layout; it looks up no views and attaches no listeners.
 */
package com.velvoro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvoro.LayoutRes;

public class InfoFragment extends Fragment {

    /**
     * The system needs this empty constructor to recreate the fragment.
     */
    public InfoFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_info, container, false);
        return view;
    }
}
