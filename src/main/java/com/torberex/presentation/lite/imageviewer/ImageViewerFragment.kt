package com.torberex.presentation.lite.imageviewer

import coil.load
import com.torberex.core.base.BaseFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.lite.databinding.FragmentImageViewerBinding

/**
 * The imageViewer destination of the lite graph: shows the request image at [ARG_IMAGE_URL] full
 * screen; the toolbar's navigation closes it.
 */
class ImageViewerFragment : BaseFragment<FragmentImageViewerBinding>(FragmentImageViewerBinding::inflate) {

    override fun initView() = with(binding) {
        toolbar.setNavigationOnClickListener { navPopBack() }
        photoView.load(requireArguments().getString(ARG_IMAGE_URL))
        Unit
    }

    companion object {
        const val ARG_IMAGE_URL = "imageUrl"
    }
}
