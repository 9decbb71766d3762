/*
 * Lists selectable point options and passes the adapter position of a tapped row to the supplied
 * callback. diffCallback goes to the base adapter: rows with an equal type count as the same item
 * and are redrawn only when the whole Point differs.
 */
package com.torberex.presentation.common.lite

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.databinding.HolderSelectPointBinding
import com.torberex.presentation.common.langset.LangSet

class PointSelectAdapter(
    private val onClickListener: (Int) -> Unit
) : ViewBindingListAdapter<HolderSelectPointBinding, Point>(diffCallback, HolderSelectPointBinding::inflate) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Point>() {
            override fun areItemsTheSame(oldItem: Point, newItem: Point): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: Point, newItem: Point): Boolean {
                return oldItem == newItem
            }
        }
    }

    override val onCreateViewHolder: HolderSelectPointBinding.(() -> Int) -> Unit = { position ->
        root.setOnClickListener {
            // The position is read when the click happens, not when the holder is created.
            // NO_POSITION means the holder has no current row, so that click is dropped.
            val position = position()
            if (position != RecyclerView.NO_POSITION) onClickListener(position)
        }
    }

    override val bindItem: HolderSelectPointBinding.(Point, Int) -> Unit = { item, _ ->
        val pointTitle = when(item.type) {
            Point.Type.FREE -> LangSet.get("free")
            else -> item.amount.toString()
        }
        tvPoint.text = pointTitle
    }
}
