/*
 * Four button sizes, from XS through L.
 */
package com.torberex.design.compose.component

enum class ButtonSize {
    XS,
    S,
    M,
    L,
}
