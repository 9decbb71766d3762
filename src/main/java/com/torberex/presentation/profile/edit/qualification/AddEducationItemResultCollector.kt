/*
 * Applies the result of adding an education entry to the edit screen's state. On success the
 * trailing blank row is swapped for the server's newest entry, and a fresh blank row follows while
 * under the cap. On error a toast is shown. Loading is ignored here.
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
 * [EditQualificationViewModel.addEducationItem]
 */
internal class AddEducationItemResultCollector(
    private val success: EditQualificationState.Success,
    private val model: EditQualificationViewModel
) : FlowCollector<ApiResult<UserProfileEntity>> {

    override suspend fun emit(result: ApiResult<UserProfileEntity>) {
        when (result) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // Both the captured qualification and the returned qualification must be non-null,
                // or the state is left as it was. The returned education list must be non-empty,
                // because its last element fills the new row.
                success.qualification?.let { originQualification ->
                    result.data.qualificationEntity?.let { updatedQualification ->
                        val newEducationList =
                            originQualification.educationList
                                .dropLast(1)
                                .plus(
                                    QualificationContentsUiModel.EducationItem(
                                        id = updatedQualification.educationEntityList.last().id,
                                        schoolName = updatedQualification.educationEntityList.last().schoolName,
                                        major = updatedQualification.educationEntityList.last().major,
                                        minor = updatedQualification.educationEntityList.last().minor
                                    )
                                )
                        // 최대값 체크
                        model.setState {
                            // The new state is built from the Success snapshot captured at
                            // construction. The cap test uses the size before the swap: [A, blank]
                            // becomes [A, B, blank] only when 2 is below MAX_QUALIFICATION.
                            success.copy(
                                qualification = originQualification.copy(
                                    educationList = if (originQualification.educationList.size < Const.MAX_QUALIFICATION) {
                                        newEducationList.plus(QualificationContentsUiModel.EducationItem())
                                    } else {
                                        newEducationList
                                    }
                                )
                            )
                        }
                    }
                }
            }
            is ApiResult.Error -> {
                // Falls back to the LangSet text for disconnect_interval when the exception yields
                // no base-exception message.
                model.setToastEffect {
                    result.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }

}
