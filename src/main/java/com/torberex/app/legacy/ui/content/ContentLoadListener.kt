/*
 * Builds a Content of the given type from a JSON response, hides the fragment's progress bar and
 * passes the content to the fragment for display.
 */
package com.torberex.app.legacy.ui.content

import android.view.View
import com.torberex.app.data.remote.model.Content
import d4.b_2
import org.json.JSONObject

class ContentLoadListener(
    private val fragment: ContentDetailFragment,
    private val type: Int
) : b_2<JSONObject> {
    override fun onResponse(response: JSONObject) {
        fragment.progressBar!!.visibility = View.GONE
        val content = Content()
        content.setModel(response, type)
        fragment.showContent(content)
    }
}
