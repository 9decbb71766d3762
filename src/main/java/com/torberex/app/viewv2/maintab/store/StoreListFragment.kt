/*
 * Shows the store's product list page by page, with a header button that filters it by category.
 * On each view creation, the category comes from the navigation argument, the header is built, and
 * ProductPresenter is started with this fragment as its view. The category names and items arrive
 * in onCategoriesLoaded. Picking a name in the dialog sets selectedCategoryId and reloads. Each
 * request cancels the previous job, fetches one page and hands the response to the base list's
 * callback with REFRESH_ALL or LOAD_MORE. parseProducts turns a JSON array into products for the
 * adapter.
 */
package com.torberex.app.viewv2.maintab.store

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.adapter.ItemListAdapter
import com.torberex.app.data.remote.api.ProductAPI
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.ProductCategory
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageId
import com.torberex.app.data.remote.model.gson.ProductDeserializer
import com.torberex.app.ext.navigate
import com.torberex.app.ext.parse
import com.torberex.app.ext.setFragmentTitle
import com.torberex.app.legacy.ui.base.BaseListFragment
import com.torberex.app.legacy.ui.base.BaseListFragment.LoadMode
import com.torberex.app.legacy.ui.base.CigarButton
import com.torberex.app.legacy.ui.store.ProductItemView
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.presenter.ProductPresenter
import com.torberex.app.viewv2.dialog.SingleChoiceDialog
import com.torberex.app.viewv2.dialog.SingleChoiceDialog.ChoiceItem
import com.torberex.app.viewv2.dialog.SingleChoiceDialog.ItemSelectListener
import com.torberex.core.cache.StringCache
import com.google.gson.GsonBuilder
import contract.StoreListView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.kodein.di.direct
import org.kodein.di.instance
import timber.log.Timber

class StoreListFragment : BaseListFragment(), StoreListView {

    private val viewModel by navArgs<StoreListFragmentArgs>()

    private var categoryButton: CigarButton? = null
    private var headerLayout: LinearLayout? = null

    /**
     * Only values above zero go to the server as a filter, so 0 (initial) and -1 (all categories)
     * both mean no filter.
     */
    private var selectedCategoryId: Long = 0L

    /**
     * Name index 0 stands for all categories, and name index i > 0 maps to productCategories[i -
     * 1].
     */
    private var productCategories: List<ProductCategory>? = null
    private var categoryNames: List<String>? = null

    private val productAPI: ProductAPI by instance<ProductAPI>()

    /**
     * Kept so that a new request, such as after a category change, cancels a page load still
     * running.
     */
    private var productsJob: Job? = null

    /**
     * Creates the layout and button only when they are null, which is once per view because
     * onDestroyView clears them. Then it puts the button in the layout and adds the layout as the
     * list header.
     */
    private fun setupHeaderCategory() {
        if (headerLayout == null) {
            headerLayout = LinearLayout(activity).apply {
                layoutParams = AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
                )
            }
        }

        if (categoryButton == null) {
            categoryButton = CigarButton(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(margin, margin, margin, margin)
                }

                setTitle(StringCache.get("category"))
                setImageResource(R.drawable.ic_plus)

                setOnClickListener { onCategoryClicked(it) }
            }
        }

        headerLayout?.apply {
            // A reused button would already belong to this layout. Clearing first keeps addView from
            // failing on a child that already has a parent.
            removeAllViews()
            categoryButton?.let {
                addView(it)
            }
            listView.addHeaderView(this)
        }
    }

    private fun onCategoryClicked(view: View) {
        // Taps before categories arrive, or when the list is empty, do nothing.
        if (productCategories?.isNotEmpty() == true) {
            showCategoryDialog()
        }
    }

    private fun showCategoryDialog() {
        if (categoryNames == null || productCategories == null) {
            return
        }

        // Each ChoiceItem's index is its position in categoryNames, so the picked index leads back
        // into both lists.
        val categoryItems = categoryNames!!.mapIndexed { index, name -> ChoiceItem(index, name) }

        val dlg =
            SingleChoiceDialog.create(categoryItems.toTypedArray())

        dlg.setItemSelectListener(object : ItemSelectListener {
            override fun onItemSelected(item: ChoiceItem) {
                // Index 0 is the entry for all categories
                selectedCategoryId = if (item.index == 0) {
                    -1L
                } else {
                    // Example: picking index 2 sets the id of productCategories[1] and the title
                    // categoryNames[2].
                    productCategories!![item.index - 1].id
                }

                categoryButton!!.setTitle(categoryNames!![item.index])

                // Fetches the list again so the new filter is applied.
                reloadItems()
            }
        })

        dlg.show(childFragmentManager, "dialog.select.item")
    }

    override fun getLifecycleOwner(): LifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope

    /**
     * Converts each JSON object with a Gson built with ProductDeserializer. If a JSONException
     * stops the loop, it is logged, and the products parsed so far still go to the adapter with
     * the same mode.
     */
    override fun parseProducts(mode: LoadMode?, listJA: JSONArray) {
        val products = mutableListOf<Product>()

        try {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(
                Product::class.java,
                ProductDeserializer()
            )
            val gson = gsonBuilder.create()

            for (i in 0 until listJA.length()) {
                products.add(gson.fromJson(listJA.getJSONObject(i).toString(), Product::class.java))
            }

        } catch (e: JSONException) {
            Timber.d(e)
        }

        // Needs setupAdapter to have run first, or the non-null assertion throws.
        adapter!!.update(mode, products)
    }

    override fun onCategoriesLoaded(
        productCategoryItems: List<ProductCategory>,
        categoryNames: List<String>
    ) {
        this.productCategories = productCategoryItems
        this.categoryNames = categoryNames

        // The button starts with the first name, which stands for all categories. The button is
        // gone while the view is destroyed; the next onViewCreated loads the categories again.
        if (categoryNames.isNotEmpty()) {
            categoryButton?.setTitle(categoryNames[0])
        }
    }

    override fun setupAdapter() {
        // The unchecked cast lets the base class hold the product adapter in its generic field.
        adapter = ProductListAdapter(requireContext()) as ItemListAdapter<Any>
        listAdapter = adapter
    }

    override fun requestListItemsToServer(element: String?) {
        // "1" requests the first page
        val beforeId = element ?: "1"

        productsJob?.cancel()
        productsJob = getLifecycleOwner().launch(Dispatchers.Main) {
            try {
                val api = direct.instance<ProductAPI>()
                val response = api.getProducts(
                    localeId = UserCache.getSystemLanguageId(),
                    lastId = beforeId,
                    nationId = UserCache.info.country.id,
                    categoryId = if (selectedCategoryId > 0) selectedCategoryId else null
                )

                createCallback(
                    if (beforeId == "1") LoadMode.REFRESH_ALL else LoadMode.LOAD_MORE
                ).onResponse(
                    response.parse()
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    protected inner class ProductListAdapter(context: Context) :
        ItemListAdapter<Product>(context) {

        override fun getItem(position: Int): Product = items[position]

        override fun getItemId(position: Int): Long = items[position].id

        override fun getLastItemId(): Long =
            if (count <= 0) -1L else lastItem!!.id

        override fun getCount(): Int = items.size

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled view from this adapter is always a ProductItemView, because getView
            // creates nothing else, so the cast holds.
            val view = convertView ?: ProductItemView(requireContext())
            (view as ProductItemView).setProduct(items[position])
            return view
        }
    }

    override fun getTitle(): String = StringCache.get("deals")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsManager.logEvent("enter_store")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.store_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFragmentTitle(title = StringCache.get("deals"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_myorder -> {
                navigate(StoreDirections.myOrder())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val item = menu.findItem(R.id.menu_myorder)
        // Guests do not see the my-orders entry.
        item?.isVisible = !UserCache.isGuest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears view-bound objects so they are not kept past the view; setupHeaderCategory builds
        // them again next time.
        headerLayout = null
        categoryButton = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigation argument replaces any earlier pick each time the view is created.
        selectedCategoryId = viewModel.categoryId

        setupHeaderCategory()

        // Categories are requested in the user's native language; onCategoriesLoaded is the view
        // callback that stores them and titles the button.
        ProductPresenter(this, productAPI).load(
            UserCache.info.nativeLanguage.id
        )
    }
}
