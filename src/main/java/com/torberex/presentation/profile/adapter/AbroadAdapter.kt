/*
 * Binds each stay-abroad entry into a HolderAbroadBinding row that shows the country and a date
 * range, and lets DiffUtil work out list updates by entity id. The inflater reference creates the
 * row binding, bindItem fills it in, and the companion diffCallback decides which rows moved or
 * changed.
 */
package com.torberex.presentation.profile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.user.AbroadEntity
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.profile.databinding.HolderAbroadBinding

class AbroadAdapter : ViewBindingListAdapter<HolderAbroadBinding, AbroadEntity>(
    diffCallback = diffCallback,
    inflater = HolderAbroadBinding::inflate
) {
    override val bindItem: (
        HolderAbroadBinding,
        AbroadEntity,
        Int
    ) -> Unit = { binding, item, _ ->
        with(binding) {
            tvCountry.showTextIfNotEmpty(item.country)
            // Each bound is formatted only when it is present, and a null bound becomes an empty
            // side. A missing end date therefore yields the start date, the separator and nothing
            // after it.
            val from = item.from?.let { DateUtils.format(it.value, DateUtils.DatePattern.YMD_HYPHEN) }
            val to = item.to?.let { DateUtils.format(it.value, DateUtils.DatePattern.YMD_HYPHEN) }
            tvDate.showTextIfNotEmpty("${from.orEmpty()} ~ ${to.orEmpty()}")
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<AbroadEntity>() {
            override fun areItemsTheSame(
                oldItem: AbroadEntity,
                newItem: AbroadEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: AbroadEntity,
                newItem: AbroadEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
