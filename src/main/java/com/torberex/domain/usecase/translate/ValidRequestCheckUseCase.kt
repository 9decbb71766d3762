/*
 * Decides whether a translation or proofreading request may go ahead, and returns a
 * ValidRequestCheck naming the first rule it fails. The checks run in a fixed order. First, blank
 * input is rejected per request kind. Next, the user must be a MeEntity with a valid email. Unless
 * the request is proofreading, both languages must then be selected, the pair must not be
 * Simplified to or from Traditional Chinese, and an active translator must exist for it. Failures
 * from either inner use case are thrown, not mapped to a result.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.LanguageConst
import com.torberex.domain.Result
import com.torberex.domain.enums.SttEngineType
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ValidRequestCheckUseCase @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val hasActiveTranslatorUseCase: HasActiveTranslatorUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ValidRequestCheckUseCase.Params, ValidRequestCheck>(ioDispatcher) {

    /**
     * Only the language ids are shared by every request kind, so the later language checks treat
     * all kinds alike.
     */
    sealed interface Params {
        val fromLanguageId: Int
        val toLanguageId: Int

        data class Text(
            val content: String,
            override val fromLanguageId: Int,
            override val toLanguageId: Int
        ) : Params

        data class Image(
            val rudId: Long,
            val content: String,
            val filePath: String,
            override val fromLanguageId: Int,
            override val toLanguageId: Int
        ) : Params

        data class Audio(
            val filePath: String,
            val sttText: String,
            val sttType: SttEngineType,
            override val fromLanguageId: Int,
            override val toLanguageId: Int
        ) : Params

        data class Proofread(
            val content: String,
            override val fromLanguageId: Int,
            override val toLanguageId: Int
        ) : Params
    }

    override suspend fun execute(params: Params): ValidRequestCheck {
        if (params is Params.Text && params.content.isBlank()) {
            return ValidRequestCheck.IllegalArgument
        } else if (params is Params.Image && params.rudId <= 0L && params.filePath.isBlank() && params.content.isBlank()) {
            return ValidRequestCheck.IllegalArgument
        } else if (params is Params.Audio && params.filePath.isBlank() && params.sttText.isBlank()) {
            return ValidRequestCheck.IllegalArgument
        } else if (params is Params.Proofread && params.content.isBlank()) {
            return ValidRequestCheck.IllegalArgument
        }

        // A failed user lookup is thrown here, so the caller gets an exception rather than
        // NotSignIn.
        val result = when (val userResult = getUserUseCase(CachePolicy(type = CachePolicy.Type.Always))) {
            is Result.Success -> userResult.data
            is Result.Failure -> throw userResult.exception
        }
        if (result !is UserEntity.MeEntity) {
            return ValidRequestCheck.NotSignIn
        }

        if (!result.hasValidEmail) {
            return ValidRequestCheck.HasNotVerify
        }

        // Proofreading skips the language and translator checks, so a Proofread request with unset
        // language ids still returns HasValid.
        if (params is Params.Proofread) {
            return ValidRequestCheck.HasValid
        }

        // Int.MAX_VALUE marks a language that has not been selected
        if (params.fromLanguageId == Int.MAX_VALUE || params.toLanguageId == Int.MAX_VALUE) {
            return ValidRequestCheck.HasNotSelectLanguage
        }

        // Both directions of the Simplified and Traditional Chinese pair are rejected. Any other
        // pair that uses either script goes on to the translator lookup.
        if (params.fromLanguageId == LanguageConst.SimplifiedChinese.id && params.toLanguageId == LanguageConst.TraditionalChinese.id ||
            params.fromLanguageId == LanguageConst.TraditionalChinese.id && params.toLanguageId == LanguageConst.SimplifiedChinese.id
        ) {
            return ValidRequestCheck.HasChineseLanguagePair
        }

        val translatorResult =
            hasActiveTranslatorUseCase(
                HasActiveTranslatorUseCase.Params(
                    params.fromLanguageId,
                    params.toLanguageId
                )
            )
        // A failed lookup is thrown. On success a false value gives HasNotActiveTranslator below.
        val hasActiveTranslator = when (translatorResult) {
            is Result.Success -> translatorResult.data.value
            is Result.Failure -> throw translatorResult.exception
        }

        return if (hasActiveTranslator) {
            ValidRequestCheck.HasValid
        } else {
            ValidRequestCheck.HasNotActiveTranslator
        }
    }
}
