/*
 * Shows a curator's profile page: header, profile and cover images, follow/posts/fan counters and
 * one content tab for that curator. The id comes from the navigation arguments in onViewCreated,
 * and onActivityCreated then either binds a Curator already held or fetches one from ContentAPI,
 * parses its JSON into a Curator and binds it. Following is optimistic: clickFollow flips the
 * button and fan count at once, then a coroutine calls follow or unfollow. The success handler
 * overwrites the state with the server's values, and the error handler flips the button back.
 * followInFlight is shared by these three and blocks a second request until one finishes or the
 * curator is bound again.
 */
package com.torberex.app.legacy.ui.content

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.api.ContentAPI
import com.torberex.app.data.remote.model.BaseFeedItem
import com.torberex.app.data.remote.model.Curator
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.StatusBarColor
import com.torberex.app.ext.requestSuspend
import com.torberex.app.ext.setStatusBar
import com.torberex.app.ext.toCallback
import com.torberex.app.legacy.ui.base.BaseFragment
import com.torberex.app.util.DensityUtil
import com.torberex.app.widgets.DialogBuilder
import com.torberex.app.widgets.FollowButton
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.CuratorFollowResponse
import errors.ApiException
import events.EventBus
import events.Events
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.instance

class CuratorPageFragment : BaseFragment() {

    // Navigation
    private val navArgs: CuratorPageArgs by navArgs()

    private val ready = true
    private var curatorItem: Curator? = null
    private var curatorId: Long = 0L
    private var followButton: FollowButton? = null
    private var postsButton: FollowButton? = null
    private var fanButton: FollowButton? = null
    private var tabFragments: ArrayList<Fragment>? = null
    private val contentAPI: ContentAPI by instance()
    /**
     * True while a follow or unfollow request is pending. It is cleared by the success handler,
     * the error handler and bindFeedItem.
     */
    private var followInFlight = false

    override fun getTitle(): String? {
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so a saved "id" replaces the navigation id.
        // If the bundle has no such key, the id becomes -1.
        savedInstanceState?.let { setCuratorId(it.getLong("id", -1L)) }

        if (curatorItem != null) {
            bindCurator(curatorItem!!)
        } else {
            loadCurator()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStatusBar(null, StatusBarColor.Transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupButtons, because the content tab is created with the curatorId
        // held at that moment.
        setCuratorId(navArgs.id)
        setupButtons(requireContext())
    }

    /**
     * Items that are not a Curator are ignored. Binding clears followInFlight, so a new bind
     * always re-enables the follow button. The buttons are created in onViewCreated, and the !!
     * calls rely on that having happened first.
     */
    override fun bindFeedItem(feedItem: BaseFeedItem?) {
        if (feedItem is Curator) {
            curatorItem = feedItem
            setCuratorId(curatorItem!!.id)
            setHeader(curatorItem!!.name, "", curatorItem!!.desc)
            ImageLoader.loadProfileImage(context, profileImage(), curatorItem!!.profileImgItem.mediaUrl)
            ImageLoader.loadCoverImage(context, coverImage(), curatorItem!!.profileImgItem.mediaUrl)
            followButton!!.setState(-1, curatorItem!!.isFollow)
            postsButton!!.setCount(curatorItem!!.postCnt)
            fanButton!!.setCount(curatorItem!!.followCnt)
            followInFlight = false
            followButton!!.setOnClickListener {
                clickFollow(curatorId)
            }
        }
    }

    /**
     * The request runs asynchronously. An unsuccessful response or an empty body is dropped
     * silently. Malformed JSON is only printed, so the page stays unbound in either case.
     */
    override fun loadCurator() {
        val handler: (String) -> Unit = { response ->
            try {
                val responseJSON = JSONObject(response)
                val curator = Curator().apply {
                    setModel(responseJSON)
                }
                bindCurator(curator)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val call = contentAPI.getCurator(curatorId)

        call.enqueue(toCallback(
            { response -> response.takeIf { it.isSuccessful }?.body()?.let { body -> handler(body.string()) } },
            { error -> error.printStackTrace() }
        ))
    }

    private fun clickFollow(curatorId: Long) {
        // Guests are asked to log in instead
        if (UserCache.isGuest()) {
            DialogBuilder.showLoginDialog(context)
            return
        }

        // prevent duplicated calls
        if (!followInFlight) {
            // Read before the toggle below, so it holds the state at the moment of the click: not
            // attended means follow, attended means unfollow.
            val doFollow = !followButton!!.isAttended
            lifecycleScope.launch {
                try {
                    val followResponse = requestSuspend {
                        if (doFollow) contentAPI.followCurator(curatorId) else contentAPI.unFollowCurator(curatorId)
                    }
                    if (followResponse.isSuccessful) {
                        followResponse.body()?.let {
                            handleFollowResponse(it)
                        }
                    } else handleFollowError(ApiException(followResponse.errorBody()))
                } catch (e: Exception) {
                    handleFollowError(e)
                }
            }
            // These lines run without waiting for the response. For example, with 10 fans and not
            // attended, the click shows attended and 11 fans; the response later replaces both
            // values.
            followInFlight = true
            followButton!!.isAttended = !followButton!!.isAttended
            followButton!!.refresh()
            fanButton!!.setCount(if (followButton!!.isAttended) fanButton!!.getCount() + 1 else fanButton!!.getCount() - 1)
        }
    }

    /**
     * The server's values override the optimistic ones. If the screen showed 11 but the server
     * reports 12, the count becomes 12. The updated curator is then posted on the EventBus.
     */
    private fun handleFollowResponse(response: CuratorFollowResponse) {
        try {
            val followCnt = response.followCount
            val followed = response.following
            curatorItem!!.isFollow = followed
            curatorItem!!.followCnt = followCnt
            followInFlight = false
            fanButton!!.setCount(followCnt)
            followButton!!.setState(-1, followed)
            curatorItem?.let {
                EventBus.post(Events.CuratorUpdated(it))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the flag lets the user try again. The inversion below undoes the button toggle made
     * in clickFollow.
     */
    private fun handleFollowError(error: Throwable) {
        followInFlight = false
        ApiException(error).handle(CuratorPageFragment.getTag())
        // Revert the toggle made before the request
        followButton!!.isAttended = !followButton!!.isAttended
        followButton!!.refresh()
    }

    /**
     * Builds three FollowButtons. Only the follow button gets separate pressed and unpressed
     * labels, colours and backgrounds. The posts and fan buttons show a label with a count, and
     * both are added through addPostsButton.
     */
    private fun setupButtons(context: Context) {
        followButton = FollowButton(context).apply {
            setBtnName(StringCache.get("follow"))
            setBtnPressedName(StringCache.get("following"))
            setTxtColor(R.color.white)
            setTxtPressedColor(R.color.white)
            setBackgroundResId(R.drawable.custom_btn_white_round)
            setBackgroundPressedResId(R.drawable.custom_btn_torberex_round)
            setTextSize(this@CuratorPageFragment.resources.getDimensionPixelSize(R.dimen.font_10))
            setPadding(
                    DensityUtil.dpToPx(requireContext(), 15.0),
                    DensityUtil.dpToPx(context, 8.0),
                    DensityUtil.dpToPx(context, 15.0),
                    DensityUtil.dpToPx(context, 8.0))
            applyStyle()

            (layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, this@CuratorPageFragment.resources.getDimension(R.dimen.space_12).toInt(), 0, 0)

            addFollowButton(this)
        }

        postsButton = FollowButton(context).apply {
            setBtnName(StringCache.get("posts"))
            setTextSize(context.resources.getDimensionPixelSize(R.dimen.font_20))
            setPadding(0, 0, 0, 0)
            applyStyle()
            hideDivider()
            addPostsButton(this)
        }

        fanButton = FollowButton(context).apply {
            setBtnName(StringCache.get("fan"))
            setTextSize(context.resources.getDimensionPixelSize(R.dimen.font_20))
            setPadding(0, 0, 0, 0)
            applyStyle()
            addPostsButton(this)
        }

        // Creates a single tab, with index 0 and the current curatorId.
        tabFragments = ArrayList<Fragment>().apply {
            add(CuratorPageContentsFragment.newInstance(0, curatorId))
        }

        // Setup feeds
        setupTabs(tabFragments!!)
    }

    /**
     * Keeps the base class's idArg and the local curatorId in step, so both must be updated
     * together.
     */
    private fun setCuratorId(id: Long) {
        idArg = id
        curatorId = id
    }

    companion object {
        /**
         * Passed to ApiException.handle by handleFollowError.
         */
        private val TAG = CuratorPageFragment::class.java.simpleName

        fun getTag() = TAG
    }
}
