/*
 * Runs a screen where the user writes a translation and an optional memo for a request taken from
 * the navigation arguments, then submits them. User actions are pushed into BehaviorSubjects:
 * finished input, edit taps, memo completion, AI suggestion picks and submit. The presenter reads
 * these through the view getters and calls back into the show/update methods, which switch which
 * cards, loading views and buttons are visible. The current translation and memo live in activity
 * fields and are re-sent on submit or on a confirmed retry. onCreate wires the input, creates the
 * presenter, fills the request header and restores an earlier answer, in that order, while
 * presenter.start and stop follow onStart and onStop.
 */
package com.torberex.app.viewv2.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import com.torberex.app.R
import com.torberex.app.data.remote.api.v3.TrAPI
import com.torberex.app.data.remote.api.v3.TranslateAPI
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showDialog
import com.torberex.app.util.ColorResolver
import com.torberex.app.viewv2.translate.presenter.TranslatePresenter
import com.torberex.app.viewv2.translate.presenter.TranslatePresenterImpl
import com.torberex.app.viewv2.translate.presenter.TranslateView
import com.torberex.app.widgets.DialogBuilder
import com.torberex.app.widgets.ImageLoader
import com.torberex.app.widgets.ImageViewer
import com.torberex.core.cache.StringCache
import base.BaseActivity
import constants.TextType
import databinding.ActivityTranslateBinding
import dialog.DialogSpec
import dialog.createDialog
import event.EventBus
import event.Events
import extensions.ToastHelper
import extensions.gone
import extensions.inflater
import extensions.isZeroOrNegative
import extensions.visible
import io.reactivex.subjects.BehaviorSubject
import network.ApiException
import org.kodein.di.instance
import prefs.ServiceInfoPreferences
import retrofit2.HttpException
import java.util.Locale

class TranslateActivity : BaseActivity(), TranslateView {

    companion object {
        /**
         * The args go in as extras, which navArgs reads back as TranslateArgs when the activity
         * starts.
         */
        fun createIntent(context: Context, args: TranslateArgs): Intent {
            return Intent(context, TranslateActivity::class.java).apply {
                putExtras(args.toBundle())
            }
        }
    }

    private val binding by lazy {
        ActivityTranslateBinding.inflate(inflater)
    }
    private val args by navArgs<TranslateArgs>()

    val trAPI: TrAPI by instance()
    val translateAPI: TranslateAPI by instance()
    private lateinit var presenter: TranslatePresenter
    /**
     * Set only through setTranslation; showMemoCard checks isInitialized before offering the
     * translation edit button.
     */
    private lateinit var translation: String
    private var memo: String? = null
    /**
     * Stored for the presenter through setInputEnabled and isInputEnabled; nothing else in this
     * class reads it.
     */
    private var inputEnabled: Boolean = false

    private val trRequest by lazy {
        args.trRequest
    }
    /**
     * BehaviorSubject replays its latest value to each new subscriber, so a presenter that
     * subscribes again in start still sees the last emitted input.
     */
    private val translationCompleteObservable by lazy {
        BehaviorSubject.create<String>()
    }
    private val memoCompleteObservable by lazy {
        BehaviorSubject.create<String>()
    }
    private val memoEditBtnClickObservable by lazy {
        BehaviorSubject.create<String>()
    }
    private val translateEditBtnClickObservable by lazy {
        BehaviorSubject.create<String>()
    }
    private val aiSelectedObservable by lazy {
        BehaviorSubject.create<AiTranslation>()
    }
    private val submitBtnClickObservable by lazy {
        // Carries the translation, the memo and the isTextOrLong flag; the retry path in
        // handleError sends the same pair with the flag forced to false.
        BehaviorSubject.create<Triple<String, String?, Boolean>>()
    }
    private val aiRecommendObservable = BehaviorSubject.create<AiTranslation>()
    private var targetLanguage = ""
    /**
     * -1 marks that no count has been seen yet, so the first onCountChanged reports no change.
     */
    private var lastCount = -1
    private val hasMemoPermission: Boolean by lazy {
        args.hasMemoPermission
    }

    /**
     * True for a TextType.TEXT request or one flagged as long; the result becomes the third value
     * of the submit Triple.
     */
    private fun isTextOrLong(): Boolean {
        return TextType.TEXT.equals(trRequest.contentType) || trRequest.isLongTr
    }

    private fun setContentItem(request: TrRequest) {
        // The type is uppercased first, so lowercase values match too; a type outside the three
        // branches leaves every content view hidden.
        when (request.contentType.uppercase(Locale.getDefault())) {
            "T" -> {
                binding.contentTxt.text = request.content
                binding.contentTxt.visible()
            }
            "I" -> {
                with(binding.contentImg) {
                    ImageLoader.load(this@TranslateActivity, this, request.contentUrl)
                    // Tapping the image opens it full size and hides the keyboard so it does not
                    // cover the viewer.
                    setOnClickListener {
                        with(ImageViewer(this, false)) {
                            setImageUrl(request.contentUrl)
                            show()
                        }
                        binding.inputTextLayout.hideKeyboard()
                    }
                    visible()
                }
            }
            "A" -> {
                binding.audioPlayLayout.setContentUrl(request.contentUrl)
                binding.audioPlayLayout.visible()
            }
        }
    }

    private fun restoreTranslation(request: TrRequest) {
        // Items are considered only when the memo permission flag is set
        request.translationItems.filter {
            hasMemoPermission()
        }.filter {
            it.isMyResItem
        }.firstOrNull()?.let {
            it.trContent?.let { translation ->
                setTranslation(translation)
                // setTranslation runs before showMemoCard, so the memo card's isInitialized check
                // can show the translation edit button.
                updateTranslationInCardView(translation)
            }

            it.memo?.let { memo ->
                setMemo(memo)
                showMemoCard(memo)
            }
        }
    }

    private fun setupInput() {
        binding.run {
            // The prompt replaces %%1 with targetLanguage, so onCreate must set targetLanguage
            // before calling this.
            inputTextLayout.setup(
                translationCompleteObservable,
                StringCache.get("arcade_direction_tr_input").replace("%%1", targetLanguage),
                StringCache.get("ok")
            )
            inputTextLayout.showKeyboard()
            translationEditBtn.setOnClickListener {
                translateEditBtnClickObservable.onNext(translation)
            }
            translationMemoTxt.setOnClickListener {
                // Tapping the memo text opens the memo editor only while no memo exists; after
                // that, the memo edit button is the way in.
                if (memo.isNullOrBlank()) {
                    memoEditBtnClickObservable.onNext(memo.orEmpty())
                }
            }
            translationMemoEditBtn.setOnClickListener {
                memoEditBtnClickObservable.onNext(memo.orEmpty())
            }
            translationMemoTxt.text = StringCache.get("input_memo_tr")
            submitBtn.text = StringCache.get("submit")
            submitBtn.setOnClickListener {
                submitBtnClickObservable.onNext(
                    Triple(
                        translation,
                        memo,
                        isTextOrLong()
                    )
                )
            }
            aiTranslationView.run {
                // 추천 ai번역 클릭 시 동작
                setOnAiRecommendClickListener {
                    aiRecommendObservable.onNext(it)
                }
                // 번역 선택 시 동작
                setOnAiSelectedListener {
                    aiSelectedObservable.onNext(it)
                }
            }
            // When the arguments already carry an AI translation, the dialog offering to apply it
            // opens as soon as the input is ready.
            args.aiTranslation?.let {
                showAiUseDialog(it)
            }
        }
    }

    override fun setInputEnabled(enabled: Boolean) {
        inputEnabled = enabled
    }

    override fun isInputEnabled() = inputEnabled

    override fun hasMemoPermission() = hasMemoPermission

    fun setPresenter(presenter: TranslatePresenter) {
        this.presenter = presenter
    }

    override fun getMemoCompleteObservable() = memoCompleteObservable

    /**
     * Only an HttpException whose response has an error body is handled. Code 5501 asks for
     * confirmation and then resubmits the current translation and memo with the flag set to false,
     * and any other code shows its message as a toast. Other throwables show nothing.
     */
    override fun handleError(error: Throwable) {
        if (error is HttpException) {
            error.response()?.errorBody()?.let {
                val exception = ApiException(it)
                when (exception.code) {
                    5501 -> {
                        DialogBuilder.buildConfirm(
                            this, exception.message, StringCache.get("submit"),
                            { _, _ ->
                                submitBtnClickObservable.onNext(Triple(translation, memo, false))
                            },
                            StringCache.get("no")
                        ).show()
                    }
                    else -> {
                        Toast.makeText(this, exception.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun setTranslation(translation: String) {
        this.translation = translation
    }

    override fun setAiItems(aiTranslations: List<AiTranslation>) {
        binding.aiTranslationView.run {
            visibility = View.VISIBLE
            setTranslations(aiTranslations, true)
        }
    }

    override fun setMemo(memo: String) {
        this.memo = memo
    }

    /**
     * Switches to the finished-translation state: the input is cleared and the text, the edit
     * button, the memo row and submit are shown. The memo edit button appears only when a
     * non-blank memo exists.
     */
    override fun updateTranslationInCardView(translation: String) {
        with(binding) {
            inputTextLayout.reset()
            translationTxt.text = translation
            translationTxt.visible()
            translationEditBtn.visible()
            typingLoadingView.gone()
            translationMemoImg.visible()
            translationMemoTxt.visible()

            if (!memo.isNullOrBlank()) {
                translationMemoEditBtn.visible()
            } else {
                translationMemoEditBtn.gone()
            }

            typingMemoLoadingView.gone()
            translationCardView.visible()
            submitBtn.visible()
        }
    }

    /**
     * Reopens the translation input prefilled with prevText and labelled with the completed
     * string. The shown translation and its edit button are hidden behind the typing loader until
     * new text comes in.
     */
    override fun showCompletedInput(prevText: String) {
        with(binding) {
            inputTextLayout.run {
                setup(
                    translationCompleteObservable,
                    StringCache.get("arcade_direction_tr_input").replace("%%1", targetLanguage),
                    StringCache.get("completed"),
                    prevText
                )
                inputTextLayout.showKeyboard()
            }
            translationTxt.gone()
            translationEditBtn.gone()
            typingLoadingView.visible()
            translationMemoImg.visible()
            translationMemoTxt.visible()
            typingMemoLoadingView.gone()
        }
    }

    /**
     * The same input layout is bound to memoCompleteObservable here, so completed text feeds the
     * memo stream instead of the translation stream.
     */
    override fun showMemoInput(prevMemo: String) {
        with(binding) {
            inputTextLayout.run {
                setup(
                    memoCompleteObservable, StringCache.get("input_memo_tr"), StringCache.get("ok"), prevMemo
                )
                inputTextLayout.showKeyboard()
            }
            translationTxt.visible()
            translationEditBtn.visible()
            typingLoadingView.gone()
            translationMemoImg.gone()
            translationMemoTxt.gone()
            translationMemoEditBtn.gone()
            typingMemoLoadingView.visible()
        }
    }

    override fun showMemoCard(memo: String) {
        with(binding) {
            inputTextLayout.reset()
            translationMemoTxt.text = memo
            // The gray color replaces the placeholder styling that the memo text had while it held
            // the input_memo_tr prompt.
            translationMemoTxt.setTextColor(ColorResolver.getColor(this@TranslateActivity, R.color.gray_60))
            translationTxt.visible()
            translationEditBtn.isVisible = this@TranslateActivity::translation.isInitialized
            typingLoadingView.gone()
            translationMemoImg.visible()
            translationMemoTxt.visible()
            translationMemoEditBtn.visible()
            typingMemoLoadingView.gone()
            translationCardView.visible()
            submitBtn.visible()
        }
    }

    override fun showSubmitButton() {
        binding.submitBtn.visible()
    }

    override fun hideSubmitButton() {
        binding.submitBtn.gone()
    }

    override fun showThankYou(trRequest: TrRequest) {
        DialogBuilder.buildAlert(this,
                StringCache.get("thankyou").replace(".", ""),
                StringCache.get("get_pts_in_afew_days"),
                StringCache.get("confirm")
            ) { _, _ ->
                ServiceInfoPreferences.setFlag(false)
                completeTranslation(trRequest)
            }
            .show()
    }

    private fun showNoSubmitWarnDialog() {
        showDialog(createDialog(DialogSpec().apply {
            message = StringCache.get("no_submit_warn")
            positiveText = StringCache.get("ok")
            positiveClick = { finish() }
        }))
    }

    override fun completeTranslation(trRequest: TrRequest) {
        // The Updated event lets other screens refresh the request before this one finishes.
        EventBus.post(Events.Updated(trRequest))
        finish()
    }

    override fun showNewTranslationCount(champion: Int) {
        val message = StringCache.get("app_realtime_newtr")
        Toast.makeText(this, message.replace(Regex("%%1"), champion.toString()), Toast.LENGTH_SHORT).show()
    }

    /**
     * Example: with lastCount at -1, a count of 5 gives (false, 6). Then 8 gives (true, 3) and 6
     * gives (true, 0), because a negative change is clamped to 0. A lastCount of 0 is also treated
     * as not yet started.
     */
    override fun onCountChanged(count: Int): Pair<Boolean, Int> {
        // The first count only initializes lastCount
        val isChanged =
            lastCount.isZeroOrNegative().not() && lastCount != count
        val change = count.minus(lastCount)
        lastCount = count
        return isChanged to (change.takeIf { it.isZeroOrNegative().not() } ?: 0)
    }

    override fun toast(message: String) {
        ToastHelper.show(this, message)
    }

    override fun getAiRecommendObservable(): BehaviorSubject<AiTranslation> {
        return aiRecommendObservable
    }

    override fun getAiSelectedObservable() = aiSelectedObservable
    override fun getTranslateEditBtnClickObservable() = translateEditBtnClickObservable
    override fun getMemoEditBtnClickObservable() = memoEditBtnClickObservable
    override fun getSubmitBtnClickObservable() = submitBtnClickObservable
    override fun getTranslationCompleteObservable() = translationCompleteObservable

    override fun showAiUseDialog(aiTranslation: AiTranslation) {
        with(binding) {
            showDialog(createDialog(DialogSpec().apply {
                message = StringCache.get("ai_use_right").replace("%%1", aiTranslation.typeName)
                positiveText = StringCache.get("ai_use")
                // The binding is passed on with the AI translation so the presenter can fill the
                // views with it.
                positiveClick = {
                    presenter.applyAiTranslation(aiTranslation, this@with)
                }
                negativeText = StringCache.get("cancel")
            }))
        }
    }

    override fun showRealtimeDone() {
        Toast.makeText(this, StringCache.get("app_realtime_done"), Toast.LENGTH_SHORT).show()
    }

    override fun updateTranslations(items: List<AiTranslation>) {
        binding.aiTranslationView.updateTranslations(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        with(binding) {
            super.onCreate(savedInstanceState)
            setContentView(binding.root)
            setupToolbar(toolbar, StringCache.get("translate"), R.drawable.ic_close_24dp_gray)
        }

        // The target language must be known before setupInput builds the prompt.
        targetLanguage = trRequest.toLangItem?.origin.orEmpty()
        setupInput()
        setPresenter(TranslatePresenterImpl(this, trAPI, translateAPI, trRequest))
        setupRequest(trRequest)
        restoreTranslation(trRequest)
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(binding) {
            return when (item.itemId) {
                android.R.id.home -> {
                    // Closing with a shown translation that was not submitted raises a warning
                    // dialog, and finish happens only from its positive button.
                    if (translationTxt.text.toString().isBlank().not()) {
                        showNoSubmitWarnDialog()
                    } else {
                        finish()
                    }
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        with(binding) {
            // Hiding the keyboard is posted to the main thread's queue, so it runs after this
            // pause callback returns.
            Handler().post { inputTextLayout.hideKeyboard() }
        }
        super.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // This is the same check as the toolbar home button, so the hardware back key also warns
        // before a shown translation is dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.translationTxt.text.toString().isBlank().not()) {
            showNoSubmitWarnDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setupRequest(trRequest: TrRequest) {
        val languagePair by lazy {
            "${trRequest.fromLangItem?.origin} > ${trRequest.toLangItem?.origin}"
        }
        val requestInfo by lazy {
            // The request's creation time is shown relative to now through DateUtils.
            SpannableString(DateUtils.getRelativeTimeSpanString(this, trRequest.createdDate.time))
        }
        binding.run {
            languageTxt.text = languagePair
            requestInfoTxt.text = requestInfo
            setContentItem(trRequest)

            // The requester's own memo group appears only when that memo is non-blank.
            if (trRequest.memo.isNullOrBlank()) {
                memoGroup.gone()
            } else {
                memoTxt.text = trRequest.memo
                memoGroup.visible()
            }
        }
    }
}
