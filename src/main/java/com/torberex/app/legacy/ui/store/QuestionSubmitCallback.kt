/*
 * On a successful post, dismisses the dialog, wraps the JSON in a QNAItem tied to the fragment's
 * product, clears the question input, resets the adapter, and requests the list again with a null
 * argument.
 */
package com.torberex.app.legacy.ui.store

import android.app.ProgressDialog
import callback.ResponseCallback
import com.torberex.app.data.remote.model.QNAItem
import org.json.JSONObject

class QuestionSubmitCallback(private val dialog: ProgressDialog, private val fragment: AskPageListFragment) : ResponseCallback<JSONObject> {
    override fun onResponse(response: JSONObject) {
        dialog.dismiss()
        val newQuestion = QNAItem()
        newQuestion.model = response
        newQuestion.product = fragment.questionProductItem
        fragment.askEdit.text = ""
        fragment.setupAdapter()
        fragment.requestListItems(null)
    }
}
