/*
 * Declares MAX_TR_SIZE as 3, private to this file.
 */
package com.torberex.presentation.store.translation

private const val MAX_TR_SIZE = 3
