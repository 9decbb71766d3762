/*
 * Tracks the state of a lite selection: None, Progress or Selected.
 */
package com.torberex.domain.enums

enum class LiteSelectionStatus {
    None, Progress, Selected
}
