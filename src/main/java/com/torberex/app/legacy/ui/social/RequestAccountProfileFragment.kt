/*
 * Shows the profile screen for one SNS account request that arrives through navigation arguments.
 * It adds a header with the SNS name and icon, a vote button, a date line and a single request tab
 * to BaseFragment's layout. onCreate takes the RequestTwitter from the arguments and sets the
 * request id. onViewCreated then builds the views, binds that model and calls reqUpdateModel to
 * fetch a fresh copy and bind it again. The fields requestTwitter, requestId and isJoined are
 * shared by binding, voting and refreshing, and a successful vote sets isJoined so later clicks do
 * nothing.
 */
package com.torberex.app.legacy.ui.social

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.api.TweetAPI
import com.torberex.app.data.remote.model.BaseFeedItem
import com.torberex.app.data.remote.model.RequestTwitter
import com.torberex.app.ext.ApiExt
import com.torberex.app.legacy.ui.base.BaseFragment
import com.torberex.app.ui.common.TabSelectListener
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DateFormatter
import com.torberex.app.util.DensityUtil
import com.torberex.app.widgets.FollowButton
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.StringCache
import databinding.RequestAccountProfileBinding
import events.EventBus
import events.Events
import extensions.inflater
import org.json.JSONObject
import org.kodein.di.instance
import sns.SnsProvider

class RequestAccountProfileFragment : BaseFragment() {

    /**
     * Inflated lazily on first access from requireContext(), so it must not be touched before the
     * fragment is attached.
     */
    private val binding: RequestAccountProfileBinding by lazy {
        RequestAccountProfileBinding.inflate(requireContext().inflater)
    }
    /**
     * Holds the navigation arguments rather than a view model; the only value read from it is
     * requestTwitter.
     */
    private val viewModel: RequestAccountProfileFragmentArgs by navArgs()
    private val tweetAPI: TweetAPI by instance()

    /**
     * Set first in onCreate and replaced on each successful refresh; setupViews and createHeader
     * read it, so onCreate must run before them.
     */
    private lateinit var requestTwitter: RequestTwitter

    /**
     * Stays 0 until onCreate calls setRequestId; clickVote and reqUpdateModel both send this id to
     * the API.
     */
    private var requestId: Long = 0
    private var isJoined: Boolean = false
    /**
     * voteBtn and dateTimeView stay null until setupViews, so bindItem's safe calls skip them when
     * it runs before the views exist.
     */
    private var voteBtn: FollowButton? = null
    private var dateTimeView: TextView? = null
    private var tabFragments: ArrayList<Fragment>? = null

    override fun getTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request id is taken from the passed model so it is set before onViewCreated fetches
        // by that id.
        requestTwitter = viewModel.requestTwitter
        setRequestId(requestTwitter.twReqId)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views must exist before bindModel so that bindItem can reach voteBtn and
        // dateTimeView; reqUpdateModel then replaces the passed model with server data.
        setupViews(requireContext())
        bindModel(requestTwitter)

        reqUpdateModel()
    }

    override fun bindItem(item: BaseFeedItem?) {
        if (item is RequestTwitter) {
            setRequestId(item.twReqId)

            // Only the name is passed as the title; the other two title fields are empty strings.
            setTitleInfo(item.name, "", "")
            ImageLoader.load(context, headerImage, item.imageUrl)

            isJoined = item.isJoin
            voteBtn?.let { btn ->
                btn.isAttended = item.isJoin

                // A joined request only shows its count. Otherwise the button is reset and a click
                // sends requestId to clickVote.
                if (item.isJoin) {
                    btn.showVoteCount(item.vote)
                } else {
                    btn.resetState()
                    btn.setOnClickListener {
                        clickVote(requestId)
                    }
                }
            }
            dateTimeView?.text = DateFormatter.format(item.registedDate)
        }
    }

    private fun setRequestId(id: Long) {
        // loadData gets the id as an argument and runs before the requestId field is updated.
        loadData(id)
        requestId = id
    }

    private fun clickVote(requestId: Long){
        voteBtn?.also {
            // Because also is inline, this return exits clickVote itself, so no request is sent
            // once the user has joined.
            if(isJoined){
                return
            }
            ApiExt.launch(this) {
                // The button's attended flag decides whether the unvote or the vote endpoint is
                // called.
                if(it.isAttended){
                    tweetAPI.unvoteSNSRequest(requestId)
                }else{
                    tweetAPI.voteSNSRequest(requestId)
                }
                // The new count is the model's vote plus one; for example, 5 becomes 6. The button
                // flag is flipped to match.
                val vote: Int = this@RequestAccountProfileFragment.requestTwitter.vote + 1
                val attended: Boolean = !it.isAttended
                this@RequestAccountProfileFragment.requestTwitter.vote = vote
                it.isAttended = attended
                it.showVoteCount(vote)
                // Other screens get the updated model through the event bus.
                EventBus.post(Events.CuratorUpdated(this@RequestAccountProfileFragment.requestTwitter))
                // Setting this after the call makes every later click return early.
                this@RequestAccountProfileFragment.isJoined = true
            }
        }
    }

    private fun setupViews(context: Context) {
        addHeader(createHeader(context, requestTwitter))
        voteBtn = FollowButton(context).apply {
            btnName = StringCache.get("add_req_vote_list")
            btnPressedName = StringCache.get("vote")
            setTxtColor(R.color.white)
            setTxtPressedColor(R.color.white)

            setBackgroundResId(R.drawable.custom_btn_white_round)
            setBackgroundPressedResId(R.drawable.custom_btn_torberex_round)
            setTextSize(resources.getDimensionPixelSize(R.dimen.font_10))
            setPadding(
                DensityUtil.dpToPx(context, 15.0),
                DensityUtil.dpToPx(context, 8.0),
                DensityUtil.dpToPx(context, 15.0),
                DensityUtil.dpToPx(context, 8.0)
            )
            // build() runs after the names, colours, backgrounds and padding are set.
            build()

            (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                0,
                resources.getDimensionPixelSize(R.dimen.space_12),
                0,
                0
            )
        }.also {
            addHeader(it)
        }

        dateTimeView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextColor(ColorResolver.getColor(context, R.color.gray_60))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_20))
        }.also {
            addDateView(it)
        }

        // A single tab is created at index 0 from the request id and name.
        tabFragments = arrayListOf<Fragment>().also { fragments ->
            fragments.add(
                RequestTabFragment.setup(
                    0,
                    requestTwitter.twReqId,
                    requestTwitter.name
                )
            )
            addTabs(fragments)
        }

        // The tab strip is hidden because it holds only one tab.
        binding.tabs.apply {
            addOnTabSelectedListener(TabSelectListener())
            visibility = View.GONE
        }
    }

    // header top
    private fun createHeader(
        context: Context,
        requestTwitterItem: RequestTwitter
    ): LinearLayout {
        // This one dimension is used both as the header's top padding and as the icon's left
        // margin.
        val marginInPixel: Int =
            context.resources.getDimensionPixelOffset(R.dimen.space_4)
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, marginInPixel, 0, 0)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL


            val headerNameTV =
                TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The text size is given in pixels, since the dimension has already been
                    // converted.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, context.applicationContext.resources
                            .getDimensionPixelSize(R.dimen.font_20).toFloat()
                    )
                    setTextColor(ColorResolver.getColor(context, R.color.white))

                    text = requestTwitterItem.nameOnSns
                }


            addView(headerNameTV)

            val iconSize = context.applicationContext.resources
                .getDimensionPixelSize(R.dimen.sns_icon_size)
            // The icon view is square, with sns_icon_size on both sides.
            val layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                leftMargin = marginInPixel
            }

            val headerSnsIV = ImageView(context).apply {
                this.layoutParams = layoutParams
            }


            addView(headerSnsIV)

            // Only the Instagram and Twitter codes show an icon; any other snsType hides it.
            when (requestTwitterItem.snsType) {
                SnsProvider.INSTAGRAM.code -> {
                    headerSnsIV.setImageResource(R.drawable.ic_so_insta)
                    headerSnsIV.visibility = View.VISIBLE
                }
                SnsProvider.TWITTER.code -> {
                    headerSnsIV.setImageResource(R.drawable.ic_so_tw)
                    headerSnsIV.visibility = View.VISIBLE
                }
                else -> headerSnsIV.visibility = View.GONE
            }
        }
    }

    override fun reqUpdateModel() {
        ApiExt.launch(this@RequestAccountProfileFragment) {
            // The fetch happens outside the try block, so a failure in the request itself is not
            // caught here.
            val json = tweetAPI.getSNSRequests(requestId).string()
            try {
                // A new RequestTwitter is filled from the JSON body; if parsing fails, the stack
                // trace is printed and the previous model stays bound.
                val item = RequestTwitter().apply {
                    setModel(JSONObject(json))
                }
                requestTwitter = item
                bindModel(requestTwitter)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
