package com.velvoro.activity.helper;

import androidx.appcompat.widget.l_2;

public abstract class WidgetBaseHelper extends l_2 {
    protected WidgetBaseHelper() {
        // Both superclass constructor arguments are always null for every subclass.
        super(null, null);
    }
}
