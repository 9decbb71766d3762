/*
 * Maps the four listed pro service tiers to localized labels from LangSet keys, and returns null
 * for any other ProServiceType value.
 */
package com.torberex.presentation.pro

import com.torberex.domain.enums.ProServiceType
import com.torberex.presentation.common.langset.LangSet

fun ProServiceType.toServiceTypeText(): String? {
    return when (this) {
        ProServiceType.Standard -> LangSet["standard"]
        ProServiceType.StandardPlus -> LangSet["standard_plus"]
        ProServiceType.Premium -> LangSet["premium"]
        ProServiceType.PremiumPlus -> LangSet["premium_plus"]
        else -> null
    }
}
