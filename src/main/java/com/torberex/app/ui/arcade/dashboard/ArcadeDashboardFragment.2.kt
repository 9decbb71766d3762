/*
 * Builds the arcade dashboard screen for logged-in users and turns the ViewModel's one-shot events
 * into navigation, dialogs, bottom sheets and a tooltip. onCreateView sends invalid sessions to
 * login; otherwise it gets the ViewModel from the injected factory, stores its trigger, registers
 * every observer and only then calls load. User actions flow back the other way through trigger
 * calls: menu taps, language picks, promotion taps and activity results. Activities started for a
 * result use request codes that onActivityResult matches on, so the two places must change
 * together.
 */
package com.torberex.app.ui.arcade.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import com.torberex.app.R
import com.torberex.app.analytics.AnalyticsTracker
import com.torberex.app.constants.Constants
import com.torberex.app.databinding.ArcadeDashboardBinding
import com.torberex.app.databinding.ArcadeLimitSheetBinding
import com.torberex.app.event.EventObserver
import com.torberex.app.ext.ApiUtil
import com.torberex.app.ext.AuthNavigator
import com.torberex.app.ext.ContextUtils
import com.torberex.app.ext.LambdaObserver
import com.torberex.app.ext.NavigationUtils
import com.torberex.app.ext.show
import com.torberex.app.ui.arcade.TorberexDialog
import com.torberex.app.ui.arcade.NavigationLanguageModel
import com.torberex.app.ui.arcade.history.ArcadeHistoryActivity
import com.torberex.app.ui.arcade.language.ArcadeSelectLanguageActivity
import com.torberex.app.ui.arcade.play.ArcadePlayActivity
import com.torberex.app.ui.arcade.scoreboard.ArcadeScoreboardActivity
import com.torberex.app.ui.arcade.dashboard.model.PromotionItem
import com.torberex.app.ui.arcade.dashboard.viewmodel.ArcadeDashboardViewModel
import com.torberex.app.ui.arcade.dashboard.viewmodel.ArcadeDashboardViewModel.ArcadeDashboardTrigger
import com.torberex.app.ui.common.adapter.BaseRecyclerAdapter
import com.torberex.app.ui.main.MainDestinations
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.dialog.SelectItemBottomSheetDialog
import com.torberex.app.viewv2.webview.base.WebActivity
import com.torberex.base.mvvm.MVVMFragment
import com.torberex.entity.AlertDialogSpec
import com.torberex.app.network.model.Language
import com.torberex.app.network.model.UserCache
import com.torberex.app.network.model.arcade.LangList
import com.torberex.app.network.model.global.LangSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ArcadeDashboardFragment : MVVMFragment<ArcadeDashboardBinding>() {

    /**
     * Lazy so the adapter is built once and kept across view re-creation; a tapped promotion opens
     * its url in WebActivity.
     */
    private val adapter: PromotionAdapter by lazy {
        PromotionAdapter {
            openWebPage(it)
        }
    }

    /**
     * Assigned only on the logged-in path of onCreateView; every trigger call in this class relies
     * on that assignment having run.
     */
    private lateinit var trigger: ArcadeDashboardTrigger

    /**
     * Built once and reused by the dialogShown observer; it cannot be dismissed by back or outside
     * taps, and the null button listener means the button just closes it.
     */
    private val noHistoryDialog: AlertDialog by lazy {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(requireContext().getString(R.string.app_name))
            setCancelable(false)

            setMessage(LangSet["arcade_no_history"])

            setPositiveButton(LangSet["confirm"], null)
        }.create()
    }

    private val tooltipOffset: Int by lazy {
        ContextUtils.dpToPx(requireContext(), 4f).toInt()
    }

    /**
     * Inflated with the root as parent but not attached, so its layout params resolve without
     * adding it to the screen.
     */
    private val tooltip: PopupWindow by lazy {
        val context = requireContext()
        val inflater = ContextUtils.layoutInflater(context)
        val view = inflater.inflate(
            R.layout.layout_tooltip_qc_wait,
            binding.root as ViewGroup,
            false
        )

        view.findViewById<AppCompatTextView>(R.id.tv).apply {
            text = LangSet["arcade_attainable_points_desc"]
        }

        PopupWindow(
            view,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            // An outside-touchable PopupWindow needs a background set for outside touches to
            // dismiss it, which is why an empty BitmapDrawable is set.
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding<ArcadeDashboardBinding>(
            inflater, container, R.layout.fragment_arcade_dashboard
        ) { binding ->
            // 로그인 된 사용자만 이용 가능
            if (UserCache.isInvalid) {
                AuthNavigator.navigateToLogin(this@ArcadeDashboardFragment)
                // Skips ViewModel setup, so no observers are registered and load is never called
                // for an invalid session.
                return@inflateBinding
            }

            val factoryPromise =
                direct.instance<ViewModelProvider.Factory>()

            val viewModel = ViewModelProvider(this, factoryPromise)
                .get(ArcadeDashboardViewModel::class.java)
                .also {
                    // The trigger is stored before the observers are attached because several
                    // observer callbacks call back into it.
                    trigger = it.trigger
                    observeViewModel(it)
                }

            binding.run {
                recyclerView.adapter = adapter
                recyclerView.isNestedScrollingEnabled = false
                this.viewModel = viewModel
            }

            // Runs after observeViewModel so the first events emitted by load already have
            // observers.
            trigger.load()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.track(requireActivity(), "arcade_dashboard")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.arcade_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Guests never see the history entry; the null-safe call tolerates a menu resource without
        // that item.
        menu.findItem(R.id.menu_arcade_history)?.let { it.isVisible = !UserCache.isGuest }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_arcade_history -> {
                trigger.openHistory()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed;
     * EventObserver handles each navigation event once.
     */
    private fun observeViewModel(viewModel: ArcadeDashboardViewModel) = viewModel.events.run {
        stats.observe(viewLifecycleOwner, LambdaObserver {
            // The emitted stats value is not read; each emission just runs ApiUtil.execute with an
            // instance resolved from the DI container.
            ApiUtil.execute(this@ArcadeDashboardFragment.direct.instance())
        })
        promotions.observe(viewLifecycleOwner, LambdaObserver { submitPromotion(it) })
        moveToScoreboard.observe(viewLifecycleOwner, EventObserver {
            moveToScoreboard()
        })
        moveToArcadePlay.observe(viewLifecycleOwner, EventObserver {
            moveToArcadePlay(it)
        })
        moveToArcadeHistory.observe(viewLifecycleOwner, EventObserver {
            moveToArcadeHistory(it)
        })
        moveToSelectLearningLanguage.observe(viewLifecycleOwner, EventObserver {
            moveToSelectLearningLanguage(it)
        })
        showAnalyticsLanguageSelector.observe(viewLifecycleOwner, EventObserver {
            showAnalyticsLanguageSelector(it)
        })
        switchQcWaitTooltip.observe(viewLifecycleOwner, EventObserver {
            switchQcWaitTooltip()
        })
        showTorberexDialog.observe(viewLifecycleOwner, EventObserver {
            showTorberexDialog(it)
        })
        dialogShown.observe(viewLifecycleOwner, EventObserver {
            // The isShowing check keeps repeated events from re-showing the same dialog while it
            // is already open.
            if (noHistoryDialog.isShowing.not()) {
                noHistoryDialog.show()
            }
        })
        showSuggestUsingLanguage.observe(viewLifecycleOwner, EventObserver {
            showSuggestUsingLanguage(it)
        })
        navigateEmailDomain.observe(viewLifecycleOwner, EventObserver {
            navigateEmailDomain(it)
        })
    }

    private fun submitPromotion(promotionList: PagedList<PromotionItem>) {
        adapter.submitList(promotionList)
    }


    private fun showTorberexDialog(dialogSpec: AlertDialogSpec) {
        NavigationUtils.showDialog(requireContext(), TorberexDialog(dialogSpec))
    }

    private fun showAnalyticsLanguageSelector(learnedLanguages: LangList) {
        // Language.all is put first, so each bottom-sheet index maps back to langList; with
        // participated [A, B], position 0 selects all, position 2 selects B.
        val langList = mutableListOf(Language.all).apply {
            addAll(learnedLanguages.participatedList)
        }
        SelectItemBottomSheetDialog.create(
            langList.mapIndexed { index, lang ->
                SelectItemBottomSheetDialog.Item(index, lang.origin)
            }.toTypedArray()
        ).apply {
            setListener(object : SelectItemBottomSheetDialog.OnItemClickListener {
                override fun onItemSelected(item: SelectItemBottomSheetDialog.Item) {
                    trigger.selectLanguage(langList[item.position].id)
                }
            })
        }.show(requireFragmentManager(), "dialog.select.item")
    }

    private fun moveToScoreboard() {
        startActivity(
            ArcadeScoreboardActivity.newIntent(requireContext())
        )
    }

    private fun moveToSelectLearningLanguage(learningLanguage: NavigationLanguageModel) {
        // Request code 8 is matched in onActivityResult, which reads the chosen language id from
        // the result.
        startActivityForResult(
            ArcadeSelectLanguageActivity.newIntent(
                requireContext(),
                learningLanguage.currentLanguage,
                learningLanguage.languages,
                learningLanguage.options
            ),
            8
        )
    }

    private fun openWebPage(promotionItem: PromotionItem) {
        startActivity(
            WebActivity.newIntent(
                requireContext(),
                promotionItem.url,
                promotionItem.title
            )
        )
    }

    private fun navigateToLogin() {
        NavigationUtils.navigate(this, MainDestinations.login())
    }

    private fun moveToArcadePlay(learningLanguage: NavigationLanguageModel) {
        // Request code 9893 makes onActivityResult refresh the dashboard when play ends, whatever
        // the result code.
        startActivityForResult(
            ArcadePlayActivity.newIntent(
                requireContext(),
                learningLanguage.id,
                learningLanguage.currentLanguage
            ),
            9893
        )
    }

    private fun moveToArcadeHistory(learningLanguage: NavigationLanguageModel) {
        // No branch in onActivityResult matches 9333, so whatever the history screen returns
        // leaves the dashboard unchanged.
        startActivityForResult(
            ArcadeHistoryActivity.newIntent(
                requireContext(),
                Language.all.id,
                learningLanguage.id,
                learningLanguage.languages,
                arrayListOf(Language.all).apply {
                    // extra may be null; the list then holds only Language.all.
                    learningLanguage.extra?.let { addAll(it) }
                },
                learningLanguage.options
            ),
            9333
        )
    }

    private fun showSuggestUsingLanguage(learningLangName: String) {
        val dialog = createLimitBottomSheet(learningLangName)
        dialog.show()
    }

    /**
     * The sheet is built anew on each event and is not cached; both buttons only dismiss it.
     */
    private fun createLimitBottomSheet(learningLangName: String): BottomSheetDialog {
        val sheet = BottomSheetDialog(requireContext(), R.style.Theme_Torberex_BottomSheetDialog)

        // Inflate BottomSheet from ViewBinding
        val binding = ArcadeLimitSheetBinding.inflate(
            ContextUtils.layoutInflater(requireContext())
        )
        sheet.setContentView(binding.root)

        // Title
        binding.tvTitle.text = LangSet["arcade_limit_guide"]

        // Callout Box
        binding.callout.show()
        binding.tvCalloutTitle.text = LangSet["arcade_avail_lang"]
        binding.tvCalloutDesc.text = learningLangName

        // Listeners
        binding.btnConfirm.setOnClickListener { sheet.dismiss() }
        binding.btnLater.show()
        binding.btnLater.setOnClickListener { sheet.dismiss() }

        // Behavior
        sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return sheet
    }

    private fun switchQcWaitTooltip() {
        tooltip.contentView.run {
            // The popup is not shown yet, so its content is measured here with unspecified specs
            // to get its own size for the offsets.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            // Places the tooltip above the icon, aligned to its end
            tooltip.showAsDropDown(
                binding.ivQcWait,
                -(measuredWidth / 2 + binding.ivQcWait.measuredWidth / 2),
                -measuredHeight - binding.ivQcWait.measuredHeight + tooltipOffset,
                Gravity.END
            )
        }
    }

    private fun navigateEmailDomain(email: String) {
        val emailDomain = StringUtils.getEmailDomain(email)
        val invalidURL = !emailDomain.startsWith("http://") && !emailDomain.startsWith("https://")
        NavigationUtils.openUrl(
            requireContext(),
            if (invalidURL) {
                "http://$emailDomain"
            } else {
                emailDomain
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            9893 -> {
                trigger.refresh()
            }
            // The language pick is applied only when the activity returned RESULT_OK with data; a
            // missing extra falls back to Constants.DEFAULT_LANGUAGE_ID.
            8 -> {
                data?.let {
                    if (resultCode == Activity.RESULT_OK) {
                        val selectedLanguageId =
                            data.getIntExtra("learning_lang_id", Constants.DEFAULT_LANGUAGE_ID)
                        trigger.onLanguageSelected(selectedLanguageId)
                    }
                }
            }
        }
    }

    /**
     * Both diff callbacks compare with equals, so an item whose fields changed counts as a
     * different item and is removed and re-inserted rather than updated in place.
     */
    class PromotionAdapter(listener: (promotionItem: PromotionItem) -> Unit) :
        BaseRecyclerAdapter<PromotionItem>(object :
            DiffUtil.ItemCallback<PromotionItem>() {
            override fun areItemsTheSame(
                oldItem: PromotionItem,
                newItem: PromotionItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: PromotionItem,
                newItem: PromotionItem
            ): Boolean {
                return oldItem == newItem
            }
        }, listener) {
        // Every view type uses the same promotion holder layout.
        override fun getLayoutRes(viewType: Int): Int {
            return R.layout.holder_arcade_promotion
        }
    }

    companion object {
        fun newInstance(): ArcadeDashboardFragment {
            return ArcadeDashboardFragment()
        }
    }
}
