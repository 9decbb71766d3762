/*
 * Lists the outcomes of an arcade quality check, with Nothing as the no-result value.
 */
package com.torberex.domain.enums

enum class ArcadeQcResult {
    Good, NotBad, Bad, Nothing
}
