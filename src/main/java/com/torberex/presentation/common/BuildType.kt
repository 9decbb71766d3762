/*
 * Two build variants as a sealed interface, each object printing its own name.
 */
package com.torberex.presentation.common

sealed interface BuildType {
    data object Global: BuildType {
        override fun toString(): String = "Global"
    }

    data object China: BuildType {
        override fun toString(): String = "China"
    }
}
