/*
 * Runs a search screen: an EditText placed in the action bar drives a tabbed ViewPager of result
 * pages. onCreate installs the toolbar view, focuses the field and shows the keyboard.
 * onCreateView builds the pager and its tabs. onViewCreated wires the field. Typing toggles the
 * clear menu item. The IME search action swaps in a new SearchPagerAdapter carrying the keyword.
 * Clearing empties the field and, when a keyword was active, resets the pager to an adapter
 * without one. searchEdt is assigned in onCreate, so later steps depend on that having happened.
 */
package com.torberex.app.legacy.ui.discovery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import base.BaseFragment
import com.torberex.app.R
import com.torberex.app.adapter.SearchPagerAdapter
import com.torberex.app.ext.setupToolbar
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import databinding.SearchFragmentBinding
import databinding.ToolbarSearchBinding
import extensions.inflater

class DiscoverySearchFragment: BaseFragment() {

    /**
     * Inflated lazily on first access, here in onCreateView, with the context's inflater rather
     * than the container.
     */
    private val searchBinding: SearchFragmentBinding by lazy {
        SearchFragmentBinding.inflate(requireContext().inflater)
    }

    private val toolbarBinding: ToolbarSearchBinding by lazy {
        ToolbarSearchBinding.inflate(requireContext().inflater)
    }

    private lateinit var mAdapter: SearchPagerAdapter
    private lateinit var mViewPager: ViewPager
    /**
     * Null until onPrepareOptionsMenu runs, so the text watcher uses safe calls.
     */
    private var clearItem: MenuItem? = null
    /**
     * Set only when the activity has a support action bar; onViewCreated and the menu handler need
     * it initialised.
     */
    private lateinit var searchEdt: EditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = false
        setHasOptionsMenu(true)

        val appCompatActivity: AppCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.supportActionBar?.let {
            // MATCH_PARENT layout params make the search field fill the action bar's custom view
            // area.
            it.customView = toolbarBinding.root.apply {
                this.layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT)
            }
            searchEdt = toolbarBinding.etSearch.apply {
                requestFocus()
                hint = StringCache["search"]
            }

            DensityUtil.showKeyboard(activity, searchEdt)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added by other menu owners, so only search_menu remains.
        menu.clear()
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = searchBinding

        setupToolbar(null, includePadding = true)

        mAdapter = SearchPagerAdapter(childFragmentManager)

        mViewPager = binding.searchPager.apply {
            setAdapter(mAdapter)
            pageMargin = DensityUtil.dpToPx(requireActivity(), 8.0)
            // ViewPager raises limits below 1 to 1, so neighbouring pages are still kept.
            offscreenPageLimit = 0
        }

        // Tabs take their titles and count from the pager's current adapter.
        binding.tabLayout.setupWithViewPager(mViewPager);

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        DensityUtil.hideKeyboard(requireActivity())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hidden each time the menu is prepared; the text watcher shows it once the field has
        // text.
        clearItem = menu.findItem(R.id.menu_gallery_clear)
        clearItem?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_gallery_clear) {
            searchEdt.apply {
                setText("")
                requestFocus()
            }
            DensityUtil.showKeyboard(activity, searchEdt)

            // Rebuilds the pager only when a keyword was set, so an untouched pager is not reset.
            if (mAdapter.hasKeyword()) {
                mAdapter = SearchPagerAdapter(childFragmentManager)
                mViewPager.adapter = mAdapter
            }

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchEdt.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // Visible exactly when the field holds at least one character.
                clearItem?.isVisible = searchEdt.text.count() > 0
            }
        })

        searchEdt.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) && (searchEdt.text.count() > 0)) {
                // The tab index is saved before the adapter swap and restored after, so a search
                // from tab 2 stays on tab 2.
                val currentItem = mViewPager.currentItem
                mAdapter = SearchPagerAdapter(childFragmentManager)
                // The keyword is set before the adapter is attached, so the new pages are created
                // with it.
                mAdapter.setKeyword(searchEdt.text.toString())
                mViewPager.adapter = mAdapter
                mViewPager.currentItem = currentItem
                DensityUtil.hideKeyboardFrom(activity, this@DiscoverySearchFragment.view)
                return@OnEditorActionListener true
            }
            false
        })
    }

}
