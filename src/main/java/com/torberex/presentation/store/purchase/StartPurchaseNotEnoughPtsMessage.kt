/*
 * Supplies the LangSet text for the not_enough_pts key, looked up at each call.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.langset.LangSet

internal object StartPurchaseNotEnoughPtsMessage : () -> String {
    override fun invoke(): String = LangSet["not_enough_pts"]
}
