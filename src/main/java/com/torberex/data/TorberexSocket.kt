package com.torberex.data

import com.torberex.domain.usecase.settings.GetCurrentSocketDomainUseCase
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import io.socket.engineio.client.transports.WebSocket
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

private const val TORBEREX_TOKEN = "torberex_token"

class TorberexSocket(
    private val okHttpClient: OkHttpClient,
    private val getCurrentSocketDomainUseCase: GetCurrentSocketDomainUseCase
) {
    private lateinit var socketUrl: String

    /**
     * Computed once on first use and cached. It is empty when socketUrl does not parse or no
     * torberex_token cookie exists.
     */
    val token: String by lazy {
        socketUrl.toHttpUrlOrNull()?.let {
            okHttpClient.cookieJar.loadForRequest(it)
                .find { cookie -> cookie.name == TORBEREX_TOKEN }
                ?.let { cookie -> cookie.value }
        } ?: ""
    }

    /**
     * Sets a Cookie header carrying the token on every request made by each new transport.
     */
    private val onEventTransport by lazy {
        Emitter.Listener { args ->
            (args[0] as? Transport)?.on(Transport.EVENT_REQUEST_HEADERS) { headerArgs ->
                (headerArgs[0] as? MutableMap<String, List<String>>)?.put(
                    "Cookie",
                    listOf("${TORBEREX_TOKEN}=$token;")
                )
            }
        }
    }

    fun create(
        nameSpace: String,
        options: (IO.Options.() -> Unit)? = null,
        emitter: (Emitter) -> Unit
    ): Socket {
        // Blocks the calling thread until the domain lookup returns. If the lookup fails,
        // socketUrl keeps its previous value, or before any success takes the socket domain that
        // NetworkDomain.init chose at start.
        runBlocking {
            val domainResult = getCurrentSocketDomainUseCase(Unit)
            if (domainResult.succeeded) {
                socketUrl = domainResult.data!!.value
            } else if (!::socketUrl.isInitialized) {
                socketUrl = NetworkDomain.currentSocket
            }
        }
        val opts = IO.Options().apply {
            transports = arrayOf(WebSocket.NAME)
            callFactory = okHttpClient
            webSocketFactory = okHttpClient
            // Caller options run last, so they can override the transport and OkHttp factories set
            // above.
            options?.let { it(this) }
        }

        return IO.socket("$socketUrl$nameSpace", opts).also {
            emitter(it)
            it.io().on(Manager.EVENT_TRANSPORT, onEventTransport)
        }
    }
}
