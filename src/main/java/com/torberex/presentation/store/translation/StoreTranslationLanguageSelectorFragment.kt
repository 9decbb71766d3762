/*
 * Shows a scrollable list of language names passed in as navigation arguments and returns the
 * tapped one to the previous screen as a fragment result. The fragment only hosts a ComposeView.
 * The screen finds that fragment through LocalView, reads the arguments from it, and uses the
 * isFrom flag to pick both the title and the result key. A tap puts the language in a bundle under
 * "data", sends it with FROM_REQUEST_KEY or TO_REQUEST_KEY, and then pops the back stack, so the
 * receiver must listen on the matching key.
 */
package com.torberex.presentation.store.translation

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet

@AndroidEntryPoint(Fragment::class)
class StoreTranslationLanguageSelectorFragment :
    Hilt_StoreTranslationLanguageSelectorFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed rather than
        // when the ComposeView is detached.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            StoreTranslationLanguageSelectorScreen()
        }
    }
}

/**
 * A fragment result request key for [StoreTranslationLanguageSelectorFragment]
 */
const val FROM_REQUEST_KEY = "FROM_REQUEST_KEY"
/**
 * Request key used instead of FROM_REQUEST_KEY when the selector was opened with isFrom set to
 * false.
 */
const val TO_REQUEST_KEY = "TO_REQUEST_KEY"

/**
 * Content of [StoreTranslationLanguageSelectorFragment] displaying the languages
 *
 * Result data -> "data" to the selected language
 */
@Composable
internal fun StoreTranslationLanguageSelectorScreen() {
    // findFragment walks up from the ComposeView to the fragment that owns it, so this composable
    // works only when hosted by StoreTranslationLanguageSelectorFragment and throws anywhere else.
    val fragment = LocalView.current.findFragment<StoreTranslationLanguageSelectorFragment>()
    // navArgs parses the fragment's arguments bundle through fromBundle, which throws if isFrom or
    // languages is missing.
    val args by fragment.navArgs<StoreTranslationLanguageSelectorFragmentArgs>()
    val languages = args.languages

    val title = if (args.isFrom) {
        LangSet["from"]
    } else {
        LangSet["target_lang"]
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopAppBar(
            titleString = title,
            navigationIcon = {
                IconButton(onClick = { fragment.navPopBack() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = TorberexTheme.colors.label.onBgPrimary
                    )
                }
            }
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedUpperBase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty languages array leaves only the app bar above an empty background.
            languages.forEachIndexed { index, language ->
                LanguageItem(language = language, onClick = {
                    fragment.setFragmentResult(
                        if (args.isFrom) FROM_REQUEST_KEY else TO_REQUEST_KEY,
                        bundleOf("data" to language)
                    )
                    fragment.navPopBack()
                })
                // Dividers go only between items: with three languages, indices 0 and 1 get one
                // and index 2 does not.
                if (index < languages.size - 1) {
                    FltDivider(16.dp)
                }
            }
        }
    }
}

/**
 * One full-width row; clickable comes before padding, so the 16dp padding lies inside the touch
 * area.
 */
@Composable
private fun LanguageItem(
    language: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val font16 = TorberexTheme.typos.regular.font16
    val onBgPrimary = TorberexTheme.colors.label.onBgPrimary

    Text(
        text = language,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        color = onBgPrimary,
        style = font16
    )
}
