/*
 * Runs the image-upload step of an image-collect event. It observes ImageCollectDetailViewModel
 * state and draws a loading, content or network-error body inside FltScaffold. It turns one-off
 * ViewModel effects into navigation callbacks or dialogs. Camera capture runs as a chain: a
 * permission request, then an activity launch with an intent and URI from MediaFileUtil, then a
 * result that either selects the capture or discards it. The media picker and the caption editor
 * return their data through fragment result listeners on the hosting ImageCollectDetailFragment,
 * and those listeners dispatch intents back to the same ViewModel. A local dialogEvent state
 * decides which single dialog is shown.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.core.os.BundleCompat
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.torberex.core.ext.toastS
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.component.LoadingDialog
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui.ImageCollectDetailBottom
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui.ImageCollectDetailSelectedImagesContainer
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.CategoryItemUiModel
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common.model.ImageCaptionInfo
import com.torberex.presentation.common.model.MediaInfo
import com.torberex.presentation.common.util.MediaFileUtil
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import kotlinx.coroutines.launch

/**
 * These permissions are requested before each camera launch. On API 29 (Q) and above only CAMERA
 * is asked for; below that WRITE_EXTERNAL_STORAGE is asked for as well, and both must be granted
 * before the camera opens.
 */
val CAMERA_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    listOf(Manifest.permission.CAMERA)
} else {
    listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
}

/**
 * Screen-level navigation callbacks are called only from the effect collector below, except
 * onNavPopback, which the back logic and the exit dialog also use.
 */
@Composable
fun ImageCollectDetailScreen(
    viewModel: ImageCollectDetailViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToImageCollectGuide: (Int) -> Unit,
    onNavigateToMediaPicker: (Int, Int, Boolean) -> Unit,
    onNavigateToImageCollectResult: (
        eventId: Int,
        maxPoint: Int,
        image: List<ImageCaptionInfo>,
        isCollectWithNoText: Boolean,
        categoryItem: CategoryItemUiModel
    ) -> Unit,
    onNavigateToCaptionInfo: (
        imageCaptionInfo: ImageCaptionInfo,
        currentCategoryItem: CategoryItemUiModel,
        isTermsVisible: Boolean
    ) -> Unit
) {
    val currentView = LocalView.current
    // findFragment throws if the composition is not inside an ImageCollectDetailFragment, so this
    // screen can only be hosted by that fragment; the result listeners below are registered on it.
    val fragment = currentView.findFragment<ImageCollectDetailFragment>()
    val context = LocalContext.current
    // The camera intent and its output URI are kept with rememberSaveable, so they survive
    // activity recreation while the camera app is in front; both are Parcelable, which lets them
    // be saved.
    val mediaIntentState = rememberSaveable {
        mutableStateOf<Intent?>(null)
    }
    val takeMediaUriState = rememberSaveable {
        mutableStateOf(Uri.EMPTY)
    }
    // This uses plain remember, so after recreation it is rebuilt holding only the saved URI, and
    // the other MediaInfo fields fall back to their defaults.
    val takeMediaInfo = remember {
        mutableStateOf(
            MediaInfo(uri = takeMediaUriState.value)
        )
    }
    val coroutineScope = rememberCoroutineScope()
    // This controller is created locally for this composable and is used only by the discard call
    // in the camera result callback.
    val controller = rememberNavController()
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val dialogEvent = remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }
    // The camera result is handled in a coroutine tied to this composition. RESULT_OK passes the
    // prepared takeMediaInfo to captureImageAndSelect. Any other code, including a user cancel,
    // passes the same info to deleteCapturedMediaIfNeeded, so both paths see the URI that was set
    // up before launch.
    val activityResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            coroutineScope.launch {
                captureImageAndSelect(context, viewModel, takeMediaInfo)
            }
        } else {
            coroutineScope.launch {
                deleteCapturedMediaIfNeeded(controller, context, takeMediaInfo)
            }
        }
    }

    // A single denied entry is enough to show the permission dialog and skip the camera. For
    // example, on API 28 with CAMERA granted but storage denied, the map holds one false value and
    // the dialog is shown.
    val permissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            if (perms.values.any { !it }) {
                dialogEvent.value = DialogEvent.PERMISSION_DENIED
            } else {
                try {
                    // Each launch asks MediaFileUtil for a new intent and URI pair, so every
                    // capture gets its own target.
                    val (mediaIntent, mediaUri) = MediaFileUtil.getMediaIntent(
                        context = context
                    )
                    mediaIntentState.value = mediaIntent
                    takeMediaUriState.value = mediaUri
                    // The copy keeps the previous capture's other fields but refreshes the URI and
                    // timestamp and zeroes the size, so stale dimensions from an earlier shot are
                    // not carried over.
                    takeMediaInfo.value = takeMediaInfo.value.copy(
                        uri = takeMediaUriState.value,
                        dateTimeMills = System.currentTimeMillis(),
                        width = 0,
                        height = 0
                    )
                    mediaIntentState.value?.let {
                        activityResultLauncher.launch(it)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // The toast shows the exception message; if the message is null, toString
                    // yields the text "null".
                    context.toastS(e.message.toString())
                }
            }
        }

    // Each effect maps to exactly one action. Upload-limit failures are not shown here directly:
    // their message is stored in IMAGE_SUBMIT_FAIL and shown by the dialog branch further down.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is ImageCollectDetailEffect.ShowUploadLimitPopup -> {
                dialogEvent.value = DialogEvent.IMAGE_SUBMIT_FAIL(effect.message)
            }

            is ImageCollectDetailEffect.NavigateToImageCollectGuide -> {
                onNavigateToImageCollectGuide(effect.eventId)
            }

            is ImageCollectDetailEffect.NavigateToMediaPicker -> {
                onNavigateToMediaPicker(effect.eventId, effect.maxCount, effect.isCollectWithNoText)
            }

            is ImageCollectDetailEffect.NavigateToImageCollectResult -> {
                onNavigateToImageCollectResult(
                    effect.eventId,
                    effect.maxPoint,
                    effect.uploadedImageInfos,
                    effect.isCollectWithNoText,
                    effect.categoryItem
                )
            }

            is ImageCollectDetailEffect.NavigateToCaptionInfo -> {
                onNavigateToCaptionInfo(
                    effect.imageCaptionInfo,
                    effect.categoryItem,
                    effect.isTermsVisible
                )
            }
        }
    }

    // 파일의 캡션 변경 정보를 리스너를 통해 수신
    LaunchedEffect(true) {
        // The constant key means this effect runs once when the screen enters composition, not on
        // every recomposition. Registering again for the same request key replaces the fragment's
        // earlier listener, so listeners do not pile up.
        fragment.setFragmentResultListener("MODIFY_CAPTION_INFO_DONE_KEY") { _, bundle ->
            val imageInfo = BundleCompat.getParcelable(
                bundle,
                "data",
                ImageCaptionInfo::class.java
            )
            // A bundle without a readable "data" parcel is ignored.
            imageInfo?.let {
                viewModel.dispatch(
                    ImageCollectDetailIntent.OnChangeCaption(
                        imageCaptionInfo = it
                    )
                )
            }
        }
    }

    // 선택된 이미지를 받아옮
    LaunchedEffect(true) {
        // The picker hands its picks back as an array of MediaInfo under "media" for both flows;
        // each ends up as a list in OnSelectedMedias.
        fragment.setFragmentResultListener("selected_media_path") { _, bundle ->
            val resultMedia =
                BundleCompat.getParcelableArray(bundle, "media", MediaInfo::class.java)
            // A missing array dispatches nothing, while an empty array still dispatches an empty
            // list; filterIsInstance turns the array into a List<MediaInfo>.
            resultMedia?.filterIsInstance<MediaInfo>()?.let {
                viewModel.dispatch(ImageCollectDetailIntent.OnSelectedMedias(it))
            }
        }

        // Picks from the no-text collection flow arrive under their own request key but are
        // handled the same way and end up in the same intent.
        fragment.setFragmentResultListener(
            "selected_media_path_from_image_collect_with_no_text"
        ) { _, bundle ->
            val resultMedia =
                BundleCompat.getParcelableArray(bundle, "media", MediaInfo::class.java)
            resultMedia?.filterIsInstance<MediaInfo>()?.let {
                viewModel.dispatch(ImageCollectDetailIntent.OnSelectedMedias(it))
            }
        }
    }

    // System back and the toolbar arrow go through the same function, so both behave alike in
    // every state.
    BackHandler {
        imageCollectBackHandler(
            uiState = uiState,
            onNavPopback = onNavPopback,
            onImageUploadCancelDialogVisible = BackCancelUploadAction(dialogEvent)
        )
    }

    // The upload action in the toolbar is present in every state, while the bottom bar with
    // camera, gallery and submit exists only in Success.
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            // 뒤로 가기 버튼
            IconButton(onClick = {
                imageCollectBackHandler(
                    uiState = uiState,
                    onNavPopback = onNavPopback,
                    onImageUploadCancelDialogVisible = BackCancelUploadAction(dialogEvent)
                )
            }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_m_2),
                    contentDescription = "Back Button",
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        title = LangSet.get("ac_ttl_image_upload"),
        containerColor = TorberexTheme.colors.background.groupedBase,
        actions = {
            // 업로드 확인 버튼
            IconButton(onClick = UploadSubmitAction(dialogEvent)) {
                Icon(
                    painter = painterResource(R.drawable.ic_upload),
                    contentDescription = "Upload Button",
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        bottomBar = {
            if (uiState is ImageCollectDetailState.Success) {
                val state = uiState as ImageCollectDetailState.Success
                // The gallery entry is hidden only when the selected count equals the per-upload
                // maximum exactly. For example, a maximum of 5 with 5 selected gives false, and
                // with 3 selected it gives true.
                val isShowManualGalleryEntry =
                    state.imageCollectDetailInfo.maxImageCountPerUpload != state.selectedImages.size
                // Submit is enabled once at least one image is selected.
                val isSubmitEnabled = state.selectedImages.isNotEmpty()

                ImageCollectDetailBottom(
                    isSubmitEnable = isSubmitEnabled,
                    isImageUploadEnable = isShowManualGalleryEntry,
                    onClickCamera = ClickUploadAction(
                        permissionLauncher,
                        context,
                        mediaIntentState,
                        takeMediaUriState,
                        takeMediaInfo,
                        activityResultLauncher
                    ),
                    onClickGallery = ClickMediaPickerAction(viewModel),
                    onClickSubmit = UploadSubmitAction(dialogEvent)
                )
            }
        }
    ) { innerPadding ->
        when (val state = uiState) {
            is ImageCollectDetailState.Loading -> {
                LoadingScreen(modifier = Modifier.padding(innerPadding))
            }

            is ImageCollectDetailState.Success -> {
                // 선택된 이미지가 없을 시 보여줄 화면
                AnimatedVisibility(
                    visible = state.selectedImages.isEmpty(),
                    enter = fadeIn(animationSpec = tween(1000, easing = LinearOutSlowInEasing)),
                ) {
                    with(GuideDescriptionContent(innerPadding, state)) { invoke() }
                }

                // 선택된 이미지 목록
                if (state.selectedImages.isNotEmpty()) {
                    ImageCollectDetailSelectedImagesContainer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(innerPadding),
                        selectedImagePaths = state.selectedImages,
                        maxCount = state.imageCollectDetailInfo.maxImageCountPerUpload,
                        isCollectWithNoText = state.isCollectWithNoText,
                        country = state.imageCollectDetailInfo.country,
                        category = state.imageCollectDetailInfo.category,
                        categoryItemTrText = state.currentCategoryItem.trText,
                        onClickAddCaption = AddCaptionAction(viewModel),
                        onClickRemoveImage = RemoveMediaAction(viewModel),
                    )
                }

                // Dialogs are drawn only inside the Success branch. A dialogEvent set while the
                // state is Loading or Error stays stored and appears once the state becomes
                // Success.
                when (dialogEvent.value) {
                    DialogEvent.PERMISSION_DENIED -> {
                        // With isCancelable false, the dialog can only be left through its own
                        // buttons. Confirm opens the app settings screen.
                        FltComposeDialog(
                            title = LangSet.get("req_permission_ttl"),
                            message = LangSet.get("camera_permission_txt"),
                            confirmText = LangSet.get("settings"),
                            cancelText = LangSet.get("cancel"),
                            isCancelable = false,
                            onDismiss = ClearDialogAction(dialogEvent),
                            onClickConfirmed = OpenAppSettingsAction(context)
                        )
                    }

                    DialogEvent.IMAGE_UPLOAD_CANCEL -> {
                        // Confirm clears the dialog and pops the screen, discarding the current
                        // selection; cancel only clears the dialog.
                        FltComposeDialog(
                            title = LangSet.get("ac_imgcol_upload_cancel_ppp"),
                            message = LangSet.get("ac_imgcol_upload_out_ppp"),
                            confirmText = LangSet.get("exit"),
                            cancelText = LangSet.get("cancel"),
                            onDismiss = ClearDialogOnCancelAction(dialogEvent),
                            onClickConfirmed = ClearDialogAndPopBackAction(onNavPopback, dialogEvent)
                        )
                    }

                    DialogEvent.SUBMIT_OK -> {
                        // The body joins three localized strings separated by blank lines. Confirm
                        // dispatches the actual submission to the ViewModel.
                        FltComposeDialog(
                            title = LangSet.get("plz_check"),
                            message = "${LangSet.get("arcade_warning_1")}\n\n" +
                                    "${LangSet.get("ac_imgcol_upload_point_ppp")}\n\n" +
                                    LangSet.get("ac_imgcol_upload_wifi_ppp"),
                            confirmText = LangSet.get("arcade_confirm"),
                            cancelText = LangSet.get("cancel"),
                            onDismiss = ClearDialogOnConfirmAction(dialogEvent),
                            onClickConfirmed = SubmitImageCollectAction(viewModel)
                        )
                    }

                    is DialogEvent.IMAGE_SUBMIT_FAIL -> {
                        // Despite its name, this value holds the message text carried by the
                        // ShowUploadLimitPopup effect, which is shown as the dialog body.
                        val maxCount = (dialogEvent.value as DialogEvent.IMAGE_SUBMIT_FAIL).message
                        FltComposeDialog(
                            title = LangSet.get("ac_imgcol_upload_failpop_ttl"),
                            message = maxCount,
                            confirmText = LangSet.get("confirm"),
                            onDismiss = DismissDialogAction10(dialogEvent),
                            onClickConfirmed = DismissDialogAction11(dialogEvent)
                        )
                    }

                    DialogEvent.LOADING -> {
                        LoadingDialog()
                    }

                    else -> Unit
                }
            }

            is ImageCollectDetailState.Error -> {
                // The error screen's retry button calls RefreshAction, which is built on the
                // ViewModel to reload the screen data.
                NetworkErrorScreen(
                    modifier = Modifier.padding(innerPadding),
                    onClick = RefreshAction(viewModel)
                )
            }

            else -> Unit
        }
    }
}

/**
 * Chooses between showing the cancel dialog and leaving the screen. Success with one or more
 * selected images calls onImageUploadCancelDialogVisible; for example, 2 images selected shows the
 * dialog. Success with none selected, Loading, Error or any other state calls onNavPopback right
 * away, so no dialog appears before data has loaded.
 */
internal fun imageCollectBackHandler(
    uiState: ImageCollectDetailState,
    onNavPopback: () -> Unit,
    onImageUploadCancelDialogVisible: () -> Unit,
) {
    when (uiState) {
        is ImageCollectDetailState.Success -> {
            if (uiState.selectedImages.isNotEmpty()) {
                onImageUploadCancelDialogVisible()
            } else {
                onNavPopback()
            }
        }

        else -> onNavPopback()
    }
}
