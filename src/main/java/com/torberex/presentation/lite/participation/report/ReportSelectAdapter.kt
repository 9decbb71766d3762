/*
 * Shows report reasons as indexed strings in a single-choice list; the shared base class handles
 * selection, and this subclass supplies the row text and diff rules.
 */
package com.torberex.presentation.lite.participation.report

import androidx.recyclerview.widget.DiffUtil
import com.torberex.presentation.common.SingleSelectAdapter

class ReportSelectAdapter(
    onSelected: (item: IndexedValue<String>, position: Int) -> Unit
) : SingleSelectAdapter<IndexedValue<String>>(
    diffCallback,
    onSelected
) {

    /**
     * Rows show only the string, never its index.
     */
    override val IndexedValue<String>.itemText: String
        get() = value

    companion object {
        /**
         * Rows match by text alone, while their contents compare index and text together.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<IndexedValue<String>>() {
            override fun areItemsTheSame(
                oldItem: IndexedValue<String>,
                newItem: IndexedValue<String>
            ): Boolean =
                oldItem.value == newItem.value

            override fun areContentsTheSame(
                oldItem: IndexedValue<String>,
                newItem: IndexedValue<String>
            ): Boolean =
                oldItem == newItem
        }
    }

}
