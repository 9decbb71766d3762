/*
 * Fragment-result callback that reads a CountryInfoEntity from the bundle's "data" key and
 * dispatches it to the view model as an account-country selection.
 */
package com.torberex.presentation.store.purchase

import android.os.Build
import android.os.Bundle
import com.torberex.domain.model.country.CountryInfoEntity

internal class StorePurchaseScreenAccountCountrySelected(
    private val viewModel: StorePurchaseViewModel,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // API 33 and later use the typed overload; older versions use the deprecated call with a
        // safe cast.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("data", CountryInfoEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("data") as? CountryInfoEntity
        }

        // Missing or wrongly typed data gives null, so nothing is dispatched.
        if (data != null) {
            viewModel.dispatch(StorePurchaseIntent.AccountCountryInfoSelected(data))
        }
    }
}
