/*
 * Shows a translation summary row: an avatar or alert icon with a corner badge, a text label and a
 * translate button. Construction builds the views once and hides the whole view, and in this class
 * only bindTranslation sets it back to VISIBLE. setFeedItem and setProductCutItem choose the label
 * text and icon from their model. setFeedItem passes the first translation to bindTranslation in
 * MORE state. The badge corner holds a red count label or a bordered check image, and
 * bindTranslation toggles them so that at most one shows.
 */
package com.torberex.app.legacy.ui.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torberex.app.R
import com.torberex.app.data.remote.model.ProductCut
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.data.remote.model.Tweet
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.systemLanguageId
import com.torberex.app.ext.model.toParticipant
import com.torberex.app.util.DensityUtil
import com.torberex.app.widgets.BorderImageView
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.LanguageCache
import com.torberex.core.cache.StringCache

class TransInfoView : TransLabelLayout {

    private var iconContainer: FrameLayout? = null
    private var iconView: ImageView? = null
    private var checkImage: BorderImageView? = null
    private var countLabel: TextView? = null
    private var translateButton: TextView? = null
    /**
     * Resolved on first use and then cached for the view's lifetime. If no language matches the
     * system language id, or its origin is null, the value is an empty string and the no_tr
     * message gets nothing in place of %%1.
     */
    private val systemLanguageOrigin: String by lazy {
        LanguageCache.languages.find(UserCache.systemLanguageId)?.origin.orEmpty()
    }

    /**
     * The default and XML constructor always builds the bordered variant; the hasBorder
     * constructor is the only way to get the padded, borderless layout.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        init(context, true)
    }

    constructor(context: Context, hasBorder: Boolean) : super(context) {
        init(context, hasBorder)
    }

    private fun buildViews(context: Context) {
        val iconSize = DensityUtil.dp(context, 28.0).toInt()
        val marginSize = context.resources.getDimensionPixelSize(R.dimen.space_8)
        // The container is wider than the avatar by marginSize, so badges anchored BOTTOM|RIGHT
        // sit at the container's right edge, which lies past the avatar's right edge by that
        // margin.
        val params = LinearLayout.LayoutParams(iconSize + marginSize, iconSize)
        params.gravity = Gravity.CENTER_VERTICAL
        params.rightMargin = marginSize
        iconContainer = FrameLayout(context)
        iconContainer!!.layoutParams = params
        mainContainer.addView(iconContainer)

        iconView = ImageView(context)
        iconView!!.layoutParams = FrameLayout.LayoutParams(iconSize, iconSize)
        iconContainer!!.addView(iconView)

        val badgeSize = context.resources.getDimensionPixelSize(R.dimen.btn_icon_size)
        // The check image and the count label share this one params object, so both occupy the
        // same bottom-right corner and a change to it moves both.
        val badgeParams = FrameLayout.LayoutParams(badgeSize, badgeSize)
        badgeParams.gravity = Gravity.BOTTOM or Gravity.RIGHT

        checkImage = BorderImageView(context)
        checkImage!!.layoutParams = badgeParams
        checkImage!!.scaleType = ImageView.ScaleType.CENTER_CROP
        checkImage!!.borderColor = Color.WHITE
        checkImage!!.setBorderWidthDP(1.5f)
        checkImage!!.setCornerRadiusDP(badgeSize)
        checkImage!!.visibility = View.GONE
        iconContainer!!.addView(checkImage)

        countLabel = TextView(context)
        countLabel!!.layoutParams = badgeParams
        countLabel!!.setBackgroundResource(R.drawable.red)
        countLabel!!.gravity = Gravity.CENTER
        countLabel!!.setTextColor(Color.WHITE)
        countLabel!!.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        countLabel!!.visibility = View.GONE
        iconContainer!!.addView(countLabel)

        setLabel("")

        initTranslateButton(context)
    }

    private fun initTranslateButton(context: Context) {
        // Guarded so the button is created and attached only once; the public methods dereference
        // translateButton with !! and rely on this having run during init.
        if (translateButton == null) {
            resources.getDimensionPixelSize(R.dimen.space_16)

            val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER_VERTICAL
            translateButton = TextView(ContextThemeWrapper(context, R.style.TorberexBtn_S_PrimaryOutline))
            translateButton!!.layoutParams = params
            translateButton!!.text = StringCache["translate"]
            attachButton(translateButton!!)
        }
    }

    private fun applyPadding() {
        // Padding goes on the left, right and bottom only, so the top of the main container stays
        // flush.
        mainContainer.setPadding(INNER_PADDING, 0, INNER_PADDING, INNER_PADDING)
    }

    /**
     * Takes the tr_by template, replaces its %%1 placeholder with username and optionally prefixes
     * a dash. The whole text is styled 12sp and grey; for example, a scaledDensity of 2.0 gives a
     * 24px size span.
     */
    private fun buildTranslatedBy(activity: Activity, username: String, addDash: Boolean): SpannableStringBuilder {
        var message = StringCache["tr_by"]
        message = message.replace("%%1", username)
        if (addDash) message = "- $message"

        val spannable = SpannableStringBuilder(message)

        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        spannable.setSpan(
                AbsoluteSizeSpan((12 * metrics.scaledDensity).toInt()),
                0,
                message.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                ForegroundColorSpan(Color.rgb(144, 144, 144)),
                0,
                message.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return spannable
    }

    /**
     * Called from both constructors. With a border, the view from DensityUtil.createSpacer is
     * added; otherwise the main container is padded. The label is brought to the front before the
     * icon views are built, and the view starts hidden.
     */
    private fun init(context: Context, withBorder: Boolean) {
        if (withBorder) {
            addView(DensityUtil.createSpacer(context))
        } else {
            applyPadding()
        }

        labelView.bringToFront()

        buildViews(context)

        visibility = View.GONE
    }

    /**
     * A null translation returns early and leaves visibility untouched, so a view that was never
     * bound stays GONE. MORE keeps the label showing, hides the check image and shows the count
     * only when moreCount is above 1, so 3 shows "3" and 1 shows nothing. The other states put
     * trContent into the now hidden label and show the check image.
     */
    fun bindTranslation(
        translation: Translation?,
        status: TranslationStatus,
        moreCount: Int
    ) {
        if (translation == null) return

        visibility = View.VISIBLE
        ImageLoader.load(context, iconView, translation.userItem.toParticipant())

        when (status) {
            TranslationStatus.MORE -> {
                setLabelVisibility(View.VISIBLE)
                countLabel!!.visibility = View.GONE
                checkImage!!.visibility = View.GONE
                if (moreCount > 1) {
                    countLabel!!.text = moreCount.toString()
                    countLabel!!.visibility = View.VISIBLE
                }
            }
            TranslationStatus.SELECTED -> {
                checkImage!!.setImageResource(R.drawable.ic_checkbox_checked)
                setLabel(translation.trContent)
                setLabelVisibility(View.GONE)
                countLabel!!.visibility = View.GONE
                checkImage!!.visibility = View.VISIBLE
            }
            TranslationStatus.NOT_SELECTED -> {
                checkImage!!.setImageResource(R.drawable.icon_tr_not_selected)
                setLabel(translation.trContent)
                setLabelVisibility(View.GONE)
                countLabel!!.visibility = View.GONE
                checkImage!!.visibility = View.VISIBLE
            }
            else -> {
                checkImage!!.setImageResource(R.drawable.icon_tr_not_selected)
                setLabel(translation.trContent)
                setLabelVisibility(View.GONE)
                countLabel!!.visibility = View.GONE
                checkImage!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With a first translation, the label gets the translator line, and it stays visible because
     * bindTranslation does not set the label in MORE state. The view's context must be an
     * Activity, or the cast throws. Without a translation, the alert icon and the no_tr text are
     * shown, using the system language origin when langItem.id is 0. The translate button is shown
     * either way.
     */
    fun setFeedItem(tweetItem: Tweet) {
        setLabelVisibility(View.VISIBLE)

        if (tweetItem.firstTranslationItem != null) {
            val firstAnswer = tweetItem.firstTranslationItem
            // toString keeps only the text, so the size and colour spans are not carried into the
            // label.
            val myName = buildTranslatedBy(
                context as Activity, firstAnswer!!.userItem.name, false
            ).toString()
            setLabel(myName)

            bindTranslation(
                tweetItem.firstTranslationItem,
                TranslationStatus.MORE,
                tweetItem.tredCounts
            )
        } else {
            countLabel!!.visibility = View.GONE
            checkImage!!.visibility = View.GONE
            iconView!!.setImageResource(R.drawable.ic_alert)
            setLabel(
                StringCache["no_tr"].replace(
                    "%%1",
                    if (tweetItem.langItem.id == 0) systemLanguageOrigin else tweetItem.langItem.origin
                )
            )
        }
        translateButton!!.visibility = View.VISIBLE
    }

    fun setImageResource(resourceId: Int) {
        iconView!!.setImageResource(resourceId)
    }

    fun setOnTransButtonClickListener(listener: View.OnClickListener) {
        translateButton!!.setOnClickListener(listener)
    }

    /**
     * With any feed translations, the avatar is hidden and the label cleared. With none, the alert
     * icon shows next to the no_tr text, filled from the system language's origin or left empty if
     * that language isn't found. Both paths show the translate button.
     */
    fun setProductCutItem(productCutItem: ProductCut) {
        setLabelVisibility(View.VISIBLE)

        val transCount = productCutItem.feedTranslations.size
        if (transCount > 0) {
            iconView!!.visibility = View.GONE
            setLabel("")
        } else {
            countLabel!!.visibility = View.GONE
            iconView!!.setImageResource(R.drawable.ic_alert)

            iconView!!.visibility = View.VISIBLE
            var origin = ""
            if (productCutItem.feedTranslations.isNotEmpty()) {
                val langId = productCutItem.feedTranslations[0].langId
                val language = LanguageCache.languages.find(langId)
                if (language != null) {
                    origin = language.origin ?: ""
                }
            } else {
                val language = LanguageCache.languages
                    .find(UserCache.systemLanguageId)

                if (language != null) {
                    origin = language.origin ?: ""
                }
            }
            val message = StringCache["no_tr"].replace("%%1", origin)
            setLabel(message)
        }
        translateButton!!.visibility = View.VISIBLE
    }


    /**
     * Takes a View visibility constant such as View.GONE; the button exists from construction on,
     * so this can be called at any time afterwards.
     */
    fun setTransBtnVisivility(visibility: Int) {
        translateButton!!.visibility = visibility
    }

    companion object {

        private val TAG = TransInfoView::class.java.simpleName
    }

    /**
     * Chooses the badge bindTranslation shows: MORE uses the count label, while SELECTED and
     * NOT_SELECTED use the check image with a checked or not-selected icon.
     */
    enum class TranslationStatus {
        MORE, SELECTED, NOT_SELECTED
    }
}
