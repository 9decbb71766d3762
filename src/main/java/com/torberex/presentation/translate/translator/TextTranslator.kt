/*
 * Feeds typed text to two translation paths, MT and ElasticSearch, and merges their results into
 * one flow. Each path reads from its own rendezvous channel, samples it at a throttle interval,
 * drops blank or cancelled entries, and runs one request at a time. initializeThrottleDuration
 * must run before getResult is collected, because the merged flow reads both lateinit flows. Each
 * merged result is passed to updateLastResult, and mapToTranslationResult appends ElasticSearch
 * text to the last stored output.
 */
package com.torberex.presentation.translate.translator

import com.torberex.domain.Result
import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.usecase.translate.ElasticTranslationUseCase
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase
import com.torberex.presentation.common.util.DiffMatchPatch
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/*
 * Streams MT and ElasticSearch translations side by side: each source has its own
 * channel, sampled and filtered, and both are merged into a single result flow.
 */
class TextTranslator @Inject constructor(
    internal val torberexTranslationUseCase: TorberexTranslationUseCase,
    internal val elasticTranslationUseCase: ElasticTranslationUseCase,
) : Translator {
    /**
     * Capacity 0 makes send suspend until the sampled flow takes the entry, so translate waits
     * while nothing collects the flow.
     */
    private val torberexChannel = Channel<TranslationEntry>(0)
    /**
     * Stays unset until initializeThrottleDuration runs; reading it earlier throws.
     */
    private lateinit var torberexFlow: Flow<Result<TranslationResult>>

    private val elasticChannel = Channel<TranslationEntry>(0)
    private lateinit var elasticFlow: Flow<Result<TranslationResult>>

    /**
     * Built lazily on first getResult, so later calls to initializeThrottleDuration do not change
     * this merged flow.
     */
    private val mergedResult: Flow<Result<TranslationResult>> by lazy {
        merge(torberexFlow, elasticFlow).onEach { result ->
            updateLastResult(result)
        }
    }

    override fun getResult(): Flow<Result<TranslationResult>> = mergedResult

    internal var mtJob: Job? = null
    internal var elasticJob: Job? = null
    /**
     * Volatile because translate and cancel write it from the caller while the filters read it on
     * the IO dispatcher.
     */
    @Volatile private var isCancelled = false

    private val diffEngine by lazy {
        DiffMatchPatch()
    }

    internal var lastTranslationResult: TranslationResult? = null
    internal val lastTranslationInput: String
        get() = lastTranslationResult?.aiTranslation?.content.orEmpty()
    private val lastTranslationOutput: String
        get() = lastTranslationResult?.aiTranslation?.translation.orEmpty()

    /**
     * sample keeps only the latest entry per period, and flatMapConcat holds each new entry until
     * the previous request flow completes. With a duration of 500, MT samples every 800 ms and
     * ElasticSearch every 500 ms.
     */
    override fun initializeThrottleDuration(duration: Long) {
        torberexFlow = torberexChannel.consumeAsFlow()
            .sample(duration + SAMPLING_DIFF)
            .filter { !isCancelled && it.content.isNotBlank() }
            .flatMapConcat { translationEntry ->
                channelFlow {
                    // Kept as a job so that cancel() and isOnTranslating() can track the MT request
                    launchMtTranslation(this, translationEntry)
                }
            }.flowOn(Dispatchers.IO)

        elasticFlow = elasticChannel.consumeAsFlow()
            .sample(duration)
            .filter { !isCancelled && it.content.isNotBlank() }
            .flatMapConcat { translationEntry ->
                channelFlow {
                    // Only the newly typed part is searched
                    launchElasticTranslation(this, translationEntry)
                }
            }.flowOn(Dispatchers.IO)
    }

    override suspend fun translate(
        translationEntry: TranslationEntry,
        source: TranslationSource
    ) {
        // Cleared here so entries sent after cancel() pass the filters again.
        isCancelled = false

        // With BOTH, the ElasticSearch send starts only after the MT channel has received its
        // entry; any other source sends nothing.
        when (source) {
            TranslationSource.BOTH -> {
                torberexChannel.send(translationEntry)
                elasticChannel.send(translationEntry)
            }
            TranslationSource.MT -> torberexChannel.send(translationEntry)
            TranslationSource.ELASTIC -> elasticChannel.send(translationEntry)
            else -> {}
        }
    }

    /**
     * Only the MT job counts; an active ElasticSearch job is ignored.
     */
    override fun isOnTranslating(): Boolean {
        return mtJob?.isActive == true
    }

    override fun cancel() {
        isCancelled = true
        mtJob?.cancel()
        elasticJob?.cancel()
    }

    /**
     * contentTo is cut to the length of contentFrom. Then it is joined to the previous output with
     * a space, and "..." is added. For example, contentFrom "abc", contentTo "defgh" and previous
     * output "Hello" give "Hello def...".
     */
    internal fun ElasticSearchResult.mapToTranslationResult(input: String): TranslationResult {
        val builder = StringBuilder()
        val translationTo = when {
            contentTo.length > contentFrom.length -> contentTo.substring(0, contentFrom.length)
            else -> contentTo
        }

        if (lastTranslationOutput.isNotEmpty()) {
            builder.append("$lastTranslationOutput $translationTo")
        } else {
            builder.append(translationTo)
        }

        val elasticResult = builder.append(ELLIPSIS).toString()

        return TranslationResult(
            aiTranslation = Translation(
                -1,
                "",
                fromLangId,
                toLangId,
                input,
                elasticResult,
                false
            ),
            emptyList()
        )
    }

    /**
     * Returns the first inserted run in the diff, or the whole newInput if nothing was inserted.
     * For example, "hello" to "hello world" gives " world".
     */
    internal fun elasticSearchPayload(
        prevInput: String,
        newInput: String
    ): String = diffEngine.diff_main(prevInput, newInput)
        .firstOrNull { it.operation == DiffMatchPatch.Operation.INSERT }?.text
        ?: newInput

    companion object {
        const val ELLIPSIS = "..."
        const val SAMPLING_DIFF = 300L
    }
}
