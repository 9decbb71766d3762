/*
 * Shows a toast with the localized "not_enough_pts" text on the fragment, without involving the
 * view model.
 */
package com.torberex.presentation.store.purchase

import com.torberex.core.ext.showToast
import com.torberex.presentation.common.langset.LangSet

class ShowNotEnoughPtsToastAction(private val fragment: StorePurchaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.showToast(LangSet.get("not_enough_pts"))
    }
}
