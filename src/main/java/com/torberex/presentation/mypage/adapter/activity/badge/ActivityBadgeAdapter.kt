/*
 * Shows activity badges in a list. Each row is inflated from HolderActivityBadgeBinding and filled
 * by bindItem. The shared diffUtil callback lets the base adapter work out which rows changed
 * between an old and a new list.
 */
package com.torberex.presentation.mypage.adapter.activity.badge

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.user.ActivityBadgeUiModel
import com.torberex.presentation.mypage.databinding.HolderActivityBadgeBinding

class ActivityBadgeAdapter : ViewBindingListAdapter<HolderActivityBadgeBinding, ActivityBadgeUiModel>(
    diffUtil,
    HolderActivityBadgeBinding::inflate
) {
    /**
     * The position argument is ignored, so a row depends only on its item. The icon is tinted by
     * resolving item.color through the row's context, so it must be a color resource id, not a
     * packed ARGB value.
     */
    override val bindItem: (HolderActivityBadgeBinding, ActivityBadgeUiModel, Int) -> Unit = { binding, item, _ ->
        binding.ivBadge.setImageResource(item.iconRes)
        binding.ivBadge.setColorFilter(
            ContextCompat.getColor(
                binding.root.context, item.color
            )
        )

        binding.tvTitle.text = item.name
        binding.tvGrade.text = item.grade

        binding.pbBadge.progress = item.progress
        binding.tvPercent.text = item.percent

    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ActivityBadgeUiModel>() {
            override fun areItemsTheSame(
                oldItem: ActivityBadgeUiModel,
                newItem: ActivityBadgeUiModel
            ): Boolean {
                // Identity is by id alone, so a badge whose other fields change is rebound in
                // place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ActivityBadgeUiModel,
                newItem: ActivityBadgeUiModel
            ): Boolean {
                // The row is rebound whenever the model's equals reports any difference.
                return oldItem == newItem
            }

        }
    }
}
