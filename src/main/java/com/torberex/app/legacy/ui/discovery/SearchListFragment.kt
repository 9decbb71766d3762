/*
 * Shows search results, or a default listing when there is no query, for one of two sections
 * chosen by a numeric section type: tweets or content. onViewCreated copies the section type and
 * query from the navigation arguments into fields. requestListItemsToServer picks an endpoint from
 * those fields and hands the JSON response to a base-class callback. onListLoaded clears the
 * adapter on a full refresh and passes the array to parseItems, which turns each JSON object into
 * a feed item. It then re-attaches a header offering to add the queried account when the list ends
 * up empty. Loads that run before onViewCreated see the field defaults 0 and "".
 */
package com.torberex.app.legacy.ui.discovery

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.adapter.SearchAdapter
import com.torberex.app.data.remote.api.ContentAPI
import com.torberex.app.data.remote.api.FeedAPI
import com.torberex.app.data.remote.api.TweetAPI
import com.torberex.app.data.remote.model.BaseFeedItem
import com.torberex.app.data.remote.model.Content
import com.torberex.app.data.remote.model.RequestTwitter
import com.torberex.app.data.remote.model.Twitter
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageId
import com.torberex.app.ext.launchApi
import com.torberex.app.ext.navigateTo
import com.torberex.app.ext.toCallback
import com.torberex.app.ext.toJsonObject
import com.torberex.app.ext.isNetworkAvailable
import com.torberex.app.legacy.ui.base.BaseListFragment
import com.torberex.app.legacy.ui.base.BaseListFragment.LoadMode
import com.torberex.app.legacy.ui.social.AddAccountArgs
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.x.closestDI
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber
import w3.EventBus
import w3.Events
import java.util.ArrayList

class SearchListFragment : BaseListFragment() {

    private val args by navArgs<SearchListArgs>()

    /**
     * Holds TYPE_TWEET or TYPE_CONTENT; it stays 0, which is the tweet section, until
     * onViewCreated copies it from args.
     */
    private var sectionType = 0
    //=========================> DI <======================
    override val di: DI by closestDI()
    private val tweetAPI: TweetAPI by instance()
    private val feedAPI: FeedAPI by instance()
    //===================================================
    private var queryString = ""

    override fun getTitle(): String {
        return StringCache.get("content")
    }

    /**
     * Builds a tappable header: a 24dp plus icon, then the quoted query followed by the cached
     * add_req_account string, then a spacer. Tapping anywhere in the root opens add_account with
     * the current query. The root uses AbsListView.LayoutParams so it can be added as a ListView
     * header.
     */
    private fun createHeaderView(): LinearLayout {
        val res = resources
        val padding8 = res.getDimensionPixelSize(R.dimen.space_16)

        val context = activity
        val llRoot = LinearLayout(context)
        llRoot.orientation = LinearLayout.VERTICAL
        llRoot.layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT
        )
        llRoot.setOnClickListener {
            navigateTo(
                R.id.add_account,
                AddAccountArgs(queryString).toBundle()
            )
        }

        val lHeader = DensityUtil.createLayout(requireActivity(), 0)
        lHeader.setBackgroundColor(
            ColorResolver.resolve(lHeader.context, R.color.bg_grouped_upperbase)
        )
        lHeader.gravity = Gravity.CENTER_VERTICAL
        lHeader.setPadding(padding8, padding8, padding8, padding8)

        val ivAdd = ImageView(activity)
        ivAdd.layoutParams =
            LinearLayout.LayoutParams(
                DensityUtil.dpToPx(requireActivity(), 24.0),
                DensityUtil.dpToPx(requireActivity(), 24.0)
            )
        ivAdd.setBackgroundResource(R.drawable.ic_circle_plus_light)
        lHeader.addView(ivAdd)

        val tvHeader = TextView(activity)
        tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeader.resources.getDimensionPixelSize(R.dimen.font_40).toFloat())
        tvHeader.setTextColor(ColorResolver.resolve(tvHeader.context, R.color.gray_60))
        tvHeader.text = "'" + this.queryString + "' " + StringCache.get("add_req_account")
        tvHeader.setPadding(tvHeader.resources.getDimensionPixelSize(R.dimen.space_16), 0, 0, 0)
        lHeader.addView(tvHeader)

        llRoot.addView(lHeader)

        // A spacer with no background and a height of space_8 separates the header row from the
        // list rows.
        val divider = LinearLayout(activity)
        val marginTop = divider.resources.getDimensionPixelSize(R.dimen.space_8)
        divider.layoutParams =
            AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, marginTop)
        divider.setBackgroundResource(0)

        llRoot.addView(divider)

        return llRoot
    }

    /**
     * Any object whose type is not TW, RT or CO leaves item null and is dropped. Example:
     * [{type:"RT",data:{}},{type:"XX",data:{}}] adds one RequestTwitter.
     */
    override fun parseItems(mode: LoadMode?, listJA: JSONArray) {
        // This runs first so that loading ends even when the array is empty and the method returns
        // early.
        finishLoading()
        if (listJA.length() <= 0) return

        val items = ArrayList<BaseFeedItem?>()
        // A JSONException, such as a typed object missing "data", stops the loop, but items parsed
        // before it are still added below.
        try {
            val max = listJA.length()
            for (i in 0 until max) {
                val jo = listJA.getJSONObject(i)

                var item: BaseFeedItem? = null
                when {
                    // isNull is true both when "type" is absent and when it is JSON null; such
                    // untyped objects are read directly as the current section's model.
                    jo.isNull("type") -> {
                        if (sectionType == TYPE_TWEET) {
                            val tweetItem = Twitter().apply { setModel(jo) }
                            item = tweetItem
                        } else if (sectionType == TYPE_CONTENT) {
                            item = Content().apply {
                                setModel(jo, UserCache.getSystemLanguageId())
                            }
                        }
                    }
                    else -> {
                        val type = jo.optString("type")
                        // Typed objects keep their fields under "data", so only that inner object
                        // goes to setModel.
                        val data = jo.getJSONObject("data")
                        when (type) {
                            "TW" -> {
                                val tweetItem = Twitter().apply { setModel(data) }
                                item = tweetItem
                            }
                            "RT" -> {
                                val reqItem = RequestTwitter()
                                reqItem.setModel(data)
                                item = reqItem
                            }
                            "CO" -> item = Content().apply {
                                setModel(data, UserCache.getSystemLanguageId())
                            }
                        }
                    }
                }

                if (item != null) items.add(item)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        adapter?.addItems(mode, items)
    }

    override fun initAdapter() {
        adapter = SearchAdapter(requireContext())
        attachAdapter(adapter)
    }

    /**
     * With a query, search is called with the filter "TW,RT" or "CO", or null for any other
     * section value. A null lastItemId becomes "1", which maps to REFRESH_ALL, and any other id
     * maps to LOAD_MORE. A caller passing "1" explicitly also gets REFRESH_ALL.
     */
    override fun requestListItemsToServer(lastItemId: String?) {
        if ((this.queryString?.length ?: 0) > 0) {
            val lastFeedId = lastItemId ?: "1"
            launchApi {
                val call = getCallbackFor(if (lastFeedId == "1") LoadMode.REFRESH_ALL else LoadMode.LOAD_MORE)
                val type = when (sectionType) {
                    TYPE_TWEET -> "TW,RT"
                    TYPE_CONTENT -> "CO"
                    else -> null
                }
                val searchFeeds = feedAPI.search(queryString, UserCache.getSystemLanguageId(), type, lastFeedId)
                call.onResponse(searchFeeds.toJsonObject())
            }
        } else {
            // Without a query, section values other than the two types send no request at all.
            when (sectionType) {
                TYPE_TWEET -> {
                    launchApi {
                        val rcv = tweetAPI.getItems(
                            UserCache.getSystemLanguageId(),
                            lastItemId ?: ""
                        )
                        // Unlike the search branch, this goes to primaryCallback, not to a
                        // mode-specific callback from getCallbackFor.
                        primaryCallback.onResponse(rcv.toJsonObject())
                    }
                }
                TYPE_CONTENT -> {
                    val contentAPI = direct.instance<ContentAPI>()
                    val call = contentAPI.getContents(UserCache.getSystemLanguageId(), lastItemId)
                    call.enqueue(toCallback { response ->
                        if (response.isSuccessful) {
                            response.body()?.let {
                                primaryCallback.onResponse(it.toJsonObject())
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * These values are compared with SearchListArgs.sectionType to choose the parsing rules and
     * the endpoint.
     */
    companion object {
        val TYPE_TWEET = 0
        val TYPE_CONTENT = 1

        /**
         * A null query uses the constructor without a query argument, and onViewCreated then turns
         * the missing query into "".
         */
        fun newInstance(sectionNumber: Int, queryString: String?): SearchListFragment {
            return SearchListFragment().apply {
                arguments = if (queryString == null) {
                    SearchListArgs(sectionNumber).toBundle()
                } else {
                    SearchListArgs(sectionNumber, queryString).toBundle()
                }
            }
        }
    }

    /**
     * This override is empty, so the fragment adds no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setRefreshable(true)
        setLoadMoreEnabled(false)
    }

    /**
     * A null array leaves the list and isRefreshing unchanged. On REFRESH_ALL or a null mode the
     * adapter is cleared first, so a refresh replaces the rows instead of appending to them.
     */
    override fun onListLoaded(mode: LoadMode?, listJA: JSONArray?) {
        if (listJA == null) return
        if (adapter != null && (mode == null || mode == LoadMode.REFRESH_ALL)) {
            adapter!!.clear()
        }

        if (listJA.length() <= 0) {
            // parseItems is skipped for an empty array, so finishLoading has to be called here
            // instead.
            showEmpty(false)
            finishLoading()
        } else {
            if (emptyView != null) {
                showEmpty(true)
            }

            parseItems(mode, listJA)
        }

        // The header is always removed first and re-added only when the adapter has no rows and
        // shouldShowHeader returns true, so repeated loads never stack copies. Any failure here is
        // logged at debug level and does not stop isRefreshing from being reset.
        try {
            val header = headerView
            if (header != null) {
                header.visibility = View.GONE
                listView!!.removeHeaderView(header)
                if (adapter!!.count <= 0 && shouldShowHeader()) {
                    header.visibility = View.VISIBLE
                    listView!!.addHeaderView(header)
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }

        isRefreshing = false
    }


    /**
     * The fields are copied before the offline check below, which reads both of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionType = args.sectionType
        queryString = args.queryString ?: ""

        // set empty message
        setEmptyMessage(StringCache.get("search_no_result"))

        // refresh list items when a curator is updated
        EventBus.subscribe<Events.CuratorUpdated>(viewLifecycleOwner) {
            // The adapter may still be null here, in which case the event is ignored.
            adapter?.updateItems(it.item())
        }

        // When the device is offline and the tweet section has a query, the add-account header is
        // added at once. The headerViewsCount check keeps a second copy from being added if this
        // runs again.
        if (!isNetworkAvailable()) {
            if (sectionType == TYPE_TWEET) {
                if ((queryString?.length ?: 0) > 0) {
                    if (listView!!.headerViewsCount <= 0) {
                        listView!!.addHeaderView(createHeaderView())
                    }
                }
            }
        }
    }
}
