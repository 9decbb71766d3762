/*
 * Builds a lambda returning a report dialog effect for the intent's targetUserId. The intent must
 * be SelectBlockUser, or the cast throws ClassCastException when the lambda runs.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun ProcessIntentShowReportDialog(
    intent: PartLongTranslationDetailIntent
) = {
    PartLongTranslationDetailEffect.ShowReportDialog(
        (intent as PartLongTranslationDetailIntent.SelectBlockUser).targetUserId
    )
}
