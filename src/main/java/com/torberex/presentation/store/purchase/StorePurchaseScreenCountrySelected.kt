/*
 * Fragment-result callback that reads a CountryInfoEntity from the bundle's "data" key and
 * dispatches it to the view model as a CountrySelected intent.
 */
package com.torberex.presentation.store.purchase

import android.os.Build
import android.os.Bundle
import com.torberex.domain.model.country.CountryInfoEntity

internal class StorePurchaseScreenCountrySelected(
    private val viewModel: StorePurchaseViewModel,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed getSerializable; older versions cast the deprecated
        // result safely.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("data", CountryInfoEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("data") as? CountryInfoEntity
        }

        // A null result, from an absent or mistyped value, dispatches nothing.
        if (data != null) {
            viewModel.dispatch(StorePurchaseIntent.CountrySelected(data))
        }
    }
}
