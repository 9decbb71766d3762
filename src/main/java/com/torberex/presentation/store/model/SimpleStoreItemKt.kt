/*
 * Converts the domain store item to the UI model by copying the id, title and translated title
 * unchanged.
 */
package com.torberex.presentation.store.model

import com.torberex.domain.model.store.SimpleStoreItemEntity

fun SimpleStoreItemEntity.toUiModel(): SimpleStoreItem {
    return SimpleStoreItem(
        id = id,
        title = title,
        translatedTitle = translatedTitle
    )
}
