/*
 * Maps each profile fetch result into the edit-qualification screen state. Loading and Error map
 * to the matching states, and Success builds a QualificationUiModel from the profile's
 * qualification entity. The certificate, abroad and education lists are turned into UI items and
 * ordered by id. While its entity count is under Const.MAX_QUALIFICATION, each of these lists also
 * gets one blank trailing item. That blank slot is the one AbroadItemAddCollector later replaces
 * with a saved entry.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.profile.Const
import com.torberex.presentation.profile.model.QualificationContentsUiModel
import com.torberex.presentation.profile.model.QualificationUiModel
import com.torberex.presentation.profile.model.toAbroadItem
import com.torberex.presentation.profile.model.toCertificateItem
import com.torberex.presentation.profile.model.toEducationItem
import com.torberex.presentation.profile.model.toRelateFieldUiModel
import com.torberex.presentation.profile.model.toUiModel
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val viewModel: EditQualificationViewModel) :
    FlowCollector<ApiResult<UserProfileEntity>> {
    override suspend fun emit(result: ApiResult<UserProfileEntity>) {
        viewModel.setState {
            when (result) {
                is ApiResult.Loading -> EditQualificationState.Loading
                is ApiResult.Success -> {
                    // userId comes from the view model. The qualification is null when the profile
                    // has no qualification entity, and the Success state still carries that null.
                    EditQualificationState.Success(
                        userId = viewModel.userId,
                        qualification = result.data.qualificationEntity?.run {
                            // Lists with fewer than 5 entries get an empty item appended for adding a new one
                            QualificationUiModel(
                                relatedFieldList = relatedFieldEntityList.map { it.toRelateFieldUiModel() }
                                    .ifEmpty { emptyList() },
                                works = workEntity.toUiModel(),
                                certificateList = if (certificateEntityList.size < Const.MAX_QUALIFICATION) {
                                    // Example: entities with ids 7 and 3 give [3, 7, blank].
                                    // Sorting runs before the blank is appended, so the blank
                                    // always stays last whatever its id.
                                    certificateEntityList.map { it.toCertificateItem() }.sortedBy { it.id } + QualificationContentsUiModel.CertificateItem()
                                } else {
                                    // At or above the limit no blank slot is added, so the list
                                    // holds only saved entries.
                                    certificateEntityList.map { it.toCertificateItem() }.sortedBy { it.id }
                                },
                                abroadList = if (abroadEntityList.size < Const.MAX_QUALIFICATION) {
                                    // Same rule as certificates. The abroad blank item is the slot
                                    // that gets dropped and replaced after a successful add.
                                    abroadEntityList.map { it.toAbroadItem() }.sortedBy { it.id } + QualificationContentsUiModel.AbroadItem()
                                } else {
                                    abroadEntityList.map { it.toAbroadItem() }.sortedBy { it.id }
                                },
                                educationList = if (educationEntityList.size < Const.MAX_QUALIFICATION) {
                                    // Education follows the same rule: the entries are sorted by
                                    // id and a blank is appended while under the limit.
                                    educationEntityList.map { it.toEducationItem() }.sortedBy { it.id } + QualificationContentsUiModel.EducationItem()
                                } else {
                                    // At the limit, the education list holds only the sorted saved
                                    // entries.
                                    educationEntityList.map { it.toEducationItem() }.sortedBy { it.id }
                                },
                                skill = skill
                            )
                        })
                }
                is ApiResult.Error -> EditQualificationState.Error
            }
        }
    }
}
