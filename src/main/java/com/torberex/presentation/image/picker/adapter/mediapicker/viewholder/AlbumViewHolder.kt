package com.torberex.presentation.image.picker.adapter.mediapicker.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.image.picker.databinding.HolderAlbumBinding

/**
 * Holds one row's view binding; AlbumAdapter binds it.
 */
class AlbumViewHolder(val binding: HolderAlbumBinding) : RecyclerView.ViewHolder(binding.root)
