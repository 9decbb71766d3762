/*
 * Models the rows of a feed list: a separator, two banner kinds and archive items, each exposing a
 * Long id.
 */
package com.torberex.presentation.participate.model

import com.torberex.domain.model.archive.ArchiveFeed

private const val SEPARATOR_ID = -100L

private const val PRO_TRANSLATOR_BANNER_ID = -101L

private const val ADD_LANGUAGE_BANNER_ID = -102L

sealed interface ParticipateFeedUiModel {
    val id: Long

    /**
     * Separator is a plain class, so two instances with the same id are not equal, unlike the
     * data-class rows.
     */
    class Separator(override val id: Long = SEPARATOR_ID) : ParticipateFeedUiModel

    data class ProTranslatorBanner(override val id: Long = PRO_TRANSLATOR_BANNER_ID) : ParticipateFeedUiModel

    data class AddLanguageBanner(override val id: Long = ADD_LANGUAGE_BANNER_ID) : ParticipateFeedUiModel

    data class Item(override val id: Long, val data: ArchiveFeed) : ParticipateFeedUiModel
}
