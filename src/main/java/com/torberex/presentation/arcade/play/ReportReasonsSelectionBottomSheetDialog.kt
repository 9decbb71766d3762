/*
 * Bottom sheet that lists localized report reasons, given as keys in its arguments by create. It
 * reports the tapped position to a caller-set listener, then closes.
 */
package com.torberex.presentation.arcade.play

import android.os.Bundle
import android.widget.ArrayAdapter
import com.torberex.presentation.arcade.R
import com.torberex.presentation.common.langset.LangSet
import lb.DialogReportReasonsSelectionBinding
import y9.CrowdNotificationState

class ReportReasonsSelectionBottomSheetDialog :
    CrowdNotificationState<DialogReportReasonsSelectionBinding>(DialogReportReasonsSelectionBinding::inflate) {
    /**
     * Stays null until setOnReasonClickListener is called. A tap without a listener still
     * dismisses.
     */
    private var onReasonClickListener: ((Int) -> Unit)? = null

    override fun initView() = binding {
        title.text = LangSet["arcade_report_ttl"]
        description.text = LangSet["arcade_report_desc"]
        closeButton.setOnClickListener { dismiss() }

        // Shows no list if arguments or "data" are missing. Items are LangSet keys, not display
        // text.
        arguments?.getStringArray("data")?.map { LangSet[it] }?.let { reasons ->
            reasonList.adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_report_reason,
                reasons
            )
            // position matches the index in create's list, so tapping the second row passes 1.
            reasonList.setOnItemClickListener { _, _, position, _ ->
                onReasonClickListener?.invoke(position)
                dismiss()
            }
        }
    }

    fun setOnReasonClickListener(listener: (Int) -> Unit) {
        this.onReasonClickListener = listener
    }

    companion object {
        fun create(items: List<String>) = ReportReasonsSelectionBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putStringArray("data", items.toTypedArray())
            }
        }
    }
}
