/*
 * A base fragment for writing a translation of a feed item, or editing an existing one, which
 * subclasses fill with content through onModelUpdated. Callers must call setFeedInfo or
 * setEditFeedInfo before the view is created, because onViewCreated reads memoVisible and the send
 * paths read feedCode, feedId and feedSubId. The send button checks its inputs, then assigns
 * listener and errorListener. It then either submits a new translation through TrAPI or updates
 * the existing one. A success is parsed into a Translation, passed to onTranslationSubmitted, and
 * the back stack is popped. Picking a language in SelectLanguageActivity reloads the item in that
 * language through requestUpdateModel.
 */
package com.torberex.app.legacy.ui.request

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.torberex.app.R
import com.torberex.app.analytics.AnalyticsTracker
import com.torberex.app.data.Database
import com.torberex.app.exception.ApiException
import com.torberex.app.ext.ApiUtil
import com.torberex.app.ext.ResponseCallback
import com.torberex.app.ext.ToastUtils
import com.torberex.app.legacy.ui.SelectLanguageActivity
import com.torberex.app.legacy.ui.base.AbsFragment
import com.torberex.app.legacy.ui.base.media.MediaViewFactory
import com.torberex.app.network.api.ContentAPI
import com.torberex.app.network.api.ProductAPI
import com.torberex.app.network.api.TrAPI
import com.torberex.app.network.api.TweetAPI
import com.torberex.app.network.api.updateTranslation
import com.torberex.app.network.model.BaseFeedItem
import com.torberex.app.network.model.ContentCut
import com.torberex.app.network.model.FeedTranslation
import com.torberex.app.network.model.Language
import com.torberex.app.network.model.MediaItem
import com.torberex.app.network.model.Translation
import com.torberex.app.network.model.Tweet
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.remote.listener.ApiErrorListener
import com.torberex.app.remote.listener.ResponseListener
import com.torberex.app.util.ColorUtil
import com.torberex.app.util.KeyboardUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.CustomLoading
import com.torberex.app.widgets.Dialogs
import com.torberex.app.widgets.SelectLangPairView
import com.torberex.entity.payload.SubmitTranslationPayload
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_translate.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import n.a.a.j0
import n.a.a.p_2
import org.json.JSONObject

abstract class AbsTranslatePage<T : BaseFeedItem>: AbsFragment<T>() {
    /**
     * Used by both the submit path and the edit path.
     */
    private val translationApi: TrAPI by p_2.a(this, j0.b(TrApiLocator()), null)

    protected lateinit var langListRepository: Database

    private var fromLanguage: Language? = null
    /**
     * The send handler runs its same-language and duplicate checks against this field, but the
     * payload takes its language from selectLanguageView.toLanguage.
     */
    private var toLanguage: Language? = null
    /**
     * Assigned only inside the send click handler, before any network call, so the coroutines and
     * the 5501 confirm callback always find them set.
     */
    private lateinit var listener: ResponseListener<JSONObject>
    private lateinit var errorListener: ApiErrorListener
    protected lateinit var mediaPan: LinearLayout
    protected lateinit var contentPan: LinearLayout
    protected lateinit var contentTxt: TextView
    protected lateinit var transEdit: EditText
    protected lateinit var memoEdit: EditText
    protected lateinit var sendBtn: TextView
    private var transPoint: TextView? = null
    protected lateinit var translationPan: LinearLayout
    protected lateinit var sendingLoading: CustomLoading
    protected lateinit var contentLoading: CustomLoading
    protected lateinit var transLoading: CustomLoading
    protected lateinit var selectLanguageView: SelectLangPairView
    private var mediaItem: MediaItem? = null

    /* feedCode : ex) SO, PC, CC, TR ...
     * feedId   : 피드 아이템의 id
     * feedSubId: 피드 아이템의 subId (Tweet, ContentCut ...)
     */
    private var feedCode: String? = null
    /**
     * Stays -1 until setFeedInfo runs; subclasses can read it but only setFeedInfo writes it.
     */
    var feedId: Long = -1
        private set
    var feedSubId: Long = -1
        private set
    /**
     * The id of the translation being edited; it stays 0 unless setEditFeedInfo sets it, and only
     * editTranslation sends it.
     */
    private var editTargetId: Long = 0
    /**
     * When true, the memo field is shown and sending goes through editTranslation instead of
     * postTranslationChoice.
     */
    protected var memoVisible = false

    protected var langList: List<Language> = ArrayList()

    fun setFeedInfo(
        feedCode: String,
        feedId: Long,
        feedSubId: Long
    ) {
        this.feedCode = feedCode
        this.feedId = feedId
        this.feedSubId = feedSubId
    }

    /**
     * Must run before onViewCreated, since memoVisible is only read there to show the memo field.
     */
    fun setEditFeedInfo(
        feedCode: String,
        feedId: Long,
        feedSubId: Long,
        editTargetId: Long
    ) {
        memoVisible = true
        setFeedInfo(feedCode, feedId, feedSubId)
        this.editTargetId = editTargetId
    }

    protected fun getFromLanguage(): Language? {
        return fromLanguage
    }

    protected fun setFromLanguage(fromLanguage: Language?) {
        this.fromLanguage = fromLanguage
    }

    protected fun setMediaItem(mediaItem: MediaItem?) {
        this.mediaItem = mediaItem
    }

    protected fun getToLanguage(): Language? {
        return toLanguage
    }

    protected fun setToLanguage(toLanguage: Language?) {
        this.toLanguage = toLanguage
    }

    fun setContentText(content: String) {
        contentTxt.visibility = View.VISIBLE
        contentTxt.text = content
    }

    fun setTranslatedText(trContent: String) {
        transEdit.setText(trContent)
    }

    override fun getTitle(): String {
        return LangSet.get("translate")
    }

    /**
     * Goes through setSendButtonEnabled, so the button also gets the disabled drawable.
     */
    protected fun disableTranslationInput() {
        transEdit.hint = LangSet.get("already_trans_limit")
        transEdit.isEnabled = false
        setSendButtonEnabled(sendBtn, false)
    }

    /**
     * Sets only isEnabled and leaves the background as it was; the text watcher restyles the
     * button on the next edit.
     */
    protected fun enableTranslationInput() {
        transEdit.hint = LangSet.get("input_tr")
        transEdit.isEnabled = true
        sendBtn.isEnabled = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hides the source text when nothing was set yet; setContentText makes it visible again
        // later.
        if (contentTxt.text.length <= 0) {
            contentTxt.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing data throws here. An index of 0 updates the source side, any positive index
        // updates the target side, and a missing index (-1) is ignored. For example, an index of 1
        // sets toLanguage and reloads with toRequestCode while transLoading spins.
        if (requestCode == SelectLanguageActivity.requestCode && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                throw NullPointerException()
            }
            val selectLangIdx = data.getIntExtra(
                SelectLanguageActivity.keySelectIndex,
                -1
            )
            val lang = data.getParcelableExtra<Language>(
                SelectLanguageActivity.keyLanguage
            )

            if (selectLangIdx < 0) {
                return
            }
            if (selectLangIdx == 0) {
                fromLanguage = lang
                selectLanguageView.setFromLanguage(lang)

                // The reload uses feedItem's code and ids, not the values given to setFeedInfo,
                // and throws if feedItem is null.
                requestUpdateModel(
                    fromRequestCode,
                    feedItem!!.code,
                    feedItem!!.id,
                    feedItem!!.subId,
                    lang,
                    contentLoading
                )
            } else {
                toLanguage = lang
                selectLanguageView.setToLanguage(lang)

                requestUpdateModel(
                    toRequestCode,
                    feedItem!!.code,
                    feedItem!!.id,
                    feedItem!!.subId,
                    lang,
                    transLoading
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        langListRepository = Database()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_translate, container, false)

        mediaPan = rootView.content_media_pan
        selectLanguageView = rootView.sel_lang_pan
        selectLanguageView.setCharacterColor(
            ColorUtil.getColor(context, R.color.black)
        )
        selectLanguageView.setSwappable(false)
        selectLanguageView.setArrowDrawable(R.drawable.ic_tr_right_arrow)
        selectLanguageView.setRequest(false)
        contentPan = rootView.content_pan
        contentTxt = rootView.fromtxt
        contentLoading = rootView.content_loading
        transEdit = rootView.to_edit
        memoEdit = rootView.memo_edit
        transPoint = rootView.transPoint
        sendBtn = rootView.transOk
        // This initial stroke background is replaced in onViewCreated, where the button is set to
        // disabled.
        sendBtn.setBackgroundResource(R.drawable.custom_btn_torberex_round_stroke)

        sendBtn.includeFontPadding = false

        // The button is enabled only while the field has text: typing "a" enables it, and deleting
        // back to empty disables it.
        transEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setSendButtonEnabled(sendBtn, transEdit.text.toString().isNotEmpty())
            }

            override fun afterTextChanged(s: Editable) {}
        })

        sendingLoading = rootView.send_loading
        transLoading = rootView.trans_loading
        translationPan = rootView.trans_pan


        return rootView
    }

    /**
     * Keeps the enabled flag and the background drawable in step.
     */
    private fun setSendButtonEnabled(sendBtn: TextView, enabled: Boolean) {
        sendBtn.isEnabled = enabled
        sendBtn.setBackgroundResource(
            if (enabled) {
                R.drawable.custom_btn_torberex_round
            } else {
                R.drawable.custom_btn_torberex_round_disable
            }
        )
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hide(requireContext(), transEdit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled because the translation field is empty when the view is created.
        setSendButtonEnabled(sendBtn, false)

        if (memoVisible) {
            memoEdit.visibility = View.VISIBLE
            memoEdit.filters = StringUtils.getInputFilters()
        } else {
            // INVISIBLE rather than GONE, so the memo field still takes up its layout space.
            memoEdit.visibility = View.INVISIBLE
        }

        // The media view goes in at index 0, above the pane's other children. A media type other
        // than AUDIO or IMAGE shows the pane but adds no view.
        if (mediaItem != null) {
            mediaPan.visibility = View.VISIBLE
            if (mediaItem!!.mediaType == MediaItem.MEDIA_TYPE.AUDIO) {
                mediaPan.addView(
                    MediaViewFactory.createAudioView(
                        requireContext(),
                        mediaItem!!,
                        false
                    ), 0
                )
            } else if (mediaItem!!.mediaType == MediaItem.MEDIA_TYPE.IMAGE) {
                mediaPan.addView(
                    MediaViewFactory.createImageView(
                        requireContext(),
                        mediaItem!!,
                        false,
                        false
                    ), 0
                )
            }
        }

        transPoint!!.visibility = View.GONE
        transEdit.hint = LangSet.get("input_tr")
        sendBtn.text = LangSet.get("ok")
        sendBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The checks run in this order: guest, empty text, target equal to the source
                // language, then (for tweets only) an existing translation by this user in the
                // target language. Each failing check stops before any request is made.
                if (UserCache.isGuest) {
                    Dialogs.showGuest(context).show()
                    return
                }

                if (transEdit.text.length <= 0) {
                    ToastUtils.showToast(requireActivity(), LangSet.get("input_tr"))
                    transEdit.requestFocus()
                    return
                }

                if (feedItem is Tweet) {
                    val tweet = feedItem as Tweet

                    if (tweet.langId == toLanguage?.id) {
                        ToastUtils.showToast(requireActivity(), LangSet.get("not_tran_ori"))
                        transEdit.requestFocus()
                        return
                    }

                    // If tredItems is null, the expression yields null, which is not true, so the
                    // send goes ahead.
                    if (tweet.tredItems?.any { it.langId == toLanguage?.id && it.userItem.id == UserCache.getInfo().userId } == true) {
                        ToastUtils.showToast(requireActivity(), LangSet.get("already_translated"))
                        return
                    }
                } else if (feedItem is ContentCut) {
                    val contentCut = feedItem as ContentCut
                    if (contentCut.langId == toLanguage?.id) {
                        ToastUtils.showToast(requireActivity(), LangSet.get("not_tran_ori"))
                        transEdit.requestFocus()
                        return
                    }
                }

                sendingLoading.visibility = View.VISIBLE
                listener = object : ResponseListener<JSONObject> {
                    override fun onResponse(response: JSONObject) {
                        sendingLoading.visibility = View.GONE

                        // A feedCode of "TR" is parsed as a plain Translation. Any other code is
                        // parsed as a FeedTranslation and tagged with its parent feed, so the
                        // subclass knows which item it belongs to.
                        val trItem: Translation = if (feedCode == "TR") {
                            Gson().fromJson(response.toString(), Translation::class.java)
                        } else {
                            Gson().fromJson(response.toString(), FeedTranslation::class.java)
                                .apply { setParentFeed(FeedTranslation.ParentFeed(feedCode, feedId, feedSubId)) }
                        }

                        onTranslationSubmitted(trItem)
                        // Runs after the subclass has handled the result, so the page closes only
                        // after a success.
                        findNavController().popBackStack()
                    }
                }
                errorListener = object : ApiErrorListener {
                    override fun onError(e: ApiException) {
                        sendingLoading.visibility = View.GONE
                        // Code 5501 shows a confirm dialog. Confirming resends the same request
                        // with "N" instead of "Y", through the edit or submit path as before. Any
                        // other error goes to showError.
                        if (e.code == 5501) {
                            Dialogs.showConfirm(
                                context!!,
                                e.message,
                                LangSet.get("submit"),
                                { _, _ ->
                                    if (memoVisible) editTranslation("N")
                                    else postTranslationChoice("N")
                                },
                                LangSet.get("no")
                            )
                                .show()
                            return
                        }
                        e.showError(ToastUtils.contextOf(this@AbsTranslatePage), activity)
                    }
                }

                if (memoVisible) {
                    editTranslation("Y")
                } else {
                    postTranslationChoice("Y")
                }
            }
        })
    }

    private fun postTranslationChoice(content: String) {
        // Only "SO" feeds are tracked, and this throws if the target view has no language
        // selected.
        if(feedCode == "SO") {
            AnalyticsTracker.track("translate_discovery_sns", mapOf(
                "translate_lang_id" to selectLanguageView.toLanguage!!.id
            ))
        }

        // Maps the feed code to a path segment. Any other code, including "TR", returns here
        // without sending, so neither listener runs.
        val endPoint = when (feedCode) {
            "SO" -> "twitters"
            "PC" -> "products"
            "CC" -> "contents"
            else -> null
        } ?: return

        // The network work runs on IO and the callbacks on Main. The coroutine is not tied to the
        // fragment's lifecycle, so the isAdded checks skip the callbacks once the fragment has
        // been detached.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val resp = withContext(Dispatchers.IO) {
                    val apiResponse = translationApi.submitTranslation(
                        endPoint, feedId, feedSubId, createSubmitPayload(content)
                    )
                    ApiUtil.parseResponse(apiResponse)
                }
                if (!isAdded) return@launch
                listener.onResponse(resp)
            } catch (error: Exception) {
                if (!isAdded) return@launch
                errorListener.onError(ApiException(error))
            }
        }
    }

    /**
     * Bundles the target language id, the typed translation, the "Y"/"N" value given by the caller
     * and the memo text; it reads the views when called.
     */
    private fun createSubmitPayload(content: String): SubmitTranslationPayload {
        return SubmitTranslationPayload(
            selectLanguageView.toLanguage!!.id,
            transEdit.text.toString(),
            content,
            memoEdit.text.toString()
        )
    }

    /**
     * Passes the raw feedCode, not a mapped path segment, and throws if setFeedInfo never ran.
     * Unlike postTranslationChoice, the call runs without switching to Dispatchers.IO.
     */
    private fun editTranslation(content: String) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val apiResponse = translationApi.updateTranslation(
                    feedCode!!,
                    feedId,
                    feedSubId,
                    editTargetId,
                    createSubmitPayload(content)
                )
                val resp = ApiUtil.parseResponse(apiResponse)
                if (!isAdded) return@launch
                listener.onResponse(resp)
            } catch (error: Exception) {
                if (!isAdded) return@launch
                errorListener.onError(ApiException(error))
            }
        }
    }

    /**
     * Called on the main thread with the parsed result, just before the page pops itself.
     */
    protected abstract fun onTranslationSubmitted(translation: Translation?)

    /**
     * Shows the given loader and fetches the item in the given language for "SO", "PC" or "CC". On
     * success, it hides the loader and passes the same requestCode through to onModelUpdated. On
     * failure, it only hides the loader. Other codes send no request.
     */
    protected fun requestUpdateModel(
        requestCode: Int,
        feedCode: String,
        feedId: Long,
        feedSubId: Long,
        language: Language?,
        loading: CustomLoading
    ) {
        loading.show()
        val responseListener = ResponseListener<JSONObject> { response ->
            loading.hide()
            onModelUpdated(requestCode, response, language)
        }

        val loadingDismisser = {
            loading.hide()
        }

        if (feedCode == "SO") {
            ApiUtil.launchRequest(this, {
                val tweetApi: TweetAPI = p_2.e(this@AbsTranslatePage).d().b(j0.b(TweetApiLocator()), null)
                val response = tweetApi.getTweetDetail(feedId, feedSubId, language?.id)
                val result = ApiUtil.parseResponse(response)
                responseListener.onResponse(result)
            }, {
                loading.hide()
            })
        } else if (feedCode == "PC") {
            ApiUtil.launchRequest(this, {
                val productAPI: ProductAPI = p_2.e(this@AbsTranslatePage).d().b(j0.b(ProductApiLocator()), null)
                val response = productAPI.getProduct(feedId, feedSubId, language?.id)
                val result = ApiUtil.parseResponse(response)
                responseListener.onResponse(result)
            }, {
                loadingDismisser()
            })
        } else if (feedCode == "CC") {
            val contentAPI: ContentAPI = p_2.e(this).d().b(j0.b(ContentApiLocator()), null)

            contentAPI
                .getContentCut(feedId, feedSubId, language?.id ?: 0)
                .enqueue(
                    ApiUtil.toCallback(ResponseCallback<JSONObject> {
                        responseListener.onResponse(ApiUtil.parseResponse(it))
                    }, {
                        // Failures here are only printed and the loader hidden; onModelUpdated
                        // does not run.
                        it.printStackTrace()
                        loading.hide()
                    })
                )
        }
    }

    /**
     * requestCode is fromRequestCode or toRequestCode, which tells the subclass which language
     * side changed.
     */
    protected abstract fun onModelUpdated(
        requestCode: Int,
        response: JSONObject,
        updatedLanguage: Language?
    )

    override fun bindItem(item: T) {
    }

    override fun updateView() {
    }

    /**
     * These codes label the source and target sides for onModelUpdated; they are separate from
     * SelectLanguageActivity.requestCode.
     */
    companion object {
        val fromRequestCode = 0
        var toRequestCode = 1
            private set
    }

}
