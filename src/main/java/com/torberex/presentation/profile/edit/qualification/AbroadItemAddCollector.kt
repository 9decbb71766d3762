/*
 * Handles the result of saving a new abroad entry: Loading is ignored, Success swaps the blank
 * trailing abroad item for the saved entry, and Error shows a toast. The saved entry is taken as
 * the last element of the returned abroad list.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.Const
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import kotlinx.coroutines.flow.FlowCollector

class AbroadItemAddCollector(
    private val currentState: EditQualificationState.Success,
    private val viewModel: EditQualificationViewModel,
) : FlowCollector<ApiResult<UserProfileEntity>> {
    override suspend fun emit(result: ApiResult<UserProfileEntity>) {
        when (result) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                val currentQualification = currentState.qualification ?: return
                val qualificationEntity = result.data.qualificationEntity ?: return
                // last() throws on an empty list, so this expects the returned profile to hold at
                // least one abroad entry.
                val lastAbroad = qualificationEntity.abroadEntityList.last()
                val newItem = QualificationContentsUiModel.AbroadItem(
                    lastAbroad.id,
                    lastAbroad.country,
                    lastAbroad.from,
                    lastAbroad.to
                )

                // Replace the trailing empty item with the newly saved one
                val newList = currentQualification.abroadList
                    .dropLast(1) + newItem

                // The state is rebuilt from the snapshot given to the constructor, not from the
                // state current at emit time.
                viewModel.setState {
                    return@setState currentState.copy(
                        userId = currentState.userId,
                        qualification = currentQualification.copy(
                            abroadList = if (currentQualification.abroadList.size < Const.MAX_QUALIFICATION) {
                                // Size is checked on the old list, blank included: [A, B, blank]
                                // has size 3, becomes [A, B, New], and gains a new blank if 3 is
                                // below MAX_QUALIFICATION.
                                newList + QualificationContentsUiModel.AbroadItem()
                            } else {
                                newList
                            }
                        )
                    )
                }

            }
            is ApiResult.Error -> {
                // Falls back to the localized disconnect text when the exception has no
                // base-exception message.
                viewModel.setToastEffect {
                    (result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"])
                }
            }
        }
    }
}
