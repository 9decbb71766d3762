/*
 * Builds the navigation action that leads from the proofread input screen to the request
 * destination and carries a LiteRequestArgument under the "data" key. Callers use only the
 * companion factory. The private data class it returns supplies the action id. It packs the
 * argument into a Bundle each time navigation reads the arguments.
 */
package com.torberex.presentation.proofread.proofreadinput

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.proofread.R
import java.io.Serializable

class ProofreadInputFragmentDirections private constructor() {

    private data class ActionProofreadInputToNavRequest(
        val data: LiteRequestArgument
    ) : NavDirections {
        override val actionId: Int = R.id.action_proofreadInput_to_nav_request

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored as Parcelable. The test looks at the declared class, so every instance
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LiteRequestArgument::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // If the type implements neither interface, reading arguments throws rather
                    // than producing a Bundle without the data.
                    throw UnsupportedOperationException(
                        LiteRequestArgument::class.java.name + " must implement Parcelable or " +
                                "Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionProofreadInputToNavRequest(
            data: LiteRequestArgument
        ): NavDirections = ActionProofreadInputToNavRequest(data)
    }
}
