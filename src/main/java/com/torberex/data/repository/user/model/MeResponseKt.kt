package com.torberex.data.repository.user.model

import com.torberex.data.ext.fromYn
import com.torberex.data.model.remote.toDomain
import com.torberex.data.model.remote.util.toDomain
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserTypeEntity

/**
 * onHandPoint is capitalPoint minus bankPoint. For example, with totals of 100 and 50
 * request-only, and 20 and 10 used, capital is 80, bank is 40 and on hand is 40.
 */
fun MeResponse.toDomain() = UserEntity.MeEntity(
    id = id,
    name = name,
    userType = if (userType.equals("U", true)) {
        // Only "U" in any letter case maps to COMMON.
        UserTypeEntity.COMMON
    } else {
        // Every other userType value becomes BUSINESS.
        UserTypeEntity.BUSINESS
    },
    profileImage = globalPhotoUrl,
    email = email,
    phone = phone.numberWithCountryCode(),
    contactEmail = contactEmail,
    emailValid = emailValid.fromYn(),
    phoneRegistered = phone.phoneNumber?.trim().isNullOrEmpty().not(),
    capitalPoint = point.totalPoints - point.usedPoints,
    bankPoint = point.totalRequestOnlyPoints - point.usedRequestOnlyPoints,
    onHandPoint = point.totalPoints - point.usedPoints - (point.totalRequestOnlyPoints - point.usedRequestOnlyPoints),
    country = country.toDomain(),
    isNativeKorean = ccip.equals("KR", true) && authKr.fromYn().not(),
    remainingTranslations = freeTranslateRequest.count,
    remainingProofreads = freeProofreadRequest.count,
    systemLang = systemLanguage.toDomain(),
    nativeLang = nativeLanguage.toDomain(),
    proficientLangList = languageInfo.translation.crowd.map { it.toDomain() },
    isPasswordRegistered = noPassword.not(),
    isDormant = dormant.fromYn(),
    isRequesterMode = userMode.equals("requester", true),
    proTranslator = proTranslator.toDomain(),
    proProofreader = proProofreader.toDomain(),
    isArcadeMember = arcadeUser.id != null,
    // Defaults to 3 when the server sends no count
    lastArcadeId = arcadeUser.needInfoCount ?: 3,
    signUpTypes = signUpTypes.isNotEmpty()
)
