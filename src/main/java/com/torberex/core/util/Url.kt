/*
 * Holds base URLs as compile-time constants for production, staging, numbered dev hosts, socket
 * servers and Stt endpoints, plus a builder for the Apple authorize URL.
 */
package com.torberex.core.util

import java.util.UUID

object Url {
    const val Production = "https://www.service.example"

    const val Staging_5443 = "https://staging.internal.example:5443"
    const val Staging_5444 = "https://staging.internal.example:5444"

    const val Dev1 = "https://dev1.internal.example:5443"
    const val Dev1_5444 = "https://dev1.internal.example:5444"

    const val Dev2 = "https://dev2.internal.example:5443"
    const val Dev2_5444 = "https://dev2.internal.example:5444"

    const val Dev3 = "https://dev3.internal.example:5443"
    const val Dev3_5444 = "https://dev3.internal.example:5444"

    const val Dev4 = "https://dev4.internal.example:5443"
    const val Dev4_5444 = "https://dev4.internal.example:5444"

    /**
     * Puts a fresh random UUID in the state parameter on each call, so the result differs between
     * calls. currentDomain is inserted unencoded before /auth/apple/callback, so a trailing slash
     * on it would produce a double slash.
     */
    fun getAppleAuth(currentDomain: String): String {
        return "https://appleid.apple.com/auth/authorize?client_id=YOUR_CLIENT_ID&response_type=code&response_mode=form_post&scope=name%20email&state=${UUID.randomUUID()}&redirect_uri=$currentDomain/auth/apple/callback"
    }

    const val SocketProduct = "https://socket.service.example"
    const val SocketDevelop = "https://socket-dev.internal.example"
    const val SocketStaging = "https://socket-stg.internal.example"

    const val ProductionSttBaseUrl = "https://openapi.internal.example"
    const val DevSttBaseUrl = "https://openapi-dev.internal.example"
}
