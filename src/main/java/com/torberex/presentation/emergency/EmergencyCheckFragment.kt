/*
 * Shows the emergency check screen inside a fragment and finishes the host activity when that
 * screen requests it.
 */
package com.torberex.presentation.emergency

import androidx.compose.runtime.Composable
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_EmergencyCheckFragment base from ComposableFragment, so the class must
 * extend that generated type.
 */
@AndroidEntryPoint(ComposableFragment::class)
class EmergencyCheckFragment : Hilt_EmergencyCheckFragment() {

    @Composable
    override fun RootContent() {
        EmergencyCheckScreen(
            onClickFinish = { requireActivity().finish() }
        )
    }
}
