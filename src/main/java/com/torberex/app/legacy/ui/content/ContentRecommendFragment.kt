/*
 * Shows the recommended contents for the Content passed in the navigation arguments, under a
 * heading text. onCreate stores that Content in feedItem. onCreateView builds a vertical layout
 * holding the heading and a ListView. bindContent fills the list with the content's
 * recommendCutItems through a new ContentListAdapter. It dereferences listView, so it must run
 * after onCreateView.
 */
package com.torberex.app.legacy.ui.content

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.adapter.ContentListAdapter
import com.torberex.app.data.remote.model.Content
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.util.ColorResolver
import com.torberex.core.cache.StringCache

class ContentRecommendFragment : BaseFeedFragment<Content>() {
    /**
     * Both stay null until onCreateView creates the list and bindContent creates the adapter.
     */
    private var adapter: ContentListAdapter? = null
    private var listView: ListView? = null

    /**
     * Holds the most recently bound recommendation list.
     */
    private var items: ArrayList<Content>? = null

    private var contentId: Long = 0
    private var subId: Long = 0

    private val navArgs by navArgs<ContentRecommendFragmentArgs>()

    override fun getTitle(): String {
        return StringCache.get("content")
    }

    /**
     * When the arguments carry no content, feedItem is left untouched and both ids stay 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.content?.let {
            feedItem = it
            contentId = it.id
            subId = it.subId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built with the hosting activity as its context.
        return createContentView(activity)
    }

    override fun onNoData() {

    }

    private fun createContentView(context: Context?): View {
        val contentLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }

        val suggestTextview = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@ContentRecommendFragment.resources.getDimension(R.dimen.font_40)
            )
            setTextColor(ColorResolver.getColor(context, R.color.gray_20))
        }
        contentLayout.addView(suggestTextview)
        suggestTextview.setText(StringCache.get("see_suggest"))

        // A transparent selector hides the tap highlight. The transparent cacheColorHint and the
        // disabled scrolling cache keep the list background see-through while it scrolls. The top
        // padding separates the list from the heading.
        listView = ListView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            setPadding(
                0,
                this@ContentRecommendFragment.resources.getDimensionPixelSize(R.dimen.space_16),
                0,
                0
            )
            setSelector(R.color.transparent)
            isScrollingCacheEnabled = false
            cacheColorHint = Color.TRANSPARENT
        }
        contentLayout.addView(listView)

        return contentLayout
    }

    /**
     * content must be non-null, since it is dereferenced with !!. When it has no recommendations
     * the method returns early and keeps the previous items and adapter. Otherwise each call
     * builds a new adapter and replaces the one on the list.
     */
    override fun bindContent(content: Content?) {
        val recommendCutItems = content!!.recommendCutItems
        recommendCutItems ?: return

        items = recommendCutItems
        adapter = ContentListAdapter(requireActivity(), true).apply {
            setItems(recommendCutItems)
        }
        listView!!.adapter = adapter
    }

    companion object {
        /**
         * Stores the arguments as a bundle, which navArgs reads back in onCreate.
         */
        fun newInstance(args: ContentRecommendFragmentArgs) = ContentRecommendFragment().apply {
            arguments = args.toBundle()
        }
    }
}
