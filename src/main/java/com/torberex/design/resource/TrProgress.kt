/*
 * Loading indicator that plays a different bundled Lottie animation from construction onward,
 * needing no start call.
 */
package com.torberex.design.resource

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

class TrProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // Loaded by asset name, so the file must exist in assets.
        setAnimation("voice_loading.json")
        repeatCount = LottieDrawable.INFINITE
        playAnimation()
    }
}
