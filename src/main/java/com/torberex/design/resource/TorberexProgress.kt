/*
 * Loading indicator that plays a bundled Lottie animation from construction onward, needing no
 * start call.
 */
package com.torberex.design.resource

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class TorberexProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setAnimation("torberex_loading.json")
        // Infinite repeat keeps the animation looping rather than stopping after one pass.
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }
}
