/*
 * Backs an edit screen for a QR place and serves as the view for QRPlaceEditPresenter. It exposes
 * clicks and name edits as Rx streams, and holds the picked image Uri, address text and
 * coordinates, which the presenter reads back through the getters. onCreate reads the mode and an
 * optional place from the host activity's intent. onCreateView binds the layout, then fills in the
 * localized text and, in modify mode, fills the inputs from that place. setImageUri and
 * setSelectedLocation are public entry points for feeding a picked image or location back into
 * this state.
 */
package com.torberex.app.viewv2.qr.place.edit

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.common.ImageSource
import com.torberex.app.common.PermissionRequest2
import com.torberex.app.legacy.ui.base.MVPFragment
import com.torberex.app.mvp.BaseModel
import com.torberex.app.network.api.QRPlaceAPI
import com.torberex.app.network.model.QRPlace
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.util.AuthNavigator
import com.torberex.app.util.PaymentUtils
import com.torberex.app.viewv2.qr.place.SelectLocationActivity
import com.torberex.app.viewv2.qr.place.common.QRPlaceExtras
import com.torberex.app.viewv2.qr.place.edit.presenter.QRPlaceEditPresenter
import com.torberex.app.viewv2.qr.place.item.list.QRPlaceItemListActivity
import com.torberex.app.widgets.DialogUtils
import com.torberex.app.widgets.ImageLoader
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import h.b.e0.b
import io.reactivex.Observable
import org.kodein.di.direct
import org.kodein.di.generic.instance

class QRPlaceEditFragment : MVPFragment(),
    QRPlaceEditPresenter.View {

    companion object {
        private val TAG = QRPlaceEditFragment::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }

    private val subject: b<Any> by lazy { b.p0() }

    private var address = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * locationSelected becomes true only in setSelectedLocation, so an address filled in from an
     * existing place does not make hasLocation true.
     */
    private var locationSelected: Boolean = false
    private var imageSelected: Boolean = false

    private var imageUri: Uri? = null
    private var place: QRPlace? = null
    /**
     * Stays 0 until onCreate copies a positive mode from the intent; createBasePresenter hands it
     * to the presenter.
     */
    private var mode: Int = 0

    private lateinit var nextBtn: TextView

    private lateinit var coverTitleTxt: TextView
    private lateinit var addCoverBtn: LinearLayout
    private lateinit var addPhotoTxt: TextView
    private lateinit var placeCoverImg: ImageView

    private lateinit var infoTitleTxt: TextView
    private lateinit var placeNameEdt: AppCompatEditText
    private lateinit var placeAddressEdt: AppCompatEditText
    private lateinit var placeAddressDetailEdt: AppCompatEditText
    private lateinit var loadingView: RelativeLayout

    /**
     * Must run before applyLocalizedText and before any Rx getter, because every lateinit view
     * field is assigned here.
     */
    private fun bindViews(view: View) {
        //top bar
        nextBtn = view.findViewById(ViewIds.next_btn)

        //cover
        coverTitleTxt = view.findViewById(ViewIds.cover_title_txt)
        addCoverBtn = view.findViewById(ViewIds.add_img_btn)
        addPhotoTxt = view.findViewById(ViewIds.add_photo_txt)
        placeCoverImg = view.findViewById(ViewIds.place_cover_img)

        //info
        infoTitleTxt = view.findViewById(ViewIds.info_title_txt)
        placeNameEdt = view.findViewById(ViewIds.place_name_edt)
        placeAddressEdt = view.findViewById(ViewIds.place_address_edt)
        placeAddressDetailEdt = view.findViewById(ViewIds.place_address_detail_edt)

        //loading
        loadingView = view.findViewById<View>(ViewIds.loading) as RelativeLayout
    }

    private fun getPlaceAddressDetail(): String {
        // The non-null assertion requires the field to have an editable text, which an
        // AppCompatEditText created from layout normally has.
        val value = placeAddressDetailEdt.text!!.toString()
        return if (value.isNotEmpty()) value else ""
    }

    private fun applyLocalizedText() {
        coverTitleTxt.text = LangSet["qrp_main_image"]
        addPhotoTxt.text = LangSet["upload_image"]

        infoTitleTxt.text = LangSet["qrp_place_info"]
        placeNameEdt.hint = LangSet["qrp_input_name"]
        placeAddressEdt.hint = LangSet["qrp_select_location"]
        placeAddressDetailEdt.hint = LangSet["input_address_detail"]

        // MODE_EDIT shows "next" and any other mode shows "confirm"; the button starts disabled
        // and is enabled only through setNextEnabled.
        nextBtn.text = LangSet[if (mode == QRPlaceEditActivity.MODE_EDIT) "next" else "confirm"]
        nextBtn.isEnabled = false

        // In modify mode the inputs are filled from the place taken from the intent in onCreate,
        // which is why onCreate has to set place before the view is created.
        if (mode == QRPlaceEditActivity.MODE_MODIFY) {
            val place = currentPlace()
            place?.let {
                if (it.name != null) {
                    placeNameEdt.setText(it.name)
                }

                if (it.address != null) {
                    placeAddressEdt.setText(it.address)
                    // Storing the address here lets fullAddress return the existing address even
                    // if the user never picks a new location.
                    setAddress(it.address!!)

                    // Coordinates are copied only when an address exists, and the assertions
                    // require latitude and longitude to be set whenever the address is.
                    latitude = it.latitude!!
                    longitude = it.longitude!!
                }
            }
        }
    }

    private fun startCamera() {
        AuthNavigator.pickImage(activity as AppCompatActivity?, ImageSource.CAMERA, PermissionRequest2.TAKE_A_PICTURE)
    }

    private fun startGallery() {
        AuthNavigator.pickImage(activity as AppCompatActivity?, ImageSource.GALLERY, PermissionRequest2.SELECT_FROM_GALLERY)
    }

    //Cover images
    override fun coverButtonClicks(): Observable<Any> {
        return RxView.clicks(addCoverBtn)
    }

    override fun coverImageClicks(): Observable<Any> {
        return RxView.clicks(placeCoverImg)
    }

    override fun showImageSourceDialog() {
        val items = arrayOf(LangSet["take_from_camera"], LangSet["choose_from_gallery"])
        // Item 0 opens the camera; any other index opens the gallery, matching the order of the
        // items array.
        DialogUtils.createListDialog(activity!!, null, items, DialogInterface.OnClickListener { _, which ->
            if (which == 0) {
                startCamera()
            } else {
                startGallery()
            }
        }).run {
            g(true)
            x()
        }
    }

    override fun showCoverImage(imagePath: String) {
        // INVISIBLE rather than GONE keeps the add button's space in the layout while the image
        // replaces it.
        addCoverBtn.visibility = View.INVISIBLE
        placeCoverImg.visibility = View.VISIBLE

        ImageLoader.load(
            activity,
            placeCoverImg,
            imagePath,
            com.bumptech.glide.load.o.j_2.b,
            true
        )
    }

    /**
     * Records the picked image. imageSelected feeds hasCoverImage, and imageUri is read later by
     * imageUriObservable.
     */
    fun setImageUri(imageUri: Uri) {
        this.imageUri = imageUri
        imageSelected = true
    }

    override fun hasCoverImage(): Boolean {
        return imageSelected
    }

    //Place inputs
    override fun placeNameChanges(): Observable<CharSequence> {
        return RxTextView.textChanges(placeNameEdt)
    }

    override fun addressClicks(): Observable<Any> {
        return RxView.clicks(placeAddressEdt)
    }

    fun setAddress(address: String) {
        this.address = address
    }

    /**
     * Only this path marks a location as chosen; it also echoes the address into the
     * read-only-looking address field.
     */
    fun setSelectedLocation(address: String, latitude: Double, longitude: Double) {
        locationSelected = true

        setAddress(address)
        this.latitude = latitude
        this.longitude = longitude

        placeAddressEdt.setText(address)
    }

    override fun imageUriObservable(): Observable<Uri> {
        // defer reads imageUri when subscribed, not when built. RxJava 2 rejects null items, so
        // subscribing while imageUri is null gives an error rather than an empty stream.
        return Observable.defer { Observable.just<Uri>(imageUri) }
    }

    override fun placeName(): String {
        return placeNameEdt.text!!.toString()
    }

    override fun hasLocation(): Boolean {
        return locationSelected
    }

    override fun fullAddress(): String {
        // Joins the base address and the detail with one space. For "12 Main St" and detail "Apt
        // 3" the result is "12 Main St Apt 3"; with an empty detail it is "12 Main St " with a
        // trailing space.
        return address + " " + getPlaceAddressDetail()
    }

    override fun selectedLongitude(): Double {
        return longitude
    }

    override fun selectedLatitude(): Double {
        return latitude
    }

    override fun showLoading(show: Boolean) {
        // Looks the loading view up again instead of using loadingView, and view!! means it must
        // only be called while the fragment's view exists.
        view!!.findViewById<View>(ViewIds.loading)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onError(error: Throwable) {
        showLoading(false)
        // Falls back to the throwable's toString when it has no message, so the toast is never
        // blank.
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    //Buttons
    override fun nextClicks(): Observable<Any> {
        return RxView.clicks(nextBtn)
    }

    override fun setNextEnabled(enabled: Boolean) {
        nextBtn.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qr_place_edit, container, false)
        bindViews(view)
        applyLocalizedText()
        return view
    }

    override fun finish() {
        activity!!.finish()
    }

    //Navigation
    override fun moveToSelectLocation() {
        val intent = Intent(activity, SelectLocationActivity::class.java)
        activity!!.startActivityForResult(intent, QRPlaceEditActivity.RC_SELECT_LOCATION)
    }

    override fun moveToItemList(place: QRPlace) {
        // Clears the Uri and keeps the returned place, so later calls to currentPlace return it.
        imageUri = null
        this.place = place

        val intent = Intent(activity, QRPlaceItemListActivity::class.java)
        intent.putExtra(QRPlaceExtras.getPlaceKey(), place)
        activity!!.startActivity(intent)
    }

    override fun currentPlace(): QRPlace? {
        return place
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // After a grant, the pick is retried. The request codes match the PermissionRequest2
        // values passed in startCamera and startGallery.
        if (PaymentUtils.arePermissionsGranted(requireActivity(), grantResults)) {
            if (requestCode == PermissionRequest2.TAKE_A_PICTURE.code) {
                startCamera()
            } else if (requestCode == PermissionRequest2.SELECT_FROM_GALLERY.code) {
                startGallery()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing intent or a mode of 0 or less ends the host activity. An absent extra reads as
        // -1 and also counts as 0 or less. super.onCreate is still called on this path as the
        // fragment lifecycle requires.
        if (activity!!.intent == null || activity!!.intent.getIntExtra(QRPlaceEditActivity.KEY_MODE, -1) <= 0) {
            activity!!.finish()
            super.onCreate(savedInstanceState)
        } else {
            mode = activity!!.intent.getIntExtra(QRPlaceEditActivity.KEY_MODE, -1)

            // place is assigned only when the extra exists, so it stays null for a new place and
            // modify mode then fills nothing.
            if (activity!!.intent.getParcelableExtra<QRPlace>(QRPlaceExtras.getPlaceKey()) != null) {
                place = activity!!.intent.getParcelableExtra<QRPlace>(QRPlaceExtras.getPlaceKey())
            }
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Returns the fragment itself as the base view; asPresenterView's result is not used.
     */
    override fun createBaseView(): BaseModel {
        asPresenterView()
        return this
    }

    protected override fun createBasePresenter(): QRPlaceEditPresenter {
        val mode = mode

        // The presenter receives the mode read in onCreate and a QRPlaceAPI resolved through
        // Kodein's direct injection.
        return QRPlaceEditPresenter(mode, direct.instance<QRPlaceAPI>())
    }

    protected fun asPresenterView(): QRPlaceEditPresenter.View {
        return this
    }
}
