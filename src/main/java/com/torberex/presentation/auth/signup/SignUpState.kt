/*
 * Holds the sign-up screen state, whose defaults describe an empty form with email sign-up,
 * nothing agreed and sign-up disabled. Derived properties decide which inputs show: the email
 * input hides once an email is known, and the id input depends on the id, its existence message
 * and the email.
 */
package com.torberex.presentation.auth.signup

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.common.ext.beforeDomain

/**
 * As a data class, equality compares every constructor value.
 */
data class SignUpState constructor(
    val signType: SignType = SignType.EMAIL(),
    val visibleSignType: Boolean = false,

    val email: String = "",
    val emailErrorMessage: String? = null,
    val emailExistMessage: String? = null,

    val id: String = "",
    val idErrorMessage: String? = null,
    val idExistMessage: String? = null,

    val password: String = "",
    val passwordErrorMessage: String? = null,

    val nativeLanguageList: List<LanguageInfoEntity> = listOf(),
    val selectedLanguage: LanguageInfoEntity? = null,

    val isAllowAllTerms: Boolean = false,
    val isAllowServiceTerms: Boolean = false,
    val isAllowPrivacyTerms: Boolean = false,
    val isAllowPrivacyOptionalTerms: Boolean = false,
    val isAllowAgeTerms: Boolean = false,
    val isAllowEventPush: Boolean = false,

    val enableSignUp: Boolean = false,
    val visibleProgressBar: Boolean = false,

    val signUpParam: Map<String, String> = mapOf(),
    val hasEmail: Boolean = false
) : ViewState {
    /**
     * Shows on a default state, since hasEmail starts false.
     */
    val isInputEmailVisible: Boolean
        get() = !hasEmail

    // The id counts as fixed when it is set without an email, or differs from the email's local part
    private val hasIdFixed: Boolean
        get() = if (!hasEmail) id.isNotEmpty()
        else id != email.beforeDomain

    /**
     * Without an email this is always true, because the id is either blank or non-empty; with one,
     * it hides only when no existence message is set, the id isn't blank and it equals the email's
     * local part.
     */
    val visibleId: Boolean
        get() = idExistMessage != null || id.isBlank() || hasIdFixed
}
