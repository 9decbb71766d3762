/*
 * Alipay point order: six overridden PointOrder properties plus alipayQueryString, all compared
 * together by data-class equality.
 */
package com.torberex.domain.model.point

data class AlipayOrder(
    override val id: Long,
    override val userId: Long,
    override val billing: String,
    override val amount: Double,
    override val point: Int,
    override val currencyCode: String,
    val alipayQueryString: String
) : PointOrder
