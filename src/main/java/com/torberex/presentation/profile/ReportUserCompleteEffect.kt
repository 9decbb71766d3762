/*
 * Stateless singleton that returns the ReportUserComplete effect on each call.
 */
package com.torberex.presentation.profile

internal object ReportUserCompleteEffect : () -> ProfileEffect {
    override fun invoke(): ProfileEffect = ProfileEffect.ReportUserComplete
}
