package com.torberex.domain.usecase.translate

/**
 * Private to this file, so it does not clash with the same-named constant in the other use case
 * file.
 */
private const val MAX_ITEM_SIZE = 3
