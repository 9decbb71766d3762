/*
 * Turns a list of report reasons into a DomainListModel of ArcadeReportReasonEntity. It copies id,
 * langSetKey and index and keeps the input order.
 */
package com.torberex.data.mapper

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.arcade.ReportReasonResponse
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.arcade.ArcadeReportReasonEntity

object ArcadeReportReasonListResponseMapper : ListMapper<DataModel, DomainModel> {

    override fun mapDomainList(input: List<DataModel>): DomainListModel<DomainModel> {
        // Each element is cast to ReportReasonResponse. Any other DataModel throws
        // ClassCastException and aborts the whole list.
        return DomainListModel(input.map {
            (it as ReportReasonResponse).let { reason ->
                ArcadeReportReasonEntity(
                    id = reason.id,
                    langSetKey = reason.langSetKey,
                    index = reason.index
                )
            }
        })
    }

}
