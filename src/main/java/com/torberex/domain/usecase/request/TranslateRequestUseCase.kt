/*
 * Sends a translation request to the repository, choosing the repository call by the kind of
 * content submitted. The caller builds one of three Params variants (text, image or audio).
 * execute matches the variant, passes its fields to the matching repository method and returns
 * that method's None result. The injected dispatcher is only handed to CoroutineUseCase. Each
 * variant sets its own requestType from TranslateContentType, so a caller cannot pair a content
 * kind with another kind's type code.
 */
package com.torberex.domain.usecase.request

import com.torberex.domain.enums.SttEngineType
import com.torberex.domain.enums.TranslateContentType
import com.torberex.domain.model.None
import com.torberex.domain.repository.RequestRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class TranslateRequestUseCase @Inject constructor(
    private val requestRepository: RequestRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<TranslateRequestUseCase.Params, None>(ioDispatcher) {

    /**
     * The when has no else branch and covers every subtype of the sealed Params, so a new variant
     * will not compile here until it gets its own repository call.
     */
    override suspend fun execute(params: Params): None {
        return when (params) {
            is Params.Text -> {
                // Only text carries its content inline. Every repository call takes the shared
                // fields first, in the order the interface declares them, starting with
                // requestType.
                requestRepository.requestTextTranslate(
                    params.requestType,
                    params.content,
                    params.fromLanguageId,
                    params.toLanguageId,
                    params.relatedFieldId,
                    params.point,
                    params.isFreeRequest,
                    params.isSecretRequest,
                    params.memo
                )
            }
            is Params.Image -> {
                // After memo, the image call adds the file path, rudId and the coordinates; a
                // request without a location passes null lat and lng.
                requestRepository.requestImageTranslate(
                    params.requestType,
                    params.fromLanguageId,
                    params.toLanguageId,
                    params.relatedFieldId,
                    params.point,
                    params.isFreeRequest,
                    params.isSecretRequest,
                    params.memo,
                    params.filePath,
                    params.rudId,
                    params.lat,
                    params.lng
                )
            }
            is Params.Audio -> {
                // After memo, the audio call sends the file path together with the speech-to-text
                // result and the engine type that produced it.
                requestRepository.requestAudioTranslate(
                    params.requestType,
                    params.fromLanguageId,
                    params.toLanguageId,
                    params.relatedFieldId,
                    params.point,
                    params.isFreeRequest,
                    params.isSecretRequest,
                    params.memo,
                    params.filePath,
                    params.sttText,
                    params.sttType
                )
            }
        }
    }

    /**
     * These fields are common to all three variants, which lets execute read them without a cast.
     */
    sealed interface Params {
        val requestType: String
        val fromLanguageId: Int
        val toLanguageId: Int
        val relatedFieldId: Int
        val point: Int
        val isFreeRequest: Boolean
        val isSecretRequest: Boolean
        val memo: String

        data class Text(
            val content: String,
            override val fromLanguageId: Int,
            override val toLanguageId: Int,
            override val relatedFieldId: Int,
            override val point: Int,
            override val isFreeRequest: Boolean,
            override val isSecretRequest: Boolean,
            override val memo: String,
        ) : Params {
            /**
             * requestType is set in the class body rather than the constructor, so equals,
             * hashCode, copy and toString of this data class leave it out.
             */
            override val requestType: String = TranslateContentType.TEXT.code
        }

        data class Image(
            override val fromLanguageId: Int,
            override val toLanguageId: Int,
            override val relatedFieldId: Int,
            override val point: Int,
            override val isFreeRequest: Boolean,
            override val isSecretRequest: Boolean,
            override val memo: String,
            val filePath: String,
            val rudId: Long,
            val lat: Double?,
            val lng: Double?
        ) : Params {
            override val requestType: String = TranslateContentType.IMAGE.code
        }

        data class Audio(
            override val fromLanguageId: Int,
            override val toLanguageId: Int,
            override val relatedFieldId: Int,
            override val point: Int,
            override val isFreeRequest: Boolean,
            override val isSecretRequest: Boolean,
            override val memo: String,
            val filePath: String,
            val sttText: String,
            val sttType: SttEngineType
        ) : Params {
            override val requestType: String = TranslateContentType.AUDIO.code
        }
    }
}
