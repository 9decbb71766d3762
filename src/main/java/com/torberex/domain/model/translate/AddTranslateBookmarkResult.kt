/*
 * Wraps a single key string as its own type for bookmark-add results.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

@JvmInline
value class AddTranslateBookmarkResult(val key: String) : DomainModel
