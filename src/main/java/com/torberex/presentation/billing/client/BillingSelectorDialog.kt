/*
 * Bottom sheet that offers Alipay and WeChat Pay: each payment button passes its BillingType to
 * the listener registered through setBillingSelectedListener, while the close button dismisses the
 * sheet.
 */
package com.torberex.presentation.billing.client

import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.domain.enums.BillingType
import com.torberex.presentation.billing.databinding.DialogBillingSelectorBinding

class BillingSelectorDialog : BaseBottomSheetDialogFragment<DialogBillingSelectorBinding>(
    DialogBillingSelectorBinding::inflate
) {

    /**
     * Null until a listener is set, so taps before then do nothing; choosing a type does not
     * dismiss the sheet.
     */
    private var onBillingSelected: ((BillingType) -> Unit)? = null

    override fun initView() {
        binding {
            btnAlipay.setOnClickListener {
                onBillingSelected?.invoke(BillingType.Alipay)
            }
            btnWechatpay.setOnClickListener {
                onBillingSelected?.invoke(BillingType.WeChat)
            }
            btnClose.setOnClickListener {
                dismiss()
            }
        }
    }

    fun setBillingSelectedListener(onBillingSelected: (BillingType) -> Unit) {
        this.onBillingSelected = onBillingSelected
    }

    companion object {
        fun newInstance() = BillingSelectorDialog()
    }
}
