/*
 * Binds each intro row: an ArcadeIntroUiModel fills one inflated HolderArcadeIntroBinding with its
 * image, title and description resources. The companion DiffUtil callback decides which rows count
 * as the same item and which have changed.
 */
package com.torberex.presentation.arcade.adapter.intro

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderArcadeIntroBinding
import com.torberex.presentation.arcade.model.intro.ArcadeIntroUiModel

class ArcadeIntroAdapter :
    ViewBindingListAdapter<HolderArcadeIntroBinding, ArcadeIntroUiModel>(
        diffCallback = diffCallback,
        inflater = HolderArcadeIntroBinding::inflate
    ) {

    /**
     * The third argument, the adapter position, is ignored, so a row's look depends only on its
     * item.
     */
    override val bindItem: (HolderArcadeIntroBinding, ArcadeIntroUiModel, Int) -> Unit =
        { binding, item, _ ->
            with(binding) {
                ivIntro.setImageResource(item.imageRes)
                tvTitle.setText(item.title)
                tvDesc.setText(item.description)
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ArcadeIntroUiModel>() {
            override fun areItemsTheSame(oldItem: ArcadeIntroUiModel, newItem: ArcadeIntroUiModel): Boolean {
                // Identity rests on id alone, so a kept id with changed fields is treated as an
                // update rather than a remove plus an insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ArcadeIntroUiModel, newItem: ArcadeIntroUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

}
