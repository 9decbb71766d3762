/*
 * Shows paged media, loading each uri with Coil and overlaying a badge with the item's selection
 * order; tapping an item hands its MediaInfo to onClickMedia. Content arrives through submitData,
 * items are matched by uri, and a changed item is rebound with a payload, so both bind paths end
 * in renderMediaItem.
 */
package com.torberex.presentation.image.picker.adapter.mediapicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import coil.load
import com.torberex.design.resource.R
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.image.picker.adapter.mediapicker.viewholder.MediaViewHolder
import com.torberex.presentation.image.picker.databinding.HolderMediaBinding

class MediaAdapter(val onClickMedia: (MediaInfo) -> Unit) :
    PagingDataAdapter<MediaInfo, MediaViewHolder>(
        object : DiffUtil.ItemCallback<MediaInfo>() {
            override fun areItemsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean {
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean {
                return oldItem == newItem
            }

            /**
             * DiffUtil asks for a payload only for items matched by uri whose contents differ, so
             * such a pair gets PAYLOAD_MEDIA_INFO and the row is redrawn by a partial bind.
             */
            override fun getChangePayload(
                oldItem: MediaInfo,
                newItem: MediaInfo
            ): Any? {
                return if (oldItem != newItem)
                    PAYLOAD_MEDIA_INFO
                else super.getChangePayload(oldItem, newItem)
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val viewBinding = HolderMediaBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return MediaViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // With placeholders, PagingDataAdapter returns null for items not yet loaded, and such a
        // row is left as it was.
        val item = getItem(position) ?: return
        renderMediaItem(item, holder)
    }

    override fun onBindViewHolder(
        holder: MediaViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Without this payload, super falls back to the two-argument bind, so both branches draw
        // the row the same way.
        if (payloads.isNotEmpty() && payloads.contains(PAYLOAD_MEDIA_INFO)) {
            val item = getItem(position) ?: return
            renderMediaItem(item, holder)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun renderMediaItem(mediaInfo: MediaInfo, holder: MediaViewHolder) {
        holder.binding.apply {
            ivMedia.load(mediaInfo.uri) {
                placeholder(R.drawable.img_placeholder)
            }

            // A selectedPosition of 3 shows and selects the badge with the text "3"; with null the
            // badge is hidden, so its "null" text is not seen.
            flSelectedIndex.isVisible = mediaInfo.selectedPosition != null
            flSelectedIndex.isSelected = mediaInfo.selectedPosition != null
            tvSelectedIndex.text = mediaInfo.selectedPosition.toString()

            // The listener captures mediaInfo from this bind, so it reports the item as it was
            // when last bound.
            root.setOnClickListener { onClickMedia(mediaInfo) }
        }
    }

    override fun getItemViewType(position: Int) =
        com.torberex.presentation.image.picker.R.layout.holder_media

    companion object {
        private const val PAYLOAD_MEDIA_INFO = "PAYLOAD_MEDIA_INFO"
    }
}
