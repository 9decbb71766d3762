/*
 * Orders objection reason responses by ascending orderNum, so sorting with it puts lower order
 * numbers first.
 */
package com.torberex.data.repository.arcade.remote

import com.torberex.data.model.remote.arcade.ArcadeObjectionReasonResponse

class ObjectionReasonOrderComparator :
    Comparator<ArcadeObjectionReasonResponse> {
    override fun compare(
        first: ArcadeObjectionReasonResponse,
        second: ArcadeObjectionReasonResponse
    ) = compareValues(first.orderNum, second.orderNum)
}
