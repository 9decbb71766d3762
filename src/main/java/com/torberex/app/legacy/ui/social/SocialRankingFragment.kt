/*
 * Shows a user's translator ranking as a single page in an overlay list with a date header.
 * requestPage calls TweetAPI.getRankItems with only the user id, and load-more is turned off in
 * onCreate. onViewCreated builds the header, which holds a right-aligned date TextView and a
 * divider, and adds it to the list. renderPage parses the entries into TranslatorRank objects and
 * writes the first entry's start and end dates into the header. If the array is empty or that text
 * cannot be built, the header is hidden. RankAdapter shows each entry in a TranslatorRankItemView
 * and reuses matching recycled views.
 */
package com.torberex.app.legacy.ui.social

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import com.torberex.app.R
import com.torberex.app.adapter.BaseItemAdapter
import com.torberex.app.ext.ApiUtil
import com.torberex.app.legacy.ui.base.AbsOverlayFragment
import com.torberex.app.legacy.ui.base.AbsPullToRefreshFragment
import com.torberex.app.network.api.TweetAPI
import com.torberex.app.network.model.TranslatorRank
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.util.ColorUtil
import com.torberex.app.util.DateUtil
import org.json.JSONArray
import org.json.JSONException
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SocialRankingFragment : AbsOverlayFragment() {
    private var userId = 0L
    private var cache: HashMap<Any, Any>? = null
    private var dateView: TextView? = null


    /**
     * Builds the header while storing its TextView in dateView as a side effect, so this must run
     * before renderPage dereferences dateView with !!. Padding comes from
     * activity_vertical_margin, and a 1-pixel gray_20 divider is placed under the text.
     */
    private fun createHeaderLayout(context: Context): LinearLayout {
        val adjSize = context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)

        return LinearLayout(context).apply {
            layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT
            )

            orientation = LinearLayout.VERTICAL
            // The header starts hidden and is shown only once renderPage has a date range to
            // display.
            visibility = View.GONE

            addView(
                TextView(context).also { tv ->
                    dateView = tv
                    tv.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tv.setPadding(adjSize, adjSize, adjSize, adjSize)
                    tv.setBackgroundColor(Color.WHITE)
                    // getDimensionPixelSize already returns pixels, so the size is applied in
                    // COMPLEX_UNIT_PX rather than being scaled again.
                    tv.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        context.resources.getDimensionPixelSize(R.dimen.font_20).toFloat()
                    )
                    tv.setTextColor(
                        ColorUtil.getColor(context, R.color.gray_60)
                    )
                    tv.gravity = Gravity.RIGHT
                }
            )

            addView(
                View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1
                    )
                    setBackgroundColor(ColorUtil.getColor(context, R.color.gray_20))
                }
            )


        }
    }

    /**
     * With fill set, the header's WRAP_CONTENT layout params are replaced by a fixed height.
     * Otherwise the list scrolls so that row 1, the first ranking row after the header, sits
     * height pixels from the top, unless height is 0 and the list is already past the header.
     */
    override fun adjustFillHeight(fill: Boolean, height: Int) {
        if (fill) {
            headerLayout?.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, height
            )
        } else {
            contentList?.let {
                if (height == 0 && it.firstVisiblePosition >= 1) {
                    return
                }

                it.setSelectionFromTop(1, height)
                syncFillHeight()
            }
        }
    }

    override fun renderPage(loadType: AbsPullToRefreshFragment.LoadType?, listJA: JSONArray) {
        if (listJA.length() <= 0) {
            // An empty array hides the header and leaves the adapter unchanged.
            headerLayout!!.visibility = View.GONE
            return
        }
        val contents = ArrayList<TranslatorRank>()
        for (i in 0 until listJA.length()) {
            try {
                // Entries that fail to parse are skipped, so contents can be shorter than listJA.
                // For example, if all three entries of a three-entry array fail, contents is empty
                // and contents[0] below throws.
                val item = TranslatorRank(listJA.getJSONObject(i))
                contents.add(item)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // The header shows the ranking period of the first entry; it is hidden when that fails
        try {
            headerLayout!!.visibility = View.VISIBLE
            dateView!!.text =
                DateUtil.formatDate(DateUtil.formatStyle, contents[0].startDate) + " ~ " + DateUtil.formatDate(
                    DateUtil.formatStyle, contents[0].endDate
                )
        } catch (e: Exception) {
            headerLayout!!.visibility = View.GONE
        }

        // The parsed list reaches the adapter whether or not the header could be filled.
        adapter?.addItems(loadType, contents)
        refreshFillHeight()
    }

    override fun getTitle(): String {
        return LangSet["translator_ranking"]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments!!.let {
            userId = it.getLong(twitterIdKey, -1L)
        }

        setEmptyMessage(LangSet["empty_rank"])
        // The ranking arrives as one page, so paging is switched off to match requestPage, which
        // ignores its key.
        disableLoadMore()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong(twitterIdKey, userId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            userId = savedInstanceState.getLong(twitterIdKey, -1L)
        }

        // The header is created after super.onViewCreated so that contentList is available. It is
        // assigned to headerLayout before renderPage and adjustFillHeight use it. If contentList
        // is null, the header is never attached.
        headerLayout = createHeaderLayout(requireContext())
        contentList?.addHeaderView(headerLayout)
    }

    override fun initViews() {
        adapter = RankAdapter(requireContext())
        listAdapter = adapter
    }

    override fun requestPage(pageKey: String?) {
        ApiUtil.launch(this) {
            val response = this@SocialRankingFragment.direct.instance<TweetAPI>()
                .getRankItems(userId)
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

        fun newInstance(
            position: Int,
            twitterId: Long
        ): SocialRankingFragment {
            val fragment = SocialRankingFragment()
            val bdl = Bundle()
            bdl.putInt("position", position)
            bdl.putLong(twitterIdKey, twitterId)
            fragment.arguments = bdl
            return fragment
        }
    }

    private inner class RankAdapter(context: Context) :
        BaseItemAdapter<TranslatorRank>(context) {

        override fun getItemId(position: Int): Long {
            // Row ids come from the TranslatorRank id, widened to Long.
            return getItems()[position].id.toLong()
        }

        override fun getLastItemId(): Long {
            // Reports the id of the last loaded row, at index count - 1.
            return getItems()[count - 1].id.toLong()
        }

        override fun getItem(position: Int): TranslatorRank {
            return getItems()[position]
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View? {
            @Suppress("NAME_SHADOWING") var convertView = convertView
            // A recycled view is reused only if it is already a TranslatorRankItemView; any other
            // view is replaced by a new one.
            if (convertView == null || convertView !is TranslatorRankItemView) {
                val ni = TranslatorRankItemView(requireContext())
                convertView = ni
            }
            // Inside the with block, convertView is smart-cast to TranslatorRankItemView, which
            // lets setItem bind the ranking entry.
            with(convertView) {
                setItem(getItems()[position])
            }

            return convertView
        }

    }
}
