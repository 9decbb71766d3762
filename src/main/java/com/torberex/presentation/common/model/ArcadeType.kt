/*
 * Two arcade kinds, STTQC and SPEAKING, with no associated data.
 */
package com.torberex.presentation.common.model

enum class ArcadeType {
    STTQC, SPEAKING
}
