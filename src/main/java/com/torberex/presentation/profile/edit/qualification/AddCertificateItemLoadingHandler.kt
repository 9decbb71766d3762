/*
 * Translates each add-certificate result into the loading indicator, which is shown only while the
 * request is still in flight.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

/**
 * [EditQualificationViewModel.addCertificateItem]
 */
internal class AddCertificateItemLoadingHandler(
    private val model: EditQualificationViewModel
) : suspend (ApiResult<UserProfileEntity>) -> Unit {

    override suspend fun invoke(result: ApiResult<UserProfileEntity>) {
        // Success and Error both give false, so any finished result, good or bad, hides the
        // indicator.
        val isCertificateAdding = result is ApiResult.Loading
        model.setLoadingEffect { isCertificateAdding }
    }

}
