/*
 * Shows a request's memo and option screen. It turns every user action into an intent for
 * RequestMemoOptionViewModel and draws whatever state and effects come back. initView attaches the
 * listeners and sends a Setup intent built from the navigation arguments. processState redraws the
 * views from each state, and processEffect handles one-off navigation, completion and a
 * confirmation dialog. A related-field picker reports its choice through the
 * "REQUEST_RELATED_FIELD" fragment result, which becomes a RelatedFieldSelected intent. The
 * dialog's positive button sends RequestConfirmClicked, separate from the RequestClicked sent by
 * the confirm button.
 */
package com.torberex.presentation.request.memo

import com.torberex.core.mvi.MVIFragment
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.request.databinding.FragmentRequestMemoOptionBinding
import com.torberex.presentation.request.field.RelatedFieldUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class RequestMemoOptionFragment :
    Hilt_RequestMemoOptionFragment<FragmentRequestMemoOptionBinding, RequestMemoOptionIntent, RequestMemoOptionState, RequestMemoOptionEffect>(
        FragmentRequestMemoOptionBinding::inflate
    ) {

    override val viewModel: RequestMemoOptionViewModel by viewModels()

    private val args: RequestMemoOptionFragmentArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus

    override fun initView() {
        // The key must match the one the related-field screen sets its result under. A missing or
        // differently typed "data" entry ends up null and is dropped below.
        setFragmentResultListener("REQUEST_RELATED_FIELD") { _, bundle ->
            // The typed getParcelable overload exists only from API 33 on
            val relatedFieldUiModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("data", RelatedFieldUiModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("data") as? RelatedFieldUiModel
            }
            if (relatedFieldUiModel != null) {
                // Only the id and key of the UI model reach the view model, wrapped as a
                // RelatedFieldEntity.
                setIntent(
                    RequestMemoOptionIntent.RelatedFieldSelected(
                        RelatedFieldEntity(relatedFieldUiModel.id, relatedFieldUiModel.key)
                    )
                )
            }
        }

        with(binding) {
            toolbar.title = LangSet.get("request")
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }
            tvTitleLanguage.text = LangSet.get("language")
            tvPointTitle.text = LangSet.get("points")
            tvOptionTitle.text = LangSet.get("option")
            tvRelatedFieldTitle.text = LangSet.get("related_field")
            tvMemoTitle.text = LangSet.get("memo")
            // Proofread arguments get their own confirm label, and every other argument type
            // shares one label.
            btnConfirm.text = when (args.data) {
                is LiteRequestArgument.Proofread -> LangSet.get("prf_req_app")
                else -> LangSet.get("cwd_req_tr_option_reqtr_btn")
            }
            layoutMemo.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change sends the whole current text, not just the edited part. Null
                    // text sends nothing.
                    val memo = text?.toString() ?: return
                    setIntent(RequestMemoOptionIntent.MemoChanged(memo))
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            btnRelatedField.setOnClickListener {
                setIntent(RequestMemoOptionIntent.RelatedFieldClicked)
            }
            btnConfirm.setOnClickListener {
                setIntent(RequestMemoOptionIntent.RequestClicked)
            }
        }
        args.apply {
            // The Setup intent carries the request data, the points and the three flags from the
            // navigation arguments.
            setInitialIntent(
                RequestMemoOptionIntent.Setup(
                    data,
                    point,
                    isFreeRequest,
                    isOverThanRecommendPointRequest,
                    isSecret
                )
            )
        }
    }

    override fun processState(state: RequestMemoOptionState) {
        with(binding) {
            tvLanguageFrom.text = state.fromLanguageName
            tvLanguageTo.text = state.toLanguageName
            tvPoint.text = state.pointText
            tvOption.text = state.optionText
            // relatedFieldEntity.key is passed through LangSet, so the state holds a lookup key
            // rather than display text.
            btnRelatedField.text = LangSet.get(state.relatedFieldEntity.key)

            // The memo makes a round trip: typing sends MemoChanged, and the resulting state
            // writes state.memo back into edtMemo.
            edtMemo.setTextIfNewWithSelection(state.memo)
            edtMemo.hint = state.memoPlaceHolder
            layoutMemo.error = state.memoError

            pbLoading.isVisible = state.isLoading
            // The confirm button stays enabled only while validMemoLength is true. Any message in
            // memoError is shown on the memo layout above.
            btnConfirm.isEnabled = state.validMemoLength
            // visibleToLanguage shows or hides the arrow and the target language together.
            ivArrowLanguage.isVisible = state.visibleToLanguage
            tvLanguageTo.isVisible = state.visibleToLanguage
        }
    }

    override fun processEffect(effect: RequestMemoOptionEffect) {
        when (effect) {
            is RequestMemoOptionEffect.NavigateRelatedField -> {
                // effect.selectedId is passed as the argument of the related-field screen.
                navigate(
                    RequestMemoOptionFragmentDirections.actionRequestMemoOptionToRequestRelatedField(
                        effect.selectedId
                    ),
                    moveInOutOption
                )
            }

            RequestMemoOptionEffect.RequestComplete -> {
                // Returns to the home destination, then publishes RequestCompleted on the injected
                // event bus.
                navPopBack(com.torberex.presentation.common.R.id.home, false)
                eventBus.publishEvent(Event.Translate.RequestCompleted)
            }

            RequestMemoOptionEffect.ShowRequestConfirmDialog -> {
                with(Builder()) {
                    // The message joins two localized strings with a single space.
                    message = LangSet.get("request_confirm") + " " + LangSet.get("confirm_cant_cancel")
                    positiveText = LangSet.get("yes")
                    // Only the positive button sends an intent, and no listener is set for the
                    // negative button here.
                    positiveClicked = DialogButtonClickListener {
                        setIntent(RequestMemoOptionIntent.RequestConfirmClicked)
                    }
                    negativeText = LangSet.get("no")
                    showAlert(build())
                }
            }
        }
    }
}
