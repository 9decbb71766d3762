/*
 * User actions the identity verification screen sends: a refresh, a send-email click and a
 * verification button click.
 */
package com.torberex.presentation.store.identity

import com.torberex.core.mvi.ViewIntent

sealed interface IdentityVerificationIntent : ViewIntent {
    data object OnRefresh : IdentityVerificationIntent
    data object SendEmailClicked : IdentityVerificationIntent
    data object VerificationButtonClicked : IdentityVerificationIntent
}
