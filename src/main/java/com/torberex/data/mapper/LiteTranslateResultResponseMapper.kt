/*
 * Builds one UserTranslateResult from a lite translate result response. It reads the stored system
 * language code to localize the creation timestamp and hands the participant to its own mapper.
 * Yes/no string fields are converted through fromYn, and nullable text fields are given empty
 * defaults.
 */
package com.torberex.data.mapper

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.archive.LiteParticipantResponseMapper
import com.torberex.data.model.remote.lite.LiteTranslateResultResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteSelectionStatusBy
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.lite.UserTranslateResult
import com.torberex.domain.preference.PreferenceStorage
import kotlinx.coroutines.flow.first

class LiteTranslateResultResponseMapper(
    private val preferenceStorage: PreferenceStorage,
    private val liteParticipantResponseMapper: LiteParticipantResponseMapper,
) : SuspendMapper<LiteTranslateResultResponse, UserTranslateResult> {
    override suspend fun mapDomain(input: LiteTranslateResultResponse): UserTranslateResult {
        // Takes only the current value of the preference flow and then stops collecting; a null
        // code is replaced through orEmpty.
        val languageCode = preferenceStorage.systemLanguageCode.first().orEmpty()
        // A "Y" flag or a "LIKE" history both count as liked
        val isLiked = input.recommendHistory.fromYn() ||
            input.recommendHistory.equals("LIKE", ignoreCase = true)

        // Missing memo and blind message become empty strings, while a missing permission block
        // passes null to fromYn for canRecommend.
        return UserTranslateResult(
            id = input.id,
            content = input.content,
            createDate = LocalTimeStamp(with(ResponseDateUtils) { input.createDate.toTimestamp() }, languageCode),
            isSelected = liteSelectionStatusBy(input.selectionStatusCode),
            reportCount = input.reportCount,
            isBlinded = input.idBlinded,
            memo = input.memo ?: "",
            user = liteParticipantResponseMapper.mapDomain(input.participant),
            recommendCount = input.recommendCount,
            recommended = isLiked,
            hasMTPE = input.hasMTPE,
            canRecommend = input.permission?.recommend.fromYn(),
            blindMessage = input.blindMessage.orEmpty(),
            hasSimilarMt = input.hasSimilarMt
        )
    }
}
