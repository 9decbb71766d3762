/*
 * Builder.buttonLineType value; SINGLE_LINE is the default, MULTI_LINE the alternative.
 */
package com.torberex.design.system

enum class DialogButtonLineType {
    SINGLE_LINE,
    MULTI_LINE
}
