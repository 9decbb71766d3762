/*
 * Empty-state row whose single text, the "no_entry" LangSet string, is set once at creation
 * because it carries no per-item data.
 */
package com.torberex.presentation.mypage.adapter.mypoint

import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.HolderMyPointEmptyBinding

class PointHistoryEmptyViewHolder(
    binding: HolderMyPointEmptyBinding
) : PointHistoryViewHolder(binding) {

    init {
        binding.tvEmpty.text = LangSet["no_entry"]
    }
}
