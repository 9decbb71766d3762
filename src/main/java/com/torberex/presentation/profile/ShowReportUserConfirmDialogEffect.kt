/*
 * Stateless builder that always yields the report-user confirm dialog effect.
 */
package com.torberex.presentation.profile

internal object ShowReportUserConfirmDialogEffect : () -> ProfileEffect {

    override fun invoke(): ProfileEffect {
        return ProfileEffect.ShowReportUserConfirmDialog
    }

}
