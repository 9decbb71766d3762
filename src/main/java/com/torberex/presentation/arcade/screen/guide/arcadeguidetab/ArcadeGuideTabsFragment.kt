/*
 * Shows a tabbed guide whose pages come from a URL list that arrives as an effect. When the
 * fragment is created, it sends a Setup intent carrying the navigation guide params. It also logs
 * a chat-guideline event for chat cards or chat QC types. The pager, tab titles and initial tab
 * are built only when the SetUrlList effect arrives, and state updates change nothing.
 */
package com.torberex.presentation.arcade.screen.guide.arcadeguidetab

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.eventlogger.EventLogger
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.adapter.guide.ArcadeGuideAdapter
import com.torberex.presentation.arcade.databinding.FragmentArcadeGuideTabsBinding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ArcadeGuideTabsFragment : Hilt_ArcadeGuideTabsFragment<FragmentArcadeGuideTabsBinding, ArcadeGuideTabsIntent, ArcadeGuideTabsState, ArcadeGuideTabsEffect>(
    FragmentArcadeGuideTabsBinding::inflate
) {
    override val viewModel: ArcadeGuideTabsViewModel by viewModels()

    /**
     * This is assigned only in initAdapter, so reading it before the first SetUrlList effect
     * throws.
     */
    internal lateinit var adapter: ArcadeGuideAdapter

    companion object {
        const val EVALUATION_GUIDE_INDEX = 2
        const val PRECAUTION_GUIDE_INDEX = 1
    }

    private val args: ArcadeGuideTabsFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sending Setup from onCreate means it is not sent again when only the view is recreated.
        setIntent(ArcadeGuideTabsIntent.Setup(args.guideParams))

        val cardTypeCode = args.guideParams.cardTypeCode
        val qcTypeCode = args.guideParams.qcTypeCode
        if (cardTypeCode == ArcadeCardTypeEntity.Chat.code || qcTypeCode == ArcadeQcType.Chat.code) {
            EventLogger.log("click_arcade_chat_guideline")
        }
    }

    private fun initAdapter(urlList: List<String>): Unit = with(binding) {
        toolbar.title = LangSet.get("arcade_guide_title")
        toolbar.setNavigationOnClickListener {
            navPopBack()
        }
        adapter = ArcadeGuideAdapter(this@ArcadeGuideTabsFragment, urlList)
        pager.adapter = adapter
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        pager.isUserInputEnabled = false

        val tabSelectedTitles = listOf(
            LangSet.get("arcade_guide"),
            LangSet.get("precautions"),
            LangSet.get("arcade_eval_guide")
        )

        TabLayoutMediator(guideTab, pager) { tab, position ->
            tab.text = tabSelectedTitles.getOrElse(position) {
                // Positions past the third title reuse the last title.
                tabSelectedTitles.lastOrNull().toString()
            }
        }.attach()

        // The jump is posted so it runs after the adapter and mediator are attached. QC cards open
        // index 2 and all other cards open index 1.
        pager.post {
            if (args.guideParams.cardTypeCode == ArcadeCardTypeEntity.QC.code) {
                pager.setCurrentItem(EVALUATION_GUIDE_INDEX, true)
            } else {
                pager.setCurrentItem(PRECAUTION_GUIDE_INDEX, true)
            }
        }
    }

    /**
     * Each SetUrlList effect builds a new adapter and attaches a new mediator.
     */
    override fun processEffect(effect: ArcadeGuideTabsEffect) {
        when (effect) {
            is ArcadeGuideTabsEffect.SetUrlList -> {
                initAdapter(effect.urlList)
            }
        }
    }

    /**
     * No screen element depends on state.
     */
    override fun processState(state: ArcadeGuideTabsState) {
    }
}
