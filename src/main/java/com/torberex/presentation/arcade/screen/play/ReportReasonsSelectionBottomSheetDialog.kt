/*
 * Shows a bottom sheet that lists report reasons. The caller passes localization keys through
 * newInstance, and initView turns each key into text with LangSet. Tapping a row sends that row's
 * index to the listener set by setReasonClickListener, then the sheet closes.
 */
package com.torberex.presentation.arcade.screen.play

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.DialogReportReasonsSelectionBinding
import com.torberex.presentation.common.langset.LangSet

class ReportReasonsSelectionBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogReportReasonsSelectionBinding>(
        DialogReportReasonsSelectionBinding::inflate
    ) {

    private var onReasonClickListener: ((Int) -> Unit)? = null

    override fun initView() {
        binding {
            tvTitle.text = LangSet["arcade_report_ttl"]
            tvHint.text = LangSet["arcade_report_desc"]
           ivClose.setOnClickListener { dismiss() }
            // If the "data" array is missing, the return below leaves the whole binding block, so
            // the list gets no adapter and no click handler.
            val reasons = arguments
                ?.getStringArray("data")
                ?.map { LangSet[it] }

            // Obtain ListView object from xml
            val listView: ListView = listview

            // Setting the arrayadapter data on the listview
            listView.adapter = ArrayAdapter(
                requireContext(),
                R.layout.holder_report_reason_item,
                reasons ?: return@binding
            )

            // map keeps the order of the keys, so position indexes the items list given to
            // newInstance; with no listener set, a tap only dismisses.
            listView.setOnItemClickListener { _, _, position, _ ->
                onReasonClickListener?.invoke(position)
                dismiss()
            }
        }
    }

    fun setReasonClickListener(listener: (Int) -> Unit) {
        onReasonClickListener = listener
    }

    companion object {
        fun newInstance(items: List<String>) =
            ReportReasonsSelectionBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in initView.
                    putStringArray("data", items.toTypedArray())
                }
            }
    }

}
