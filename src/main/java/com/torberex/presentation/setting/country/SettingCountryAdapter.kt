/*
 * A list adapter whose rows show each CountryInfo's country name and report a tapped item to the
 * click callback. The diff callback treats rows with the same countryId as the same item, and uses
 * full equality to decide whether a row must be rebound.
 */
package com.torberex.presentation.setting.country

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.country.CountryInfo
import com.torberex.presentation.setting.databinding.HolderCountryBinding

class SettingCountryAdapter(
    private val onItemClickListener: (CountryInfo) -> Unit
) : ViewBindingListAdapter<HolderCountryBinding, CountryInfo>(diffCallback, HolderCountryBinding::inflate) {
    override val bindItem: (HolderCountryBinding.(item: CountryInfo, Int) -> Unit) = { item, _ ->
        tvCountry.text = item.countryName
    }

    /**
     * The position is looked up when the row is tapped, not when the holder is created, so a
     * recycled holder reports its current row. NO_POSITION, such as while a row is being removed,
     * is ignored.
     */
    override val onCreateViewHolder: (HolderCountryBinding.(getPosition: () -> Int) -> Unit) = { getPosition ->
        root.setOnClickListener {
            getPosition().takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                getItem(position)?.let { onItemClickListener.invoke(it) }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<CountryInfo>() {
            override fun areContentsTheSame(oldItem: CountryInfo, newItem: CountryInfo): Boolean {
                return oldItem == newItem
            }

            // Rows keep their identity across updates by countryId, so a renamed country is
            // treated as a changed row rather than as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: CountryInfo, newItem: CountryInfo): Boolean {
                return oldItem.countryId == newItem.countryId
            }
        }
    }
}
