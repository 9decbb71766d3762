/*
 * Shows one user's tweet feed in a pull-to-refresh overlay list. requestPage calls
 * TweetAPI.getTweets with the stored user id, the system language id and the page key, then passes
 * the JSON form of the response to the inherited responseHandler. renderPage turns each array
 * entry into a Tweet, hands the batch to the FeedListAdapter together with the load type, and then
 * recomputes the fill height. The user id comes from the arguments written by newInstance and is
 * carried across recreation through the saved state. A ResponseEvent subscription, bound to the
 * view lifecycle owner, adds each event payload to the adapter.
 */
package com.torberex.app.legacy.ui.social

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import com.torberex.app.adapter.FeedListAdapter
import com.torberex.app.callback.EventBus
import com.torberex.app.callback.event.ResponseEvent
import com.torberex.app.ext.ApiUtil
import com.torberex.app.ext.plusAssign
import com.torberex.app.legacy.ui.base.AbsOverlayFragment
import com.torberex.app.legacy.ui.base.AbsPullToRefreshFragment
import com.torberex.app.network.api.TweetAPI
import com.torberex.app.network.model.Tweet
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.getSystemLanguageId
import com.torberex.app.network.model.global.LangSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SocialFeedListFragment : AbsOverlayFragment() {
    private var userId = 0L
    private var cache: HashMap<Any, Any>? = null

    /**
     * With fill set, the header row gets exactly the given height. Otherwise the list scrolls so
     * that row 1, the first row after the header, sits height pixels below the top edge.
     */
    override fun adjustFillHeight(fill: Boolean, height: Int) {
        if (fill) {
            headerLayout!!.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, height
            )
        } else {
            contentList?.let {
                // A zero height with the list already past the header would jump back to the first
                // item, so the current scroll is kept. For example, height 0 with
                // firstVisiblePosition 4 returns without scrolling.
                if (height == 0 && it.firstVisiblePosition >= 1) {
                    return
                }

                it.setSelectionFromTop(1, height)
                syncFillHeight()
            }
        }
    }

    override fun renderPage(loadType: AbsPullToRefreshFragment.LoadType?, listJA: JSONArray) {
        // An empty page leaves both the adapter and the fill height untouched.
        if (listJA.length() <= 0) {
            return
        }
        val contents = ArrayList<Any?>()
        for (i in 0 until listJA.length()) {
            // If an entry is not an object, json stays null and a Tweet is still built from it and
            // added.
            var json: JSONObject? = null
            try {
                json = listJA.getJSONObject(i)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val item = Tweet()
            item.setModel(json)
            contents.add(item)
        }

        adapter?.addItems(loadType, contents)
        refreshFillHeight()
    }

    override fun getTitle(): String {
        return LangSet["tweet"]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments!!.let {
            // A missing argument yields -1.
            userId = it.getLong(twitterIdKey, -1L)
        }
        setEmptyMessage(LangSet["guide_add"])
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(twitterIdKey, userId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // A restored value replaces the one read from the arguments in onCreate.
            userId = savedInstanceState.getLong(twitterIdKey, -1L)
        }

        // EventBus.bind(viewLifecycleOwner) ties this subscription to the view's lifecycle rather
        // than the fragment's.
        EventBus.bind(viewLifecycleOwner).plusAssign(
            EventBus.publisher
                .ofType(ResponseEvent::class.java)
                .subscribe {
                    adapter?.addItem(it.payload())
                })
    }

    override fun initViews() {
        adapter = FeedListAdapter(requireContext())
        listAdapter = adapter
    }

    override fun requestPage(pageKey: String?) {
        ApiUtil.launch(this) {
            // A null pageKey is forwarded unchanged to getTweets.
            val response = this@SocialFeedListFragment.direct.instance<TweetAPI>()
                .getTweets(
                    userId,
                    UserCache.getSystemLanguageId(),
                    pageKey
                )
            responseHandler.onResponse(ApiUtil.toJson(response))
        }
    }

    override fun clearCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    companion object Factory {
        /**
         * The same key is used for the creation arguments and for the saved instance state.
         */
        private var twitterIdKey = "twitter_id"

        fun newInstance(position: Int, twitterId: Long): SocialFeedListFragment {
            val fragment = SocialFeedListFragment()
            val bdl = Bundle()
            bdl.putInt("position", position)
            bdl.putLong(twitterIdKey, twitterId)
            fragment.arguments = bdl
            return fragment
        }
    }
}
