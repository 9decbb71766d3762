/*
 * Binds each education record into a HolderEducationBinding row showing the school name, major and
 * minor, with a DiffUtil callback for computing list changes.
 */
package com.torberex.presentation.profile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.user.EducationEntity
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.profile.databinding.HolderEducationBinding

class EducationAdapter : ViewBindingListAdapter<HolderEducationBinding, EducationEntity>(
    diffCallback = diffCallback,
    inflater = HolderEducationBinding::inflate
) {
    override val bindItem: (
        HolderEducationBinding,
        EducationEntity,
        Int
    ) -> Unit = { binding, item, _ ->
        with(binding) {
            // Each field goes through showTextIfNotEmpty separately, so one blank field does not
            // affect how the others are shown.
            tvName.showTextIfNotEmpty(item.schoolName)
            tvMajor.showTextIfNotEmpty(item.major)
            tvMinor.showTextIfNotEmpty(item.minor)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<EducationEntity>() {
            override fun areItemsTheSame(
                oldItem: EducationEntity,
                newItem: EducationEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: EducationEntity,
                newItem: EducationEntity
            ): Boolean {
                // DiffUtil calls this only for pairs whose ids matched. It relies on the entity's
                // equals, so a change in any field that equals covers triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
