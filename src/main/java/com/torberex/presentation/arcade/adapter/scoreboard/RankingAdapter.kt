/*
 * Renders scoreboard ranking rows through the shared view-binding list adapter, which inflates the
 * row layout and calls bindItem for each item. Each row shows an optional background, rank,
 * circular profile image, name and points, and the ranker's text color is applied to rank, name
 * and points alike.
 */
package com.torberex.presentation.arcade.adapter.scoreboard

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderScoreboardRankingBinding
import com.torberex.presentation.arcade.screen.scoreboard.RankerUiModel
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.ext.spannedPoint

class RankingAdapter :
    ViewBindingListAdapter<HolderScoreboardRankingBinding, RankerUiModel>(
        diffCallback,
        HolderScoreboardRankingBinding::inflate
    ) {
    /**
     * A null backgroundDrawableResId becomes 0, and passing 0 to setBackgroundResource removes any
     * background a recycled row still had.
     */
    override val bindItem: HolderScoreboardRankingBinding.(RankerUiModel, Int) -> Unit =
        { item, _ ->
            layoutItem.setBackgroundResource(item.backgroundDrawableResId ?: 0)
            tvRankId.text = item.rankText
            tvRankId.setTextColorRes(item.textColorId)
            ivProfile.circularProfile(item.convertedUrl)
            tvUserName.text = item.name
            tvUserName.setTextColorRes(item.textColorId)
            tvUserGainPoint.text = item.points.spannedPoint(root.context)
            tvUserGainPoint.setTextColorRes(item.textColorId)
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RankerUiModel>() {
            override fun areItemsTheSame(oldItem: RankerUiModel, newItem: RankerUiModel): Boolean {
                // Rows are matched by name, so DiffUtil treats two rankers with the same name as
                // one item; a change in any other field is caught by the equality check below.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: RankerUiModel,
                newItem: RankerUiModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
