/*
 * Shows a list of related fields and returns the one the user taps to the caller. onCreate reads
 * an optional selection type, binds the layout and view model, and observes the view model's field
 * data. Each emission builds a new adapter. A tap puts the field in a result intent under
 * "related_field", sets RESULT_OK and finishes. Closing from the toolbar finishes without setting
 * a result.
 */
package com.torberex.app.viewv2.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.getVm
import com.torberex.app.ext.observe
import com.torberex.app.viewv2.common.adapter.RelatedFieldAdapter
import com.torberex.app.viewv2.common.viewmodel.SelectRelatedFieldsViewModel
import com.torberex.core.cache.StringCache
import databinding.ActivitySelectRelatedFieldsBinding
import model.RelatedField

class SelectRelatedFieldsActivity : BaseBindingActivity<ActivitySelectRelatedFieldsBinding>() {

    enum class SelectionType {
        SINGLE,
        MULTI
    }

    /**
     * Stays null unless the launching intent carries a SelectionType under "type".
     */
    private var selectionType: SelectionType? = null

    private fun selectedField(field: RelatedField) {
        Intent().apply {
            putExtra("related_field", field)
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    private fun setupAdapter(list: List<RelatedField>) {
        binding.recyclerView.apply {
            adapter = RelatedFieldAdapter(list, this@SelectRelatedFieldsActivity::selectedField)
            // setupAdapter runs on every emission, so the divider is added only once and dividers
            // do not stack.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(this.context, RecyclerView.VERTICAL))
            }
        }
    }

    private fun observeFields(fields: SelectRelatedFieldsViewModel.Output) {
        observe(fields.data, ::setupAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent.extras?.getSerializable("type") as? SelectionType)?.let {
            selectionType = it
        }
        setup(R.layout.activity_select_related_fields) {
            // Field observation is registered as soon as the view model is obtained and assigned
            // to the binding.
            vm = getVm<SelectRelatedFieldsViewModel>().also {
                observeFields(it.fields)
            }
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_close_24dp_gray)
                title = StringCache.get("related_field")
            }
        }
    }

    /**
     * Menu items other than home go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
