/*
 * Reads the soft input mode from the window's current layout attributes.
 */
package com.torberex.presentation.common.ext

import android.view.Window

val Window.softInputMode: Int
    get() = this.attributes.softInputMode
