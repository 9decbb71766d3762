/*
 * Hilt-injected fragment that hosts the translation screen in Compose and turns its three
 * callbacks into navigation: popping back, opening the language selector, or opening the report.
 * Each callback is remembered with the fragment as key, so recomposition keeps the same lambda
 * instances.
 */
package com.torberex.presentation.store.translation

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class StoreTranslationFragment : Hilt_StoreTranslationFragment() {

    @Composable
    override fun RootContent() {
        StoreTranslationScreen(
            onNavPopback = remember(this) { { navPopBack() } },
            onNavigateToLanguageSelector = remember(this) {
                { isTo: Boolean, languages: List<String> ->
                    navigate(
                        StoreTranslationFragmentDirections.actionCutTranslationToLanguageSelector(
                            isFrom = isTo,
                            languages = languages.toTypedArray()
                        )
                    )
                }
            },
            onNavigateToReport = remember(this) {
                { origLangId: Int, srcLangId: Int, transId: Int ->
                    navigate(
                        StoreTranslationFragmentDirections.actionCutTranslationToReport(
                            productId = origLangId,
                            cutId = srcLangId,
                            translationId = transId
                        )
                    )
                }
            }
        )
    }
}
