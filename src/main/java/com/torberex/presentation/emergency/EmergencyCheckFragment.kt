package com.torberex.presentation.emergency

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmergencyCheckFragment : Hilt_EmergencyCheckFragment() {

    @Composable
    override fun RootContent() {
        // Back finishes the whole activity rather than popping this fragment.
        EmergencyCheckScreen(
            onBackPressed = { requireActivity().finish() }
        )
    }
}
