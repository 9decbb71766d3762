/*
 * Shows crowd activity rows. Each row is inflated from HolderActivityCrowdBinding and filled by
 * bindItem with a language pair, earned points and a recommendation count. diffCallback matches
 * rows by id and rebinds them when their models differ.
 */
package com.torberex.presentation.mypage.adapter.activity.crowd

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.ext.spannedPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.HolderActivityCrowdBinding
import com.torberex.presentation.mypage.model.ActivityCrowdUiModel

class ActivityCrowdAdapter : ViewBindingListAdapter<HolderActivityCrowdBinding, ActivityCrowdUiModel>(
    diffCallback,
    HolderActivityCrowdBinding::inflate
) {
    /**
     * The position is unused. The arrow shows only when the target language text is non-empty, so
     * an entry with just a source language shows that label alone.
     */
    override val bindItem: (HolderActivityCrowdBinding, ActivityCrowdUiModel, Int) -> Unit = { binding, item, _ ->
        binding.tvLanguageFrom.text = item.fromLanguageOrigin
        binding.tvLanguageTo.text = item.toLanguageOrigin
        binding.ivArrow.isVisible = item.toLanguageOrigin.isNotEmpty()
        binding.tvEarnPointTitle.text = LangSet.get("e_earned_points")
        binding.tvEarnPoint.text = item.earnPoint.spannedPoint(binding.root.context)
        binding.tvRecommendTitle.text = LangSet.get("recommend_received")
        binding.tvRecommendCount.text = item.recommendCount
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ActivityCrowdUiModel>() {
            // Matching by id keeps a row in place when only its counts or points change.
            override fun areItemsTheSame(
                oldItem: ActivityCrowdUiModel,
                newItem: ActivityCrowdUiModel
            ): Boolean = oldItem.id == newItem.id

            // Any difference reported by the model's equals triggers a rebind of that row.
            override fun areContentsTheSame(
                oldItem: ActivityCrowdUiModel,
                newItem: ActivityCrowdUiModel
            ): Boolean = oldItem == newItem
        }
    }

}
