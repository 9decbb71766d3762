/*
 * Shows one curated content item as a full-screen overlay built entirely in code. onCreate takes
 * the Content from the navigation arguments into feedItem, onCreateView calls buildLayout to
 * create every view and store it in the lateinit fields, and bindContent later fills those views
 * from feedItem. buildLayout puts a title and curator header at the top, a pulsing slide arrow on
 * the right, and a bottom bar with a dark gradient holding language, source and translation
 * details. Taps on the curator header and on the arrow go to the ContentActionListener given to
 * setListener. bindContent needs buildLayout to have run first, and any exception while binding is
 * logged and the host activity is finished.
 */
package com.torberex.app.legacy.ui.content

import android.content.Context
import android.graphics.Typeface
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
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs

import config.DebugFlags

import com.torberex.app.R
import com.torberex.app.data.remote.model.Content
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.ImageLoader
import com.torberex.app.widgets.TopProfileView
import com.torberex.core.cache.StringCache
import logging.Logger

class ContentCuratorFragment : BaseFeedFragment<Content>() {
    companion object {
        /**
         * View id given to the bottom bar so the sub bar can be placed above it with a
         * RelativeLayout.ABOVE rule.
         */
        private const val barLayoutId = 1

        /**
         * Stores the args as the fragment's arguments bundle, which is where the navArgs delegate
         * reads them back from in onCreate.
         */
        fun newInstance(args: ContentCuratorArgs): ContentCuratorFragment {
            return ContentCuratorFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    private val navArgs: ContentCuratorArgs by navArgs()

    private lateinit var profileView: TopProfileView
    private lateinit var titleView: TextView
    private lateinit var languageView: TextView
    private lateinit var sourceView: TextView
    private lateinit var translationBox: LinearLayout
    private lateinit var originLanguageView: TextView
    private lateinit var rateView: TextView
    private lateinit var ratioBar: ImageView
    private lateinit var translatorsLabel: TextView
    private lateinit var translatorsLayout: LinearLayout
    private lateinit var barTrack: LinearLayout

    /**
     * Usable width in pixels: screen width minus the space_16 padding on both sides. It is set in
     * buildLayout and is the full length of the rate track, so the rate bar is scaled against it.
     */
    private var contentWidth = 0

    /**
     * Receives the curator-page and next actions; while it is null, both taps do nothing.
     */
    private var listener: ContentActionListener? = null

    private var contentId = 0L
    private var contentSubId = 0L

    override fun getTitle() = StringCache.get("content")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // feedItem must be set here, before any view exists, because bindContent and the click
        // handlers read it with !!.
        feedItem = navArgs.content
        contentId = navArgs.content.id
        contentSubId = navArgs.content.subId
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return buildLayout(requireContext())
    }

    override fun refresh() {

    }

    fun setListener(listnner: ContentActionListener) {
        this.listener = listnner
    }

    /**
     * Fills the views created by buildLayout. Accessing a lateinit view before buildLayout has
     * run, or any other failure, lands in the catch block below.
     */
    override fun bindContent(content: Content) {
        try {
            profileView.setCurator(feedItem!!.curatorItem, feedItem!!.createDate)
            profileView.setOnClickListener { onCuratorPageClick(it) }

            titleView.text = feedItem!!.title

            // Reads the first cut's original language; an empty contentCutItems throws here and
            // ends in the catch block.
            languageView.text =
                    "${StringCache.get("language")}  : ${feedItem!!.contentCutItems[0].orilangItem.origin}"

            // An empty ref falls back to DebugFlags.defaultSource().
            sourceView.text =
                    "${StringCache.get("source")} : ${if (StringUtils.isEmpty(feedItem!!.ref)) DebugFlags.defaultSource() else feedItem!!.ref}"

            // The translation box with rate, bar and translators is shown only when the content
            // language id differs from the first cut's original language id.
            if (feedItem!!.langItem.id != feedItem!!.contentCutItems[0].orilangItem.id) { // 본문 번역 필요
                translationBox.visibility = View.VISIBLE

                originLanguageView.text = feedItem!!.langItem.origin
                rateView.text = "${feedItem!!.trRate}%"
                translatorsLabel.text = StringCache.get("translators")

                // Cleared first so that binding again does not append a second set of avatars.
                translatorsLayout.removeAllViews()
                if (feedItem!!.translatorCnt > 0) {
                    val count = feedItem!!.translatorCnt
                    // Shows at most five avatars, and on the sixth pass an overflow label takes
                    // the place of the rest. For translatorCnt 7, indices 0 to 4 load avatars,
                    // then index 5 adds " +2" and breaks. translatorsItems needs an entry for each
                    // avatar index shown.
                    for (i in 0 until count) {
                        if (i >= 5) {
                            val view = createTextView(activity)
                            view.text = " +" + (count - 5) // 6-5 = 1 // 7-5= 2
                            view.setTextColor(
                                    ColorResolver.getColor(
                                            context,
                                            R.color.system_gray1
                                    )
                            )
                            // Uses font_20, larger than the font_10 that createTextView sets.
                            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_20))
                            translatorsLayout.addView(view)
                            break
                        }
                        val view = createTranslatorImage(activity)
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                        translatorsLayout.addView(view)
                        ImageLoader.load(
                                activity, view,
                                feedItem!!.translatorsItems[i].photoUrl
                        )
                    }
                } else {
                    // With no translators, a single gray message replaces the avatars.
                    val view = createTextView(activity)
                    view.layoutParams =
                            RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    view.setTextColor(ColorResolver.getColor(context, R.color.system_gray1))
                    // The %%1 placeholder in the no_tr text is replaced by the content language
                    // name, matching case exactly.
                    view.text =
                            StringCache.get("no_tr").replace(
                                    "%%1",
                                    feedItem!!.langItem.origin,
                                    false
                            )
                    translatorsLayout.addView(view)
                }

                // Only the rate bar is ever added to the track, so a non-empty track means an
                // earlier bind added one. It is removed before the bar for the current rate is
                // added.
                if (barTrack.childCount > 0) {
                    barTrack.removeView(ratioBar)
                }

                ratioBar = createRateBar(activity, feedItem!!)
                barTrack.addView(ratioBar)
            } else {
                translationBox.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any failure, such as an empty list or a view not yet built, closes the whole
            // activity instead of showing a partly filled screen.
            Logger.error(e)
            requireActivity().finish()
        }
    }

    /**
     * Base style for small labels: gray text at font_10, sized in raw pixels from the dimension.
     */
    private fun createTextView(context: Context?): TextView {
        return TextView(context).apply {
            setTextColor(ColorResolver.getColor(context, R.color.system_gray1))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@ContentCuratorFragment.resources.getDimension(R.dimen.font_10))
        }
    }
    private fun onCuratorPageClick(view: View) {
        listener?.onAction(ContentActionListener.ContentAction.CURATOR_PAGE, feedItem!!.curatorItem)
    }

    private fun buildLayout(context: Context): View {
        val computedMainSpace = resources.getDimensionPixelSize(R.dimen.space_16)
        val computedSubSpace = resources.getDimensionPixelSize(R.dimen.space_8)

        // For example, a 1080 px wide screen with a 16 px space_16 gives 1080 - 32 = 1048 px.
        contentWidth = (DensityUtil.getScreenWidth(requireContext()) - computedMainSpace * 2)

        // Root container, where -1 by -1 means MATCH_PARENT on both sides.
        val dynamicContain = RelativeLayout(context)
        dynamicContain.layoutParams = LinearLayout.LayoutParams(
                -1,
                -1
        )

        val overview = DensityUtil.createLinearLayout(context).apply {
            setPadding(computedMainSpace, computedMainSpace, computedMainSpace, computedMainSpace)
        }

        titleView = TextView(context).apply {
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.font_50)
            )
            setTypeface(null, Typeface.BOLD)
            setPadding(0, computedMainSpace * 2, 0, computedMainSpace * 2)
            setTextColor(
                    ColorResolver.getColor(
                            context,
                            R.color.system_white
                    )
            )
            overview.addView(this)
        }

        profileView = TopProfileView(context).apply {
            applyDarkTheme()
            overview.addView(this)
        }

        dynamicContain.addView(overview)
        // Added after the overview so the arrow is drawn on top of it.
        dynamicContain.addView(createSlideIndicator(context))

        val bottomBarLayoutParams =
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        // Pins the bar to the bottom of the root; the sub bar is then laid out relative to it.
        bottomBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        val bottomBar = LinearLayout(context).apply {
            id = barLayoutId
            orientation = LinearLayout.VERTICAL
            // -1, -2 means MATCH_PARENT by WRAP_CONTENT. The addView below is passed
            // bottomBarLayoutParams, which take the place of these, so the ALIGN_PARENT_BOTTOM
            // rule is what positions the bar.
            layoutParams = LinearLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.BOTTOM
            }
            setPadding(
                computedMainSpace,
                computedMainSpace,
                computedMainSpace,
                computedMainSpace
            )
            dynamicContain.addView(this, bottomBarLayoutParams)
        }

        val color1 = ColorResolver.getColor(
                context,
                R.color.black_gradient_strong
        )
        val color2 = ColorResolver.getColor(
                context,
                R.color.transparent
        )
        // Drawn from bottom to top: strong black at the bottom edge fading to transparent, behind
        // the gray and white text of the bar.
        val drawable = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(color1, color2)
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.setGradientCenter(0f, 0.5f)
        bottomBar.setBackgroundDrawable(drawable)

        translationBox = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams =
                    LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
            bottomBar.addView(this)
        }

        // Holds the language row and the source line, and sits directly above the bottom bar
        // through the ABOVE rule on bottomBar.id.
        val subBar = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(computedMainSpace, 0, computedMainSpace, 0)
            layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ABOVE, bottomBar.id)
            }
            dynamicContain.addView(this)
        }

        DensityUtil.createLinearLayout(context, 0).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, 0, 0, computedSubSpace)

            // Globe icon, 14 dp square, placed before the language text in the same row.
            ImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    DensityUtil.dpToPx(
                        context,
                        14.0
                    ),
                    DensityUtil.dpToPx(
                        context,
                        14.0
                    )
                    )
                setImageResource(R.drawable.ic_globe_ff)
                addView(this)
            }

            languageView =
                    createEllipsizedText(context).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        addView(this)
                    }
            subBar.addView(this)
        }

        sourceView = createEllipsizedText(context)
        subBar.addView(sourceView)

        DensityUtil.createLinearLayout(context, 0).apply {
            setPadding(
                0,
                0,
                0,
                computedSubSpace
            )
            originLanguageView = createTextView(context)
            addView(originLanguageView)
            addView(DensityUtil.createDivider(context, 0))
            rateView = createTextView(context)
            addView(rateView)
            translationBox.addView(this)
        }

        // White track 5 dp high and exactly contentWidth wide; the blue bar added in bindContent
        // fills it from the left in proportion to trRate.
        barTrack = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    contentWidth,
                    DensityUtil.dpToPx(
                        context,
                        5.0
                    )
                    )
            setBackgroundColor(ColorResolver.getColor(context, R.color.system_white))
            translationBox.addView(this)
        }

        DensityUtil.createLinearLayout(context, 1).apply {
            setPadding(0, computedSubSpace, 0, computedSubSpace)

            translatorsLabel = createTextView(context)
            translatorsLabel.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ContentCuratorFragment.resources.getDimension(R.dimen.font_20)
            )
            translatorsLabel.setPadding(0, 0, 0, computedSubSpace)
            this.addView(translatorsLabel)

            // The row height here and each avatar in createTranslatorImage both use profile_micro,
            // so the row is one avatar tall.
            val avatarSize = context.resources.getDimension(R.dimen.profile_micro).toInt()

            translatorsLayout = DensityUtil.createLinearLayoutWithParams(
                    context,
                    0,
                    LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            avatarSize
                    ),
                    0
                            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            addView(translatorsLayout)
            translationBox.addView(this)
        }

        return dynamicContain
    }

    /**
     * Width is contentWidth * trRate / 100 in integer arithmetic, so any fraction is dropped: with
     * contentWidth 1048 and trRate 40 the bar is 419 px wide. It also stores the new view in
     * ratioBar, which the next bindContent removes from the track.
     */
    fun createRateBar(
        context: Context?,
        contentItem: Content
    ): ImageView {
        return ImageView(context).apply {
            ratioBar = this
            layoutParams = LinearLayout.LayoutParams(
                    (contentItem.trRate.let { contentWidth * it / 100 }),
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(ColorResolver.getColor(context, R.color.system_blue))
        }
    }

    /**
     * Builds a 40 dp arrow pinned to the right edge, 200 dp from the top. Tapping it sends the
     * NEXT action, and it runs a repeating fade-and-slide animation.
     */
    private fun createSlideIndicator(context: Context): View {
        val halfRefPadding = DensityUtil.dpToPx(
            context,
            40.0
        )
        val slideImage =
                ImageView(context).apply {
                    layoutParams = RelativeLayout.LayoutParams(halfRefPadding, halfRefPadding).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    (layoutParams as? RelativeLayout.LayoutParams)?.topMargin = DensityUtil.dpToPx(
                            context,
                            200.0
                        )
                    setImageResource(R.drawable.ic_slide)
                    setOnClickListener { onNextClick(it) }
                }

        val fadeOut = AlphaAnimation(1f, 0f).apply {
            duration = 700
        }
        // Moves 150 px to the left, in pixels rather than dp, while the fade runs.
        val slideLeft = TranslateAnimation(0f, -150f, 0f, 0f).apply {
            duration = 700
        }
        // The fade and the slide run together with a shared interpolator, and fillAfter keeps the
        // view faded and shifted after each pass. When a pass ends, LoopingAnimationListener sets
        // a 2200 ms start offset and starts the same set again, so the arrow keeps pulsing.
        AnimationSet(true).apply {
            addAnimation(fadeOut)
            addAnimation(slideLeft)
            fillAfter = true
            duration = 2200
            setAnimationListener(
                    LoopingAnimationListener(
                            2200,
                            slideImage
                    )
                )
            slideImage.startAnimation(this)
        }

        return slideImage
    }
    private fun onNextClick(view: View) {
        // NEXT carries 0 as its payload, while CURATOR_PAGE passes the curator item.
        listener?.onAction(ContentActionListener.ContentAction.NEXT, 0)
    }

    /**
     * Square avatar of profile_micro size with a space_8 right margin between neighbouring
     * avatars.
     */
    private fun createTranslatorImage(context: Context?): ImageView {
        return ImageView(context).apply {
            val imageSize = requireContext()
                    .resources.getDimension(R.dimen.profile_micro).toInt()
            layoutParams = LinearLayout.LayoutParams(
                    imageSize,
                    imageSize
                        )
            (layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                    0,
                    0,
                    this@ContentCuratorFragment.resources.getDimension(R.dimen.space_8).toInt(),
                    0
            )
        }
    }

    /**
     * Single-line text ending in an ellipsis, so a long language name or source line does not wrap
     * inside the sub bar.
     */
    private fun createEllipsizedText(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(ColorResolver.getColor(context, R.color.system_gray1))
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@ContentCuratorFragment.resources.getDimension(R.dimen.font_10)
            )
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine()
        }
    }
}
