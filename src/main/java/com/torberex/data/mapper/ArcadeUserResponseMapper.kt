/*
 * Builds the arcade user entity by combining the response's ids, language ids and profile fields
 * with the signed-in user's profile from UserRepository. Name, email, photo and email validity
 * come from getMe rather than from the response.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.arcade.ArcadeUserResponse
import com.torberex.domain.model.arcade.ArcadeUserEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository

class ArcadeUserResponseMapper constructor(
    private val languageListRepository: LanguageListRepository,
    private val userRepository: UserRepository
) : SuspendMapper<ArcadeUserResponse, ArcadeUserEntity> {

    override suspend fun mapDomain(input: ArcadeUserResponse): ArcadeUserEntity {
        // When getMe returns null, the profile fields fall back to empty strings and false.
        val meEntity = userRepository.getMe()

        // A missing id becomes -1L, and both language ids are resolved through the language
        // repository.
        return ArcadeUserEntity(
            id = input.id ?: -1L,
            userId = input.userId,
            photoUrl = meEntity?.profileImageUrl ?: "",
            name = meEntity?.name ?: "",
            email = meEntity?.email ?: "",
            hasValidEmail = meEntity?.hasValidEmail ?: false,
            nativeLanguage = languageListRepository.getById(input.nativeLangId),
            learningLanguage = languageListRepository.getById(input.learningLangId),
            langLevel = input.langLevel,
            gender = input.gender,
            age = input.age,
            isAbuser = input.isAbuser
        )
    }
}
