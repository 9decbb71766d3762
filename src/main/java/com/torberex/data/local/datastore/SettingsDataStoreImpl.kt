/*
 * Persists app settings in two separate stores: a Preferences DataStore for timestamps, the system
 * language code, an access token and a few popup values, and SharedPreferences for the push token,
 * domains, mode, language ids and dialog flags. DataStore getters suspend and take one snapshot of
 * the data flow, read the key from it, and fall back to a default when the key is absent.
 * SharedPreferences getters read synchronously with a default. Each setting lives in exactly one
 * store, so a value written through one accessor is never visible through the other store.
 */
package com.torberex.data.local.datastore

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.torberex.domain.datasource.SettingsDataStore
import com.torberex.domain.enums.Mode
import com.torberex.domain.ext.systemLocaleLanguage
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Both stores are injected, and every accessor pair below reads and writes the same key in the
 * same store. The storage choice of a setting must not change without migrating its stored value.
 */
class SettingsDataStoreImpl @Inject constructor(
    private val settingsDataStore: DataStore<Preferences>,
    private val sharedPreferences: SharedPreferences
) : SettingsDataStore {

    /**
     * Typed DataStore keys. The name string identifies the stored entry, so renaming one makes
     * earlier values read as absent and fall back to their defaults.
     */
    private val lastLangListTimeStamp = longPreferencesKey("lastLangListTimeStamp")
    internal val lastLangSetTimeStamp = longPreferencesKey("lastLangSetTimeStamp")
    internal val systemLanguageCode = stringPreferencesKey("systemLanguageCode")
    internal val scoreboardLastEnteredTime =
        longPreferencesKey("scoreboardLastEnteredTime")

    internal val usingLanguageCampaignShownLastDate =
        intPreferencesKey("usingLanguageCampaignShownLastDate")

    /**
     * Plain string keys used only with SharedPreferences, unlike the typed DataStore keys around
     * them.
     */
    private val getLocalMode = "getLocalMode"
    private val arcadeCardMockFileName = "arcadeCardMockFileName"
    internal val submissionWarningLastShownTime =
        longPreferencesKey("submissionWarningLastShownTime")
    private val translateFromLanguage = "translateFromLanguage"
    private val translateToLanguage = "translateToLanguage"
    private val recentProofreadLanguage = "recentProofreadLanguage"
    internal val baiduSttAccessToken = stringPreferencesKey("baiduSttAccessToken")
    private val audioDeleteDialogVisible = "audioDeleteDialogVisible"
    private val modifyOriginDialogVisible = "modifyOriginDialogVisible"
    private val liteRequestGuideVisible = "liteRequestGuideVisible"
    private val newsNotShownDate = "newsNotShownDate"
    private val newsPopupVisible = "newsPopupVisible"

    /**
     * firstOrNull takes the current snapshot only. A key never written maps to null and yields 0,
     * so a caller cannot tell "unset" from a stored 0.
     */
    override suspend fun getLastLangListTimeStamp(): Long {
        return settingsDataStore.data
            .map { it[lastLangListTimeStamp] }
            .firstOrNull() ?: 0
    }

    override suspend fun setLastLangListTimeStamp(timeStamp: Long) {
        // DataStore edit suspends until the change is persisted, so a get issued after this
        // returns sees the new value.
        settingsDataStore.edit {
            it[lastLangListTimeStamp] = timeStamp
        }
    }

    override suspend fun getLastLangSetTimeStamp(): Long {
        return settingsDataStore.data
            .map { it[lastLangSetTimeStamp] }
            .firstOrNull() ?: 0
    }

    override suspend fun setLastLangSetTimeStamp(timeStamp: Long) {
        settingsDataStore.edit {
            it[lastLangSetTimeStamp] = timeStamp
        }
    }

    /**
     * The locale-based fallback is computed on every call and never stored. Until
     * setSystemLanguageCode runs, the result follows the device locale at the time of the call.
     */
    override suspend fun getSystemLanguageCode(): String {
        return settingsDataStore.data
            .map { it[systemLanguageCode] }
            .firstOrNull() ?: Locale.getDefault().systemLocaleLanguage()
    }

    override suspend fun setSystemLanguageCode(code: String) {
        settingsDataStore.edit {
            it[systemLanguageCode] = code
        }
    }

    /**
     * getString already returns "" for a missing key. The elvis operator covers a null returned by
     * the platform call. Although suspend, this reads synchronously.
     */
    override suspend fun getPushToken(): String = sharedPreferences.getString(KEY_PUSH_TOKEN, "") ?: ""

    override suspend fun setPushToken(token: String) {
        // core-ktx edit uses apply by default: the in-memory value updates immediately, while the
        // disk write happens afterwards in the background.
        sharedPreferences.edit {
            putString(KEY_PUSH_TOKEN, token)
        }
    }

    /**
     * API URL - 실제 작업 수행하는 (end-point)기본 도메인 주소
     */
    override var currentDomain: String
        get() = sharedPreferences.getString(KEY_CURRENT_DOMAIN, "") ?: ""
        set(currentDomain) {
            sharedPreferences.edit {
                putString(KEY_CURRENT_DOMAIN, currentDomain)
            }
        }

    /**
     * The setter parameter is named currentDomain, but it writes the socket key, not
     * KEY_CURRENT_DOMAIN.
     */
    override var currentSocketDomain: String
        get() = sharedPreferences.getString(KEY_CURRENT_SOCKET_DOMAIN, "") ?: ""
        set(currentDomain) {
            sharedPreferences.edit {
                putString(KEY_CURRENT_SOCKET_DOMAIN, currentDomain)
            }
        }

    override suspend fun getArcadeScoreboardLastEnteredTime(): Long {
        return settingsDataStore.data
            .map { it[scoreboardLastEnteredTime] }
            .firstOrNull() ?: 0
    }

    override suspend fun setArcadeScoreboardLastEnteredTime(timeStamp: Long) {
        settingsDataStore.edit {
            it[scoreboardLastEnteredTime] = timeStamp
        }
    }

    override suspend fun getUsingLanguageCampaignShownLastDate(): Int {
        return settingsDataStore.data
            .map { it[usingLanguageCampaignShownLastDate] }
            .firstOrNull() ?: 0
    }

    override suspend fun setUsingLanguageCampaignShownLastDate(dateValue: Int) {
        settingsDataStore.edit {
            it[usingLanguageCampaignShownLastDate] = dateValue
        }
    }

    /**
     * When nothing is stored, this returns Mode.Requester.code, so a fresh install reports the
     * requester mode.
     */
    override fun getLocalMode(): String {
        return sharedPreferences.getString(getLocalMode, Mode.Requester.code) ?: Mode.Requester.code
    }

    override fun setLocalMode(mode: Mode) {
        sharedPreferences.edit {
            putString(getLocalMode, mode.code)
        }
    }

    /**
     * Returns "" when no file name is stored.
     */
    override fun getArcadeCardMockFileName(): String {
        return sharedPreferences.getString(arcadeCardMockFileName, "") ?: ""
    }

    override fun setArcadeCardMockFileName(fileName: String) {
        sharedPreferences.edit {
            putString(arcadeCardMockFileName, fileName)
        }
    }

    /**
     * Returns 0L when the warning time was never recorded.
     */
    override suspend fun getArcadeSubmissionWarningLastShownTime(): Long {
        return settingsDataStore.data
            .map { it[submissionWarningLastShownTime] }
            .firstOrNull() ?: 0L
    }

    override suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long) {
        settingsDataStore.edit {
            it[submissionWarningLastShownTime] = timestamp
        }
    }

    /**
     * The unset defaults differ per property: Int.MAX_VALUE here and for
     * recentProofreadLanguageId, but -1 for translateToLanguageId. Any check for "not chosen" must
     * match the sentinel of its property.
     */
    override var translateFromLanguageId: Int
        get() {
            return sharedPreferences.getInt(translateFromLanguage, Int.MAX_VALUE)
        }
        set(langId) {
            sharedPreferences.edit { putInt(translateFromLanguage, langId) }
        }

    override var translateToLanguageId: Int
        get() {
            return sharedPreferences.getInt(translateToLanguage, -1)
        }
        set(langId) {
            sharedPreferences.edit { putInt(translateToLanguage, langId) }
        }

    override var recentProofreadLanguageId: Int
        get() {
            return sharedPreferences.getInt(recentProofreadLanguage, Int.MAX_VALUE)
        }
        set(langId) {
            sharedPreferences.edit { putInt(recentProofreadLanguage, langId) }
        }

    /**
     * Returns "" when no token has been stored.
     */
    override suspend fun getBaiduSttAccessToken(): String {
        return settingsDataStore.data
            .map { it[baiduSttAccessToken] }
            .firstOrNull() ?: ""
    }

    /**
     * Overwrites any earlier token. The getter above then returns it on its next snapshot.
     */
    override suspend fun postBaiduSttAccessToken(token: String) {
        settingsDataStore.edit {
            it[baiduSttAccessToken] = token
        }
    }

    /**
     * Defaults to true. updateAudioDeleteDialogVisible only ever writes false, so once hidden,
     * this class has no call that shows the dialog again.
     */
    override fun getIsAudioDeleteDialogVisible(): Boolean {
        return sharedPreferences.getBoolean(audioDeleteDialogVisible, true)
    }

    override fun updateAudioDeleteDialogVisible() {
        sharedPreferences.edit { putBoolean(audioDeleteDialogVisible, false) }
    }

    /**
     * Same one-way flag as the audio dialog: true until updateModifyOriginDialogVisible writes
     * false.
     */
    override fun getModifyOriginDialogVisible(): Boolean {
        return sharedPreferences.getBoolean(modifyOriginDialogVisible, true)
    }

    override fun updateModifyOriginDialogVisible() {
        sharedPreferences.edit { putBoolean(modifyOriginDialogVisible, false) }
    }

    /**
     * Goes through the name-based helper, which builds an int key from
     * KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE on each call. Equal names give equal keys, so
     * get and update hit the same entry. Unset returns 0.
     */
    override suspend fun getAddUsingLanguagePopupDisplayedDate(): Int {
        return getIntPreference(KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE)
    }

    override suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int) {
        setIntPreference(KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE, dateValue)
    }

    /**
     * Passes true explicitly, because getBooleanPreference defaults to false. A banner never
     * toggled therefore reads as visible.
     */
    override suspend fun getBecomingProTranslatorBannerVisible(): Boolean {
        return getBooleanPreference(
            KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE,
            true
        )
    }

    override suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean) {
        setBooleanPreference(KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE, value)
    }

    override fun getIsLiteRequestGuideVisible(): Boolean {
        return sharedPreferences.getBoolean(liteRequestGuideVisible, true)
    }

    /**
     * Unlike the dialog flags, this one can be set back to true.
     */
    override fun updateLiteRequestGuideVisible(isVisible: Boolean) {
        sharedPreferences.edit { putBoolean(liteRequestGuideVisible, isVisible) }
    }

    /**
     * -1 when no date has been stored.
     */
    override fun getNewsNotShownDate(): Int {
        return sharedPreferences.getInt(newsNotShownDate, -1)
    }

    override fun updateNewsNotShownDate(dateValue: Int) {
        sharedPreferences.edit { putInt(newsNotShownDate, dateValue) }
    }

    /**
     * Stored with putLong. Reading this key with a different getter type would make
     * SharedPreferences throw ClassCastException.
     */
    override fun getNewsPopupVisibleDate(): Long {
        return sharedPreferences.getLong(newsPopupVisible, -1)
    }

    override fun updateNewsPopupVisibleDate(timestamp: Long) {
        sharedPreferences.edit { putLong(newsPopupVisible, timestamp) }
    }

    /**
     * Defaults to true under the key "agree_terms". setCnTermsAgreed writes false, after which
     * this returns false.
     */
    override fun getShouldShowCnTerms(): Boolean {
        return sharedPreferences.getBoolean(KEY_SHOULD_SHOW_CN_TERMS, true)
    }

    override fun setCnTermsAgreed() {
        sharedPreferences.edit { putBoolean(KEY_SHOULD_SHOW_CN_TERMS, false) }
    }

    /**
     * Builds the typed key from a name, reads one snapshot, and substitutes defaultValue when the
     * key is absent. Example: a name never written returns 0.
     */
    private suspend fun getIntPreference(
        intPreferenceKeyName: String,
        defaultValue: Int = 0,
    ): Int = settingsDataStoreFlow(
        intPreferencesKey(intPreferenceKeyName)
    ).firstOrNull() ?: defaultValue

    private suspend fun setIntPreference(intPreferenceKeyName: String, value: Int) {
        editPreference(intPreferencesKey(intPreferenceKeyName), value)
    }

    /**
     * Despite the parameter name, the key is built as a boolean key. Reading an entry stored as
     * int under the same name would fail on type mismatch.
     */
    private suspend fun getBooleanPreference(
        intPreferenceKeyName: String,
        defaultValue: Boolean = false,
    ): Boolean = settingsDataStoreFlow(
        booleanPreferencesKey(intPreferenceKeyName)
    ).firstOrNull() ?: defaultValue

    private suspend fun setBooleanPreference(intPreferenceKeyName: String, value: Boolean) {
        editPreference(booleanPreferencesKey(intPreferenceKeyName), value)
    }

    /**
     * Same pattern as the int and boolean helpers, with "" as the default for a missing string.
     */
    private suspend fun getStringPreference(
        keyName: String,
        defaultValue: String = "",
    ): String = settingsDataStoreFlow(
        stringPreferencesKey(keyName)
    ).firstOrNull() ?: defaultValue

    private suspend fun setStringPreference(keyName: String, value: String) {
        editPreference(stringPreferencesKey(keyName), value)
    }

    /**
     * The data flow emits the current preferences and then every later change. Callers here use
     * firstOrNull, so they get only the snapshot at call time.
     */
    private fun <T> settingsDataStoreFlow(
        key: Preferences.Key<T>
    ): Flow<T?> = settingsDataStore.data.map { it[key] }

    /**
     * Returns the Preferences snapshot after the edit. The setters above discard it.
     */
    private suspend fun <T> editPreference(
        key: Preferences.Key<T>, value: T
    ): Preferences = settingsDataStore.edit {
        it[key] = value
    }

    /**
     * KEY_PUSH_TOKEN, both domain keys and KEY_SHOULD_SHOW_CN_TERMS are used with
     * SharedPreferences. The popup date and banner keys go to DataStore through the name-based
     * helpers.
     */
    companion object {
        const val KEY_PUSH_TOKEN = "device_token"
        const val KEY_CURRENT_DOMAIN = "currentDomain"
        const val KEY_CURRENT_SOCKET_DOMAIN = "currentSocketDomain"
        const val KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE =
            "addUsingLanguagePopupDisplayedDate"
        const val KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE =
            "becomingProTranslatorBannerVisible"
        const val KEY_SHOULD_SHOW_CN_TERMS = "agree_terms"
    }
}
