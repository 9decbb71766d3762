/*
 * Shows one store product in a comment-list screen. The screen has a header with the title, a
 * donor rank for donations, an optional video, one view per product cut and a question button,
 * plus a floating language flag and a bottom buy button. The product comes from the navigation
 * arguments or from productAPI through reqUpdateModel, and setModel renders it. onViewCreated
 * creates the flag and the buy button before any setModel call, because setModel dereferences
 * both. Picking a language re-fetches the product with that language id, and bus events for
 * identity checks and cut edits feed back into the same render paths.
 */
package com.torberex.app.legacy.ui.store

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.navigation.fragment.navArgs
import bus.AccountEvent
import bus.BusEvent
import bus.ContentEvent
import bus.RxBus
import com.torberex.app.R
import com.torberex.app.data.remote.api.ProductAPI
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.ProductCut
import com.torberex.app.data.remote.model.ProductType
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.getSystemLanguageCode
import com.torberex.app.domain.usecase.util.GetLanguageByCodeUseCase
import com.torberex.app.domain.usecase.util.GetLanguageByTypeUseCase
import com.torberex.app.ext.isYoutubeRestricted
import com.torberex.app.ext.launchOnUi
import com.torberex.app.ext.launchOnUiCatching
import com.torberex.app.ext.navigateTo
import com.torberex.app.ext.setActionBar
import com.torberex.app.legacy.ui.base.CigarButton
import com.torberex.app.legacy.ui.base.CommentListFragment
import com.torberex.app.legacy.ui.base.FlagView
import com.torberex.app.legacy.ui.base.ModelView
import com.torberex.app.util.ColorUtil
import com.torberex.app.util.ScreenUtil
import com.torberex.app.util.ShareUtil
import com.torberex.app.util.StringUtil
import com.torberex.app.util.VerificationState
import com.torberex.app.util.ViewUtil
import com.torberex.app.widgets.DialogFactory
import com.torberex.app.widgets.LanguageSelectDialog
import com.torberex.app.widgets.YoutubeView
import com.torberex.core.cache.LocalizedStrings
import com.torberex.core.domain.model.Language
import config.WebHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import language.LanguageType
import org.kodein.di.instance

class ProductDetailFragment : CommentListFragment<Any>(), ModelView<Product> {

    /**
     * Navigation arguments: either a whole product, or an id plus the purchaseOnLoad flag;
     * onCreate reads whichever is present.
     */
    private val viewModel: ProductDetailFragmentArgs by navArgs()

    private val productAPI: ProductAPI by instance()
    private val getLanguageByCodeUseCase: GetLanguageByCodeUseCase by instance()
    private val getLanguageByTypeUseCase: GetLanguageByTypeUseCase by instance()

    /**
     * Set in onCreate from the argument product or the argument id, then replaced in onViewCreated
     * by the saved "id" when a bundle exists (-1 if the key is absent).
     */
    private var productId: Long = 0
    private var product: Product? = null
    private var cutsContainer: LinearLayout? = null
    /**
     * onCreate sets this to true and setModel ANDs it with each cut's isNoText; nothing sets it
     * back to true, so once a cut with text has been seen it stays false.
     */
    private var allCutsNoText = false
    /**
     * Read from the arguments only when no product was passed; each setModel call while it is true
     * runs startPurchase.
     */
    private var purchaseOnLoad = false
    /**
     * Languages gathered from every cut's translatedLanguages, without duplicate ids; passed to
     * LanguageSelectDialog as its first list.
     */
    private val propertyDelegates: MutableList<Language> = ArrayList()
    private var productType: String? = null

    private var flagView: FlagView? = null
    private var buyButton: Button? = null
    private lateinit var headerTitleView: ProductTitleView
    private lateinit var rankView: DonorRankView
    private var youtubeView: YoutubeView? = null

    /**
     * Checks each new language against everything already collected, including items added earlier
     * in the same list, so first-seen order is kept and repeats are dropped.
     */
    private fun addUniqueLanguages(list: List<Language>) {
        list.forEach { language ->
            val exists = propertyDelegates.any { it.id == language.id }
            if (!exists) propertyDelegates.add(language)
        }
    }

    /**
     * Blocks the calling thread until the use case returns, with the work done on the IO
     * dispatcher; reqUpdateModel uses it to turn the flag's code into an id.
     */
    private fun findLanguageByCode(code: String): Language = runBlocking(Dispatchers.IO) {
        getLanguageByCodeUseCase.execute(code)
    }

    /**
     * Blocks in the same way; its result is the dialog's second language list.
     */
    private fun fetchLanguagesByType(languageType: LanguageType): List<Language> = runBlocking(Dispatchers.IO) {
        getLanguageByTypeUseCase.execute(languageType).languages
    }

    /**
     * A langId of 0 or below sends null in place of a language id. Only the cuts, the header title
     * and the screen title are redrawn; the flag, the buy button and the collected languages keep
     * the values from the last setModel.
     */
    private fun changeLanguage(langId: Int) {
        launchOnUi {
            product = productAPI.getProduct(product!!.productId, if (langId > 0) langId else null)

            cutsContainer!!.removeAllViews()
            addProductCuts(product!!.productCuts)

            headerTitleView.bind(product!!)
            ScreenUtil.setScreenTitle(requireActivity(), productTitle)
        }
    }

    /**
     * Falls back from translatedTitle to title, then to "" while product is null, as in
     * onCreateView when only an id was passed.
     */
    private val productTitle: String
        get() = if (product?.translatedTitle != null) {
            product!!.translatedTitle
        } else {
            product?.title ?: ""
        }

    /**
     * setModel calls this once, when the list has no header yet. It assigns headerTitleView,
     * rankView, youtubeView and cutsContainer, and it needs productType already set so that the
     * donation check matches.
     */
    private fun createHeaderView(context: Context?): View {
        return LinearLayout(context).apply {
            layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.VERTICAL

            headerTitleView = ProductTitleView(requireContext())
            addView(headerTitleView)

            if (ProductType.DONATION.equals(productType, true)) {
                rankView = DonorRankView(requireActivity(), product!!)
                addView(rankView)
            }

            // The video view is built only for a non-empty youtubeId on a context that is not
            // restricted; otherwise youtubeView stays null and setModel skips loadVideo.
            if (StringUtil.isEmpty(product!!.youtubeId).not()) {
                if (requireContext().isYoutubeRestricted().not()) {
                    youtubeView = YoutubeView(context)
                    youtubeView!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    (youtubeView!!.layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
                        this@ProductDetailFragment.resources.getDimensionPixelSize(R.dimen.card_outer_margin)
                    addView(youtubeView)
                }
            }

            // addProductCuts fills this container, so it must run after this header exists.
            cutsContainer = ViewUtil.createLinearLayout(requireContext(), 1)
            addView(cutsContainer)
            val askButton = CigarButton(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getOuterMargin(), getOuterMargin(), getOuterMargin(), getOuterMargin())
                }
                setTitle(LocalizedStrings.get("ask_question"))
                setImageResource(R.drawable.ic_arrow_white_right)
                // For guests this shows the login dialog; for everyone else it opens the question
                // screen with the product.
                setOnClickListener {
                    startPurchase()
                }
            }
            addView(askButton)
        }
    }

    private fun startPurchase() {
        if (UserCache.isGuest) {
            DialogFactory.createLoginDialog(context).show()
        } else {
            navigateTo(ProductDetailFragmentDirections.actionToQuestion(product))
        }
    }

    /**
     * The label depends on the type: event gives apply, donation gives donate, paypal or alipay
     * gives exchange, anything else gives buy. When stock equals sold the label becomes sold out
     * and the button is disabled; for example stock 10 and sold 10 disables it, while stock 10 and
     * sold 9 leaves it enabled.
     */
    private fun setupBuyButton() {
        var buyText = LocalizedStrings.get("buy")
        if (ProductType.EVENT.equals(productType, true)) {
            buyText = LocalizedStrings.get("apply")
        } else if (ProductType.DONATION.equals(productType, true)) {
            buyText = LocalizedStrings.get("donate")
        } else if (ProductType.PAYPAL.equals(productType, true) || ProductType.ALIPAY.equals(
                productType,
                true
            )
        ) {
            buyText = LocalizedStrings.get("exchange")
        }

        if (product!!.stock == product!!.sold) {
            buyText = LocalizedStrings.get("sold_out")
            buyButton!!.isEnabled = false
        } else {
            buyButton!!.isEnabled = true
        }

        buyButton!!.text = ViewUtil.formatText(buyText)
        buyButton!!.setOnClickListener {
            actOnBuyButtonClick()
        }
    }

    /**
     * Checks run in order and the first match stops the flow: guest, then too few points, then an
     * event with maxPerOrder of 0 or less, then required verification, and only then the order
     * screen. For example, 500 available points against a maxPayPoints of 1000 shows the
     * not-enough-points alert.
     */
    private fun actOnBuyButtonClick() {
        if (UserCache.isGuest) {
            DialogFactory.createLoginDialog(context).show()
            return
        }
        val maxPerOrder = product!!.maxPerOrder
        val availablePoints = UserCache.info.pointInfo.availablePoints

        if (availablePoints < product!!.maxPayPoints) {
            DialogFactory.createAlertDialog(
                requireActivity(),
                LocalizedStrings.get("buy_points"),
                LocalizedStrings.get("not_enough_pts"),
                LocalizedStrings.get("ok"),
                null
            ).show()
            return
        }

        if (ProductType.EVENT.equals(productType, true) && maxPerOrder <= 0) {
            DialogFactory.createAlertDialog(
                requireActivity(),
                LocalizedStrings.get("event"),
                LocalizedStrings.get("already_applied"),
                LocalizedStrings.get("ok"),
                null
            ).show()
            return
        }

        // When verification passes, the IdentityVerified bus event in onViewCreated opens the
        // order screen.
        if (VerificationState.getInstance().isPassed().not() && UserCache.info.shouldIdentifyVerification) {
            navigateTo(ProductDetailFragmentDirections.actionToIdentityVerification(product))
            return
        }

        navigateToProductPreview()
    }

    private fun showLanguageDialog() {
        val dialog = LanguageSelectDialog(
            requireContext(),
            propertyDelegates,
            fetchLanguagesByType(LanguageType.DISCOVERY_SUPPORT).toMutableList(),
            false
        )
        // The flag keeps the chosen code, so later refreshes in reqUpdateModel map it back to the
        // same language id.
        dialog.setOnItemClickListener { _, which ->
            val selectedLanguageId = dialog.getItem(which).id
            val selectedLanguageCode = dialog.getItem(which).code
            changeLanguage(selectedLanguageId)
            flagView!!.setLangCode(selectedLanguageCode)
        }
        dialog.show()
    }

    private fun navigateToProductPreview() {
        navigateTo(ProductDetailFragmentDirections.actionToOrder(product))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // An argument product is rendered in onViewCreated before any network call; reqUpdateModel
        // still reloads it afterwards.
        viewModel.product?.let {
            product = it
            productId = product!!.productId
            setItemCode(product!!.code)
        }

        if (product == null) {
            productId = viewModel.id
            purchaseOnLoad = viewModel.purchaseOnLoad
        }

        // Starts as true so the AND in setModel can only turn it false.
        allCutsNoText = true

        setCommentVisible(false)

        setupFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // While only an id is known, the action bar title is "".
        setActionBar(productTitle)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Lets a recreated fragment reload the same product even when it was opened with a full
        // product argument.
        savedInstanceState.putLong("id", productId)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The subscription is bound to viewLifecycleOwner. IdentityVerified marks authKR as "Y"
        // and continues to the order screen.
        RxBus.subscribe<BusEvent>(viewLifecycleOwner) {
            when (it) {
                AccountEvent.IdentityVerified -> {
                    UserCache.info.authKR = "Y"
                    navigateToProductPreview()
                }

                is ContentEvent.Updated -> {
                    // The edited cut replaces the entry that indexOf finds equal to it. If no
                    // entry matches, the list stays as it was, but every cut view is still
                    // rebuilt. A loaded product is needed here.
                    if (it.data is ProductCut) {
                        val cut = it.data as ProductCut
                        val index = product?.productCuts?.indexOf(cut) ?: -1
                        if (index >= 0) product?.productCuts?.set(index, cut)
                        cutsContainer?.removeAllViews()
                        addProductCuts(product!!.productCuts)
                    }
                }
            }
        }

        setOnRefreshListener { reqUpdateModel() }

        // The flag is 60dp wide and 40dp high, aligned to the top right of the root with outer
        // margins, and stays invisible until setModel decides.
        val flagSize = ViewUtil.dpToPx(requireActivity(), 60.0)
        val flagMinSize = ViewUtil.dpToPx(requireActivity(), 40.0)
        val languageFlagParam = LinearLayout.LayoutParams(flagSize, flagMinSize)
        val param = RelativeLayout.LayoutParams(languageFlagParam)
        param.setMargins(getOuterMargin(), getOuterMargin(), getOuterMargin(), getOuterMargin())
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        flagView = FlagView(requireContext())
        getRootLayout().addView(flagView, param)
        flagView!!.visibility = View.INVISIBLE
        // Because the flag starts with the system language code, the first reqUpdateModel asks for
        // that language.
        flagView!!.setLangCode(UserCache.getSystemLanguageCode())

        buyButton = Button(activity)
        val space16 = resources.getDimensionPixelSize(R.dimen.space_16)
        val buyParam = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        buyParam.setMargins(space16, space16, space16, space16)
        buyButton!!.layoutParams = buyParam
        buyButton!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_40).toFloat())
        buyButton!!.setTextColor(ColorUtil.getColor(context, R.color.white))
        buyButton!!.setBackgroundResource(R.drawable.bg_button_primary)
        addBottomButton(buyButton!!)

        val footer = View(activity)
        // Footer height is the outer margin plus the bottom button height, so the buy button never
        // covers the last list row.
        val footerHeight = getOuterMargin() + requireActivity().resources.getDimensionPixelSize(R.dimen.bottom_btn_height)
        footer.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, footerHeight)
        getListView()?.addFooterView(footer)

        // A restored id overrides the one taken from the arguments.
        if (bundle != null) {
            productId = bundle.getLong("id", -1)
        }

        // setModel depends on flagView and buyButton, which are created just above.
        product?.let { setModel(it) }

        reqUpdateModel()
    }

    override fun share() {
        val appName = "[" + resources.getString(R.string.app_name) + "]"
        // Expects at least one cut. The description is the first cut's first translation, or the
        // title when it has none; for product id 42 the link is the web host base followed by
        // "/commerce/42".
        val productCut = product!!.productCuts[0]

        val description = if (productCut.feedTranslations.size > 0) {
            productCut.feedTranslations[0].trContent
        } else {
            productTitle
        }
        val productUrl = WebHost.baseUrl() + "/commerce/" + product!!.productId
        ShareUtil.share(requireActivity(), appName, description, productUrl)
    }

    /**
     * Appends without clearing, so callers empty the container first. The last cut gets the outer
     * bottom margin and the others the inner one; with 3 cuts, indices 0 and 1 get inner and index
     * 2 gets outer. Margins apply only when the view's params are LinearLayout params.
     */
    fun addProductCuts(productCutItems: List<ProductCut>) {
        val cutsCount = productCutItems.size
        productCutItems.forEachIndexed { index, productCut ->
            val cutView = ProductCutView(requireActivity(), productCut)
            (cutView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                val margin = if (index == cutsCount - 1) this@ProductDetailFragment.getOuterMargin() else this@ProductDetailFragment.getInnerMargin()
                setMargins(0, 0, 0, margin)
            }
            cutsContainer!!.addView(cutView)
        }
    }

    override fun onLoading() {}

    /**
     * Any exception thrown while rendering is caught here, so a failure leaves whatever part was
     * already drawn.
     */
    override fun setModel(model: Product) {
        try {
            product = model

            setItemCode(product!!.code)
            setItem(product)

            productType = product!!.type

            // Later calls reuse the existing header views and only rebind them.
            if (getListView()!!.headerViewsCount < 1) {
                getListView()!!.addHeaderView(createHeaderView(activity))
            }

            for (i in 0 until product!!.productCuts.size) {
                val productCut = product!!.productCuts[i]
                allCutsNoText = allCutsNoText && productCut.isNoText
                addUniqueLanguages(productCut.translatedLanguages)
            }

            // The flag is hidden when every cut has no text, or when the type is ticket, culture
            // land, giftishow or happy money; otherwise it opens the language dialog.
            if (allCutsNoText || (ProductType.TICKET.equals(
                    productType,
                    true
                ) || ProductType.CULTURE_LAND.equals(
                    productType,
                    true
                ) || ProductType.GIFTISHOW.equals(productType, true) || ProductType.HAPPY_MONEY.equals(
                    productType,
                    true
                ))
            ) {
                flagView!!.visibility = View.INVISIBLE
            } else {
                flagView!!.visibility = View.VISIBLE
                flagView!!.setOnClickListener {
                    showLanguageDialog()
                }
            }

            headerTitleView.bind(product!!)

            if (youtubeView != null) {
                if (product!!.youtubeId != null) {
                    youtubeView!!.loadVideo(product!!.youtubeId)
                }
            }

            // Clearing before addProductCuts keeps reloads from stacking duplicate cut views.
            cutsContainer!!.removeAllViews()
            setupBuyButton()
            addProductCuts(product!!.productCuts)

            if (purchaseOnLoad) {
                startPurchase()
            }

            ScreenUtil.setScreenTitle(requireActivity(), productTitle)
        } catch (e: Exception) {
            nj.a_2.a.d(e)
        }
    }

    override fun reqUpdateModel() {
        // Runs only when the flag has a language code. It maps that code to an id on a blocking
        // call, fetches the product, renders it and then stops the refresh indicator; the second
        // lambda runs when the load fails.
        flagView?.langCode?.let { selectedLanguageCode ->
            val selectedLanguageId = findLanguageByCode(selectedLanguageCode).id
            // productType comes from the last model passed to setModel. When no model was shown
            // yet, the ranks are requested once the product has loaded.
            val isRankRequested = ProductType.DONATION.equals(productType, true)
            launchOnUiCatching({
                val product = productAPI.getProduct(productId, selectedLanguageId)

                setModel(product)
                if (!isRankRequested) reqDonorRank()
                setRefreshing(false)
            }, {
                f1.d_2.a(this@ProductDetailFragment).U()
            })
            // Runs right after the fetch is launched rather than after it finishes, using the
            // productId already known.
            if (isRankRequested) reqDonorRank()
        }
    }

    /**
     * rankView exists only when the header was built for a donation product.
     */
    private fun reqDonorRank() {
        // Does nothing unless the product is a donation; a failed rank request is caught inside
        // the coroutine and leaves the rank view unchanged.
        if (ProductType.DONATION.equals(productType, true)) {
            launchOnUi {
                try {
                    val donorRank = productAPI.getDonorRank(productId)
                    rankView.setDonorRank(donorRank)
                } catch (e: Exception) {
                    nj.a_2.a.d(e)
                }
            }
        }
    }

    override fun onEmpty() {}

    override fun onCommentSelected(comment: Comment) {

    }

    /**
     * The same fallback chain as the screen title, so "" before a product has loaded.
     */
    override fun getTitle(): String {
        return productTitle
    }
}
