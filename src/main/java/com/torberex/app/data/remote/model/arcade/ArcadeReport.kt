/*
 * Maps each report reason response, in list order, to a ReportReason inside an ItemList.
 */
package com.torberex.app.data.remote.model.arcade

import com.torberex.core.data.remote.model.arcade.ReportReason
import y8.ItemList

fun ArcadeReportReasonsWrapper.toArcadeReportReasons(): ItemList<ReportReason> = ItemList(
    list.map {
        ReportReason(it.id, it.langSetKey, it.index)
    }
)
