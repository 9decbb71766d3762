/*
 * Shows a pull-to-refresh list of point records under a header that summarises the user's
 * available and request-only point balances and offers rows to buy points or open coupons.
 * onCreateView sets the toolbar title and subscribes to point-change events on the RxBus.
 * onViewCreated builds the header and fills both balances from the MyProfile singleton. For
 * paging, the base class calls requestListItemsToServer, which sends the JSON reply to the
 * presenter, and the presenter passes the items back through addListItems. A successful purchase
 * triggers updatePoints.
 */
package com.torberex.app.legacy.ui.drawer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torberex.app.R
import com.torberex.app.callback.Event
import com.torberex.app.callback.RxBus
import com.torberex.app.constants.AppConstants
import com.torberex.app.ext.navigate
import com.torberex.app.ext.plusAssign
import com.torberex.app.ext.responseCallback
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.toJsonObject
import com.torberex.app.ext.updateUserPoints
import com.torberex.app.legacy.ui.base.AbsPullToRefreshFragment
import com.torberex.app.legacy.ui.payment.PurchasePointActivity
import com.torberex.app.network.api.PointsAPI
import com.torberex.app.network.api.v3.PointAPI
import com.torberex.app.network.model.MyProfile
import com.torberex.app.network.model.Point
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.util.ColorUtils
import com.torberex.app.util.DisplayUtils
import com.torberex.app.util.PointUtils
import org.json.JSONArray
import org.json.JSONException
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PointListFragment : AbsPullToRefreshFragment() {

    /**
     * Built once per view in onViewCreated and attached as the list's header.
     */
    private var headerView: View? = null
    /**
     * Both balance TextViews are assigned only inside createHeaderView and later read with !!, so
     * code that writes them must run after onViewCreated has built the header.
     */
    private var availablePointsTxt: TextView? = null
    private var requestOnlyPointsTxt: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupToolbar(
            LangSet["points"]
        )

        // Refresh the displayed points whenever the user's points change
        val disposables = RxBus.getDisposables(viewLifecycleOwner)
        // The subscription goes into a disposable set keyed to the view lifecycle owner. Each
        // UserPointChanged event reloads the whole list and rewrites both balance texts through
        // onUserPointUpdated(true).
        disposables += RxBus.publisher.ofType(Event.UserPointChanged::class.java)
            .subscribe { onUserPointUpdated(true) }

        // The base class creates the list view here. The header is added later in onViewCreated,
        // because getRefreshListView needs that view to exist.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerView = createHeaderView(requireContext())
        getRefreshListView()!!.addHeaderView(headerView)
        // Initial balances come from the cached MyProfile point info, not from a server call.
        // Later changes arrive through onUserPointUpdated.
        availablePointsTxt!!.text =
                PointUtils.formatPoints(
                        requireContext(),
                        MyProfile.getInstance().pointInfo.availablePoints
                )
        requestOnlyPointsTxt!!.text =
                PointUtils.formatPoints(
                        requireContext(),
                        MyProfile.getInstance().pointInfo.availableRequestOnlyPoints
                )
    }

    override fun initAdapter() {
        setAdapter(PointListAdapter(requireContext()))
        // Copies the adapter the base class now holds into the fragment's listAdapter property, so
        // both point to the same PointListAdapter.
        listAdapter = getAdapter()
    }

    override fun requestListItemsToServer(beforeId: String?) {
        // beforeId is passed to getPoints unchanged. The response body is turned into a JSONObject
        // and handed to the presenter, which decides how the page reaches addListItems.
        direct.instance<PointAPI>().getPoints(beforeId)
            .enqueue(responseCallback {
                getPresenter().onResponse(it.toJsonObject())
            })
    }

    override fun addListItems(action: ACTION?, listJA: JSONArray) {
        // An empty page returns before the adapter is touched, so the items already shown stay in
        // place whatever the action is.
        if (listJA.length() <= 0)
            return

        val pts = mutableListOf<Point>()

        // One try wraps the whole loop, so a bad element stops parsing at that point. For example,
        // with 5 elements where index 3 is not an object, only the Points from indices 0 to 2 are
        // added.
        try {
            (0 until listJA.length()).forEach {
                pts += Point().also { pt ->
                    pt.setModel(listJA.getJSONObject(it))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // If the adapter is null, the parsed points are dropped without an error.
        getAdapter()?.add(action, pts)
    }

    /**
     * list fragment 를 위한 title name return
     */
    override fun getTitle(): String {
        return LangSet["points"]
    }

    /**
     * Stacks, top to bottom: the available-points row, an inset divider, the request-only row, the
     * buy row, a full-width divider, and the coupon row. The context parameter is not used; every
     * view is built from requireContext().
     */
    private fun createHeaderView(context: Context?): View {
        //////////////////////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////// container //////////////////////////////////////////////////
        val container = LinearLayout(requireContext())
        container.apply {
            // AbsListView.LayoutParams are used because this container becomes a ListView header.
            layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }

        //////////////////////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////// Available Points //////////////////////////////////////////
        val availablePointsLayout = getRow(
            requireContext(), LangSet["avail_points"], false, R.dimen.font_30
        ).apply {
            setBackgroundResource(R.drawable.custom_btn_white_rect_top_line)
            // Disabling the row and clearing its listener makes the balance rows display-only, so
            // taps have no effect.
            isEnabled = false
            setOnClickListener(null)
        }
        container.addView(availablePointsLayout)

        // Added after the row's weighted label, so the value sits at the row's right edge.
        availablePointsTxt = TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(
                ColorUtils.getColor(
                    requireContext(),
                    R.color.gray_90
                )
            )
            // COMPLEX_UNIT_PX is paired with getDimension because that call already returns
            // pixels, so the size is not scaled a second time.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_40))
            (layoutParams as LinearLayout.LayoutParams).rightMargin =
                    sideMargin()
        }
        availablePointsLayout.addView(availablePointsTxt)

        //////////////////////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////// divider layout  ////////////////////////////////////////////
        val dividerContainer = LinearLayout(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
        }

        val divider = DisplayUtils.getDivider(
            requireActivity()
        )
        (divider.layoutParams as LinearLayout.LayoutParams).setMargins(
            sideMargin(),
            0,
            sideMargin(),
            0
        )

        dividerContainer.addView(divider)
        container.addView(dividerContainer)

        //////////////////////////////////////////////////////////////////////////////////////////////////////
        //////////////////////////////////////// Request-Only Points /////////////////////////////////////////
        val requestOnlyPointsLayout = getRow(
            requireContext(), LangSet["makting_point"],
            false, false, R.dimen.font_20, R.color.gray_60
        ).apply {
            setBackgroundResource(R.drawable.custom_btn_white_rect_shadow)
            isEnabled = false
            setOnClickListener(null)
        }
        container.addView(requestOnlyPointsLayout)

        requestOnlyPointsTxt = TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(
                ColorUtils.getColor(
                    requireContext(),
                    R.color.gray_60
                )
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.font_30))
            (layoutParams as LinearLayout.LayoutParams).rightMargin =
                    sideMargin()
        }
        requestOnlyPointsLayout.addView(requestOnlyPointsTxt)

        //////////////////////////////////////////////////////////////////////////////////////////////////////
        /////////////////////////////////////// Points Purchase & Coupon /////////////////////////////////////
        val buyPointsLayout = getRow(
            requireContext(), LangSet["buy_points"],
            true, true, R.dimen.font_30,
            R.color.gray_90
        ).apply {
            setBackgroundResource(R.drawable.custom_btn_white_rect_top_line)
            // Only this row has both a top margin and an arrow. Its request code BUY_POINTS is the
            // one onActivityResult checks.
            setOnClickListener {
                val pointsIntent =
                    Intent(activity, PurchasePointActivity::class.java)
                // The activity starts the purchase screen, so the result is delivered to the
                // activity's onActivityResult.
                activity!!.startActivityForResult(
                    pointsIntent,
                    AppConstants.RequestCode.BUY_POINTS.code
                )
            }
        }
        container.addView(buyPointsLayout)

        container.addView(
            DisplayUtils.getDivider(
                requireActivity()
            )
        )

        val couponLayout = getRow(
            requireContext(), LangSet["coupon"],
            false, true, R.dimen.font_30, R.color.gray_90
        ).apply {
            setBackgroundResource(R.drawable.custom_btn_white_rect_shadow)
            (layoutParams as LinearLayout.LayoutParams).also {
                // This bottom margin separates the header block from the first list item.
                it.bottomMargin = this@PointListFragment.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            }
        }
        container.addView(couponLayout)
        // Navigates with the generated Navigation action to the coupon destination.
        couponLayout.setOnClickListener { navigate(PointListFragmentDirections.actionToCoupon()) }

        return container
    }


    /**
     * Shorthand overload that always uses no arrow and gray_90 text. The context argument is
     * ignored.
     */
    private fun getRow(
        context: Context?,
        text: String,
        isTopMargin: Boolean,
        fontSize: Int
    ): LinearLayout {
        return getRow(
            requireContext(),
            text,
            isTopMargin,
            false,
            fontSize,
            R.color.gray_90
        )

    }

    private fun getRow(
        context: Context?,
        text: String,
        isTopMargin: Boolean,
        isArrowImg: Boolean,
        fontSize: Int,
        fontColor: Int
    ): LinearLayout {
        // The top margin and the side margin are both activity_vertical_margin in pixels,
        // truncated to an Int.
        val topMargin = resources.getDimension(R.dimen.activity_vertical_margin).toInt()
        val sideMargin = topMargin

        val row = LinearLayout(requireContext())
        row.apply {
            // Every row has the fixed height action_default_height, whatever its font size.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.action_default_height)
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The margin is applied only when isTopMargin is true. In the header that is only the
            // buy row.
            if (isTopMargin) (layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
        }

        val txtView = TextView(requireContext())
        txtView.apply {
            // Weight 1 lets the label take all the space left over, pushing the value text or
            // arrow to the right.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            setTextColor(
                ColorUtils.getColor(
                    requireContext(),
                    fontColor
                )
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(fontSize)
            )
            setText(text)
            (layoutParams as LinearLayout.LayoutParams).leftMargin = sideMargin
        }
        row.addView(txtView)

        if (isArrowImg) {
            val arrowImgView = ImageView(requireContext())
            arrowImgView.apply {

                // The arrow is fixed at 14 by 21 dp, converted to pixels for the current screen
                // density.
                layoutParams = LinearLayout.LayoutParams(
                    DisplayUtils.dpToPx(
                        requireContext(),
                        14.0
                    ),
                    DisplayUtils.dpToPx(requireContext(), 21.0)
                )
                setImageResource(R.drawable.ic_arrow_gray_right)
                (layoutParams as LinearLayout.LayoutParams).rightMargin = sideMargin

            }
            row.addView(arrowImgView)
        }

        return row
    }

    /**
     * A true flag first calls refreshPage to reload the list from the server, then rewrites both
     * balances from MyProfile. The only caller passes true. activity!! throws if the fragment is
     * detached when this runs.
     */
    private fun onUserPointUpdated(shudUpdateAll: Boolean) {
        if (shudUpdateAll) {
            refreshPage()
        }
        availablePointsTxt!!.text =
                PointUtils.formatPoints(
                        activity!!,
                        MyProfile.getInstance().pointInfo.availablePoints
                )
        requestOnlyPointsTxt!!.text =
                PointUtils.formatPoints(
                        activity!!,
                        MyProfile.getInstance().pointInfo.availableRequestOnlyPoints
                )
    }

    // Reloads the user's points from the server
    private fun updatePoints() {
        // Calls the PointsAPI extension that refreshes the user's points. Nothing in this method
        // waits for or reads its result.
        direct.instance<PointsAPI>().updateUserPoints()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only BUY_POINTS with RESULT_OK starts a refresh. Any other request code or a cancelled
        // purchase is ignored, and super is not called.
        if (requestCode == AppConstants.RequestCode.BUY_POINTS.code
        ) {
            if (resultCode == FragmentActivity.RESULT_OK) {
                updatePoints()
            }
        }
    }

    companion object {
        private val TAG = PointListFragment::class.java.simpleName
    }
}
