/*
 * Collects the result of saving a new experience entry into the screen state. On success, the
 * career entry with the highest id takes the place of the final row of the captured Success list.
 * On error a toast is shown, and loading values are ignored because the caller reports them.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

class AddExperienceCollector(
    private val viewModel: EditExperienceViewModel,
    private val success: EditExperienceState.Success
) : FlowCollector<ApiResult<UserProfileEntity>> {
    override suspend fun emit(value: ApiResult<UserProfileEntity>) {
        when (value) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // A null career list changes nothing; e.g. ids 3, 9, 5 sort so that last() is 9.
                value.data.careerEntityList
                    ?.sortedBy { it.id }
                    ?.let { sorted ->
                        val experience = sorted.last()
                        // The last row is the input row that was just saved; replace it with the stored entry.
                        val experienceList = success.experienceList.dropLast(1) +
                                ExperienceUiModel(
                                    id = experience.id,
                                    name = experience.name,
                                    employer = experience.employer,
                                    from = experience.from,
                                    to = experience.to,
                                    detail = experience.detail
                                )

                        // The copy is made from the held snapshot, not from the current state.
                        viewModel.setState {
                            success.copy(
                                experienceList = experienceList
                            )
                        }
                    }
            }
            is ApiResult.Error -> viewModel.setToastEffect {
                // Falls back to the LangSet text for disconnect_interval when there is no base
                // exception message.
                value.exception.asBaseExceptionOrNull()?.message
                    ?: LangSet.get("disconnect_interval")
            }
        }
    }
}
