/*
 * Builder.buttonSize value; buttons default to WRAP_CONTENT rather than MATCH_PARENT.
 */
package com.torberex.design.system

enum class DialogButtonSize {
    WRAP_CONTENT,
    MATCH_PARENT
}
