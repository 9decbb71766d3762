/*
 * Records microphone PCM audio into a fixed in-memory buffer for up to a given time, then writes
 * it to a WAV file in the app's files directory. Recording runs in a coroutine on the IO
 * dispatcher and sends its callbacks on the main dispatcher. The shared volatile state connects
 * the parts: start sets RECORDING, the loop reads only while RECORDING, lifecycle pause and resume
 * switch between RECORDING and PAUSE, and stop or the time running out sets IDLE. The permission
 * request and a settings alert handle a missing microphone permission.
 */
package com.torberex.presentation.common.recorder

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.ext.createVoiceEffects
import com.torberex.presentation.common.ext.toMaxPeak
import com.torberex.presentation.common.ext.writeWaveHeader
import com.torberex.presentation.common.langset.LangSet
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import javax.inject.Inject

/**
 * Registers itself as an observer of the given lifecycle and uses that lifecycle's coroutine
 * scope, so lifecycle events pause, resume and cancel recording.
 */
class VoiceRecorderImpl @Inject constructor(
    val context: Context,
    val fragment: Fragment,
    lifecycle: Lifecycle,
    val applicationId: String
) : VoiceRecorder, DefaultLifecycleObserver {
    /**
     * Stops a second alert from opening while one is showing; either dialog button clears it.
     */
    @Volatile
    private var hasDialogShow: Boolean = false

    /**
     * Volatile because the IO loop reads it while the main thread writes it in stop and the
     * lifecycle callbacks.
     */
    @Volatile
    private var state = VoiceRecorder.State.IDLE
    private val scope by lazy { lifecycle.coroutineScope }
    private var onPermissionDenied: (() -> Unit)? = null
    private val permission = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    override fun setPermissionDeniedCallback(action: () -> Unit) {
        onPermissionDenied = action
    }

    /**
     * Every recording overwrites this same file.
     */
    internal val audioFile by lazy {
        File(context.filesDir, "translate_audio.wav")
    }

    init {
        lifecycle.addObserver(this)
    }

    private fun showPermissionDeniedAlert() {
        // If the context is not an AppCompatActivity, no alert opens and no callback runs.
        if (context !is AppCompatActivity) return
        if (hasDialogShow) return

        hasDialogShow = true
        Builder()
            .apply {
                title = LangSet["req_permission_ttl"]
                message = LangSet["mic_permission_txt"]
                negativeText = LangSet["cancel"]
                positiveText = LangSet["settings"]
                positiveClicked = DialogButtonClickListener {
                    // Opens this app's system settings page, where the user can grant the
                    // microphone permission.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${applicationId}")
                    ).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    context.startActivity(intent)
                    hasDialogShow = false
                    onPermissionDenied?.invoke()
                }
                negativeClicked = DialogButtonClickListener {
                    hasDialogShow = false
                    onPermissionDenied?.invoke()
                }
                cancelable = false
            }
            .build()
            .also {
                context.showAlert(it)
            }
    }

    override fun checkPermissionGranted(): Boolean {
        return permission.all {
            ActivityCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    @Synchronized
    override fun start(
        spec: RecordSpec,
        recordTime: Long,
        onStart: () -> Unit,
        onRecording: (Long, Double) -> Unit,
        onFinish: (File, RecordSpec, Long) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Without the permission, start ends here and none of its callbacks run; only the alert's
        // buttons invoke onPermissionDenied.
        if (!checkPermissionGranted()) {
            showPermissionDeniedAlert()
            return
        }
        // A start made while RECORDING or PAUSE is ignored silently.
        if (state != VoiceRecorder.State.IDLE) return
        // If the AudioRecord constructor rejects the spec, start() reports it through onError.
        createRecord(spec)?.let { audioRecord ->
            // Noise suppression and echo cancellation on the record's audio session, released with it.
            val effects = audioRecord.createVoiceEffects()
            // State is set inside the synchronized call before the launch, so a concurrent start
            // sees a non-IDLE state and returns.
            state = VoiceRecorder.State.RECORDING
            scope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> onError(throwable) }) {
                record(audioRecord, spec, recordTime, onStart, onRecording, onFinish)
            }.invokeOnCompletion {
                // The loop already sets IDLE on normal completion; this resets it after a failure
                // or cancellation. The record and its effects are released in both cases.
                if (it != null) state = VoiceRecorder.State.IDLE
                audioRecord.release()
                effects.forEach { it.release() }
            }
        } ?: onError(IllegalArgumentException("AudioRecord rejected the record spec"))
    }

    @Synchronized
    override fun stop() {
        // Only flips the flag. The loop sees it on its next pass, then still writes the file and
        // calls onFinish.
        state = VoiceRecorder.State.IDLE
    }

    /**
     * 오디오 레코드 객체 생성
     */
    private fun createRecord(spec: RecordSpec): AudioRecord? {
        return try {
            AudioRecord(
                spec.audioSource,
                spec.sampleRate,
                spec.audioChannel,
                spec.audioFormat,
                spec.bufferSize
            )
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    private suspend fun record(
        audioRecord: AudioRecord,
        spec: RecordSpec,
        recordTime: Long,
        onStart: () -> Unit,
        onRecording: (Long, Double) -> Unit,
        onFinish: (File, RecordSpec, Long) -> Unit
    ) {
        audioRecord.startRecording()
        withContext(Dispatchers.Main) { onStart() }

        val buffer = ByteArray(AUDIO_BUFFER_SIZE)
        var payloadSize = 0
        var remainTime = recordTime
        val data = ByteArray(spec.minBufferSize)
        // Ends when stopped or when the measured wall-clock time is used up; remainTime can go
        // slightly negative.
        while (state != VoiceRecorder.State.IDLE && remainTime > 0) {
            yield()
            val now = System.currentTimeMillis()
            if (state == VoiceRecorder.State.RECORDING) {
                // A negative read result gives a negative copySize, so nothing is copied. Once the
                // buffer is full, later audio is dropped. For example, with payloadSize 12,582,000
                // and readSize 1,280, copySize becomes 912.
                val readSize = audioRecord.read(data, 0, data.size)
                val copySize = readSize.coerceAtMost(buffer.size - payloadSize)
                if (copySize > 0) {
                    data.copyInto(buffer, payloadSize, 0, copySize)
                    payloadSize += copySize
                }
                val maxPeak = data.toMaxPeak()
                withContext(Dispatchers.Main) { onRecording(recordTime - remainTime, maxPeak) }
            }
            // Time that passes while PAUSE is also subtracted, so pausing uses up the recording
            // time.
            remainTime -= System.currentTimeMillis() - now
        }
        // Set before the file is written so that stop, lifecycle changes and a new start all see
        // the finished state.
        state = VoiceRecorder.State.IDLE
        FileOutputStream(audioFile).use { fos ->
            val wavHeader = spec.toWaveHeader(payloadSize)
            fos.writeWaveHeader(wavHeader)
            fos.write(buffer.copyOfRange(0, payloadSize))
        }
        withContext(Dispatchers.Main) { onFinish(audioFile, spec, recordTime - remainTime) }
    }


    // ActivityResultLauncher를 사용하여 권한 요청을 처리
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Registration happens at creation, as the Activity Result API requires registering before the
     * fragment is started.
     */
    override fun onCreate(owner: LifecycleOwner) {
        permissionLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.all { !it.value }) {
                showPermissionDeniedAlert()
            }
        }

        if (!checkPermissionGranted()) {
            // 권한 요청 런처도 실행
            permissionLauncher.launch(permission)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Resumes only a recording that onPause paused.
        if (state != VoiceRecorder.State.PAUSE) return
        state = VoiceRecorder.State.RECORDING
    }

    override fun onPause(owner: LifecycleOwner) {
        // The loop keeps spinning while paused but skips reads and onRecording.
        if (state != VoiceRecorder.State.RECORDING) return
        state = VoiceRecorder.State.PAUSE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancelling the scope cancels the recording coroutine. Its completion handler then sets
        // IDLE and releases the record, and no file is written.
        scope.cancel()
    }

    companion object {
        // Size in bytes of the in-memory PCM buffer
        private const val AUDIO_BUFFER_SIZE = 12_582_912
    }
}
