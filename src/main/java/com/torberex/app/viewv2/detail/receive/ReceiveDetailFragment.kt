/*
 * Builds a detail screen as one RecyclerView list whose rows the nested adapter creates by
 * matching each view-type constant to a holder class. Row actions leave through the fragment's
 * public lateinit streams, which the adapter hands to each holder as it is created, so the host
 * must assign them before the list first inflates rows. Block actions call UtilAPI.blockContent
 * and, only on success, show a toast and then redraw the list or leave the screen. Leaving the
 * screen is followed by posting BusEvents.ContentBlocked for other listeners.
 */
package com.torberex.app.viewv2.detail.receive

import aiaudio.AudioTranslationViewHolder
import aiimage.ImageTranslationViewHolder
import aitext.AiTranslationViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import bindingholder.BindingViewHolder
import com.torberex.app.R
import com.torberex.app.base.recyclerview.AdapterConfig
import com.torberex.app.base.recyclerview.BaseRecyclerAdapter
import com.torberex.app.base.recyclerview.LoadingViewHolder
import com.torberex.app.base.recyclerview.ViewTypeGroups
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.databinding.FragmentReceiveDetailBinding
import com.torberex.app.databinding.HolderDetailBinding
import com.torberex.app.ext.apiCall
import com.torberex.app.viewv2.viewholder.CommentTextViewHolder
import com.torberex.app.viewv2.viewholder.CommentTitleViewHolder
import com.torberex.app.viewv2.viewholder.TranslationViewHolder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import emptyview.EmptyViewHolder
import eventbus.BusEvents
import eventbus.EventBus
import f1.d_2
import io.reactivex.subjects.a_2
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import report.ContentType
import report.ServiceType
import status.TranslationStatus
import uiext.inflater
import uiext.showToast

class ReceiveDetailFragment : Fragment(), DIAware {

    /**
     * Resolves the nearest Kodein container through the fragment's context chain; the instance()
     * delegate for utilAPI reads from it on first access.
     */
    override val di by closestDI()

    /**
     * Wraps the generated inflate as a function value; onCreateView calls it with attachToParent
     * false because the framework attaches the returned root itself.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentReceiveDetailBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentReceiveDetailBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReceiveDetailBinding

    private val utilAPI: UtilAPI by instance()

    /**
     * Nothing in this class assigns these streams, so they must be set before the adapter builds
     * the holders that take them, or the reads in onCreateViewHolder throw.
     */
    lateinit var justApplySubject: a_2<TrRequest>
    lateinit var openWebSubject: a_2<TrRequest>
    lateinit var pickTranslationSubject: a_2<AiTranslation>
    lateinit var showOriginTextSubject: a_2<AiTranslation>
    lateinit var translateSubject: a_2<String>
    lateinit var commentClickSubject: a_2<Any>
    lateinit var trOptionSubject: a_2<Any>
    lateinit var cmtOptionSubject: a_2<Any>
    lateinit var contentSubject: a_2<Any>
    lateinit var applyBottomSheetSubject: a_2<Any>

    /**
     * Starts as a no-op and is replaced each time a text AI holder is created, so it always points
     * at the most recently created one.
     */
    private var aiListUpdater: (List<AiTranslation>) -> Unit = { }

    /**
     * Built lazily on first use, normally when onViewCreated attaches it; a refresh call made
     * earlier would create it then.
     */
    private val detailAdapter by lazy {
        ViewHolderFactoryAdapter(
                fragment = this,
                config = ViewTypeConfigProvider()
        )
    }

    /**
     * Hands the base adapter two groups, the user-content types and the AI translation types; the
     * empty, loading and detail types are not listed here but still get holders below.
     */
    object ViewTypeConfigProvider : () -> AdapterConfig {
        override fun invoke() = AdapterConfig(
                ViewTypeGroups(
                        listOf(
                                VT_TRANSLATION,
                                VT_TITLE_COMMENT,
                                VT_TEXT_COMMENT
                        ),
                        listOf(
                                VT_AI_TRANSLATION_TEXT,
                                VT_AI_TRANSLATION_IMAGE,
                                VT_AI_TRANSLATION_AUDIO
                        )
                )
        )
    }

    class ViewHolderFactoryAdapter(private val fragment: ReceiveDetailFragment, config: AdapterConfig) : BaseRecyclerAdapter(config) {
        /**
         * Chooses a holder per view type; requireContext throws if the fragment is detached, and
         * any type not listed reaches the else branch and throws IllegalArgumentException.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                VT_EMPTY -> EmptyViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_empty,
                        parent
                )
                VT_LOADING -> LoadingViewHolder(
                        fragment.requireContext(),
                        R.layout.view_loading,
                        parent
                )
                VT_TRANSLATION -> TranslationViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_detail_translation,
                        parent,
                        fragment.trOptionSubject,
                        fragment.cmtOptionSubject,
                        fragment.contentSubject,
                        fragment.applyBottomSheetSubject
                )
                // The detail type alone is inflated through view binding and wrapped in a generic
                // holder that receives no streams.
                VT_DETAIL -> {
                    val binding = HolderDetailBinding.inflate(
                            fragment.requireContext().inflater,
                            parent,
                            false
                    )
                    BindingViewHolder(binding)
                }
                VT_TITLE_COMMENT -> CommentTitleViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_detail_comment_title,
                        parent
                )
                // Passes reportComment as a bound callback, so a report from this row runs the
                // block request on the fragment.
                VT_TEXT_COMMENT -> CommentTextViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_detail_comment_text,
                        parent,
                        fragment.commentClickSubject,
                        fragment::reportComment
                )
                VT_AI_TRANSLATION_TEXT -> AiTranslationViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_detail_tr_text,
                        parent,
                        fragment.justApplySubject,
                        fragment.openWebSubject,
                        fragment.pickTranslationSubject,
                        fragment.showOriginTextSubject
                ).also {
                    fragment.aiListUpdater = it::updateAiList
                }
                VT_AI_TRANSLATION_IMAGE -> ImageTranslationViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_detail_tr_image,
                        parent,
                        fragment.justApplySubject,
                        fragment.openWebSubject
                )
                // The audio holder is the only one that also receives translateSubject, the stream
                // of Strings.
                VT_AI_TRANSLATION_AUDIO -> AudioTranslationViewHolder(
                        fragment.requireContext(),
                        R.layout.holder_detail_tr_audio,
                        parent,
                        fragment.justApplySubject,
                        fragment.openWebSubject,
                        fragment.translateSubject
                )
                else -> throw IllegalArgumentException("ViewType is not matched!")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the adapter here, after the view exists, is what normally first creates the lazy
        // adapter.
        binding.rcvReceiveDetailList.adapter = detailAdapter
    }

    fun refresh() {
        // Marks every item changed without giving positions, so the list rebinds all rows.
        detailAdapter.notifyDataSetChanged()
    }

    /**
     * Sends the comment author's id, the Lite service code, the Comment content type code and the
     * comment's id; only when the completion callback gets a null error does it redraw and toast,
     * so a failed call shows nothing here.
     */
    private fun reportComment(comment: Comment) {
        apiCall {
            utilAPI.blockContent(
                    comment.userItem.id,
                    ServiceType.Lite.code,
                    ContentType.Comment.code,
                    comment.id
            )
        }.invokeOnCompletion { e ->
            if (e == null) {
                refresh()
                showToast(StringCache.get("flt_blok_done_tst"))
            }
        }
    }

    // Blocks the request's author, then leaves this screen and notifies other screens.
    private fun blockTrRequest(trRequest: TrRequest) {
        apiCall {
            utilAPI.blockContent(
                    trRequest.userItem.id,
                    ServiceType.Lite.code,
                    ContentType.Content.code,
                    trRequest.id
            )
        }.invokeOnCompletion { e ->
            if (e == null) {
                showToast(StringCache.get("flt_blok_done_tst"))
                d_2.a(this).U()
                // Posted only on success and after the toast, so listeners hear of the block only
                // once the server call ended without error.
                EventBus.post(BusEvents.ContentBlocked)
            }
        }
    }

    /**
     * Same block request as for a comment but with the Content type and tredId as the content id;
     * on success it toasts and then redraws the list instead of leaving the screen.
     */
    private fun blockTranslation(translation: Translation) {
        apiCall {
            utilAPI.blockContent(
                    translation.userItem.id,
                    ServiceType.Lite.code,
                    ContentType.Content.code,
                    translation.tredId
            )
        }.invokeOnCompletion { e ->
            if (e == null) {
                showToast(StringCache.get("flt_blok_done_tst"))
                refresh()
            }
        }
    }

    // Selected translations first, then fewer reports, then older ones.
    private fun sortTranslations(translations: List<Translation>): List<Translation> =
        translations.sortedWith(
                compareBy<Translation> { it.status != TranslationStatus.SELECTED.toString() }
                        .thenBy { it.reportCnt }
                        .thenBy { it.createdDate.time }
        )

    /**
     * View-type ids shared by the config provider and onCreateViewHolder; the values must stay
     * distinct, since the when expression takes the first matching branch.
     */
    companion object {
        private const val VT_EMPTY = 0
        private const val VT_LOADING = 1
        private const val VT_TRANSLATION = 10
        private const val VT_TITLE_COMMENT = 12
        private const val VT_TEXT_COMMENT = 13
        private const val VT_DETAIL = 9999
        private const val VT_AI_TRANSLATION_TEXT = 1000
        private const val VT_AI_TRANSLATION_IMAGE = 1001
        private const val VT_AI_TRANSLATION_AUDIO = 1002
    }
}
