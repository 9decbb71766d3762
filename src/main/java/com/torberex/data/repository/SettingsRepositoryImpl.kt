/*
 * Serves the app's persisted settings by passing most reads and writes straight to
 * SettingsDataStore. Reads are wrapped in DomainTypeModel or DomainListModel, and most writes
 * return the None marker, so callers get the same domain types back. Recently chosen languages are
 * handled differently: they are stored as rows through the two language DAOs and turned into
 * LanguageInfo by LanguageInfoEntityMapper. The class keeps no state of its own beyond its
 * injected collaborators, so every call goes to the store or a DAO and sees the latest persisted
 * value.
 */
package com.torberex.data.repository

import com.torberex.data.local.db.dao.LanguageDao
import com.torberex.data.local.db.dao.RecentSelectLanguageDao
import com.torberex.data.mapper.LanguageInfoEntityMapper
import com.torberex.data.model.entity.RecentSelectLanguageEntity
import com.torberex.domain.datasource.SettingsDataStore
import com.torberex.domain.enums.Mode
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.domain.repository.SettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Injected collaborators are the only fields; nothing is cached here, so two calls in a row can
 * return different values if another writer touched the store in between.
 */
class SettingsRepositoryImpl @Inject constructor(
    private val settingsDataStore: SettingsDataStore,
    private val languageDao: LanguageDao,
    private val recentSelectLanguageDao: RecentSelectLanguageDao
) : SettingsRepository {

    override suspend fun getLastLangListTimeStamp(): DomainTypeModel<Long> {
        return DomainTypeModel(settingsDataStore.getLastLangListTimeStamp())
    }

    override suspend fun updateLastLangListTimeStamp(timeStamp: Long): None {
        settingsDataStore.setLastLangListTimeStamp(timeStamp)

        return None
    }

    override suspend fun getLastLangSetTimeStamp(): DomainTypeModel<Long> {
        return DomainTypeModel(settingsDataStore.getLastLangSetTimeStamp())
    }

    override suspend fun updateLastLangSetTimeStamp(timeStamp: Long): None {
        settingsDataStore.setLastLangSetTimeStamp(timeStamp)

        return None
    }

    override suspend fun getSystemLangCode(): DomainTypeModel<String> {
        return DomainTypeModel(settingsDataStore.getSystemLanguageCode())
    }

    override suspend fun updateSystemLangCode(code: String): None {
        settingsDataStore.setSystemLanguageCode(code)

        return None
    }

    /**
     * The flow is cold: the write happens only when it is collected, runs again on every new
     * collection, and then emits a single Unit so the collector knows the write finished.
     */
    override fun updateSystemLangCodeAtFlow(code: String): Flow<Unit> {
        return flow {
            settingsDataStore.setSystemLanguageCode(code)

            emit(Unit)
        }
    }

    /**
     * Reads the stored code through getSystemLangCode, so it must run before updateSystemLangCode
     * to detect anything; with "en" stored, newCode "ko" gives true and newCode "en" gives false.
     */
    override suspend fun checkSystemLanguageCodeChanged(newCode: String): DomainTypeModel<Boolean> {
        val condition = newCode != getSystemLangCode().value

        return DomainTypeModel(condition)
    }

    override suspend fun getPushToken(): DomainTypeModel<String> {
        return DomainTypeModel(settingsDataStore.getPushToken())
    }

    override suspend fun updatePushToken(token: String): None {
        settingsDataStore.setPushToken(token)

        return None
    }

    /**
     * Unlike the timestamp getters this is not suspending, so the store read runs synchronously on
     * the caller's thread.
     */
    override fun getCurrentDomain(): String {
        return settingsDataStore.getCurrentDomain()
    }

    override fun updateCurrentDomain(domain: String): None {
        settingsDataStore.setCurrentDomain(domain)

        return None
    }

    override fun getCurrentSocketDomain(): String {
        return settingsDataStore.getCurrentSocketDomain()
    }

    override fun updateCurrentSocketDomain(domain: String): None {
        settingsDataStore.setCurrentSocketDomain(domain)
        return None
    }

    /**
     * Returns the raw Long without a DomainTypeModel wrapper, unlike most getters here.
     */
    override suspend fun getArcadeScoreboardLastEnteredTime(): Long {
        return settingsDataStore.getArcadeScoreboardLastEnteredTime()
    }

    override suspend fun setArcadeScoreboardLastEnteredTime(timeStamp: Long): None {
        settingsDataStore.setArcadeScoreboardLastEnteredTime(timeStamp)
        return None
    }

    override suspend fun getUsingLanguageCampaignShownLastDate(): Int {
        return settingsDataStore.getUsingLanguageCampaignShownLastDate()
    }

    /**
     * Returns Unit instead of None, so callers chaining on the None result cannot treat this
     * setter like the others.
     */
    override suspend fun setUsingLanguageCampaignShownLastDate(dateValue: Int) {
        settingsDataStore.setUsingLanguageCampaignShownLastDate(dateValue)
    }

    /**
     * Written as a Mode but read back as a nullable String; a null value is passed through to the
     * caller unchanged inside the wrapper.
     */
    override fun getLocalMode(): DomainTypeModel<String?> {
        return DomainTypeModel(settingsDataStore.getLocalMode())
    }

    override fun setLocalMode(mode: Mode): None {
        settingsDataStore.setLocalMode(mode)
        return None
    }

    override suspend fun getArcadeSubmissionWarningLastShownTime(): DomainTypeModel<Long> {
        return DomainTypeModel(settingsDataStore.getArcadeSubmissionWarningLastShownTime())
    }

    override suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long): None {
        settingsDataStore.setArcadeSubmissionWarningLastShownTime(timestamp)
        return None
    }

    override fun getTranslateFromLanguageId(): DomainTypeModel<Int?> {
        return DomainTypeModel(settingsDataStore.getTranslateFromLanguageId())
    }

    override fun setTranslateFromLanguageId(langId: Int): None {
        settingsDataStore.setTranslateFromLanguageId(langId)
        return None
    }

    override fun getTranslateToLanguageId(): DomainTypeModel<Int?> {
        return DomainTypeModel(settingsDataStore.getTranslateToLanguageId())
    }

    override fun setTranslateToLanguageId(langId: Int): None {
        settingsDataStore.setTranslateToLanguageId(langId)
        return None
    }

    override fun getRecentProofreadLanguageId(): DomainTypeModel<Int?> {
        return DomainTypeModel(settingsDataStore.getRecentProofreadLanguageId())
    }

    override fun setRecentProofreadLanguageId(langId: Int): None {
        settingsDataStore.setRecentProofreadLanguageId(langId)
        return None
    }

    /**
     * Reads from languageDao rather than recentSelectLanguageDao and applies no type filter,
     * unlike getRecentList; the result keeps the order the DAO query returns.
     */
    override suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfo> {
        return DomainListModel(languageDao.getRecentSelectItems().map {
            LanguageInfoEntityMapper.mapDomain(it)
        })
    }

    /**
     * Inserts one row per language, all sharing the given type in the used column, and returns
     * None after the last insert.
     */
    override suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfo>,
        timeStamp: Long,
        type: Int
    ): None {
        // usedAt is timeStamp minus the index, so the first item gets the largest value; with
        // timeStamp 1000 and three items the rows get 1000, 999 and 998, and ordering by usedAt
        // newest-first gives back the list's order. Each row is a separate insert call, and an
        // empty list inserts nothing.
        list.forEachIndexed { idx, item ->
            recentSelectLanguageDao.insert(
                languageInfo = RecentSelectLanguageEntity(
                    prefLangId = item.id,
                    used = type,
                    usedAt = timeStamp - idx
                )
            )
        }

        return None
    }

    override fun checkAudioDeleteDialogVisible(): DomainTypeModel<Boolean> {
        return DomainTypeModel(settingsDataStore.getIsAudioDeleteDialogVisible())
    }

    /**
     * Takes no value; the store itself decides what the flag becomes, and
     * checkAudioDeleteDialogVisible reads the result.
     */
    override fun updateAudioDeleteDialogVisible() {
        settingsDataStore.updateAudioDeleteDialogVisible()
    }

    override fun checkModifyOriginDialogVisible(): DomainTypeModel<Boolean> {
        return DomainTypeModel(settingsDataStore.getModifyOriginDialogVisible())
    }

    /**
     * Same pattern as the audio dialog: no argument, the store sets the flag that
     * checkModifyOriginDialogVisible reads.
     */
    override fun updateModifyOriginDialogVisible() {
        settingsDataStore.updateModifyOriginDialogVisible()
    }

    override suspend fun getAddUsingLanguagePopupDisplayedDate(): Int {
        return settingsDataStore.getAddUsingLanguagePopupDisplayedDate()
    }

    override suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int) {
        settingsDataStore.updateAddUsingLanguagePopupDisplayedDate(dateValue)
    }

    override suspend fun getBecomingProTranslatorBannerVisible(): Boolean {
        return settingsDataStore.getBecomingProTranslatorBannerVisible()
    }

    override suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean) {
        settingsDataStore.updateBecomingProTranslatorBannerVisible(value)
    }

    /**
     * The type argument selects rows by the same value that updateRecentSelectLanguageList writes
     * as used, so reads and writes must agree on the type codes.
     */
    override suspend fun getRecentList(type: Int): DomainListModel<LanguageInfo> {
        return DomainListModel(recentSelectLanguageDao.getAll(type).map {
            LanguageInfoEntityMapper.mapDomain(it)
        })
    }

    /**
     * The named argument passes the flag as given, so this can both show and hide the guide,
     * unlike the no-argument dialog updaters.
     */
    override fun updateLiteRequestGuideVisible(isVisible: Boolean): None {
        settingsDataStore.updateLiteRequestGuideVisible(isVisible = isVisible)

        return None
    }

    override fun getIsLiteRequestGuideVisible(): DomainTypeModel<Boolean> {
        return DomainTypeModel(settingsDataStore.getIsLiteRequestGuideVisible())
    }

    override fun updateNewsNotShownDate(dateValue: Int): None {
        settingsDataStore.updateNewsNotShownDate(dateValue = dateValue)
        return None
    }

    override fun getNewsNotShownDate(): DomainTypeModel<Int> {
        return DomainTypeModel(settingsDataStore.getNewsNotShownDate())
    }

    override fun updateNewsPopupVisibleDate(timeStamp: Long): None {
        settingsDataStore.updateNewsPopupVisibleDate(timeStamp = timeStamp)
        return None
    }

    override fun getNewsPopupVisibleDate(): DomainTypeModel<Long> {
        return DomainTypeModel(settingsDataStore.getNewsPopupVisibleDate())
    }

    /**
     * Takes no argument and only marks agreement; getShouldShowCnTerms returns whatever the store
     * derives from that state.
     */
    override fun setCnTermsAgreed(): None {
        settingsDataStore.setCnTermsAgreed()
        return None
    }

    override fun getShouldShowCnTerms(): DomainTypeModel<Boolean> {
        return DomainTypeModel(settingsDataStore.getShouldShowCnTerms())
    }
}
