package com.torberex.presentation.translate.text

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.translate.databinding.HolderSimilarTranslationBinding

/**
 * Holds one similar translation's row binding; SimilarTrAdapter binds it.
 */
class SimilarTrViewHolder(val binding: HolderSimilarTranslationBinding) : RecyclerView.ViewHolder(binding.root)
