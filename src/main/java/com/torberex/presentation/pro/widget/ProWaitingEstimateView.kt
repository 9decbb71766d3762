/*
 * Shows a looping dots animation with a message containing the number of assignees who have
 * estimates ready, hiding itself when that number is below one. `bind` stores the count in a value
 * class and fills the text from the `estimate_ready` template.
 */
package com.torberex.presentation.pro.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieDrawable
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.HolderWaitingEstimateBinding
import kotlin.jvm.JvmInline

class ProWaitingEstimateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HolderWaitingEstimateBinding.inflate(context.inflater, this, true)
    private var configs: WaitingEstimateConfigs? = null

    init {
        // The animation starts at construction and loops indefinitely whatever `bind` later
        // receives, including while the view is hidden.
        binding.ivWaiting.run {
            setAnimation("dots.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    fun bind(assigneeCnt: Int) = binding.run {
        // Zero or negative counts hide the view and leave `configs` and the text unchanged.
        if (assigneeCnt < 1) {
            visibility = View.GONE
            return@run
        }

        configs = WaitingEstimateConfigs(assigneeCnt)
        tvWaiting.text = LangSet["estimate_ready"].replaceLangSet(
            assigneeCnt.toString()
        )

        visibility = View.VISIBLE
    }

    /**
     * `WaitingEstimateConfigs` is a value class around the count and is written only in `bind`.
     */
    @JvmInline
    value class WaitingEstimateConfigs(
        val assigneeCnt: Int = 0
    )
}
