/*
 * Names two focus values, From and To, holding no data or behavior.
 */
package com.torberex.app.ui.common.model

enum class Focus {
    From, To
}
