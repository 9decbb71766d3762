/*
 * Formats a request's language pair as the source origin, a right-pointing triangle and two
 * spaces, then the target origin.
 */
package com.torberex.app.viewv2.translate

import com.torberex.app.data.remote.model.TrRequest

class LanguagePairLabelProvider(
    private val request: TrRequest
) {
    operator fun invoke(): String {
        return "${request.fromLangItem.origin} \u25b8  ${request.toLangItem.origin}"
    }
}
