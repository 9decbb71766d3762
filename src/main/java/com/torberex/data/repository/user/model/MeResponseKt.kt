package com.torberex.data.repository.user.model

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.util.toDomain
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserTypeEntity

/**
 * availableStorePoints is availablePoints minus availableRequestOnlyPoints. For example, with
 * totals of 100 and 50 request-only, and 20 and 10 used, they are 80, 40 and 40.
 */
fun MeResponse.toDomain() = UserEntity.MeEntity(
    id = id,
    name = name,
    userTypeEntity = if (userType.equals("U", true)) {
        // The userType check ignores case, so both "U" and "u" give COMMON.
        UserTypeEntity.COMMON
    } else {
        // Every other userType value lands here, not only a dedicated business code.
        UserTypeEntity.BUSINESS
    },
    profileImageUrl = globalPhotoUrl,
    email = email,
    phone = phone.numberWithCountryCode(),
    contactEmail = contactEmail,
    hasValidEmail = emailValid.fromYn(),
    hasValidPhone = phone.phoneNumber?.trim().isNullOrEmpty().not(),
    availablePoints = point.totalPoints - point.usedPoints,
    availableRequestOnlyPoints = point.totalRequestOnlyPoints - point.usedRequestOnlyPoints,
    availableStorePoints = point.totalPoints - point.usedPoints - (point.totalRequestOnlyPoints - point.usedRequestOnlyPoints),
    countryInfo = country.toDomain(),
    needsIdentifyVerification = ccip.equals("KR", true) && authKr.fromYn().not(),
    freeTranslateRequestCount = freeTranslateRequest.count,
    freeProofreadRequestCount = freeProofreadRequest.count,
    systemLanguage = systemLanguage.toDomain(),
    nativeLanguage = nativeLanguage.toDomain(),
    usingLanguageEntities = languageInfo.translation.crowd.map { it.toDomain() },
    hasPassword = noPassword.not(),
    hasDormant = dormant.fromYn(),
    isRequesterMode = userMode.equals("requester", true),
    proTranslatorEntity = proTranslator.toDomain(),
    proProofreaderEntity = proProofreader.toDomain(),
    isArcadeRegistered = arcadeUser.id != null,
    // Defaults to 3 when the server sends no count
    arcadeInfoValue = arcadeUser.needInfoCount ?: 3,
    isSnsUser = signUpTypes.isNotEmpty()
)
