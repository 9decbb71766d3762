/*
 * Header row of the point history. Static labels and click handlers are set once in init, and bind
 * only refreshes the four point totals. A recycled header therefore keeps its listeners and any
 * text typed into the coupon field. Coupon submission reads the field at click time, then hides
 * the keyboard.
 */
package com.torberex.presentation.mypage.adapter.mypoint

import android.text.Editable
import android.text.TextWatcher
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.HolderMyPointHistoryHeaderBinding
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel

class PointHistoryHeaderViewHolder(
    private val binding: HolderMyPointHistoryHeaderBinding,
    onChargeClickListener: () -> Unit,
    onNavToStoreListener: () -> Unit,
    onNavToFaqListener: () -> Unit,
    onSubmitCouponListener: (String) -> Unit
) : PointHistoryViewHolder(binding) {

    init {
        binding.apply {
            tvHoldingPoint.text = LangSet["point_have"]
            btnBuyPoint.text = LangSet["buy_points"]

            tvChargedPointTitle.text = LangSet["points_req_only"]
            tvChargedPointDesc.text = LangSet["tip_purchased_points"]
            tvEarnedPointTitle.text = LangSet["points_unres"]
            tvEarnedPointDesc.text = LangSet["tip_earned_points"]
            btnNavStore.text = LangSet["go_to_store"]

            tvTitleCoupon.text = LangSet["free_coupon"]
            etInputCoupon.hint = LangSet["input_recom_coupon"]
            btnSubmitCoupon.text = LangSet["ok"]

            tvPointList.text = LangSet["point_history_label"]
            tvExpirePointTitle.text = LangSet["points_expire"]
            tvExpirePointDesc.text = LangSet["points_expire_desc"]
            btnNavFaq.text = LangSet["faq_shortcut_link"]

            // These buttons call the adapter-supplied callbacks with no arguments; only the coupon
            // button passes data.
            btnBuyPoint.setOnClickListener { onChargeClickListener() }
            btnNavStore.setOnClickListener { onNavToStoreListener() }
            btnNavFaq.setOnClickListener { onNavToFaqListener() }
            btnSubmitCoupon.setOnClickListener {
                // The coupon is sent exactly as typed, without trimming, and the field is not
                // cleared afterwards.
                onSubmitCouponListener(etInputCoupon.text.toString())
                etInputCoupon.hideKeyboard()
            }
            etInputCoupon.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(coupon: CharSequence?, start: Int, before: Int, count: Int) {
                    // Enabled only while the field holds at least one character; whitespace
                    // counts, so a single space enables the button. Before any typing, the
                    // button's state comes from the layout.
                    btnSubmitCoupon.isEnabled = coupon != null && coupon.isNotEmpty()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    /**
     * The totals arrive as preformatted strings from the model, so nothing here parses or formats
     * numbers.
     */
    fun bind(item: MyPointHistoryUiModel.MyPointHeader) {
        binding.apply {
            tvTotalPoint.text = item.totalPoint
            tvChargedPoint.text = item.chargedPoint
            tvEarnedPoint.text = item.earnedPoint
            tvExpirePoint.text = item.expirePoint
        }
    }
}
