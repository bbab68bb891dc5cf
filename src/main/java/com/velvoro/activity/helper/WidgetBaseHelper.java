package com.velvoro.activity.helper;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class WidgetBaseHelper extends AppCompatTextView {
    protected WidgetBaseHelper() {
        // Both superclass constructor arguments are always null for every subclass.
        super(null, null);
    }
}
