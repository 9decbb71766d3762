/*
 * Shows one social profile: a header with the name and linked-network icons, a follow button, post
 * and follower counts, and two tabs built from the profile's id. The starting item or id comes
 * from the navigation arguments. onViewCreated builds the views, shows the passed item at once if
 * its ids agree, and then reqUpdateModel fetches the full profile. That response is applied
 * through setFeedItem, and onFeedItemChanged fills the views. twitterItem and twitterId are shared
 * by every step, and the view fields are assumed to exist once onViewCreated has run, since most
 * uses dereference them with !!.
 */
package com.torberex.app.legacy.ui.social

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import callback.ResponseCallback
import com.torberex.app.R
import com.torberex.app.data.remote.api.TweetAPI
import com.torberex.app.data.remote.model.BaseFeedItem
import com.torberex.app.data.remote.model.Twitter
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.StatusBarColor
import com.torberex.app.ext.isChina
import com.torberex.app.ext.navigate
import com.torberex.app.ext.request
import com.torberex.app.ext.setStatusBarColor
import com.torberex.app.ext.toJsonObject
import com.torberex.app.legacy.ui.base.BaseFragment
import com.torberex.app.ui.discovery.SocialImageTabFragment
import com.torberex.app.util.ColorResolver
import com.torberex.app.widgets.DialogBuilder
import com.torberex.app.widgets.FollowButton
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.StringCache
import event.EventBus
import event.Events
import kotlinx.coroutines.launch
import logging.Logger
import navigation.NavigationHelper
import org.json.JSONObject
import org.kodein.di.instance
import sns.SnsProvider

/**
 * Keeps the current profile in twitterItem and reads counts, follow state, linked accounts and
 * board from it whenever the views are refreshed.
 */
class SocialProfileFragment : BaseFragment() {

    private val navArgs: SocialProfileFragmentArgs by navArgs()
    private val enabled = true
    private val tweetAPI: TweetAPI by instance()

    private var twitterItem: Twitter? = null
    /**
     * Every assignment first passes the new id to setItemId, so setItemId runs while the backing
     * field still holds the old id.
     */
    private var twitterId = 0L
        set(value) {
            setItemId(value)
            field = value
        }
    /**
     * Copied from isFollowing on each refresh and passed to the follow button as its pressed
     * state.
     */
    private var following = false

    private var nameView: TextView? = null
    private var snsLayout: LinearLayout? = null

    private var followButton: FollowButton? = null
    private var followersButton: FollowButton? = null
    private var postsButton: FollowButton? = null

    private var tabFragments: ArrayList<Fragment>? = null
    private var boardMenuItem: MenuItem? = null

    /**
     * Each read builds a new listener. Guests get only a dialog. Everyone else sees a wait dialog
     * while the follow or unfollow call runs.
     */
    val followListener: View.OnClickListener
        get() {
            activity
            return View.OnClickListener {
                if (UserCache.isGuest()) {
                    DialogBuilder.create(context).show()
                } else {
                    val waitDialog = DialogBuilder.progress(
                        requireContext(),
                        StringCache["msg_wait"]
                    )
                    waitDialog.show()

                    val listener = object : ResponseCallback<JSONObject> {
                        override fun onResponse(response: JSONObject) {
                            waitDialog.dismiss()
                            // The count is adjusted from the state before the toggle: with 10
                            // followers and following false, the count becomes 11 and following
                            // becomes true. An unfollow from 11 gives 10.
                            twitterItem!!.followers =
                                (if (twitterItem!!.following) twitterItem!!.followers - 1 else twitterItem!!.followers + 1)

                            followersButton!!.setCount(twitterItem!!.followers)
                            twitterItem!!.following = !twitterItem!!.following
                            followButton!!.toggle()
                            twitterItem?.let {
                                // Posts the updated item so other screens can pick up the new
                                // count and follow state.
                                EventBus.post(Events.CuratorUpdated(it))
                            }
                        }
                    }
                    lifecycleScope.launch {
                        // If there is no item yet, no request is sent and only the completion
                        // handler runs. A failed request is logged and leaves the state unchanged.
                        try {
                            twitterItem?.let { twitter ->
                                val response = if (!twitter.following) {
                                    tweetAPI.follow(twitter.twitterId)
                                } else {
                                    tweetAPI.unfollow(twitter.twitterId)
                                }
                                listener.onResponse(response.toJsonObject())
                            }
                        } catch (e: Exception) {
                            Logger.log(e)
                        }
                    }.invokeOnCompletion {
                        // Runs on success, failure or an absent item, so the wait dialog is always
                        // closed.
                        waitDialog.dismiss()
                    }
                }
            }
        }

    override fun getTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id from the arguments is used only when no item was passed. onViewCreated sets both
        // fields again.
        setInitialItem(navArgs.twitter)
        twitterItem = navArgs.twitter
        if (twitterItem == null) {
            twitterId = navArgs.twitterId
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.social_profile_menu, menu)
        boardMenuItem = menu.findItem(R.id.menu_board)
        // The board entry is visible only while the current item has a boardItem.
        updateBoardMenuVisibility()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setStatusBarColor("", StatusBarColor.Transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The selection is consumed even when there is no board to open.
        if (item.itemId == R.id.menu_board) {
            twitterItem?.boardItem?.let { board ->
                navigate(ProductArgsMapper.map(board.id))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val twitter = navArgs.twitter
        twitterItem = twitter
        // The item's own id wins over the argument id. The setter forwards it to setItemId before
        // super.onViewCreated runs.
        twitterId = twitter?.twitterId ?: navArgs.twitterId
        super.onViewCreated(view, savedInstanceState)

        // Header views appear in the order added: first the name and icon row, then the follow
        // button.
        addHeaderView(createSnsHeader(requireActivity()))

        val space_8 = resources.getDimensionPixelSize(R.dimen.space_8)
        followButton = FollowButton(activity).apply {
            btnName = StringCache["follow"]
            btnPressedName = StringCache["following"]
            txtColor = R.color.white
            txtPressedColor = R.color.white
            iconResId = R.drawable.ic_follow_plus_white
            iconPressedResId = R.drawable.ic_follow_check_white
            backgroundResId = R.drawable.custom_btn_white_round
            backgroundPressedResId = R.drawable.custom_btn_torberex_round
            textSize = resources.getDimensionPixelSize(R.dimen.font_10)
            setPadding(space_8, space_8, space_8, space_8)
            build()
            (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                0,
                resources.getDimensionPixelSize(R.dimen.space_12),
                0,
                0
            )
        }
        addHeaderView(followButton!!)

        postsButton = FollowButton(activity).apply {
            btnName = StringCache["posts"]
            textSize = requireActivity().resources.getDimensionPixelSize(R.dimen.font_20)
            setPadding(0, 0, 0, 0)
            build()
            // reset() is applied to the posts counter only, not to the followers counter.
            reset()
        }
        addCountView(postsButton!!)

        followersButton = FollowButton(activity).apply {
            btnName = StringCache["follow"]
            textSize = requireActivity().resources.getDimensionPixelSize(R.dimen.font_20)
            setPadding(0, 0, 0, 0)
            build()
        }
        addCountView(followersButton!!)

        // Both tabs get the id resolved above, so they load content for this profile only.
        val newTabFragments = arrayListOf<Fragment>(
            SocialBoardTabFragment.newInstance(0, twitterId),
            SocialImageTabFragment.newInstance(twitterId)
        )
        tabFragments = newTabFragments
        setTabFragments(tabFragments!!)
        // The passed item is shown at once only when its id equals twitterId. For example, id 5
        // and twitterId 5 fill the header now; otherwise the header waits for the fetch below.
        twitterItem?.takeIf { it.id == twitterId }?.also { setFeedItem(it) }
        // Always fetches the full profile, even when an item was already shown, so counts and
        // accounts come from the server.
        reqUpdateModel()
    }

    private fun updateBoardMenuVisibility() {
        boardMenuItem!!.isVisible = twitterItem?.boardItem != null
    }

    /**
     * Null or non-Twitter items are ignored. Any exception, including a !! on a view that is not
     * built yet, is logged and leaves the rest of the refresh undone.
     */
    override fun onFeedItemChanged(item: BaseFeedItem?) {
        item?.let {
            try {
                if (it is Twitter) {
                    twitterItem = it
                    // Reassigning the id also calls setItemId through the setter.
                    twitterId = twitterItem!!.twitterId

                    setHeaderTexts(twitterItem!!.name, "", "")
                    ImageLoader.loadImage(context, getProfileImageView(), twitterItem!!.imageUrl)
                    ImageLoader.loadThumbnail(context, getCoverImageView(), twitterItem!!.imageUrl)
                    nameView!!.text = twitterItem!!.nameOnSocialMedia

                    // keep the name view at index 0 and drop the previous icons
                    for (i in snsLayout!!.childCount - 1 downTo 1) {
                        // Removing from the end keeps the lower indices valid. With 4 children,
                        // indices 3, 2 and 1 are removed and the name view stays.
                        snsLayout!!.removeViewAt(i)
                    }

                    val currentContext = requireContext()
                    // Icons appear in call order, and China shows only the Torberex and Weibo icons.
                    if (currentContext.isChina()) {
                        addSnsIcon(SnsProvider.TORBEREX.code, R.drawable.ic_so_torberex)
                        addSnsIcon(SnsProvider.WEIBO.code, R.drawable.ic_so_wb)
                    } else {
                        addSnsIcon(SnsProvider.TWITTER.code, R.drawable.ic_so_tw)
                        addSnsIcon(SnsProvider.TORBEREX.code, R.drawable.ic_so_torberex)
                        addSnsIcon(SnsProvider.FACEBOOK.code, R.drawable.ic_so_fb)
                        addSnsIcon(SnsProvider.INSTAGRAM.code, R.drawable.ic_so_insta)
                        addSnsIcon(SnsProvider.WEIBO.code, R.drawable.ic_so_wb)
                        addSnsIcon(SnsProvider.ME2DAY.code, R.drawable.ic_so_me2)
                    }

                    postsButton!!.setCount(twitterItem!!.posts)
                    followersButton!!.setCount(twitterItem!!.followers)
                    following = twitterItem!!.isFollowing
                    // The follow button's pressed state and listener are set again on every
                    // refresh, so a new item replaces the old state.
                    followButton!!.setAttended(following)
                    followButton!!.refresh()
                    followButton!!.setOnClickListener(followListener)
                }
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
    }

    /**
     * Builds the horizontal row whose child 0 is always the name view. The refresh loop keeps that
     * child and rebuilds the icons after it.
     */
    private fun createSnsHeader(context: Context): LinearLayout {
        val iconMargin = context.resources.getDimensionPixelOffset(R.dimen.space_4)
        val layout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, iconMargin, 0, 0)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // Kept so the refresh can clear and refill the icons.
        snsLayout = layout

        nameView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.applicationContext.resources.getDimensionPixelSize(R.dimen.font_20)
                    .toFloat()
            )
            setTextColor(ColorResolver.resolve(context, R.color.white))
        }
        snsLayout!!.addView(nameView)

        return snsLayout!!
    }

    private fun addSnsIcon(code: Int, resId: Int) {
        // An icon is added only when all bits of code are set in the item's account mask. With
        // mask 0b0101, code 0b0100 matches and is added, while code 0b0010 gives 0 and is skipped.
        if (twitterItem!!.socialMediaAccounts and code == code) {
            val context = requireActivity().applicationContext
            val iconMargin = context.resources.getDimensionPixelOffset(R.dimen.space_4)
            val iconSize = context.applicationContext.resources
                .getDimensionPixelSize(R.dimen.sns_icon_size)
            val iconLayoutParams = LinearLayout.LayoutParams(
                iconSize,
                iconSize
            ).also {
                it.leftMargin = iconMargin
            }
            // Each icon is a fixed square of sns_icon_size, spaced from the previous child by the
            // left margin.
            ImageView(context).apply {
                layoutParams = iconLayoutParams
                setImageResource(resId)
            }.also {
                snsLayout!!.addView(it)
            }
        }
    }

    override fun reqUpdateModel() {
        // On the first load with no item passed, a new Twitter is created and filled from the
        // response. Otherwise the existing item is updated in place.
        val listener = object : ResponseCallback<JSONObject> {
            override fun onResponse(response: JSONObject) {
                if (twitterItem == null) {
                    twitterItem = Twitter()
                }
                twitterItem!!.setModel(response)
                // Requires the options menu to exist already, because boardMenuItem is
                // dereferenced with !!.
                updateBoardMenuVisibility()
                twitterItem?.let {
                    // Passing the item on leads to the views being refreshed with the fetched
                    // data.
                    this@SocialProfileFragment.setFeedItem(it)
                }
            }
        }

        request({
            listener.onResponse(tweetAPI.getTwitterProfile(twitterId).toJsonObject())
        }, {
            // If request runs this second block, the screen is closed with navigateUp instead of
            // staying empty.
            NavigationHelper.from(this).navigateUp()
        })
    }
}
