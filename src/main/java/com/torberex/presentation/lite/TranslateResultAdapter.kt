/*
 * Shows a list of user translation results as RecyclerView rows and passes taps on each row's
 * controls to callbacks given by the caller. It builds on ViewBindingListAdapter. Click listeners
 * and fixed localized labels are set once, when a holder is created. bindItem fills in the
 * item-specific data each time a row is bound. Each listener looks up the current item through the
 * position supplier when the tap happens, so a recycled holder reports the item it is showing now,
 * and a tap that finds no item does nothing. DiffUtil matches rows by id and then by equality to
 * decide which rows to rebind.
 */
package com.torberex.presentation.lite

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.enums.LiteSelectionStatus
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.UsingLanguageTagUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.model.render.render
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.databinding.HolderTranslateResultBinding

/**
 * Every callback defaults to a no-op, so a screen passes only the actions it supports; each
 * callback receives the tapped row's UserTranslateResultUiModel.
 */
class TranslateResultAdapter(
    private val actionUserClick: (UserTranslateResultUiModel) -> Unit = {},
    private val actionRecommendClick: (UserTranslateResultUiModel) -> Unit = {},
    private val actionReportHistory: (UserTranslateResultUiModel) -> Unit = {},
    private val actionReport: (UserTranslateResultUiModel) -> Unit = {},
    private val actionListen: (UserTranslateResultUiModel) -> Unit = {},
    private val actionCopy: (UserTranslateResultUiModel) -> Unit = {},
    private val actionShare: (UserTranslateResultUiModel) -> Unit = {},
    private val actionSelectTranslation: (UserTranslateResultUiModel) -> Unit = {},
    private val actionEdit: (UserTranslateResultUiModel) -> Unit = {}
) : ViewBindingListAdapter<HolderTranslateResultBinding, UserTranslateResultUiModel>(
    diffCallback,
    { inflater, parent, attachToParent ->
        HolderTranslateResultBinding.inflate(inflater, parent, attachToParent)
    }
) {
    companion object {
        /**
         * Rows with the same id count as the same entry, and that entry is rebound when == reports
         * any difference between the old and new model.
         */
        private val diffCallback =
            object : DiffUtil.ItemCallback<UserTranslateResultUiModel>() {
                override fun areItemsTheSame(
                    oldItem: UserTranslateResultUiModel,
                    newItem: UserTranslateResultUiModel
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: UserTranslateResultUiModel,
                    newItem: UserTranslateResultUiModel
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    // These listeners outlive any single item because holders are recycled, so they hold the
    // position supplier rather than capturing an item.
    override val onCreateViewHolder:
        (HolderTranslateResultBinding, () -> Int) -> Unit =
        { binding, getItemPosition ->
            with(binding) {
                layoutContentHeader.ivProfile.setOnClickListener {
                    item(getItemPosition)?.also {
                        actionUserClick(it)
                    }
                }

                layoutContentHeader.ivSelected.setOnClickListener {
                    item(getItemPosition)?.also {
                        // An already selected translation is not selected again
                        actionSelectTranslation(
                            when (it.isSelected) {
                                // For example, an item whose status is Selected maps to null, and
                                // the elvis returns from the listener before
                                // actionSelectTranslation runs; any other status passes the item
                                // through.
                                LiteSelectionStatus.Selected -> null
                                else -> it
                            } ?: return@setOnClickListener
                        )
                    }
                }

                layoutContentHeader.ivEdit.setOnClickListener {
                    item(getItemPosition)?.also {
                        actionEdit(it)
                    }
                }

                // Text that does not depend on the item is set here, once per holder, instead of
                // on every bind.
                layoutContentBottom.tvReportHistory.text = LangSet.get("view_report")

                layoutContentBottom.tvRecommendCount.setOnClickListener {
                    item(getItemPosition)?.also {
                        actionRecommendClick(it)
                    }
                }

                layoutContentBottom.tvReportHistory.setOnClickListener {
                    item(getItemPosition)?.also {
                        actionReportHistory(it)
                    }
                }

                layoutContentBottom.tvReportCount.setOnClickListener {
                    item(getItemPosition)?.also {
                        actionReport(it)
                    }
                }

                // The listen, copy and share buttons use the same included layout and differ only
                // in icon, label and callback; the whole root is the tap target.
                with(layoutContentBottom.layoutListen) {
                    ivButton.setImageResource(com.torberex.design.resource.R.drawable.ic_play_16dp)
                    tvButton.text = LangSet.get("listen")

                    root.setOnClickListener {
                        item(getItemPosition)?.also {
                            actionListen(it)
                        }
                    }
                }

                with(layoutContentBottom.layoutCopy) {
                    ivButton.setImageResource(com.torberex.design.resource.R.drawable.ic_copy_16dp)
                    tvButton.text = LangSet.get("copy")

                    root.setOnClickListener {
                        item(getItemPosition)?.also {
                            actionCopy(it)
                        }
                    }
                }

                with(layoutContentBottom.layoutShare) {
                    ivButton.setImageResource(com.torberex.design.resource.R.drawable.ic_share_16dp)
                    tvButton.text = LangSet.get("share")

                    root.setOnClickListener {
                        item(getItemPosition)?.also {
                            actionShare(it)
                        }
                    }
                }

                tvBlind.text = LangSet.get("report_blind")
            }
        }

    override val bindItem: (HolderTranslateResultBinding, UserTranslateResultUiModel, Int) -> Unit =
        { binding, item, position ->
            with(binding) {
                // Every view state is reset on each bind, so a recycled holder keeps nothing from
                // its previous item.
                layoutContentHeader.ivProfile.circularProfile(item.user.profilePhotoUrl)
                layoutContentHeader.tvName.text = item.user.name
                layoutContentHeader.tvCreatedDate.text =
                    DateUtils.getLocalizedAgoTimeString(item.createDate)
                layoutContentHeader.ivSelected.apply {
                    isVisible = item.visibleSelectButton
                    isSelected = item.isSelected == LiteSelectionStatus.Selected
                }
                layoutContentHeader.ivEdit.isVisible = item.visibleEditButton
                // When the user's language is null, the pair falls back to a Deleted tag built
                // from the origin value stored on the item.
                layoutContentHeader.layoutLanguagePair.render(
                    item.user.srcLanguage?.toUiModel()
                        ?: UsingLanguageTagUiModel.Deleted(item.srcLanguageOrigin),
                    item.user.dstLanguage?.toUiModel()
                        ?: UsingLanguageTagUiModel.Deleted(item.dstLanguageOrigin)
                )

                // The memo is hidden when it is null, empty or whitespace only, and null becomes
                // "" so the previous row's memo text is not kept.
                layoutContentMemo.root.isVisible = !item.memo.isNullOrBlank()
                layoutContentMemo.tvMemo.text = item.memo ?: ""

                with(layoutContentTag) {
                    // The tag container is shown when either flag is set; with hasMTPE true and
                    // hasSimilarMt false, the container and tvMtpe show and tvSimilarMt stays
                    // hidden.
                    root.isVisible = item.hasMTPE || item.hasSimilarMt
                    tvMtpe.text = LangSet.get("ai_edit")
                    tvMtpe.isVisible = item.hasMTPE
                    tvSimilarMt.text = LangSet.get("ai_similar")
                    tvSimilarMt.isVisible = item.hasSimilarMt
                }

                layoutContentBottom.apply {
                    // tvTranslate is reached through binding rather than layoutContentBottom, even
                    // though it is set inside this apply block.
                    binding.tvTranslate.text = item.content
                    tvRecommendCount.isSelected = item.recommended
                    tvRecommendCount.text = item.recommendCount.toString()
                    // The report history link appears only for a positive reportCount, while the
                    // count text is always set, so zero reports show "0" with no link.
                    tvReportHistory.isVisible = item.reportCount.isPositive()
                    tvReportCount.text = item.reportCount.toString()
                    // The result section is shown only for the Selected status, the same condition
                    // that marks ivSelected as selected.
                    layoutLiteResult.isVisible =
                        item.isSelected == LiteSelectionStatus.Selected
                }
                // The listener is set again on every bind. A tap hides the blind cover only in
                // this view and tells no callback, so the next bind of an item with isBlinded true
                // shows the cover again.
                tvBlind.apply {
                    isVisible = item.isBlinded
                    setOnClickListener {
                        isVisible = false
                    }
                }
            }
        }
}
