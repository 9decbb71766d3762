/*
 * Converts ArcadeLanguageEntities into the dashboard's ArcadeLanguages by passing each of the four
 * lists across unchanged, with no filtering or reordering.
 */
@file:JvmName("ArcadeLanguagesKt")

package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeLanguageEntities

fun ArcadeLanguageEntities.toUiModel() = ArcadeLanguages(
    allList = allList,
    participatedList = participatedList,
    availableList = availableList,
    supportedList = supportedList,
)
