package com.torberex.presentation.arcade.model.evaluation

/**
 * A chat QC answer: the reply suits the chat or not; NONE stands for no answer.
 */
enum class ChatEvaluation {
    Suitable,
    UnSuitable,
    NONE
}
