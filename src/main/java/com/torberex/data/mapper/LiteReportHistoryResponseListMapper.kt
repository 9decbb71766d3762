/*
 * Converts lite report history responses into one DomainListModel, building each item inline
 * instead of through a separate Mapper.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.lite.LiteReportHistoryResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.lite.LiteReportHistory

object LiteReportHistoryResponseListMapper : ListMapper<LiteReportHistoryResponse, LiteReportHistory> {

    override fun mapDomainList(input: List<LiteReportHistoryResponse>): DomainListModel<LiteReportHistory> {
        // Input order is kept, and an empty list yields an empty model.
        return DomainListModel(input.map {
            LiteReportHistory(
                id = it.id,
                count = it.count,
                message = it.message
            )
        })
    }
}
