/*
 * Displays a list of proofreading results in a RecyclerView, one row per result, with the author
 * header, the corrected sentence, memo, report info and action buttons. Listeners that do not
 * depend on row data are set once per view holder in onCreateViewHolder, and they look up the
 * current item at click time. bindItem resets per-item text, visibility and item-capturing
 * listeners on every bind. DiffUtil matches rows by id and rebinds them when equality fails.
 */
package com.torberex.presentation.lite

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.design.resource.R
import com.torberex.domain.model.lite.LiteParticipant
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.render.render
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.databinding.HolderProofreadResultBinding

/**
 * Only the report-history, report-click and profile-click callbacks are required; the others
 * default to no-ops.
 */
class ProofreadResultAdapter(
    private val actionReportHistory: (UserProofreadResultUiModel) -> Unit,
    private val actionReportClick: (UserProofreadResultUiModel) -> Unit,
    private val actionEditProofread: (UserProofreadResultUiModel) -> Unit = {},
    private val actionSelectButtonClick: (UserProofreadResultUiModel) -> Unit = {},
    private val actionListen: (UserProofreadResultUiModel) -> Unit = {},
    private val actionCopy: (UserProofreadResultUiModel) -> Unit = {},
    private val actionShare: (UserProofreadResultUiModel) -> Unit = {},
    private val actionUserProfileClick: (LiteParticipant) -> Unit
) : ViewBindingListAdapter<HolderProofreadResultBinding, UserProofreadResultUiModel>(
    diffCallback,
    HolderProofreadResultBinding::inflate
) {
    // Runs once per created holder, so the position supplier is called when a click happens rather
    // than captured here. A recycled holder therefore reports its current item.
    override val onCreateViewHolder: HolderProofreadResultBinding.(() -> Int) -> Unit = { getItemPosition ->
        tvReportHistory.text = LangSet.get("view_report")
        layoutContentHeader.ivProfile.setOnClickListener {
            // item may return null, for example for a holder no longer bound to a valid position,
            // and then the click is ignored.
            item(getItemPosition)?.participant?.let(actionUserProfileClick)
        }

        layoutListen.run {
            ivButton.setImageResource(R.drawable.ic_play_16dp)
            tvButton.text = LangSet.get("listen")
            root.setOnClickListener {
                item(getItemPosition)?.let(actionListen)
            }
        }

        layoutCopy.run {
            ivButton.setImageResource(R.drawable.ic_copy_16dp)
            tvButton.text = LangSet.get("copy")
            root.setOnClickListener {
                item(getItemPosition)?.let(actionCopy)
            }
        }

        layoutShare.run {
            ivButton.setImageResource(R.drawable.ic_share_16dp)
            tvButton.text = LangSet.get("share")
            root.setOnClickListener {
                item(getItemPosition)?.let(actionShare)
            }
        }

        tvBlind.text = LangSet.get("report_blind")
    }

    // Holders are recycled, so every visibility that differs between items is assigned on each
    // bind rather than left over from a previous item.
    override val bindItem: HolderProofreadResultBinding.(UserProofreadResultUiModel, Int) -> Unit = { item, _ ->
        val holder = layoutContentHeader

        holder.ivProfile.circularProfile(item.participant.profilePhotoUrl)
        holder.tvName.text = item.participant.name
        holder.tvCreatedDate.text = DateUtils.getLocalizedAgoTimeString(item.createDate)
        item.participant.nativeLanguage?.let {
            holder.layoutLanguage.render(it.toUiModel())
        } ?: run {
            // Without a native language, the language badge is removed from the layout.
            holder.layoutLanguage.root.visibility = View.GONE
        }

        holder.ivSelected.run {
            visibility = if (item.visibleSelectButton) View.VISIBLE else View.GONE
            isSelected = item.isSelected
        }
        // An already selected item is not selected again
        holder.ivSelected.setOnClickListener {
            // The item is the one captured at this bind, so its selection state stays as of the
            // last bind until the row is rebound.
            val target = if (item.isSelected) null else item
            target?.let(actionSelectButtonClick)
        }
        holder.ivEdit.run {
            visibility = if (item.visibleEditButton) View.VISIBLE else View.GONE
            setOnClickListener {
                actionEditProofread(item)
            }
        }

        tvReportHistory.apply {
            visibility =
                if (item.reportCount.isPositive()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            setOnClickListener {
                actionReportHistory(item)
            }
        }

        tvReportCount.apply {
            // Text is set for any count, including 0, even when the history link is hidden.
            text = item.reportCount.toString()
            setOnClickListener { actionReportClick(item) }
        }

        layoutContentMemo.let { memo ->
            memo.root.visibility = if (!item.memo.isNullOrBlank()) View.VISIBLE else View.GONE
            memo.tvMemo.showTextIfNotEmpty(item.memo)
        }

        tvContent.run {
            // Content is hidden for an empty proofread sentence.
            visibility = if (item.proofreadSentence.length > 0) View.VISIBLE else View.GONE
            if (item.showOnlyProofreadSentence) {
                text = item.proofreadSentence
            } else {
                // Otherwise both sentences go to diffText, so the original and the correction are
                // rendered together.
                diffText(item.orgSentence, item.proofreadSentence)
            }
        }

        layoutFunctions.visibility =
            if (item.isSelected) {
                // The listen, copy and share row appears only for the selected item; its click
                // handlers were attached in onCreateViewHolder.
                View.VISIBLE
            } else {
                View.GONE
            }

        tvBlind.run {
            visibility = if (item.isBlinded) View.VISIBLE else View.GONE
            setOnClickListener {
                // Hiding the overlay on tap lasts only until the next bind, which restores it from
                // isBlinded.
                visibility = View.GONE
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UserProofreadResultUiModel>() {
            override fun areItemsTheSame(
                oldItem: UserProofreadResultUiModel,
                newItem: UserProofreadResultUiModel
            ): Boolean {
                // Rows are identified by id, so a changed result with the same id is treated as an
                // update in place rather than a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: UserProofreadResultUiModel,
                newItem: UserProofreadResultUiModel
            ): Boolean {
                // Uses the model's equals, so a field change only rebinds the row if equals covers
                // that field; for example, a new isSelected value must make equals differ for the
                // function row to toggle.
                return oldItem == newItem
            }
        }
    }
}
