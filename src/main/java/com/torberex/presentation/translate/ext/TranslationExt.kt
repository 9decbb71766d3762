/*
 * Builds a Translation with every field set to zero, an empty string or false.
 */
package com.torberex.presentation.translate.ext

import com.torberex.domain.model.translate.Translation

fun getEmptyTranslation(): Translation {
    return Translation(id = 0, lang = "", score = 0, mtEngine = 0, millisecond = "", result = "", flag = false)
}
