/*
 * Declares an app preference store in which each entry is exposed as a Flow to observe and is
 * changed by a matching setter or update method. Most writes are suspend functions. setLocalMode
 * and the arcade card mock file name accessors are plain functions that can be called outside a
 * coroutine. Dates are Long for some entries and Int for others, so a reader and a writer of the
 * same entry must agree on its type.
 */
package com.torberex.domain.preference

import com.torberex.domain.enums.Mode
import kotlinx.coroutines.flow.Flow

interface PreferenceStorage {
    val currentDomain: Flow<String>
    val currentSocketDomain: Flow<String>
    val pushToken: Flow<String?>

    val translateFromLanguageId: Flow<Int>
    val translateToLanguageId: Flow<Int>

    val selectUpdateNotShownDate: Flow<Long>
    val arcadeNoticeNotShownDate: Flow<Long>
    /**
     * This date is an Int, unlike the Long dates next to it. It matches the Int taken by
     * updateNewsNotShownDate.
     */
    val newsNotShownDate: Flow<Int>
    val addUsingLanguagePopupDisplayedDate: Flow<Int>
    val newsPopupVisibleDate: Flow<Long>

    val lastLangListTimeStamp: Flow<Long>
    val lastLangSetTimeStamp: Flow<Long>

    /**
     * Read back as a nullable String although setLocalMode takes a Mode, so readers must handle
     * null and map the text themselves.
     */
    val localMode: Flow<String?>
    val systemLanguageCode: Flow<String?>

    val isLiteRequestGuideVisible: Flow<Boolean>

    val isAudioDeleteDialogVisible: Flow<Boolean>
    val modifyOriginDialogVisible: Flow<Boolean>

    val voiceEventTermsVisibility: Flow<Boolean>
    val speakingMissionTermsVisibility: Flow<Boolean>

    val arcadeCardMockFileName: Flow<String?>
    val arcadeSubmissionWarningLastShownTime: Flow<Long?>

    val recentProofreadLanguageId: Flow<Int?>

    val aiplusToneIndex: Flow<Int>
    val becomingProTranslatorBannerVisible: Flow<Boolean>

    suspend fun updateSelectUpdateNotShownDate(dateValue: Long)
    suspend fun updateArcadeNoticeNotShownDate(dateValue: Long)
    suspend fun updateNewsNotShownDate(dateValue: Int)
    suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int)
    suspend fun updateNewsPopupVisibleDate(timestamp: Long)

    suspend fun setCurrentDomain(currentDomain: String)
    suspend fun setCurrentSocketDomain(currentDomain: String)
    suspend fun setPushToken(token: String)

    suspend fun setTranslateFromLanguageId(langId: Int)
    suspend fun setTranslateToLanguageId(langId: Int)

    suspend fun setLastLangListTimeStamp(timeStamp: Long)
    suspend fun setLastLangSetTimeStamp(timeStamp: Long)

    /**
     * Unlike the other setters it is not suspend, so non-coroutine code can call it. Readers see
     * the result through localMode.
     */
    fun setLocalMode(mode: Mode)

    suspend fun setSystemLanguageCode(code: String)

    suspend fun updateLiteRequestGuideVisible(isVisible: Boolean)

    /**
     * Takes no argument, so the implementation decides the new value of
     * isAudioDeleteDialogVisible. The same holds for the three no-argument update methods that
     * follow.
     */
    suspend fun updateAudioDeleteDialogVisible()
    suspend fun updateModifyOriginDialogVisible()

    suspend fun updateVoiceEventTermsVisibility()
    suspend fun updateSpeakingMissionTermsVisibility()

    @Throws(InterruptedException::class)
    fun getArcadeCardMockFileName(): String?

    @Throws(InterruptedException::class)
    fun setArcadeCardMockFileName(fileName: String?)

    suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long)

    suspend fun setRecentProofreadLanguageId(langId: Int)

    suspend fun updateAiplusToneIndex(index: Int)
    suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean)

    val arcadeScoreboardLastEnteredTime: Flow<Long>

    suspend fun setArcadeScoreboardLastEnteredTime(timeStamp: Long)

    /**
     * The only write for this flag is setCnTermsAgreed, which takes no argument.
     */
    val shouldShowCnTerms: Flow<Boolean>

    suspend fun setCnTermsAgreed()

    /**
     * Unlike the other readers, this is a plain function that returns a Flow rather than a
     * property. Its Int date is written by setUsingLanguageCampaignShownLastDate.
     */
    fun getUsingLanguageCampaignShownLastDate(): Flow<Int>

    suspend fun setUsingLanguageCampaignShownLastDate(dateValue: Int)
}
