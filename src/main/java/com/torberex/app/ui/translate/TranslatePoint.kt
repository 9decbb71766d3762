/*
 * Shows a horizontal, snapping point picker for a translate request and sends the user's choice to
 * TranslateViewModel2. onCreateView builds the view model, keeps its actions in trigger and its
 * streams in bundle, and registers stream observers before the list and adapter are set up. After
 * that, snap callbacks and the Next menu item report to trigger. Stream events drive the work that
 * comes back: preselecting a point, opening the option screen, the purchase screen or the FAQ
 * page, and showing toasts. The purchase result returns through onActivityResult and goes back to
 * the view model.
 */
package com.torberex.app.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.dpToPx
import com.torberex.app.ext.startIntentFor
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.payment.InAppPurchaseActivity
import com.torberex.app.ui.translate.viewmodel.TranslateViewModel2
import com.torberex.app.ui.widget.pointpicker.Point
import com.torberex.app.ui.widget.pointpicker.PointPickerLayoutManager
import com.torberex.app.viewv2.webview.base.WebActivity
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import com.torberex.core.data.remote.model.request.PointSpec

import toast.showToast

import base.BaseBindingFragment

import databinding.TranslatePointBinding

import org.kodein.di.direct
import org.kodein.di.instance

import points.PointAdapter

class TranslatePoint : BaseBindingFragment<TranslatePointBinding>(), LifecycleObserver {

    private val args: TranslatePointArgs by navArgs()

    private lateinit var adapter: PointAdapter

    /**
     * Assigned in onCreateView; every click, snap and activity-result path below calls it, so none
     * may run before the view is created.
     */
    private lateinit var trigger: TranslateViewModel2.TranslateActions

    /**
     * Kept so navigateToOption can read the current hideOption value outside an observer.
     */
    private lateinit var bundle: TranslateViewModel2.TranslateStreams

    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container, R.layout.fragment_translate_point) {
            val viewModel = ViewModelProvider(
                this@TranslatePoint,
                direct.instance<ViewModelProvider.Factory>()
            ).get(TranslateViewModel2::class.java)
            trigger = viewModel.actions()
            bundle = viewModel.streams()

            // The observers are tied to viewLifecycleOwner and only fire once that owner is
            // started, so the adapter assigned later in setupRecyclerView already exists when
            // setUpRecommendPointSpec runs.
            observeViewModel(viewModel.streams())

            viewModel.setRequestType(args.requestType())

            this.viewModel = viewModel

            setupRecyclerView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first keeps entries from other menus out, so Next is the only item this
        // fragment adds.
        menu.clear()
        inflater.inflate(R.menu.next_menu, menu)

        val nextItem = menu.findItem(R.id.menu_next)
        nextItem.title = StringCache.get("next")
        nextItem.isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_next) {
            trigger.onNextClicked()
        } else {
            return super.onOptionsItemSelected(item)
        }
        // Returning true marks the Next click as handled, and any other item goes to the default
        // handling.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        this.menu = menu
    }

    private fun setupRecyclerView(binding: TranslatePointBinding) {
        binding.pointList.run {
            // Side padding lets the first and last points reach the center of the picker
            val halfWidth = getScreenWidth(requireContext()) / 2
            // Example: on a 1080 px wide screen with density 3, halfWidth is 540 and 60 dp is 180
            // px, so each side gets 360 px of padding.
            val padding = halfWidth - requireContext().dpToPx(60f).toInt()
            setPadding(padding, 0, padding, 0)

            layoutManager =
                PointPickerLayoutManager(requireContext(), object :
                    PointPickerLayoutManager.SnapListener {
                    override fun onPositionSelected(position: Int) {
                        // The position from the layout manager indexes the adapter's items
                        // directly, and the item there is cast to Point before it is passed on.
                        trigger.selectPoint(this@TranslatePoint.adapter.items()[position] as Point)
                    }
                })

            val onItemClickListener = View.OnClickListener {
                scrollToClicked(this, it)
            }

            this@TranslatePoint.adapter = PointAdapter(onItemClickListener)
            setAdapter(this@TranslatePoint.adapter)
        }
    }

    private fun scrollToClicked(recyclerView: RecyclerView, view: View) {
        recyclerView.u1(recyclerView.f0(view))
    }

    /**
     * Needs the adapter to hold at least one item, because index 0 is read without a check.
     */
    private fun selectFirstPoint() {
        binding.pointList.u1(0)
        trigger.selectPoint(adapter.items()[0] as Point)
    }

    private fun moveToRecommendedPoint(isRecommend: Boolean) {
        if (isRecommend) {
            binding.pointList.u1(adapter.recommendedPosition())
        }
    }

    private fun navigateToOption(payload: TranslateRequestPayload) {
        AnalyticsManager.trackEvent(
            "select_point_crowd_translate", mapOf(
                "request_type" to payload.contentType,
                "point" to payload.points,
                "free" to payload.freeReq
            )
        )

        // A missing hideOption value counts as false.
        val showOption = bundle.hideOption().value ?: false

        startIntentFor(
            TranslateOptionNavigation.navigate(payload, showOption)
        )
    }

    private fun onClickBuyPoints() {
        // The request code 19 must match the check in onActivityResult, or the purchase completion
        // is never reported.
        startActivityForResult(
            Intent(requireActivity(), InAppPurchaseActivity::class.java),
            19
        )
    }

    private fun onClickPointFaq(path: String) {
        startActivity(
            WebActivity.createIntent(
                requireContext(),
                StringCache.get("rec_point_title"),
                path
            )
        )
    }

    /**
     * The adapter's recommended position is updated first, so every branch below reads the new
     * position.
     */
    private fun setUpRecommendPointSpec(spec: PointSpec) {
        val isCommonUser = UserCache.info.isCommonUser()

        adapter.updateRecommended(spec, isCommonUser)

        // A common user who still has a free request starts on the first point. Everyone else
        // starts on the recommended one.
        if (UserCache.info.freeTranslateRequest.isAvailable() && isCommonUser) {
            selectFirstPoint()
        } else {
            val recommendedPosition = adapter.recommendedPosition()
            // Position 0 is reported to trigger directly, while any other position is passed to
            // the list call, and that call is the only step taken here for it.
            if (recommendedPosition == 0) {
                trigger.selectPoint(adapter.items()[0] as Point)
            } else {
                binding.pointList.u1(recommendedPosition)
            }
        }
    }

    private fun observeViewModel(streams: TranslateViewModel2.TranslateStreams) =
        streams.run {
            // A false value clears the checkbox. A true value leaves it as the user set it.
            hideOption().observe(viewLifecycleOwner, Observer { unCheckHideOption(it) })
            recommendedSpec()
                .observe(viewLifecycleOwner, Observer { setUpRecommendPointSpec(it) })
            // The one-shot events use ResultObserver, while hideOption and recommendedSpec use
            // plain Observers.
            buyPointsClicks().observe(viewLifecycleOwner, ResultObserver { onClickBuyPoints() })
            pointFaqClicks().observe(viewLifecycleOwner, ResultObserver { onClickPointFaq(it) })
            navigateOption().observe(viewLifecycleOwner, ResultObserver { navigateToOption(it) })
            recommendedPoint().observe(viewLifecycleOwner, ResultObserver { moveToRecommendedPoint(it) })
            // recommendedPoint and moveToRecommended share one handler, which acts only when the
            // Boolean is true.
            moveToRecommended().observe(viewLifecycleOwner, ResultObserver { moveToRecommendedPoint(it) })
            toast().observe(viewLifecycleOwner, ResultObserver { showToast(it) })
        }

    private fun unCheckHideOption(isShow: Boolean) {
        if (!isShow) {
            binding.hideOptionCheck.isChecked = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code counts here, so trigger is told about a purchase even if the purchase
        // screen was cancelled.
        if (requestCode == 19) {
            trigger.onPurchaseCompleted()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cancel event is logged on every destroy of the fragment, whatever led to it.
        AnalyticsManager.logEvent("cancel_detail_crowd_translate")
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.logScreenView(
            "Enter_lite_request",
            "TranslatePoint"
        )
    }

    /**
     * Returns the default display's width in pixels for the current orientation. setupRecyclerView
     * uses it to center the picker.
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }
}
