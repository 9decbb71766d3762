/*
 * Wraps a prebuilt effect so it can be passed where an effect supplier is expected.
 */
package com.torberex.presentation.lite.request.translation

internal class ConstantEffect(
    private val effect: ReqTranslationDetailEffect,
) : () -> ReqTranslationDetailEffect {
    override fun invoke(): ReqTranslationDetailEffect = effect
}
