/*
 * Sealed set of dialog events, so a when over DialogEvent can be exhaustive; most cases are
 * payload-free data objects, while inline value classes carry the one value their dialog needs.
 */
package com.torberex.presentation.common.model

import kotlin.jvm.JvmInline

sealed interface DialogEvent {
    /**
     * Each value class holds a single field; it is boxed whenever it is used through the
     * DialogEvent type.
     */
    @JvmInline
    value class VERIFY_EMAIL(val email: String = "") : DialogEvent
    @JvmInline
    value class AUDIO_TR_WARNING(val purpose: AudioTrWarningPurpose) : DialogEvent
    data object SUBMIT_OK : DialogEvent
    data object NONE : DialogEvent
    data object HAS_NO_ACTIVE_TRANSLATOR : DialogEvent
    data object DUPLICATE_CHINESE_LANGUAGE : DialogEvent
    data object AIPLUS_EXPIRED : DialogEvent
    data object ABUSER_ALERT : DialogEvent
    data object AUDIO_TRANSLATE_RECORD_AGAIN : DialogEvent
    data object TTS_NOT_SUPPORTED : DialogEvent
    data object PERMISSION_DENIED : DialogEvent
    data object USER_BASIC_INFO_POPBACK : DialogEvent
    data object EDIT_CAPTION_POPBACK : DialogEvent
    data object IMAGE_UPLOAD_CANCEL : DialogEvent
    @JvmInline
    value class IMAGE_SUBMIT_FAIL(val message: String) : DialogEvent
    data object LOADING: DialogEvent
}
