/*
 * A suspending callable that looks up one fixed language id through the activity's language use
 * case and returns only the origin field of the response.
 */
package com.torberex.app.viewv2.qr.place.detail

import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase

class LanguageOriginLoader(
    private val langId: Int,
    private val activity: QRPlaceDetailActivity
) {

    suspend operator fun invoke(): String {
       return  activity.getLanguageUseCaseOf
                .getLanguageById(GetLanguageByIdUseCase.LanguageByIdRequest(langId))
                .origin
    }
}
