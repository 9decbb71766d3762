/*
 * Names the legal and policy pages as fixed objects, each exposing a short link key.
 */
package com.torberex.presentation.common

sealed interface Terms {
    val link: String

    data object Service: Terms {
        override val link: String = "service"
    }

    data object Privacy: Terms {
        override val link: String = "privacy"
    }

    /**
     * A plain object, so its toString prints the default class name and hash.
     */
    object Event: Terms {
        override val link: String = "benefits"
    }

    data object UsingPrivacy: Terms {
        override val link: String = "using_privacy"
    }

    data object Location: Terms {
        override val link: String = "location"
    }
}
