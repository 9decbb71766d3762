/*
 * Shows a list of countries in settings, each row with its name and a check mark on the selected
 * one, and hands a tapped country to the constructor callback. The row binding's inflate function
 * and the diff callback go to the base adapter. bindItem fills a row from its model.
 * onCreateViewHolder attaches a click handler that asks for the position only when the row is
 * tapped.
 */
package com.torberex.presentation.setting.adapter.country

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.setting.databinding.HolderCountryBinding
import com.torberex.presentation.setting.model.CountryInfoUiModel

class SettingCountryAdapter(
    private val onItemClickListener: (CountryInfoUiModel) -> Unit
) :
    ViewBindingListAdapter<HolderCountryBinding, CountryInfoUiModel>(
        diffCallback, HolderCountryBinding::inflate
    ) {

    /**
     * The position is ignored, so a row depends only on its item, and isSelected alone decides
     * whether the check mark shows.
     */
    override val bindItem: HolderCountryBinding.(
        item: CountryInfoUiModel, position: Int
    ) -> Unit = { item: CountryInfoUiModel, _ ->
        tvCountry.setText(item.countryName)
        ivCheck.isVisible = item.isSelected
    }

    override val onCreateViewHolder: HolderCountryBinding.(getPosition: () -> Int) -> Unit =
        { getPosition ->
            root.setOnClickListener {
                // NO_POSITION means the holder has no adapter position
                getPosition().takeIf { it != RecyclerView.NO_POSITION }?.let {
                    // A valid position is looked up in the current list, so the callback gets the
                    // item shown at the moment of the tap.
                    getItem(it)?.run {
                        onItemClickListener(this)
                    }
                }
            }
        }

    companion object {
        /**
         * Rows are matched by countryId, so a country whose selection flips keeps its row and is
         * only rebound, while == on the model decides whether it changed.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CountryInfoUiModel>() {
            override fun areItemsTheSame(
                oldItem: CountryInfoUiModel,
                newItem: CountryInfoUiModel,
            ): Boolean {
                return oldItem.countryId == newItem.countryId
            }

            override fun areContentsTheSame(
                oldItem: CountryInfoUiModel,
                newItem: CountryInfoUiModel,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
