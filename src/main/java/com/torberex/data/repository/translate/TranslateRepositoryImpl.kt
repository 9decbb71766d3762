/*
 * Implements the translation repository by forwarding history calls to the local source and
 * translation, OCR and translator lookups to the remote source. Its own logic is request
 * validation: each text, image and audio check rejects empty input first, then an unsigned or
 * unverified user, then falls through to a shared language check whose last step costs a remote
 * call.
 */
package com.torberex.data.repository.translate

import com.torberex.data.model.remote.payload.TextTranslationPayload
import com.torberex.domain.LanguageConst
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.model.translate.ExistTranslatorEntity
import com.torberex.domain.model.translate.OCRResultEntity
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.TranslateRepository
import java.io.File
import javax.inject.Inject

class TranslateRepositoryImpl @Inject constructor(
    private val translateLocalDataSource: TranslateLocalDataSource,
    private val translateRemoteDataSource: TranslateRemoteDataSource
) : TranslateRepository {
    override suspend fun getRecentTranslates(): List<TranslateRecentEntity> {
        return translateLocalDataSource.getRecentTranslates()
    }

    override suspend fun insertRecentTranslate(item: BookmarkAbleTr) {
        translateLocalDataSource.insertRecentTranslate(item)
    }

    /**
     * Returns the same list as getRecentTranslates, only wrapped in a DomainListModel.
     */
    override suspend fun getTranslateRecent(): DomainListModel<TranslateRecentEntity> {
        return DomainListModel(translateLocalDataSource.getRecentTranslates())
    }

    /**
     * A TranslateRecentEntity is accepted where the local source expects a BookmarkAbleTr, so it
     * is stored through the same insert path as any bookmarkable item.
     */
    override suspend fun insertTranslateRecent(item: TranslateRecentEntity) {
        translateLocalDataSource.insertRecentTranslate(item)
    }

    override suspend fun deleteRecentTranslate(content: String, fromLangId: Int, toLangId: Int) {
        translateLocalDataSource.deleteRecentTranslate(content, fromLangId, toLangId)
    }

    override suspend fun translateByES(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): ElasticSearchResult {
        return translateRemoteDataSource.translateByES(content, fromLangId, toLangId)
    }

    override suspend fun translateByTorberex(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): TranslationResult {
        // The payload carries the ids and content along with two fixed arguments that callers
        // cannot change.
        val payload = TextTranslationPayload(
            fromLangId, toLangId, content, "Y", 21
        )
        return translateRemoteDataSource.translateByTorberex(fromLangId, toLangId, payload)
    }

    override suspend fun getImageText(
        image: File,
        fromLangId: Int
    ): OCRResultEntity {
        return translateRemoteDataSource.getImageText(image, fromLangId)
    }

    override suspend fun getActiveTranslator(
        fromLangId: Int,
        toLangId: Int
    ): DomainListModel<ExistTranslatorEntity> {
        return translateRemoteDataSource.getActiveTranslator(fromLangId, toLangId)
    }

    override suspend fun checkValidTextRequest(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        user: UserEntity
    ): ValidRequestCheck {
        // Branch order sets the priority: blank content, including whitespace only, wins over an
        // unsigned user, which wins over any language problem.
        return when {
            content.isBlank() -> {
                ValidRequestCheck.IllegalArgument
            }

            // checkUserValidity has no side effects, so calling it again yields the same non-null
            // result for the branch body.
            checkUserValidity(user) != null -> {
                checkUserValidity(user)!!
            }
            else -> {
                checkLanguageValidity(fromLangId, toLangId)
            }
        }
    }

    override suspend fun checkValidImageRequest(
        rudId: Long,
        content: String,
        filePath: String,
        fromLangId: Int,
        toLangId: Int,
        user: UserEntity
    ): ValidRequestCheck {
        return when {
            // Rejected only when all three sources are missing; for example rudId 0 and a blank
            // path with content "hi" still passes to the user check.
            rudId <= 0 && filePath.isBlank() && content.isBlank() -> ValidRequestCheck.IllegalArgument
            checkUserValidity(user) != null -> {
                checkUserValidity(user)!!
            }
            else -> {
                checkLanguageValidity(fromLangId, toLangId)
            }
        }
    }

    override suspend fun checkValidAudioRequest(
        filePath: String,
        sttText: String,
        fromLangId: Int,
        toLangId: Int,
        user: UserEntity
    ): ValidRequestCheck {
        return when {
            // Either a recorded file or already recognised text is enough; only both blank is
            // rejected.
            filePath.isBlank() && sttText.isBlank() -> {
                ValidRequestCheck.IllegalArgument
            }

            checkUserValidity(user) != null -> {
                checkUserValidity(user)!!
            }
            else -> {
                checkLanguageValidity(fromLangId, toLangId)
            }
        }
    }

    /**
     * Returns null when the user passes, so callers treat non-null as the failure to report.
     * Anything other than MeEntity counts as not signed in before email verification is looked at.
     */
    private fun checkUserValidity(user: UserEntity): ValidRequestCheck? {
        return when {
            user !is UserEntity.MeEntity -> ValidRequestCheck.NotSignIn
            !user.hasValidEmail -> ValidRequestCheck.HasNotVerify
            else -> null
        }
    }

    private suspend fun checkLanguageValidity(fromLangId: Int, toLangId: Int): ValidRequestCheck {
        // Int.MAX_VALUE on either side means no language was chosen.
        val hasNotSelectLanguage = (fromLangId == Int.MAX_VALUE || toLangId == Int.MAX_VALUE)
        // True only for Simplified to Traditional or Traditional to Simplified; the same Chinese
        // variant on both sides gives false.
        val hasChineseLanguagePair = when (fromLangId) {
            LanguageConst.SimplifiedChinese.id -> {
                toLangId == LanguageConst.TraditionalChinese.id
            }
            LanguageConst.TraditionalChinese.id -> {
                toLangId == LanguageConst.SimplifiedChinese.id
            }
            else -> false
        }
        return when {
            hasNotSelectLanguage -> ValidRequestCheck.HasNotSelectLanguage
            hasChineseLanguagePair -> ValidRequestCheck.HasChineseLanguagePair
            // Reached only after both local tests pass; an empty translator list fails here too,
            // since any on an empty list is false.
            !getActiveTranslator(fromLangId, toLangId).list.any { it.exists } -> ValidRequestCheck.HasNotActiveTranslator
            else -> ValidRequestCheck.HasValid
        }
    }

    companion object {
        const val MAX_LANGUAGE_DETECTION_CONTENT_LENGTH = 200
        const val AI_TR_SIZE = 1
        const val SIMILAR_TR_SIZE = 20
    }
}
