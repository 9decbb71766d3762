/*
 * Confirmation dialog shown before an estimate is sent. It fills its labels from LangSet, reads
 * the price and an optional deadline from its arguments, and runs a caller-supplied callback only
 * when the positive button is tapped. Build it with newInstance so the arguments exist, and call
 * setActionSendConfirmed before the user can tap yes; otherwise that tap only closes the dialog.
 */
package com.torberex.presentation.pro.dialog

import android.os.Bundle
import android.view.View
import com.torberex.core.base.BaseDialogFragment
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.DialogConfirmEstimateBinding

class EstimateConfirmDialog :
    BaseDialogFragment<DialogConfirmEstimateBinding>(DialogConfirmEstimateBinding::inflate) {

    /**
     * Kept only in memory rather than in the arguments, and null until setActionSendConfirmed is
     * called.
     */
    private var actionSendEstimate: (() -> Unit?)? = null

    override fun initView() = binding {
        tvTitle.text = LangSet["pro_est_check"]
        tvAmountTitle.text = LangSet["price"]
        tvReqExtendTitle.text = LangSet["req_deadline_extension"]
        tvDescription.text = LangSet["pro_est_wrnmsg"]

        btnNegative.text = LangSet["no"]
        btnPositive.text = LangSet["yes"]

        btnNegative.setOnClickListener {
            dismiss()
        }

        btnPositive.setOnClickListener {
            // The dialog is dismissed first, and only then does the callback run.
            dismiss()
            actionSendEstimate?.invoke()
        }

        tvAmount.text = "$ ${arguments?.getString(KEY_ESTIMATE_PRICE)}"
        val extendedDate = arguments?.getString(KEY_ESTIMATE_DEADLINE) ?: ""
        tvReqExtendDate.text = extendedDate
        // A null deadline becomes an empty string above. So newInstance(estimatePrice = "120")
        // hides the extension group, while any non-empty deadline shows it.
        gpExtendDeadline.visibility = if (extendedDate.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setActionSendConfirmed(action: () -> Unit?) {
        this.actionSendEstimate = action
    }

    companion object {
        const val KEY_ESTIMATE_PRICE = "key_estimate_price"
        const val KEY_ESTIMATE_DEADLINE = "key_estimate_deadline"

        fun newInstance(
            deadline: String? = null, estimatePrice: String
        ): EstimateConfirmDialog {
            return EstimateConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ESTIMATE_DEADLINE, deadline)
                    putString(KEY_ESTIMATE_PRICE, estimatePrice)
                }
            }
        }
    }
}
