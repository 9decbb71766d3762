/*
 * Builds the request detail list with a lazily created adapter that maps each numeric view type to
 * a view holder and wires that holder to shared subjects and callbacks, while adapterConfig groups
 * the type numbers. Blocking a comment or a translation runs inside showBlockDialog, sends one
 * blockContent call through launchRequest, and after success reloads and shows a cached toast.
 * Kodein supplies the API objects lazily, and translationComparator defines an ordering for
 * translations.
 */
package com.torberex.app.viewv2.detail.request

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.base.recyclerview.AdapterConfig
import com.torberex.app.base.recyclerview.BaseRecyclerAdapter
import com.torberex.app.base.recyclerview.BaseViewHolder
import com.torberex.app.base.recyclerview.LoadingViewHolder
import com.torberex.app.base.recyclerview.ViewTypeGroups
import com.torberex.app.data.remote.api.PointsAPI
import com.torberex.app.data.remote.api.v3.TrAPI
import com.torberex.app.data.remote.model.AiTranslation
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.Translation
import com.torberex.app.ext.launchRequest
import com.torberex.app.ext.showDialog
import com.torberex.app.ui.translate.TranslateOptions
import com.torberex.app.viewv2.viewholder.CommentTextViewHolder
import com.torberex.app.viewv2.viewholder.CommentTitleViewHolder
import com.torberex.app.viewv2.viewholder.ResendViewHolder
import com.torberex.app.viewv2.viewholder.TranslationTitleViewHolder
import com.torberex.app.viewv2.viewholder.TranslationViewHolder
import com.torberex.app.viewv2.viewholder.TranslationWaitingViewHolder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import empty.EmptyViewHolder
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import report.ContentType
import report.ServiceType
import status.TranslationStatus
import toast.showToast
import traudio.TrAudioViewHolder
import trimage.TrImageViewHolder
import trtext.TrTextViewHolder

class RequestDetailFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    private val pointsAPI: PointsAPI by instance()
    private val trAPI: TrAPI by instance()

    /**
     * Holds the updateAiList method of the latest text request holder (type 1000), so AI
     * translation lists can be passed to it, and stays null until such a holder has been created.
     */
    private var updateAiList: ((List<AiTranslation>) -> Unit)? = null

    /**
     * Lazy, so adapterConfig is read on first use of the adapter, and the subjects and context are
     * read only when a holder is created; requireContext throws if the fragment is not attached at
     * that moment.
     */
    private val detailItemAdapter by lazy {
        object : BaseRecyclerAdapter(adapterConfig) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
                return when (viewType) {
                    0 -> EmptyViewHolder(requireContext(), R.layout.holder_empty, parent)
                    1 -> LoadingViewHolder(requireContext(), R.layout.view_loading, parent)
                    10 -> TranslationViewHolder(
                        requireContext(),
                        R.layout.holder_detail_translation,
                        parent,
                        translationSubject,
                        recommendSubject,
                        reportSubject,
                        commentListSubject
                    )
                    11 -> ResendViewHolder(requireContext(), R.layout.holder_detail_resend, parent, resendSubject)
                    12 -> CommentTitleViewHolder(requireContext(), R.layout.holder_detail_comment_title, parent)
                    13 -> CommentTextViewHolder(
                        requireContext(),
                        R.layout.holder_detail_comment_text,
                        parent,
                        commentSubject,
                        this@RequestDetailFragment::reportComment
                    )
                    14 -> TranslationTitleViewHolder(
                        requireContext(),
                        R.layout.holder_detail_translation_title,
                        parent
                    ) {
                        showDialog(TranslateOptions.newInstance())
                    }
                    15 -> TranslationWaitingViewHolder(
                        requireContext(),
                        R.layout.holder_detail_translation_waiting,
                        parent
                    )
                    // Each new text holder replaces updateAiList, so only the most recently
                    // created one receives updates.
                    1000 -> TrTextViewHolder(
                        requireContext(),
                        R.layout.holder_detail_tr_text,
                        parent,
                        requestSubject,
                        aiTranslationSubject
                    ).also { updateAiList = it::updateAiList }
                    1001 -> TrImageViewHolder(requireContext(), R.layout.holder_detail_tr_image, parent, requestSubject)
                    1002 -> TrAudioViewHolder(requireContext(), R.layout.holder_detail_tr_audio, parent, requestSubject)
                    else -> throw IllegalArgumentException("ViewType is not matched!")
                }
            }
        }
    }

    /**
     * Lists each type created above except 0 and 1, with the translation and comment rows in the
     * first group and the text, image and audio request rows in the second.
     */
    private val adapterConfig by lazy {
        AdapterConfig(
            ViewTypeGroups(
                listOf(10, 14, 11, 12, 13, 15),
                listOf(1000, 1001, 1002)
            )
        )
    }

    /**
     * Inside the showBlockDialog callback, this sends blockContent with the commenter's id, the
     * Lite service code, the Comment content type and the comment id.
     */
    private fun reportComment(comment: Comment) {
        showBlockDialog {
            launchRequest {
                utilAPI.blockContent(
                    comment.userItem.id,
                    ServiceType.Lite.code,
                    ContentType.Comment.code,
                    comment.id
                )
            }.invokeOnCompletion {
                // A null cause means the request finished normally, so failure or cancellation
                // skips both steps; here the list reloads before the toast, which is the reverse
                // of the translation case.
                if (it == null) {
                    reload()
                    showToast(StringCache.get("flt_blok_done_tst"))
                }
            }
        }
    }

    /**
     * Blocks both the translation's author and the translation itself, as reportComment does for
     * a comment.
     */
    private fun showReportChooserDialog(translation: Translation) {
        // Follows the same flow as reportComment, but uses the Content type and is keyed by tredId
        // instead of a comment id.
        showBlockDialog {
            launchRequest {
                utilAPI.blockContent(
                    translation.userItem.id,
                    ServiceType.Lite.code,
                    ContentType.Content.code,
                    translation.tredId
                )
            }.invokeOnCompletion {
                if (it == null) {
                    showToast(StringCache.get("flt_blok_done_tst"))
                    reload()
                }
            }
        }
    }

    // Selected translations first, then fewer reports, older first, then more recommendations
    private val translationComparator =
        compareBy<Translation> { it.status != TranslationStatus.SELECTED.toString() }
            .thenBy { it.reportCnt }
            .thenBy { it.createdDate.time }
            .thenByDescending { it.recommendCnt }

    /**
     * This is resolved from Kodein on first access, and the block methods read it only in
     * callbacks after construction, so its position after them does not matter.
     */
    private val utilAPI: UtilAPI by instance()
    /**
     * navArgs reads RequestDetailFragmentArgs from the fragment's arguments on first access.
     */
    private val args by navArgs<RequestDetailFragmentArgs>()
}
