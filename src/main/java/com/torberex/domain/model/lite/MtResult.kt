/*
 * One result entry: type, content, romanized content, and light and dark colour strings.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class MtResult(
    val mtType: String,
    val mtContent: String,
    val mtContentRomanize: String,
    val mtColorLight: String,
    val mtColorDark: String
) : DomainModel
