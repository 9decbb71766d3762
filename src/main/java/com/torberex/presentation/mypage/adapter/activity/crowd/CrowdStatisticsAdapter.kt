/*
 * Renders one row per crowd language pair. Each row lists the source and target language, the
 * earned points and the received recommendations. Rows are matched by id and rebound when equals
 * reports a difference.
 */
package com.torberex.presentation.mypage.adapter.activity.crowd

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.ext.spannedPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.HolderCrowdStatisticsBinding
import com.torberex.presentation.mypage.model.CrowdStatisticsUiModel

class CrowdStatisticsAdapter :
    ViewBindingListAdapter<HolderCrowdStatisticsBinding, CrowdStatisticsUiModel>(
        diffCallback,
        HolderCrowdStatisticsBinding::inflate
    ) {
    companion object {
        /**
         * A matching id marks the same row. So when the point total changes under an unchanged id,
         * it is dispatched as a change to the existing row rather than a removal plus an
         * insertion.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CrowdStatisticsUiModel>() {
            override fun areItemsTheSame(
                oldItem: CrowdStatisticsUiModel,
                newItem: CrowdStatisticsUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CrowdStatisticsUiModel,
                newItem: CrowdStatisticsUiModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * The position is unused. The arrow between the languages is hidden when the target language
     * text is empty, so a pair with only a source language shows no arrow. Both caption labels are
     * looked up from LangSet on every bind. earnPoint becomes styled text through spannedPoint
     * using the row's context.
     */
    override val bindItem: (HolderCrowdStatisticsBinding, CrowdStatisticsUiModel, Int) -> Unit =
        { binding, item, _ ->
            binding.tvLanguageFrom.text = item.fromLanguageOrigin
            binding.tvLanguageTo.text = item.toLanguageOrigin
            binding.ivArrow.isVisible = item.toLanguageOrigin.isNotEmpty()

            binding.tvEarnPointTitle.text = LangSet.get("e_earned_points")
            binding.tvEarnPoint.text = item.earnPoint.spannedPoint(binding.root.context)
            binding.tvRecommendTitle.text =
                LangSet.get("recommend_received")
            binding.tvRecommendCount.text = item.recommendCount
        }
}
