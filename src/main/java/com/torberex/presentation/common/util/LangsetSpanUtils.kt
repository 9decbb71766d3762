/*
 * Computes where replacement texts land after the %%-number placeholders in a string are filled
 * in, for use as span ranges.
 */
package com.torberex.presentation.common.util

import java.util.LinkedList

fun getSpanRanges(origin: String, replaces: Map<String, String>): List<Pair<Int, Int>> {
    val ranges = ArrayList<Pair<Int, Int>>()

    val cells = """%%\d+""".toRegex().findAll(origin)
        .map { it.value }
        .toList()

    var source = origin

    LinkedList(cells).apply {
        while (isNotEmpty()) {
            val target = pop()
            val insertText = replaces.getOrDefault(target, "")
            val start = source.indexOf(string = target)

            // Tokens are handled left to right, so each recorded range stays valid in the final
            // string. For example, "a %%1" with %%1→"xy" gives (2, 4), and a key missing from
            // replaces inserts nothing and gives an empty range.
            ranges.add(Pair(start, start + insertText.length))
            source = source.replaceRange(start, start + target.length, insertText)
        }
    }
    return ranges
}
