/*
 * Shows badge icons in a list. Each row gets its item's icon resource and has it tinted with the
 * item's color. The base class receives the binding inflater and the shared diffCallback below,
 * which compares old and new items when a new list arrives.
 */
package com.torberex.presentation.profile.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.user.BadgeStatisticsUiModel
import com.torberex.presentation.profile.databinding.HolderBadgeBinding

class ProfileBadgeAdapter: ViewBindingListAdapter<HolderBadgeBinding, BadgeStatisticsUiModel>(
    diffCallback = diffCallback,
    inflater = HolderBadgeBinding::inflate
) {

    /**
     * item.color is passed to ContextCompat.getColor, so it must be a color resource ID and not a
     * raw ARGB value. It is resolved through the row's own context, so the current theme and
     * configuration apply.
     */
    override val bindItem: HolderBadgeBinding.(BadgeStatisticsUiModel, Int) -> Unit = { item, _ ->
        ivBadge.setImageResource(item.iconRes)
        ivBadge.setColorFilter(ContextCompat.getColor(root.context, item.color))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<BadgeStatisticsUiModel>() {
            override fun areItemsTheSame(
                oldItem: BadgeStatisticsUiModel,
                newItem: BadgeStatisticsUiModel
            ): Boolean {
                // Rows match by id, so a badge whose icon or color changes is rebound in place
                // rather than removed and added again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BadgeStatisticsUiModel,
                newItem: BadgeStatisticsUiModel
            ): Boolean {
                // Content equality relies entirely on the model's equals.
                return oldItem == newItem
            }
        }
    }

}
