/*
 * Declares a settings store of paired setters and getters for dialog flags, dates, timestamps,
 * language ids, tokens and domains; some methods suspend and some do not, and three Int language
 * ids plus two String domains are plain mutable properties.
 */
package com.torberex.domain.datasource

import com.torberex.domain.enums.Mode

interface SettingsDataStore {
    /**
     * Takes a Mode, but the matching getter returns String, so readers receive the stored form
     * rather than the enum.
     */
    fun setLocalMode(mode: Mode)

    fun getLocalMode(): String

    /**
     * Takes no argument, so agreeing can only be recorded, never undone, through this interface;
     * getShouldShowCnTerms reads the result.
     */
    fun setCnTermsAgreed()

    fun getShouldShowCnTerms(): Boolean

    fun updateModifyOriginDialogVisible()

    fun getModifyOriginDialogVisible(): Boolean

    fun updateAudioDeleteDialogVisible()

    fun getIsAudioDeleteDialogVisible(): Boolean

    /**
     * Dates are passed as Int, distinct from the Long timestamps below; no encoding is fixed here.
     */
    fun updateNewsNotShownDate(dateValue: Int)

    fun getNewsNotShownDate(): Int

    fun updateNewsPopupVisibleDate(timestamp: Long)

    fun getNewsPopupVisibleDate(): Long

    var translateFromLanguageId: Int

    var translateToLanguageId: Int

    suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int)

    suspend fun getAddUsingLanguagePopupDisplayedDate(): Int

    suspend fun setLastLangSetTimeStamp(timeStamp: Long)

    suspend fun getLastLangSetTimeStamp(): Long

    suspend fun setLastLangListTimeStamp(timeStamp: Long)

    suspend fun getLastLangListTimeStamp(): Long

    suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long)

    suspend fun getArcadeSubmissionWarningLastShownTime(): Long

    suspend fun setArcadeScoreboardLastEnteredTime(timeStamp: Long)

    suspend fun getArcadeScoreboardLastEnteredTime(): Long

    fun setArcadeCardMockFileName(fileName: String)

    fun getArcadeCardMockFileName(): String

    suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean)

    suspend fun getBecomingProTranslatorBannerVisible(): Boolean

    var recentProofreadLanguageId: Int

    suspend fun setPushToken(token: String)

    suspend fun getPushToken(): String

    var currentDomain: String

    /**
     * Unlike the argument-less update methods above, this one takes an explicit Boolean, so the
     * flag can be set either way.
     */
    fun updateLiteRequestGuideVisible(
        isVisible: Boolean,
    )

    fun getIsLiteRequestGuideVisible(): Boolean

    suspend fun postBaiduSttAccessToken(
        token: String,
    )

    suspend fun getBaiduSttAccessToken(): String

    var currentSocketDomain: String

    suspend fun setUsingLanguageCampaignShownLastDate(
        dateValue: Int,
    )

    suspend fun getUsingLanguageCampaignShownLastDate(): Int

    suspend fun setSystemLanguageCode(code: String)

    suspend fun getSystemLanguageCode(): String
}
