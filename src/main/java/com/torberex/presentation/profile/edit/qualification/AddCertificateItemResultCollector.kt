/*
 * Applies the result of adding a certificate to the edit screen's state. On success it replaces
 * the trailing blank certificate row with the entry the server returned, then re-adds a blank row
 * while the list is under the cap. On error it shows a toast. Loading results are ignored here.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.Const
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * [EditQualificationViewModel.addCertificateItem]
 */
internal class AddCertificateItemResultCollector(
    private val success: EditQualificationState.Success,
    private val model: EditQualificationViewModel
) : FlowCollector<ApiResult<UserProfileEntity>> {

    override suspend fun emit(result: ApiResult<UserProfileEntity>) {
        when (result) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // Nothing changes unless both the captured qualification and the server's
                // qualification are non-null. The server's certificate list must hold at least one
                // entry, because its last element becomes the new row.
                success.qualification?.let { originQualification ->
                    result.data.qualificationEntity?.let { updatedQualification ->
                        val newCertificateList =
                            originQualification.certificateList
                                .dropLast(1)
                                .plus(
                                    QualificationContentsUiModel.CertificateItem(
                                        id = updatedQualification.certificateEntityList.last().id,
                                        name = updatedQualification.certificateEntityList.last().name,
                                        issuer = updatedQualification.certificateEntityList.last().issuer,
                                        grade = updatedQualification.certificateEntityList.last().grade
                                    )
                                )
                        // Example: [A, blank] becomes [A, B]. If the original size of 2 is below
                        // MAX_QUALIFICATION, a blank row is appended to give [A, B, blank].
                        // Otherwise the list stays [A, B] and no input row is offered.
                        val newState = success.copy(
                            qualification = originQualification.copy(
                                certificateList = if (originQualification.certificateList.size < Const.MAX_QUALIFICATION) {
                                    newCertificateList.plus(QualificationContentsUiModel.CertificateItem())
                                } else {
                                    newCertificateList
                                }
                            )
                        )
                        model.setState { newState }
                    }
                }
            }
            is ApiResult.Error -> {
                // Uses the exception's message when it converts to a base exception that has one,
                // else the LangSet text for disconnect_interval.
                model.setToastEffect {
                    result.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }

}
