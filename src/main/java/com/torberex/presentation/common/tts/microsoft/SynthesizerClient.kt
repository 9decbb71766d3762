/*
 * Fetches synthesized speech as raw PCM over HTTP in two POST requests. The first trades a
 * subscription-key header for an access token. The second sends SSML with that token as a bearer
 * credential and reads the whole response body. requestAudioData builds both connections, cancels
 * any earlier fetch, and launches the two steps in order, sending the bytes into one conflated
 * channel that every call returns. A non-OK audio response, a failure and a cancellation all
 * surface as null.
 */
package com.torberex.presentation.common.tts.microsoft

import java.io.ByteArrayOutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.readText

class SynthesizerClient {
    companion object {
        const val ACCESS_TOKEN_PROVIDER_URL = "https://api.cognitive.microsoft.com/sts/v1.0/issueToken"
        const val SERVICE_URL = "https://speech.platform.bing.com/synthesize"

        const val API_KEY = "YOUR_API_KEY"
    }

    private var job: Job? = null
    /**
     * Holds at most one item, so send never suspends and an unread result is replaced by the next
     * one.
     */
    internal val channel = Channel<ByteArray?>(Channel.CONFLATED)

    suspend fun requestAudioData(ssml: String): ReceiveChannel<ByteArray?> = withContext(Dispatchers.IO) {
        val authConnection = makeAuthConnection()
        val audioConnection = makeAudioConnection()

        // Cancelling an earlier call's job makes that job's handler offer null and close its own
        // connections.
        job?.cancel()
        // This job is a child of the withContext scope, so the function returns only after the job
        // finishes, and the channel already holds its result by then.
        job = launch {
            val accessToken = getAccessToken(authConnection)
            val audioData = getAudioData(audioConnection, accessToken, ssml)
            channel.send(audioData)
        }

        // A failure or cancellation offers null so a waiting receiver is not left hanging. If the
        // slot is already full, the newer item replaces the older one. Both connections are closed either way.
        job?.invokeOnCompletion {
            if (it != null) {
                channel.trySend(null)
            }
            authConnection.disconnect()
            audioConnection.disconnect()
        }

        channel
    }

    private fun makeAuthConnection(): HttpURLConnection {
        val url = URL(ACCESS_TOKEN_PROVIDER_URL)
        val conn = url.openConnection() as HttpURLConnection

        conn.doInput = true
        conn.doOutput = true

        conn.connectTimeout = 5000
        conn.readTimeout = 5000

        conn.setRequestProperty("Ocp-Apim-Subscription-Key", API_KEY)
        conn.requestMethod = "POST"

        return conn
    }

    private fun makeAudioConnection(): HttpURLConnection {
        val url = URL(SERVICE_URL)
        val conn = url.openConnection() as HttpURLConnection

        conn.doInput = true
        conn.doOutput = true

        // Timeout in milliseconds to wait for the connection to establish
        conn.connectTimeout = 5000

        // Timeout in milliseconds to wait for data
        conn.readTimeout = 15000

        conn.requestMethod = "POST"
        conn.setRequestProperty("Content-Type", "application/ssml+xml")
        // Raw 16 kHz 16-bit mono PCM has no header, so one second of audio is 16000 × 2 = 32000
        // bytes.
        conn.setRequestProperty("X-MICROSOFT-OutputFormat", "raw-16khz-16bit-mono-pcm")
        conn.setRequestProperty("X-Search-AppId", "YOUR_APP_ID")
        conn.setRequestProperty("X-Search-ClientID", "YOUR_CLIENT_ID")
        conn.setRequestProperty("User-Agent", "TTSAndroid")
        conn.setRequestProperty("Accept", "*/*")

        return conn
    }

    /**
     * Reads the whole response as the token text. An error status makes inputStream throw, which
     * fails the job so that null is offered.
     */
    fun getAccessToken(connection: HttpURLConnection): String {
        val authRequest = "".toCharArray()

        connection.setRequestProperty("trContent-length", authRequest.size.toString())
        connection.connect()

        OutputStreamWriter(connection.outputStream, Charsets.UTF_8).buffered().use {
            it.write(authRequest)
        }

        val accessToken = connection.inputStream.bufferedReader().use {
            it.readText()
        }

        connection.disconnect()

        return accessToken
    }

    /**
     * Use the REST API to get raw pcm data from the provided text
     */
    internal fun getAudioData(connection: HttpURLConnection, accessToken: String, ssml: String): ByteArray? {
        // Set before connect, because HttpURLConnection rejects changes to request properties once
        // it is connected.
        connection.setRequestProperty("Authorization", "Bearer $accessToken")

        val ssmlBody = ssml.toByteArray()
        connection.setRequestProperty("trContent-length", ssmlBody.size.toString())
        connection.connect()
        connection.outputStream.write(ssmlBody)

        // Reading responseCode waits for the reply. Any status other than 200 yields null, which
        // the job sends just like audio.
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            val byteStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var read = connection.inputStream.read(buffer)

            // Copies up to 1024 bytes per read until read returns -1, so a 2500-byte body arrives
            // as 1024, 1024 and 452 bytes.
            while (read > 0) {
                byteStream.write(buffer, 0, read)
                read = connection.inputStream.read(buffer)
            }

            return byteStream.toByteArray()
        }

        return null
    }
}
