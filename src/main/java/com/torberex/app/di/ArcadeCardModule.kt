/*
 * Debug drawer panel that chooses which mock data file, if any, backs the arcade card. A selection
 * position is mapped into the items list, and the chosen file name is written to
 * PreferenceStorage.
 */
package com.torberex.app.di

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.torberex.app.databinding.LayoutDebugArcadeCardBinding
import com.torberex.domain.preference.PreferenceStorage
import io.palaima.debugdrawer.base.DebugModule

class ArcadeCardModule(
    private val activity: Activity,
    private val preferenceStorage: PreferenceStorage
) : DebugModule {

    /**
     * toString returns the label, so a view that renders items through toString shows the label
     * rather than the file name.
     */
    data class Item(val label: String, val fileName: String) {
        override fun toString() = label
    }

    /**
     * Position 0, labelled Real, stores an empty file name, and each of the other thirteen
     * positions stores a JSON file name.
     */
    private val items = listOf(
        Item("Real", ""),
        Item("Mock - TrText", "text_tr.json"),
        Item("Mock - TrTextQC", "text_tr_qc.json"),
        Item("Mock - TrVideo", "video_tr.json"),
        Item("Mock - TrVideoQC", "video_tr_qc.json"),
        Item("Mock - TrImage", "image_tr.json"),
        Item("Mock - TrImageQC", "image_tr_qc.json"),
        Item("Mock - DicVideo", "video_dic.json"),
        Item("Mock - DicVideoQC", "video_dic_qc.json"),
        Item("Mock - DicImage", "image_dic.json"),
        Item("Mock - DicImageQC", "image_dic_qc.json"),
        Item("Mock - Chat", "chat.json"),
        Item("Mock - ChatQC", "chat_qc.json"),
        Item("Mock - Proofread", "proofread.json"),
    )

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToParent is false, which leaves it to the drawer to add the returned root view.
        return LayoutDebugArcadeCardBinding.inflate(inflater, parent, false)
            .root
    }

    override fun onOpened() {}

    override fun onClosed() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onResume() {}

    override fun onPause() {}

    private fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Positions outside 0..13 are ignored instead of throwing.
        val item = items.getOrNull(position) ?: return
        preferenceStorage.setArcadeCardMockFileName(item.fileName)
    }
}
