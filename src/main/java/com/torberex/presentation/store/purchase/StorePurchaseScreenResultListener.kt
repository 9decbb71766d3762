/*
 * Fragment-result callback that reads an integer verification code from the bundle's "result" key
 * and reacts to it. Success dispatches IdentityVerified to the view model, while the failure and
 * age-limit codes each show a localized one-button alert on the fragment.
 */
package com.torberex.presentation.store.purchase

import android.os.Bundle
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.niceId.NiceCheckResult

internal class StorePurchaseScreenResultListener(
    private val viewModel: StorePurchaseViewModel,
    private val fragment: StorePurchaseFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key reads as 0; a value matching none of the three codes is ignored.
        val niceCheckResult = bundle.getInt("result")

        if (niceCheckResult == NiceCheckResult.OK.code) {
            viewModel.dispatch(StorePurchaseIntent.IdentityVerified)
        } else if (niceCheckResult == NiceCheckResult.Fail.code) {
            // Alert text comes from LangSet keys, and the built object is passed to the fragment's
            // showAlert.
            build {
                message = LangSet["verification_fail"]
                positiveText = LangSet["ok"]
            }.also { fragment.showAlert(it) }
        } else if (niceCheckResult == NiceCheckResult.AgeLimit.code) {
            build {
                message = LangSet["verification_under_age_14"]
                positiveText = LangSet["ok"]
            }.also { fragment.showAlert(it) }
        }
    }
}
