/*
 * Identity-check outcomes with integer codes: OK is 1, Fail is -1, AgeLimit is 0.
 */
package com.torberex.presentation.store.niceId

enum class NiceCheckResult(val code: Int) {
    OK(1),
    Fail(-1),
    AgeLimit(0),
}
