/*
 * Shows a person's career entries in a list. Each row shows the entry's name, employer and detail.
 * It also shows a date range built from the entry's start and end values, both formatted with the
 * hyphenated year-month-day pattern. A shared diffCallback matches entries by id and compares
 * their contents with equals.
 */
package com.torberex.presentation.profile.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.user.CareerEntity
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.profile.databinding.HolderWorkExperienceBinding

class WorkExperienceAdapter: ViewBindingListAdapter<HolderWorkExperienceBinding, CareerEntity>(
    diffCallback = diffCallback,
    inflater = HolderWorkExperienceBinding::inflate
) {

    /**
     * The date text is built as "$from ~ $to" and always contains the " ~ " separator. So tvDate
     * is never given an empty string, even when both formatted dates are empty, unlike the other
     * three fields.
     */
    override val bindItem: HolderWorkExperienceBinding.(CareerEntity, Int) -> Unit = { item, _ ->
        tvName.showTextIfNotEmpty(item.name)
        tvEmployer.showTextIfNotEmpty(item.employer)
        tvDetail.showTextIfNotEmpty(item.detail)

        val from = DateUtils.format(item.from.value, DateUtils.DatePattern.YMD_HYPHEN)
        val to = DateUtils.format(item.to.value, DateUtils.DatePattern.YMD_HYPHEN)
        tvDate.showTextIfNotEmpty("$from ~ $to")
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CareerEntity>() {
            override fun areItemsTheSame(
                oldItem: CareerEntity,
                newItem: CareerEntity
            ): Boolean {
                // The id alone decides identity, so editing an entry's dates or employer updates
                // its existing row instead of animating a removal.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CareerEntity,
                newItem: CareerEntity
            ): Boolean {
                // Depends on CareerEntity's equals; any difference it reports makes the row
                // rebind.
                return oldItem == newItem
            }
        }
    }

}
