/*
 * Closed set of singleton outcomes for checking whether a request can go ahead. Because the
 * interface is sealed, a `when` over it can cover all seven objects without an else branch.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel

sealed interface ValidRequestCheck : DomainModel {
    object HasNotVerify : ValidRequestCheck

    object NotSignIn : ValidRequestCheck

    object HasChineseLanguagePair : ValidRequestCheck

    object HasNotActiveTranslator : ValidRequestCheck

    object HasNotSelectLanguage : ValidRequestCheck

    object IllegalArgument : ValidRequestCheck

    object HasValid : ValidRequestCheck
}
