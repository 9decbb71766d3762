package test.repositories

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow

class FakeSettingsRepository : SettingsRepository {

    /**
     * Starts empty, so reading before any update wraps an empty string, not null, even though the
     * getter's type allows null.
     */
    private var systemLangCode = ""

    override suspend fun checkSystemLanguageCodeChanged(newCode: String): DomainTypeModel<Boolean> {
        TODO("Not yet implemented")
    }

    override fun checkAudioDeleteDialogVisible(): DomainTypeModel<Boolean> {
        TODO("Not yet implemented")
    }

    override fun checkModifyOriginDialogVisible(): DomainTypeModel<Boolean> {
        TODO("Not yet implemented")
    }

    override suspend fun getArcadeScoreboardLastEnteredTime(): Long {
        TODO("Not yet implemented")
    }

    override suspend fun setArcadeScoreboardLastEnteredTime(timeStamp: Long): None {
        TODO("Not yet implemented")
    }

    override suspend fun getArcadeSubmissionWarningLastShownTime(): DomainTypeModel<Long?> {
        TODO("Not yet implemented")
    }

    override suspend fun setArcadeSubmissionWarningLastShownTime(timestamp: Long): None {
        TODO("Not yet implemented")
    }

    override suspend fun getBecomingProTranslatorBannerVisible(): Boolean {
        TODO("Not yet implemented")
    }

    override fun getCurrentDomain(): String {
        TODO("Not yet implemented")
    }

    override fun updateCurrentDomain(domain: String): None {
        TODO("Not yet implemented")
    }

    override fun getCurrentSocketDomain(): String {
        TODO("Not yet implemented")
    }

    override fun updateCurrentSocketDomain(domain: String): None {
        TODO("Not yet implemented")
    }

    override suspend fun getLastLangListTimeStamp(): DomainTypeModel<Long> {
        TODO("Not yet implemented")
    }

    override suspend fun updateLastLangListTimeStamp(timeStamp: Long): None {
        TODO("Not yet implemented")
    }

    override suspend fun getLastLangSetTimeStamp(): DomainTypeModel<Long> {
        TODO("Not yet implemented")
    }

    override suspend fun updateLastLangSetTimeStamp(timeStamp: Long): None {
        TODO("Not yet implemented")
    }

    override fun getLocalMode(): DomainTypeModel<String> {
        TODO("Not yet implemented")
    }

    override fun setLocalMode(mode: Mode): None {
        TODO("Not yet implemented")
    }

    override fun getNewsNotShownDate(): DomainTypeModel<Int?> {
        TODO("Not yet implemented")
    }

    override fun getNewsPopupVisibleDate(): DomainTypeModel<Long?> {
        TODO("Not yet implemented")
    }

    override suspend fun getPushToken(): DomainTypeModel<String> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecentList(type: Int): DomainListModel<LanguageInfo> {
        TODO("Not yet implemented")
    }

    override suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfo> {
        TODO("Not yet implemented")
    }

    override fun getShouldShowCnTerms(): DomainTypeModel<Boolean> {
        TODO("Not yet implemented")
    }

    override fun getIsLiteRequestGuideVisible(): DomainTypeModel<Boolean> {
        TODO("Not yet implemented")
    }

    override fun getRecentProofreadLanguageId(): DomainTypeModel<Int?> {
        TODO("Not yet implemented")
    }

    override fun getTranslateFromLanguageId(): DomainTypeModel<Int?> {
        TODO("Not yet implemented")
    }

    override fun getTranslateToLanguageId(): DomainTypeModel<Int?> {
        TODO("Not yet implemented")
    }

    override suspend fun getAddUsingLanguagePopupDisplayedDate(): Int? {
        TODO("Not yet implemented")
    }

    /**
     * Wraps the current field on every call; the field is a non-null String, so this never yields
     * a null value.
     */
    override suspend fun getSystemLangCode(): DomainTypeModel<String?> {
        return DomainTypeModel(systemLangCode)
    }

    override suspend fun getUsingLanguageCampaignShownLastDate(): Int? {
        TODO("Not yet implemented")
    }

    override suspend fun updateBecomingProTranslatorBannerVisible(value: Boolean) {
        TODO("Not yet implemented")
    }

    override fun updateLiteRequestGuideVisible(isVisible: Boolean): None {
        TODO("Not yet implemented")
    }

    override fun updateNewsNotShownDate(dateValue: Int): None {
        TODO("Not yet implemented")
    }

    override fun updateNewsPopupVisibleDate(timeStamp: Long): None {
        TODO("Not yet implemented")
    }

    override fun setRecentProofreadLanguageId(langId: Int): None {
        TODO("Not yet implemented")
    }

    override fun setCnTermsAgreed(): None {
        TODO("Not yet implemented")
    }

    override fun setTranslateFromLanguageId(langId: Int): None {
        TODO("Not yet implemented")
    }

    override fun setTranslateToLanguageId(langId: Int): None {
        TODO("Not yet implemented")
    }

    override suspend fun setUsingLanguageCampaignShownLastDate(dateValue: Int) {
        TODO("Not yet implemented")
    }

    override fun updateModifyOriginDialogVisible() {
        TODO("Not yet implemented")
    }

    override suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfo>,
        timeStamp: Long,
        type: Int
    ): None {
        TODO("Not yet implemented")
    }

    override suspend fun updateAddUsingLanguagePopupDisplayedDate(dateValue: Int) {
        TODO("Not yet implemented")
    }

    override fun updateAudioDeleteDialogVisible() {
        TODO("Not yet implemented")
    }

    override suspend fun updatePushToken(token: String): None {
        TODO("Not yet implemented")
    }

    /**
     * Overwrites the stored code with no checks, so empty or repeated codes are kept as given and
     * the last write wins. Returns None to match the interface.
     */
    override suspend fun updateSystemLangCode(code: String): None {
        systemLangCode = code
        return None
    }

    override fun updateSystemLangCodeAtFlow(code: String): Flow<Unit> {
        TODO("Not yet implemented")
    }

}
