/*
 * Shows user reviews in a list, binding each ReviewHolderUiModel to the holder's profile image and
 * text views.
 */
package com.torberex.presentation.participate.intro

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.participate.databinding.HolderUserReviewBinding
import com.torberex.presentation.participate.model.ReviewHolderUiModel

class ReviewAdapter :
    ViewBindingListAdapter<HolderUserReviewBinding, ReviewHolderUiModel>(
        diffCallback = diffCallback,
        inflater = HolderUserReviewBinding::inflate
    ) {

    /**
     * Position is ignored; each row's view depends only on its model.
     */
    override val bindItem: HolderUserReviewBinding.(
        item: ReviewHolderUiModel,
        position: Int
    ) -> Unit = { item, _ ->
        ivProfile.setImageResource(item.profileResId)
        tvUsername.text = item.name
        tvUsingLanguage.text = item.usingLanguage
        tvReview.text = item.review
    }

    companion object {
        /**
         * Rows keep their identity by id and rebind only when the model differs by ==, so an
         * edited review with the same id is treated as a change to the same row.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ReviewHolderUiModel>() {
            override fun areItemsTheSame(oldItem: ReviewHolderUiModel, newItem: ReviewHolderUiModel): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ReviewHolderUiModel, newItem: ReviewHolderUiModel): Boolean =
                oldItem == newItem
        }
    }
}
