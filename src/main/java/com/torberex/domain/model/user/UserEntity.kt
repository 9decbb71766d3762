/*
 * Models the current user as either a full profile or a data-less guest, so callers branch on the
 * sealed type before reading account fields. The profile stores raw account, point, language and
 * role data and computes its flags from these fields on each access.
 */
package com.torberex.domain.model.user

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.UsingLanguageEntity

/**
 * Being sealed, a when over UserEntity can cover MeEntity and GuestEntity without an else branch.
 */
sealed interface UserEntity : DomainModel {
    /**
     * The arcade flags overlap: a value of 3 sets both needArcadeBasicInfo and needsRegionInfo,
     * any other non-zero value sets only the first, and 0 sets neither.
     */
    data class MeEntity(
        val id: Long,
        val name: String,
        val userTypeEntity: UserTypeEntity,
        val profileImageUrl: String,
        val email: String,
        val phone: String,
        val contactEmail: String,
        val hasValidEmail: Boolean,
        val hasValidPhone: Boolean,
        val availablePoints: Int,
        val availableRequestOnlyPoints: Int,
        val availableStorePoints: Int,
        val countryInfo: CountryInfoEntity,
        val needsIdentifyVerification: Boolean,
        val freeTranslateRequestCount: Int,
        val freeProofreadRequestCount: Int,
        val systemLanguage: LanguageInfoEntity,
        val nativeLanguage: LanguageInfoEntity,
        val usingLanguageEntities: List<UsingLanguageEntity>,
        val hasPassword: Boolean,
        val hasDormant: Boolean,
        val isRequesterMode: Boolean,
        val proTranslatorEntity: ProTranslatorEntity,
        val proProofreaderEntity: ProProofreaderEntity,
        val isArcadeRegistered: Boolean,
        val arcadeInfoValue: Int,
        val isSnsUser: Boolean
    ) : UserEntity {

        /**
         * 현재 프로 번역가로 등록되어 있는가
         * */
        private fun isProTranslatorEntity() = when (proTranslatorEntity) {
            is ProTranslatorEntity.ProEntity -> proTranslatorEntity.id > 0
            else -> false
        }

        /**
         * 현재 프로 교정가로 등록되어 있는가
         * */
        private fun isProProofreaderEntity() = when (proProofreaderEntity) {
            is ProProofreaderEntity.ProEntity -> proProofreaderEntity.id > 0
            else -> false
        }

        /**
         * A role counts only as a ProEntity with a positive id; a translator ProEntity with id 0
         * plus any other proofreader variant yields false.
         */
        fun isPro() = isProTranslatorEntity() || isProProofreaderEntity()

        /**
         * arcadeInfoValue 가 0 이 아니면 아케이드 기본 정보 입력이 필요함
         * */
        val needArcadeBasicInfo
            get() = arcadeInfoValue != 0

        /**
         * arcadeInfoValue 가 3 이면 지역 정보 입력이 필요함
         * */
        val needsRegionInfo
            get() = arcadeInfoValue == 3
    }

    /**
     * A singleton with no fields, so all guests are equal and no profile data exists to read.
     */
    object GuestEntity : UserEntity
}
