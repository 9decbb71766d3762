/*
 * Shows one image from the navigation arguments, with a back button and a rotate button. The image
 * reaches the view model as a SetUp intent when the fragment is created, and rotate clicks go in
 * as RotateClicked intents. Each new state is drawn by submitting its image to the viewer and
 * setting the viewer's rotation.
 */
package com.torberex.presentation.arcade.screen.imageviewer

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.presentation.arcade.databinding.FragmentArcadeImageViewerBinding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ArcadeImageViewerFragment :
    Hilt_ArcadeImageViewerFragment<
            FragmentArcadeImageViewerBinding,
            ArcadeImageViewerIntent,
            ArcadeImageViewerState,
            ArcadeImageViewerEffect
            >(FragmentArcadeImageViewerBinding::inflate) {

    private val args by navArgs<ArcadeImageViewerFragmentArgs>()
    override val viewModel by viewModels<ArcadeImageViewerViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment keeps no image of its own; the view model's state is the only source for
        // rendering.
        setInitialIntent(ArcadeImageViewerIntent.SetUp(image = args.image))
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            navPopBack()
        }
        binding.btnRotate.text = LangSet.get("rotate_image")
        binding.btnRotate.setOnClickListener {
            setIntent(ArcadeImageViewerIntent.RotateClicked)
        }
    }

    override fun processState(state: ArcadeImageViewerState) {
        // Submit runs in a coroutine tied to the view lifecycle, so the rotation below is set
        // without waiting for it.
        viewLifecycleScope.launch {
            binding.ivViewer.submit(state.image)
        }
        // Degrees become a float view rotation, for example 90 becomes 90f.
        binding.ivViewer.rotation = state.rotationDegree.toFloat()
    }

    override fun processEffect(effect: ArcadeImageViewerEffect) {

    }
}
