package com.torberex.data

object NetworkDomain {
    lateinit var currentDomain: String
    lateinit var currentSocket: String
    private var china: Boolean = false

    /**
     * Release builds always use the fixed hosts. Debug builds use the cached values unless they
     * are blank. isChina is kept for isChina().
     */
    fun init(
        isChina: Boolean,
        isDebug: Boolean,
        cachedDomain: String,
        cachedSocket: String
    ): Pair<String, String> {
        china = isChina
        currentDomain = if (isDebug)
            cachedDomain.ifBlank { "https://dev1.app.example:5443" }
        else
            "https://www.app.example"
        currentSocket = if (isDebug)
            cachedSocket.ifBlank { "https://socket-dev.app.example" }
        else
            "https://socket.app.example"
        return currentDomain to currentSocket
    }

    /**
     * Whether the app was started as the China build, as init was told.
     */
    fun isChina(): Boolean = china

    internal fun getBaseUrl(): String = "$currentDomain/api/"
    internal fun getSttBaseUrl(isDebug: Boolean): String = if (isDebug) {
        "https://openapi-dev.app.example/v1/ai/"
    } else {
        "https://openapi.app.example/v1/ai/"
    }
}
