/*
 * Plays a full-bleed Lottie splash animation as soon as the view is built, choosing a dark or
 * light asset from the current night-mode setting.
 */
package com.torberex.design.resource

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

class TorberexSplash @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // Only UI_MODE_NIGHT_YES in the masked night bits picks the dark asset; "no" or undefined
        // both fall back to the light one.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            true -> setAnimation("torberex_splash_dark.json")
            false -> setAnimation("torberex_splash.json")
        }
        playAnimation()
    }
}
