package com.torberex.design.system

import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.os.bundleOf
import com.torberex.core.base.BaseDialogFragment
import com.torberex.design.system.databinding.DialogTorberexStyleBinding
import com.torberex.design.system.ext.constrainDefaultWidth
import com.torberex.design.system.ext.setHorizontalBias
import com.torberex.design.system.ext.setMargin
import com.torberex.design.system.ext.toPx

/**
 * Shows one dialog built entirely from the AlertDialogSpec passed to newInstance. onCreate reads
 * the spec from the arguments, and initView then applies each field to the bound views.
 */
class TorberexDialog : BaseDialogFragment<DialogTorberexStyleBinding>(DialogTorberexStyleBinding::inflate) {

    companion object {
        private const val KEY_SPEC = "KEY_SPEC"

        /**
         * The spec goes into the fragment arguments rather than a constructor, so it is still
         * there when onCreate reads it back, including after the system re-creates the fragment.
         */
        fun newInstance(spec: AlertDialogSpec) = TorberexDialog().apply {
            arguments = bundleOf(KEY_SPEC to spec)
        }
    }

    private lateinit var spec: AlertDialogSpec

    override fun getTheme(): Int {
        return R.style.BaseDialogFragmentStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // On API 33 and later the typed getSerializable overload is used; older releases use the
        // untyped call with a safe cast, so a value of the wrong type becomes null.
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(KEY_SPEC, AlertDialogSpec::class.java)
        } else {
            bundle.getSerializable(KEY_SPEC) as? AlertDialogSpec
        }
        // A missing or mistyped spec fails here, before initView can reach the lateinit field.
        spec = serializable ?: throw NullPointerException("Argument must not be null")
    }

    override fun initView() {
        binding {
            // The same margin is applied to the top of the title and of the button layout, so the
            // layout is tighter when an illustration is shown.
            val marginPx = if (spec.visibleIllustration) {
                16.toPx()
            } else {
                24.toPx()
            }

            // Text and image are only assigned when the spec provides them; a null leaves whatever
            // the view already holds. Visibility is controlled separately by the visible flags.
            if (spec.illustrationImage != null) {
                ivIllust.setImageResource(spec.illustrationImage!!)
            }

            ivIllust.visibility = if (spec.visibleIllustration) VISIBLE else GONE
            container.setHorizontalBias(R.id.iv_illust, spec.illustrationImageAlign.value)

            if (spec.title != null) {
                tvTitle.text = spec.title
            }
            tvTitle.visibility = if (spec.visibleTitle) VISIBLE else GONE
            tvTitle.textAlignment =
                spec.titleAlign.textAlign
            tvTitle.setMargin(top = marginPx)
            container.setHorizontalBias(R.id.tv_title, spec.titleAlign.value)

            if (spec.message != null) {
                tvMessage.text = spec.message
            }
            tvMessage.visibility = if (spec.visibleMessage) VISIBLE else GONE
            // LinkMovementMethod lets links inside the message text respond to taps.
            tvMessage.movementMethod = LinkMovementMethod()
            tvMessage.textAlignment =
                spec.messageAlign.textAlign
            container.setHorizontalBias(R.id.tv_message, spec.messageAlign.value)
            layoutButton.setMargin(top = marginPx)

            if (spec.positiveText != null) {
                tvPositive.text = spec.positiveText
            }
            tvPositive.visibility = if (spec.visiblePositiveButton) VISIBLE else GONE
            // The spec callback always runs first; dismissal happens only if the matching dismiss
            // flag is set.
            tvPositive.setOnClickListener {
                spec.positiveClicked()
                if (spec.dismissOnPositiveClicked) {
                    this@TorberexDialog.dismiss()
                }
            }

            if (spec.negativeText != null) {
                tvNegative.text = spec.negativeText
            }
            tvNegative.visibility = if (spec.visibleNegativeButton) VISIBLE else GONE
            tvNegative.setOnClickListener {
                spec.negativeClicked()
                if (spec.dismissOnNegativeClicked) {
                    this@TorberexDialog.dismiss()
                }
            }

            // Both buttons get the same default width constraint from the spec's button size.
            val buttonSize = spec.buttonSize.value
            container.constrainDefaultWidth(R.id.tv_positive, buttonSize)
            container.constrainDefaultWidth(R.id.tv_negative, buttonSize)

            layoutButton.apply {
                setHorizontalBias(spec.buttonAlign.value)
                setMaxElementsWrap(spec.buttonLineType.wrapSize)
                // The order of referencedIds sets the button order: multi-line puts positive
                // first, and single-line puts negative first.
                referencedIds = if (spec.buttonLineType == DialogButtonLineType.MULTI_LINE) {
                    intArrayOf(R.id.tv_positive, R.id.tv_negative)
                } else {
                    intArrayOf(R.id.tv_negative, R.id.tv_positive)
                }
            }

            // Stack the buttons when they don't fit side by side
            tvPositive.post {
                // post defers this check until the views have been measured, so the widths read
                // here are real.
                val gapPx = 8.toPx()
                val dialogPaddingStartEnd = 24.toPx()
                val rootWidth = root.width
                val buttonTotalWidth = tvPositive.width + tvNegative.width + gapPx

                // Example: a root width of 328 leaves 328 − 48 = 280. Buttons of 150 and 130 plus
                // the 8 gap need 288, which is more than 280, so the buttons are reordered.
                if (buttonTotalWidth > rootWidth - 2 * dialogPaddingStartEnd) {
                    layoutButton.referencedIds =
                        intArrayOf(R.id.tv_positive, R.id.tv_negative)

                    // A new layout pass is needed for the changed referencedIds to take effect.
                    root.requestLayout()
                }
            }

            // The spec decides whether the dialog can be cancelled without tapping a button.
            isCancelable = spec.cancelable
        }
    }
}
