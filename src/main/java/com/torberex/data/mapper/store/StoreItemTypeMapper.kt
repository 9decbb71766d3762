/*
 * Finds the first StoreItemType whose code equals this string, and otherwise returns Undefined.
 */
package com.torberex.data.mapper.store

import com.torberex.domain.model.store.StoreItemType

fun String.asStoreItemType(): StoreItemType {
    return StoreItemType.values()
        .firstOrNull { it.code == this } ?: StoreItemType.Undefined
}
