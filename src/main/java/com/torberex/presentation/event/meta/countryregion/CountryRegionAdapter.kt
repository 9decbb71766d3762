/*
 * Shows a list of country regions, each row with its name and a check icon that appears only for
 * checked items, and reports row taps to the supplied callback.
 */
package com.torberex.presentation.event.meta.countryregion

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.event.databinding.HolderCountryRegionBinding
import model.CountryRegionItem

class CountryRegionAdapter(
    private val onItemClickListener: (CountryRegionItem) -> Unit
) : ViewBindingListAdapter<HolderCountryRegionBinding, CountryRegionItem>(diffCallback, HolderCountryRegionBinding::inflate) {

    companion object {
        /**
         * Rows are matched by id; a matched row is rebound only when == between its old and new
         * item is false.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CountryRegionItem>() {
            override fun areItemsTheSame(
                oldItem: CountryRegionItem,
                newItem: CountryRegionItem
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: CountryRegionItem,
                newItem: CountryRegionItem
            ) = oldItem == newItem
        }
    }


    /**
     * The click listener is set once per holder and reads the position only when tapped, so it
     * targets the row's current item; nothing is called when getItemOrNull returns null.
     */
    override val onCreateViewHolder: HolderCountryRegionBinding.(getItemPosition: () -> Int) -> Unit =
        { getItemPosition ->
            clContainer.setOnClickListener { getItemOrNull(getItemPosition)?.let(onItemClickListener) }
        }

    /**
     * The position argument is ignored.
     */
    override val bindItem: HolderCountryRegionBinding.(item: CountryRegionItem, position: Int) -> Unit =
        { item, _ ->
            tvName.text = item.regionName
            ivRegion.isVisible = item.isChecked
        }
}
