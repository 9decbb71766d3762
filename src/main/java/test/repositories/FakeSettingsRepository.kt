package test.repositories

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.None
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.repository.SettingsRepository

class FakeSettingsRepository : SettingsRepository {

    /**
     * Starts empty, so reading before any update wraps an empty string.
     */
    private var systemLangCode = ""

    /**
     * Recently selected languages by (type, language id), each with the time stamp it was stored
     * with; storing a language again for the same type replaces its time stamp.
     */
    private val recentSelections = linkedMapOf<Pair<Int, Int>, Pair<LanguageInfoEntity, Long>>()

    /**
     * Earlier list entries get a later time stamp so they sort first, e.g. time stamp 1000 with
     * three items stores 1000, 999 and 998.
     */
    override suspend fun updateRecentSelectLanguageList(
        list: List<LanguageInfoEntity>,
        timeStamp: Long,
        type: Int
    ): None {
        list.forEachIndexed { index, item ->
            recentSelections[type to item.id] = item to timeStamp - index
        }
        return None
    }

    /**
     * The newest three selections over every type.
     */
    override suspend fun getRecentSelectLanguageList(): DomainListModel<LanguageInfoEntity> {
        return DomainListModel(newestThree(recentSelections.values))
    }

    /**
     * The newest three selections stored with this type.
     */
    override suspend fun getRecentList(type: Int): DomainListModel<LanguageInfoEntity> {
        return DomainListModel(newestThree(recentSelections.filterKeys { it.first == type }.values))
    }

    /**
     * Wraps the current field on every call; the field is a non-null String, so this never yields
     * a null value.
     */
    override suspend fun getSystemLangCode(): DomainTypeModel<String> {
        return DomainTypeModel(systemLangCode)
    }

    /**
     * Overwrites the stored code with no checks, so empty or repeated codes are kept as given and
     * the last write wins.
     */
    suspend fun updateSystemLangCode(code: String): None {
        systemLangCode = code
        return None
    }

    private fun newestThree(selections: Collection<Pair<LanguageInfoEntity, Long>>): List<LanguageInfoEntity> {
        return selections.sortedByDescending { it.second }.take(3).map { it.first }
    }
}
