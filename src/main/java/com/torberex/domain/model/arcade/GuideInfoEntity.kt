/*
 * Carries a title and a url string as an immutable domain value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class GuideInfoEntity(
    val title: String,
    val url: String,
) : DomainModel
