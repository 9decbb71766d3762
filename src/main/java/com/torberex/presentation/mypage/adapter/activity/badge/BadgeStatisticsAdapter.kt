/*
 * Shows one row per badge in a list. Rows are matched by id, and each holder's views are filled
 * from the badge's UI model.
 */
package com.torberex.presentation.mypage.adapter.activity.badge

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.user.BadgeStatisticsUiModel
import com.torberex.presentation.mypage.databinding.HolderBadgeStatisticsBinding

class BadgeStatisticsAdapter :
    ViewBindingListAdapter<HolderBadgeStatisticsBinding, BadgeStatisticsUiModel>(
        diffUtil,
        HolderBadgeStatisticsBinding::inflate
    ) {
    companion object {
        /**
         * Two rows count as the same badge when their ids match. A rebind happens only when equals
         * reports different contents, so a changed grade or progress on the same id updates the
         * existing row in place.
         */
        val diffUtil = object : DiffUtil.ItemCallback<BadgeStatisticsUiModel>() {
            override fun areItemsTheSame(
                oldItem: BadgeStatisticsUiModel,
                newItem: BadgeStatisticsUiModel
            ) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: BadgeStatisticsUiModel,
                newItem: BadgeStatisticsUiModel
            ) =
                oldItem == newItem
        }
    }

    /**
     * The position argument is ignored. item.color is a color resource, resolved against the row's
     * context and applied as a tint over the icon. item.progress is set as it is on the progress
     * bar, while item.percent supplies the separate text shown beside it.
     */
    override val bindItem: (HolderBadgeStatisticsBinding, BadgeStatisticsUiModel, Int) -> Unit =
        { binding, item, _ ->
            binding.ivBadge.setImageResource(item.iconRes)
            binding.ivBadge.setColorFilter(ContextCompat.getColor(binding.root.context, item.color))
            binding.tvTitle.text = item.name
            binding.tvGrade.text = item.grade
            binding.pbBadge.progress = item.progress
            binding.tvPercent.text = item.percent
        }
}
