/*
 * Maps a BoxPointResponse to a domain BoxPointEntity, copying x and y unchanged.
 */
@file:JvmName("BoxPointResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.BoxPointEntity

fun BoxPointResponse.toDomain() = BoxPointEntity(x = x, y = y)
