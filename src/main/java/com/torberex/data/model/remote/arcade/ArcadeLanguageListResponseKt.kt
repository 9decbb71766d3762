@file:JvmName("ArcadeLanguageListResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.model.remote.toDomain
import com.torberex.domain.model.arcade.ArcadeLanguageEntities

/**
 * Each list is mapped element by element, keeping order and duplicates; an empty list stays empty.
 */
fun ArcadeLanguageListResponse.toDomain() = ArcadeLanguageEntities(
    all = allList.map {
        it.toDomain()
    },
    participated = participatedList.map {
        it.toDomain()
    },
    available = availableList.map {
        it.toDomain()
    },
    supported = supportedList.map {
        it.toDomain()
    }
)
