/*
 * Exposes app settings held by PreferenceStorage to the domain layer: language-list timestamps,
 * the system language code, the push token, the current server and socket domains, local mode,
 * translation and proofreading language ids, and assorted flags, dates and an index. Writes pass
 * straight to storage. Reads hand back storage's own Flows, some wrapped to drop nulls, rather
 * than a single value read once. No state lives here, and calls carry no ordering rule beyond
 * whatever storage has.
 */
package com.torberex.data.repository

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.None
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.PreferenceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Every member forwards to PreferenceStorage with the same argument and adds no caching,
 * validation or defaults. Values, including empty ones, come back exactly as storage yields them;
 * where storage declares a Flow nullable, a null value is skipped.
 */
class PreferenceRepositoryImpl @Inject constructor(
    private val preferenceStorage: PreferenceStorage
) : PreferenceRepository {

    override suspend fun setLastLangListTimeStamp(timeStamp: Long) {
        preferenceStorage.setLastLangListTimeStamp(timeStamp)
    }

    /**
     * The Flow is returned untouched because its element type is already non-null Long, so there
     * is no filterNotNull here as there is on several String flows below.
     */
    override suspend fun getLastLangListTimeStamp(): Flow<Long> {
        return preferenceStorage.lastLangListTimeStamp
    }

    override suspend fun setLastLangSetTimeStamp(timeStamp: Long) {
        preferenceStorage.setLastLangSetTimeStamp(timeStamp)
    }

    override suspend fun getLastLangSetTimeStamp(): Flow<Long> {
        return preferenceStorage.lastLangSetTimeStamp
    }

    override suspend fun setSystemLanguageCode(code: String) {
        preferenceStorage.setSystemLanguageCode(code)
    }

    /**
     * Storage declares this Flow nullable; a null value, which it never stores, is skipped.
     */
    override suspend fun getSystemLanguageCode(): Flow<String> {
        return preferenceStorage.systemLanguageCode.filterNotNull()
    }

    override suspend fun setPushToken(token: String) {
        preferenceStorage.setPushToken(token)
    }

    override suspend fun getPushToken(): Flow<String> {
        // filterNotNull drops any null emission so the result type is non-null String; a collector
        // gets nothing for a null and keeps waiting for the next value.
        return preferenceStorage.pushToken.filterNotNull()
    }

    override suspend fun setCurrentDomain(currentDomain: String) {
        preferenceStorage.setCurrentDomain(currentDomain)
    }

    override suspend fun getCurrentDomain(): Flow<String> {
        return preferenceStorage.currentDomain
    }

    override suspend fun setCurrentSocketDomain(currentDomain: String) {
        preferenceStorage.setCurrentSocketDomain(currentDomain)
    }

    override suspend fun getCurrentSocketDomain(): Flow<String> {
        return preferenceStorage.currentSocketDomain
    }

    /**
     * Unlike most setters here this is not suspend, so storage's setLocalMode is called
     * synchronously on the caller's thread.
     */
    override fun setLocalMode(mode: Mode) {
        preferenceStorage.setLocalMode(mode)
    }

    /**
     * A Mode goes in but a String comes out, so a caller rebuilding a Mode has to parse the stored
     * text; a null is dropped rather than mapped to a default.
     */
    override fun getLocalMode(): Flow<String> {
        return preferenceStorage.localMode.filterNotNull()
    }

    @Throws(InterruptedException::class)
    override fun setArcadeCardMockFileName(fileName: String) {
        return preferenceStorage.setArcadeCardMockFileName(fileName)
    }

    /**
     * A property, so each read builds a fresh filterNotNull wrapper around storage's Flow;
     * collecting any of them drops null file names.
     */
    override val arcadeCardMockFileName: Flow<String>
        get() = preferenceStorage.arcadeCardMockFileName.filterNotNull()

    override suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long) {
        preferenceStorage.setArcadeSubmissionWarningLastShownTime(timestamp)
    }

    override suspend fun getArcadeSubmissionWarningLastShownTime(): Flow<Long> {
        return preferenceStorage.arcadeSubmissionWarningLastShownTime.filterNotNull()
    }

    override suspend fun setTranslateFromLanguageId(langId: Int) {
        preferenceStorage.setTranslateFromLanguageId(langId)
    }

    override suspend fun getTranslateFromLanguageId(): Flow<Int> {
        return preferenceStorage.translateFromLanguageId
    }

    override suspend fun setTranslateToLanguageId(langId: Int) {
        preferenceStorage.setTranslateToLanguageId(langId)
    }

    override suspend fun getTranslateToLanguageId(): Flow<Int> {
        return preferenceStorage.translateToLanguageId
    }

    override suspend fun setRecentProofreadLanguageId(langId: Int) {
        preferenceStorage.setRecentProofreadLanguageId(langId)
    }

    override suspend fun getRecentProofreadLanguageId(): Flow<Int> {
        // Only the proofread id drops nulls; the translate-from and translate-to id flows above
        // are passed on as storage gives them.
        return preferenceStorage.recentProofreadLanguageId.filterNotNull()
    }

    /**
     * let discards whatever storage's update returns and yields the None object, so the inferred
     * return type is None, as the next update declares explicitly.
     */
    override suspend fun updateAudioDeleteDialogVisible() =
        preferenceStorage.updateAudioDeleteDialogVisible().let { None }

    override fun getIsAudioDeleteDialogVisible(): Flow<Boolean> =
        preferenceStorage.isAudioDeleteDialogVisible

    override suspend fun updateModifyOriginDialogVisible(): None =
        preferenceStorage.updateModifyOriginDialogVisible().let { None }

    override fun getIsModifyOriginDialogVisible(): Flow<Boolean> =
        preferenceStorage.modifyOriginDialogVisible

    /**
     * These expression bodies return storage's own result with the type inferred, so the return
     * types follow storage's signatures instead of None or Unit fixed here.
     */
    override suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int) =
        preferenceStorage.updateAddUsingLanguagePopupDisplayedDate(dateValue)

    override suspend fun getAddUsingLanguagePopupDisplayedDate(): Flow<Int> =
        preferenceStorage.addUsingLanguagePopupDisplayedDate

    override suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean) =
        preferenceStorage.updateBecomingProTranslatorBannerVisible(value)

    override suspend fun getIsBecomingProTranslatorBannerVisible(): Flow<Boolean> =
        preferenceStorage.becomingProTranslatorBannerVisible

    override suspend fun updateLiteRequestGuideVisible(isVisible: Boolean) =
        preferenceStorage.updateLiteRequestGuideVisible(isVisible)

    override suspend fun getIsLiteRequestGuideVisible(): Flow<Boolean> =
        preferenceStorage.isLiteRequestGuideVisible

    override suspend fun updateNewsNotShownDate(dateValue: Int) =
        preferenceStorage.updateNewsNotShownDate(dateValue)

    override suspend fun getNewsNotShownDate(): Flow<Int> =
        preferenceStorage.newsNotShownDate

    override suspend fun updateNewsPopupVisibleDate(timestamp: Long) =
        preferenceStorage.updateNewsPopupVisibleDate(timestamp)

    override suspend fun getNewsPopupVisibleDate(): Flow<Long> =
        preferenceStorage.newsPopupVisibleDate

    override suspend fun updateAiplusToneIndex(index: Int) =
        preferenceStorage.updateAiplusToneIndex(index)

    /**
     * Like getLocalMode this getter is not suspend, so callers can obtain the Flow outside a
     * coroutine and collect it later.
     */
    override fun getAiplusToneIndex(): Flow<Int> = preferenceStorage.aiplusToneIndex

    override suspend fun updateArcadeNoticeNotShownDate(dateValue: Long) {
        preferenceStorage.updateArcadeNoticeNotShownDate(dateValue)
    }

    override suspend fun getArcadeNoticeNotShownDate(): Flow<Long> {
        return preferenceStorage.arcadeNoticeNotShownDate
    }

    override suspend fun updateSelectUpdateNotShownDate(dateValue: Long) {
        preferenceStorage.updateSelectUpdateNotShownDate(dateValue)
    }

    override suspend fun getSelectUpdateNotShownDate(): Flow<Long> {
        return preferenceStorage.selectUpdateNotShownDate
    }

    /**
     * Same result as the let form above in block style: storage's update runs first, then None is
     * returned no matter what it produced.
     */
    override suspend fun updateSpeakingMissionTermsVisibility(): None {
        preferenceStorage.updateSpeakingMissionTermsVisibility()
        return None
    }

    override val speakingMissionTermsVisibility: Flow<Boolean>
        get() = preferenceStorage.speakingMissionTermsVisibility

    override suspend fun updateVoiceEventTermsVisibility(): None {
        preferenceStorage.updateVoiceEventTermsVisibility()
        return None
    }

    override fun getVoiceEventTermsVisibility(): Flow<Boolean> {
        return preferenceStorage.voiceEventTermsVisibility
    }
}
