/*
 * Bridges a TranslateRequestPayload consumer to TranslateInput.requestTranslation: invoke hands
 * the payload to forwardRequestTranslation, which passes it unchanged to the receiver.
 */
package com.torberex.app.ui.translate

import com.torberex.core.data.remote.model.payload.TranslateRequestPayload

internal class RequestTranslationFunction(private val receiver: TranslateInput):
    Function1<TranslateRequestPayload, Unit> {
    override fun invoke(p1: TranslateRequestPayload) {
        forwardRequestTranslation(p1)
    }
    public fun forwardRequestTranslation(p0: TranslateRequestPayload) =
        receiver.requestTranslation(p0)
}
