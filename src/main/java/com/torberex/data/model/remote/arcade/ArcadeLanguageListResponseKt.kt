@file:JvmName("ArcadeLanguageListResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.data.model.remote.toDomain
import com.torberex.domain.model.arcade.ArcadeLanguageEntities

/**
 * Each list keeps its order and size, so an empty list stays empty and the four lists stay
 * separate.
 */
fun ArcadeLanguageListResponse.toDomain() = ArcadeLanguageEntities(
    allList = allList.map {
        it.toDomain()
    },
    participatedList = participatedList.map {
        it.toDomain()
    },
    availableList = availableList.map {
        it.toDomain()
    },
    supportedList = supportedList.map {
        it.toDomain()
    }
)
