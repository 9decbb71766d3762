/*
 * Supplies Compose previews with both Loaded variants, email sending disabled then enabled, so one
 * preview renders per value; Loading and Error are not offered here.
 */
package com.torberex.presentation.store.identity

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class IdentityVerificationStateProvider : PreviewParameterProvider<IdentityVerificationState.Loaded> {
    override val values: Sequence<IdentityVerificationState.Loaded> = sequenceOf(
        IdentityVerificationState.Loaded(isRequestSendEmailEnabled = false),
        IdentityVerificationState.Loaded(isRequestSendEmailEnabled = true)
    )
}
