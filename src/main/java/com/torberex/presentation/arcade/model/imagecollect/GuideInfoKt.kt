/*
 * Maps a domain guide entity to GuideInfo, passing title then url.
 */
@file:JvmName("GuideInfoKt")

package com.torberex.presentation.arcade.model.imagecollect

import com.torberex.domain.model.arcade.GuideInfoEntity

fun GuideInfoEntity.toUiModel(): GuideInfo {
    return GuideInfo(title, url)
}
