/*
 * Models the profile screen's UI state as a sealed hierarchy of loading, refresh-loading, success
 * and error states. Success holds the user's profile data, and its computed getters derive
 * visibility flags, display strings and sorted lists from those fields each time they are read.
 * getStickyHeaderId uses one of these flags to choose the sticky header.
 */
package com.torberex.presentation.profile

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.user.AbroadEntity
import com.torberex.domain.model.user.CareerEntity
import com.torberex.domain.model.user.CertificateEntity
import com.torberex.domain.model.user.EducationEntity
import com.torberex.domain.model.user.QualificationEntity
import com.torberex.domain.model.user.WorkTypeEntity
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.UsingLanguageTagUiModel
import com.torberex.presentation.common.user.BadgeStatisticsUiModel
import com.torberex.presentation.profile.model.ProLanguageUiModel

sealed interface ProfileState : ViewState {
    data object Loading : ProfileState
    data object LoadingToRefresh : ProfileState

    /**
     * Yields R.id.tabLayout only for a Success whose tab layout is visible; every other state, and
     * a Success without tabs, gives -1.
     */
    fun getStickyHeaderId(): Int {
        return when (this) {
            is Success -> if (visibleTabLayout) R.id.tabLayout
            else -1

            else -> -1
        }
    }

    data class Success(
        val userId: Long,
        val isMe: Boolean,
        val profileImageUrl: String,
        val userName: String,
        val badgeList: List<BadgeStatisticsUiModel>,
        val country: String,
        val nativeLanguage: String,
        val usingLanguageList: List<UsingLanguageTagUiModel>,
        val proLanguageList: List<ProLanguageUiModel>,
        val selfDescription: String,
        val careerEntityList: List<CareerEntity>?,
        val qualificationEntity: QualificationEntity?,
        val visibleLoading: Boolean = false
    ) : ProfileState {

        val visibleProLanguageLayout
            get() = proLanguageList.isNotEmpty()

        /**
         * Needs both careerEntityList and qualificationEntity to be non-null; an empty career list
         * still counts, and a null career list short-circuits to false.
         */
        val visibleTabLayout
            get() = careerEntityList?.let { qualificationEntity != null } ?: false

        val selfIntroduction: String
            get() {
                // selfDescription is a non-null String, so this is an emptiness check; a
                // whitespace-only description is shown as is rather than replaced by the
                // placeholder.
                return if (selfDescription.isNullOrEmpty()) {
                    val langKey = if (isMe) "plz_intro_yourself" else "no_info_profile"
                    LangSet.get(langKey)
                } else selfDescription
            }

        val selfIntroductionTextColor: Int
            get() {
                // Uses the same emptiness test as selfIntroduction, so the placeholder text always
                // gets the tertiary color and real text the primary one.
                return if (selfDescription.length > 0) {
                    com.torberex.design.system.R.color.label_on_bg_primary
                } else {
                    com.torberex.design.system.R.color.label_on_bg_tertiary
                }
            }

        val visibleLayoutCareer
            get() = careerEntityList != null

        /**
         * With an empty but non-null career list, this and visibleLayoutCareer are both true.
         */
        val visibleCareerEmpty
            get() = careerEntityList.isNullOrEmpty()

        val visibleLayoutQualification
            get() = qualificationEntity != null

        val relatedField
            get() = qualificationEntity?.relatedFieldEntityList?.joinToString { it.key } ?: ""

        val visibleRelatedFieldLayout
            get() = relatedField.isNotBlank()

        val workType
            get() = qualificationEntity?.workEntity?.let {
                val workType = when (it.type) {
                    WorkTypeEntity.FullTime -> LangSet["full_time"]
                    WorkTypeEntity.PartTime -> LangSet["part_time"]
                }
                // Joins the localized work-type label and the unit with " / ", for example the
                // full-time label followed by " / " and the unit.
                workType + " / " + it.unit
            } ?: ""

        val certificationList
            get() = qualificationEntity?.certificateEntityList
                ?.sortedBy { entity -> entity.id } ?: listOf()

        val visibleCertificationLayout
            get() = certificationList.isNotEmpty()

        val abroadEntityList
            get() = qualificationEntity?.abroadEntityList
                ?.sortedBy { entity -> entity.id } ?: listOf()

        val visibleAbroadLayout
            get() = abroadEntityList.isNotEmpty()

        val educationEntityList
            get() = qualificationEntity?.educationEntityList
                ?.sortedBy { entity -> entity.id } ?: listOf()

        val visibleEducationLayout
            get() = educationEntityList.isNotEmpty()

        val skill
            get() = qualificationEntity?.skill ?: ""

        val visibleSkillLayout
            get() = skill.isNotBlank()
    }

    data object Error : ProfileState {
        override fun toString(): String = "Error"
    }
}
