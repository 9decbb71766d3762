/*
 * Hosts two scrolling language lists, "from" and "to", plus a list of recent languages, all driven
 * by a view model built through ViewModelFactory with the Focus passed in the intent. User input
 * goes into the view model's trigger: touching a list reports focus, a list coming to rest reports
 * the language at that position, and tapping a recent entry reports the click. The view model's
 * state comes back through observers that submit lists to the adapters, scroll lists to a
 * language, swap constraint sets to show the focus, and finish the activity with RESULT_OK.
 */
package com.torberex.app.ui.common

import adapter.LanguageAdapter
import adapter.RecentLanguageAdapter
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import base.BaseBindingActivity
import check.IdChecks
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.model.Focus
import com.torberex.app.ui.common.viewmodel.LanguagePickerViewModel
import com.torberex.app.ui.widget.LanguagePickerLayoutManager
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import databinding.ActivityLanguagePickerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.direct

class LanguagePickerActivity : BaseBindingActivity<ActivityLanguagePickerBinding>() {
    companion object IntentFactory {
        /**
         * Stores the Focus under the "type" key, which onCreate reads back, so both sides must
         * keep the same key.
         */
        fun createIntent(context: Context, focus: Focus): Intent =
            Intent(context, LanguagePickerActivity::class.java).apply {
                bundleOf("type" to focus).let(::putExtras)
            }
    }

    /**
     * The adapters and trigger are assigned during onCreate, and any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fromAdapter: LanguageAdapter
    private lateinit var toAdapter: LanguageAdapter
    private lateinit var recentAdapter: RecentLanguageAdapter
    private lateinit var trigger: LanguagePickerViewModel.Trigger

    /**
     * Inflates the left-switch layout into a constraint set on first use; applyFocus applies it to
     * focusLayout when From has focus.
     */
    private val fromLayoutSet: ConstraintSet by lazy {
        ConstraintSet().apply {
            clone(this@LanguagePickerActivity, R.layout.layout_switch_left)
        }
    }
    private val toLayoutSet: ConstraintSet by lazy {
        ConstraintSet().apply {
            clone(this@LanguagePickerActivity, R.layout.layout_switch_right)
        }
    }
    /**
     * Lazy because binding is only usable after setup has inflated the layout.
     */
    private val focusLayout: ConstraintLayout by lazy {
        binding.switchFocus.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is non-null, so an intent without a Focus under "type" throws a cast exception
        // here.
        val focus = intent?.extras?.getSerializable("type") as Focus

        setup(R.layout.activity_language_picker) {
            // The factory receives the DI container and the starting focus, which it passes on
            // when it creates the view model.
            with(ViewModelFactory(direct, focus)) {
                ViewModelProvider(this@LanguagePickerActivity, this)
                    .get(LanguagePickerViewModel::class.java)
            }.also {
                observeViewModel(it.state)

                trigger = it.trigger
            }.let(::setViewModel)

            // Runs after the view model is attached, so trigger is already assigned when the list
            // callbacks are registered.
            setupRecyclerViews(binding = this@setup)
        }
        with(binding.toolbar) {
            setupToolbar(
                this@LanguagePickerActivity,
                this,
                StringCache.get("sel_lang"),
                R.drawable.ic_close_24dp_gray
            )
        }

        lifecycleScope.launch(Dispatchers.Main) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * The toolbar's close icon acts like back, which leaves the result unset unless
     * finishWithResult set it first.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Lists and focus are observed directly, while the scroll and finish events go through
     * ResultObserver before they reach their handlers.
     */
    private fun observeViewModel(state: LanguagePickerViewModel.LanguagePickerState) = state.run {
        focus.observe(this@LanguagePickerActivity, ::applyFocus)
        fromList.observe(this@LanguagePickerActivity, ::submitFromList)
        toList.observe(this@LanguagePickerActivity, ::submitToList)
        recentList.observe(this@LanguagePickerActivity, ::submitRecentList)
        scrollFrom.observe(this@LanguagePickerActivity, ResultObserver(::scrollFromListToLanguage))
        scrollTo.observe(this@LanguagePickerActivity, ResultObserver(::scrollToListToLanguage))
        finished.observe(this@LanguagePickerActivity, ResultObserver { finishWithResult() })
    }

    private fun setupRecyclerViews(binding: ActivityLanguagePickerBinding) {
        with(binding.rvFrom) {
            // The padding depends on the measured height, which is zero before layout; the 200 ms
            // delay gives the view time to measure.
            postDelayed({ applyCenteringPadding(this) }, 200)
            // The callback receives an adapter position, which is turned into a Language from the
            // adapter's current list before it reaches the trigger.
            layoutManager = LanguagePickerLayoutManager(this@LanguagePickerActivity) {
                trigger.fromLanguageSettled(fromAdapter.currentList[it])
            }
            fromAdapter = LanguageAdapter {
                scrollFromListToLanguage(it)
            }.also { adapter = it }
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                // Returning false never steals the gesture, so scrolling still works; the listener
                // only reports which list was touched.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    trigger.focusTouched(Focus.From)

                    return false
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

        with(binding.rvTo) {
            postDelayed({ applyCenteringPadding(this) }, 200)
            layoutManager = LanguagePickerLayoutManager(this@LanguagePickerActivity) {
                trigger.toLanguageSettled(toAdapter.currentList[it])
            }
            toAdapter = LanguageAdapter {
                scrollToListToLanguage(it)
            }.also { adapter = it }
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    trigger.focusTouched(Focus.To)

                    return false
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }

        with(binding.rvRecent) {
            recentAdapter = RecentLanguageAdapter {
                trigger.recentLanguageClicked(it)
            }.also {
                adapter = it
            }
            addItemDecoration(SpaceItemDecoration(left = null, top = null, right = null, bottom = R.dimen.space_8))
        }
    }

    /**
     * Padding is half the height minus 24 dp. For example, a 600 px view at density 2 gets 300 -
     * 48 = 252 px at the top and bottom, so the first and last items can reach the centre.
     */
    private fun applyCenteringPadding(view: RecyclerView) {
        with(view) {
            val halfHeight = height / 2
            val padding = halfHeight - DensityUtil.dpToPx(context, 24)
            setPadding(0, padding, 0, padding)
        }
    }

    private fun submitFromList(list: List<Language>) {
        // The commit callback fires once the diff is applied, so the trigger learns of the
        // submission only after currentList holds the new items.
        fromAdapter.submitList(list) {
            trigger.fromListSubmitted()
        }
    }

    private fun submitRecentList(list: List<Language>) {
        recentAdapter.submitList(list)
    }

    private fun submitToList(list: List<Language>) {
        toAdapter.submitList(list) {
            trigger.toListSubmitted()
        }
    }

    private fun scrollFromListToLanguage(language: Language) {
        // indexOf gives -1 when the language is absent; an index the check rejects falls back to
        // 0. The 200 ms delay lets a pending list update settle before the scroll.
        val index = fromAdapter.currentList.indexOf(language)
        Handler().postDelayed({ binding.rvFrom.u1(index.takeIf(IdChecks::isValid) ?: 0) }, 200)
    }

    private fun scrollToListToLanguage(language: Language) {
        val index = toAdapter.currentList.indexOf(language)
        Handler().postDelayed({ binding.rvTo.u1(index.takeIf(IdChecks::isValid) ?: 0) }, 200)
    }

    /**
     * Chooses the constraint set for the focused side, applies it to the shared focus layout and
     * starts a transition on that layout.
     */
    private fun applyFocus(focus: Focus) = when (focus) {
        Focus.From -> { fromLayoutSet }
        Focus.To -> { toLayoutSet }
    }.run {
        applyTo(focusLayout)

        TransitionManager.beginDelayedTransition(focusLayout)
    }

    /**
     * Public so the finished observer can call it; the result is set before back navigation so the
     * caller receives RESULT_OK.
     */
    fun finishWithResult() {
        setResult(RESULT_OK)

        onBackPressed()
    }
}
