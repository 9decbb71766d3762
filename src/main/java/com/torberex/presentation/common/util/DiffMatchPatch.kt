package com.torberex.presentation.common.util

import org.bitbucket.cowwoc.diffmatchpatch.DiffMatchPatch as DiffEngine

/**
 * Character diff of two texts (what was deleted, inserted or kept), as the diff views and the
 * translator's typed-text tracking read it. The diff itself is done by the diff-match-patch
 * library.
 */
class DiffMatchPatch {

    enum class Operation {
        DELETE,
        INSERT,
        EQUAL
    }

    data class Diff(val operation: Operation, val text: String)

    private val engine = DiffEngine()

    /**
     * The diff chunks in text order; joining the DELETE and EQUAL chunks gives [text1], joining
     * the INSERT and EQUAL chunks gives [text2].
     */
    fun diff_main(text1: String, text2: String): List<Diff> =
        engine.diffMain(text1, text2).map { Diff(Operation.valueOf(it.operation.name), it.text) }
}
