/*
 * Shows one translation request as a single RecyclerView list made of a content header,
 * translations, resend rows, a comment count, a comment header and comments, and serves as the
 * RequestDetailView for a presenter. onCreate reads the navigation arguments and then builds the
 * presenter with the request id, and onStart and onStop start and stop it. User actions are pushed
 * into PublishSubjects that the view interface hands out. The overridden view methods edit the
 * AdapterConfig and then notify the BaseRecyclerAdapter wrapped around it. Each row kind is an
 * integer view type, and most list edits find their rows by scanning every position for that type.
 */
package com.torberex.app.viewv2.detail.request

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import audio.ViewHolderAudio
import com.torberex.app.R
import com.torberex.app.base.recyclerview.AdapterConfig
import com.torberex.app.base.recyclerview.BaseRecyclerAdapter
import com.torberex.app.base.recyclerview.ViewType
import com.torberex.app.data.remote.api.PointsAPI
import com.torberex.app.data.remote.api.v3.TrAPI
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.LocalLangSet
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.launchUI
import com.torberex.app.ext.navigate
import com.torberex.app.ext.onBack
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.updatePoints
import com.torberex.app.legacy.ui.request.RequestItemDecoration
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.reportDirections
import com.torberex.app.util.showTranslationActions
import com.torberex.app.viewv2.detail.request.presenter.RequestDetailPresenter
import com.torberex.app.viewv2.detail.request.presenter.RequestDetailPresenterImpl
import com.torberex.app.viewv2.detail.request.presenter.RequestDetailView
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import com.torberex.core.data.remote.model.Report
import databinding.FragmentRequestDetailBinding
import dialog.AlertDialogSpec
import dialog.alertDialogDirections
import event.DetailEvent
import event.EventBus
import event.RequestEvent
import fragment.BaseFragment
import helpers.DetailTypes
import helpers.ToastHelper
import helpers.ViewHelper
import image.ViewHolderImage
import io.reactivex.subjects.PublishSubject
import logger.Logger
import org.kodein.di.direct
import org.kodein.di.instance
import status.ContentType
import status.RequestStatus
import status.TranslationStatus
import text.ViewHolderText

class RequestDetailFragment : BaseFragment(), RequestDetailView {

    companion object

    /**
     * Called only after an isInitialized check in updateAiTranslations, so AI updates that arrive
     * before it is set still reach the request.
     */
    private lateinit var updateAiListView: (List<AiTranslation>) -> Unit

    /**
     * Lazy, so every onCreateView call returns the same inflated binding and root view.
     */
    private val binding by lazy { FragmentRequestDetailBinding.inflate(layoutInflater) }

    private val args: RequestDetailFragmentArgs by navArgs()

    private val utilAPI: UtilAPI by instance()

    private lateinit var presenter: RequestDetailPresenter

    /**
     * Starts as the navigation argument and is replaced through setRequest. It is read by back
     * handling, onDestroy, row stamping and the RequestEvent broadcasts, and any of them may see
     * null.
     */
    private var request: TrRequest? = null

    /**
     * Taken from the request's reqId when a request was passed, otherwise from the id argument. A
     * negative value closes the screen.
     */
    private var requestId = 0L

    /**
     * Stays -1 until loadRequestArguments copies args.type. DetailTypes.isReadOnly on this value
     * decides whether RequestEvent broadcasts are posted.
     */
    var requestType: Int = -1

    /**
     * Holds the typed rows. listAdapter is the RecyclerView adapter wrapped around it, so each
     * change made here needs a matching notify call on listAdapter.
     */
    private val adapter by lazy { AdapterConfig() }

    private val listAdapter: BaseRecyclerAdapter by lazy {
        object : BaseRecyclerAdapter(adapter) {}
    }

    /**
     * Each subject below is created once per fragment and exposed through its getter. A
     * PublishSubject only delivers items emitted after a subscriber attaches, so earlier emissions
     * are lost.
     */
    private val refreshSubject = PublishSubject.create<Any>()
    override fun getRefreshSubject(): PublishSubject<Any> = refreshSubject

    private val loadMoreSubject = PublishSubject.create<Any>()
    override fun getLoadMoreSubject(): PublishSubject<Any> = loadMoreSubject

    private val presenterSubject = PublishSubject.create<Any>()
    override fun getPresenterSubject(): PublishSubject<Any> = presenterSubject

    private val commentSubject = PublishSubject.create<Any>()
    override fun getCommentSubject(): PublishSubject<Any> = commentSubject

    private val commentSelectSubject = PublishSubject.create<Any>()
    override fun getCommentSelectSubject(): PublishSubject<Any> = commentSelectSubject

    private val resendSubject = PublishSubject.create<Any>()
    override fun getResendSubject(): PublishSubject<Any> = resendSubject

    /**
     * Typed as Any because it receives both report codes from reportListDialog and Translation
     * objects from showTranslationOptions.
     */
    private val reportSubject = PublishSubject.create<Any>()
    override fun getReportSubject(): PublishSubject<Any> = reportSubject

    private val translationSubject = PublishSubject.create<Translation>()
    override fun getTranslationSubject(): PublishSubject<Translation> = translationSubject

    private val commentSendSubject = PublishSubject.create<Any>()
    override fun getCommentSendSubject(): PublishSubject<Any> = commentSendSubject

    private val backSubject = PublishSubject.create<Any>()
    override fun getBackSubject(): PublishSubject<Any> = backSubject

    private val commentDeleteSubject = PublishSubject.create<Any>()
    override fun getCommentDeleteSubject(): PublishSubject<Any> = commentDeleteSubject

    private val aiRefreshSubject = PublishSubject.create<Any>()
    override fun getAiRefreshSubject(): PublishSubject<Any> = aiRefreshSubject

    private val requestSubject = PublishSubject.create<TrRequest>()
    override fun getRequestSubject(): PublishSubject<TrRequest> = requestSubject

    private val aiTranslationSubject = PublishSubject.create<AiTranslation>()
    override fun getAiTranslationSubject(): PublishSubject<AiTranslation> = aiTranslationSubject

    /**
     * The dialogs are built lazily because requireContext only works once the fragment is
     * attached.
     */
    private val loadingDialog by lazy {
        DialogBuilder.progress(requireContext(), StringCache.get("msg_wait"))
    }
    private val loginDialogBuilder by lazy {
        DialogBuilder.login(requireContext())
    }
    private val commentDeleteDialogBuilder by lazy {
        // Row 0 (delete) only emits into commentDeleteSubject. Any other row dismisses the dialog.
        DialogBuilder.list(requireContext(), null,
            arrayListOf(StringCache.get("delete"), StringCache.get("cancel"))
        ) { dialog, which ->
            if (which == 0) {
                commentDeleteSubject.onNext("")
            } else {
                dialog.dismiss()
            }
        }
    }
    override fun getCommentDeleteDialogBuilder(): AlertDialog.Builder = commentDeleteDialogBuilder

    /**
     * One builder is shared by every showReportList call. Each call replaces its adapter and
     * creates a fresh dialog from it.
     */
    private val reportDialogBuilder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(StringCache.get("view_report"))
            .setPositiveButton(StringCache.get("close")) { dialog, _ ->
                dialog.dismiss()
            }
    }

    /**
     * Built once. The click handler fetches getReportTRList again and indexes it by the tapped
     * row, so that list must keep the order that was shown.
     */
    private val reportListDialog: AlertDialog by lazy {
        val builder = AlertDialog.Builder(requireContext()).setTitle(StringCache.get("report_desc"))
        val itemList = LocalLangSet.getReportTRList()
        val dialog = builder
            .setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    itemList.map {
                        it
                            .message
                    })
            ) { dialog, which ->
                reportSubject.onNext(LocalLangSet.getReportTRList()[which].code)
                dialog.dismiss()
            }.setNegativeButton(StringCache.get("cancel")) { dialog, _ ->
                dialog.dismiss()
            }.create()
        // The same side padding is used in showReportList.
        val padding = resources.getDimensionPixelSize(R.dimen.space_8)
        dialog.listView?.setPadding(padding, 0, padding, 0)
        dialog
    }

    override fun getDialogBuilder(): AlertDialog = reportListDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Must run before the presenter is built, because the presenter copies requestId when it
        // is constructed.
        loadRequestArguments()

        //디테일 Presenter할당
        val localPresenter = RequestDetailPresenterImpl(this, direct.instance<TrAPI>()).apply {
            // Copies the value once, so later changes to the fragment's requestId do not reach the
            // presenter.
            requestId = this@RequestDetailFragment.requestId
        }
        setPresenter(localPresenter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the shared options menu, so this screen shows none.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle(StringCache.get("translation"))

        // While request.shouldSelect() is true, leaving opens an alert-dialog destination whose
        // positive button navigates up and whose cancel button stays. A null request counts as
        // false and navigates straight back.
        onBack {
            if (request?.shouldSelect() == true) {
                val spec = AlertDialogSpec().apply {
                    title = StringCache.get("leave_without_sel")
                    message = StringCache.get("tr_send_select")
                    positiveText = StringCache.get("leave")
                    positiveClick = { navigateBack() }
                    negativeText = StringCache.get("cancel")
                }
                navigate(alertDialogDirections(spec))
            } else {
                navigateBack()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //SwipeRefreshLayout관련 셋팅
        initRefreshLayout()

        //RecyclerView 초기화
        initRecyclerView()

        //댓글 초기화
        initCommentLayout()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Tells other screens that an editable request was completed. Skipped when the presenter
        // is inactive, the request is null, or the type is read-only.
        if (presenter.isActive) {
            request?.let {
                if (!DetailTypes.isReadOnly(requestType) && it.isCompleted)
                    EventBus.post(RequestEvent.Completed(it))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter is started in onStart and stopped in onStop, so it runs only between these
        // callbacks. setPresenter must have run before onStart.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 19 refreshes points. Other results are ignored.
        if (requestCode == 19) {
            direct.instance<PointsAPI>().updatePoints()
        }
    }

    private fun loadRequestArguments() {
        request = args.request
        requestType = args.type
        requestId = request?.reqId ?: args.requestId

        when {
            // Zero passes this check. After navigateBack, onCreate still goes on to build the
            // presenter.
            requestId < 0 -> navigateBack()
        }
    }

    /**
     * Re-sorts translation rows after one changes. The scan records the first Translation position
     * as firstPos and any later one as lastPos. With two or more translations, rows
     * firstPos..lastPos are read, sorted and written back in place. With one translation lastPos
     * stays -1 and only that row is refreshed. Example: translations at positions 1, 2 and 3 give
     * firstPos 1, lastPos 3 and a range change of 3 items.
     */
    private fun updateTranslationStatus(isSelected: Boolean) {
        var firstPos = -1
        var lastPos = -1

        (0.until(listAdapter.itemCount)).forEach { pos ->
            when (adapter.get(pos)) {
                is Translation -> {
                    // A selected translation completes the request, so every translation row gets
                    // the COMPLETED request status before sorting.
                    if (isSelected) {
                        (adapter.get(pos) as Translation).requestStatus = RequestStatus.COMPLETED.toString()
                    }

                    when (firstPos) {
                        -1 -> firstPos = pos
                        else -> lastPos = pos
                    }
                }
            }
        }

        if (lastPos > firstPos) {
            // Requires every row between firstPos and lastPos to be a Translation, or the cast
            // throws. Order: selected first, then more recommendations, then fewer reports, then
            // smaller tredId. Example: unselected rows with 5 and 3 recommendations put the 5
            // first. A tie goes to the one with fewer reports.
            val items = (firstPos..lastPos).asSequence().map {
                adapter.get(it) as Translation
            }.sortedWith(
                compareByDescending<Translation> { it.status == TranslationStatus.SELECTED.toString() }
                    .thenByDescending { it.recommendCnt }
                    .thenBy { it.reportCnt }
                    .thenBy { it.tredId }
            )

            // sortedWith on a sequence collects every element before yielding the first, so all
            // rows are read before any update overwrites one.
            var idx = 0
            items.forEach {
                // The write index is the position minus one when a content header exists. Example:
                // with a header and firstPos 1, the sorted rows go to indices 0, 1 and 2 as type
                // 10.
                adapter.update(
                    firstPos + (idx++) - (if (hasTranslationItems()) 1 else 0),
                    10,
                    it
                )
            }

            listAdapter.notifyItemRangeChanged(firstPos, lastPos - firstPos + 1)
        } else {
            listAdapter.notifyItemChanged(firstPos)
        }
    }


    override fun showErrorMessage(message: String) {
        ToastHelper.showError(requireContext(), message)
    }

    override fun showSuccessMessage(message: String) {
        ToastHelper.showSuccess(requireContext(), message)
    }

    override fun refreshData() {
        // Sets the spinner itself so a refresh started in code looks like a pull. The swipe
        // listener also routes here.
        binding.swipeRefreshLayout.isRefreshing = true
        refreshSubject.onNext("")
    }

    override fun hideRefreshing() {
        val binding = binding
        when (binding.swipeRefreshLayout.isRefreshing) {
            true -> binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun updateAiTranslations(items: List<AiTranslation>) {
        // Stored on the request first, so the list survives even when no AI list callback is set.
        request?.aiTranslations = items

        if (::updateAiListView.isInitialized) updateAiListView(items)
    }

    /**
     * Removes each resend-button row (type 11). The adapter index removed is pos - 1, while
     * removal is notified at pos.
     */
    override fun removeResendButton() {
        (0.until(listAdapter.itemCount)).forEach { pos ->
            when (adapter.getType(pos)) {
                11 -> {
                    adapter.remove(pos - 1)
                    listAdapter.notifyItemRemoved(pos)
                }
            }
        }
    }

    /**
     * The first action emits the translation into translationSubject. The second opens the report
     * screen and emits into reportSubject only after the user confirms there.
     */
    override fun showTranslationOptions(translation: Translation) {
        showTranslationActions({
            translationSubject.onNext(translation)
        }, {
            navigateToReport {
                reportSubject.onNext(translation)
            }
        })
    }

    /**
     * Finds the row with the same tredId and merges the new data into it rather than replacing it.
     * Report status is copied only when reportCnt > 0, so a zero count leaves the row's report
     * state unchanged. Recommendations are always copied. Status is copied only when it is
     * SELECTED.
     */
    override fun updateTranslation(item: Translation) {
        (0.until(listAdapter.itemCount)).forEach { pos ->
            when (val translation = adapter.get(pos) as? Translation) {
                null -> return@forEach
                else -> {
                    if (translation.tredId == item.tredId) {
                        if (item.reportCnt > 0) {
                            translation.setReportStatus(
                                item.isBlinded,
                                item.reportCnt
                            )
                        }
                        translation.setRecommendInfo(
                            item.recommendCnt,
                            item.recommendString
                        )
                        if (item.status == TranslationStatus.SELECTED.toString()) {
                            translation.status = item.status
                        }

                        // Re-sorts after the merge, because selection and recommendation counts
                        // decide the order.
                        updateTranslationStatus(item.status == TranslationStatus.SELECTED.toString())

                        EventBus.post(DetailEvent.TranslationUpdated)

                        request?.let {
                            if (!DetailTypes.isReadOnly(requestType)) {
                                EventBus.post(RequestEvent.Updated(it))
                            }
                        }
                    }
                }
            }
        }
        // Posted after the scan even when no row matched the tredId.
        if (item.status == TranslationStatus.SELECTED.toString()) {
            EventBus.post(DetailEvent.TranslationSelected)
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun showReportList(item: List<Report>?) {
        // A null list shows an empty dialog. The list view is disabled, so its entries are
        // display-only and the Close button dismisses.
        reportDialogBuilder
            .setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    item?.map { it.message } ?: emptyList()),
                null
            )
            .create().apply {
                val padding = resources.getDimensionPixelSize(R.dimen.space_8)
                listView?.setPadding(padding, 0, padding, 0)
                listView?.isEnabled = false
            }.show()
    }

    override fun showTranslations(items: List<Translation>) {
        // Each translation is stamped with request context before it is wrapped as type 10:
        // request id, status, languages and the owner check. cancelReason is copied only onto
        // blinded translations. With a null request these fields become null.
        adapter.setItems(items.map {
            it.requestId = requestId
            if (it.isBlinded)
                it.cancelReason = request?.cancelReason
            it.requestStatus = request?.requestStatus
            it.fromLanguage = request?.fromLangItem
            it.toLanguage = request?.toLangItem
            it.setIsMyRequest(request?.userItem?.id)
            ViewType(10) to it
        })
    }

    override fun addRequestItem(item: TrRequest) {
        // Maps the content type to a header view type: TEXT 1000, IMAGE 1001, AUDIO 1002. Any
        // other type adds no header, which makes hasTranslationItems false and drops the
        // one-position shift used elsewhere.
        when (
            val type = when {
                ContentType.TEXT.equals(item.contentType) -> 1000
                ContentType.IMAGE.equals(item.contentType) -> 1001
                ContentType.AUDIO.equals(item.contentType) -> 1002
                else -> null
            }
        ) {
            null -> return
            else -> adapter.addHeader(type, item)
        }
    }

    override fun addComment(item: Comment) {
        val binding = binding
        // Closes an open input panel, clears its text and hides the keyboard before the comment
        // row is added.
        binding.commentInputView.apply {
            if (isVisible) {
                ViewHelper.hide(this)
                commentEdit.text?.clear()
                DensityUtil.hideKeyboard(requireContext(), commentEdit)
            }
        }

        (0.until(listAdapter.itemCount)).forEach { pos ->
            when (listAdapter.getItemViewType(pos)) {
                12 -> {
                    adapter.insert(pos, 13, item)
                    listAdapter.notifyItemInserted(pos)

                    binding.adapterDetailRecyclerView.scrollToPosition(pos + 1)
                }
                else -> {
                    if (pos == listAdapter.itemCount - 1) {
                        //CommentHeader가 없는 경우 헤더 삽입
                        addCommentHeader()

                        adapter.insert(pos + 1, 13, item)

                        listAdapter.notifyItemInserted(pos + 1)

                        binding.adapterDetailRecyclerView.scrollToPosition(pos + 2)
                    }
                }
            }
        }
    }

    /**
     * The message uses the verified or unverified wording. Yes emits into presenterSubject and
     * dismisses. No has no listener here.
     */
    override fun createVerifyDialog(isVerified: Boolean): AlertDialog {
        return DialogBuilder.alert(
            requireContext(),
            StringCache.get("tr_selected"),
            StringCache.get(if (isVerified) "select_this_tr" else "select_unverified_tr"),
            StringCache.get("yes"),
            DialogInterface.OnClickListener { dialog, _ ->
                // 번역 선정 하기
                presenterSubject.onNext("")
                dialog.dismiss()
            },
            StringCache.get("no")
        ).create()
    }


    override fun addCommentHeader() {
        adapter.apply {
            // Adds the header only when none exists, so repeated calls keep a single header.
            if (!hasType(12)) {
                add(12, StringCache.get("comments"))
            }
        }
    }

    override fun showComments(items: List<Comment>) {
        adapter.setItems(items.map {
            ViewType(13) to it
        }.toMutableList())
    }


    override fun clearItems() {
        adapter.clear()
    }


    /**
     * The button is added only when all of these hold: not yet resent, not completed, the current
     * user owns the request, not reported, at least one resend left, and no button present.
     * Example: a resend count of 0 adds nothing.
     */
    override fun addResendButton(item: TrRequest) {
        //요청자와 요청한사람의 아이디가 같고, 재요청이 가능한 경우
        if (!item.isResent && !item.isCompleted &&
            UserCache.getInfo().userId == item.userItem.id &&
            !item.isReported && item.options.getResendCount() > 0 &&
            !adapter.hasType(11)
        ) {
            adapter.add(11, item)
        }
    }

    override fun addResendItem(item: TrRequest) {
        adapter.add(14, item)
    }

    override fun addCommentCount(count: Int) {
        adapter.add(15, count)
    }

    /**
     * Example: with a content header and the count row at position 6, index 5 is updated as type
     * 15 and position 6 is notified.
     */
    override fun updateCommentCount(count: Int) {
        (0.until(listAdapter.itemCount)).forEach { pos ->
            when (adapter.getType(pos)) {
                15 -> {
                    adapter.update(
                        pos - (if (hasTranslationItems()) 1 else 0),
                        15,
                        count
                    )
                    listAdapter.notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * Removes rows whose comment id matches, using the same header offset. Afterwards, a comment
     * header with no comments left under it is removed as well.
     */
    override fun removeComment(commentId: Long) {
        (0.until(listAdapter.itemCount)).forEach { pos ->
            (adapter.get(pos) as? Comment)?.let { comment ->
                var findCommentId: Comment? = null

                if (comment.id == commentId) {
                    findCommentId = comment
                }

                when (findCommentId) {
                    null -> return@forEach
                    else -> {
                        adapter.remove(pos - (if (hasTranslationItems()) 1 else 0))
                        listAdapter.notifyItemRemoved(pos)
                    }
                }
            }
        }
        adapter.apply {
            if (hasType(12) && !hasType(13)) {
                removeCommentHeader()
            }
        }
    }

    override fun refreshList() {
        // Redraws every row, then broadcasts the request for editable types.
        listAdapter.notifyDataSetChanged()
        request?.let {
            if (!DetailTypes.isReadOnly(requestType)) {
                EventBus.post(RequestEvent.Updated(it))
            }
        }
    }

    override fun finishLoading() {
        adapter.finishLoading()
    }

    private fun initCommentLayout() {
        binding.apply {
            txtEnterComment.setText(StringCache.get("write_comment"))
            imgViewEnterComment.setOnClickListener {
                // Opens the panel and keyboard only when the panel is GONE, so a tap on an open
                // panel does nothing.
                when (commentInputView.visibility) {
                    View.GONE -> {
                        ViewHelper.show(commentInputView)
                        DensityUtil.showKeyboard(requireContext(), commentInputView.commentEdit)
                    }
                }
            }
            commentInputView.setKeyPreListener { keyCode, event ->
                when {
                    // Acts only on ACTION_UP, so one back press closes the panel once.
                    keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && isVisible -> {
                        ViewHelper.hide(commentInputView)
                        DensityUtil.hideKeyboard(requireContext(), commentInputView.commentEdit)
                    }
                }
            }
            commentInputView.setSendButtonListener {
                // Emits a Triple of the listener's argument, requestId and the typed text. The
                // panel stays open here. addComment later hides it and clears the text.
                commentSendSubject.onNext(Triple(it, requestId, commentInputView.inputText))
            }
        }
    }

    private fun initRefreshLayout() {
        binding.apply {
            swipeRefreshLayout.setColorSchemeResources(
                R.color.blue_50,
                R.color.blue_40,
                R.color.blue_30,
                R.color.blue_20
            )
            swipeRefreshLayout.setOnRefreshListener {
                refreshData()
            }
        }
    }

    private fun initRecyclerView() {
        binding.adapterDetailRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireContext())
        binding.adapterDetailRecyclerView.adapter = listAdapter
        binding.adapterDetailRecyclerView.addItemDecoration(RequestItemDecoration(requireContext()))
        // Turns off the adapter's loading state as soon as the list is attached.
        adapter.setLoading(false)
    }

    override fun handleError(t: Throwable) {
        binding.apply {
            Logger.e("errorHandle : ${t.message}")
            hideRefreshing()
            // Clears the loading state only when the list is empty. A non-empty list keeps its
            // state while the spinner stops.
            if (adapter.isEmpty) {
                adapter.setLoading(false)
            }
        }
    }

    /**
     * For each content header row, rebinds the on-screen view holder with the current request and
     * type, then marks the row changed. findViewHolderForAdapterPosition returns null for rows off
     * screen, so those rows only get the notify call.
     */
    override fun refreshCommentStates() {
        val binding = binding
        (0.until(listAdapter.itemCount)).forEach { pos ->
            val changedPos = when (adapter.getType(pos)) {
                1000 -> {
                    (binding.adapterDetailRecyclerView.findViewHolderForAdapterPosition(pos) as? ViewHolderText)?.bind(
                        request,
                        requestType
                    )
                    pos
                }
                1001 -> {
                    (binding.adapterDetailRecyclerView.findViewHolderForAdapterPosition(pos) as? ViewHolderImage)?.bind(
                        request,
                        requestType
                    )
                    pos
                }
                1002 -> {
                    (binding.adapterDetailRecyclerView.findViewHolderForAdapterPosition(pos) as? ViewHolderAudio)?.bind(
                        request,
                        requestType
                    )
                    pos
                }
                else -> -1
            }
            changedPos.takeIf { it > -1 }?.let {
                listAdapter.notifyItemChanged(it)
            }
            // This sits inside the loop, so an editable request is posted once per scanned
            // position.
            request?.let {
                if (!DetailTypes.isReadOnly(requestType)) {
                    EventBus.post(RequestEvent.Updated(it))
                }
            }
        }
    }

    fun removeCommentHeader() {
        adapter.apply {
            (0.until(listAdapter.itemCount)).forEach { pos ->
                when (getType(pos)) {
                    // Removes index pos - 1 for each comment header position, the same shift used
                    // by removeResendButton.
                    12 -> remove(pos - 1)
                }
            }
        }
    }

    /**
     * True when any content header type (1000, 1001 or 1002) is present. Callers then subtract one
     * from list positions.
     */
    fun hasTranslationItems(): Boolean {
        return adapter.run { contains(1000) || contains(1001) || contains(1002) }
    }

    private fun reportComment(item: Comment) {
        navigate(reportDirections {
            launchUI { utilAPI.reportComment(item.id) }.invokeOnCompletion { refreshData() }
        })
    }

    private fun navigateToReport(onConfirm: () -> Unit) {
        // onConfirm runs only from the report screen's callback, not when this is called.
        navigate(reportDirections { onConfirm() })
    }

    override fun getLoadingDialog(): ProgressDialog = loadingDialog

    override fun getLoginDialogBuilder(): AlertDialog.Builder = loginDialogBuilder

    override fun getRequest(): TrRequest? = request

    override fun setRequest(request: TrRequest?) {
        // Replaces the request used by back handling, onDestroy, row stamping and broadcasts.
        this.request = request
    }

    fun setPresenter(presenter: RequestDetailPresenter) {
        // presenter is lateinit, so this must run before onStart or onDestroy read it.
        this.presenter = presenter
    }
}
