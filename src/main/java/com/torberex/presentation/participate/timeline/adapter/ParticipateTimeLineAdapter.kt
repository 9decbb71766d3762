/*
 * Renders the participate feed as a list of mixed rows: translation and proofreading entries, two
 * kinds of banner, and separators. getItemViewType maps each row to a layout resource id, chosen
 * by its model type and, for lite translations, by content type. onCreateViewHolder switches on
 * that same id to inflate the binding and build the holder, so both methods must list the same set
 * of layouts. The constructor callbacks are handed out to holders at creation time, and every
 * audio holder built by one adapter shares a single duration cache.
 */
package com.torberex.presentation.participate.timeline.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.torberex.core.base.SimpleListAdapter
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.widget.AudioPlayerView
import com.torberex.presentation.participate.R
import com.torberex.presentation.participate.databinding.HolderAddLanguageBannerBinding
import com.torberex.presentation.participate.databinding.HolderParticipateLiteProofreadBinding
import com.torberex.presentation.participate.databinding.HolderParticipateLiteTranslateAudioBinding
import com.torberex.presentation.participate.databinding.HolderParticipateLiteTranslateImageBinding
import com.torberex.presentation.participate.databinding.HolderParticipateLiteTranslateTextBinding
import com.torberex.presentation.participate.databinding.HolderParticipateProProofreadBinding
import com.torberex.presentation.participate.databinding.HolderParticipateProTranslateBinding
import com.torberex.presentation.participate.databinding.HolderParticipateSeparatorBinding
import com.torberex.presentation.participate.databinding.HolderProTranslatorBannerBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import com.torberex.presentation.participate.timeline.viewholder.AddLanguageBannerViewHolder
import com.torberex.presentation.participate.timeline.viewholder.LiteAudioTranslationViewHolder
import com.torberex.presentation.participate.timeline.viewholder.LiteImageTranslationViewHolder
import com.torberex.presentation.participate.timeline.viewholder.LiteProofreadViewHolder
import com.torberex.presentation.participate.timeline.viewholder.LiteTextTranslationViewHolder
import com.torberex.presentation.participate.timeline.viewholder.ProProofreadViewHolder
import com.torberex.presentation.participate.timeline.viewholder.ProTranslationViewHolder
import com.torberex.presentation.participate.timeline.viewholder.ProTranslatorBannerViewHolder
import com.torberex.presentation.participate.timeline.viewholder.SeparatorViewHolder

/**
 * Each callback is passed into holders when they are created, not when they are bound. The pro
 * translation and pro proofreading holders receive only the item and profile callbacks, so entry
 * buttons are wired only on lite rows.
 */
class ParticipateTimeLineAdapter(
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onBannerClicked: () -> Unit,
    private val onBannerCloseBtnClicked: () -> Unit,
    private val onAddLanguageBannerClicked: () -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListAdapter<ParticipateFeedUiModel>(diffCallback) {

    companion object {
        /**
         * Lets the list compute minimal updates when a new list is submitted, instead of redrawing
         * every row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ParticipateFeedUiModel>() {
            override fun areItemsTheSame(
                oldItem: ParticipateFeedUiModel,
                newItem: ParticipateFeedUiModel
            ): Boolean {
                // Rows with the same id are treated as one row that moved or changed, so ids must
                // be unique across every row kind in a list.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ParticipateFeedUiModel,
                newItem: ParticipateFeedUiModel
            ): Boolean {
                // Uses the model's equals, so any change in a field that equals compares causes a
                // rebind of that row.
                return oldItem == newItem
            }

        }
    }

    /**
     * Built once per adapter and passed to every audio holder, so a duration stored by one row is
     * visible to rows bound later. It lives as long as the adapter, with no eviction, so entries
     * build up as more audio rows are shown.
     */
    private val audioDurationCache = object : AudioPlayerView.AudioDurationCache {
        override val cache: MutableMap<String, Int> = mutableMapOf()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder<out ParticipateFeedUiModel> {
        // The viewType is the layout id produced by getItemViewType. An id not listed here throws
        // IllegalArgumentException, so a new row type needs a branch in both methods.
        return when (viewType) {
            R.layout.holder_add_language_banner -> {
                AddLanguageBannerViewHolder(
                    HolderAddLanguageBannerBinding.inflate(parent.inflater, parent, false)
                ).apply {
                    // The click listener and label are set once at creation, because this holder
                    // gets no callbacks and recycled copies keep what was set here.
                    binding.root.setOnClickListener { onAddLanguageBannerClicked() }
                    // The label text comes from LangSet under the key lang_register.
                    binding.tvRegisterLanguage.text = LangSet.get("lang_register")
                }
            }
            R.layout.holder_participate_lite_translate_text -> {
                LiteTextTranslationViewHolder(
                    HolderParticipateLiteTranslateTextBinding.inflate(parent.inflater, parent, false),
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked
                )
            }
            R.layout.holder_participate_lite_translate_image -> {
                LiteImageTranslationViewHolder(
                    HolderParticipateLiteTranslateImageBinding.inflate(parent.inflater, parent, false),
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked
                )
            }
            R.layout.holder_participate_lite_translate_audio -> {
                // Only the audio holder gets the shared duration cache.
                LiteAudioTranslationViewHolder(
                    HolderParticipateLiteTranslateAudioBinding.inflate(parent.inflater, parent, false),
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked,
                    audioDurationCache
                )
            }
            R.layout.holder_participate_lite_proofread -> {
                LiteProofreadViewHolder(
                    HolderParticipateLiteProofreadBinding.inflate(parent.inflater, parent, false),
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked
                )
            }
            R.layout.holder_participate_pro_translate -> {
                ProTranslationViewHolder(
                    HolderParticipateProTranslateBinding.inflate(parent.inflater, parent, false),
                    onItemClicked,
                    onProfileClicked
                )
            }
            R.layout.holder_participate_pro_proofread -> {
                ProProofreadViewHolder(
                    HolderParticipateProProofreadBinding.inflate(parent.inflater, parent, false),
                    onItemClicked,
                    onProfileClicked
                )
            }
            R.layout.holder_pro_translator_banner -> {
                // Gets the banner's open and close callbacks rather than the feed item callbacks.
                ProTranslatorBannerViewHolder(
                    HolderProTranslatorBannerBinding.inflate(parent.inflater, parent, false),
                    onBannerClicked,
                    onBannerCloseBtnClicked
                )
            }
            R.layout.holder_participate_separator -> {
                SeparatorViewHolder(
                    HolderParticipateSeparatorBinding.inflate(parent.inflater, parent, false)
                )
            }
            else -> throw IllegalArgumentException("Invalid ViewType..")
        }
    }

    /**
     * Returns a layout resource id as the view type, so the ids are distinct and
     * onCreateViewHolder can match on them directly.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)

        return when (model) {
            is ParticipateFeedUiModel.Item -> {
                when (val data = model.data) {
                    is LiteTranslationFeed -> {
                        // Only IMAGE and AUDIO get their own layouts; every other content type
                        // falls back to the text layout.
                        when (data.contentType) {
                            TranslateContentType.IMAGE -> R.layout.holder_participate_lite_translate_image
                            TranslateContentType.AUDIO -> R.layout.holder_participate_lite_translate_audio
                            else -> R.layout.holder_participate_lite_translate_text
                        }
                    }
                    is LiteProofreadFeed -> {
                        R.layout.holder_participate_lite_proofread
                    }
                    is ProTranslationFeed -> {
                        R.layout.holder_participate_pro_translate
                    }
                    is ProProofreadFeed -> {
                        R.layout.holder_participate_pro_proofread
                    }
                }
            }
            is ParticipateFeedUiModel.ProTranslatorBanner -> {
                R.layout.holder_pro_translator_banner
            }
            is ParticipateFeedUiModel.AddLanguageBanner -> {
                R.layout.holder_add_language_banner
            }
            is ParticipateFeedUiModel.Separator -> {
                R.layout.holder_participate_separator
            }
        }
    }
}
