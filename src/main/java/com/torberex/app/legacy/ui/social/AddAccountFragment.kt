/*
 * Lets the user pick a social network with two radio buttons, enter an account id, look that
 * account up through TweetAPI, confirm it in a dialog, and then send an add request. The radio
 * listener keeps `provider` and `accountType` in step and recolors the buttons. The OK button
 * trims the input into `accountId`, validates it, and calls fetchRequestInfo. The lookup response
 * becomes a string map that is shown by ConfirmDialogBuilder, and its positive button runs
 * submitRequest. Each request shows the progress view and hides it on success or failure.
 */
package com.torberex.app.legacy.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.fragment.findNavController
import com.torberex.app.R
import com.torberex.app.data.remote.api.TweetAPI
import com.torberex.app.ext.ContextDIAware
import com.torberex.app.ext.launchRequest
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.toJson
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.RequestAddTwitterPayload
import callback.ResponseCallback
import extension.ToastHelper2
import extension.hide
import extension.show
import databinding.AddAccountFragmentBinding
import org.json.JSONObject
import org.kodein.di.direct
import org.kodein.di.instance
import sns.SnsProvider

/**
 * The feed base class is typed with Void, so the feed hooks below have nothing to act on and stay
 * empty.
 */
class AddAccountFragment : BaseFeedFragment<Void>() {

    private var _binding: AddAccountFragmentBinding? = null
    // Only valid between onCreateView and onDestroyView
    private val binding: AddAccountFragmentBinding
        get() = _binding!!
    /**
     * Set only when OK is pressed. Both requests read it and fall back to "" when it is null.
     */
    private var accountId: String? = null
    /**
     * Derived from provider by updateAccountType as "t" or "i". Both requests send it.
     */
    private var accountType: String? = null
    /**
     * Comes from the "account_name" argument and is used only to prefill the edit field.
     */
    private var accountName: String? = null
    /**
     * Slot 0 is Twitter and slot 1 is Instagram. The listener and validateInput identify the
     * choice by these positions.
     */
    private val radioButtons = arrayOfNulls<RadioButton>(2)
    /**
     * Starts as TWITTER, so accountType is "t" after onViewCreated even before a button is
     * checked. validateInput still demands a checked button.
     */
    private var provider: SnsProvider = SnsProvider.TWITTER

    override fun onReset() {

    }

    override fun onFeedItemSelected(item: Void) {
    }

    override fun getTitle(): String {
        return StringCache.get("add_req_account")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment has no arguments bundle. A missing key only
        // leaves accountName null.
        accountName = requireArguments().getString("account_name")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setupToolbar(StringCache.get("add_req_account"))

        _binding = AddAccountFragmentBinding.inflate(inflater, container, false)

        // The listener is attached before the array is filled, and its null checks cover any slot
        // that is still empty.
        binding.addReqSnsGroup.setOnCheckedChangeListener(createProviderChangeListener())
        radioButtons[0] = binding.addReqTwitterRadio
        radioButtons[1] = binding.addReqInstagramRadio

        // Adds space_8 of left padding to each button. The index is not used.
        radioButtons.forEachIndexed { i, radioButton ->
            radioButton?.setPadding(resources.getDimensionPixelSize(R.dimen.space_8), 0, 0, 0)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives accountType a value for the default provider before the user picks anything.
        updateAccountType()

        //set account id
        val accountName = accountName
        // Only a non-empty name is prefilled, and the user can still edit it.
        if (accountName != null && !accountName.isEmpty()) {
            binding.addReqAccountEdit.setText(accountName)
        }

        binding.addReqSnsTitle.text = StringCache.get("social_media")
        binding.addReqAccountTitle.text = StringCache.get("account")

        binding.addReqNotice.setText(StringCache.get("add_request_10"))

        binding.addReqAccountBox.setOnClickListener {
            binding.addReqAccountEdit.requestFocus()
            DensityUtil.showKeyboard(activity, binding.addReqAccountEdit)
        }

        binding.addReqOk.setText(StringCache.get("ok"))
        binding.addReqOk.setOnClickListener {
            // The predicate strips spaces and control characters from both ends, so "  abc\n"
            // becomes "abc" and an all-space entry becomes "", which fails validation.
            accountId = binding.addReqAccountEdit.text.toString().trim { it <= ' ' }
            DensityUtil.hideKeyboard(activity, this@AddAccountFragment.view)
            if (!validateInput()) {
                return@setOnClickListener
            }
            fetchRequestInfo()
        }
    }

    private fun validateInput(): Boolean {
        var isValid = false

        // One checked button is enough. The loop does not stop early.
        for (radioButton in radioButtons) {
            if (radioButton != null && radioButton.isChecked) {
                isValid = true
            }
        }

        // The selection is checked before the id, so when both are missing only the
        // network-selection toast appears.
        if (!isValid) {
            ToastHelper2.show(
                this,
                StringCache.get("add_request_sel_sns")
            )
            return false
        }

        if (accountId.isNullOrEmpty()) {
            ToastHelper2.show(this, StringCache.get("add_request_blank_id"))
            return false
        }

        return true
    }

    private fun createProviderChangeListener(): RadioGroup.OnCheckedChangeListener {
        return RadioGroup.OnCheckedChangeListener { _, _ ->
            val checkedId = binding.addReqSnsGroup.checkedRadioButtonId
            if (radioButtons[0] != null && checkedId == radioButtons[0]?.id) {
                provider = SnsProvider.TWITTER
                // The chosen button turns system_blue and the other returns to
                // label_on_bg_primary.
                radioButtons[0]?.setTextColor(ColorResolver.resolve(context, R.color.system_blue))
                radioButtons[1]?.setTextColor(ColorResolver.resolve(context, R.color.label_on_bg_primary))
                updateAccountType()
            } else if (radioButtons[1] != null && checkedId == radioButtons[1]?.id) {
                provider = SnsProvider.INSTAGRAM
                radioButtons[0]?.setTextColor(ColorResolver.resolve(context, R.color.label_on_bg_primary))
                radioButtons[1]?.setTextColor(ColorResolver.resolve(context, R.color.system_blue))
                updateAccountType()
            }
        }
    }

    private fun fetchRequestInfo() {
        binding.addReqProgress.show()
        val callback = object : ResponseCallback<JSONObject>() {

            override fun onResponse(response: JSONObject) {
                binding.addReqProgress.hide()
                // optString gives "" for a missing key, so no map value is null. An empty name
                // falls back to name_on_sns, so {"name":"","name_on_sns":"x"} gives name "x".
                val name_on_sns = response.optString("name_on_sns")
                var name = response.optString("name")
                if (name.isEmpty()) name = name_on_sns
                val profile_image_url = response.optString("profile_image_url")
                val type = response.optString("type")

                val args = HashMap<String, String>().apply {
                    put("name", name)
                    put("name_on_sns", name_on_sns)
                    put("profile_image_url", profile_image_url)
                    put("type", type)
                }
                showConfirmDialog(args)
            }
        }

        // TweetAPI is resolved from DI on each call. The result goes through toJson into
        // callback.onResponse, which hides the progress view and opens the dialog. On failure the
        // progress view is only hidden.
        launchRequest(
                block = {
                    val twitterApi: TweetAPI = ContextDIAware(requireContext()).direct.instance()
                    callback.onResponse(
                            twitterApi
                                    .getRequestAddTwitter(
                                            accountType = accountType ?: "",
                                            accountId = accountId ?: ""
                                    )
                                    .toJson()
                    )
                },
                onFailed = {
                    binding.addReqProgress.hide()
                }
        )
    }

    /**
     * The map carries the keys name, name_on_sns, profile_image_url and type for
     * ConfirmDialogBuilder.
     */
    private fun showConfirmDialog(request: Map<String, String>) {
        val builder = ConfirmDialogBuilder(requireContext(), request)

        builder.setTitle(StringCache.get("add_req_confirm"))
        // Cancel only dismisses the dialog, which leaves the form filled for another try.
        builder.setPositiveButton(StringCache.get("request")) { dialog, _ ->
            submitRequest()
            dialog.dismiss()
        }
        builder.setNegativeButton(StringCache.get("cancel")) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Sends the same accountType and accountId that the lookup used, because accountId changes
     * only when OK is pressed.
     */
    private fun submitRequest() {
        binding.addReqProgress.show()

        // After the post returns, the block hides the progress view, shows the success toast and
        // navigates up, in that order.
        launchRequest(
                block = {
                    val twitterApi: TweetAPI = ContextDIAware(requireContext()).direct.instance()
                    twitterApi.requsetAddTwitter(
                            requestAddTwitterPayload = RequestAddTwitterPayload(
                                    accountType ?: "",
                                    accountId ?: ""
                            )
                    )
                    binding.addReqProgress.hide()
                    ToastHelper2.show(
                            this@AddAccountFragment,
                            StringCache.get("add_request_success")
                    )
                    findNavController().navigateUp()
                },
                onFailed = {
                    binding.addReqProgress.hide()
                }
        )
    }

    private fun updateAccountType() {
        // Any other provider falls through to the empty branch and leaves accountType unchanged.
        when(provider) {
            SnsProvider.TWITTER -> {
                accountType = "t"
            }
            SnsProvider.INSTAGRAM -> {
                accountType = "i"
            }
            else -> {
            }
        }
    }
}
