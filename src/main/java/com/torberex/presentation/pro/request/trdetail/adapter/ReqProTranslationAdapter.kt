/*
 * Binds the assignees of a translation request into list rows with profile, partner tag, price,
 * counts, grade, deadline and memo. Row and profile-image taps turn the holder's current position
 * into an item and pass it to the matching callback. setDueDate stores a shared fallback deadline
 * that binding reads, and the diff matches rows by user id.
 */
package com.torberex.presentation.pro.request.trdetail.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.formatProPrice
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.pro.databinding.HolderTrDetailAssigneeBinding

class ReqProTranslationAdapter(
    private val onItemClicked: (Assignee) -> Unit,
    private val onProfileClicked: (Assignee) -> Unit
) : ViewBindingListAdapter<HolderTrDetailAssigneeBinding, Assignee>(diffCallback, HolderTrDetailAssigneeBinding::inflate) {

    /**
     * Fallback deadline for rows without a suggested date; it starts at 0, not null, and
     * setDueDate never stores null, so the deadline text is always formatted.
     */
    private var dueDateMillis: Long? = 0

    /**
     * Causes no rebind, so rows already bound keep their old deadline until they are bound again.
     */
    fun setDueDate(dueDateMillis: Long) {
        this.dueDateMillis = dueDateMillis
    }

    override val onCreateViewHolder: HolderTrDetailAssigneeBinding.(() -> Int) -> Unit = { getItemPosition ->
        // NO_POSITION means the holder has no adapter position
        container.setOnClickListener {
            // The position is read at click time because holders are reused; a holder without a
            // position fires nothing.
            getItemPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let(onItemClicked)
        }
        ivProfile.setOnClickListener {
            getItemPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let(onProfileClicked)
        }
    }

    /**
     * Only Estimated assignees make the root clickable. The deadline prefers the assignee's
     * suggested date over the fallback, and the grade shows one decimal, e.g. 3.27 becomes 3.3.
     */
    override val bindItem: HolderTrDetailAssigneeBinding.(item: Assignee, position: Int) -> Unit = { item, _ ->
        root.isClickable = item.status == ProAssigneeStatus.Estimated
        item.user?.let {
            ivProfile.circularProfile(it.photoUrl)
            tvUsername.text = it.name
        } ?: run {
            // Clearing both views keeps a reused holder from showing the previous assignee.
            ivProfile.setImageDrawable(null)
            tvUsername.text = ""
        }

        tvPartnerTag.text = LangSet["partner"]
        tvPartnerTag.isVisible = item.isPartner
        tvEstimate.text = item.displayPrice.formatProPrice()
        tvTranslationCountTitle.text = LangSet["translation"]
        tvTranslationCount.text = item.translationCount.toString()
        tvGradeCountTitle.text = LangSet["grade"]
        tvGradeCount.text = "%.1f".format(item.average)
        tvDueDateTitle.text = LangSet["pro_deadline"]
        tvDueDate.text = (item.suggestedDateInMillis ?: dueDateMillis)?.let { time -> DateUtils.format(time, DateUtils.DatePattern.YMD_PERIOD_HH_MM) }

        layoutComment.isVisible = item.memo.isNotEmpty()
        tvComment.text = item.memo
    }

    companion object {

        val diffCallback: DiffUtil.ItemCallback<Assignee> = object : DiffUtil.ItemCallback<Assignee>() {
            override fun areItemsTheSame(oldItem: Assignee, newItem: Assignee): Boolean {
                // Assignees without a user compare as null == null and so count as the same item.
                return oldItem.user?.id == newItem.user?.id
            }

            override fun areContentsTheSame(
                oldItem: Assignee,
                newItem: Assignee
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
