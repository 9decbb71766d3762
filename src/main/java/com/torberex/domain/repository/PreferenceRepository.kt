/*
 * Declares reads and writes of persisted app preferences. Each read returns a Flow, and each write
 * takes the new value or, for a few update calls, no value at all. Many pairs are suspend
 * functions. The local mode pair, the tone index getter, the voice-event-terms, modify-origin and
 * audio-delete getters, and setArcadeCardMockFileName are plain functions. Speaking-mission terms
 * visibility and the arcade card mock file name are Flow properties.
 */
package com.torberex.domain.repository

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.None
import kotlinx.coroutines.flow.Flow

/**
 * 간단한 사용자 데이터는 각자 원하는 사용목적에 맞춰서 쓰도록 한다.
 * 그러나, 전체적으로 지속성 있게 쓰이고 모든 유저들에게 공통적으로 보이는 값은 여기서 제공한다.
 */
interface PreferenceRepository {

    fun getLocalMode(): Flow<String>
    /**
     * Takes the Mode enum while getLocalMode emits a String, so readers map the string back
     * themselves; it is not suspend, so it can be called outside a coroutine.
     */
    fun setLocalMode(mode: Mode)

    suspend fun getSystemLanguageCode(): Flow<String>
    suspend fun setSystemLanguageCode(code: String)

    /**
     * The time of the last language set and the time of the last language list fetch are kept as
     * two separate Long values.
     */
    suspend fun getLastLangSetTimeStamp(): Flow<Long>
    suspend fun setLastLangSetTimeStamp(timeStamp: Long)

    suspend fun getLastLangListTimeStamp(): Flow<Long>
    suspend fun setLastLangListTimeStamp(timeStamp: Long)

    /**
     * This date is an Int, like the add-using-language popup date, while the select-update and
     * arcade-notice not-shown dates are Long, so callers must pass the matching type for each.
     */
    suspend fun getNewsNotShownDate(): Flow<Int>
    suspend fun updateNewsNotShownDate(dateValue: Int)

    suspend fun getPushToken(): Flow<String>
    suspend fun setPushToken(token: String)

    suspend fun getCurrentDomain(): Flow<String>
    suspend fun setCurrentDomain(currentDomain: String)

    suspend fun getCurrentSocketDomain(): Flow<String>
    suspend fun setCurrentSocketDomain(currentDomain: String)

    suspend fun getSelectUpdateNotShownDate(): Flow<Long>
    suspend fun updateSelectUpdateNotShownDate(dateValue: Long)

    suspend fun getArcadeNoticeNotShownDate(): Flow<Long>
    suspend fun updateArcadeNoticeNotShownDate(dateValue: Long)

    suspend fun getArcadeSubmissionWarningLastShownTime(): Flow<Long>
    suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long)

    fun getAiplusToneIndex(): Flow<Int>
    suspend fun updateAiplusToneIndex(index: Int)
    suspend fun getRecentProofreadLanguageId(): Flow<Int>
    suspend fun setRecentProofreadLanguageId(langId: Int)

    suspend fun getIsLiteRequestGuideVisible(): Flow<Boolean>
    suspend fun updateLiteRequestGuideVisible(isVisible: Boolean)
    suspend fun getTranslateFromLanguageId(): Flow<Int>
    suspend fun setTranslateFromLanguageId(langId: Int)
    suspend fun getTranslateToLanguageId(): Flow<Int>
    suspend fun setTranslateToLanguageId(langId: Int)

    suspend fun getNewsPopupVisibleDate(): Flow<Long>
    suspend fun updateNewsPopupVisibleDate(timestamp: Long)

    fun getVoiceEventTermsVisibility(): Flow<Boolean>
    /**
     * Takes no value and returns None, so the caller cannot choose what is stored; the
     * modify-origin, audio-delete and speaking-mission updates below work the same way.
     */
    suspend fun updateVoiceEventTermsVisibility(): None

    suspend fun getIsBecomingProTranslatorBannerVisible(): Flow<Boolean>
    suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean)

    suspend fun getAddUsingLanguagePopupDisplayedDate(): Flow<Int>

    suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int)

    fun getIsModifyOriginDialogVisible(): Flow<Boolean>

    suspend fun updateModifyOriginDialogVisible(): None

    fun getIsAudioDeleteDialogVisible(): Flow<Boolean>

    suspend fun updateAudioDeleteDialogVisible(): None

    /**
     * Like arcadeCardMockFileName, this is a Flow property rather than a getter function.
     */
    val speakingMissionTermsVisibility: Flow<Boolean>

    suspend fun updateSpeakingMissionTermsVisibility(): None
    
    val arcadeCardMockFileName: Flow<String>
    @Throws(InterruptedException::class)
    fun setArcadeCardMockFileName(fileName: String)

}
