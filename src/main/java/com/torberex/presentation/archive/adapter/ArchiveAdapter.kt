/*
 * Turns a list of archive feeds into RecyclerView rows, picking one of seven row layouts for each
 * item. getItemViewType looks at each feed's subtype, secret flag and content type and returns a
 * layout resource ID. onCreateViewHolder maps that same ID back to the binding and view holder
 * that inflate it, so the two when blocks must stay in step. The three click callbacks and one
 * audio duration cache pass from the adapter to the holders that need them, and list updates are
 * diffed by id and then by equality.
 */
package com.torberex.presentation.archive.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.SimpleListAdapter
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteParticipateFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.R
import com.torberex.presentation.archive.adapter.viewholder.LiteAudioTranslationViewHolder
import com.torberex.presentation.archive.adapter.viewholder.LiteImageTranslationViewHolder
import com.torberex.presentation.archive.adapter.viewholder.LiteProofreadViewHolder
import com.torberex.presentation.archive.adapter.viewholder.LiteTextTranslationViewHolder
import com.torberex.presentation.archive.adapter.viewholder.ProProofreadViewHolder
import com.torberex.presentation.archive.adapter.viewholder.ProTranslationViewHolder
import com.torberex.presentation.archive.adapter.viewholder.SecretViewHolder
import com.torberex.presentation.archive.databinding.HolderArchiveLiteProofreadBinding
import com.torberex.presentation.archive.databinding.HolderArchiveLiteSecretBinding
import com.torberex.presentation.archive.databinding.HolderArchiveLiteTranslateAudioBinding
import com.torberex.presentation.archive.databinding.HolderArchiveLiteTranslateImageBinding
import com.torberex.presentation.archive.databinding.HolderArchiveLiteTranslateTextBinding
import com.torberex.presentation.archive.databinding.HolderArchiveProProofreadBinding
import com.torberex.presentation.archive.databinding.HolderArchiveProTranslateBinding
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.widget.AudioPlayerView

/**
 * onItemClicked receives the whole feed, onProfileClicked a Long, and onItemBtnClicked a
 * FeedButtonAction; all three are only forwarded to holders and never called by the adapter
 * itself.
 */
internal class ArchiveAdapter(
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListAdapter<ArchiveFeed>(diffCallback) {
    // Shared across audio holders so durations are measured only once per URL
    private val audioDurationCache = object : AudioPlayerView.AudioDurationCache {
        // The map lives as long as this adapter, so its entries outlast holder recycling and new
        // list submissions; this adapter only creates it and never reads or clears it.
        override val cache = mutableMapOf<String, Int>()
    }

    companion object {
        /**
         * Kept in the companion so every adapter instance shares one stateless callback.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ArchiveFeed>() {
            // Identity is the id alone, so an item that keeps its id while other fields change is
            // updated in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: ArchiveFeed, newItem: ArchiveFeed): Boolean =
                oldItem.id == newItem.id

            // When two items with the same id are not equal by equals, the row is rebound with the
            // new feed; a change that equals ignores does not redraw the row.
            override fun areContentsTheSame(
                oldItem: ArchiveFeed,
                newItem: ArchiveFeed
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Each holder is declared for one feed subtype but is cast to the ArchiveFeed-typed holder the
     * base adapter expects; the cast holds only because getItemViewType chose the layout from that
     * same subtype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder<out ArchiveFeed> {
        // viewType is a layout resource ID from getItemViewType, not an index. Every branch
        // inflates with attachToRoot false because RecyclerView attaches the row itself. The
        // secret layout has no branch of its own and reaches the secret holder through else, as
        // any unmatched ID would.
        return when (viewType) {
            R.layout.holder_archive_lite_translate_text -> {
                val binding = HolderArchiveLiteTranslateTextBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                LiteTextTranslationViewHolder(
                    binding,
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked
                ) as SimpleListViewHolder<ArchiveFeed>
            }
            R.layout.holder_archive_lite_translate_image -> {
                val binding = HolderArchiveLiteTranslateImageBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                LiteImageTranslationViewHolder(
                    binding,
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked
                ) as SimpleListViewHolder<ArchiveFeed>
            }
            R.layout.holder_archive_lite_translate_audio -> {
                val binding = HolderArchiveLiteTranslateAudioBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                // Only the audio holder gets the shared duration cache, so audio rows share one
                // map while other rows never touch it.
                LiteAudioTranslationViewHolder(
                    binding,
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked,
                    audioDurationCache
                ) as SimpleListViewHolder<ArchiveFeed>
            }
            R.layout.holder_archive_lite_proofread -> {
                val binding = HolderArchiveLiteProofreadBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                LiteProofreadViewHolder(
                    binding,
                    onItemClicked,
                    onItemBtnClicked,
                    onProfileClicked
                ) as SimpleListViewHolder<ArchiveFeed>
            }
            R.layout.holder_archive_pro_translate -> {
                val binding = HolderArchiveProTranslateBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                // The pro holders are not given onItemBtnClicked, so button actions can only come
                // from the four lite holders.
                ProTranslationViewHolder(
                    binding,
                    onItemClicked,
                    onProfileClicked
                ) as SimpleListViewHolder<ArchiveFeed>
            }
            R.layout.holder_archive_pro_proofread -> {
                val binding = HolderArchiveProProofreadBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
                ProProofreadViewHolder(
                    binding,
                    onItemClicked,
                    onProfileClicked
                ) as SimpleListViewHolder<ArchiveFeed>
            }
            else -> SecretViewHolder(
                HolderArchiveLiteSecretBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
            ) as SimpleListViewHolder<ArchiveFeed>
        }
    }

    /**
     * The when has no else, so the compiler demands that these four branches cover every
     * ArchiveFeed type; a new type will not compile until it gets a layout here, but
     * onCreateViewHolder must then be given a matching branch by hand.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val feed = getItem(position)) {
            is LiteTranslationFeed -> {
                // The secret check runs before the content type, so a secret LiteParticipateFeed
                // with AUDIO content gets the secret layout, not the audio one.
                if (feed is LiteParticipateFeed && feed.isSecret) {
                    R.layout.holder_archive_lite_secret
                } else {
                    // Any content type other than IMAGE or AUDIO falls back to the text layout.
                    when (feed.contentType) {
                        TranslateContentType.IMAGE -> R.layout.holder_archive_lite_translate_image
                        TranslateContentType.AUDIO -> R.layout.holder_archive_lite_translate_audio
                        else -> R.layout.holder_archive_lite_translate_text
                    }
                }
            }
            is LiteProofreadFeed -> {
                // Same secret override as for translations: a LiteProofreadFeed that is also a
                // secret LiteParticipateFeed shows the secret layout instead of the proofread one.
                if (feed is LiteParticipateFeed && feed.isSecret) {
                    R.layout.holder_archive_lite_secret
                } else {
                    R.layout.holder_archive_lite_proofread
                }
            }
            is ProTranslationFeed -> {
                R.layout.holder_archive_pro_translate
            }
            is ProProofreadFeed -> {
                R.layout.holder_archive_pro_proofread
            }
        }
    }
}
