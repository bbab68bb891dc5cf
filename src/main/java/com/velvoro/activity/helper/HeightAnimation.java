/*
 * Animates a view's height by a fixed amount. It grows up from sourceHeight when down is true and
 * shrinks back to it otherwise, hiding the view when a shrink finishes.
 */
package com.velvoro.activity.helper;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
    private final int targetHeight;
    private final View view;
    private final boolean down;
    private final int sourceHeight;

    public HeightAnimation(View view, int sourceHeight, int targetHeight, boolean down) {
        this.view = view;
        this.sourceHeight = sourceHeight;
        this.targetHeight = targetHeight;
        this.down = down;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int newHeight;
        if (down) {
            // targetHeight is the change, not the end height: source 50, target 200 and time 0.5
            // give 150.
            newHeight = sourceHeight + (int) (targetHeight * interpolatedTime);
        } else {
            // Same path in reverse: source 50, target 200 and time 0.25 give 200; time 1 gives
            // back 50.
            newHeight = sourceHeight + targetHeight - (int) (targetHeight * interpolatedTime);
        }
        view.getLayoutParams().height = newHeight;
        view.requestLayout();

        // A growing view stays visible throughout; a shrinking one becomes GONE only on the final
        // frame at time 1.
        view.setVisibility(down || interpolatedTime < 1f ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
