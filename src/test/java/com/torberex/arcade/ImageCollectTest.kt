package com.torberex.arcade

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.IntentCompat
import androidx.exifinterface.media.ExifInterface
import com.torberex.app.composeClick
import com.torberex.app.composeClickables
import com.torberex.app.composeTexts
import com.torberex.presentation.common.langset.LangSet
import org.robolectric.shadows.ShadowDialog
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import java.awt.image.BufferedImage
import java.time.Duration
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailIntent
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailState
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailViewModel
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultFragmentArgs
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultState
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectsubmitresult.ImageCollectSubmitResultViewModel
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.torberex.app.composeClickables
import com.torberex.presentation.image.picker.screen.mediapicker.MediaPickerFragment
import com.torberex.presentation.image.picker.R as PickerR
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoIntent
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoState
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo.ImageCollectInfoViewModel
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsIntent
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionIntent
import com.torberex.presentation.webview.WebViewFragment
import com.torberex.presentation.webview.R as WebViewR
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoFragment
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoIntent
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.CaptionInfoViewModel
import com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionFragment
import com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionIntent
import com.torberex.presentation.arcade.screen.imagecollect.editcaption.EditCaptionViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.AppHarness
import com.torberex.presentation.arcade.model.imagecollect.ImageCollectStatus
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsFragment
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsState
import com.torberex.presentation.arcade.screen.guide.imagecollecttab.ImageCollectTabsViewModel
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ImageCollectDetailFragmentDirections
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragment
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsFragmentDirections
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionFragment
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionFragmentDirections
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionState
import com.torberex.presentation.arcade.screen.imagecollect.selectcaption.SelectCaptionViewModel
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsState
import com.torberex.presentation.arcade.screen.imagecollect.imagecollects.ImageCollectsViewModel
import com.torberex.presentation.common.deeplink.DeepLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageCollectTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun eventsListTheServersCollectionsOpenToANewUser() {
        // The cards are drawn (laid out), as a device shows them.
        app.layOutCompose = true
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        val screen = app.open(DeepLink.ArcadeImageCollect(0)) as ImageCollectsFragment
        // The screen's view model, as its composition (hiltViewModel) holds it in the fragment.
        val viewModel = ViewModelProvider(screen)[ImageCollectsViewModel::class.java]
        app.awaitUntil("the events") { viewModel.state.value is ImageCollectsState.Success }

        val events = (viewModel.state.value as ImageCollectsState.Success).imageCollectCards
        assertEquals(listOf(1, 2), events.map { it.eventId })
        assertEquals(listOf(50, 30), events.map { it.maxPoint })
        assertEquals(setOf(ImageCollectStatus.AVAILABLE), events.map { it.status }.toSet())
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> screen(what: String): T {
        app.awaitUntil(what) { app.currentScreen is T && app.currentScreen!!.isResumed }
        return app.currentScreen as T
    }

    /** Opens the first event's photos screen from the list, with its first concept chosen. */
    private fun openEventPhotos(noText: Boolean = false): ImageCollectDetailFragment {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        app.open(DeepLink.ArcadeImageCollect(0, noText)) as ImageCollectsFragment
        // What the list's item and the chosen concept call.
        app.navController.navigate(ImageCollectsFragmentDirections.actionImageCollectsFragmentToSelectCaptionFragment(1, noText))
        val select = ViewModelProvider(screen<SelectCaptionFragment>("the concepts"))[SelectCaptionViewModel::class.java]
        app.awaitUntil("the concepts") { (select.state.value as? SelectCaptionState.Success)?.categoryItems?.isNotEmpty() == true }
        val concept = (select.state.value as SelectCaptionState.Success).categoryItems.first()
        app.navController.navigate(SelectCaptionFragmentDirections.actionSelectCaptionFragmentToImageCollectDetailFragment(1, noText, concept))
        return screen("the event's photos")
    }

    @Test
    fun theGuideTabsOfAnEventAreItsPagesFromTheServer() {
        openEventPhotos()
        // What the detail's guide button calls.
        app.navController.navigate(ImageCollectDetailFragmentDirections.actionImageCollectDetailFragmentToImageCollectTabsFragment(1))

        val tabs = ViewModelProvider(screen<ImageCollectTabsFragment>("the guide"))[ImageCollectTabsViewModel::class.java]
        app.awaitUntil("the guide's pages") { tabs.state.value is ImageCollectTabsState.Success }
        val pages = (tabs.state.value as ImageCollectTabsState.Success).guideUrlList
        assertEquals(listOf("Photos", "Concepts"), pages.map { it.title })
        assertEquals(true, pages.all { it.url.startsWith(app.server.baseUrl()) })
    }

    @Test
    fun aNoTextEventAsksForItsGuidePagesInOrderThenAConcept() {
        app.start()
        app.signIn(ArcadeSteps.EMAIL)
        val list = ViewModelProvider(app.open(DeepLink.ArcadeImageCollect(0, true)))[ImageCollectsViewModel::class.java]
        app.awaitUntil("the events") { list.state.value is ImageCollectsState.Success }
        list.dispatch(ImageCollectsIntent.OnClickImageCollectCard((list.state.value as ImageCollectsState.Success).imageCollectCards[1]))

        val info = ViewModelProvider(screen<ImageCollectInfoFragment>("the event's info"))[ImageCollectInfoViewModel::class.java]
        app.awaitUntil("the guide") { info.state.value is ImageCollectInfoState.Success }
        // The second page waits for the first; each page's complete button confirms it.
        info.dispatch(ImageCollectInfoIntent.OnClickGuide(1))
        app.awaitUntil("the notice") { ShadowToast.getLatestToast() != null }
        assertEquals(true, app.currentScreen is ImageCollectInfoFragment)
        for (page in 0..1) {
            info.dispatch(ImageCollectInfoIntent.OnClickGuide(page))
            screen<WebViewFragment>("guide page $page").requireView().findViewById<View>(WebViewR.id.btn_complete)!!.performClick()
            screen<ImageCollectInfoFragment>("the event's info")
        }
        app.awaitUntil("the confirmed guide") { (info.state.value as ImageCollectInfoState.Success).isParticipateEnable() }
        info.dispatch(ImageCollectInfoIntent.OnClickParticipationImageCollect)

        val select = ViewModelProvider(screen<SelectCaptionFragment>("the concepts"))[SelectCaptionViewModel::class.java]
        app.awaitUntil("the concepts") { (select.state.value as? SelectCaptionState.Success)?.categoryItems?.isNotEmpty() == true }
        val concepts = (select.state.value as SelectCaptionState.Success).categoryItems
        assertEquals(listOf("Restaurant menu", "Cafe menu"), concepts.map { it.trText })
        select.dispatch(SelectCaptionIntent.OnChangeSelectedItem(concepts[1].id))

        val detail = ViewModelProvider(screen<ImageCollectDetailFragment>("the event's photos"))[ImageCollectDetailViewModel::class.java]
        app.awaitUntil("the event") { detail.state.value is ImageCollectDetailState.Success }
        assertEquals(concepts[1], (detail.state.value as ImageCollectDetailState.Success).currentCategoryItem)
    }

    /**
     * Puts one photo of [width] x [height], portrait 480 x 640 unless given ([copies] times) in the device's gallery
     * (MediaStore), with the [exif] tags that its camera wrote, opens the event's photos screen and picks them as a
     * user does: the gallery button, the photos in the picker's grid, its upload button.
     */
    private fun pickADevicePhoto(
        noText: Boolean = false, copies: Int = 1, width: Int = 480, height: Int = 640, exif: Map<String, String> = emptyMap()
    ): ImageCollectDetailViewModel {
        val photo = File.createTempFile("photo", ".jpg")
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        if (exif.isNotEmpty()) ExifInterface(photo.path).run { exif.forEach(::setAttribute); saveAttributes() }
        DevicePhotos.file = photo
        DevicePhotos.copies = copies
        Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY).size = width to height
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        return pick(ViewModelProvider(openEventPhotos(noText))[ImageCollectDetailViewModel::class.java])
    }

    private fun pick(detail: ImageCollectDetailViewModel): ImageCollectDetailViewModel {
        app.awaitUntil("the event") { detail.state.value is ImageCollectDetailState.Success }
        detail.dispatch(ImageCollectDetailIntent.OnClickMediaPicker)
        val picker = screen<MediaPickerFragment>("the picker").requireView()
        val grid = picker.findViewById<RecyclerView>(PickerR.id.rv_medias)!!
        val photos = DevicePhotos.copies
        app.awaitUntil("the device's photos") { grid.findViewHolderForAdapterPosition(photos - 1) != null }
        for (i in 0 until photos) grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // Each picked photo shows its place in the picks.
        app.awaitUntil("the picks numbered") {
            (0 until photos).all {
                grid.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(PickerR.id.tv_selected_index)
                    ?.takeIf { index -> index.isShown }?.text?.toString() == "${it + 1}"
            }
        }
        val done = picker.findViewById<View>(PickerR.id.tv_upload_photo_picker)!!
        app.awaitUntil("the pick") { done.isEnabled }
        done.performClick()
        screen<ImageCollectDetailFragment>("the event's photos")
        app.awaitUntil("the picked photo") { (detail.state.value as? ImageCollectDetailState.Success)?.selectedImages?.size == photos }
        return detail
    }

    /** Confirms the upload (what the upload dialog's confirm button calls) and returns the result screen's arguments. */
    private fun upload(detail: ImageCollectDetailViewModel): ImageCollectSubmitResultFragmentArgs {
        detail.dispatch(ImageCollectDetailIntent.OnClickImageCollectSubmit)
        return ImageCollectSubmitResultFragmentArgs.fromBundle(
            screen<ImageCollectSubmitResultFragment>("the upload's result").requireArguments())
    }

    /** Taps the result screen's button that reads [label] (its text, or its icon's description) once it shows. */
    private fun tapOnResult(label: String) {
        val root = screen<ImageCollectSubmitResultFragment>("the upload's result").requireView()
        fun button() = composeClickables(root).firstOrNull { (text, node) ->
            label in text || label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }?.second
        app.awaitUntil("the button $label") { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aPhotoPickedOnTheDeviceIsUploadedToTheEvent() {
        // The result's buttons show once it is laid out with its result.
        app.layOutCompose = true
        val detail = pickADevicePhoto()

        val result = upload(detail)
        assertEquals(1, result.submitPassedPaths.size)
        // The server keeps the uploaded photo (a JPEG, as the app compresses it) under the URL it answered.
        val stored = URL(result.submitPassedPaths[0]).readBytes()
        assertEquals(listOf(0xFF, 0xD8), stored.take(2).map { it.toInt() and 0xFF })

        // The same photo again, from the result's re-upload button: submitted before, it passes no more.
        tapOnResult("Upload more photos")
        val again = pick(ViewModelProvider(screen<ImageCollectDetailFragment>("the event's photos"))[ImageCollectDetailViewModel::class.java])
        assertEquals(0, upload(again).submitPassedPaths.size)
        // The all-fail result's help desk is the help desk's page in the system language, in the app's web view.
        tapOnResult("Ask the help desk")
        assertEquals("https://helpdesk.example/hc/en", screen<WebViewFragment>("the help desk").requireArguments().getString("url"))
    }

    @Test
    fun aLandscapePhotoPickedOnTheDeviceIsUploadedToTheEvent() {
        // 640 x 480: its long side (across) and its short side meet the event's limits, as the portrait photo's do.
        val detail = pickADevicePhoto(width = 640, height = 480)

        assertEquals(1, upload(detail).submitPassedPaths.size)
    }

    /** A phone's photo taken south of the equator: the pick carries its camera and its place, as its EXIF tells them. */
    @Test
    fun aPickedPhotoCarriesItsCameraAndPlace() {
        val detail = pickADevicePhoto(exif = mapOf(
            ExifInterface.TAG_MODEL to "Pixel 8",
            ExifInterface.TAG_GPS_LATITUDE to "33/1,30/1,0/1", ExifInterface.TAG_GPS_LATITUDE_REF to "S"
        ))
        val photo = (detail.state.value as ImageCollectDetailState.Success).selectedImages.single()
        assertEquals("Pixel 8" to -33.5, photo.deviceName to photo.latitude)
    }

    @Test
    fun anUploadsResultShowsThePhotosThatPassedAndLinksTheGuide() {
        app.layOutCompose = true
        // The photo and its copy in one upload: the server finds the hash of whichever comes second submitted, so one passes.
        upload(pickADevicePhoto(copies = 2))
        val result = ViewModelProvider(screen<ImageCollectSubmitResultFragment>("the upload's result"))[ImageCollectSubmitResultViewModel::class.java]
        app.awaitUntil("the result") { result.state.value is ImageCollectSubmitResultState.ImageCollectSubmitPass }
        assertEquals(1, (result.state.value as ImageCollectSubmitResultState.ImageCollectSubmitPass).imageInfos.size)

        tapOnResult("questionCircle")
        val tabs = ViewModelProvider(screen<ImageCollectTabsFragment>("the guide"))[ImageCollectTabsViewModel::class.java]
        app.awaitUntil("the guide's pages") { (tabs.state.value as? ImageCollectTabsState.Success)?.guideUrlList?.size == 2 }
    }

    @Test
    fun aNoTextEventsPhotoIsCaptionedBeforeItsUpload() {
        val detail = pickADevicePhoto(noText = true)
        // A second after the pick, the photo opens its caption; the caption is written on the edit screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val info = ViewModelProvider(screen<CaptionInfoFragment>("the photo's caption"))[CaptionInfoViewModel::class.java]
        info.dispatch(CaptionInfoIntent.OnClickEditCaption)
        val edit = ViewModelProvider(screen<EditCaptionFragment>("the caption's editor"))[EditCaptionViewModel::class.java]
        edit.dispatch(EditCaptionIntent.OnChangeCaption(" A menu on a wall "))
        edit.dispatch(EditCaptionIntent.OnClickModifyDone)
        screen<CaptionInfoFragment>("the photo's caption")
        app.awaitUntil("the written caption") { info.state.value.imageCaptionInfo.caption == "A menu on a wall" }
        info.dispatch(CaptionInfoIntent.OnClickDone)

        screen<ImageCollectDetailFragment>("the event's photos")
        app.awaitUntil("the captioned photo") {
            (detail.state.value as ImageCollectDetailState.Success).selectedImages.singleOrNull()?.imageCaption == "A menu on a wall"
        }
        assertEquals(listOf("A menu on a wall"), upload(detail).submitPassedCaptions.toList())
    }

    /**
     * Opens the event's photos (the device's MediaStore empty, a camera app installed) and taps the camera button;
     * the user answers the app's camera permission request: [allow] or not.
     */
    private fun tapCamera(allow: Boolean): ImageCollectDetailFragment {
        Robolectric.setupContentProvider(DevicePhotos::class.java, MediaStore.AUTHORITY)
        val camera = ComponentName("org.example.camera", "org.example.camera.CaptureActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // The bottom bar's buttons are laid out, as a device shows them.
        app.layOutCompose = true
        val screen = openEventPhotos()
        // The notifications that the app asked for at its start (one request at a time).
        app.answerPermissionRequest(allow = false)
        app.awaitUntil("the camera button") { composeClickables(screen.requireView()).any { it.first == "Camera" } }
        composeClick(screen.requireView(), "Camera")
        assertEquals(listOf(Manifest.permission.CAMERA), app.answerPermissionRequest(allow))
        return screen
    }

    @Test
    fun aPhotoTakenWithTheCameraIsUploadedToTheEvent() {
        val detail = ViewModelProvider(tapCamera(allow = true))[ImageCollectDetailViewModel::class.java]

        // The camera app writes its 480 x 640 photo where the app asks (EXTRA_OUTPUT) and answers OK.
        val activity = shadowOf(app.activity)
        app.awaitUntil("the camera app") { activity.peekNextStartedActivityForResult() != null }
        val capture = activity.nextStartedActivityForResult.intent
        val output = IntentCompat.getParcelableExtra(capture, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        app.activity.contentResolver.openOutputStream(output)!!.use {
            ImageIO.write(BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        activity.receiveResult(capture, Activity.RESULT_OK, null)
        app.awaitUntil("the photo taken") { (detail.state.value as ImageCollectDetailState.Success).selectedImages.size == 1 }

        val result = upload(detail)
        assertEquals(1, result.submitPassedPaths.size)
        // The server keeps the photo (as the app compresses it) under the URL it answered.
        val stored = ImageIO.read(URL(result.submitPassedPaths[0]))
        assertEquals(480 to 640, stored.width to stored.height)
    }

    @Test
    fun aDeniedCameraShowsThePermissionMessage() {
        tapCamera(allow = false)
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        app.awaitUntil("the permission message") { dialog()?.let { composeTexts(it) }?.contains(LangSet["camera_permission_txt"]) == true }
        assertEquals(null, shadowOf(app.activity).peekNextStartedActivityForResult())
    }

    /** The device's MediaStore, holding one photo (file); a new row (insert) is an empty photo in its place. */
    class DevicePhotos : ContentProvider() {
        companion object {
            lateinit var file: File
            /** How many times the gallery holds the photo (the photo and its copies, ids 1 to copies). */
            var copies = 1
        }

        /** The photo's width and height, as the gallery tells them. */
        var size = 480 to 640

        private fun row(id: Long) = mapOf(
                MediaStore.Images.Media._ID to id, MediaStore.Images.Media.DATA to file.path,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera", MediaStore.Images.Media.DATE_ADDED to 1L,
                MediaStore.Images.Media.SIZE to file.length(), MediaStore.Images.Media.WIDTH to size.first,
                MediaStore.Images.Media.HEIGHT to size.second, MediaStore.Images.Media.DISPLAY_NAME to file.name
            )

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { for (id in 1L..copies) addRow(projection!!.map { row(id)[it] }) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            file = File.createTempFile("capture", ".jpg")
            return ContentUris.withAppendedId(uri, 1)
        }
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
