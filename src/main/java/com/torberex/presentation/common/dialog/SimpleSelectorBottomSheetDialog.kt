/*
 * Shows a bottom sheet with a title and a plain string list, both read back from the arguments
 * that newInstance writes. Tapping a row reports its position to the listener from
 * setOnItemClicked and dismisses the sheet, while the close button only dismisses.
 */
package com.torberex.presentation.common.dialog

import android.os.Bundle
import android.widget.ArrayAdapter
import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.presentation.common.R
import com.torberex.presentation.common.databinding.DialogSimpleSelectorBinding

class SimpleSelectorBottomSheetDialog : BaseBottomSheetDialogFragment<DialogSimpleSelectorBinding>(
    DialogSimpleSelectorBinding::inflate
) {
    private var onItemClicked: ((Int) -> Unit)? = null

    override fun initView(): Unit = binding {
        tvTitle.text = arguments?.getString(ARG_TITLE, "")
        btnClose.setOnClickListener {
            dismiss()
        }

        // If the arguments hold no string array, no adapter or click handler is set and the list
        // stays empty.
        arguments?.getStringArray(ARG_DATA)?.let { data ->
            listview.adapter = ArrayAdapter(
                requireContext(), R.layout.holder_simple_selector, data
            )
            listview.setOnItemClickListener { parent, view, position, id ->
                onItemClicked?.invoke(position)
                dismiss()
            }
        }
    }

    fun setOnItemClicked(listener: (position: Int) -> Unit) {
        onItemClicked = listener
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DATA = "data"

        fun newInstance(title: String, items: List<String>) =
            SimpleSelectorBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putStringArray(ARG_DATA, items.toTypedArray())
                }
            }
    }
}
