/*
 * Turns a fragment result carrying a serialized country under the "data" key into a
 * CountrySelected intent on the view model, choosing the getSerializable call that matches the API
 * level.
 */
package com.torberex.presentation.store.purchase

import android.os.Build
import android.os.Bundle
import com.torberex.domain.model.country.CountryInfoEntity

class CountrySelectedListener(private val viewModel: StorePurchaseViewModel) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // The typed getSerializable overload is only available from API 33
        val countryInfo = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("data", CountryInfoEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("data") as? CountryInfoEntity
        }
        // A missing entry yields null and nothing is dispatched; below API 33 the safe cast also
        // turns a value of another type into null.
        countryInfo?.run {
            viewModel.dispatch(StorePurchaseIntent.CountrySelected(this))
        }
    }
}
