/*
 * Lists the timer kinds for extending a deadline, with None for no timer.
 */
package com.torberex.domain.enums

enum class ExtendDeadlineTimerType {
    Quick, Direct, None
}
