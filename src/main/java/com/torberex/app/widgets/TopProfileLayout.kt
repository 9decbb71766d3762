/*
 * Inflates a profile header row and fills its avatar, name, optional social icon, sub-name and
 * post-time views, either from a User or from raw values. The User overload first fills the level
 * panel, then passes to the raw-value overload with no social icon or sub-name, plus a listener
 * that navigates with the user, title and image. Every child lookup goes through findCachedView,
 * which stores findViewById results in a map so that later setters reuse the same views.
 */
package com.torberex.app.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torberex.app.R
import com.torberex.app.util.AppUtils
import com.torberex.app.util.DisplayUtils
import com.torberex.app.util.LoginNavigator
import com.torberex.app.util.Logger
import com.torberex.app.util.UrlUtils
import com.torberex.app.network.model.User
import java.util.Date

/**
 * Update user's profile information
 * */
class TopProfileLayout : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Inflation has to come before any findCachedView call, because the cache keeps whatever
        // findViewById returns for an id.
        setWillNotDraw(true)
        View.inflate(context, R.layout.view_top_profile, this)
        (findCachedView(R.id.titleTxt) as TextView).isSelected = true
    }

    fun updateToViews(user: User, userLevel: Int, postedDate: Date) {
        DisplayUtils.setLevelPan(context, findCachedView(R.id.levelPan) as LinearLayout?, userLevel,
                9,
                R.dimen.font_micro)

        // Passing 0 and null hides the social icon and leaves the title without a click listener,
        // so only the image opens the profile.
        updateToViews(user.photoUrl, user.name, 0, null, postedDate, getProfileClickListener(user))
    }

    fun updateToViews(profileUrl: String?, name: String, snsResId: Int, snsUserName: String?,
                      postedDate: Date?, profileClickListener: View.OnClickListener?) {
        if (profileUrl != null) {
            Logger.log(UrlUtils.buildUrl(profileUrl))
            ImageLoader.load(context, findCachedView(R.id.image) as ImageView, UrlUtils.buildUrl(profileUrl))
        } else {
            val roundedDrawable = RoundedBitmapDrawableFactory.create(
                    context.resources, BitmapFactory.decodeResource(context.resources, R.drawable.default_profile_square))
            // The radius is four times the big profile dimension, so for example an 80 px
            // dimension gives a radius of 320f.
            roundedDrawable.cornerRadius =
                    (context.resources.getDimensionPixelSize(R.dimen.profile_big) * 4).toFloat()
            roundedDrawable.isAntiAlias = true
            (findCachedView(R.id.image) as ImageView).setImageDrawable(roundedDrawable)
        }

        if (snsResId != 0) {
            (findCachedView(R.id.snsImg) as ImageView).setImageResource(snsResId)
            (findCachedView(R.id.snsImg) as ImageView).visibility = View.VISIBLE
            // The title becomes clickable only when a social icon is shown, while the image below
            // gets the listener in both cases.
            setClickListener(findCachedView(R.id.titleTxt) as TextView?, profileClickListener)
        } else {
            (findCachedView(R.id.snsImg) as ImageView).visibility = GONE
        }

        setClickListener(findCachedView(R.id.image) as ImageView?, profileClickListener)
        (findCachedView(R.id.titleTxt) as TextView).text = name
        (findCachedView(R.id.writeIdTxt) as TextView).text = snsUserName

        if (postedDate != null) {
            (findCachedView(R.id.postTimeTxt) as TextView).visibility = View.VISIBLE
            // The bullet separator is added only when something comes before the time, namely a
            // filled level panel or a sub-name; with neither, only the formatted date is shown.
            val post = if (((findCachedView(R.id.levelPan) as LinearLayout).childCount > 0 || snsUserName != null)) "  \u2219  " else ""
            (findCachedView(R.id.postTimeTxt) as TextView).text = post + AppUtils.formatDate(postedDate)
        } else {
            (findCachedView(R.id.postTimeTxt) as TextView).visibility = View.GONE
        }
    }

    private fun setClickListener(view: View?, listener: View.OnClickListener?) {
        // A null listener leaves any listener set earlier in place instead of clearing it.
        if (listener == null) return
        view?.setOnClickListener(listener)
    }

    private fun getProfileClickListener(user: User): View.OnClickListener {
        return OnClickListener {
            LoginNavigator.navigate(
                    context as AppCompatActivity,
                    user,
                    findCachedView(R.id.titleTxt) as TextView,
                    findCachedView(R.id.image) as ImageView
            )
        }
    }

    fun setWriteIdText(subTitle: String) {
        (findCachedView(R.id.writeIdTxt) as TextView).text = subTitle
    }

    fun setLevelPanelVisibility(visibility: Int) {
        (findCachedView(R.id.levelPan) as LinearLayout).visibility = visibility
    }

    fun setWrtierImgSize(size: Int) {
        // 1 selects the small writer image, anything else the medium one
        var imgSize = resources.getDimension(R.dimen.profile_medium).toInt()
        if (size == 1) {
            imgSize = resources.getDimension(R.dimen.profile_micro).toInt()
        }

        // Changes the image's existing layout params in place.
        val lp = (findCachedView(R.id.image) as ImageView).layoutParams
        lp.width = imgSize
        lp.height = imgSize
    }

    private var idViewCache: HashMap<Int, View>? = null

    /**
     * Each id's view is looked up once and then reused. The map is created on first use and never
     * cleared, which works because the children are inflated only once in init.
     */
    fun findCachedView(viewId: Int): View {
        if (idViewCache == null) {
            idViewCache = hashMapOf()
        }
        return idViewCache!![viewId] ?: findViewById<View>(viewId).apply { idViewCache!![viewId] = this }
    }

}
