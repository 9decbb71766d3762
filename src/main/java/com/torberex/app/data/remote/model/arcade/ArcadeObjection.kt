/*
 * Maps each objection reason response, in list order, to an ObjectionReason wrapped in an
 * ItemList.
 */
package com.torberex.app.data.remote.model.arcade

import m4.ObjectionReason
import y8.ItemList

fun ArcadeObjectionReasonsWrapper.toArcadeObjectionReasons(): ItemList<ObjectionReason> {
    return ItemList(
        objectionReasons.map {
            ObjectionReason(it.reasonId, it.langSetKey, it.orderNum)
        }
    )
}
