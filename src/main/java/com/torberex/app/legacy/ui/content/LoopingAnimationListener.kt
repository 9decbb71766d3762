package com.torberex.app.legacy.ui.content

import android.view.animation.Animation
import android.widget.ImageView

// Restarts the finished animation on the view after the given offset.
class LoopingAnimationListener(
    private val offset: Int,
    private val view: ImageView
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    /**
     * Every replay waits offset ms, then runs the same animation again, looping while the view
     * exists.
     */
    override fun onAnimationEnd(animation: Animation) {
        animation.startOffset = offset.toLong()
        view.startAnimation(animation)
    }
}
