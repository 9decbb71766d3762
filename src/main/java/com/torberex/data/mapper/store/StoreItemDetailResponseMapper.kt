/*
 * Converts a store item detail response into the domain details entity. Most fields are copied one
 * to one, while yes/no flags become booleans and date strings become timestamps. Cuts go through
 * the injected cut mapper one at a time, so each cut suspends for its own language and user
 * lookups. A missing option list becomes an empty list, and coupon type strings become enum
 * values.
 */
package com.torberex.data.mapper.store

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.store.toDomain
import com.torberex.data.model.remote.store.StoreItemDetailResponse
import com.torberex.data.model.remote.store.toStoreItemType
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.enums.CouponType
import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.store.StoreItemOptionEntity

/**
 * Holds no state of its own; the wrapped cut mapper carries the repository and preference
 * dependencies.
 */
internal class StoreItemDetailResponseMapper(
    private val storeItemCutResponseMapper: StoreItemCutResponseMapper
) : SuspendMapper<StoreItemDetailResponse, StoreItemDetailsEntity> {
    /**
     * Cuts keep their response order because map awaits each suspending call in turn, and an empty
     * cut list triggers no lookups.
     */
    override suspend fun mapDomain(input: StoreItemDetailResponse): StoreItemDetailsEntity {
        // The unnamed null is legal only because it sits in its own position, the parameter right
        // after options. Reordering the constructor would silently send null to a different field.
        return StoreItemDetailsEntity(
            id = input.id,
            category = input.category.toDomain(),
            title = input.title,
            headTitle = input.headTitle,
            titleTranslated = input.titleTranslated,
            itemType = input.type.toStoreItemType(),
            pictureUrl = input.pictureUrl,
            thumbnailUrl = input.thumbnail,
            validFrom = ResponseDateUtils.toTimestamp(input.validFrom),
            validTo = ResponseDateUtils.toTimestamp(input.validTo),
            stock = input.stock,
            sold = input.sold,
            maxPerOrder = input.maxPerOrder,
            maxPayPoint = input.maxPayPoint,
            isShipping = input.isShipping.fromYn(),
            isOverseasItem = input.isOverseasItem.fromYn(),
            price = input.price,
            priceByPoint = input.point,
            cuts = input.cuts.map { storeItemCutResponseMapper.mapDomain(it) },
            options = input.option?.map {
                // isAvailable is read from the option's valid flag.
                StoreItemOptionEntity(
                    id = it.id,
                    name = it.name,
                    isAvailable = it.valid.fromYn(),
                )
            } ?: emptyList(),
            null,
            memoRequired = input.needMemo.fromYn(),
            checksum = input.checksum,
            couponType = input.couponType.map {
                // Matches exact lowercase strings. Unknown values become Undefined instead of
                // failing, so couponType keeps one entry per input value.
                when (it) {
                    "phone" -> CouponType.ByPhone
                    "email" -> CouponType.ByEmail
                    else -> CouponType.Undefined
                }
            }
        )
    }
}
