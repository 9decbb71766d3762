/*
 * Base class for bottom sheet dialog fragments that keeps a view binding from onCreateView until
 * onDestroyView and builds that binding with the lambda passed to the constructor. The dialog uses
 * a fixed theme, and when it is shown its sheet gets a minimum height taken from the screen height
 * times a ratio. Before initView runs, the sheet copies its layout and text direction from the
 * host activity.
 */
package com.torberex.design.system.base

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torberex.design.system.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<BINDING: ViewBinding>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> BINDING
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding() throws if it is read outside
     * that window.
     */
    private var _binding: BINDING? = null

    /** 기본 테마 설정 **/
    override fun getTheme(): Int = R.style.Theme_Torberex_BottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The listener runs once the dialog is shown, when the sheet view inside Material's
            // layout exists and can be found.
            setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.let { setMinimumHeight(it) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attach leaves the root detached, because the fragment adds the
        // returned root to the dialog itself.
        return with(this.inflater(inflater, container, false)) {
            _binding = this
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before initView, so any code in initView that reads the direction sees the host
        // activity's value.
        setLayoutDirection()

        initView()
    }

    /** 부모 액티비티의 Layout Direction 설정을 따라가도록 함. */
    private fun setLayoutDirection() {
        requireDialog().window?.decorView?.layoutDirection = requireActivity().window.decorView.layoutDirection
        requireDialog().window?.decorView?.textDirection = requireActivity().window.decorView.textDirection
    }

    /** Override 해서 view 초기화 로직을 재정의 하기 위한 함수. **/
    open fun initView() {}

    /** binding 과 관련 로직 **/
    protected fun <T> binding(action: BINDING.() -> T): T =
        (_binding ?: error("${javaClass.simpleName} - ViewDataBinding is released")).action()

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared after super, so the views are not held past onDestroyView.
        _binding = null
    }

    /** 최소 높이 설정 **/
    private fun setMinimumHeight(bottomSheetDialog: BottomSheetDialog) {
        // If the sheet view is not found, the call does nothing.
        bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.minimumHeight =
            getBottomSheetDialogDefaultHeight()
    }

    /** 기본 높이 설정 (화면 높이 기준) **/
    private fun getBottomSheetDialogDefaultHeight(): Int {
        // System resources report the whole display, not the window. For example, 2400 px times a
        // ratio of 0 gives a minimum height of 0.
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        return heightPixels * MIN_HEIGHT_RATIO_TO_SCREEN
    }
}

private const val MIN_HEIGHT_RATIO_TO_SCREEN = 0
