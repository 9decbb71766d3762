/*
 * Three singleton discovery tabs, each convertible to and from index 0, 1 or 2.
 */
package com.torberex.core.data.remote.model.constant

sealed class DiscoveryTab : Tab {

    override val position: Int
        get() = if (this == Social) 0 else if (this == Contents) 1 else 2

    companion object {
        /**
         * Any index besides 0 and 1, even -1 or 9, yields Video.
         */
        fun get(idx: Int): DiscoveryTab {
            return if (idx == 0) Social else if (idx == 1) Contents else Video
        }
    }

    object Social : DiscoveryTab()

    object Contents : DiscoveryTab()

    object Video : DiscoveryTab()
}
