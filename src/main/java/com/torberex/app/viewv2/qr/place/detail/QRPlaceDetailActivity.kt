/*
 * Shows one QR place: its name, address and photo, a QR image that opens a full-size overlay whose
 * bitmap can be saved, a toolbar share action, and a list of language origins. The activity is the
 * view for a presenter built in createPresenter. The presenter is chosen by the "qr_place_status"
 * extra. Clicks reach the presenter as Observables, either from RxView or from PublishSubjects fed
 * by the menu and adapter callbacks. The presenter calls back into showPlace, openEditScreen,
 * setFullSizeVisibility and the other view methods. The adapter is created before super.onCreate,
 * because createPresenter reads it with !!.
 */
package com.torberex.app.viewv2.qr.place.detail

import adapters.LanguageOriginAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.torberex.app.R
import com.torberex.app.data.remote.api.QRPlaceAPI
import com.torberex.app.data.remote.api.UtilAPI
import com.torberex.app.data.remote.model.QRPlace
import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import com.torberex.app.ext.openInBrowser
import com.torberex.app.ext.saveToGallery
import com.torberex.app.legacy.ui.base.BaseMvpActivity
import com.torberex.app.presenter.v2.BasePresenter
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.util.ShareUtil
import com.torberex.app.viewv2.qr.place.BasePlaceActivity
import com.torberex.app.viewv2.qr.place.detail.presenter.QRPlaceDetailPresenter
import com.torberex.app.viewv2.qr.place.edit.QRPlaceEditActivity
import com.torberex.app.viewv2.qr.place.item.list.QRPlaceItemListActivity
import com.torberex.app.widgets.ImageLoader
import com.torberex.core.cache.StringCache
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import databinding.ActivityQrPlaceDetailBinding
import extensions.finishWithTransition
import extensions.inflater
import extensions.showToast
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.kodein.di.direct
import org.kodein.di.instance
import kotlin.math.abs

class QRPlaceDetailActivity :
    BaseMvpActivity<QRPlaceDetailPresenter.QRPlaceDetailView, BasePresenter<QRPlaceDetailPresenter.QRPlaceDetailView>>(),
    QRPlaceDetailPresenter.QRPlaceDetailView, AppBarLayout.OnOffsetChangedListener,
    LanguageOriginAdapter.Listener {

    /**
     * Assigned in onCreate. bindViews copies every lateinit view field below from it, so none of
     * them can be used before that call.
     */
    private lateinit var binding : ActivityQrPlaceDetailBinding

    /**
     * Records whether the title has been faded in. onOffsetChanged then starts an animation only
     * when the scroll crosses the 0.6 threshold, not on every offset event.
     */
    private var isToolbarTitleVisible = false

    private lateinit var toolbar: Toolbar
    private lateinit var imgPlace: ImageView
    private lateinit var placeInfoLayout: RelativeLayout
    private lateinit var toolbarTitleTxt: TextView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var placeNameTxt: TextView
    private lateinit var placeAddressTxt: TextView
    private lateinit var qrPlaceEditBtn: LinearLayout
    private lateinit var qrImgBtn: ImageButton
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutImageFullSize: ConstraintLayout
    private lateinit var fullSizeImg: ImageView
    private lateinit var downloadBtn: ImageView

    /**
     * Built in onCreate and handed to the presenter. The same instance backs the RecyclerView.
     */
    private var adapter: LanguageOriginAdapter? = null
    /**
     * Holds the last bitmap Glide delivered for the QR image. It stays null until loading
     * finishes, and saveDownloadedImage does nothing while it is null.
     */
    private var downloadedImage: Bitmap? = null

    private val getLanguageByIdUseCase by instance<GetLanguageByIdUseCase>()

    private var isReady = true

    /**
     * These subjects turn listener-style events into Observables for the presenter. A
     * PublishSubject only emits to observers subscribed at the time of onNext, so events fired
     * before the presenter subscribes are lost.
     */
    private val externalBtnClickSubject: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
    private val editBtnClickSubject: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
    private val shareBtnClickSubject: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }

    /**
     * The menu is cleared first so that repeated showPlace calls do not stack items. The share
     * item exists only for status "Y". The listener returns false, which leaves the click
     * unconsumed.
     */
    private fun updateShareMenu(isForChannelString: Boolean) {
        binding.toolbar.menu.clear()
        if (isForChannelString) {
            binding.toolbar.inflateMenu(R.menu.qr_place_share_menu)
            binding.toolbar.setOnMenuItemClickListener {
                if (it.itemId == R.id.menu_qr_place_share) {
                    shareBtnClickSubject.onNext(Unit)
                }
                false
            }
        }
    }

    /**
     * fillAfter keeps the final alpha after the animation ends. Only the drawn opacity changes,
     * never the view's visibility property. A duration of 0 makes the change immediate.
     */
    private fun fadeView(view: View, durationMillis: Long, visibility: Int) {
        val animation: Animation = if (visibility == View.VISIBLE) {
            AlphaAnimation(0.0f, 1.0f)
        } else {
            AlphaAnimation(1.0f, 0.0f)
        }
        animation.duration = durationMillis
        animation.fillAfter = true
        view.startAnimation(animation)
    }

    /**
     * A status of "Y" (case-insensitive) builds the presenter from the int "qr_place_id" plus
     * UtilAPI. Any other or missing status uses the "temp_place_id" string, empty when absent.
     */
    override fun createPresenter(): BasePresenter<QRPlaceDetailPresenter.QRPlaceDetailView> {
        val isForChannelString = intent.getStringExtra("qr_place_status").equals("Y", true)
        return if (isForChannelString) {
            // The !! throws if the intent has no extras bundle. getInt returns 0 when
            // "qr_place_id" is missing.
            val placeId = intent.extras!!.getInt("qr_place_id")
            QRPlaceDetailPresenter(
                direct.instance<QRPlaceAPI>(),
                direct.instance<UtilAPI>(), adapter!!, placeId
            )
        } else {
            val tempPlaceId = intent.getStringExtra("temp_place_id")
            QRPlaceDetailPresenter(
                direct.instance<QRPlaceAPI>(), adapter!!, tempPlaceId.orEmpty()
            )
        }
    }

    override fun openUrl(url: String) {
        openInBrowser(url)
    }

    override fun openEditScreen(place: QRPlace) {
        val intent = Intent(this, QRPlaceEditActivity::class.java)
        // The edit screen receives secondRequestCode as the value of its edit-type extra, along
        // with the serialized place.
        intent.putExtra(QRPlaceEditActivity.editTypeKey, QRPlaceEditActivity.secondRequestCode)
        intent.putExtra(BasePlaceActivity.placeKey, place)
        startActivity(intent)
    }

    override fun openItemListScreen(place: QRPlace) {
        val intent = Intent(this, QRPlaceItemListActivity::class.java)
        intent.putExtra(BasePlaceActivity.placeKey, place)
        startActivity(intent)
    }

    override val presenterView: QRPlaceDetailPresenter.QRPlaceDetailView
        get() = this

    /**
     * When the full-size overlay is showing, back only hides it. A second back press leaves with
     * the slide-out transition.
     */
    override fun onBackPressed() {
        if (layoutImageFullSize.visibility == View.VISIBLE) {
            setFullSizeVisibility(View.GONE)
        } else {
            finishWithTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
        }
    }

    override fun onFragmentAttached(fragment: Fragment?, requestCode: Int) {}

    private fun bindViews() {
        toolbar = binding.toolbar
        imgPlace = binding.imgPlace
        placeInfoLayout = binding.placeInfoLayout
        toolbarTitleTxt = binding.toolbarTitleTxt
        appBarLayout = binding.appbarLayout
        placeNameTxt = binding.placeNameTxt
        placeAddressTxt = binding.placeAddressTxt
        qrPlaceEditBtn = binding.qrPlaceEditBtn
        qrImgBtn = binding.qrImgBtn
        recyclerView = binding.recyclerView
        layoutImageFullSize = binding.layoutImageFullSize.root
        fullSizeImg = binding.layoutImageFullSize.fullSizeImg
        downloadBtn = binding.layoutImageFullSize.downloadBtn
    }

    private fun setupToolbar() {
        appBarLayout.addOnOffsetChangedListener(this)
        // Toolbar navigation leaves with the same transition as back, without the overlay check.
        binding.toolbar.setNavigationOnClickListener { finishWithTransition(R.anim.slide_out_enter, R.anim.slide_out_exit) }
        // Duration 0 hides the collapsed-toolbar title at once, which matches
        // isToolbarTitleVisible starting as false.
        fadeView(toolbarTitleTxt, 0, View.INVISIBLE)
    }

    /**
     * Fades the title in once at least 60% of the app bar has collapsed. For example,
     * totalScrollRange 500 and offset -300 give 0.6, so the title appears. Offset -250 gives 0.5,
     * so the title fades out if it was showing. A range of 0 gives NaN, which fails the test and
     * keeps the title hidden.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val maxScroll = appBarLayout.totalScrollRange.toFloat()
        val percentage = abs(verticalOffset).toFloat() / maxScroll
        if (percentage >= 0.6f) {
            if (!isToolbarTitleVisible) {
                fadeView(toolbarTitleTxt, 200, View.VISIBLE)
                isToolbarTitleVisible = true
            }
        } else {
            if (isToolbarTitleVisible) {
                fadeView(toolbarTitleTxt, 200, View.INVISIBLE)
                isToolbarTitleVisible = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When no strings are cached, the app language is applied first, so StringCache lookups
        // later on this screen have values.
        if (StringCache.size() <= 0) {
            AppLanguageHelper.applyLanguage(this)
        }
        // A missing intent, or an intent without "qr_place_status", closes the screen.
        if (intent != null) {
            if (intent.getStringExtra("qr_place_status") == null) {
                finishWithTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
            }
        } else {
            finishWithTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
        }
        // The lambda maps a language id to its display string. runBlocking blocks the calling
        // thread while the use case runs on the IO dispatcher. The !! throws when no language is
        // found.
        adapter = LanguageOriginAdapter(this) { langId ->
            runBlocking(Dispatchers.IO) { getLanguageByIdUseCase.execute(langId).language!!.langString }
        }

        // Runs only after adapter is assigned, so createPresenter finds it non-null.
        super.onCreate(savedInstanceState)
        binding = ActivityQrPlaceDetailBinding.inflate(inflater).apply {
            setContentView(root)
        }
        overridePendingTransition(R.anim.slide_in_enter, R.anim.slide_in_exit)
        bindViews()
        setupToolbar()

        // setupRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    /**
     * Each getter returns a new RxView Observable that emits once per click on its view.
     */
    override fun getQrPlaceEditClicks(): Observable<Any> = RxView.clicks(qrPlaceEditBtn)
    override fun getQrImgBtnClicks(): Observable<Any> = RxView.clicks(binding.qrImgBtn)
    override fun getFullSizeImageClicks(): Observable<Any> = RxView.clicks(binding.layoutImageFullSize.root)
    override fun getDownloadClicks(): Observable<Any> = RxView.clicks(binding.layoutImageFullSize.downloadBtn)

    override fun getEditBtnClicks(): Observable<Any> = editBtnClickSubject

    override fun getExternalBtnClicks(): Observable<Any> = externalBtnClickSubject

    override fun getShareBtnClicks(): Observable<Any> = shareBtnClickSubject

    /**
     * Saves only when loadFullSizeImage has already delivered a bitmap. Otherwise nothing happens.
     */
    override fun saveDownloadedImage() {
        downloadedImage?.let {
            it.saveToGallery(this)
        }
    }

    /**
     * Loads the image as a Bitmap, not straight into a view. The bitmap is kept in downloadedImage
     * for saving and also shown in the overlay.
     */
    fun loadFullSizeImage(path: String) {
        Glide.with(this)
            .asBitmap()
            .load(path)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    downloadedImage = resource
                    fullSizeImg.setImageBitmap(downloadedImage)
                }
            })
    }

    /**
     * The !! on status throws if the place has none, and status "Y" enables the share menu. A null
     * name, address or image URL leaves the earlier text or image in place. When qrUrl is present,
     * the full-size bitmap is fetched early, so the download button has something to save.
     */
    override fun showPlace(place: QRPlace) {
        updateShareMenu(place.status!!.equals("Y", true))
        if (place.name != null) {
            placeNameTxt.text = place.name
            toolbarTitleTxt.text = place.name
        }
        if (place.address != null) {
            placeAddressTxt.text = place.address
        }
        if (place.imageUrl != null) {
            ImageLoader.load(this, imgPlace, place.imageUrl)
        }
        if (place.qrUrl != null) {
            qrImgBtn.visibility = View.VISIBLE
            ImageLoader.load(this, qrImgBtn, place.qrUrl)

            loadFullSizeImage(place.qrUrl!!)
        }

        // The edit button is shown for every place delivered, whatever fields it has.
        qrPlaceEditBtn.visibility = View.VISIBLE
    }

    override fun setFullSizeVisibility(visibility: Int) {
        layoutImageFullSize.visibility = visibility
    }

    /**
     * Every error gives the same cached message and closes the screen. The throwable is not
     * inspected.
     */
    override fun showError(e: Throwable) {
        showToast(StringCache.get("disconnect_interval"))
        finishWithTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
    }

    override fun onActivityResultReceived(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * The !! throws if name is null. Otherwise name replaces each "%%1" in the cached template,
     * and the app name in brackets leads the message.
     */
    override fun shareQrPlaceLink(name: String?, link: String) {
        ShareUtil.shareText(
            this,
            ShareUtil.shareMessage(
                "[${resources.getString(R.string.app_name)}]",
                StringCache.get("qrp_share_msg").replace("%%1", name!!),
                link
            )
        )
    }

    /**
     * These callbacks from LanguageOriginAdapter are forwarded into the subjects, so the presenter
     * receives them through getExternalBtnClicks and getEditBtnClicks.
     */
    override fun onExternalClicked() {
        externalBtnClickSubject.onNext(Unit)
    }

    override fun onEditClicked() {
        editBtnClickSubject.onNext(Unit)
    }

    companion object
}
