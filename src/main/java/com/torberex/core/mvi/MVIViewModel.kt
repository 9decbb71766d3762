package com.torberex.core.mvi

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.torberex.core.base.BaseViewModel
import com.torberex.core.ext.container
import com.torberex.domain.Result
import com.torberex.domain.model.DomainModel
import com.torberex.core.exception.asBaseExceptionOrNull
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * The view model of an MVI screen. The screen dispatches intents; each one runs [processIntent]
 * in its own coroutine, which changes the state with [setState] and sends one-off effects,
 * toasts and loading flags. All of it goes through the [container].
 */
abstract class MVIViewModel<I : ViewIntent, S : ViewState, E : ViewEffect> : BaseViewModel(),
    ContainerHost<I, S, E> {

    /**
     * Built on first use, after the subclass is constructed, so [createInitialState] may read
     * its properties.
     */
    override val container: Container<I, S, E> by lazy { container(createInitialState()) }

    val state: StateFlow<S> get() = container.state

    val effect: SharedFlow<E> get() = container.effect

    val toastEffect: SharedFlow<String> get() = container.toastEffect

    val loadingEffect: SharedFlow<Boolean> get() = container.loadingEffect

    private val _toastResEffect = MutableSharedFlow<Int>()

    /** Toasts given as the app's string resources; the screen looks up their text. */
    val toastResEffect: SharedFlow<Int> = _toastResEffect.asSharedFlow()

    /**
     * A failure that escapes [processIntent] or a [launch] block ends only that coroutine; its
     * message (the server's, for a failed request) is shown as a toast.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Log.w(this::class.java.simpleName, throwable)
        val message = (throwable as? HttpException)?.asBaseExceptionOrNull()?.message ?: throwable.message
        viewModelScope.launch { container.sendToastEffect(message.orEmpty()) }
    }

    private var intentCollector: Job? = null

    private var initialIntentSent = false

    private val launchLatestJobs = mutableMapOf<String, Job>()

    abstract fun createInitialState(): S

    abstract suspend fun processIntent(intent: I)

    fun dispatch(intent: I) {
        collectIntents()
        launch { container.dispatchIntent(intent) }
    }

    /**
     * Dispatches [intent] only the first time it is called on this view model, so a screen that
     * is rebuilt does not set it up again.
     */
    fun setInitialIntent(intent: I) {
        if (initialIntentSent) return
        initialIntentSent = true
        dispatch(intent)
    }

    /**
     * Subscribes before the first intent is emitted, so none is lost.
     */
    private fun collectIntents() {
        if (intentCollector != null) return
        intentCollector = viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) {
            container.intent.collect { intent: I ->
                // A root coroutine of viewModelScope, so a failure reaches exceptionHandler and
                // does not end this collector.
                this@MVIViewModel.launch { processIntent(intent) }
            }
        }
    }

    /** The state at the moment of reading. */
    val currentState: S get() = container.state.value

    fun setState(reduce: S.() -> S) = container.setState(reduce)

    fun setState(state: S) = container.setState { state }

    fun setEffect(builder: () -> E) {
        val effect = builder()
        launch { container.sendEffect(effect) }
    }

    fun triggerEffect(effect: E) = setEffect { effect }

    fun setToastEffect(builder: () -> String?) {
        val message = builder().orEmpty()
        launch { container.sendToastEffect(message) }
    }

    @JvmName("setToastResEffect")
    fun setToastEffect(@StringRes resId: Int) {
        launch { _toastResEffect.emit(resId) }
    }

    fun setLoadingEffect(builder: () -> Boolean) {
        val isLoading = builder()
        launch { container.sendLoadingEffect(isLoading) }
    }

    /**
     * Hands a use case's data to [onSuccess] and then [block], or its exception to [onError].
     * By default a failure is passed over: nothing is shown and the caller goes on.
     */
    inline fun <T : DomainModel> Result<T>.onComplete(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        block: (T) -> Unit = {},
    ) {
        when (this) {
            is Result.Success -> {
                onSuccess(data)
                block(data)
            }
            is Result.Failure -> onError(exception)
        }
    }

    /**
     * Runs [doAfter] with the data of a successful [result]; a failure is passed over.
     */
    inline fun <T : DomainModel> onComplete(result: Result<T>, doAfter: (T) -> Unit) =
        result.onComplete(block = doAfter)

    /**
     * Suspending form of [onComplete]: the handlers may call suspend functions. [onComplete] runs
     * after [onSuccess] with the same data.
     */
    suspend inline fun <T : DomainModel> Result<T>.onCompleteSuspend(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        onComplete: (T) -> Unit = {},
    ) = onComplete(onSuccess = onSuccess, onError = onError, block = onComplete)

    suspend inline fun <T : DomainModel> onCompleteSuspend(result: Result<T>, doAfter: (T) -> Unit) =
        result.onCompleteSuspend(onComplete = doAfter)

    /**
     * Runs [block] with the current state only when it is a [T]; otherwise nothing happens.
     */
    inline fun <reified T : S> withState(block: T.(T) -> Unit) {
        val state = currentState
        if (state is T) state.block(state)
    }

    /**
     * Runs [otherwise], which must leave the caller, when [condition] is false.
     */
    @OptIn(ExperimentalContracts::class)
    inline fun guard(condition: Boolean, otherwise: () -> Nothing) {
        contract {
            returns() implies condition
            callsInPlace(otherwise, InvocationKind.AT_MOST_ONCE)
        }
        if (!condition) otherwise()
    }

    /** Starts [block] in the view model's scope; a failure is rethrown by await. */
    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> =
        viewModelScope.async(block = block)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(exceptionHandler, block = block)

    /**
     * Runs [block] under [key], cancelling the job that ran under the same key before.
     */
    fun launchLatest(key: String, block: suspend CoroutineScope.() -> Unit): Job {
        launchLatestJobs[key]?.cancel()
        return launch(block).also { job ->
            launchLatestJobs[key] = job
            job.invokeOnCompletion { if (launchLatestJobs[key] === job) launchLatestJobs.remove(key) }
        }
    }

    fun cancelLaunchLatestJob(key: String) {
        launchLatestJobs.remove(key)?.cancel()
    }

    suspend fun cancelAndJoinLaunchLatestJob(key: String) {
        launchLatestJobs.remove(key)?.cancelAndJoin()
    }
}
