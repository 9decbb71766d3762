/*
 * Shows a list of point steps, each as an illustration with a title and a description, in rows
 * inflated from HolderPointStepBinding. The base adapter is given the diff callback below to work
 * out which rows changed, and it runs bindItem for each row it binds.
 */
package com.torberex.presentation.participate.intro

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.participate.databinding.HolderPointStepBinding
import com.torberex.presentation.participate.model.PointStepHolderUiModel

internal class PointStepAdapter : ViewBindingListAdapter<HolderPointStepBinding, PointStepHolderUiModel>(
    diffCallback,
    HolderPointStepBinding::inflate
) {
    /**
     * Static items set a drawable resource on ivIllust, and Dynamic items load an animation from
     * an asset file name; the title and description are set the same way for both.
     */
    override val bindItem: HolderPointStepBinding.(PointStepHolderUiModel, Int) -> Unit = { item, _ ->
        when (item) {
            is PointStepHolderUiModel.Static -> ivIllust.setImageResource(item.drawableResId)
            is PointStepHolderUiModel.Dynamic -> ivIllust.setAnimation(item.assetFileName)
        }
        tvTitle.setText(item.title)
        tvDescription.setText(item.description)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PointStepHolderUiModel>() {
            override fun areItemsTheSame(
                oldItem: PointStepHolderUiModel,
                newItem: PointStepHolderUiModel
            ): Boolean {
                // Rows match by id, so an item keeps its row even when its content changes.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PointStepHolderUiModel,
                newItem: PointStepHolderUiModel
            ): Boolean {
                // Uses equals, so any field that differs makes the row rebind.
                return oldItem == newItem
            }
        }
    }
}
