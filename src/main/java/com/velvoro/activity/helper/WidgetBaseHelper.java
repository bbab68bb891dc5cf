package com.velvoro.activity.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class WidgetBaseHelper extends AppCompatTextView {
    protected WidgetBaseHelper(Context context, AttributeSet attrs) {
        // A subclass hands on the context and attributes that it is built with.
        super(context, attrs);
    }
}
