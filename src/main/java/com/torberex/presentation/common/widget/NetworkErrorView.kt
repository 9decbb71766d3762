/*
 * Shows a network error message with localized texts and a retry button, and forwards retry clicks
 * to a listener set from outside.
 */
package com.torberex.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.presentation.common.databinding.LayoutNetworkErrorBinding
import com.torberex.presentation.common.langset.LangSet

class NetworkErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation attaches the layout to this view; the first access in init triggers it during
     * construction.
     */
    private val binding: LayoutNetworkErrorBinding by lazy {
        LayoutNetworkErrorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    private var retryClickListener: OnClickListener? = null

    init {
        binding.tvTitle.text = LangSet.get("flt_network_error_wait_msg")
        binding.tvDescription1.text = LangSet.get("flt_network_error_link_msg")
        binding.tvDescription2.text = LangSet.get("flt_network_error_setting_msg")

        binding.tvRetry.text = LangSet.get("flt_network_error_link_btn")
        // The stored listener is read at click time and receives the retry view. Nothing happens
        // until setOnRetryClickListener has been called.
        binding.tvRetry.setOnClickListener {
            retryClickListener?.onClick(binding.tvRetry)
        }
    }

    fun setOnRetryClickListener(listener: OnClickListener) {
        retryClickListener = listener
    }
}
