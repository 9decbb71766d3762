/*
 * LinearLayout that moves between shown and hidden states through an ExpandCollapseAnimation built
 * with 500 and a mode flag, and optionally tells a listener when the animation ends. A toggle is
 * dropped while an animation is running or when the view already has the requested visibility.
 */
package com.torberex.app.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

public class ExpandCollapseView extends LinearLayout {
    /**
     * Written only by the listener in toggle: true from the animation's start callback until its
     * end callback.
     */
    private boolean animating;
    private ExpandCollapseAnimation animation;

    public ExpandCollapseView(Context context) {
        super(context);
    }

    public ExpandCollapseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandCollapseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public ExpandCollapseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void toggle(int height, int visibility) {
        toggle(height, visibility, null);
    }

    public void toggle(final int height, final int visibility, final ToggleListener l) {
        // For example, toggle(h, VISIBLE) on an already visible view returns here, and the
        // listener is not called.
        if (getVisibility() == visibility || isAnimating()) {
            return;
        }

        // The height is written into the existing layout params before animating. getLayoutParams
        // returns null until the view has a parent, so toggling earlier throws
        // NullPointerException.
        getLayoutParams().height = height;

        // Any visibility other than VISIBLE, INVISIBLE included, selects mode 1, the same as GONE.
        if (visibility == View.VISIBLE) {
            animation = new ExpandCollapseAnimation(this, 500, 0);
        } else {
            animation = new ExpandCollapseAnimation(this, 500, 1);
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (l != null) {
                    // Runs after animating is cleared, so the listener can start another toggle
                    // right away.
                    l.onToggleFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(animation);
    }

    public boolean isAnimating() {
        return animating;
    }

    public interface ToggleListener {
        void onToggleFinished();
    }
}
