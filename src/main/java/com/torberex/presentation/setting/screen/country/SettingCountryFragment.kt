/*
 * A country picker screen turns user actions into intents for its view model and draws the states
 * that come back. Those actions are picking a row, typing a search keyword and retrying after a
 * network error. Loading, Success and Error states decide which views are shown, and only Success
 * fills the list with the filtered countries. Each effect hands the chosen country back to the
 * calling screen as a fragment result, under a key picked by the effect type, and then pops this
 * screen.
 */
package com.torberex.presentation.setting.screen.country

import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.torberex.design.resource.R
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.adapter.country.SettingCountryAdapter
import com.torberex.presentation.setting.databinding.FragmentSettingCountryBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class SettingCountryFragment :
    Hilt_SettingCountryFragment<FragmentSettingCountryBinding, SettingCountryIntent, SettingCountryState, SettingCountryEffect>(
        FragmentSettingCountryBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: SettingCountryViewModel by viewModels()

    /**
     * The adapter is built on first access and kept for the fragment's lifetime. Each row click
     * copies the row's id, name and calling code into a new CountryInfoEntity and sends it as a
     * change intent.
     */
    private val adapter by lazy {
        SettingCountryAdapter {
            val info = CountryInfoEntity(
                countryId = it.countryId,
                countryName = it.countryName,
                callingCode = it.callingCode
            )
            setIntent(SettingCountryIntent.OnChangeCountryInfo(info))
        }
    }

    override fun initView() {
        binding.apply {
            toolbar.title = LangSet.get("country")
            toolbar.setNavigationOnClickListener { navPopBack() }
            rvCountry.apply {
                adapter = this@SettingCountryFragment.adapter
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoratorWithPadding())
            }
            inputSearch.editText?.run {
                hint = LangSet.get("search")
                // Every text change sends the whole current text as the keyword, so clearing the
                // field sends an empty keyword. A null text sends nothing.
                doOnTextChanged { text, _, _, _ ->
                    text?.let {
                        setIntent(SettingCountryIntent.OnChangeKeyword(it.toString()))
                    }
                }
                // Only the Done action hides the keyboard and consumes the event. Returning false
                // leaves every other action to the default handling.
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        this@SettingCountryFragment.hideKeyboard()
                        true
                    } else false
                }
            }
            viewNetworkError.setOnRetryClickListener {
                setIntent(SettingCountryIntent.OnRefresh)
            }
        }
    }

    override fun processState(state: SettingCountryState) {
        // Visibility is applied for every state before the Success branch runs.
        renderInitializeState(state)

        when (state) {
            is SettingCountryState.Success -> {
                // When the screen is opened from anywhere but the settings home, the back arrow
                // becomes a close icon. The click still pops back.
                if (state.fromType != FromType.SettingHome) {
                    binding.toolbar.navigationIcon =
                        requireContext().getDrawable(R.drawable.ic_close)
                }

                adapter.submitList(state.searchedList)
            }
            else -> {}
        }
    }

    private fun renderInitializeState(state: SettingCountryState) {
        binding.apply {
            // Loading shows the progress bar, Success shows the search field and list, and Error
            // shows the retry view. Any other state hides all of them.
            pbLoading.isVisible = state is SettingCountryState.Loading
            inputSearch.isVisible = state is SettingCountryState.Success
            rvCountry.isVisible = state is SettingCountryState.Success
            viewNetworkError.isVisible = state is SettingCountryState.Error
        }
    }

    override fun processEffect(effect: SettingCountryEffect) {
        when (effect) {
            is SettingCountryEffect.SetUserInfoFragmentResult -> {
                // Only this path also publishes a profile change event before returning the
                // result.
                eventBus.publishEvent(Event.UserInfo.ProfileInfoChanged)
                // The result is set before popping, so the caller's listener for this key receives
                // the country once it is back on screen.
                setFragmentResult(
                    "USERINFO_COUNTRY_SELECT_KEY",
                    bundleOf(
                        "data" to effect.countryInfo
                    )
                )
                navPopBack()
            }

            is SettingCountryEffect.SetStoreUserInfoFragmentResult -> {
                setFragmentResult(
                    "USERINFO_COUNTRY_SELECT_KEY",
                    bundleOf(
                        "data" to effect.countryInfo
                    )
                )
                navPopBack()
            }

            is SettingCountryEffect.SetStoreAccountInfoFragmentResult -> {
                // Account info uses its own key, so its listener ignores selections made for
                // either user info path, which share one key.
                setFragmentResult(
                    "ACCOUNTINFO_COUNTRY_SELECT_KEY",
                    bundleOf(
                        "data" to effect.countryInfo
                    )
                )
                navPopBack()
            }
        }
    }
}
