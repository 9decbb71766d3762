/*
 * Shows a screen where the user asks a question about a product and, below it, a list of their
 * earlier questions. The starting product comes from the navigation arguments in onCreate, and
 * onViewCreated builds a list header holding a product picker button, a text field, a send button
 * and a "my list" label. reqProductCategoryItems fills productItems, which onCategoryClick turns
 * into a single-choice dialog; ProductPickListener writes the pick back into questionProductItem.
 * onSendClick validates, sendQNAItem posts the question and then reloads the list, and
 * appendListItems turns each returned page into QNAItem rows and reveals the label.
 */
package com.torberex.app.legacy.ui.store

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AbsListView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callback.ErrorListener
import callback.ResponseCallback
import com.torberex.app.R
import com.torberex.app.adapter.QnaListAdapter
import com.torberex.app.data.remote.api.ProductAPI
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.QNAItem
import com.torberex.app.ext.launchRequest
import com.torberex.app.ext.launchRequestCatching
import com.torberex.app.ext.setTitle
import com.torberex.app.ext.toJSONObject
import com.torberex.app.legacy.ui.base.BaseListFragment
import com.torberex.app.legacy.ui.base.CigarButton
import com.torberex.app.legacy.ui.base.ItemClickListener
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.app.viewv2.dialog.SingleChoiceDialog
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import com.google.gson.Gson
import exception.ApiException
import extensions.setGone
import extensions.showToast
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.kodein.di.instance
import timber.log.Timber

/**
 * 물품 문의글 작성 리스트
 */
class AskPageListFragment : BaseListFragment(), ItemClickListener<Product> {

    /**
     * Supplies the starting product, which onCreate copies into questionProductItem.
     */
    private val args: AskPageListFragmentArgs by navArgs()
    private val productAPI: ProductAPI by instance()
    /**
     * Filled only by reqProductCategoryItems; until that response arrives, the picker dialog has
     * no entries.
     */
    private val productItems = arrayListOf<Product>()

    /**
     * Read once, on first use, as the argument of getQAItems.
     */
    private val pageSize: Int by lazy { LazyFactory.systemLanguageId }

    private var myListLabel: TextView? = null
    /**
     * Stays uninitialized when the arguments carry no product, which is why onViewCreated checks
     * isInitialized before any view touches it.
     */
    private lateinit var questionProductItem: Product
    private lateinit var productCategoryBtn: CigarButton
    private lateinit var askEdit: EditText
    private lateinit var sendBtn: TextView

    override val title: String
        get() = StringCache.get("ask_question")

    private class ProductPickListener(
        private val fragment: AskPageListFragment
    ) : SingleChoiceDialog.ItemSelectListener {
        override fun onItemSelected(item: SingleChoiceDialog.ChoiceItem) {
            // item.position is the index given by forEachIndexed in onCategoryClick, so it picks
            // the same element as long as productItems has not been refilled in between.
            fragment.questionProductItem = fragment.productItems[item.position]
            fragment.productCategoryBtn.setTitle(
                fragment.questionProductItem.translatedTitle ?: fragment.questionProductItem.title
            )
        }
    }

    private fun onCategoryClick(view: View?) {
        // Each choice keeps its index into productItems and shows the translated title when there
        // is one.
        val items = arrayListOf<SingleChoiceDialog.ChoiceItem>().apply {
            productItems.forEachIndexed { index, product ->
                add(
                    SingleChoiceDialog.ChoiceItem(
                        index,
                        (product.translatedTitle ?: product.title)
                    )
                )
            }
        }.toTypedArray()

        SingleChoiceDialog.newInstance(items, StringCache.get("select")).apply {
            setOnItemSelectListener(ProductPickListener(this@AskPageListFragment))
            show(this@AskPageListFragment.childFragmentManager, "dialog.select.item")
        }
    }

    private fun onSendClick(view: View?) {
        // The picked product must have a non-negative id, and the text must hold something other
        // than spaces or control characters (every char up to ' ' is trimmed); the text actually
        // sent is untrimmed.
        if (questionProductItem.productId < 0) {
            showToast(StringCache.get("sel_deal_for_qa"))
        } else if (askEdit.text.toString().trim { it <= ' ' }.isEmpty()) {
            showToast(StringCache.get("input_text"))
        } else {
            sendQNAItem()
        }
    }

    /**
     * 물품 카테고리 목록 요청
     */
    private fun reqProductCategoryItems() {
        // The callback object is built first and then driven by hand from inside launchRequest
        // with the converted response.
        object : ResponseCallback<JSONObject>() {
            override fun onResponse(response: JSONObject) {
                try {
                    val listJA = response.getJSONArray("list")
                    // Cleared before parsing, so a JSONException part way through leaves only the
                    // elements parsed before it.
                    productItems.clear()
                    val gson = Gson()
                    for (i in 0 until listJA.length()) {
                        productItems.add(gson.fromJson(listJA.getJSONObject(i).toString(), Product::class.java))
                    }
                } catch (e: JSONException) {
                    Timber.d(e)
                }
            }
        }.also { listener ->
            launchRequest {
                productAPI.getQAItems(pageSize)
                    .toJSONObject()
                    .let { listener.onResponse(it) }
            }
        }
    }

    /**
     * 문의글 작성 요청
     */
    private fun sendQNAItem() {
        // The keyboard is hidden and a progress dialog shown before the request starts; both
        // outcomes below dismiss that dialog.
        DensityUtil.hideKeyboard(activity, askEdit)

        val loadingDialog = DialogBuilder.createProgressDialog(requireActivity(), StringCache.get("msg_wait"))
        loadingDialog.show()

        val listener = object : ResponseCallback<JSONObject>() {
            override fun onResponse(response: JSONObject) {
                loadingDialog.dismiss()
                // A null beforeId asks for the list from its start, so the new question shows up;
                // the text field is not cleared.
                requestListItemsToServer(null)
            }
        }
        val errorListener = object : ErrorListener {
            override fun onError(error: ApiException) {
                // Only the dialog is closed on failure; no message is shown here and the typed
                // text stays.
                loadingDialog.dismiss()
            }
        }
        launchRequestCatching({
            productAPI.askQNA(questionProductItem.productId, askEdit.text.toString())
                .toJSONObject()
                .let { listener.onResponse(it) }
        }, { errorListener.onError(ApiException(it)) })
    }

    /**
     * 문의글 목록 클릭
     */
    override fun onItemClick(model: Product) {
    }

    /**
     * Registers the adapter that appendListItems later feeds through getItemAdapter.
     */
    override fun setupAdapter() {
        setItemAdapter(QnaListAdapter(requireContext()))
        attachAdapter(getItemAdapter())
    }

    /**
     * 문의글 목록 요청
     */
    override fun requestListItemsToServer(beforeId: String?) {
        // Successes and failures go to the base class's listeners, which are expected to pass the
        // list array on to appendListItems.
        launchRequestCatching({
            productAPI.getQNA(beforeId)
                .toJSONObject()
                .let { getResponseListener().onResponse(it) }
        }, { getErrorListener().onError(ApiException(it)) })
    }

    /**
     * 문의글 목록 응답
     */
    override fun appendListItems(loadMode: LoadMode?, listJA: JSONArray) {
        // All JSON objects are pulled out before any QNAItem is built, so a bad element throws
        // before addItems and the adapter gets nothing from this page.
        try {
            val listJO = arrayListOf<JSONObject>()
            for (i in 0 until listJA.length()) {
                listJO.add(listJA.getJSONObject(i))
            }
            val entries = arrayListOf<QNAItem>()
            for (jo in listJO) {
                val item = QNAItem()
                item.setModel(jo)
                entries.add(item)
            }
            getItemAdapter()?.addItems(loadMode, entries)
            // The label starts gone and is shown as soon as one page has entries; nothing here
            // hides it again.
            if (entries.size > 0) {
                myListLabel!!.visibility = View.VISIBLE
            }
        } catch (e: JSONException) {
            Timber.d(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a product the fragment leaves at once through navigateUp and questionProductItem
        // is never set.
        args.product?.let {
            questionProductItem = it
        } ?: findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setTitle(StringCache.get("ask_question"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a product no header is built and no listeners or requests start.
        if (!::questionProductItem.isInitialized) return

        /* 리스트 헤더에 추가할 뷰[view]를 우선 생성한다 */
        setRefreshEnabled(false)
        requireActivity().let { activity ->
            val header = DensityUtil.createLinearLayout(activity, VERTICAL).apply {
                // AbsListView.LayoutParams because the layout becomes a list header, not a child
                // of an ordinary ViewGroup.
                layoutParams = AbsListView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                productCategoryBtn = createCigarButton()
                productCategoryBtn.setTitle(
                    questionProductItem.translatedTitle ?: questionProductItem.title
                )
                productCategoryBtn.setImageResource(R.drawable.ic_arrow_white_right)
                addView(productCategoryBtn)
            }.also {
                // createAskEdit and createSendButton add their views to the header themselves, so
                // the order of these calls sets the order on screen: picker, text field, send
                // button.
                askEdit = activity.createAskEdit(it)
                sendBtn = it.createSendButton()
            }
            // The form is added before the label, so the label sits between the form and the list
            // rows.
            getItemListView()?.addHeaderView(header)

            myListLabel = activity.createMyList()
            getItemListView()?.addHeaderView(myListLabel)
        }

        // Listeners are attached only after the header builders above have set the lateinit button
        // fields.
        reqProductCategoryItems() // 물품 목록 요청
        productCategoryBtn.setOnClickListener(::onCategoryClick) // 물품 카테고리 클릭
        sendBtn.setOnClickListener(::onSendClick) // 문의글 전송 클릭
    }

    /**
     * - 카테고리 아이템 버튼 하나를 생성한다
     *
     * @return CigarButton 설정 클릭 객체
     */
    private fun createCigarButton(): CigarButton {
        // Gets the default margin on all four sides.
        return CigarButton(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT
            ).apply {
                setMargins(getDefaultMargin(), getDefaultMargin(), getDefaultMargin(), getDefaultMargin())
            }
        }
    }

    /**
     * - 문의하기 입력폼을 생성한다
     *
     * @param frame 부모 리니어 레이아웃
     * @return EditText 문의글 입력 폼
     */
    private fun Context.createAskEdit(frame: LinearLayout): EditText {
        // Added to the given frame before being returned, so the caller need not add it again.
        return EditText(this).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            (layoutParams as? LinearLayout.LayoutParams)?.setMargins(getDefaultMargin(), 0, getDefaultMargin(), getSmallMargin())
            setBackgroundResource(R.drawable.custom_view_white_round)
            gravity = Gravity.TOP
            // Keeps the field at least 30 dp tall even when empty; the text itself starts at the
            // top because of Gravity.TOP.
            setMinimumHeight(
                DensityUtil.dpToPx(context, 30.0).toInt()
            )
            setTextColor(
                ColorResolver.getColor(context, R.color.label_on_bg_primary)
            )
            // The dimension is already in pixels, so the unit is COMPLEX_UNIT_PX rather than sp.
            setTextSize(
                COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.font_30)
            )
            hint = StringCache.get("input_question")
            setHintTextColor(
                ColorResolver.getColor(context, R.color.label_on_bg_tertiary)
            )
            setPadding(getDefaultMargin(), getSmallMargin(), getDefaultMargin(), getSmallMargin())
        }.also {
            frame.addView(it)
        }
    }

    /**
     * Added at the end of the receiving layout and aligned to its end edge with Gravity.END.
     */
    private fun LinearLayout.createSendButton(): TextView {
        // Wrapping the context applies R.style.TorberexBtn_L_PrimaryFill as a theme to this plain
        // TextView, so it takes the button look without an XML layout.
        return TextView(
            ContextThemeWrapper(context, R.style.TorberexBtn_L_PrimaryFill)
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            ).apply {
                gravity = Gravity.END
                setMargins(0, 0, getDefaultMargin(), getDefaultMargin())
            }
            text = StringCache.get("send")
        }.also {
            addView(it)
        }
    }

    /**
     * - '나의 문의하기 목록'을 생성한다
     *
     * @return TextView '나의 문의하기 목록'
     */
    private fun Context.createMyList(): TextView {
        // Returned, not added, because onViewCreated adds it as its own list header.
        return TextView(this).apply {
            layoutParams = AbsListView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            setPadding(getDefaultMargin(), 0, getDefaultMargin(), getDefaultMargin())
            text = StringCache.get("my_list")
            setTextColor(
                ColorResolver.getColor(context, R.color.gray_60)
            )
            typeface = Typeface.DEFAULT_BOLD
            // getDimensionPixelSize rounds the dimension to whole pixels before it is used as the
            // px text size.
            setTextSize(
                COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_30).toFloat()
            )
            // Hidden until appendListItems receives a non-empty page.
            setGone()
        }
    }
}
