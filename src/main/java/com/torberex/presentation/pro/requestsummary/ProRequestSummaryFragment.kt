/*
 * Shows the summary of one professional translation or proofreading request that arrives through
 * navigation arguments, and lets the user open its video link or download its attached files.
 * initView fills the fixed labels, wires the link row and the attachment list, and then sends a
 * Setup intent with the request info. The view model answers with a Loaded state, which
 * processState splits across four render helpers and the adapter. Clicks become intents, and the
 * view model answers with effects that open a URL, show a data warning or start a download. On
 * Android Q and older, confirming the warning goes through a write-storage permission check, and
 * pendingDownloadFile holds the file while the system prompt is open.
 */
package com.torberex.presentation.pro.requestsummary

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import coil.load
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.openUrlLink
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.ext.startDownload
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.pro.databinding.FragmentProRequestSummaryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ProRequestSummaryFragment :
    Hilt_ProRequestSummaryFragment<FragmentProRequestSummaryBinding, ProRequestSummaryIntent, ProRequestSummaryState, ProRequestSummaryEffect>(
        FragmentProRequestSummaryBinding::inflate
    ) {

    override val viewModel: ProRequestSummaryViewModel by viewModels()

    private val args by navArgs<ProRequestSummaryFragmentArgs>()

    /**
     * Created on first use in initView. Each row click sends DownloadFileClicked with the clicked
     * file, and the view model decides whether a warning or a download follows.
     */
    private val adapter by lazy {
        AttachmentAdapter {
            setIntent(ProRequestSummaryIntent.DownloadFileClicked(it))
        }
    }

    @Suppress("deprecation")
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Holds the file only between launching the permission prompt and receiving its result,
     * because the result callback gets only the granted flag and not the file.
     */
    private var pendingDownloadFile: AttachmentFileEntity? = null

    override fun initView() {
        binding.apply {
            toolbar.apply {
                title = LangSet["pro_req_summary"]
                setNavigationOnClickListener { navPopBack() }
            }
            tvRequestDateTitle.text = LangSet["date"]
            tvDeadlineTitle.text = LangSet["pro_deadline"]
            tvLangPairTitle.text = LangSet["language"]
            tvRelativeField.text = LangSet["category"]
            tvProTag.text = LangSet["1to1_pro"]
            // Any request type other than Translation gets the proofread label.
            tvTypeTag.text = LangSet[
                if (args.requestInfo.type == RequestType.Translation) "translation" else "proofread"
            ]
            tvYoutubeTag.text = LangSet["yt_tag"]
            tvTagTimeCode.text = LangSet["yt_tc_tag"]
            tvMemoTitle.text = LangSet["memo"]
            tvLinkTitle.text = LangSet["video_link"]
            layoutLink.setOnClickListener {
                setIntent(ProRequestSummaryIntent.LinkClicked)
            }
            rvFile.apply {
                adapter = this@ProRequestSummaryFragment.adapter
                addItemDecoration(
                    DefaultItemDecoration(
                        paddingBottomRes = com.torberex.design.system.R.dimen.space_8,
                    )
                )
            }
        }
        // Sent last, after the list has its adapter and the listeners exist, so the first Loaded
        // state has views ready to fill.
        setIntent(ProRequestSummaryIntent.Setup(args.requestInfo))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher has to be registered here, before the fragment is started; registering
        // later throws IllegalStateException. A granted permission starts the waiting download.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                val file = pendingDownloadFile
                // Cleared before the result is checked, so a denied prompt leaves no file that a
                // later grant could download.
                pendingDownloadFile = null
                if (isGranted && file != null) {
                    setIntent(ProRequestSummaryIntent.DownloadFile(file))
                }
            }
    }

    /**
     * States other than Loaded are ignored, and the views keep whatever they showed before.
     */
    override fun processState(state: ProRequestSummaryState) {
        if (state is ProRequestSummaryState.Loaded) {
            renderDateAndLanguages(state)
            renderTags(state)
            renderContent(state)
            renderYoutube(state)
            // Each Loaded state hands the full attachment list to the adapter again.
            adapter.submitList(state.requestInfo.attachedFiles)
        }
    }

    override fun processEffect(effect: ProRequestSummaryEffect) {
        when (effect) {
            is ProRequestSummaryEffect.OpenUrlLink -> requireContext().openUrlLink(effect.url)
            is ProRequestSummaryEffect.ShowDataWarning ->
                showAlert(
                    Builder().apply {
                        title = LangSet["1to1"]
                        message = LangSet["warning_cellular"]
                        positiveText = LangSet["confirm"]
                        positiveClicked = DialogButtonClickListener {
                            // Only API 30 and above download directly. For example, a device on
                            // API 29 (Q) is not greater than Q, so it goes through the
                            // write-storage permission check first.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                setIntent(ProRequestSummaryIntent.DownloadFile(effect.file))
                            } else {
                                requestWriteExternalStoragePermission(effect.file)
                            }
                        }
                        negativeText = LangSet["cancel"]
                    }.build()
                )
            is ProRequestSummaryEffect.DownloadFile -> {
                // The effect already carries the resolved URL and file name, so the fragment only
                // hands them to the download helper.
                requireContext().startDownload(effect.url, effect.name)
            }
        }
    }

    private fun renderDateAndLanguages(state: ProRequestSummaryState.Loaded) {
        binding.apply {
            tvRequestDate.text = state.createdDate

            groupDeadline.isVisible = state.visibleDeadline
            tvDeadline.text = state.dueDate

            tvLanguageFrom.text = state.requestInfo.fromLanguage.toUiModel().proOrigin
            tvLanguageTo.text = state.requestInfo.toLanguage?.toUiModel()?.proOrigin
            // The arrow shows only when the target language yields non-empty origin text. A null
            // toLanguage hides the arrow and sets the target text to null, which leaves it blank.
            ivArrow.isVisible = !state.requestInfo.toLanguage?.toUiModel()?.proOrigin.isNullOrEmpty()
        }
    }

    private fun renderTags(state: ProRequestSummaryState.Loaded) {
        binding.apply {
            tvTagService.apply {
                isVisible = state.visibleServiceTypeTag
                text = state.requestInfo.serviceTypeText
            }
            tvYoutubeTag.isVisible = state.visibleYoutubeTag
            tvTagTimeCode.isVisible = state.visibleTCTag
            tvFieldTag.showTextIfNotEmpty(state.fieldText)
        }
    }

    private fun renderContent(state: ProRequestSummaryState.Loaded) {
        binding.apply {
            // The memo title is hidden for a null or empty memo, so it never appears without a
            // memo body.
            tvMemoTitle.isVisible = !state.memo.isNullOrEmpty()
            tvMemo.showTextIfNotEmpty(state.memo)
            tvContentTitle.text = state.contentTitle
            tvRequestText.showTextIfNotEmpty(state.contentText)
            tvWordCount.showTextIfNotEmpty(state.wordCountText)
        }
    }

    private fun renderYoutube(state: ProRequestSummaryState.Loaded) {
        // For non-YouTube content the link views are not touched at all, so they keep the state
        // the layout gives them.
        if (state.requestInfo.contentType != ProContentType.YOUTUBE) return

        binding.apply {
            tvLinkDuration.showTextIfNotEmpty(state.linkDuration)
            // Coil loads the thumbnail asynchronously, so the image may appear after the other
            // fields.
            ivLinkThumbnail.load(state.linkThumbnail)
            groupLink.isVisible = state.visibleLinkLayout
            tvLinkName.showTextIfNotEmpty(state.linkTitle)
            tvUrl.showTextIfNotEmpty(state.linkUrl)
        }
    }

    private fun requestWriteExternalStoragePermission(file: AttachmentFileEntity) {
        // The download starts at once if the permission is already granted. Otherwise the system
        // prompt is shown, and the download starts once the permission is granted there.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setIntent(ProRequestSummaryIntent.DownloadFile(file))
        } else {
            // The file is stored before the launch so that the callback registered in onCreate can
            // find it.
            pendingDownloadFile = file
            requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
