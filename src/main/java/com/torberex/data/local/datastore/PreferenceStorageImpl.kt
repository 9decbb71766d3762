/*
 * Persists app settings in one Preferences DataStore and exposes each one as a read flow plus a
 * writer. Every read maps the store's data flow to one key and substitutes a default when the key
 * is absent, so a fresh install sees those defaults without any write. Each writer runs one edit
 * transaction on its key. Most writers are suspend functions; the local mode and arcade mock file
 * name calls wrap the same work in runBlocking for callers outside coroutines. All keys live in
 * the companion, and their name strings, not the property names, identify the stored values.
 */
package com.torberex.data.local.datastore

import com.torberex.domain.ext.systemLocaleLanguage
import java.util.Locale
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torberex.domain.enums.Mode
import com.torberex.domain.preference.PreferenceStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Keeps no state of its own besides the injected store; every flow reads it afresh, so instances
 * sharing one DataStore see the same values.
 */
class PreferenceStorageImpl @Inject constructor(
    private val prefDatastore: DataStore<Preferences>
) : PreferenceStorage {
    /**
     * Emits again whenever any key in the store changes, not only this one, because map runs on
     * every new Preferences snapshot with no distinct filter, so collectors can see the same value
     * repeated; it reads 0L until first set.
     */
    override val lastLangListTimeStamp: Flow<Long> =
        prefDatastore.data.map { it[KEY_LAST_LANG_LIST_TIME_STAMP] ?: 0L }
    override suspend fun setLastLangListTimeStamp(timeStamp: Long) {
        // edit is an atomic read-modify-write that suspends until the value is written, so a read
        // started after it returns sees the new stamp.
        prefDatastore.edit { it[KEY_LAST_LANG_LIST_TIME_STAMP] = timeStamp }
    }
    override val lastLangSetTimeStamp: Flow<Long> =
        prefDatastore.data.map { it[KEY_LAST_LANG_SET_TIME_STAMP] ?: 0L }
    override suspend fun setLastLangSetTimeStamp(timeStamp: Long) {
        prefDatastore.edit { it[KEY_LAST_LANG_SET_TIME_STAMP] = timeStamp }
    }
    // Unset, it is the device's language, as SettingsDataStoreImpl reads the same key.
    override val systemLanguageCode: Flow<String> =
        prefDatastore.data.map { it[KEY_SYSTEM_LANGUAGE_CODE] ?: Locale.getDefault().systemLocaleLanguage() }
    override suspend fun setSystemLanguageCode(code: String) {
        prefDatastore.edit { it[KEY_SYSTEM_LANGUAGE_CODE] = code }
    }
    override val pushToken: Flow<String> =
        prefDatastore.data.map { it[KEY_PUSH_TOKEN] ?: "" }
    override suspend fun setPushToken(token: String) {
        prefDatastore.edit { it[KEY_PUSH_TOKEN] = token }
    }
    override val currentDomain: Flow<String> =
        prefDatastore.data.map { it[KEY_CURRENT_DOMAIN] ?: "" }
    override suspend fun setCurrentDomain(currentDomain: String) {
        prefDatastore.edit { it[KEY_CURRENT_DOMAIN] = currentDomain }
    }
    /**
     * Kept under its own key, apart from currentDomain, so setting one leaves the other unchanged;
     * both read "" until first written.
     */
    override val currentSocketDomain: Flow<String> =
        prefDatastore.data.map { it[KEY_CURRENT_SOCKET_DOMAIN] ?: "" }
    override suspend fun setCurrentSocketDomain(currentDomain: String) {
        prefDatastore.edit { it[KEY_CURRENT_SOCKET_DOMAIN] = currentDomain }
    }
    /**
     * Holds the Mode's code, as the mode use cases compare it, or "" when never set.
     */
    override val localMode: Flow<String> =
        prefDatastore.data.map { it[KEY_LOCAL_MODE] ?: "" }
    override fun setLocalMode(mode: Mode) {
        // runBlocking holds the calling thread until the edit has been written, which lets this
        // non-suspend override use the suspend edit API.
        runBlocking {
            // Stores mode.code rather than the Mode itself, so localMode emits that code string.
            prefDatastore.edit { it[KEY_LOCAL_MODE] = mode.code }
        }
    }
    override val arcadeCardMockFileName: Flow<String> =
        prefDatastore.data.map { it[KEY_ARCADE_CARD_MOCK_FILE_NAME] ?: "" }
    override fun setArcadeCardMockFileName(fileName: String?) {
        runBlocking {
            prefDatastore.edit {
                // A null argument removes the key instead of storing anything, so reads fall back
                // to "" again; a stored "" and a removed key read the same through both the flow
                // and the getter.
                if (fileName != null) it[KEY_ARCADE_CARD_MOCK_FILE_NAME] = fileName
                else it.remove(KEY_ARCADE_CARD_MOCK_FILE_NAME)
            }
        }
    }
    // Blocking read of the stored mock file name, empty when none is stored
    override fun getArcadeCardMockFileName(): String = runBlocking {
        // firstOrNull takes one current snapshot and stops collecting; the elvis covers both an
        // absent key and a flow that ends without emitting.
        prefDatastore.data.map { it[KEY_ARCADE_CARD_MOCK_FILE_NAME] }.firstOrNull() ?: ""
    }
    override val arcadeSubmissionWarningLastShownTime: Flow<Long> =
        prefDatastore.data.map { it[KEY_SUBMISSION_WARNING_LAST_SHOWN_TIME] ?: 0L }
    override suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long) {
        prefDatastore.edit { it[KEY_SUBMISSION_WARNING_LAST_SHOWN_TIME] = timestamp }
    }
    /**
     * Never chosen reads as Int.MAX_VALUE for the source and -1 for the target, which no real id
     * uses. The proofread language below uses 0 instead.
     */
    override val translateFromLanguageId: Flow<Int> =
        prefDatastore.data.map { it[KEY_TRANSLATE_FROM_LANGUAGE] ?: Int.MAX_VALUE }
    override suspend fun setTranslateFromLanguageId(langId: Int) {
        prefDatastore.edit { it[KEY_TRANSLATE_FROM_LANGUAGE] = langId }
    }
    override val translateToLanguageId: Flow<Int> =
        prefDatastore.data.map { it[KEY_TRANSLATE_TO_LANGUAGE] ?: -1 }
    override suspend fun setTranslateToLanguageId(langId: Int) {
        prefDatastore.edit { it[KEY_TRANSLATE_TO_LANGUAGE] = langId }
    }
    override val recentProofreadLanguageId: Flow<Int> =
        prefDatastore.data.map { it[KEY_RECENT_PROOFREAD_LANGUAGE] ?: 0 }
    override suspend fun setRecentProofreadLanguageId(langId: Int) {
        prefDatastore.edit { it[KEY_RECENT_PROOFREAD_LANGUAGE] = langId }
    }
    /**
     * Defaults to true, so the dialog shows until updateAudioDeleteDialogVisible runs; this class
     * has no writer that sets it back to true.
     */
    override val isAudioDeleteDialogVisible: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_AUDIO_DELETE_DIALOG_VISIBLE] ?: true }
    override suspend fun updateAudioDeleteDialogVisible() {
        // Takes no argument and always writes false, making this a one-way switch.
        prefDatastore.edit { it[KEY_AUDIO_DELETE_DIALOG_VISIBLE] = false }
    }
    override val modifyOriginDialogVisible: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_MODIFY_ORIGIN_DIALOG_VISIBLE] ?: true }
    /**
     * Same one-way pattern as the audio delete dialog: the flag starts true and this writer can
     * only clear it.
     */
    override suspend fun updateModifyOriginDialogVisible() {
        prefDatastore.edit { it[KEY_MODIFY_ORIGIN_DIALOG_VISIBLE] = false }
    }
    /**
     * Held as an Int, unlike the Long dates further down; the key type must stay matched to the
     * value already stored under this name.
     */
    override val addUsingLanguagePopupDisplayedDate: Flow<Int> =
        prefDatastore.data.map { it[KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE] ?: 0 }
    override suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int) {
        prefDatastore.edit { it[KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE] = dateValue }
    }
    override val becomingProTranslatorBannerVisible: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE] ?: true }
    /**
     * Unlike the one-way dialog flags, this writer takes the value, so the banner can be turned
     * back on.
     */
    override suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean) {
        prefDatastore.edit { it[KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE] = value }
    }
    override val isLiteRequestGuideVisible: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_LITE_REQUEST_GUIDE_VISIBLE] ?: true }
    override suspend fun updateLiteRequestGuideVisible(isVisible: Boolean) {
        prefDatastore.edit { it[KEY_LITE_REQUEST_GUIDE_VISIBLE] = isVisible }
    }
    override val newsNotShownDate: Flow<Int> =
        prefDatastore.data.map { it[KEY_NEWS_NOT_SHOWN_DATE] ?: 0 }
    override suspend fun updateNewsNotShownDate(dateValue: Int) {
        prefDatastore.edit { it[KEY_NEWS_NOT_SHOWN_DATE] = dateValue }
    }
    /**
     * Reads a Long under the key name "newsPopupVisible" and is 0L until a stamp is written.
     */
    override val newsPopupVisibleDate: Flow<Long> =
        prefDatastore.data.map { it[KEY_NEWS_POPUP_VISIBLE] ?: 0L }
    override suspend fun updateNewsPopupVisibleDate(timestamp: Long) {
        prefDatastore.edit { it[KEY_NEWS_POPUP_VISIBLE] = timestamp }
    }
    override val aiplusToneIndex: Flow<Int> =
        prefDatastore.data.map { it[KEY_AIPLUS_TONE_INDEX] ?: 0 }
    override suspend fun updateAiplusToneIndex(index: Int) {
        prefDatastore.edit { it[KEY_AIPLUS_TONE_INDEX] = index }
    }
    override val arcadeNoticeNotShownDate: Flow<Long> =
        prefDatastore.data.map { it[KEY_ARCADE_NOTICE_NOT_SHOWN_DATE] ?: 0L }
    override suspend fun updateArcadeNoticeNotShownDate(dateValue: Long) {
        prefDatastore.edit { it[KEY_ARCADE_NOTICE_NOT_SHOWN_DATE] = dateValue }
    }
    override val selectUpdateNotShownDate: Flow<Long> =
        prefDatastore.data.map { it[KEY_SELECT_UPDATE_NOT_SHOWN_DATE] ?: 0L }
    override suspend fun updateSelectUpdateNotShownDate(dateValue: Long) {
        prefDatastore.edit { it[KEY_SELECT_UPDATE_NOT_SHOWN_DATE] = dateValue }
    }
    override val speakingMissionTermsVisibility: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_SPEAKING_MISSION_TERMS_VISIBILITY] ?: true }
    /**
     * Like the voice event terms below, this only ever writes false, so the terms stay hidden once
     * dismissed.
     */
    override suspend fun updateSpeakingMissionTermsVisibility() {
        prefDatastore.edit { it[KEY_SPEAKING_MISSION_TERMS_VISIBILITY] = false }
    }
    override val voiceEventTermsVisibility: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_VOICE_EVENT_TERMS_VISIBILITY] ?: true }
    override suspend fun updateVoiceEventTermsVisibility() {
        prefDatastore.edit { it[KEY_VOICE_EVENT_TERMS_VISIBILITY] = false }
    }
    override val arcadeScoreboardLastEnteredTime: Flow<Long> =
        prefDatastore.data.map { it[KEY_SCOREBOARD_LAST_ENTERED_TIME] ?: 0L }
    override suspend fun setArcadeScoreboardLastEnteredTime(timeStamp: Long) {
        prefDatastore.edit { it[KEY_SCOREBOARD_LAST_ENTERED_TIME] = timeStamp }
    }
    /**
     * The stored flag is inverted against its key name "agree_terms": true, including the absent
     * default, means the terms must still be shown, and false means they were agreed.
     */
    override val shouldShowCnTerms: Flow<Boolean> =
        prefDatastore.data.map { it[KEY_SHOULD_SHOW_CN_TERMS] ?: true }
    override suspend fun setCnTermsAgreed() {
        prefDatastore.edit { it[KEY_SHOULD_SHOW_CN_TERMS] = false }
    }
    /**
     * A function rather than a property, so each call builds a new mapped flow over the same data;
     * they all emit the same values.
     */
    override fun getUsingLanguageCampaignShownLastDate(): Flow<Int> =
        prefDatastore.data.map { it[KEY_USING_LANGUAGE_CAMPAIGN_SHOWN_LAST_DATE] ?: 0 }
    override suspend fun setUsingLanguageCampaignShownLastDate(dateValue: Int) {
        prefDatastore.edit { it[KEY_USING_LANGUAGE_CAMPAIGN_SHOWN_LAST_DATE] = dateValue }
    }
    /**
     * Keys are public so other code can reuse them; changing a name string or key type would stop
     * the stored value under the old name from being read.
     */
    companion object PreferencesKeys {
        val KEY_LAST_LANG_LIST_TIME_STAMP = longPreferencesKey("lastLangListTimeStamp")
        val KEY_LAST_LANG_SET_TIME_STAMP = longPreferencesKey("lastLangSetTimeStamp")
        val KEY_SYSTEM_LANGUAGE_CODE = stringPreferencesKey("systemLanguageCode")
        val KEY_SUBMISSION_WARNING_LAST_SHOWN_TIME = longPreferencesKey("submissionWarningLastShownTime")
        val KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE = intPreferencesKey("addUsingLanguagePopupDisplayedDate")
        val KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE = booleanPreferencesKey("becomingProTranslatorBannerVisible")
        val KEY_CURRENT_DOMAIN = stringPreferencesKey("currentDomain")
        val KEY_CURRENT_SOCKET_DOMAIN = stringPreferencesKey("currentSocketDomain")
        /**
         * The stored name "device_token" differs from the property pushToken; keep it as is or the
         * existing token is no longer found.
         */
        val KEY_PUSH_TOKEN = stringPreferencesKey("device_token")
        val KEY_TRANSLATE_FROM_LANGUAGE = intPreferencesKey("translateFromLanguage")
        /**
         * The name "getLocalMode" is the on-disk identity of localMode, whatever the property is
         * called.
         */
        val KEY_LOCAL_MODE = stringPreferencesKey("getLocalMode")
        val KEY_ARCADE_CARD_MOCK_FILE_NAME = stringPreferencesKey("arcadeCardMockFileName")
        val KEY_TRANSLATE_TO_LANGUAGE = intPreferencesKey("translateToLanguage")
        val KEY_RECENT_PROOFREAD_LANGUAGE = intPreferencesKey("recentProofreadLanguage")
        val KEY_AUDIO_DELETE_DIALOG_VISIBLE = booleanPreferencesKey("audioDeleteDialogVisible")
        val KEY_MODIFY_ORIGIN_DIALOG_VISIBLE = booleanPreferencesKey("modifyOriginDialogVisible")
        val KEY_LITE_REQUEST_GUIDE_VISIBLE = booleanPreferencesKey("liteRequestGuideVisible")
        val KEY_NEWS_NOT_SHOWN_DATE = intPreferencesKey("newsNotShownDate")
        val KEY_NEWS_POPUP_VISIBLE = longPreferencesKey("newsPopupVisible")
        val KEY_AIPLUS_TONE_INDEX = intPreferencesKey("aiplusToneIndex")
        val KEY_ARCADE_NOTICE_NOT_SHOWN_DATE = longPreferencesKey("arcadeNoticeNotShownDate")
        val KEY_SELECT_UPDATE_NOT_SHOWN_DATE = longPreferencesKey("selectUpdateNotShownDate")
        val KEY_SPEAKING_MISSION_TERMS_VISIBILITY = booleanPreferencesKey("speakingMissionTermsVisibility")
        val KEY_VOICE_EVENT_TERMS_VISIBILITY = booleanPreferencesKey("voiceEventTermsVisibility")
        val KEY_SCOREBOARD_LAST_ENTERED_TIME = longPreferencesKey("scoreboardLastEnteredTime")
        /**
         * This key backs shouldShowCnTerms, which writes false once the terms are agreed.
         */
        val KEY_SHOULD_SHOW_CN_TERMS = booleanPreferencesKey("agree_terms")
        val KEY_USING_LANGUAGE_CAMPAIGN_SHOWN_LAST_DATE = intPreferencesKey("usingLanguageCampaignShownLastDate")
    }
}
