/*
 * Offers to resend a request. bindRequest fills the description and, for non-free requests, shows
 * a point picker and a buy link. The picker's selection is kept in resendAddPoint for the caller
 * to read, and the caller supplies the buy and resend click handling through the two setters.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.core.cache.StringCache
import d9.hide
import d9.inflater
import d9.show
import i4.ResendLayoutBinding
import n8.PointSelectAdapter

class ResendLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Points added when resending the tr request
     */
    var resendAddPoint: Int = 0
        /**
         * Stays 0 until the picker reports a selection, and bindRequest does not reset it.
         */
        private set

    private val binding by lazy {
        // Although lazy, the binding is first read in init, so inflation happens during
        // construction.
        ResendLayoutBinding.inflate(context.inflater, this, true)
    }

    fun bindRequest(item: TrRequest) = with(binding) {
        titleText.text = StringCache.get("request_again")

        // Free requests hide the picker and buy link, and the description depends on whether any
        // translation items exist.
        if (item.isFreeReq) {
            descriptionText.text = StringCache.get(
                if (item.translationItems.isEmpty()) "tr_empty_resend_ms"
                else "selected_before_desc"
            )
            pointSelectView.hide()
            buyText.hide()
        } else {
            descriptionText.text =
                StringCache.get("tr_resend_desc1") + "\n" + StringCache.get("tr_resend_desc2")
            pointSelectView.show()
            buyText.show()
        }
    }

    init {
        with(binding) {
            buyText.text = StringCache.get("buy_points")

            resendButton.text = StringCache.get("request_again")

            pointSelectView.setAdapterByStatus(PointSelectAdapter.PointSelectMode.ZERO)
            pointSelectView.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>, view: View, position: Int, id: Long
                ) {
                    // Reads the amount from the adapter item at the chosen position.
                    resendAddPoint = pointSelectView.adapter?.getItem(position) as Int
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        }
    }

    fun setBuyClickListener(listener: OnClickListener) {
        binding.buyText.setOnClickListener(listener)
    }

    fun setResendClickListener(listener: OnClickListener) {
        binding.resendButton.setOnClickListener(listener)
    }

}
