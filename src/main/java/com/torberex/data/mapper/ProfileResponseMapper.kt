package com.torberex.data.mapper

import com.torberex.data.model.remote.UsingLanguageResponse
import com.torberex.data.model.remote.toDomain
import com.torberex.data.repository.user.model.BadgeStatisticsResponse
import com.torberex.data.repository.user.model.CareerResponse
import com.torberex.data.repository.user.model.ProfileResponse
import com.torberex.data.repository.user.model.toDomain
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.LanguageListRepository

class ProfileResponseMapper(
    private val languageListRepository: LanguageListRepository,
    private val proLanguagePairResponseMapper: ProLanguagePairResponseMapper,
) : SuspendMapper<ProfileResponse, UserProfileEntity> {
    /**
     * A missing pro language list maps to an empty list. A missing career list or qualification
     * list stays null.
     */
    override suspend fun mapDomain(input: ProfileResponse): UserProfileEntity = input.let {
        // The native language is looked up through the repository by id, so this call suspends.
        UserProfileEntity(
            id = it.id,
            name = it.name,
            profileImageUrl = it.globalPhotoUrl,
            badgeList = it.badgeList.map(BadgeStatisticsResponse::toDomain),
            countryName = it.countryName,
            nativeLanguage = languageListRepository.getById(it.nativeLanguage.id),
            validLanguageList = it.validLanguageList.map(UsingLanguageResponse::toDomain),
            proLanguageList = it.proLanguageList?.let { list ->
                proLanguagePairResponseMapper.mapDomain(list)
            }?.list ?: emptyList(),
            selfDescription = it.selfDescription,
            careerEntityList = it.careerList?.map(CareerResponse::toDomain),
            qualificationEntity = it.qualificationList?.toDomain(),
        )
    }
}
