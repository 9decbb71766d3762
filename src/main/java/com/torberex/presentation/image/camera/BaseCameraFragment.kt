/*
 * Runs a back-camera screen on CameraX. It checks the permissions in permissionList, binds
 * preview, capture and analysis use cases to the fragment's lifecycle, and lets the user tap to
 * focus, toggle flash, take a photo or pick an image from the gallery. Button clicks become
 * BaseCameraIntent values sent through setIntent. The view model answers with BaseCameraState,
 * which processState turns into loading and flash UI, and with BaseCameraEffect, which
 * processEffect turns into takePhoto or startImagePicker. Captured and picked images both end in
 * the subclass hook onImageSelected with a Uri and an ImageSource.
 */
package com.torberex.presentation.image.camera

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.core.ext.toastL
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.galleryIntent
import com.torberex.presentation.common.util.isPhotoPickerAvailable
import com.torberex.presentation.image.camera.databinding.FragmentCameraBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * This class contains followings:
 * - CameraX launcher
 * - Photo capture
 * - Get photo from local
 * - Flash switch
 * **/
abstract class BaseCameraFragment :
    MVIFragment<FragmentCameraBinding, BaseCameraIntent, BaseCameraState, BaseCameraEffect>(FragmentCameraBinding::inflate),
    BaseCameraInterface {

    companion object {
        /**
         * Ties startGalleryActivityResult to the matching branch of onActivityResult; results with
         * any other request code are ignored there.
         */
        private const val GalleryRequestCode = 100
    }

    /**
     * Builds the package: Uri that opens this app's system settings page from the permission
     * dialog, so subclasses must set it before that dialog's positive button is pressed.
     */
    abstract var applicationId: String

    override val viewModel: BaseCameraViewModel by viewModels()

    /**
     * Built once, on first access, so the display name is the millisecond time of that access plus
     * .jpg. On Android Q and later the relative path places the entry under Pictures, and older
     * versions get no path.
     */
    override val contentValues: ContentValues by lazy {
        ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + ".jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
    }

    /**
     * A getter, so each capture gets fresh options, but every one points at the same image.jpg and
     * a new photo is written over the previous file.
     */
    override val outputFileOptions: ImageCapture.OutputFileOptions
        get() = ImageCapture.OutputFileOptions
            .Builder(imageFile)
            .build()

    /**
     * 이미지 캡처 모드 설정
     * @see MINIMIZE_LATENCY 가장 짧은 지연 시간으로 스냅샷을 찍습니다.(<- 기본값)
     * @see MAXIMIZE_QUALITY 이미지 품질을 최대화하는 스냅샷을 찍습니다.
     */
    @SuppressLint("RestrictedApi")
    override val captureMode: Int = ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY

    /**
     * 카메라 비율 설정
     * @see AspectRatio.RATIO_4_3
     * @see AspectRatio.RATIO_16_9
     */
    override val aspectRatio: Int = AspectRatio.RATIO_4_3

    /**
     * Lazy, so requireContext runs only once the fragment is attached; imageFile then always
     * resolves to image.jpg inside the app's private files directory.
     */
    private val fileDir: File by lazy { requireContext().filesDir }
    private val imageFile: File
        get() = File(fileDir, "image.jpg")

    /**
     * Volatile so that a replacement executor stored by one thread is seen by the others.
     */
    @Volatile
    private var _cameraExecutor: ExecutorService? = null
    /**
     * Hands out the stored executor while it is running. After onDestroyView shuts it down, the
     * next access creates and stores a new single-thread executor, so a recreated view still gets
     * a live one.
     */
    override val cameraExecutor: ExecutorService
        get() = _cameraExecutor?.takeIf { !it.isShutdown }
            ?: Executors.newSingleThreadExecutor().also { _cameraExecutor = it }

    /** 렌즈 셋팅 */
    override val cameraSelector: CameraSelector by lazy {
        // Accepts only the back lens; if binding fails because of this or any other use case,
        // cameraSetup catches the exception and shows it as a toast.
        CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()
    }

    /** 화면에 표시하기 위해 사용되는 이미지 설정 */
    override val preview: Preview by lazy {
        // Shares aspectRatio with capture and analysis, so all three use cases request the same
        // 4:3 shape by default.
        Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .build()
    }

    /** 이미지 캡처 셋팅 */
    override val imageCapture: ImageCapture by lazy {
        // Lazy, so the flash mode that processState sets lands on the same instance that takePhoto
        // later calls takePicture on.
        ImageCapture.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setCaptureMode(captureMode)
            .build()
    }

    /**
     * 이미지 분석기 셋팅, 이미지 프로세싱을 사용할 경우 이미지 분석기 셋팅 후 imageAnalyzerList에 분석할 클래스 추가
     * */
    override val imageAnalyzer: ImageAnalysis
        get() {
            // A getter, so each access builds a new ImageAnalysis; cameraSetup reads it once and
            // binds that instance. KEEP_ONLY_LATEST drops frames that arrive while an analyzer is
            // still busy.
            val analyzer = ImageAnalysis.Builder()
                .setTargetAspectRatio(aspectRatio)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            // Each entry of imageAnalyzerList is attached on cameraExecutor, so analysis runs off
            // the main thread.
            imageAnalyzerList.forEach {
                analyzer.setAnalyzer(cameraExecutor, it)
            }
            return analyzer
        }

    /**
     * CameraX calls this on cameraExecutor rather than the main thread, which is why onImageSaved
     * switches to the main dispatcher before touching UI.
     */
    override val imageSavedCallback: ImageCapture.OnImageSavedCallback =
        object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                viewLifecycleScope.launch(Dispatchers.Main) {
                    try {
                        // Fall back to the local capture file when no content uri is reported
                        val savedUri = outputFileResults.savedUri ?: Uri.fromFile(imageFile)
                        onImageSelected(savedUri, ImageSource.CAMERA)
                    } catch (e: Exception) {
                        Timber.e(e)
                        requireContext().toastL(LangSet.get("toast_try_again"))
                    } finally {
                        // The finally block sends TakePhotoDone whether onImageSelected returns
                        // normally or throws, so the view model hears about every saved capture.
                        setIntent(BaseCameraIntent.TakePhotoDone)
                    }
                }
            }

            override fun onError(exception: ImageCaptureException) {
                // onCaptureError is open for subclasses and by default only logs. TakePhotoDone is
                // then sent from the executor thread, so a failed capture is reported too.
                onCaptureError(exception)
                setIntent(BaseCameraIntent.TakePhotoDone)
            }
        }

    /** 이미지 캡처 후 에러 처리 */
    override fun onCaptureError(exception: ImageCaptureException) {
        Timber.e(exception)
    }

    /** 갤러리 앱을 이용해 이미지 선택 */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only the chooser started by startGalleryActivityResult; a cancelled pick or a
        // result without a data Uri does nothing.
        when (requestCode) {
            GalleryRequestCode -> {
                if (resultCode != RESULT_OK) return
                val uri = data?.data ?: return
                onImageSelected(uri, ImageSource.GALLERY)
            }
        }
    }

    /**
     * Registered as a field initializer, during construction, which the Activity Result API
     * requires before the fragment is created. A null uri means the user closed the picker without
     * choosing, and nothing happens.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let { onImageSelected(it, ImageSource.GALLERY) }
        }

    /** 카메라 권한 확인 */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /** 카메라 권한이 없을 경우 권한 요청 안내 다이얼로그 생성 */
    private fun showPermissionDeniedAlert() {
        // The dialog cannot be dismissed, so the user must press a button, and both of them pop
        // this screen. The positive button first opens this app's details page in system settings.
        val spec = Builder().apply {
            title = LangSet["req_permission_ttl"]
            message = LangSet["camera_permission_txt"]
            negativeText = LangSet["cancel"]
            positiveText = LangSet["settings"]
            positiveClicked = DialogButtonClickListener {
                val uri = Uri.parse("package:$applicationId")
                val settingsIntent =
                    Intent(ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setFlags(FLAG_ACTIVITY_NEW_TASK)
                requireActivity().startActivity(settingsIntent)
                navPopBack()
            }
            negativeClicked = DialogButtonClickListener {
                navPopBack()
            }
            cancelable = false
        }.build()
        showAlert(spec)
    }

    /** 카메라 셋팅 후 뷰에 셋팅시키기 */
    private fun startUp() {
        // Binds the camera at once when every permission is already held; otherwise it asks for
        // them and leaves the next step to the launcher's callback.
        if (isPermissionGranted(requireActivity(), permissionList)) {
            cameraSetup()
        } else {
            permissionLauncher.launch(permissionList)
        }
    }

    /** 권한 체크 */
    private fun isPermissionGranted(context: Context, permissionList: Array<String>): Boolean {
        // True only when no permission in the list is denied, so an empty list counts as granted.
        return !permissionList.any {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Reads the use cases and the preview view into locals before registering the async listener.
     * The listener runs on the main executor once the provider future completes.
     */
    private fun cameraSetup() {
        with(requireContext()) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // Assigned by the listener after binding and read by the touch listener, so taps
            // before binding finishes, or after a failed bind, leave focus unchanged.
            var camera: Camera? = null
            val selector = cameraSelector
            val previewUseCase = preview
            val capture = imageCapture
            val analysis = imageAnalyzer
            val cameraPreview = binding.cameraPreview
            cameraProviderFuture.addListener(
                {
                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                    // Unbinds anything left from an earlier call, for example when setup runs
                    // again after a permission result, before binding the new use cases.
                    cameraProvider.unbindAll()
                    try {
                        camera = cameraProvider.bindToLifecycle(
                            this@BaseCameraFragment,
                            selector,
                            previewUseCase,
                            capture,
                            analysis
                        )
                        // Connects the preview to the view's surface only after binding succeeded;
                        // on failure the preview stays blank and the error is toasted and logged.
                        previewUseCase.setSurfaceProvider(cameraPreview.surfaceProvider)
                    } catch (exception: Exception) {
                        toastL(exception.message)
                        Timber.e(exception)
                    }
                }, ContextCompat.getMainExecutor(this)
            )
            // Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered. The UP
            // position becomes an autofocus-only metering point that cancels after 3 seconds;
            // other actions return false.
            cameraPreview.setOnTouchListener { _, event ->
                return@setOnTouchListener when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        val factory = cameraPreview.meteringPointFactory
                        val point = factory.createPoint(event.x, event.y)
                        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                            .setAutoCancelDuration(
                                3L,
                                TimeUnit.SECONDS
                            )
                            .build()
                        camera?.cameraControl?.startFocusAndMetering(action)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet["mt_camera_take_ttl"]
                setNavigationOnClickListener {
                    navPopBack()
                }
            }

            tvThumb.text = LangSet["mt_photo_btn"]
            tvFlash.text = LangSet["mt_switch_off_btn"]

            ivThumb.setOnClickListener {
                setIntent(BaseCameraIntent.GalleryClicked)
            }

            btnTakePhoto.setOnClickListener {
                setIntent(BaseCameraIntent.TakePhotoStarted)
            }

            btnFlash.setOnClickListener {
                setIntent(BaseCameraIntent.FlashClicked)
            }

            // Any denied entry shows the settings dialog and returns at once without binding. An
            // all-granted map and an empty map both go on to cameraSetup.
            permissionLauncher =
                registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                    when {
                        (map.isNotEmpty()) -> {
                            map.entries.forEach {
                                if (it.value.not()) {
                                    showPermissionDeniedAlert()
                                    return@registerForActivityResult
                                }
                            }
                            cameraSetup()
                        }

                        else -> {
                            cameraSetup()
                        }
                    }
                }

            // Runs last, after permissionLauncher is assigned, because startUp may launch it.
            startUp()
        }
    }

    /**
     * Pushes the flash flag onto imageCapture as well as onto the icon and label, so the next
     * takePicture uses it. The shutter button is disabled while isLoading is true.
     */
    override fun processState(state: BaseCameraState) = with(binding) {
        pbLoading.isVisible = state.isLoading
        imageCapture.flashMode = if (state.isFlashOn) {
            ImageCapture.FLASH_MODE_ON
        } else {
            ImageCapture.FLASH_MODE_OFF
        }
        val flashIcon = if (state.isFlashOn) {
            AppCompatResources.getDrawable(requireContext(), com.torberex.design.resource.R.drawable.ic_flash_on)
        } else {
            AppCompatResources.getDrawable(requireContext(), com.torberex.design.resource.R.drawable.ic_flash_off)
        }
        btnFlash.setImageDrawable(flashIcon)
        tvFlash.text = if (state.isFlashOn) {
            LangSet["mt_switch_on_btn"]
        } else {
            LangSet["mt_switch_off_btn"]
        }

        btnTakePhoto.isEnabled = !state.isLoading
    }

    /**
     * Effects are one-off commands from the view model: open the image picker or start a capture.
     */
    override fun processEffect(effect: BaseCameraEffect) {
        when (effect) {
            BaseCameraEffect.NavigateImagePicker -> {
                startImagePicker()
            }
            BaseCameraEffect.TakePhoto -> {
                takePhoto()
            }
        }
    }

    private fun startImagePicker() {
        // Uses the system photo picker, limited to images, when isPhotoPickerAvailable allows it;
        // otherwise it opens a chooser over galleryIntent whose result arrives in
        // onActivityResult.
        if (isPhotoPickerAvailable()) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            startGalleryActivityResult()
        }
    }

    @Deprecated(message = "Deprecated in Java")
    private fun startGalleryActivityResult() {
        startActivityForResult(
            Intent.createChooser(
                galleryIntent(requireContext()),
                LangSet["select_image"]
            ),
            GalleryRequestCode
        )
    }

    /**
     * takePicture returns at once; the outcome arrives later through imageSavedCallback on
     * cameraExecutor. An exception thrown synchronously is logged and its message is shown as a
     * toast.
     */
    private fun takePhoto() {
        try {
            imageCapture.takePicture(
                outputFileOptions,
                cameraExecutor,
                imageSavedCallback
            )
        } catch (e: Exception) {
            Timber.e(e)
            requireContext().toastL(e.message)
        }
    }

    override fun onDestroyView() {
        // shutdownNow stops queued analysis and save work before the view is torn down.
        cameraExecutor.shutdownNow()
        super.onDestroyView()
    }
}
