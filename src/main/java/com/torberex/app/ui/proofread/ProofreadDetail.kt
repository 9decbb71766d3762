/*
 * Shows one proofreading request with its responses, comments and a horizontal point picker, and
 * turns view-model output into dialogs, navigation and list updates. ProofreadViewModel comes from
 * the Kodein factory. Its trigger takes user actions and the request id. Its Output LiveData
 * streams are observed to refill the adapters and to fire one-off events such as toasts, report
 * dialogs, purchase and back navigation. RequestAdapter and CommentAdapter call back through the
 * listener methods here, and those methods, like the scroll and picker callbacks, use trigger, so
 * trigger must be assigned in onCreateView before any of them runs.
 */
package com.torberex.app.ui.proofread

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.adapter.recyclerview.ListDividerDecoration
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.bindCancelParticipation
import com.torberex.app.ext.dpToPx
import com.torberex.app.ext.navigateTo
import com.torberex.app.ext.navigateToProfile
import com.torberex.app.ext.runAction
import com.torberex.app.ext.screenWidth
import com.torberex.app.ext.showLoading
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.payment.InAppPurchaseActivity
import com.torberex.app.ui.proofread.adapter.CommentAdapter
import com.torberex.app.ui.proofread.adapter.RequestAdapter
import com.torberex.app.ui.proofread.viewmodel.ProofreadViewModel
import com.torberex.app.ui.widget.pointpicker.PointPickerLayoutManager
import com.torberex.app.util.ActionWrapper
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.ReportUtil
import com.torberex.app.viewv2.viewholder.ItemSpaceDecoration
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.Report
import com.torberex.core.data.remote.model.request.Comment
import com.torberex.core.data.remote.model.request.ProofreadRequest
import com.torberex.core.data.remote.model.request.ProofreadResponse
import databinding.FragmentProofreadDetailBinding
import helper.ToastHelper
import helper.isValid
import navigation.NavigationHelper
import org.kodein.di.direct
import org.kodein.di.instance
import resend.ResendPointAdapter

/**
 * Serves as the listener for both adapters. trigger and bundle are lateinit and assigned in
 * onCreateView, so any callback that touches trigger before then throws
 * UninitializedPropertyAccessException.
 */
class ProofreadDetail : BaseBindingFragment<FragmentProofreadDetailBinding>(),
        RequestAdapter.Listener,
        CommentAdapter.Listener {

    private val args by navArgs<ProofreadDetailArgs>()

    /**
     * Read lazily from the navigation args on first use, which is setRequestId in onCreateView and
     * later confirmCommentDelete.
     */
    private val requestId: Long by lazy { args.requestId }

    private val requestAdapter by lazy { RequestAdapter(this) }

    private val commentAdapter by lazy { CommentAdapter(this) }

    /**
     * Assigned in initView; the picker's SnapListener indexes its items by snapped position, so it
     * must exist before the first snap.
     */
    private lateinit var resendPointPickerAdapter: ResendPointAdapter

    override lateinit var trigger: ProofreadViewModel.Trigger

    override lateinit var bundle: ProofreadViewModel.Output

    override fun getHostActivity(): Activity = requireActivity()

    override fun getUserId() = UserCache.info.userId

    override fun showToast(message: String) {
        ToastHelper.show(requireContext(), message)
    }

    override fun openUserProfile(userId: Long) {
        NavigationHelper.findNavController(this).navigateToProfile(userId)
    }

    override fun onResponseSelected(response: ProofreadResponse) {
        // ActionWrapper.runOrRetry is given the response-report request as op, and sendResponse,
        // which removes the response, as after.
        ActionWrapper.runOrRetry(this, op = {
            trigger.requestResponseReport(response)
        }, after = {
            sendResponse(response)
        })
    }

    override fun onCommentAction(comment: Comment) {
        // The removal is wrapped by ActionWrapper.wrap and handed to runAction rather than called
        // on trigger directly.
        runAction(ActionWrapper.wrap {
            trigger.removeComment(comment)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Points are reloaded for every result, whatever requestCode or resultCode, so returning
        // from startPurchase (request code 19) also refreshes them.
        trigger.reloadPoints()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order inside the setup block matters: the request id reaches trigger before any
        // observer or listener is wired, and initView's callbacks capture trigger, so it must
        // already be set.
        return setup(inflater, container, R.layout.fragment_proofread_detail) {
            showLoading(StringCache.get("proofreading"))
            val viewModel = ViewModelProvider(
                this@ProofreadDetail,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ProofreadViewModel::class.java)
            trigger = viewModel.trigger
            trigger.setRequestId(requestId)
            bundle = viewModel.bundle
            initView(this)
            observeViewModel(viewModel.bundle)
            bind(viewModel)
            // Cancelling participation leaves the screen through goBack.
            bindCancelParticipation { goBack() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the comment input's keyboard each time the fragment pauses.
        DensityUtil.hideKeyboard(requireContext(), binding.commentInput)
    }

    private fun initView(binding: FragmentProofreadDetailBinding) {
        binding.pointPicker.apply {
            // Side padding is half the screen width minus 76dp so the end items can scroll toward
            // the center; for example, a 1080px-wide screen at 3x density gives 540 − 228 = 312px
            // on each side.
            val padding = requireContext().screenWidth / 2 - dpToPx(76F).toInt()
            setPadding(padding, 0, padding, 0)

            layoutManager =
                PointPickerLayoutManager(requireContext(), object : PointPickerLayoutManager.SnapListener {
                    override fun onPositionSelected(position: Int) {
                        // The snapped position is used as an index into the adapter's items, and
                        // that item is passed to trigger.selectPoint.
                        trigger.selectPoint(resendPointPickerAdapter.items[position])
                    }
                })

            // A tap on a point smooth-scrolls the picker to that child.
            resendPointPickerAdapter = ResendPointAdapter(View.OnClickListener {
                scrollToChild(binding.pointPicker, it)
            }).apply {
                // Points are filled in before the adapter is attached to the picker.
                initPoints()
            }
            adapter = resendPointPickerAdapter
        }
        binding.requestList.apply {
            adapter = requestAdapter
            addItemDecoration(ItemSpaceDecoration(spaceResId = R.dimen.space_8))
        }
        binding.commentList.apply {
            adapter = commentAdapter
            val padding = resources.getDimensionPixelSize(R.dimen.space_16)
            // Dividers are inset by 16dp on both sides, with the drawable taken from
            // divider_list_item.
            addItemDecoration(
                ListDividerDecoration(
                    ContextCompat.getDrawable(context, R.drawable.divider_list_item),
                    intArrayOf(1152),
                    padding,
                    padding
                )
            )
        }
        binding.scrollView.apply {
            // Pages in more comments from the outer scroll view, because the comment list sits
            // inside it and does not scroll on its own.
            setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    if (v.getChildAt(v.childCount - 1) != null) {
                        // The bottom is reached when scrollY is at least the last child's height
                        // minus the view's height; for example, content 3000px tall in an 1800px
                        // view reaches it at 1200. The scrollY > oldScrollY check keeps upward
                        // scrolls from loading.
                        if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                            scrollY > oldScrollY
                        ) {
                            binding.commentList.run {
                                val layoutManager = this.layoutManager as? LinearLayoutManager
                                if (layoutManager != null) {
                                    val visibleItemCount = layoutManager.childCount
                                    val totalItemCount = layoutManager.itemCount
                                    // This is true once the last item is laid out; for example, 10
                                    // children starting at index 40 with 50 items gives 50 ≥ 50,
                                    // so loadMoreComments is called.
                                    if (visibleItemCount + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                                        trigger.loadMoreComments()
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    private fun scrollToChild(recyclerView: RecyclerView, view: View) {
        // The tapped view's adapter position is the scroll target.
        recyclerView.smoothScrollToPosition(
            recyclerView.getChildAdapterPosition(
                view
            )
        )
    }

    private fun clearInput() {
        binding.commentInput.text?.clear()
    }

    private fun goBack() {
        NavigationHelper.findNavController(this).navigateUp()
    }

    private fun scrollToTop(): Boolean {
        // Scroll to the second item
        return Handler().postDelayed({
            binding.pointPicker.smoothScrollToPosition(1)
        }, 100)
    }

    private fun setKeyboardVisible(visible: Boolean) {
        if (visible) {
            DensityUtil.showKeyboard(requireContext(), binding.commentInput)
        } else {
            DensityUtil.hideKeyboard(requireContext(), binding.commentInput)
        }
    }

    private fun openRequestDetail(task: ProofreadRequest) {
        // Navigates by the task's id, not by the fragment's own requestId.
        navigateTo(ProofreadRoutes.requestDetail(task.id))
    }

    private fun startPurchase() {
        // Request code 19 comes back through onActivityResult, which reloads points.
        startActivityForResult(Intent(requireActivity(), InAppPurchaseActivity::class.java), 19)
    }

    private fun submitRequest(task: ProofreadRequest) {
        // Runs on each request emission: the adapter's request is replaced and the picker scroll
        // is scheduled.
        requestAdapter.setRequest(task)
        scrollToTop()
    }

    private fun sendResponse(answer: ProofreadResponse) {
        runAction(ActionWrapper.wrap {
            // The response is removed through trigger.removeResponse, wrapped for runAction.
            trigger.removeResponse(answer)
        })
    }

    private fun refresh() {
        trigger.refresh()
    }

    private fun replaceComments(comments: List<Comment>) {
        // comments carries a full list that replaces the adapter contents, while moreComments
        // carries a page that is appended.
        commentAdapter.setItems(comments)
    }

    private fun appendComments(comments: List<Comment>) {
        commentAdapter.addItems(comments)
    }

    private fun retryRequest(task: ProofreadRequest) {
        runAction(ActionWrapper.wrap {
            // Issues trigger.removeRequest for the task, wrapped for runAction.
            trigger.removeRequest(task)
        })
    }

    private fun closeReportList(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun showReportHistory(history: List<Report>) {
        // Lists each report's message; item taps have no handler (null), and the positive button
        // only dismisses the dialog.
        AlertDialog.Builder(requireContext()).apply {
            setTitle(StringCache.get("view_report"))
            setPositiveButton(StringCache.get("close"), ::closeReportList)
        }.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                history.map { it.message }
            ),
            null
        ).create().apply {
            // listView exists only after create() builds the dialog, so the side padding is set
            // between create and show.
            listView.setPadding(resources.getDimensionPixelSize(R.dimen.space_8), 0, resources.getDimensionPixelSize(R.dimen.space_8), 0)
        }.show()
    }

    private fun reportRequest(task: ProofreadRequest) {
        // Reporting runs through runOrRetry. Once a reason is picked, removeRequest is called for
        // the reported task; cancelling the dialog keeps it.
        ActionWrapper.runOrRetry(this, op = {
            showReportDialog(ReportUtil.ReportType.PROOFREAD_REQUEST) { report ->
                trigger.reportRequest(report)
                retryRequest(task)
            }
        }, after = {})
    }

    private fun reportResponse(answer: ProofreadResponse) {
        // Unlike reportRequest, this has no runOrRetry wrapper and removes nothing; the picked
        // code goes to trigger.reportResponse together with the response.
        showReportDialog(ReportUtil.ReportType.PROOFREAD_RESPONSE) { report ->
            trigger.reportResponse(answer, report)
        }
    }

    /**
     * 리포트 사유
     */
    private fun showReportDialog(type: ReportUtil.ReportType, onSelected: (Int) -> Unit) {
        // The dialog's item index "which" maps directly into reasons, so the code passed to
        // onSelected belongs to the tapped reason. Cancel dismisses without calling onSelected.
        val reasons = ReportUtil.reasonsFor(type)
        AlertDialog.Builder(requireContext())
            .setTitle(StringCache.get("report_desc"))
            .setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    reasons.map { it.message }
                )
            ) { dialog, which ->
                onSelected(reasons[which].code)
                dialog.dismiss()
            }
            .setNegativeButton(StringCache.get("cancel")) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .apply {
                listView.setPadding(resources.getDimensionPixelSize(R.dimen.space_8), 0, resources.getDimensionPixelSize(R.dimen.space_8), 0)
            }.show()
    }

    private fun confirmCommentDelete(listener: CommentDeleteListener, comment: Comment, dialog: DialogInterface, which: Int) {
        // Index 0 is the "delete" entry from showCommentMenu. Deletion goes to the listener only
        // when requestId passes isValid; a cancel tap, or an invalid id, just dismisses the
        // dialog.
        if (which == 0 && requestId.isValid()) {
            listener.onDelete(requestId, comment.id)
        } else {
            dialog.dismiss()
        }
    }

    override fun showCommentMenu(comment: Comment, listener: CommentDeleteListener) {
        // Item order, delete then cancel, must stay in step with the which == 0 check in
        // confirmCommentDelete.
        AlertDialog.Builder(getHostActivity()).setAdapter(
            ArrayAdapter(
                getHostActivity(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1,
                arrayListOf(
                    StringCache.get("delete"),
                    StringCache.get("cancel")
                )
            )
        ) { dialog, which -> confirmCommentDelete(listener, comment, dialog, which) }
            .create()
            .show()
    }

    private fun confirmSelection(listener: ConfirmListener, dialog: DialogInterface, which: Int) {
        // The listener runs first, then trigger.selectProofread, then the dialog closes.
        listener.onConfirm()
        trigger.selectProofread()
        dialog.dismiss()
    }

    private fun cancelSelection(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * "yes" confirms the selection through confirmSelection; "no" only dismisses.
     */
    override fun showSelectConfirm(listener: ConfirmListener) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(StringCache.get("tr_selected"))
            setMessage(StringCache.get("select_this_prf"))
            setPositiveButton(
                StringCache.get("yes")
            ) { dialog, which ->
                confirmSelection(listener, dialog, which)
            }
            setNegativeButton(
                StringCache.get("no")
            ) { dialog, which ->
                cancelSelection(dialog, which)
            }
        }.create().show()
    }

    private fun observeViewModel(viewModel: ProofreadViewModel.Output) {
        // Every stream is tied to viewLifecycleOwner. State streams use a plain Observer, and
        // event streams use ResultObserver, typed to the handler's argument.
        viewModel.request.observe(
                viewLifecycleOwner,
                Observer(::submitRequest)
        )
        viewModel.comments.observe(
                viewLifecycleOwner,
                Observer(::replaceComments)
        )
        viewModel.moreComments.observe(
                viewLifecycleOwner,
                Observer(::appendComments)
        )
        viewModel.toastMessage.observe(
                viewLifecycleOwner,
                ResultObserver(::showToast)
        )
        viewModel.reportHistory.observe(
            viewLifecycleOwner,
            ResultObserver(::showReportHistory)
        )
        // A requestMenu emission starts the report flow for that request.
        viewModel.requestMenu.observe(
                viewLifecycleOwner,
                ResultObserver { request: ProofreadRequest ->
                    reportRequest(request)
                }
        )
        viewModel.responseReport.observe(
            viewLifecycleOwner,
            ResultObserver { response: ProofreadResponse ->
                reportResponse(response)
            }
        )
        // A purchasePoints emission opens the in-app purchase screen.
        viewModel.purchasePoints.observe(
            viewLifecycleOwner,
            ResultObserver { _: Unit -> startPurchase() }
        )
        viewModel.refreshEvent.observe(
            viewLifecycleOwner,
            ResultObserver { _: Unit -> refresh() }
        )
        viewModel.keyboardVisible.observe(
            viewLifecycleOwner,
            ResultObserver(::setKeyboardVisible)
        )
        viewModel.clearInput.observe(
            viewLifecycleOwner,
            ResultObserver { _: Unit -> clearInput() }
        )
        viewModel.openRequestDetail.observe(
            viewLifecycleOwner,
            ResultObserver(::openRequestDetail)
        )
        // navigateBack and closeEvent both end in goBack.
        viewModel.navigateBack.observe(
            viewLifecycleOwner,
            ResultObserver { _: Unit -> goBack() }
        )
        viewModel.openProfile.observe(
            viewLifecycleOwner,
            ResultObserver(::openUserProfile)
        )
        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            ResultObserver { _: Unit -> goBack() }
        )
    }

    /**
     * Passed to showSelectConfirm by the adapters; onConfirm runs before the view model hears of
     * the selection.
     */
    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Receives the fragment's requestId and the comment's id once "delete" is picked.
     */
    interface CommentDeleteListener {
        fun onDelete(requestId: Long, commentId: Long)
    }
}
