/*
 * Converts a decoded sentence to its domain entity, passing editable through fromYn.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.request.SentenceEntity

fun SentenceResponse.toDomain() = SentenceEntity(index, content, editable.fromYn())
