/*
 * A point order placed through Google Play, adding a name to the shared order fields.
 */
package com.torberex.domain.model.point

data class GoogleOrder(
    override val id: Long,
    override val userId: Long,
    override val billing: String,
    override val amount: Double,
    override val point: Int,
    override val currencyCode: String,

    val name: String,
) : PointOrder
