/*
 * Common fields of a point purchase order, implemented by GoogleOrder.
 */
package com.torberex.domain.model.point

import com.torberex.domain.model.DomainModel

interface PointOrder : DomainModel {
    val id: Long
    val userId: Long
    val billing: String
    val amount: Double
    val point: Int
    val currencyCode: String
}
