/*
 * Shows a list of MediaInfo thumbnails loaded with Coil; tapping one hands its MediaInfo to
 * onDeletedSelectPath. The list comes through submitList, entries are matched by uri, and a
 * changed entry is rebound with a payload, so both bind paths end in selectedMediaPath.
 */
package com.torberex.presentation.image.picker.adapter.mediapicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import com.torberex.design.resource.R
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.image.picker.adapter.mediapicker.viewholder.SelectedMediaPathViewHolder
import com.torberex.presentation.image.picker.databinding.HolderSelectedMediaPathBinding

class SelectedMediaPathAdapter(val onDeletedSelectPath: (MediaInfo) -> Unit) :
    ListAdapter<MediaInfo, SelectedMediaPathViewHolder>(
        object : DiffUtil.ItemCallback<MediaInfo>() {
            /**
             * Two entries with the same uri count as one row, so an entry whose other fields
             * change keeps its view.
             */
            override fun areItemsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean {
                return oldItem.uri == newItem.uri
            }

            override fun areContentsTheSame(oldItem: MediaInfo, newItem: MediaInfo): Boolean {
                return oldItem == newItem
            }

            /**
             * Reached only when the uri matches but the contents differ, returning the payload
             * that lets the three-argument onBindViewHolder redraw the row in place.
             */
            override fun getChangePayload(
                oldItem: MediaInfo,
                newItem: MediaInfo
            ): Any? {
                return if (oldItem != newItem)
                    PAYLOAD_SELECTED_MEDIA_PATH
                else super.getChangePayload(oldItem, newItem)
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedMediaPathViewHolder {
        val viewBinding = HolderSelectedMediaPathBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return SelectedMediaPathViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: SelectedMediaPathViewHolder, position: Int) {
        val item = getItem(position) ?: return
        selectedMediaPath(holder, item)
    }

    override fun onBindViewHolder(
        holder: SelectedMediaPathViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any other payload, or none, goes to super, which runs the two-argument bind, so the row
        // is redrawn either way.
        if (payloads.isNotEmpty() && payloads.contains(PAYLOAD_SELECTED_MEDIA_PATH)) {
            val item = getItem(position) ?: return
            selectedMediaPath(holder, item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun selectedMediaPath(
        holder: SelectedMediaPathViewHolder,
        selectedPathItem: MediaInfo
    ) {
        // Only the image and the click are set; no index or other field of MediaInfo is drawn.
        holder.binding.apply {
            ivSelectedMediaPath.load(selectedPathItem.uri) {
                placeholder(R.drawable.img_placeholder)
            }

            // A tap anywhere on the row passes the entry captured at this bind, so the callback
            // sees a changed entry only after the row is rebound.
            root.setOnClickListener { onDeletedSelectPath(selectedPathItem) }
        }
    }

    // Every row returns the same layout id, giving one view type.
    override fun getItemViewType(position: Int) =
        com.torberex.presentation.image.picker.R.layout.holder_selected_media_path

    companion object {
        private const val PAYLOAD_SELECTED_MEDIA_PATH = "PAYLOAD_SELECTED_MEDIA_PATH"
    }
}
