/*
 * Shows a bottom sheet listing TextSelectionUiModel entries passed as parcelable arguments and
 * rendered by TextSelectionAdapter. A tap forwards the row index to the listener from
 * setTextClickListener, then dismisses the sheet.
 */
package com.torberex.presentation.common.dialog

import android.os.Build
import android.os.Bundle
import com.torberex.design.system.base.BaseBottomSheetDialogFragment
import com.torberex.presentation.common.databinding.DialogTextSelectionBinding
import com.torberex.presentation.common.model.TextSelectionUiModel

class TextSelectionBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogTextSelectionBinding>(DialogTextSelectionBinding::inflate) {

    /**
     * Created lazily on first use in initView, its callback runs the listener before closing the
     * sheet.
     */
    private val textSelectionAdapter: TextSelectionAdapter by lazy {
        TextSelectionAdapter {
            onTextClickListener?.invoke(it)
            dismiss()
        }
    }
    private var onTextClickListener: ((index: Int) -> Unit)? = null

    override fun initView(): Unit = binding {
        tvTitle.text = arguments?.getString(ARG_TITLE, "")

        arguments?.let { bundle ->
            val data = when {
                // API 33 and above use the typed lookup, and older releases fall back to the
                // untyped overload, the only one they provide.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelableArrayList(
                    ARG_DATA, TextSelectionUiModel::class.java
                )

                else -> {
                    bundle.getParcelableArrayList<TextSelectionUiModel>(ARG_DATA)
                }
            }

            // When the list argument is missing, neither the adapter nor the close button handler
            // is set.
            data?.let { list ->

                rvItems.adapter = textSelectionAdapter.apply {
                    submitList(list)
                }
                btnClose.setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    fun setTextClickListener(listener: (index: Int) -> Unit) {
        onTextClickListener = listener
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DATA = "data"
        fun newInstance(title: String = "", items: List<TextSelectionUiModel>) =
            TextSelectionBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    // Items are copied into an ArrayList because putParcelableArrayList accepts
                    // only ArrayList.
                    putParcelableArrayList(ARG_DATA, ArrayList(items))
                }
            }
    }
}
