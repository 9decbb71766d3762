package com.torberex.presentation.common.util

/**
 * The ranges of [getSpanRanges] for this template, for callers that read it as an extension.
 */
fun String.getSpanRanges(replaces: Map<String, String>): List<Pair<Int, Int>> =
    getSpanRanges(origin = this, replaces = replaces)
