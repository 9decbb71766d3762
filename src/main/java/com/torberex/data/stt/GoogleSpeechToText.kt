/*
 * Streams audio to the Google Cloud Speech-to-Text gRPC service and exposes the transcripts as a
 * Flow. init opens a streaming call, sends the recognition config first and returns a flow over a
 * fresh channel. recognize sends raw audio chunks, and the shared observer pushes each transcript
 * into that channel. stop, and the observer's completion and error callbacks, shut down the
 * client, close the send side and close the channel. recognize throws unless init ran first.
 */
package com.torberex.data.stt

import android.content.Context
import com.torberex.domain.model.stt.Transcription
import com.google.api.gax.rpc.ClientStream
import com.google.api.gax.rpc.ResponseObserver
import com.google.api.gax.rpc.StreamController
import com.google.cloud.speech.v1.RecognitionConfig
import com.google.cloud.speech.v1.SpeechClient
import com.google.cloud.speech.v1.StreamingRecognitionConfig
import com.google.cloud.speech.v1.StreamingRecognizeRequest
import com.google.cloud.speech.v1.StreamingRecognizeResponse
import com.google.cloud.speech.v1.stub.GrpcSpeechStub
import com.google.cloud.speech.v1.stub.SpeechStubSettings
import com.google.protobuf.ByteString
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class GoogleSpeechToText @Inject constructor(
    @ApplicationContext
    val context: Context
) : SpeechToText {

    /**
     * Replaced on every init; the isInitialized checks cover callbacks and stop before the first
     * init.
     */
    private lateinit var channel: Channel<Transcription>
    private var grpcStub: GrpcSpeechStub? = null
    /**
     * Nulled in stop so that the next init builds a new client.
     */
    private var speechClient: SpeechClient? = null
    /**
     * Null means there is no open session; init and recognize both check it.
     */
    private var clientStream: ClientStream<StreamingRecognizeRequest>? = null

    /**
     * One observer serves every session; its callbacks arrive on gRPC threads, not coroutines.
     */
    private val responseObserver = object : ResponseObserver<StreamingRecognizeResponse> {

        override fun onStart(controller: StreamController?) {}

        override fun onResponse(response: StreamingRecognizeResponse) {
            try {
                // Only the first alternative of the first result is used; a response with an empty
                // results list throws here and is dropped.
                val transcription = response.resultsList[0].alternativesList[0].transcript
                // trySend never suspends; when the 200-slot buffer is full or the channel is
                // closed, the transcript is lost.
                channel.trySend(Transcription(transcription))
            } catch (e: Exception) {
                // nothing to do
            }
        }

        override fun onComplete() {
            stop()
        }

        override fun onError(t: Throwable?) {
            // Closing with t makes collectors see t as an exception; the plain close in stop then
            // has no effect.
            if (this@GoogleSpeechToText::channel.isInitialized) channel.close(t)
            stop()
        }

    }

    /**
     * When a stream is already open it is reused, and only the channel is replaced.
     */
    override fun init(langCode: String): Flow<Transcription> {
        if (clientStream == null) {
            createRecognizingRequest(langCode, responseObserver)
        }
        channel = Channel(200)

        return channel.receiveAsFlow()
    }

    private fun createRecognizingRequest(
        langCode: String,
        observer: ResponseObserver<StreamingRecognizeResponse>,
    ) {
        if (speechClient == null) {
            initSpeechClient()
        }
        // splitCall returns the request side and routes responses to the observer; if no client
        // exists, clientStream stays null.
        clientStream = speechClient?.streamingRecognizeCallable()?.splitCall(observer)

        // Audio passed to recognize must be 16-bit PCM at 16000 Hz, so 100 ms of one-channel audio
        // is 1600 samples, or 3200 bytes.
        val recognitionConfig = RecognitionConfig.newBuilder().run {
            encoding = RecognitionConfig.AudioEncoding.LINEAR16
            languageCode = langCode
            sampleRateHertz = 16000
            build()
        }

        val streamingRecognitionConfig = StreamingRecognitionConfig.newBuilder().run {
            config = recognitionConfig
            // Interim results mean growing partial transcripts also reach the flow, and
            // singleUtterance false keeps recognizing past pauses.
            interimResults = true
            singleUtterance = false
            build()
        }

        val request = StreamingRecognizeRequest.newBuilder().run {
            streamingConfig = streamingRecognitionConfig
            build()
        }

        // The first request on a stream carries only the config; audio follows in later requests.
        clientStream?.send(request)
    }

    private fun initSpeechClient() {
        if (speechClient == null) {
            // Service-account credentials come from SpeechCredentialsProvider, and the endpoint is
            // speech.googleapis.com on port 443.
            grpcStub = GrpcSpeechStub.create(
                SpeechStubSettings.newBuilder().run {
                    credentialsProvider = SpeechCredentialsProvider(context)
                    endpoint = "$HOSTNAME:$PORT"
                    build()
                }
            )
            speechClient = SpeechClient.create(grpcStub)
        }
    }

    override fun recognize(data: ByteArray) {
        if (clientStream == null) {
            throw IllegalArgumentException("init() must be called first!")
        }
        StreamingRecognizeRequest.newBuilder().run {
            // copyFrom copies the bytes, so the caller may reuse its buffer once this returns.
            audioContent = ByteString.copyFrom(data)
            val request = build()
            clientStream?.send(request)
        }
    }

    /**
     * Can run more than once: each step checks for null or for an already shut or closed state.
     */
    override fun stop() {
        speechClient?.run {
            if (!isShutdown) {
                shutdown()
            }
        }
        speechClient = null
        clientStream?.closeSend()
        clientStream = null
        if (::channel.isInitialized) channel.close()
    }

    companion object {
        const val HOSTNAME = "speech.googleapis.com"
        const val PORT = 443
    }
}
