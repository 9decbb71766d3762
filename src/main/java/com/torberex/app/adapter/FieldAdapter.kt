/*
 * Backs a checkable list of Field rows for an AdapterView and caps multi-selection at three. The
 * constructor's items only seed the list of preselected ids, and no rows show until addItems runs.
 * addItems marks the fields whose id was preselected and counts them. Each row's checkbox then
 * updates that count and the field's flag before reporting the field to the listener.
 */
package com.torberex.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.torberex.app.data.remote.model.Field
import databinding.ItemFieldBinding
import util.inflater
import java.io.Serializable

class FieldAdapter(
    private val context: Context,
    private val selectType: SELECT_TYPE,
    items: ArrayList<Field>,
    private val fieldsCheckChangedListener: OnFieldCheckedListener
) : BaseAdapter() {

    private val allItems = arrayListOf<Field>()
    private val checkedIds = arrayListOf<Long>()
    private var checkedCount: Int = 0

    init {
        items.forEach {
            checkedIds.add(it.fieldId)
        }
    }

    enum class SELECT_TYPE : Serializable {
        ONE_SELECT, MULTI_SELECT
    }

    interface OnFieldCheckedListener {
        fun onFieldChecked(field: Field)
    }

    fun addItems(items: ArrayList<Field>) {
        items.forEach {
            if (checkedIds.contains(it.fieldId)) {
                it.isChecked = true
                ++checkedCount
            }
        }
        allItems.addAll(items)
        notifyDataSetChanged()
    }

    fun getCheckedCount(): Int {
        return checkedCount
    }

    /**
     * Reads each field's own isChecked flag, not checkedIds, so it reflects what the rows have
     * changed since.
     */
    fun getCheckedItems(): ArrayList<Field> = allItems.filterTo(ArrayList()) { it.isChecked }

    override fun getCount() = allItems.size

    override fun getItem(position: Int) = allItems[position]

    override fun getItemId(position: Int) = allItems[position].fieldId

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemFieldBinding.inflate(context.inflater, parent, false).apply {
            checkBox.text = allItems[position].fieldName
            checkBox.isChecked = allItems[position].isChecked
            // In ONE_SELECT mode neither the count nor the field's flag changes, and only the
            // listener is called.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (selectType == SELECT_TYPE.MULTI_SELECT) {
                    checkedCount += if (isChecked) 1 else -1
                    // The field counts as checked only when its box is on and the new count is at
                    // most three: with three already checked, checking a fourth gives 4, so the
                    // flag is set false.
                    allItems[position].isChecked = !(checkedCount > 3 || !isChecked)
                }
                fieldsCheckChangedListener.onFieldChecked(allItems[position])
                // at most three fields can be selected
                if (checkedCount > 3) {
                    // Unchecking here runs this listener again with isChecked false, which drops
                    // the count to 3 and notifies the listener a second time before the next line
                    // pins it at 3.
                    buttonView.isChecked = false
                    checkedCount = 3
                }
            }
        }

        return binding.root
    }

    companion object
}
