/*
 * Handles the identity-check fragment result by reading an integer code from the "result" key. On
 * success it dispatches IdentityVerified to the view model, and on failure or the under-14 age
 * limit it shows a one-button alert with a localized message.
 */
package com.torberex.presentation.store.purchase

import android.os.Bundle
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.niceId.NiceCheckResult

class NiceVerificationResultListener(
    private val viewModel: StorePurchaseViewModel,
    private val fragment: StorePurchaseFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Codes that match none of the branches are ignored, and getInt returns 0 when the key is
        // absent.
        when (bundle.getInt("result")) {
            NiceCheckResult.OK.code -> viewModel.dispatch(StorePurchaseIntent.IdentityVerified)
            NiceCheckResult.Fail.code -> fragment.showAlert(Builder().apply {
                message = LangSet.get("verification_fail")
                positiveText = LangSet.get("ok")
            }.build())

            NiceCheckResult.AgeLimit.code -> fragment.showAlert(Builder().apply {
                message = LangSet.get("verification_under_age_14")
                positiveText = LangSet.get("ok")
            }.build())
        }
    }
}
