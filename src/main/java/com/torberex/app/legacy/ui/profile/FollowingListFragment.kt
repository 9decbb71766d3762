/*
 * Shows a user's following list as a paged list split into three sub-tabs: social, professional
 * and curator. The current tab lives in listType, which every other step reads. A fetch sends that
 * tab's code and the last loaded id to UserAPI, and the raw reply goes to the base class's
 * response listener. addListItems turns each returned JSON element into a feed item for the
 * current tab. Picking another tab in the sub-tab bar goes through onChanged, which changes
 * listType, swaps the placeholder text and refreshes.
 */
package com.torberex.app.legacy.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torberex.app.R
import com.torberex.app.adapter.FollowingListAdapter
import com.torberex.app.adapter.recyclerview.EndlessRecyclerViewAdapter
import com.torberex.app.adapter.recyclerview.HeaderEmptyEndlessRecyclerViewAdapter
import com.torberex.app.adapter.recyclerview.LoadingAdapter
import com.torberex.app.adapter.recyclerview.placeholder.PlaceholderAdapter
import com.torberex.app.callback.Action
import com.torberex.app.callback.RxBus
import com.torberex.app.legacy.ui.base.SubTabLayout
import com.torberex.app.local.SubTabModel
import com.torberex.app.network.api.v3.UserAPI
import com.torberex.app.network.model.BaseFeedItem
import com.torberex.app.network.model.Curator
import com.torberex.app.network.model.MyProfile
import com.torberex.app.network.model.Profile
import com.torberex.app.network.model.RequestTwitter
import com.torberex.app.network.model.Twitter
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.presenter.v2.BasePresenter
import com.torberex.app.util.RxSubscriptions
import com.torberex.app.util.ScopeLauncher
import com.torberex.app.view.BaseView
import com.google.gson.Gson
import io.reactivex.functions.Consumer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.generic.instance
import java.util.ArrayList

class FollowingListFragment : ProfileEndlessRecyclerViewFragment(), SubTabLayout.OnTabChangeListener {

    /**
     * 0 -> social
     * 1 -> professional
     * 2 -> curator
     */
    private var listType: ListType? = null

    private val userAPI: UserAPI by instance()

    /**
     * Lazy, so the labels are looked up on first use. Their order must match the index mapping in
     * onChanged.
     */
    private val subTab by lazy {
        SubTabModel().apply {
            clearAndAddItem(
                listOf(LangSet["gnb_social"], LangSet["favorite"], LangSet["curator"]))
        }
    }

    override fun initPresenter(): BasePresenter<BaseView>? = null

    override fun initView(): BaseView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is set on every create and savedInstanceState is not read, so a recreated fragment
        // starts again on the social tab.
        listType = ListType.SOCIAL
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setTitle(null as String?)
        setSubTitle(null as String?)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // listType is still the value from onCreate here, so the first placeholder is the social
        // one.
        with (getAdapter() as HeaderEmptyEndlessRecyclerViewAdapter<Any, Any, Any>) {
            setSubTabModel(subTab)
            setPlaceholder(getPlaceholderByType(listType))
        }

        // The subscription lives as long as the view lifecycle owner's disposable. Only
        // BaseFeedItem payloads reach the adapter's updateItem; other payload types are ignored.
        RxSubscriptions.add(RxBus.getCompositeDisposable(viewLifecycleOwner), RxBus.publisher.ofType(Action.UpdateData::class.java)
            .subscribe(Consumer<Action.UpdateData<*>> { event ->
                if (event.data is BaseFeedItem) {
                    (getAdapter() as EndlessRecyclerViewAdapter<BaseFeedItem>?)?.updateItem(event.data)
                }
            }))
    }

    override fun requestData() {
        (getAdapter() as? LoadingAdapter)?.setLoading(true)

        userAPI.run {
            // getLastId pages the list. A null listType falls back to an empty code.
            getFollowingListByType(getUserId(), listType?.code ?: "", getLastId())
        }.enqueue(ScopeLauncher.callback(ScopeLauncher.SuccessHandlerWrapper({ response ->
            getResponseListener().onResponse(ScopeLauncher.readString(response))
        }), ScopeLauncher.ErrorHandlerWrapper(getErrorListener())))
    }

    /**
     * Handles two element shapes. Elements with no "type" are parsed as the current tab's model.
     * Typed elements are unwrapped from "data". For example, on the social tab
     * {"type":"RT","data":{...}} becomes a RequestTwitter, while {"type":"CU",...} is skipped.
     */
    override fun addListItems(result: JSONArray): ArrayList<BaseFeedItem> {
        val array = ArrayList<BaseFeedItem>()

        try {
            for (i in 0 until result.length()) {
                val json = result.getJSONObject(i)
                var feedItem: BaseFeedItem? = null
                // True both when "type" is absent and when it is JSON null.
                if (json.isNull("type")) {
                    val contents = when (listType) {
                        ListType.SOCIAL -> Twitter().also { it.setModel(json) }
                        ListType.PRO -> Gson().fromJson(json.toString(), Profile::class.java)
                        ListType.CURATOR -> Curator(json)
                        else -> null
                    }

                    feedItem = contents
                } else {
                    val type = json.optString("type")
                    val data = json.optJSONObject("data")

                    // Objects whose "type" differs from the current tab's code (request entries
                    // belong to the social tab), or that lack a "data" object, are dropped rather
                    // than shown under the wrong tab.
                    if (data != null && (listType?.code == type || (type == "RT" && listType == ListType.SOCIAL))) {
                        feedItem = when (type) {
                            ListType.SOCIAL.code -> Twitter().also { it.setModel(data) }
                            "RT" -> RequestTwitter().also { it.setModel(data) }
                            ListType.PRO.code -> Gson().fromJson(data.toString(), Profile::class.java)
                            ListType.CURATOR.code -> Curator(data)
                            else -> null
                        }
                    }
                }

                if (feedItem != null) {
                    array.add(feedItem)
                }
            }
        } catch (e: JSONException) {
            // A malformed element ends the loop, and the items parsed before it are still
            // returned.
            e.printStackTrace()
        }

        return array
    }

    override fun onChanged(index: Int) {
        // Any index other than 0 or 1 maps to curator, so index 2 and index 7 give the same
        // result.
        listType = when (index) {
            0 -> ListType.SOCIAL
            1 -> ListType.PRO
            else -> ListType.CURATOR
        }

        (getAdapter() as? PlaceholderAdapter)?.setPlaceholder(getPlaceholderByType(listType))
        // Reloads the list so that items from the previous tab are replaced by the new type's
        // data.
        onRefresh()
    }

    override fun initAdapter(): EndlessRecyclerViewAdapter<BaseFeedItem>? {
        // The second argument is true only when the listed user is the signed-in profile.
        return FollowingListAdapter(
            R.layout.view_loading, getUserId() == MyProfile.getInstance().userId, this)
    }

    /**
     * Only social gets the guide text. Professional, curator and null all end up with
     * following_none.
     */
    private fun getPlaceholderByType(type: ListType?): String? {
        if (type != null) {
            when (type) {
                FollowingListFragment.ListType.SOCIAL -> return LangSet["guide_add"]
                FollowingListFragment.ListType.PRO -> return LangSet["following_none"]
            }
        }
        return LangSet["following_none"]
    }

    enum class ListType(val code: String) {
        /**
         * These codes go to the API and are compared against each element's "type". SOCIAL's code
         * is "TW".
         */
        PRO("PRO"), SOCIAL("TW"), CURATOR("CU")
    }

    companion object {

        fun newInstance(userId: Long): FollowingListFragment {
            val fragment = FollowingListFragment()
            val bundle = Bundle()
            // The user id is stored under the key "id".
            bundle.putLong("id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
