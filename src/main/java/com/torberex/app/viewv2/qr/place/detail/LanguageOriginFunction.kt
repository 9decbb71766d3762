/*
 * Wraps the activity's language-origin lookup as a callable object that takes a language id.
 */
package com.torberex.app.viewv2.qr.place.detail

class LanguageOriginFunction(private val activity: QRPlaceDetailActivity) {

    operator fun invoke(langId: Int): String {
        return activity.getLanguageOriginById(langId)
    }
}
