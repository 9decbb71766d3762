/*
 * Shows one received translation request as a list: a header for the request's content (or a
 * placeholder for a finished secret request), the translations, and a comment section, with a
 * bottom bar for writing a comment or starting a translation. The fragment is the view for a
 * presenter built in onCreate, attached in onStart and detached in onStop. User actions go out as
 * events on the PublishSubjects exposed through ReceiveDetailView, and results come back through
 * callbacks such as updateRequest, setTranslations, showComments and notifyListChanged. All rows
 * live in listAdapter but are shown through concatAdapter, so the loops take positions from
 * concatAdapter, read rows from listAdapter, and shift write indexes by one when a content header
 * is present. Changes to the request are broadcast as BusEvent.Updated on RxBus, and the fragment
 * also listens for that event to rebuild its own list.
 */
package com.torberex.app.viewv2.detail.receive

import alert.AlertSpec
import alert.alertDirections
import android.app.ProgressDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import audioheader.AudioHeaderViewHolder
import com.torberex.app.R
import com.torberex.app.adapter.ReportOptionAdapter
import com.torberex.app.base.recyclerview.AdapterConfig
import com.torberex.app.base.recyclerview.BaseRecyclerAdapter
import com.torberex.app.viewv2.detail.receive.ViewHolderFactoryAdapter
import com.torberex.app.data.remote.api.v3.TrAPI
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.LocalLangSet
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.ext.launchInLifecycle
import com.torberex.app.ext.model.toStatus
import com.torberex.app.ext.navigate
import com.torberex.app.ext.setupActionBar
import com.torberex.app.ext.transparent
import com.torberex.app.legacy.ui.base.CommentInputView
import com.torberex.app.legacy.ui.base.TitleProvider
import com.torberex.app.legacy.ui.request.DividerDecoration
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.confirmDirections
import com.torberex.app.util.runOrConfirm
import com.torberex.app.viewv2.detail.receive.presenter.ReceiveDetailPresenter
import com.torberex.app.viewv2.detail.receive.presenter.ReceiveDetailPresenterImpl
import com.torberex.app.viewv2.detail.receive.presenter.ReceiveDetailView
import com.torberex.app.viewv2.detail.request.WrapContentLinearLayoutManager
import com.torberex.app.viewv2.translate.TranslateActivity
import com.torberex.app.viewv2.translate.TranslateArgs
import com.torberex.app.widgets.createListDialogBuilder
import com.torberex.app.widgets.createLoginDialogBuilder
import com.torberex.app.widgets.createProgressDialog
import com.torberex.core.base.BaseFragment
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import com.torberex.core.data.remote.model.Report
import databinding.ReceiveDetailBinding
import event.BusEvent
import event.RxBus
import extension.isUnknownId
import extension.setGone
import extension.setVisible
import extension.showErrorToast
import extension.showToast
import header.HeaderState
import imageheader.ImageHeaderViewHolder
import io.reactivex.subjects.PublishSubject
import network.ApiException
import org.kodein.di.direct
import org.kodein.di.instance
import secretheader.SecretHeaderViewHolder
import states.RequestStatus
import textheader.TextHeaderViewHolder
import types.ContentType

/**
 * Serves both as the presenter's view contract and as the title source; the binding is inflated
 * from ReceiveDetailBinding by the base class.
 */
class ReceiveDetailFragment :
    BaseFragment<ReceiveDetailBinding>(ReceiveDetailBinding::inflate),
    ReceiveDetailView,
    TitleProvider {

    /**
     * Navigation arguments are read once in onCreate into request, mode, userId and requestId;
     * later code uses those fields, not the arguments.
     */
    private val viewModel: ReceiveDetailFragmentArgs by navArgs()

    /**
     * Injected through Kodein and used here only to report a comment in showCommentActions.
     */
    private val utilAPI: UtilAPI by instance()

    private val refreshColors by lazy {
        requireContext().resources.getIntArray(R.array.refresh_colors)
    }

    /**
     * Holds every row (headers, titles, translations, comments) along with its view type; write
     * operations such as insert, remove and update go here, while change notifications go to
     * concatAdapter.
     */
    private val listAdapter by lazy {
        BaseRecyclerAdapter()
    }

    /**
     * This is the adapter set on the RecyclerView, so its itemCount and positions are the ones the
     * loops below iterate over.
     */
    private val concatAdapter: ViewHolderFactoryAdapter by lazy {
        object : ViewHolderFactoryAdapter(listAdapter) {}
    }

    /**
     * Exposed through the view interface so the presenter can read the current request; it stays
     * null until one arrives through the arguments or updateRequest.
     */
    override var request: TrRequest? = null
    override var userId: Long = 0L
    /**
     * Comes from the request's reqId when a request was passed in; otherwise it comes from the
     * requestId argument.
     */
    override var requestId: Long = 0L

    private lateinit var updateAiListView: (List<AiTranslation>) -> Unit

    private lateinit var presenter: ReceiveDetailPresenter

    /**
     * Each subject carries one user action to the presenter; subjects typed Any are used as plain
     * signals, and this code emits an empty string on them.
     */
    override val refreshSubject: PublishSubject<Any> = PublishSubject.create()
    private val reloadSubject: rf.i_2<Any> = PublishSubject.create()
    private val dismissSubject: rf.i_2<Any> = PublishSubject.create()
    override val optionSubject: PublishSubject<Any> = PublishSubject.create()
    override val confirmSubject: PublishSubject<Any> = PublishSubject.create()
    override val translateSubject: PublishSubject<Any> = PublishSubject.create()
    override val translationSubject: PublishSubject<Translation> = PublishSubject.create()
    override val contentSubject: PublishSubject<Any> = PublishSubject.create()
    override val reportSubject: PublishSubject<Any> = PublishSubject.create()
    override val requestSubject: PublishSubject<TrRequest> = PublishSubject.create()
    override val acceptSubject: PublishSubject<TrRequest> = PublishSubject.create()
    override val rejectSubject: PublishSubject<TrRequest> = PublishSubject.create()
    override val reportCodeSubject: PublishSubject<Int> = PublishSubject.create()
    override val aiRequestSubject: PublishSubject<AiTranslation> = PublishSubject.create()
    override val aiResultSubject: PublishSubject<AiTranslation> = PublishSubject.create()
    override val commentSendSubject: PublishSubject<Any> = PublishSubject.create()
    override val cancelSubject: PublishSubject<Any> = PublishSubject.create()
    override val deleteSubject: PublishSubject<Any> = PublishSubject.create()
    override val textSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Built on first use with the cached wait message, so the context must be available at that
     * point.
     */
    override val loadingDialog: ProgressDialog by lazy {
        createProgressDialog(requireContext(), StringCache.get("msg_wait"))
    }

    override val loginDialogBuilder: AlertDialog.Builder by lazy {
        createLoginDialogBuilder(requireContext())
    }

    /**
     * Index 0 ("delete") emits on deleteSubject without dismissing the dialog; any other index
     * only dismisses it.
     */
    override val commentDeleteDialogBuilder: AlertDialog.Builder by lazy {
        createListDialogBuilder(
            requireContext(),
            null,
            arrayListOf(
                StringCache.get("delete"),
                StringCache.get("cancel")
            )
        ) { dialog, which -> if (which == 0) deleteSubject.onNext("") else dialog.dismiss() }
    }

    /**
     * The same builder is reused; showReportList sets a new adapter on it and creates a fresh
     * dialog on each call.
     */
    private val viewReportDialogBuilder: AlertDialog.Builder by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(StringCache.get("view_report"))
            .setPositiveButton(StringCache.get("close")) { dialog, _ ->
                dialog.dismiss()
            }
    }

    /**
     * The labels are copied from reportTRList once, when the dialog is first built, but the click
     * handler reads reportTRList again by index to get the code, so both lookups assume the list
     * has not changed since then.
     */
    override val reportDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(StringCache.get("report_desc"))
            .setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    LocalLangSet.reportTRList.map { it.message }
                )
            ) { dialog, which ->
                reportSubject.onNext(LocalLangSet.reportTRList[which].code)
                dialog.dismiss()
            }
            .setNegativeButton(StringCache.get("cancel")) { dialog, _ ->
                dialog.dismiss()
            }
            .create().apply {
                // Adds only horizontal padding; listView is accessed with ?. because it can be
                // null.
                val padding = resources.getDimensionPixelSize(R.dimen.space_8)
                listView?.setPadding(padding, 0, padding, 0)
            }
    }

    /**
     * Stays -1 until onCreate; each later isUnknownId check on it decides whether Updated and
     * Completed events are posted.
     */
    private var mode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        request = viewModel.request
        mode = viewModel.mode
        userId = viewModel.userId
        // A request object passed in the arguments takes priority; the bare requestId argument is
        // used only when no request was given.
        requestId = if (request == null) viewModel.requestId else request!!.reqId

        // When neither the request id nor the user id is known, a toast is shown and the fragment
        // navigates up; the presenter is still created after this.
        if (requestId.isUnknownId() && userId.isUnknownId()) {
            context?.let { it.showToast(StringCache.get("request_fail")) }
            findNavController().navigateUp()
        }

        // The presenter gets this view and a TrAPI resolved directly from Kodein; setPresenter can
        // replace it, and the replacement must happen before onStart for attach to reach the new
        // one.
        presenter = ReceiveDetailPresenterImpl(this, direct.instance<TrAPI>())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every menu item, so this screen shows no options menu entries.
        menu.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        setupActionBar(StringCache.get("translation"))
        transparent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The swipe refresh, list and bottom bar are set up before subscribing, so the handler
        // below finds the adapters already in place.
        initSwipeRefresh()
        initRecyclerView()
        initCommentLayout()

        // Only TrRequest payloads are handled: translations and comments are rebuilt and the list
        // notified without posting again. updateRequestHeader, updateTranslation and
        // notifyListChanged post this same event type. The subscription is tied to
        // viewLifecycleOwner, so it ends with the view.
        RxBus.subscribe<BusEvent.Updated<*>>(viewLifecycleOwner) { e ->
            if (e.data is TrRequest) {
                // The list is emptied before it is rebuilt, so translations and comments are not
                // shown twice.
                clearSelection()
                setTranslations((e.data as TrRequest).translationItems)
                (e.data as TrRequest).commentList?.let {
                    // The comment title is added only when at least one comment exists.
                    if (it.isNotEmpty()) {
                        addCommentHeader()
                        showComments(it)
                    }
                }
                // false keeps this handler from posting another Updated event for the change it
                // just applied.
                notifyListChanged(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter works only while the fragment is started; onStop detaches it.
        presenter.attach()
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logged on every view destruction, not only when the user leaves the screen on purpose.
        AnalyticsManager.logEvent("cancel_participate_crowd_translate")
    }

    override fun onDestroy() {
        super.onDestroy()
        val request = request
        // The local copy allows a smart cast; Completed is posted only when a request is loaded,
        // mode is known and the request is completed.
        if (request != null && !mode.isUnknownId() && request.isCompleted) {
            RxBus.post(BusEvent.Completed(request))
        }
    }

    override fun showBottomViews() {
        // The takeIf checks make setVisible run only for views that are currently gone;
        // layoutComment is then invalidated so it redraws.
        binding.writeCommentContainer.takeIf { it.visibility == View.GONE }?.setVisible()
        binding.btnTranslate.takeIf { it.visibility == View.GONE }?.setVisible()
        binding.layoutComment.invalidate()
    }

    override fun hideBottomViews() {
        // Mirrors showBottomViews: only views that are currently visible are hidden.
        binding.writeCommentContainer.takeIf { it.visibility == View.VISIBLE }?.setGone()
        binding.btnTranslate.takeIf { it.visibility == View.VISIBLE }?.setGone()
        binding.layoutComment.invalidate()
    }

    private fun initCommentLayout() {
        with(binding) {
            // Opens the input and the keyboard only when the input is hidden; a second tap does
            // nothing.
            btnWriteComment.setOnClickListener {
                if (commentInput.visibility == View.GONE) {
                    commentInput.setVisible()
                    DensityUtil.showKeyboard(
                        requireContext(),
                        commentInput.commentEdit
                    )
                }
            }

            tvWriteComment.text = StringCache.get("write_comment")

            btnTranslate.setOnClickListener {
                // Nothing happens until a request is loaded; null permissions count as not allowed
                // and lead to the confirm alert instead of the translate screen.
                request?.let {
                    if (it.permissions?.canTranslate() == true) {
                        openTranslate()
                    } else {
                        showTranslateConfirm()
                    }
                }
            }

            tvTranslate.text = StringCache.get("translate")

            commentInput.apply {
                setKeyPreListener { keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && this.visibility == View.VISIBLE) {
                        this.setGone()
                        DensityUtil.hideKeyboard(requireContext(), binding.commentInput.commentEdit)
                    }
                }

                setSendButtonListener {
                    // The triple holds the listener's argument, the requestId and the current
                    // input text, in that order, and the receiver must unpack it in the same
                    // order.
                    commentSendSubject.onNext(
                        Triple(
                            it,
                            requestId,
                            inputText
                        )
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = WrapContentLinearLayoutManager(context)
            adapter = concatAdapter
            addItemDecoration(DividerDecoration(context))
            // The loading indicator starts off; onError clears it again if it was set.
            listAdapter.setLoading(false)
        }
    }

    private fun initSwipeRefresh() {
        binding.swipeRefresh.apply {
            // The color resource array is spread into the vararg parameter.
            setColorSchemeColors(*refreshColors)
            setOnRefreshListener { refresh() }
        }
    }

    private fun showCommentActions(comment: Comment) {
        // Once the user confirms, the report runs in the lifecycle scope; invokeOnCompletion
        // refreshes after the job ends, whether it succeeded, failed or was cancelled.
        navigate(confirmDirections {
            launchInLifecycle {
                utilAPI.reportComment(comment.id)
            }.invokeOnCompletion {
                refresh()
            }
        })
    }

    /**
     * The action runs only if the user accepts the confirmation.
     */
    private fun showConfirm(action: () -> Unit) {
        navigate(confirmDirections { action() })
    }

    override fun refresh() {
        // The spinner is shown before the signal is emitted; stopRefreshing or onError hides it
        // again.
        binding.swipeRefresh.isRefreshing = true
        refreshSubject.onNext("")
    }

    override fun clearSelection() {
        listAdapter.clear()
    }

    override fun resetList() {
        listAdapter.reset()
    }

    override fun updateRequest(request: TrRequest?) {
        // Stored even when null; a header is added only for a request whose contentType is not
        // blank.
        this.request = request

        request?.takeIf { !it.contentType.isNullOrBlank() }?.let {
            // Header view types: 1000 text, 1001 image, 1002 audio, 9999 finished secret request
            val addType = if (it.toStatus() != RequestStatus.COMPLETED && it.toStatus() != RequestStatus.CANCELED
                || !it.options.isSecret
            ) {
                when {
                    ContentType.TEXT.equals(it.contentType) -> 1000
                    ContentType.IMAGE.equals(it.contentType) -> 1001
                    ContentType.AUDIO.equals(it.contentType) -> 1002
                    else -> null
                }
            } else {
                9999
            }

            addType?.let { type -> listAdapter.addHeader(type, this.request) }
        }
    }

    /**
     * Rebinds each header row in the list. findViewHolderForAdapterPosition returns null for rows
     * that are not laid out, so bind is skipped for them, but notifyItemChanged still makes those
     * rows rebind later.
     */
    override fun updateRequestHeader() {
        with(binding) {
            (0 until concatAdapter.itemCount).forEach { pos ->
                val changedPosition = when (listAdapter.getType(pos)) {
                    // The secret header is rebound directly with the request id and yields -1, so
                    // it causes no item notification and no Updated event.
                    9999 -> {
                        (recyclerView.findViewHolderForAdapterPosition(pos) as? SecretHeaderViewHolder)?.let { holder ->
                            request?.let { holder.bind(HeaderState.Secret(it.id)) }
                        }
                        -1
                    }
                    1000 -> {
                        (recyclerView.findViewHolderForAdapterPosition(pos) as? TextHeaderViewHolder)?.bind(request, mode)
                        pos
                    }
                    1001 -> {
                        (recyclerView.findViewHolderForAdapterPosition(pos) as? ImageHeaderViewHolder)?.bind(request, mode)
                        pos
                    }
                    1002 -> {
                        (recyclerView.findViewHolderForAdapterPosition(pos) as? AudioHeaderViewHolder)?.bind(request, mode)
                        pos
                    }
                    else -> -1
                }

                changedPosition.takeIf { it > -1 }?.let {
                    concatAdapter.notifyItemChanged(it)
                    // An Updated event is posted for each content header that changed, and only
                    // when mode is known.
                    request?.takeIf { !mode.isUnknownId() }?.let { updated -> RxBus.post(BusEvent.Updated(updated)) }
                }
            }
        }
    }

    /**
     * Rows are looked up by concatAdapter position, but remove takes an index one lower when a
     * content header exists. For example, with a text header at 0 and the comment at 3, remove(2)
     * runs and position 3 is reported as removed.
     */
    override fun removeComment(commentId: Long) {
        (0 until concatAdapter.itemCount).forEach {
            when (val item = listAdapter.getItem(it)) {
                is Comment -> {
                    if (item.id == commentId) {
                        listAdapter.remove(it - if (hasTranslationHeaders()) 1 else 0)
                        concatAdapter.notifyItemRemoved(it)
                    }
                }
            }
        }

        // 12: comment header, 13: comment item
        if (listAdapter.hasType(12) && listAdapter.hasType(13).not()) {
            removeCommentHeader()
        }
    }

    override fun addComment(comment: Comment) {
        with(binding) {
            with(commentInput) {
                // After a send the input is closed, its text cleared and the keyboard hidden, but
                // only if the input was open.
                if (visibility == View.VISIBLE) {
                    setGone()
                    commentEdit.text?.clear()
                    DensityUtil.hideKeyboard(this@ReceiveDetailFragment.context, commentEdit)
                }
            }

            (0 until concatAdapter.itemCount).forEach { pos ->
                when {
                    // When the comment title is found at pos, the comment is inserted through
                    // listAdapter at pos and the list scrolls to pos + 1.
                    concatAdapter.getItemViewType(pos) == 12 -> {
                        listAdapter.insert(pos, 13, comment)
                        concatAdapter.notifyItemInserted(pos)
                        recyclerView.scrollToPosition(pos + 1)
                    }
                    // With no title before the last row, the title is added first and the comment
                    // goes after it. For example, with 5 rows the comment is inserted at 5 and the
                    // list scrolls to 6. The range was fixed before the loop started, so rows
                    // inserted here are not visited.
                    pos == concatAdapter.itemCount - 1 -> {
                        addCommentHeader()
                        listAdapter.insert(pos + 1, 13, comment)
                        concatAdapter.notifyItemInserted(pos + 1)
                        recyclerView.scrollToPosition(pos + 2)
                    }
                }
            }
        }
    }

    override fun updateTranslation(item: Translation) {
        (0 until concatAdapter.itemCount).forEach {
            when (val tr = listAdapter.getItem(it)) {
                is Translation -> {
                    // Translations are matched by tredId. Report status is copied only when
                    // reportCnt is positive, while the recommendation info is always copied, and
                    // then the translations are re-sorted.
                    if (tr.tredId == item.tredId) {
                        if (item.reportCnt > 0) tr.setReportStatus(item.isBlinded, item.reportCnt)
                        tr.setRecommendInfo(item.recommendCnt, item.recommendString)
                        updateTranslationItems()
                        request?.takeIf { !mode.isUnknownId() }?.let { updated -> RxBus.post(BusEvent.Updated(updated)) }
                    }
                }
            }
        }
    }

    override fun notifyListChanged(changeTitle: Boolean) {
        // Every row is redrawn; only when changeTitle is true and mode is known is the request
        // also broadcast.
        concatAdapter.notifyDataSetChanged()
        if (changeTitle)
            request?.takeIf { !mode.isUnknownId() }?.let { RxBus.post(BusEvent.Updated(it)) }
    }

    override fun openTranslate(isEdit: Boolean, item: AiTranslation?) {
        // Started from the activity, so the result with REQ_CODE_TRANSLATE reaches the activity's
        // onActivityResult. request!! requires a loaded request.
        requireActivity().startActivityForResult(
            TranslateActivity.createIntent(
                requireActivity(),
                TranslateArgs(
                    request!!,
                    isEdit,
                    item
                )
            ),
            REQ_CODE_TRANSLATE
        )
    }

    fun showTranslateConfirm() {
        // Shown when the user may not translate; the alert only gives information and passes no
        // action of its own.
        val spec = AlertSpec()
        spec.title = StringCache.get("translate")
        spec.message = StringCache.get("pass_the_test")
        spec.positiveText = StringCache.get("confirm")
        navigate(alertDirections(spec))
    }

    override fun setTranslations(items: List<Translation>) {
        val list = ArrayList<Pair<AdapterConfig, Any>>()
        for (translation in items) {
            // Each translation is stamped with the request's context before it is added; parentId
            // falls back to -1 when there is no request, and cancelReason is set only on blinded
            // translations.
            translation.requestId = requestId
            if (translation.isBlinded)
                translation.cancelReason = request?.cancelReason
            translation.requestStatus = request?.requestStatus
            translation.fromLanguage = request?.fromLangItem
            translation.toLanguage = request?.toLangItem
            translation.parentId = request?.id ?: -1L
            translation.setIsMyRequest(request?.userItem?.id)
            list.add(
                Pair(
                    // 10: translation item
                    AdapterConfig(10),
                    translation
                )
            )
        }

        // The translation rows are added to the adapter in their given order;
        // updateTranslationItems re-sorts them later.
        listAdapter.addItems(list)
    }

    /**
     * Finds the first and last Translation rows and re-sorts the rows between them. Every row in
     * that range must be a Translation, because each one is cast.
     */
    private fun updateTranslationItems() {
        val totalItems = concatAdapter.itemCount
        var firstIndex = -1
        var lastIndex = -1
        (0 until totalItems).forEach {
            val item = listAdapter.getItem(it)

            if (item is Translation) {
                if (firstIndex == -1) {
                    firstIndex = it
                } else {
                    lastIndex = it
                }
            }
        }

        // lastIndex stays -1 when there is only one translation, so the single-row branch below
        // runs.
        if (lastIndex > firstIndex) {
            (firstIndex..lastIndex).asSequence()
                .map { listAdapter.getItem(it) as Translation }
                .sortedWith(
                    compareBy<Translation> { it.isBlinded }
                        .thenByDescending { it.recommendCnt }
                        .thenBy { it.reportCnt }
                        .thenBy { it.tredId }
                )
                .forEachIndexed { index, item ->
                    listAdapter.update(firstIndex + index - if (hasTranslationHeaders()) 1 else 0, 10, item)
                }
            // The sorted rows are written back with the same header shift that removeComment uses,
            // and the whole range is reported as changed.
            concatAdapter.notifyItemRangeChanged(firstIndex, lastIndex - firstIndex + 1)
        } else {
            concatAdapter.notifyItemChanged(firstIndex)
        }
    }

    /**
     * Only appends rows of type 13; callers add the comment title first, as the RxBus handler
     * does.
     */
    override fun showComments(items: List<Comment>) {
        val list = ArrayList<Pair<AdapterConfig, Any>>()
        for (comment in items) {
            list.add(
                Pair(
                    AdapterConfig(13),
                    comment
                )
            )
        }
        listAdapter.addItems(list.toList())
    }

    /**
     * Removes each row of type 12, using the same one-row shift when a content header exists.
     */
    fun removeCommentHeader() {
        listAdapter.let {
            (0 until concatAdapter.itemCount).forEach { pos ->
                if (it.getType(pos) == 12) {
                    it.remove(pos - if (hasTranslationHeaders()) 1 else 0)
                }
            }
        }
    }

    /**
     * Only the text, image and audio headers count here; the secret header 9999 does not, so it
     * causes no index shift.
     */
    fun hasTranslationHeaders(): Boolean {
        return listAdapter.run {
            hasHeader(1000) ||
                    hasHeader(1001) ||
                    hasHeader(1002)
        }
    }

    /**
     * Adds the title only if none exists yet, so repeated calls add it once.
     */
    override fun addCommentHeader() {
        listAdapter.run {
            if (hasType(12).not()) {
                addTitle(12, StringCache.get("comments"))
            }
        }
    }

    override fun setCommentVisible(isVisible: Boolean) {
        binding.layoutComment.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the spinner and clears the load-more state, each only if it is currently active.
     */
    override fun stopRefreshing() {
        binding.swipeRefresh.takeIf { it.isRefreshing }?.also {
            it.isRefreshing = false
        }

        listAdapter.let {
            if (it.isLoadingMore()) it.setLoadingMore(false)
        }
    }

    /**
     * A null list gives an empty dialog. The list view is disabled and no click listener is set,
     * so the dialog only displays the reasons.
     */
    override fun showReportList(list: List<Report>?) {
        viewReportDialogBuilder
            .setAdapter(
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    list?.map { it.message } ?: listOf()
                ),
                null
            )
            .create().apply {
                val padding = resources.getDimensionPixelSize(R.dimen.space_8)
                listView?.apply {
                    setPadding(padding, 0, padding, 0)
                    isEnabled = false
                }
            }.show()
    }

    override fun showMessage(message: String) {
        requireContext().showToast(message)
    }

    override fun showErrorMessage(message: String) {
        requireContext().showErrorToast(message)
    }

    override fun getTitle(): String {
        return StringCache.get("translation")
    }

    override fun showReportDialog(trRequest: TrRequest) {
        val builder = AlertDialog.Builder(requireContext())
        val title = TextView(builder.context).apply {
            // Padding and text size come from dimension resources; the size is cut to whole pixels
            // before it is applied in px units.
            val padding = context.resources.getDimension(R.dimen.space_12).toInt()
            setPadding(padding, padding, padding, padding)
            text = StringCache.get("report_desc")
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(R.dimen.font_40).toInt().toFloat()
            )
        }

        // Uses reportTQList, while reportDialog uses reportTRList; the chosen code goes to
        // reportCodeSubject, not reportSubject.
        val reportList = LocalLangSet.reportTQList

        builder.setCustomTitle(title)
        builder.setNegativeButton(StringCache.get("cancel")) { dialog, _ ->
            dialog.dismiss()
        }
        val reportAdapter = ReportOptionAdapter(builder.context, reportList)
        builder.setAdapter(reportAdapter) { dialog, p1 ->
            reportCodeSubject.onNext(reportList[p1].code)
            dialog.dismiss()
        }
        builder.create().show()
    }

    override fun showTranslationActions(translation: Translation) {
        // runOrConfirm chooses between the two lambdas: the first emits at once, and the second
        // emits only after the user confirms.
        runOrConfirm(
            {
                translationSubject.onNext(translation)
            },
            {
                showConfirm { translationSubject.onNext(translation) }
            }
        )
    }

    override fun acceptRequest(trRequest: TrRequest) {
        // Follows the same pattern as showTranslationActions, but emits the request on
        // acceptSubject.
        runOrConfirm(
            {
                acceptSubject.onNext(trRequest)
            },
            {
                showConfirm { acceptSubject.onNext(trRequest) }
            }
        )
    }

    override fun updateAiTranslations(items: List<AiTranslation>) {
        // Does nothing to the request when none is loaded; the AI list callback runs only if it
        // was assigned, which the isInitialized check guards.
        request?.aiTranslations = items
        if (::updateAiListView.isInitialized) updateAiListView(items)
    }

    /**
     * Replaces the presenter built in onCreate; the next attach in onStart uses the replacement.
     */
    fun setPresenter(presenter: ReceiveDetailPresenter) {
        this.presenter = presenter
    }

    /**
     * Turns off the spinner and the loading state, then shows a toast only for an ApiException
     * with a non-blank message; other errors reach the user only as a stack trace in the log.
     */
    override fun onError(t: Throwable) {
        t.printStackTrace()

        binding.swipeRefresh.let {
            if (it.isRefreshing) it.isRefreshing = false
        }

        listAdapter.let {
            if (it.isLoading()) it.setLoading(false)
        }

        (t as? ApiException)?.message?.takeIf { it.isNotBlank() }?.let {
            showMessage(it)
        }
    }

    companion object {
        /**
         * Request code sent with the translate intent.
         */
        private const val REQ_CODE_TRANSLATE = 3030

        fun newInstance(args: ReceiveDetailFragmentArgs): ReceiveDetailFragment {
            // The arguments are stored as a bundle, which navArgs reads in onCreate.
            return ReceiveDetailFragment().apply {
                arguments = args.toBundle()
            }
        }
    }
}
