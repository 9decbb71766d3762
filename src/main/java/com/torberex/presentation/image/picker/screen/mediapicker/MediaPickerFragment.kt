/*
 * Runs the media picker screen. initView wires the three lists and starts feeding paged photos
 * into the grid, then asks for the image permission. If the permission is granted,
 * OnGrantPermission goes to the view model. If it is refused, the screen closes. processState
 * redraws the album list, the selected count and the strip from each Success state. The Done
 * button sends OnFinishMediaSelected, and the view model answers with a
 * NavigateToImageCollectDetail effect, which processEffect turns into the fragment result.
 */
package com.torberex.presentation.image.picker.screen.mediapicker

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.Extra
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.MediaFileUtil
import com.torberex.presentation.image.picker.adapter.mediapicker.AlbumAdapter
import com.torberex.presentation.image.picker.adapter.mediapicker.MediaAdapter
import com.torberex.presentation.image.picker.adapter.mediapicker.SelectedMediaPathAdapter
import com.torberex.presentation.image.picker.databinding.FragmentMediaPickerBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Picks photos from the device's albums for an image-collection event (deep link
 * image/mediaPicker/{eventId}/{maxCount}/{isCollectWithNoText}). The albums open in the drawer; the
 * chosen photos show in the strip above the grid, numbered in the order picked. Done reads each one's
 * metadata (MediaFileUtil), hands them back as a fragment result (Extra.SELECTED_MEDIA_PATH, or
 * ..._WITH_NO_TEXT for the no-text flow) and leaves.
 */
@AndroidEntryPoint(MVIFragment::class)
class MediaPickerFragment : Hilt_MediaPickerFragment<
    FragmentMediaPickerBinding,
    MediaPickerIntent,
    MediaPickerState,
    MediaPickerEffect
    >(FragmentMediaPickerBinding::inflate) {

    // The view model is scoped to this fragment, so it lives until the picker leaves the back
    // stack.
    override val viewModel: MediaPickerViewModel by viewModels()

    // Tapping a grid cell and tapping a strip item send the same intent, so the view model treats
    // a tap the same way from either list.
    private val mediaAdapter = MediaAdapter { setIntent(MediaPickerIntent.OnSelectedMediaItem(it)) }

    // The drawer closes before the album change is sent, so the new grid loads behind the closed
    // drawer.
    private val albumAdapter = AlbumAdapter { album ->
        binding.dlMediaPicker.closeDrawer(GravityCompat.START)
        setIntent(MediaPickerIntent.OnChangeMediaAlbum(album))
    }

    private val selectedMediaPathAdapter = SelectedMediaPathAdapter {
        setIntent(MediaPickerIntent.OnSelectedMediaItem(it))
    }

    // A refusal pops the screen, so the picker never stays open without read access.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) setIntent(MediaPickerIntent.OnGrantPermission) else navPopBack()
    }

    override fun initView() {
        with(binding) {
            toolbar.setNavigationOnClickListener { navPopBack() }
            // SPAN_COUNT gives three photos per row.
            rvMedias.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            rvMedias.adapter = mediaAdapter
            rvMediaAlbum.layoutManager = LinearLayoutManager(requireContext())
            rvMediaAlbum.adapter = albumAdapter
            rvSelectedMedia.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvSelectedMedia.adapter = selectedMediaPathAdapter
            llSelectedAlbum.setOnClickListener { dlMediaPicker.openDrawer(GravityCompat.START) }
            tvUploadPhotoPicker.text = LangSet["done"]
            tvUploadPhotoPicker.setOnClickListener { setIntent(MediaPickerIntent.OnFinishMediaSelected) }
        }
        // collectLatest drops an unfinished submitData when new paging data arrives.
        // repeatOnLifecycle stops collecting while the view is stopped and starts again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.medias.collectLatest { mediaAdapter.submitData(it) }
            }
        }
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES; earlier versions ask for
        // READ_EXTERNAL_STORAGE. The request runs every time initView runs.
        permissionLauncher.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        )
    }

    override fun processState(state: MediaPickerState) {
        // States other than Success leave the views as they were last drawn.
        if (state !is MediaPickerState.Success) return
        with(binding) {
            // Every album copy carries the selected album's index in the full list, or null when
            // it is not in the list. For example, with albums [ALL, Camera, Screens] and Camera
            // selected, every copy gets selectedPosition 1.
            albumAdapter.submitList(
                state.mediaAlbums.map { album ->
                    album.copy(selectedPosition = state.mediaAlbums.indexOf(state.selectedMediaAlbum).takeIf { it >= 0 })
                }
            )
            // The album of all photos reads as the album list names it.
            tvSelectedAlbum.text = state.selectedMediaAlbum.name.let { if (it == "ALL") LangSet.get("all") else it }
            // The text shows the number picked against the limit, e.g. "2/10".
            tvSelectedCount.text = "${state.selectedMediaPaths.size}/${state.maxCount}"
            selectedMediaPathAdapter.submitList(state.selectedMediaPaths)
            // With nothing picked, the strip is hidden and Done is disabled, so the button cannot
            // send OnFinishMediaSelected with no picks.
            flSelectedMedia.isVisible = state.selectedMediaPaths.isNotEmpty()
            tvUploadPhotoPicker.isEnabled = state.selectedMediaPaths.isNotEmpty()
        }
    }

    override fun processEffect(effect: MediaPickerEffect) {
        when (effect) {
            is MediaPickerEffect.NavigateToImageCollectDetail -> {
                // The no-text collection flow listens on its own result key; every other flow gets
                // SELECTED_MEDIA_PATH.
                val key = if (effect.isCollectWithNoText) {
                    Extra.SELECTED_MEDIA_PATH_FROM_IMAGE_COLLECT_WITH_NO_TEXT
                } else {
                    Extra.SELECTED_MEDIA_PATH
                }
                // The picks go back with their type, hash and place read from the files, which the
                // detail's filters and the upload use.
                viewLifecycleOwner.lifecycleScope.launch {
                    val medias = effect.mediaPaths.map { MediaFileUtil.createMediaInfoForMetadata(requireContext(), it) }
                    // The media infos are sent as an array under KEY_MEDIA in the bundle for the
                    // chosen key, and the result is set before the screen pops.
                    setFragmentResult(key, bundleOf(KEY_MEDIA to medias.toTypedArray()))
                    navPopBack()
                }
            }
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val KEY_MEDIA = "media"
    }
}
