/*
 * Shows a paged list of content items for a curator page, optionally filtered to one user.
 * onViewCreated copies the user id and page position from the navigation arguments. loadContents
 * requests the next page after lastId and hands a successful body to responseListener.
 * appendContents turns a JSON array into Content models for the adapter. CuratorUpdated events
 * make the adapter refresh the item with the event's id.
 */
package com.torberex.app.legacy.ui.content

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.torberex.app.adapter.ContentAdapter
import com.torberex.app.data.remote.api.ContentAPI
import com.torberex.app.data.remote.model.Content
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.systemLanguageId
import com.torberex.app.ext.createCallback
import com.torberex.app.ext.parseBody
import com.torberex.app.legacy.ui.base.BaseListFragment
import com.torberex.app.legacy.ui.base.BasePagingFragment.LoadMode
import com.torberex.core.cache.StringCache
import event.EventBus
import event.Events
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.kodein.di.direct
import org.kodein.di.instance
import retrofit2.Response

class CuratorPageContentsFragment : BaseListFragment() {

    private val args: CuratorPageContentsFragmentArgs by navArgs()

    override val title: String
        get() = StringCache["content"]

    companion object {
        /**
         * Packs userId and position into the navigation-args bundle, which args reads back in
         * onViewCreated.
         */
        fun newInstance(position: Int, userId: Long): CuratorPageContentsFragment {
            return CuratorPageContentsFragment().apply {
                arguments = CuratorPageContentsFragmentArgs(userId, position).toBundle()
            }
        }
    }

    // -1 when no user id is given
    private var userId: Long = -1
    /**
     * Read once when the fragment is built, so the request and setModel always use the same
     * language id.
     */
    private val systemLanguageId: Int = UserCache.systemLanguageId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, userId stays -1 and loadContents sends no user filter.
        userId = args.userId

        setPagePosition(args.position)
        EventBus.on<Events.CuratorUpdated<*>>(viewLifecycleOwner) {
            listAdapter?.updateItem(it.id)
        }
    }

    override fun loadContents(lastId: String?) {
        val api: ContentAPI = direct.instance()
        // The -1 sentinel becomes null, so user 42 is sent as 42 but -1 is left out. Unsuccessful
        // responses are dropped by ResponseHandler.
        api.getCuratorPageContents(systemLanguageId, lastId, userId = if (userId != -1L) userId else null).enqueue(createCallback(ResponseHandler {
            responseListener.onResponse(it.parseBody())
        }))
    }

    override fun setupAdapter() {
        listAdapter = ContentAdapter(requireContext())
        attachAdapter(listAdapter)
    }

    override fun appendContents(mode: LoadMode?, listJA: JSONArray) {
        // An empty page adds nothing and returns before setIsLoading.
        if (listJA.length() <= 0) {
            return
        }

        val result = mutableListOf<Content>()
        try {
            for (i in 0 until listJA.length()) {
                val o = listJA.getJSONObject(i)
                val content = Content()
                content.setModel(o, systemLanguageId)
                result.add(content)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        listAdapter?.addItems(mode, result)

        setIsLoading()
    }

    /**
     * Calls onSuccess only for a successful response with a non-null body; otherwise the response
     * is ignored.
     */
    class ResponseHandler(private val onSuccess: (ResponseBody) -> Unit): (Response<ResponseBody>) -> Unit {
        override fun invoke(it: Response<ResponseBody>) {
            if (!it.isSuccessful) return

            it.body()?.let(onSuccess)
        }
    }
}
