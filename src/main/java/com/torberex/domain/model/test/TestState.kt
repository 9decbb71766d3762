package com.torberex.domain.model.test

/**
 * The state of a language test and of each of its questions.
 */
enum class TestState {
    InProgress, Passed, Failed
}
