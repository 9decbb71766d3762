/*
 * A fragment where the user picks a point amount from a horizontally snapping list, then continues
 * to a purchase flow. When the view is created it gets a ProofreadViewModel, keeps its trigger
 * (actions sent to the model) and bundle (observable state), observes the bundle, loads data from
 * the navigation arguments and builds the picker. Snapped positions become trigger.select calls,
 * and the Next menu item calls trigger.next. Bundle events open the purchase screen, the in-app
 * purchase activity, the FAQ web page or a blocking alert. The proceededToOption flag is shared by
 * moveToProofreadOption, onResume and onDestroy and decides whether a cancel event is logged.
 */
package com.torberex.app.ui.proofread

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
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.dpToPx
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.startPurchase
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.payment.InAppPurchaseActivity
import com.torberex.app.ui.widget.pointpicker.PointPickerLayoutManager
import com.torberex.app.viewv2.webview.base.WebActivity
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.ProofreadRequestPayload
import com.torberex.core.data.remote.model.request.PointSpec
import base.BaseBindingFragment
import navigation.NavigationHelper
import picker.PointAdapter
import com.torberex.app.ui.proofread.viewmodel.ProofreadViewModel
import databinding.FragmentProofreadPointBinding

class ProofreadPoint : BaseBindingFragment<FragmentProofreadPointBinding>(), LifecycleObserver {

    /**
     * Assigned in onCreateView before the picker is built, so the snap listener and the menu
     * handler can use it.
     */
    private lateinit var trigger: ProofreadViewModel.ProofreadTrigger
    private lateinit var bundle: ProofreadViewModel.ProofreadBundle
    /**
     * Created in setUpPointPicker, and read by every method that selects or scrolls to a point.
     */
    private lateinit var adapter: PointAdapter

    private val navArgs by navArgs<ProofreadPointArgs>()

    private var menu: Menu? = null

    /**
     * Set when the user moves on to the purchase step and cleared on each resume, so onDestroy
     * logs a cancel only if the last visible stretch ended without moving on.
     */
    private var proceededToOption = false

    /**
     * For example, on a 1080 px wide screen at density 3, center is 540 and baseMargin is 180, so
     * each side gets 360 px of padding.
     */
    private fun setUpPointPicker(binding: FragmentProofreadPointBinding) = with(binding.pointList) {
        val screenWidth = getScreenWidth(requireContext())
        val center = screenWidth / 2
        val baseMargin = requireContext().dpToPx(60f).toInt()

        // Side padding lets the first and last points scroll to the center
        setPadding(center - baseMargin, 0, center - baseMargin, 0)
        layoutManager =
            PointPickerLayoutManager(requireContext(),
                object : PointPickerLayoutManager.SnapListener {
                    override fun onPositionSelected(position: Int) {
                        // The snapped position indexes straight into the adapter's items, so it
                        // relies on the list holding that position.
                        trigger.select(this@ProofreadPoint.adapter.items()[position])
                    }
                })

        // A tap only scrolls the tapped item toward the center; the tap handler itself never calls
        // select.
        this@ProofreadPoint.adapter = PointAdapter { v ->
            scrollToClickedView(this, v)
        }

        this.adapter = this@ProofreadPoint.adapter
    }

    private fun scrollToClickedView(recyclerView: RecyclerView, v: View) {
        val itemPosition =
            recyclerView.getChildAdapterPosition(v)

        recyclerView.smoothScrollToPosition(itemPosition)
    }

    private fun selectFirstPoint() {
        binding.pointList.smoothScrollToPosition(0)
        // Index 0 is selected explicitly as well as scrolled to, so the selection does not wait on
        // the snap callback.
        trigger.select(adapter.items()[0])
    }

    private fun moveToProofreadOption(payload: ProofreadRequestPayload) {
        proceededToOption = true
        AnalyticsManager.logEvent(
            "select_point_crowd_proofread", mapOf(
                "request_type" to "T",
                "point" to payload.points,
                "free" to payload.freeReq
            )
        )

        startPurchase(
            this,
            ProductArgsMapper.map(payload, bundle.hideOption.value ?: false)
        )
    }

    private fun moveToRecommendedPoint(move: Boolean) {
        if (move) binding.pointList.smoothScrollToPosition(adapter.selectedPosition())
    }

    private fun onClickBuyPoints() {
        // Request code 19 pairs with the check in onActivityResult.
        startActivityForResult(
            Intent(requireContext(), InAppPurchaseActivity::class.java),
            19
        )
    }

    private fun onClickPointFaq(url: String) {
        startActivity(
            WebActivity.createIntent(
                requireContext(),
                StringCache.get("rec_point_title"),
                url
            )
        )
    }

    private fun setUpRecommendPointSpec(point: PointSpec) {
        val isCommonUser = UserCache.info.isCommonUser

        adapter.setRecommended(point, isCommonUser)

        // Only a common user with a free request available starts on the first point; everyone
        // else starts on the adapter's recommended position.
        if (UserCache.info.freeProofreadRequest.isAvailable.and(isCommonUser)) {
            selectFirstPoint()
        } else {
            val recommended = adapter.selectedPosition()

            // At position 0 the item is selected directly; any other recommended position is
            // reached by scrolling, and the snap listener then makes the selection.
            if (recommended == 0)
                trigger.select(adapter.items()[0])
            else
                binding.pointList.smoothScrollToPosition(recommended)
        }
    }

    private fun showSensitiveContentAlert(text: String) {
        // The dialog can't be dismissed by tapping outside it or pressing back, and confirming
        // leaves this screen by popping the back stack.
        AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(
                StringCache.get("confirm")
            ) { _, _ ->
                NavigationHelper.of(this).popBackStack()
            }
            .show()
    }

    /**
     * LiveData delivers values only once the view lifecycle is at least started, which is after
     * setUpPointPicker has created the adapter in onCreateView.
     */
    private fun observeViewModel(vm: ProofreadViewModel.ProofreadBundle) = with(vm) {
        hideOption.observe(viewLifecycleOwner, Observer(::unCheckHideOption))
        recommendPointSpec.observe(viewLifecycleOwner, Observer(::setUpRecommendPointSpec))
        buyPoints.observe(viewLifecycleOwner, ResultObserver { onClickBuyPoints() })
        faq.observe(viewLifecycleOwner, ResultObserver(::onClickPointFaq))
        proofreadOption.observe(viewLifecycleOwner, ResultObserver(::moveToProofreadOption))
        moveToRecommended.observe(viewLifecycleOwner, ResultObserver(::moveToRecommendedPoint))
        // Both recommendation events go to the same handler, which scrolls only when the flag is
        // true.
        moveToRecommended2.observe(viewLifecycleOwner, ResultObserver(::moveToRecommendedPoint))
        sensitiveContentAlert.observe(
            viewLifecycleOwner,
            ResultObserver(::showSensitiveContentAlert)
        )
    }

    private fun unCheckHideOption(checked: Boolean) {
        // The box is only ever cleared from here; a true value leaves it untouched.
        if (!checked) binding.hideOptionCheck.isChecked = false
    }

    fun getScreenWidth(context: Context): Int {
        val wm =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // Returns the default display's width in pixels, which is what centers the picker's
        // padding.
        wm.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.widthPixels
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 19) {
            // The model reloads after every return from the purchase screen, whatever the result
            // code.
            trigger.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first stops items left by the host or earlier inflations from sitting beside
        // the Next item.
        menu.clear()
        inflater.inflate(R.menu.next_menu, menu)
        menu.findItem(R.id.menu_next).apply {
            title = StringCache.get("next")
            isVisible = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = setup(inflater, container, R.layout.fragment_proofread_point) {
        // The order matters: trigger and bundle must be set before the observers and the picker's
        // listener can use them.
        getViewModel<ProofreadViewModel>()
            .apply {
                this@ProofreadPoint.trigger = trigger
                this@ProofreadPoint.bundle = bundle

                observeViewModel(bundle)

                load(
                    navArgs.type,
                    navArgs.mode
                )

                setUpPointPicker(this@setup)

                // Hands the view model to the binding for the layout's data-binding expressions.
                this@setup.viewModel = this
            }
    }

    override fun onResume() {
        super.onResume()
        // Leaving the purchase screen and coming back clears the flag, so a later exit from here
        // still counts as a cancel.
        proceededToOption = false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Logged only when the user leaves without proceeding and not for configuration changes.
        if (activity?.isChangingConfigurations != true && !proceededToOption) {
            AnalyticsManager.logEvent("cancel_crowd_proofread")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_next -> {
                // Moving on is left to the view model; this fragment reacts only through the
                // events it observes.
                trigger.next()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycle.addObserver(this)
    }
}
