package com.torberex.presentation.profile

/**
 * Identifies gallery results when results are matched by request code.
 */
private const val GalleryRequestCode = 100
