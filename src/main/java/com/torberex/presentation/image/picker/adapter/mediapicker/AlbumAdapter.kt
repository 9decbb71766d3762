/*
 * Shows a list of albums, each row with a thumbnail, a name, a media count and a check mark on the
 * selected one; tapping a row hands its Album to onClickAlbum. Rows are diffed by album name, so
 * two albums with the same name in a list passed to submitList would count as the same row.
 */
package com.torberex.presentation.image.picker.adapter.mediapicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import coil.load
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.image.picker.adapter.mediapicker.viewholder.AlbumViewHolder
import com.torberex.presentation.image.picker.databinding.HolderAlbumBinding
import com.torberex.presentation.image.picker.model.Album

class AlbumAdapter(val onClickAlbum: (Album) -> Unit) :
    ListAdapter<Album, AlbumViewHolder>(
        object : DiffUtil.ItemCallback<Album>() {
            /**
             * Identity is the name alone, so a new thumbnail or count for the same name shows as a
             * content change of that row.
             */
            override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val viewBinding = HolderAlbumBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return AlbumViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            with(ivAlbumThumbnail) {
                load(item.thumbnailUri) { placeholder(R.drawable.img_placeholder) }
            }

            with(item) {
                // The mark shows only when the album's stored selectedPosition equals this row's
                // adapter position: selectedPosition 2 marks row 2 and no other.
                ivSelectedAlbum.isVisible = selectedPosition != null && selectedPosition == position
                // The "ALL" album gets a localized title
                tvAlbumName.text = if (name == "ALL") LangSet.get("all") else name
                tvAlbumSize.text = mediaSize.toDecimal()
            }

            root.setOnClickListener { onClickAlbum(item) }

        }
    }

    // Every row returns the same layout id, so the adapter has a single view type.
    override fun getItemViewType(position: Int) =
        com.torberex.presentation.image.picker.R.layout.holder_album
}
