/*
 * Shows one content cut: an image or GIF fills the frame, a source label sits at the top, and a
 * bottom overlay holds the first translation plus a count row whose arrow expands the remaining
 * translations. onCreate copies the navigation args into feedItem and languageId, onCreateView
 * builds the whole view tree in code, and bindCut fills it and always resets it to the collapsed
 * state. A tap on the translation container flips `expanded` through setExpanded, which either
 * adds the extra rows or removes them. Adding rows may first fetch the full list from ContentAPI
 * when the model holds fewer items than tredCounts. The GIF WebView, when present, gets the
 * fragment's pause, resume and destroy calls.
 */
package com.torberex.app.legacy.ui.content

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.api.ContentAPI
import com.torberex.app.data.remote.model.ContentCut
import com.torberex.app.ext.callbackOf
import com.torberex.app.ext.toJSONObject
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.BottomOverlay
import com.torberex.app.widgets.GifWebView
import com.torberex.core.cache.LanguageCache
import com.torberex.core.cache.StringCache
import okhttp3.ResponseBody
import org.json.JSONObject
import org.kodein.di.direct
import org.kodein.di.instance
import retrofit2.Response
import defaults.LanguageDefaults
import config.DebugFlags
import logging.Logger
import network.ResponseCallback
import image.ImageLoader

/**
 * feedItem is inherited from BaseFeedFragment and is assigned from the navigation args in
 * onCreate; most methods here dereference it with !!.
 */
class ContentCutFragment : BaseFeedFragment<ContentCut>() {

    companion object Factory {
        /**
         * Puts the args into the fragment's bundle so the navArgs() delegate can read them in
         * onCreate, as it would under the Navigation component.
         */
        fun newInstance(args: ContentCutFragmentArgs): ContentCutFragment {
            val fragment = ContentCutFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }

        /**
         * Used as the arrow's view id so countText can be placed RIGHT_OF it; it only has to be
         * unique inside countRow.
         */
        private val arrowViewId = 1
        /**
         * Milliseconds for both arrow rotations, expand (0 to 180 degrees) and collapse (180 to
         * 0).
         */
        private val animDuration = 300
    }

    private var contentId = 0L
    private var subId = 0L
    lateinit private var sourceLabel: TextView
    lateinit private var imageContainer: FrameLayout
    /**
     * Stays null unless createGifView ran, so onPause and onResume use safe calls.
     */
    private var webView: GifWebView? = null
    /**
     * Child 0 is always translationView; expanded rows are appended after it as divider and item
     * pairs.
     */
    private var translationContainer: LinearLayout? = null
    private var translationView: TranslationItemView? = null
    private var feedType =0
    private var listener: ContentActionListener? = null
    /**
     * Also read by the asynchronous fetch callback, so a response that arrives after the user
     * collapsed adds no rows.
     */
    private var expanded = false
    private lateinit var shadowView: View
    private lateinit var countRow: RelativeLayout
    private lateinit var arrowIcon: ImageView
    private val navArgs: ContentCutFragmentArgs by navArgs()
    /**
     * Holds the default until onCreate overwrites it from the args; used for the fetch and for the
     * original-language comparison.
     */
    private var languageId: Int = LanguageDefaults.id
    private lateinit var countText: TextView

    /**
     * Left padding is half the edge margin and right padding the full margin. The text size is
     * applied as COMPLEX_UNIT_PX because getDimension already returns pixels, so the size is not
     * scaled twice.
     */
    private fun createLabelView(context: Context): TextView {
        val edgeMargin = context.resources.getDimensionPixelSize(R.dimen.space_16)
        return TextView(context).apply {
            setPadding(edgeMargin/2, 0, edgeMargin, 0)
            setTextColor(ColorResolver.getColor(context, R.color.label_on_tint_secondary))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ContentCutFragment.resources.getDimension(R.dimen.font_10))
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
        }
    }

    /**
     * When every translation is already in the model, only the rows are added. Otherwise the full
     * list is fetched first. A failed or empty response adds no rows and resets expanded, so the
     * next tap tries again.
     */
    private fun loadTranslations() {
        if (feedItem == null) {
            return
        }
        // Example: with tredCounts 3 and 3 items loaded, rows are added at once; with only 1 item
        // loaded, the list is fetched first.
        if (feedItem!!.tredCounts == feedItem!!.tredFeedTranslationItems.size) {
            addTranslationRows()
            return
        }
        val onResCallback = object : ResponseCallback<JSONObject> {
            override fun onResponse(response: JSONObject) {
                // The model is refilled from the response, and the item list is read again
                // afterwards, so the first row shows the first fetched item.
                feedItem!!.setModel(response)
                val tredFeedTranslationItems = feedItem!!.tredFeedTranslationItems
                if (tredFeedTranslationItems.size > 0) {
                    translationView!!.bindFeedTranslation(tredFeedTranslationItems[0])
                }
                // More than one child means the rows were already added, for example by a second
                // tap while the request was in flight, so adding again would duplicate them.
                if (!expanded || translationContainer!!.childCount > 1) return
                addTranslationRows()
            }
        }
        feedItem?.let { feed ->
            // Fetch the full translation list; only successful responses with a body are handled.
            val onSuccess: (ResponseBody) -> Unit = { onResCallback.onResponse(it.toJSONObject()) }
            direct.instance<ContentAPI>()
                .getContentCut(feed.contentId, feed.subId, languageId)
                .enqueue(callbackOf { response: Response<ResponseBody> ->
                    response.takeIf { it.isSuccessful }?.body()?.let { onSuccess(it) } ?: run { expanded = false }
                })
        }
    }

    /**
     * The language label is set only when an original-language item exists and its id differs from
     * languageId, compared as Long. If LanguageCache has no entry, the view is left unchanged.
     */
    private fun applyOriginalLanguage() {
        if (feedItem!!.orilangItem != null && feedItem!!.orilangItem.id != languageId.toLong()) {
            val language = LanguageCache.instance.getLang(languageId)
            if (language != null) {
                translationView!!.setLanguage(language)
            }
        }
    }

    /**
     * Precondition: the item list is non-empty, because index 0 is bound at the end; an empty list
     * throws, and bindCut logs the exception.
     */
    private fun showTranslationCount() {
        if ( feedItem!!.tredCounts > 1) {
            // countRow was created with RelativeLayout params but lives in the vertical holder
            // LinearLayout, so its params are replaced with LinearLayout ones.
            countRow.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Example: tredCounts 3 shows "(3)". Only counts above 1 make the container tappable.
            countText.text = "(" + feedItem!!.tredCounts + ")"
            arrowIcon.visibility = View.VISIBLE
            countRow.visibility = View.VISIBLE
            // setOnClickListener replaces any earlier listener, so repeated binds do not stack
            // toggles.
            translationContainer!!.setOnClickListener { setExpanded( !expanded )}
        }
        else {
            countText.text = ""
            arrowIcon.visibility = View.INVISIBLE
            countRow.visibility = View.GONE
        }
        translationView!!.bindFeedTranslation(feedItem!!.tredFeedTranslationItems[0])
    }

    /**
     * Example: with 3 items, two divider and item pairs are appended, giving the container 5
     * children.
     */
    private fun addTranslationRows() {
        val cnt = feedItem!!.tredFeedTranslationItems.size
        if( cnt <= 0 || activity == null) return
        val margin = resources.getDimensionPixelSize( R.dimen.space_8 );
        // Each divider is a 1-pixel-high line with side margins; the same params object is shared
        // by all the dividers.
        val param = LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 1 )
        param.setMargins( margin, 0, margin, 0 )
        // Starts at 1 because item 0 is already shown by translationView.
        for (i in 1 until cnt) {
            val divider = LinearLayout(activity)
            divider.layoutParams = param
            divider.setBackgroundColor(ColorResolver.getColor(context, R.color.gray_50))
            translationContainer!!.addView(divider)
            val content = TranslationItemView(requireActivity(), feedItem!!.contentId, feedItem!!.id)
            content.visibility = View.VISIBLE
            content.bindFeedTranslation(feedItem!!.tredFeedTranslationItems[i])
            translationContainer!!.addView(content)
        }
        if (translationView != null) {
            translationView!!.setLikeVisibility(View.VISIBLE)
        }
        if (arrowIcon.visibility == View.VISIBLE) {
            val transYRotate = RotateAnimation(
                0.0f, 180.0f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f
            )
            transYRotate.duration = animDuration.toLong()
            // fillAfter keeps the arrow flipped after the animation ends; collapseTranslations
            // calls clearAnimation to turn it back.
            transYRotate.fillAfter = true
            arrowIcon.startAnimation(transYRotate)
        }
        // The shadow darkens the image only when extra rows were added below the first.
        if(cnt > 1 ){
            shadowView.visibility = View.VISIBLE
        }
    }

    /**
     * No title is shown for this fragment.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        feedItem = navArgs.cut
        feedType = navArgs.feedType
        contentId = navArgs.cut.id
        subId = navArgs.cut.subId
        languageId = navArgs.languageId
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    /**
     * Views are built with the application context, except the translation items, which are given
     * the activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return this.buildLayout(this.requireActivity().applicationContext)
    }

    /**
     * Children are added in z-order: image, shadow, bottom overlay, then the source label on top.
     */
    private fun buildLayout( context: Context ): View {

        val content = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
        }

        imageContainer = FrameLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT)
            ( layoutParams as? FrameLayout.LayoutParams )?.gravity = Gravity.CENTER
            foregroundGravity = Gravity.CENTER

        }
        content.addView(imageContainer)

        shadowView = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The gradient runs from transparent at the top to black at the bottom. It stays
            // hidden until the expanded list has extra rows.
            val gradientDrawable: GradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.TRANSPARENT, Color.BLACK)
            )
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
            gradientDrawable.setGradientCenter(0f, 0.15f)
            setBackgroundDrawable(gradientDrawable)
            visibility = View.GONE
        }.also { content.addView(it) }


        // Pinned to the bottom with wrap-content height, so it grows as translation rows are
        // added.
        val overlay = BottomOverlay(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.BOTTOM
            }
        }

        val holder = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            bringToFront()

            ( layoutParams as? LinearLayout.LayoutParams )?.gravity  = Gravity.BOTTOM
            // A tap on the holder reports MORE_TRANSLATE with 0; nothing happens if no listener
            // was set.
            setOnClickListener {
                listener?.onAction(ContentActionListener.ContentAction.MORE_TRANSLATE,0)
            }
        }.also { overlay.addView(it) }

        // A fixed-height spacer, taken from the space_12 dimension, above the count row.
        holder.addView(LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    this@ContentCutFragment.resources.getDimension(R.dimen.space_12).toInt())
            orientation = LinearLayout.VERTICAL
        })

        countRow = RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
        }.also { holder.addView(it) }

        arrowIcon = ImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                DensityUtil.toPx(context, 12.0),
                DensityUtil.toPx(context, 12.0)
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            setImageResource(R.drawable.ic_open)
            id = arrowViewId
        }.also { countRow.addView(it) }

        countText = TextView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.RIGHT_OF, arrowIcon.id)
                leftMargin = DensityUtil.toPx(context, 5.0)
            }
            setTextColor(ColorResolver.getColor(context, R.color.gray_50))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.toFloat())
        }.also { countRow.addView(it) }


        translationContainer = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
            .also { holder.addView(it) }

        // Added first, so it stays at index 0, which collapseTranslations keeps while it removes
        // the rest.
        translationView = TranslationItemView(requireActivity()).apply {
            setLikeVisibility(View.VISIBLE)
        }.also {
            translationContainer!!.addView(it)
        }




        content.addView(overlay)

        // Dark at the bottom and fading upward, so the translation text stays readable over the
        // image.
        val gradientDrawable2: GradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                ColorResolver.getColor(context, R.color.black_gradient_strong),
                ColorResolver.getColor(context, R.color.transparent)
            )
        )
        gradientDrawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT)
        gradientDrawable2.setGradientCenter(0f, 0.5f)
        overlay.setBackgroundDrawable(gradientDrawable2)

        sourceLabel = createLabelView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.LEFT
            }
        }
        content.addView(sourceLabel)

        return content


    }

    override fun onReset() {
    }

    /**
     * Expanding defers the arrow rotation to addTranslationRows. Collapsing rotates the arrow back
     * and hides the shadow only when the arrow is showing.
     */
    fun setExpanded(value: Boolean) {
        expanded = value
        if (expanded) {
            loadTranslations()
        } else {
            collapseTranslations()
            if (arrowIcon.visibility == View.VISIBLE) {
                val transYRotate = RotateAnimation(
                    180.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                transYRotate.duration = animDuration.toLong()
                transYRotate.fillAfter = true
                arrowIcon.startAnimation(transYRotate)
                shadowView.visibility = View.GONE
            }

        }
    }

    /**
     * Removing from the last index downward keeps the remaining indexes valid during the loop.
     */
    fun collapseTranslations() {
        if (translationContainer != null) {
            val cnt = translationContainer!!.childCount
            if (cnt > 0) {
                shadowView.visibility = View.GONE
                if (arrowIcon.visibility == View.VISIBLE) {
                    // Clears the flipped state that fillAfter left on the arrow.
                    arrowIcon.clearAnimation()
                }
                // Keep the first child (the main translation view), remove the rest.
                for (i in cnt - 1 downTo 1) {
                    translationContainer!!.removeViewAt(i)
                }
                if (translationView != null) {
                    translationView!!.setLikeVisibility(View.GONE)
                }
            }
        }
    }

    fun setListener(listener: ContentActionListener) {
        this.listener = listener
    }

    /**
     * Precondition: onCreateView has run, since the lateinit views are used. Any exception,
     * including an uninitialized view, is logged and leaves the view partly bound.
     */
    override fun bindCut(data: ContentCut) {
        try {
            translationView!!.setContentIds(feedItem!!.contentId, feedItem!!.id)
            // The media is added only once; a later bind leaves the existing child in place.
            if (imageContainer.childCount == 0) {
                // Any URL containing "gif" anywhere goes to the WebView; other URLs go through
                // ImageLoader.
                if (feedItem!!.imageItem.mediaUrl.contains("gif")) {
                    imageContainer.addView(createGifView(feedItem!!.imageItem.mediaUrl))
                } else {
                    val lp = ImageLoader.createImageView(requireContext(), feedItem!!.imageItem, true, false)!!.apply {
                        (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER_VERTICAL
                    }
                    imageContainer.addView(lp)
                }
            }
            sourceLabel.text = StringCache.get("source") + " : " +
                    if (feedItem!!.ref.isNotEmpty()) feedItem!!.ref else DebugFlags.DEFAULT_REF
            sourceLabel.bringToFront()
            // Every bind starts collapsed with the count row hidden; showTranslationCount may show
            // it again below.
            collapseTranslations()
            shadowView.visibility = View.GONE
            expanded = false
            countRow.visibility = View.GONE
            arrowIcon.visibility = View.INVISIBLE
            // With tredCounts above 0, the count is shown whether or not oriTxt exists. With 0
            // translations, the original text is shown if present, then the language label is
            // applied.
            if (!feedItem!!.isNoText()) {
                if (!StringUtils.isEmpty(feedItem!!.oriTxt) && feedItem!!.tredCounts > 0) {
                    showTranslationCount()
                } else if (!StringUtils.isEmpty(feedItem!!.oriTxt) && feedItem!!.tredCounts <= 0) {
                    translationView!!.setOriginalText(feedItem!!.oriTxt)
                    applyOriginalLanguage()
                } else if (StringUtils.isEmpty(feedItem!!.oriTxt) && feedItem!!.tredCounts > 0) {
                    showTranslationCount()
                } else if (StringUtils.isEmpty(feedItem!!.oriTxt) && feedItem!!.tredCounts <= 0) {
                    applyOriginalLanguage()
                }
            }
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    /**
     * Runs on destroy. When no GIF view exists, webView is null and the resulting
     * exception is swallowed by the empty catch.
     */
    fun finalize() {
        try {
            webView!!.destroy()
            webView!!.freeMemory()
            webView!!.destroyDrawingCache()
        } catch (e: Exception) {
        }
    }

    /**
     * Tears down the GIF WebView when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        finalize()
    }

    /**
     * Pausing and resuming the WebView follows the fragment's own lifecycle.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * The new view is stored in webView so the lifecycle forwards and teardown reach it.
     */
    fun createGifView(url: String): WebView {
        val layoutParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        webView = object : GifWebView(requireActivity()) {
            // The WebView's own finalize calls back into the fragment's teardown.
            protected fun finalize() {
                this@ContentCutFragment.finalize()
            }
        }.apply {
            setLayoutParams(layoutParams)
            setBackgroundColor(Color.TRANSPARENT)
            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            setScrollbarFadingEnabled(false)
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.apply {
                loadsImagesAutomatically = true
                // Wide viewport with overview mode scales the loaded content to the view width;
                // single-column layout fits it to that width.
                loadWithOverviewMode = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            setGifAssetPath( url )
        }
        return webView!!
    }
}
