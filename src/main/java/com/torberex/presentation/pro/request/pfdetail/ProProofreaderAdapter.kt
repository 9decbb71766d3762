/*
 * Binds each Assignee into a proofreader row, choosing which parts of the row show from the
 * assignee's status and optional fields. The base list adapter inflates the binding and diffs new
 * lists with diffCallback, matching rows by user id and rebinding when the assignees differ. Row
 * taps go to onItemClicked with no argument, while taps on the profile image pass the assignee to
 * onProfileClicked.
 */
package com.torberex.presentation.pro.request.pfdetail

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProAssigneeStatus
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.pro.displayedDescription
import com.torberex.presentation.common.pro.formatProPrice
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.pro.databinding.HolderProProofreaderBinding

class ProProofreaderAdapter(
    private val onItemClicked: () -> Unit,
    private val onProfileClicked: (Assignee) -> Unit
) : ViewBindingListAdapter<HolderProProofreaderBinding, Assignee>(
    diffCallback, HolderProProofreaderBinding::inflate
) {
    /**
     * Each view is set on every bind, in both the present and absent cases, because recycled
     * holders keep the values of their previous item.
     */
    override val bindItem: HolderProProofreaderBinding.(item: Assignee, position: Int) -> Unit =
        { item, _ ->
            root.setOnClickListener {
                // The listener is always attached, but the isClickable line after it turns row
                // taps off unless the status is Estimated; setOnClickListener itself makes the
                // view clickable, so that line must come after it.
                onItemClicked()
            }

            root.isClickable = item.status == ProAssigneeStatus.Estimated

            ivProfile.setOnClickListener {
                onProfileClicked(item)
            }

            item.user?.let {
                ivProfile.circularProfile(it.photoUrl)
                tvUsername.text = it.name
            } ?: run {
                // Clears a recycled row's image and name when the assignee has no user.
                ivProfile.setImageDrawable(null)
                tvUsername.text = ""
            }
            tvRating.text = item.average.toString()

            tvStatus.text = when (item.status) {
                // Only these two statuses get a label; the visibility check below tests the same
                // two, so any other status hides tvStatus.
                ProAssigneeStatus.RequestingEstimate -> LangSet["req_estimate"]
                ProAssigneeStatus.Rejected -> LangSet["pro_rejected"]
                else -> ""
            }
            tvStatus.visibility = if (
                item.status == ProAssigneeStatus.RequestingEstimate || item.status == ProAssigneeStatus.Rejected
            ) { View.VISIBLE } else { View.GONE }

            groupProgress.visibility = if (item.status == ProAssigneeStatus.Estimated) {
                // The progress group shows only for Estimated, the same status that makes the row
                // clickable.
                View.VISIBLE
            } else {
                View.GONE
            }

            tvPrice.text = item.chargedPrice.formatProPrice()
            tvProgress.text = LangSet["pro_ppf_prg"] + " " + item.progressCount.toString()

            groupDeadlineExtension.visibility = item.suggestedDateInMillis?.let {
                // The extension group shows whenever suggestedDateInMillis is non-null, and its
                // texts are filled in the block below only in that case.
                View.VISIBLE
            } ?: kotlin.run {
                View.GONE
            }
            item.suggestedDateInMillis?.let {
                tvDeadlineExtensionLabel.text = LangSet["req_deadline_extension"]
                // Formats the epoch-millis value with the YMD_PERIOD_HH_MM pattern from DateUtils.
                tvDeadlineExtensionDate.text = DateUtils.format(it, DateUtils.DatePattern.YMD_PERIOD_HH_MM)
            }

            groupMemo.visibility = if (item.memo.isNotBlank()) { View.VISIBLE } else { View.GONE }
            tvMemo.text = item.memo

            // Shown only when a non-empty reject reason key exists
            layRejectReason.visibility = item.rejectReasonEntity?.key?.takeIf { it.isNotEmpty() }?.let { _ ->
                View.VISIBLE
            } ?: kotlin.run {
                View.GONE
            }
            item.rejectReasonEntity?.let {
                // These texts are set whenever an entity exists, even when its key is empty and
                // the layout above stays hidden.
                tvRejectReason.text = LangSet["pro_reject_reason"]
                tvRejectDescription.text = it.displayedDescription()
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Assignee>() {
            override fun areItemsTheSame(
                oldItem: Assignee,
                newItem: Assignee
            ): Boolean {
                // Rows match by user id; two assignees with no user both give null and count as
                // the same item.
                return oldItem.user?.id == newItem.user?.id
            }

            override fun areContentsTheSame(
                oldItem: Assignee,
                newItem: Assignee
            ): Boolean {
                // Relies on Assignee's equals to decide whether a matched row must be rebound.
                return oldItem == newItem
            }
        }
    }
}
