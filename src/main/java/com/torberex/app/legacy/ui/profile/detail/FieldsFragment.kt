/*
 * Shows a list of fields and lets the user pick one or several, while a presenter loads the items
 * and decides when to return. onCreate copies the select mode, the preselected fields and the
 * change listener from the navigation arguments. onCreateView builds a ListView with a spacer
 * header and prepares a loading footer, and onViewCreated attaches the FieldAdapter, so showFields
 * and getSelectedFields only work after the views exist. Checks come back through onFieldChecked,
 * and goBack runs whatever handler setBackPressHandler installed.
 */
package com.torberex.app.legacy.ui.profile.detail

import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.adapter.FieldAdapter
import com.torberex.app.adapter.FieldAdapter.SELECT_TYPE
import com.torberex.app.data.remote.api.UserAPI
import com.torberex.app.data.remote.model.Field
import com.torberex.app.ext.NetworkExt
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.legacy.ui.base.NavArgsHolder
import com.torberex.app.legacy.ui.base.PresenterFragment
import com.torberex.app.presenter.v2.FieldsPresenter
import com.torberex.app.widgets.LoadingFooterFactory
import com.torberex.core.cache.StringCache
import contract.FieldsView
import org.kodein.di.direct
import org.kodein.di.instance
import rf.i_2
import java.io.Serializable

class FieldsFragment : PresenterFragment<FieldsView, FieldsPresenter>(), FieldsView,
    NavArgsHolder, FieldAdapter.OnFieldCheckedListener {

    companion object {
        private val TAG = FieldsFragment::class.java.simpleName
        private const val relatedFieldSettingKey = "Setting_Related_Field"
        /**
         * Delay in milliseconds before a single-select screen closes; it is converted to Long at
         * the postDelayed call.
         */
        private const val postDelayMillis = 300

        /**
         * The delayed runnable calls this helper, so the screen closes only if the fragment still
         * has an activity when the delay ends.
         */
        private fun goBackIfAttached(fragment: FieldsFragment) {
            if (fragment.activity != null) {
                fragment.goBack()
            }
        }
    }

    private var listView: ListView? = null
    private var adapter: FieldAdapter? = null
    private var footerView: LinearLayout? = null

    private val args by navArgs<FieldsFragmentArgs>()

    /**
     * Assigned in setBackPressHandler; because it is lateinit, calling goBack before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var doBackPress: () -> Unit

    private var selectType: SELECT_TYPE? = null
    private var selectedFields: ArrayList<Field>? = null
    private var changeListener: OnFieldsChangeListener? = null

    override fun showFields(fields: List<Field>) {
        // The adapter is created in onViewCreated, so calling this earlier fails on the !!.
        adapter!!.addItems(fields as ArrayList<Field>)
    }

    override fun goBack() {
        doBackPress.invoke()
    }

    /**
     * Removal is guarded by footerViewsCount, so hiding the footer when none was added does
     * nothing.
     */
    override fun setFooterVisible(visible: Boolean) {
        if (visible) {
            listView!!.addFooterView(footerView)
        } else {
            if (listView!!.footerViewsCount > 0) {
                listView!!.removeFooterView(footerView)
            }
        }
    }

    override fun onFieldChecked(field: Field) {
        if (selectType == SELECT_TYPE.ONE_SELECT) {
            // A single choice closes the screen after a short delay
            Handler().postDelayed({ goBackIfAttached(this) }, postDelayMillis.toLong())
        } else if (activity != null) {
            // In multi-select mode this only shows a warning and does not uncheck anything; for
            // example, on the fourth check checkedCount is 4 and the toast appears.
            if (adapter!!.checkedCount > 3) {
                Toast.makeText(activity, StringCache.getString("spcls_cnt_limit"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun notifySelectionChanged(fields: ArrayList<Field>) {
        changeListener?.onFieldsChanged(fields)
    }

    override fun showError(error: Throwable) {
        if (NetworkExt.isDebugMode()) error.printStackTrace()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectType = args.selectType
        // The argument array is copied into a new ArrayList, so the adapter gets a list of its
        // own.
        selectedFields = args.fields.toCollection(ArrayList())
        changeListener = args.listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title key depends on the mode: MULTI_SELECT uses "spcls", and any other value,
        // including ONE_SELECT or null, uses "related_field".
        setToolbarTitle(StringCache.getString(if (selectType == SELECT_TYPE.MULTI_SELECT) "spcls" else "related_field"))
        // A zero divider height, a zero cache color hint and a PaintDrawable of color 0 as the
        // selector leave a plain white list with no dividers and no press highlight.
        listView = ListView(requireActivity().applicationContext).also {
            val layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            it.layoutParams = layoutParams
            it.setBackgroundColor(Color.WHITE)
            it.dividerHeight = 0
            it.cacheColorHint = 0
            it.selector = PaintDrawable(0)
        }
        // Top spacing above the first item
        LinearLayout(requireActivity().applicationContext).also {
            it.layoutParams = AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                requireActivity().applicationContext.resources.getDimensionPixelSize(
                    R.dimen.space_16
                )
            )
            it.setBackgroundColor(Color.WHITE)
            listView!!.addHeaderView(it)
        }
        // The footer is created here but is only attached when the presenter calls
        // setFooterVisible(true).
        footerView = LoadingFooterFactory.create(requireActivity())
        return listView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! rely on onCreate having filled selectType and selectedFields from the arguments.
        adapter = FieldAdapter(
            requireActivity(),
            selectType!!, selectedFields!!, this
        )
        listView!!.adapter = adapter
    }

    /**
     * The presenter receives the UserAPI from the Kodein container and the mode read from the
     * arguments.
     */
    override fun createPresenter() = FieldsPresenter(
        direct.instance<UserAPI>(), selectType
    )

    override fun getContractView() = this

    /**
     * In multi-select mode, installing the handler also calls presenter.submitSelection; the
     * handler is stored first, so a goBack from the presenter can already use it.
     */
    override fun setBackPressHandler(handler: () -> Unit) {
        doBackPress = handler

        if (selectType == SELECT_TYPE.MULTI_SELECT) {
            presenter.submitSelection()
        }
    }

    /**
     * Wraps the adapter's currently selected items in the contract's return type.
     */
    override fun getSelectedFields(): i_2<List<Field>> {
        return i_2.I(adapter!!.selectedItems)
    }

    /**
     * It is Serializable so that an implementation can travel inside navigation arguments, as
     * args.listener does in onCreate.
     */
    interface OnFieldsChangeListener : Serializable {
        fun onFieldsChanged(fields: List<Field>)
    }
}
