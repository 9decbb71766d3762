/*
 * Runs one arcade play screen: a YouTube player with all its built-in controls hidden, above a
 * text input footer, driven by a ViewModel scoped to the host activity. onCreateView reads two
 * language ids from the arguments, starts the player and subscribes to the ViewModel's LiveData.
 * onViewCreated then captures two ConstraintSets, builds the footer controller and calls load().
 * ViewModel events turn into layout switches, keyboard changes, dialogs, toasts and activity
 * launches, and the dialog listeners call back into the same ViewModel. A global layout listener
 * estimates whether the soft keyboard is open and writes the result into the ViewModel.
 */
package com.torberex.app.ui.arcade.play

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.databinding.FragmentArcadePlayBinding
import com.torberex.app.event.EventObserver
import com.torberex.app.ext.ActionObserver
import com.torberex.app.ext.DialogUtils
import com.torberex.app.ext.IdValidator
import com.torberex.app.ext.LambdaObserver
import com.torberex.app.ext.NavigationUtils
import com.torberex.app.ext.NoArgObserver
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showToast
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.network.payload.arcade.ArcadeCardReportPayload
import com.torberex.app.ui.arcade.Evaluation
import com.torberex.app.ui.arcade.TorberexDialog
import com.torberex.app.ui.arcade.VideoMode
import com.torberex.app.ui.arcade.play.viewmodels.ArcadePlayViewModel
import com.torberex.app.ui.arcade.play.viewmodels.DialogStrData
import com.torberex.app.ui.arcade.report.ArcadeEtcReasonActivity
import com.torberex.app.util.KeyboardUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.dialog.SelectItemBottomSheetDialog
import com.torberex.app.widgets.DialogFactory
import com.torberex.base.mvvm.MVVMFragment
import com.torberex.entity.AlertDialogSpec
import com.torberex.entity.arcade.ArcadeContent
import com.torberex.entity.arcade.ReportReason
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ArcadePlayFragment : MVVMFragment<FragmentArcadePlayBinding>() {

    /**
     * Assigned in onCreateView before onViewCreated runs. It comes from the activity's
     * ViewModelProvider, so every fragment of the same activity gets this instance.
     */
    private lateinit var viewModel: ArcadePlayViewModel

    /**
     * Built in onViewCreated, after the observers are registered. LiveData bound to
     * viewLifecycleOwner only delivers once that owner is at least STARTED, so the inputEnabled
     * observer cannot reach this field before it is set.
     */
    private lateinit var footerController: ArcadePlayFooterController

    /**
     * Cloned from the container as first inflated, so applying it restores the starting
     * constraints.
     */
    private val fullLayoutSet = ConstraintSet()

    /**
     * Cloned from the mini player layout resource; only its constraints are applied to the
     * existing container views.
     */
    private val miniLayoutSet = ConstraintSet()

    /**
     * Lazy, so the instance removed in onDestroyView is the same one that was added in
     * onCreateView.
     */
    private val globalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout callbacks can still arrive while the fragment is detached, when resources
                // and requireActivity() would throw.
                if (!isAdded) return

                /* get the height of NavigationBar */
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the system dimension does not exist, and the height
                // then counts as 0.
                val navigationHeight =
                    if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0

                /* get the height of StatusBar */
                val statusIdentifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight =
                    if (statusIdentifier > 0) resources.getDimensionPixelSize(statusIdentifier) else 0

                val r = Rect()
                requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)

                val screenHeight = binding.root.rootView.height
                // Example: root 2000px, status bar 60, navigation bar 120 and a visible frame of
                // 1820 gives 0, so no keyboard. A frame of 1100 gives 720, so the keyboard counts
                // as shown; any positive gap counts, however small.
                val heightDiff = screenHeight - (statusBarHeight + navigationHeight + r.height())

                viewModel.isKeyboardVisible = heightDiff > 0
            }
        }
    }

    companion object {

        /**
         * The bundle is expected to carry the native_lang_id and learning_lang_id ints read in
         * onCreateView.
         */
        fun newInstance(arguments: Bundle): ArcadePlayFragment {
            return ArcadePlayFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(inflater, container, R.layout.fragment_arcade_play) {
            root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            val activity = requireActivity()
            val vmFactory = direct.instance<ViewModelProvider.Factory>()
            // The activity, not the fragment, is the owner, so this state outlives a recreated
            // fragment view.
            val viewModel = ViewModelProvider(activity, vmFactory).get(ArcadePlayViewModel::class.java)

            // With no arguments both ids keep whatever the ViewModel already holds, and no
            // validation runs.
            arguments?.let {
                viewModel.nativeLang = it.getInt("native_lang_id", -1)
                viewModel.learningLang = it.getInt("learning_lang_id", -1)

                // finish() only asks the activity to close; the rest of this block still runs.
                if (IdValidator.isInvalid(viewModel.nativeLang) || IdValidator.isInvalid(viewModel.learningLang)) {
                    requireActivity().finish()
                }
            }

            setupPlayerUi(playerView)

            this@ArcadePlayFragment.viewModel = viewModel

            observeViewModel(viewModel)
            // This sets the binding's own variable for data binding, separate from the fragment
            // field set above.
            this.viewModel = viewModel
        }
    }

    override fun onDestroyView() {
        // The listener and the player are torn down with the view; the ViewModel outlives both.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.playerView.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(requireContext(), binding.footer.etInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any videoMode update applies a set, and while the container still has
        // its inflated constraints.
        enterMiniPlayer()
        focusInput()

        footerController = ArcadePlayFooterController(requireContext(), binding)

        viewModel.load()
    }

    /**
     * The progress, playerState and videoStatus observers only forward each change back into the
     * ViewModel's own handlers.
     */
    private fun observeViewModel(viewModel: ArcadePlayViewModel) {
        viewModel.arcadeCardResult.observe(viewLifecycleOwner, NoArgObserver(::updateArcadeCardResult))
        viewModel.point.observe(viewLifecycleOwner, LambdaObserver(::updatePoint))
        viewModel.videoMode.observe(viewLifecycleOwner, LambdaObserver(::updateVideoMode))
        viewModel.evaluationState.selectedEvaluation.observe(
            viewLifecycleOwner,
            LambdaObserver(::updateSelectedEvaluation)
        )
        viewModel.progress.observe(viewLifecycleOwner, NoArgObserver { viewModel.onProgressChanged() })
        viewModel.playerState.observe(viewLifecycleOwner, NoArgObserver { viewModel.onPlayerStateChanged() })
        viewModel.videoStatus.observe(viewLifecycleOwner, NoArgObserver { viewModel.onVideoStatusChanged() })

        // Only a false value acts here; true leaves the footer as it is.
        viewModel.inputEnabled.observe(viewLifecycleOwner, LambdaObserver {
            if (!it) {
                footerController.hide()
            }
        })

        viewModel.alertDialog.observe(viewLifecycleOwner, EventObserver(this::showAlert))
        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver(ActionObserver(requireActivity()::finish)))
        viewModel.toastMessage.observe(viewLifecycleOwner, EventObserver(this::showToast))
        viewModel.skipConfirmDialog.observe(viewLifecycleOwner, EventObserver(::showSkipConfirmDialog))
        viewModel.lowLevelDialog.observe(viewLifecycleOwner, EventObserver(::showLowLevelDialog))
        viewModel.reportReasons.observe(viewLifecycleOwner, EventObserver(::showReportReasonDialog))
        viewModel.secondAlertDialog.observe(viewLifecycleOwner, EventObserver(this::showAlert))
        viewModel.skipCardEvent.observe(viewLifecycleOwner, EventObserver(::onClickSkip))
        viewModel.galleryEvent.observe(viewLifecycleOwner, EventObserver(::openGallery))
        viewModel.etcReasonEvent.observe(viewLifecycleOwner, EventObserver(::openEtcReason))
        viewModel.toastEvent.observe(viewLifecycleOwner, EventObserver(this::showToast))
        viewModel.torberexDialog.observe(viewLifecycleOwner, EventObserver(::showTorberexDialog))
        viewModel.emailDomainEvent.observe(viewLifecycleOwner, EventObserver(::navigateEmailDomain))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 15 matches the request code used in openEtcReason. A missing or differently typed
        // "input" extra is ignored.
        if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("input") as? ArcadeCardReportPayload)?.let {
                getInputStateValue().submitReport(it)
            }
        }
    }

    /**
     * Any other mode keeps the current constraints.
     */
    private fun updateVideoMode(videoMode: VideoMode) {
        when (videoMode) {
            VideoMode.Full -> applyFullLayout()
            VideoMode.Mini -> applyMiniLayout()
            else -> {
            }
        }
    }

    private fun updatePoint(point: String) {
        // The placeholder "?" is dimmed to half opacity; any other text is drawn fully opaque.
        binding.pointTxt.alpha = if (point == "?") 0.5f else 1f
    }

    private fun updateSelectedEvaluation(selectedEvaluation: Evaluation) {
        when (selectedEvaluation) {
            Evaluation.Suggest, Evaluation.Edit -> {
                // A card with id 0 never opens the input. With no card, the id is null and null !=
                // 0L is true, so the input is still shown.
                if (viewModel.card.value?.id != 0L) {
                    DialogUtils.show(binding.footer.etInput)
                }
            }
            else -> {
                KeyboardUtil.hideKeyboard(requireContext(), binding.footer.etInput)
            }
        }
    }

    private fun applyFullLayout() {
        // Starting the transition before applyTo animates the constraint change instead of jumping
        // to it.
        TransitionManager.beginDelayedTransition(binding.container)
        fullLayoutSet.applyTo(binding.container)
    }

    private fun applyMiniLayout() {
        TransitionManager.beginDelayedTransition(binding.container)
        miniLayoutSet.applyTo(binding.container)
    }

    /**
     * Runs after a result arrives: the keyboard is hidden first, then the scroll view fades in,
     * the ViewModel resets, and the text is cleared as focus moves off the input.
     */
    private fun updateArcadeCardResult() {
        KeyboardUtil.hideKeyboard(requireContext(), binding.footer.etInput)
        startScrollAnimation()
        viewModel.resetAfterSend()
        clearInput()
    }

    private fun startScrollAnimation() {
        val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_arcade_fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {
            }

            override fun onAnimationEnd(anim: Animation?) {
            }

            override fun onAnimationRepeat(anim: Animation?) {
            }
        })
        // The listener's callbacks are all empty, so nothing follows the end of the animation.
        binding.scrollView.animation = animation
    }

    private fun getInputStateValue(): ArcadePlayViewModel.ArcadePlayInputState = viewModel.inputState

    /**
     * Every built-in control is hidden, so the ViewModel alone drives playback.
     */
    private fun setupPlayerUi(youTubePlayerView: YouTubePlayerView) {
        val playerUiController = youTubePlayerView.playerUIController
        playerUiController.showFullscreenButton(false)
        playerUiController.showPlayPauseButton(false)
        playerUiController.showVideoTitle(false)
        playerUiController.showYouTubeButton(false)
        playerUiController.showMenuButton(false)
        playerUiController.showCurrentTime(false)
        playerUiController.showSeekBar(false)
        playerUiController.showDuration(false)
        playerUiController.showBufferingProgress(false)
        playerUiController.showUI(false)
        youTubePlayerView.initialize(object : YouTubePlayerInitListener {
            override fun onInitSuccess(initializedYouTubePlayer: YouTubePlayer) {
                // Playback can only start once the player exists, so play() is called from this
                // callback.
                viewModel.player = initializedYouTubePlayer
                viewModel.play()
            }
        }, false)
    }

    private fun focusInput() {
        DialogUtils.focus(binding.footer.etInput)
    }

    private fun navigateEmailDomain(email: String) {
        val emailDomain = StringUtils.getEmailDomain(email)
        val invalidURL = !emailDomain.startsWith("http://") && !emailDomain.startsWith("https://")
        NavigationUtils.openUrl(requireContext(), if (invalidURL) "http://$emailDomain" else emailDomain)
    }

    private fun showTorberexDialog(spec: AlertDialogSpec) {
        NavigationUtils.showDialog(requireContext(), TorberexDialog(spec))
    }

    private fun onClickSkip(id: Long) {
        // The card is skipped with the language pair read from the arguments.
        viewModel.skipCard(id, viewModel.nativeLang, viewModel.learningLang)
    }

    private fun openEtcReason(data: ArcadeCardReportPayload) {
        // The result comes back to onActivityResult under the same code 15.
        startActivityForResult(ArcadeEtcReasonActivity.create(requireContext(), data), 15)
    }

    private fun openGallery(content: ArcadeContent) {
        startActivity(ArcadeGalleryActivity.create(requireContext(), content))
    }

    /**
     * Moving focus to the scroll view takes it away from the input; the returned Boolean is not
     * used by its caller.
     */
    private fun clearInput(): Boolean {
        binding.footer.etInput.text?.clear()
        return binding.scrollView.requestFocus()
    }

    private fun showLowLevelDialog(data: DialogStrData) {
        // An event with a null id shows no dialog.
        data.id?.let { cardId ->
            val alertDialog = DialogFactory.buildConfirmDialog(
                requireActivity(),
                data.title,
                data.message,
                LowLevelConfirmListener(cardId.toLong(), viewModel, this@ArcadePlayFragment, data)
            )
            // The dialog cannot be dismissed by back or an outside tap, so one of its buttons must
            // be chosen.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    private fun showReportReasonDialog(reasonList: List<ReportReason>) {
        // Each item's position is its index in reasonList, and the click handler below maps it
        // back the same way.
        val item = reasonList.mapIndexed { index, reason ->
            SelectItemBottomSheetDialog.Item(
                index,
                LangSet[reason.langSetKey]
            )
        }

        val bottomSheetDialog = SelectItemBottomSheetDialog.create(
            item.toTypedArray(),
            LangSet["report"]
        )
        bottomSheetDialog.setListener(
            object : SelectItemBottomSheetDialog.OnItemClickListener {
                override fun onItemSelected(item: SelectItemBottomSheetDialog.Item) {
                    // This relies on Item.position holding the index given above; the chosen
                    // reason goes to the input state.
                    val selected = reasonList[item.position]
                    getInputStateValue().onReportReasonSelected(selected)
                }
            }
        )
        bottomSheetDialog.show(requireFragmentManager(), "dialog.select.item")
    }

    private fun showSkipConfirmDialog(data: DialogStrData) {
        // As with the low level dialog, a null id shows nothing. The second listener does nothing
        // of its own.
        data.id?.let { cardId ->
            DialogFactory.buildTwoButtonDialog(
                requireActivity(),
                data.title,
                data.message,
                SkipConfirmListener(cardId.toLong(), viewModel, this@ArcadePlayFragment, data),
                data.button,
                DialogInterface.OnClickListener { _, _ -> }
            ).show()
        }
    }

    /**
     * Only clones the two sets and applies neither; the mini layout appears only when a Mini
     * videoMode arrives.
     */
    private fun enterMiniPlayer() {
        miniLayoutSet.clone(requireActivity(), R.layout.layout_arcade_video_player_mini)
        fullLayoutSet.clone(binding.container)
    }

    /**
     * Positive subscribes and retries when the dialog data carries subscribe text, otherwise it
     * asks for a recommended language. Neutral judges the card and negative skips it; the dialog
     * is dismissed after any button.
     */
    private class LowLevelConfirmListener(
        private val cardId: Long,
        private val playViewModel: ArcadePlayViewModel,
        private val playFragment: ArcadePlayFragment,
        private val dialogData: DialogStrData
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    if (!TextUtils.isEmpty(dialogData.subscribeButton)) {
                        playViewModel.subscribeAndRetry(cardId, playFragment, dialogData)
                    } else {
                        playViewModel.getRecommendLanguage()
                    }
                }
                DialogInterface.BUTTON_NEUTRAL -> {
                    playViewModel.judgeCard(cardId)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    playViewModel.skipCard(cardId, playViewModel.nativeLang, playViewModel.learningLang)
                }
            }
            dialog.dismiss()
        }
    }

    /**
     * Same as LowLevelConfirmListener but with no neutral branch, so any other button only
     * dismisses the dialog.
     */
    private class SkipConfirmListener(
        private val cardId: Long,
        private val playViewModel: ArcadePlayViewModel,
        private val playFragment: ArcadePlayFragment,
        private val dialogData: DialogStrData
    ) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    if (!TextUtils.isEmpty(dialogData.subscribeButton)) {
                        playViewModel.subscribeAndRetry(cardId, playFragment, dialogData)
                    } else {
                        playViewModel.getRecommendLanguage()
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    playViewModel.skipCard(cardId, playViewModel.nativeLang, playViewModel.learningLang)
                }
            }
            dialog.dismiss()
        }
    }
}
