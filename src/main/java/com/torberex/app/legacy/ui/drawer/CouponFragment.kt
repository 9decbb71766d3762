/*
 * Builds the coupon screen: a coupon field, a recommend-code field, and the cached recommend code
 * with copy and share actions. All wiring happens once inside the inflateBinding block, where
 * setupViews attaches text watchers that enable each submit button and click listeners that send
 * the requests. The displayed code is read again from UserCache on every use, so each action sees
 * the cache as it is at that moment.
 */
package com.torberex.app.legacy.ui.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberex.app.R
import com.torberex.app.c0.KeyboardUtil
import com.torberex.app.c0.PaymentUtils
import com.torberex.app.m.FragmentCouponBinding
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.s.AuthNavigator
import com.torberex.app.s.setVisible
import com.torberex.base.mvvm.MVVMFragment

class CouponFragment : MVVMFragment<FragmentCouponBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container, R.layout.fragment_coupon) {
            AuthNavigator.setupToolbar(this@CouponFragment, LangSet["coupon"])
            setupViews()
        }
    }

    /**
     * Turns a null cached code into an empty string, so the visibility check, label and shared
     * text never receive null.
     */
    private fun getRecommendCodeOrEmpty() = UserCache.getInfo().recommendCode ?: ""

    private fun FragmentCouponBinding.setupViews() {
        // Hides the recommend group when the code is empty or blank, for example "   ".
        gpRecommend.setVisible(getRecommendCodeOrEmpty().isNotBlank())
        tvCode.text = getRecommendCodeOrEmpty()

        // Both buttons start disabled; the text watchers enable each one once its field has text.
        btnSubmitCoupon.isEnabled = false
        btnSubmitRecommend.isEnabled = false

        etInputCoupon.addTextChangedListener(CouponCodeTextWatcher(this))
        etInputRecommend.addTextChangedListener(RecommendCodeTextWatcher(this))

        btnSubmitCoupon.setOnClickListener(SubmitCouponClickListener(this, this@CouponFragment))
        btnSubmitRecommend.setOnClickListener(
            SubmitRecommendClickListener(
                this,
                this@CouponFragment
            )
        )

        // Copies two lines to the clipboard: the code, then the free_coupon_desc string.
        tvCode.setOnLongClickListener {
            KeyboardUtil.copyToClipboard(requireContext(), "${getRecommendCodeOrEmpty()}\n${LangSet["free_coupon_desc"]}")

            // Returning false leaves the long click unconsumed, so other long-click handling can
            // still run.
            false
        }

        // Shares the same two-line text that the long click and the copy button use.
        btnShare.setOnClickListener {
            PaymentUtils.shareText(
                requireContext(),
                "${getRecommendCodeOrEmpty()}\n${LangSet["free_coupon_desc"]}"
            )
        }

        btnCopy.setOnClickListener {
            KeyboardUtil.copyToClipboard(requireContext(), "${getRecommendCodeOrEmpty()}\n${LangSet["free_coupon_desc"]}")
        }
    }

    /**
     * Hides the keyboard whenever the fragment is paused, so it does not stay open over the next
     * screen.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(requireActivity(), view)
    }
}
