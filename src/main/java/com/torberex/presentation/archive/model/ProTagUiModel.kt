/*
 * Holds one pro-service tag's fields and derives display values from them: a localized service
 * name looked up through LangSet, and two flags that say whether the service-type tag and the
 * related-field tag should be shown.
 */
package com.torberex.presentation.archive.model

import com.torberex.domain.enums.ProServiceType
import com.torberex.presentation.common.langset.LangSet

data class ProTagUiModel(
    val requestType: String,
    val serviceType: ProServiceType,
    val isYoutube: Boolean,
    val hasTimeCodeOption: Boolean,
    val relatedField: String
) {
    val serviceName: String
        get() = when (serviceType) {
            ProServiceType.Standard -> LangSet.get("standard")
            ProServiceType.StandardPlus -> LangSet.get("standard_plus")
            ProServiceType.Premium -> LangSet.get("premium")
            ProServiceType.PremiumPlus -> LangSet.get("premium_plus")
            // None gets an empty name, which matches visibleServiceType being false for it.
            ProServiceType.None -> ""
        }

    val visibleServiceType: Boolean
        get() = serviceType != ProServiceType.None

    val visibleRelatedTag: Boolean
        get() = relatedField.isNotEmpty()
}
