/*
 * Three update states, whose ordinal order runs Force, Recommend, then Latest.
 */
package com.torberex.domain.enums

enum class UpdateState {
    Force, Recommend, Latest
}
