/*
 * List adapter for regions that shows each name and an icon only for selected items, and sends
 * taps to the callback given at construction. The click listener is attached once per view holder
 * and finds its item through the position getter when tapped, while bindItem refreshes the text
 * and icon on every bind.
 */
package com.torberex.presentation.event.adapter.countryregion

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.event.databinding.HolderCountryRegionBinding
import com.torberex.presentation.event.model.Region

class CountryRegionAdapter(
    private val onItemClickListener: (Region) -> Unit
) : ViewBindingListAdapter<HolderCountryRegionBinding, Region>(
    diffCallback = diffCallback,
    bindingInflater = HolderCountryRegionBinding::inflate
) {
    override val onCreateViewHolder: (HolderCountryRegionBinding, getItemPosition: () -> Int) -> Unit =
        { binding, getItemPosition ->
            binding.container.setOnClickListener {
                // The item is looked up at tap time, so a recycled holder reports its current row;
                // a null item is ignored.
                item(getItemPosition)?.also(onItemClickListener)
            }
        }

    override val bindItem: (HolderCountryRegionBinding, item: Region, position: Int) -> Unit =
        { binding, item, _ ->
            binding.tvRegionName.text = item.regionName
            binding.ivRegion.visibility =
                if (item.isSelected)
                    View.VISIBLE
                else
                    View.GONE
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Region>() {
            override fun areItemsTheSame(oldItem: Region, newItem: Region): Boolean {
                // A shared id marks the same row, so a changed name or selection becomes an update
                // rather than a remove and insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Region, newItem: Region): Boolean {
                // Uses Region's equals, so any difference it detects rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
