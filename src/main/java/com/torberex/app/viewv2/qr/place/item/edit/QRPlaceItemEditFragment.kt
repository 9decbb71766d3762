/*
 * Shows a screen for adding a new item to a QR place or editing an existing one, where the user
 * sets an image, one source language, several target languages and a memo. onCreate reads the
 * mode, place and item from the host activity's intent, and onCreateView binds the views and then
 * fills them for that mode. Clicks, memo text and the current selections are exposed through the
 * view interface, and the presenter responds by calling the show and open methods. Language
 * pickers return through onActivityResult, and the setters there raise the has flags that the
 * presenter checks.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.torberex.app.viewv2.qr.place.item.edit.DatabaseProvider
import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.constants.ImageSource
import com.torberex.app.constants.PermissionRequest
import com.torberex.app.legacy.ui.MultiSelectLanguageActivity
import com.torberex.app.legacy.ui.SelectLanguageActivity
import com.torberex.app.legacy.ui.base.MVPFragment
import com.torberex.app.main.BaseAppCompatActivity
import com.torberex.app.network.api.QRPlaceAPI
import com.torberex.app.network.model.Language
import com.torberex.app.network.model.QRPlace
import com.torberex.app.network.model.QRPlaceItem
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.repository.LanguageRepository
import com.torberex.app.util.PermissionUtils
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.qr.place.QRPlaceExtras
import com.torberex.app.viewv2.qr.place.item.edit.presenter.QRPlaceItemEditPresenter
import com.torberex.app.widgets.DialogUtils
import com.torberex.app.widgets.ImageLoader
import com.torberex.entity.language.LanguageListType

import h.b.e0.b
import h.b.l_2

import java.util.ArrayList

import org.kodein.di.direct
import org.kodein.di.generic.instance

class QRPlaceItemEditFragment : MVPFragment<QRPlaceItemEditPresenter.QRPlaceItemEditView>(),
    QRPlaceItemEditPresenter.QRPlaceItemEditView {

    companion object {
        val TAG: String? = QRPlaceItemEditFragment::class.java.simpleName
    }

    /**
     * Set from the intent's mode extra in onCreate and compared with
     * QRPlaceItemEditActivity.Extras.addMode() and editMode() to choose labels and prefill; a
     * missing extra reads as -1, and any value of 0 or less closes the activity.
     */
    private var editMode: Int = 0
    /**
     * These three flags start false and become true only through setImageUri, setSrcLangId and
     * setDstLangIds; the direct field assignments in onCreate leave them unchanged.
     */
    private var hasImageUri = false
    private var hasSrcLangId = false
    private var hasDstLangIds = false
    /**
     * Resolved on first use, which is showSrcLang, showDstLangs or openSelectLanguage, not at
     * construction.
     */
    private val languageRepository: LanguageRepository? by lazy { DatabaseProvider.getLanguageRepository() }
    /**
     * Fed by emitDstLangClick and returned by getToLangClicks, so taps on the target field reach
     * the presenter with the current list.
     */
    private val dstLangIdsSubject: b<ArrayList<Int>> by lazy { b<ArrayList<Int>>() }
    /**
     * Fed by the confirm button's click listener and returned by getConfirmClicks.
     */
    private val confirmSubject: b<Any> by lazy { b<Any>() }

    private lateinit var addPlaceItemImgBtn: LinearLayout
    private lateinit var addPhotoTxt: TextView
    private lateinit var placeItemImg: ImageView
    private lateinit var selectTxt: TextView
    private lateinit var fromLanguageTxt: TextView
    private lateinit var fromLanguageEdt: EditText
    private lateinit var toLanguageTxt: TextView
    private lateinit var toLanguageEdt: EditText
    private lateinit var confirmBtn: TextView
    private lateinit var loadingLayout: RelativeLayout
    private lateinit var toLanguageDetailTxt: TextView
    private lateinit var memoLabel: TextView
    private lateinit var memoLayout: LinearLayout
    private lateinit var memoEdt: EditText
    private lateinit var memoLengthTxt: TextView

    private var place: QRPlace? = null
    private var placeItem: QRPlaceItem? = null
    /**
     * -1 until an item, a prefill or a picker result supplies an id.
     */
    private var srcLangId = -1
    private var dstLangIds = ArrayList<Int>()
    private var imageUri: Uri? = null

    /**
     * Must run before setupViews and before any view method is called, because all view fields are
     * lateinit.
     */
    private fun bindViews(view: View) {
        with(view) {
            addPlaceItemImgBtn = findViewById(ViewIds.add_place_item_img_btn)
            addPhotoTxt = findViewById(ViewIds.add_photo_txt)
            placeItemImg = findViewById(ViewIds.place_item_img)
            selectTxt = findViewById(ViewIds.select_txt)
            fromLanguageTxt = findViewById(ViewIds.from_lang_txt)
            fromLanguageEdt = findViewById(ViewIds.from_lang_edt)
            toLanguageTxt = findViewById(ViewIds.to_lang_txt)
            toLanguageEdt = findViewById(ViewIds.to_lang_edt)
            confirmBtn = findViewById(ViewIds.confirm_btn)
            loadingLayout = findViewById<View>(ViewIds.loading) as RelativeLayout
            toLanguageDetailTxt = findViewById(ViewIds.to_lang_detail_txt)

            memoLabel = findViewById(ViewIds.memo_label)
            memoLayout = findViewById(ViewIds.memo_layout)
            memoEdt = findViewById(ViewIds.memo_edt)
            memoLengthTxt = findViewById(ViewIds.memo_length_txt)

            toLanguageEdt.setOnClickListener {
                emitDstLangClick()
            }
        }
    }

    private fun setupViews() {
        addPhotoTxt.text = LangSet["upload_image"]
        selectTxt.text = LangSet["plz_sel_lang"]
        fromLanguageTxt.text = LangSet["from"]
        toLanguageTxt.text = LangSet["to"]
        memoLabel.text = LangSet["memo"]
        // Add mode labels the button with the "ok" key, and every other mode uses "confirm".
        confirmBtn.text = LangSet[if (editMode == QRPlaceItemEditActivity.Extras.addMode()) "ok" else "confirm"]

        // Confirm stays disabled until the presenter calls setConfirmEnabled.
        confirmBtn.isEnabled = false
        confirmBtn.setOnClickListener {
            confirmSubject.c(Unit)
        }
        memoEdt.filters = StringUtils.memoFilters()

        // Edit mode relies on onCreate having loaded placeItem with non-null status, srcLangId and
        // dstLangIds; these calls only display the values, which onCreate has already copied into
        // the fields.
        if (editMode == QRPlaceItemEditActivity.Extras.editMode()) {
            (activity as BaseAppCompatActivity).supportActionBar!!.C(
                LangSet[if (placeItem!!.status!!.equals("Y", ignoreCase = true)) "" else "edit"]
            )

            if (placeItem!!.imageUrl != null) {
                showPlaceImage(placeItem!!.imageUrl!!)
            }

            showSrcLang(placeItem!!.srcLangId!!)
            showDstLangs(placeItem!!.dstLangIds!!)

            if (StringUtils.isEmpty(placeItem!!.memo)) {
                // An item with status "Y" and no memo becomes read-only: both language fields are
                // disabled and the memo section and select hint are hidden.
                if (placeItem!!.status!!.equals("Y", ignoreCase = true)) {
                    fromLanguageEdt.isEnabled = false
                    toLanguageEdt.isEnabled = false
                    memoLabel.visibility = View.GONE
                    memoLayout.visibility = View.GONE
                    selectTxt.visibility = View.GONE
                } else {
                    memoEdt.hint = LangSet["input_memo"]
                }
            } else {
                memoEdt.setText(placeItem!!.memo)
            }
        } else if (editMode == QRPlaceItemEditActivity.Extras.addMode()) {
            (activity as BaseAppCompatActivity).supportActionBar!!.C(LangSet["added"])
            memoEdt.hint = LangSet["input_memo"]

            if ((!place!!.item!!.unCompletedItems!!.isEmpty())) {
                // Positional destructuring: the fourth, fifth and eighth components are taken as
                // source id, target ids and memo, so reordering QRPlaceItem's constructor would
                // change what is read here.
                val (_, _, _, srcLangId, dstLangIds, _, _, memo) = place!!.item!!.unCompletedItems!![0]

                showSrcLang(srcLangId!!)
                setSrcLangId(srcLangId)
                showDstLangs(dstLangIds!!)
                setDstLangIds(dstLangIds)

                if (!StringUtils.isEmpty(memo)) {
                    memoEdt.setText(memo)
                }
            } else if ((!place!!.item!!.completedItems!!.isEmpty())) {
                // Only the languages are copied from a completed item; its memo is not used.
                val (_, _, _, srcLangId, dstLangIds) = place!!.item!!.completedItems!![0]

                showSrcLang(srcLangId!!)
                setSrcLangId(srcLangId)
                showDstLangs(dstLangIds!!)
                setDstLangIds(dstLangIds)
            }
        }
    }

    override fun getMemo(): String {
        return memoEdt.text.toString()
    }

    override fun getMemoTextChanges(): l_2<String> {
        return e.f.a.d.b.a(memoEdt)
            .Q { it.text() }
            .Q { it.toString() }
    }

    override fun getConfirmClicks(): l_2<Any> {
        return confirmSubject
    }

    /**
     * The lambda reads the field each time it runs, so a later setSrcLangId is seen by runs after
     * it, and the same holds for the two methods below.
     */
    override fun getSrcLangIdObservable(): l_2<Int> {
        return l_2.t<Int> { l_2.P(srcLangId) }
    }

    override fun getToLangClicks(): l_2<ArrayList<Int>> {
        return dstLangIdsSubject
    }

    override fun getDstLangIdsObservable(): l_2<List<Int>> {
        return l_2.t<List<Int>> { l_2.P<List<Int>>(getDstLangIdsValue()) }
    }

    /**
     * imageUri is null until setImageUri is called.
     */
    override fun getImageUriObservable(): l_2<Uri> {
        return l_2.t<Uri> { l_2.P<Uri>(imageUri) }
    }

    override fun getAddImageClicks(): l_2<Any> {
        return e.f.a.c.a.a(addPlaceItemImgBtn)
    }

    override fun getPlaceImageClicks(): l_2<Any> {
        return e.f.a.c.a.a(placeItemImg)
    }

    override fun getFromLangClicks(): l_2<Any> {
        return e.f.a.c.a.a(fromLanguageEdt)
    }

    // Tapping the target language field emits the currently selected target languages
    private fun emitDstLangClick() {
        dstLangIdsSubject.c(getDstLangIdsValue())
    }

    /**
     * place must already be set by onCreate; placeItem is null in add mode.
     */
    override fun createBasePresenter(): QRPlaceItemEditPresenter {
        val api = direct.instance<QRPlaceAPI>()

        return QRPlaceItemEditPresenter(api, place!!, placeItem)
    }

    override fun createBaseView(): QRPlaceItemEditPresenter.QRPlaceItemEditView {
        return this
    }

    override fun hasSrcLangId(): Boolean {
        return hasSrcLangId
    }

    override fun getSrcLangIdValue(): Int {
        return srcLangId
    }

    override fun hasDstLangIds(): Boolean {
        return hasDstLangIds
    }

    /**
     * Returns the fragment's own list, not a copy, so callers that modify it change the stored
     * selection.
     */
    override fun getDstLangIdsValue(): ArrayList<Int> {
        return dstLangIds
    }

    override fun showLoading(isLoading: Boolean) {
        // Looks up the loading view again through the fragment's root view, which must exist at
        // this point.
        view?.findViewById<View>(ViewIds.loading)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun hasImageUri(): Boolean {
        return hasImageUri
    }

    override fun setConfirmEnabled(isEnable: Boolean) {
        confirmBtn.isEnabled = isEnable
    }

    /**
     * Example: ids [3, 7] put the "lang_count" text with "%%1" replaced by "2" into the field, and
     * the detail line gets the two origin names joined by ", ". Every id must be found in the
     * repository. An empty list clears the field but leaves the detail line as it was.
     */
    override fun showDstLangs(dstLangIds: List<Int>) {
        if (dstLangIds.isEmpty()) {
            toLanguageEdt.setText("")
        } else {
            toLanguageEdt.setText(
                LangSet["lang_count"].replace("%%1", dstLangIds.size.toString())
            )

            val builder = StringBuilder()
            dstLangIds.forEach {
                if (builder.isNotEmpty()) {
                    builder.append(", ")
                }
                builder.append(languageRepository!!.getLang(it)!!.origin)
            }
            toLanguageDetailTxt.text = "$builder"
        }
    }

    override fun showSrcLang(srcLangId: Int) {
        fromLanguageEdt.setText(languageRepository!!.getLang(srcLangId)!!.origin)
    }

    override fun showMemoLength(memoLength: String) {
        memoLengthTxt.text = memoLength
    }

    override fun showImageSourceDialog() {
        // List position 0 opens the camera, and any other position opens the gallery.
        val transFrom = arrayOf(LangSet["take_from_camera"], LangSet["choose_from_gallery"])

        val builder = DialogUtils.showListDialog(activity!!, null, transFrom) { _, which ->
            if (which == 0) {
                openCamera()
            } else {
                openGallery()
            }
        }

        builder.g(true)
        builder.x()
    }

    /**
     * Passes both the current targets and the source id, so the picker can start from the existing
     * selection; the result is handled under the same request code in onActivityResult.
     */
    override fun openMultiSelectLanguage(dstLangIds: ArrayList<Int>) {
        val intent = Intent(
            context,
            MultiSelectLanguageActivity::class.java
        )
        intent.putIntegerArrayListExtra(
            MultiSelectLanguageActivity.Extras.dstLangIdsKey(),
            dstLangIds
        )
        intent.putExtra(MultiSelectLanguageActivity.Extras.srcLangIdKey(), srcLangId)
        activity!!.startActivityForResult(
            intent,
            MultiSelectLanguageActivity.Extras.requestCode()
        )
    }

    /**
     * Like openMultiSelectLanguage, but sends no preselected target list.
     */
    override fun openMultiSelectLanguageDefault() {
        val intent = Intent(
            context,
            MultiSelectLanguageActivity::class.java
        )
        intent.putExtra(MultiSelectLanguageActivity.Extras.srcLangIdKey(), srcLangId)
        activity!!.startActivityForResult(
            intent,
            MultiSelectLanguageActivity.Extras.requestCode()
        )
    }

    /**
     * checkedId is sent under the source-language key with single selection turned on, together
     * with the current targets and the repository's DISCOVERY_SUPPORT language list.
     */
    override fun openSelectLanguage(checkedId: Int) {
        val intent = Intent(context, SelectLanguageActivity::class.java)
        intent.putExtra(SelectLanguageActivity.Extras.srcLangIdKey(), checkedId)
        intent.putExtra(SelectLanguageActivity.Extras.isMultiKey(), false)
        intent.putExtra(SelectLanguageActivity.Extras.requestKey(), 1221)
        intent.putIntegerArrayListExtra(
            SelectLanguageActivity.Extras.langIdsKey(),
            getDstLangIdsValue()
        )
        intent.putParcelableArrayListExtra(
            SelectLanguageActivity.Extras.langListKey(),
            languageRepository!!.getLanguageList(LanguageListType.DISCOVERY_SUPPORT) as java.util.ArrayList<out Parcelable>
        )
        activity!!.startActivityForResult(
            intent,
            SelectLanguageActivity.Extras.requestCode()
        )
    }

    override fun finishActivity() {
        activity!!.finish()
    }

    /**
     * Hands the updated place back to the caller with RESULT_OK and then closes the screen.
     */
    override fun returnPlaceResult(place: QRPlace) {
        val intent = Intent()
        intent.putExtra(QRPlaceExtras.placeKey(), place)
        activity!!.setResult(Activity.RESULT_OK, intent)
        finishActivity()
    }

    override fun showPlaceImage(path: String) {
        // INVISIBLE keeps the add button's layout space while the image takes its place.
        addPlaceItemImgBtn.visibility = View.INVISIBLE
        placeItemImg.visibility = View.VISIBLE

        ImageLoader.loadImage(
            activity,
            placeItemImg,
            path,
            com.bumptech.glide.load.o.j_2.b,
            true
        )
    }

    /**
     * Hides the loading overlay and shows the error's message.
     */
    override fun showError(error: Throwable) {
        showLoading(false)
        Toast.makeText(activity, error.message ?: error.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun openCamera() {
        // Each source is paired with its own permission request code, so the camera and gallery
        // requests can be told apart.
        PermissionUtils.requestImagePermission(
            activity as AppCompatActivity?,
            ImageSource.CAMERA,
            PermissionRequest.TAKE_A_PICTURE
        )
    }

    private fun openGallery() {
        PermissionUtils.requestImagePermission(
            activity as AppCompatActivity?,
            ImageSource.GALLERY,
            PermissionRequest.SELECT_FROM_GALLERY
        )
    }

    /**
     * Requires a non-null list and stores that reference as it is.
     */
    fun setDstLangIds(dstLangIds: ArrayList<Int>?) {
        this.dstLangIds = dstLangIds!!
        hasDstLangIds = true
    }

    fun setSrcLangId(srcLangId: Int) {
        this.srcLangId = srcLangId
        hasSrcLangId = true
    }

    fun setImageUri(imageUri: Uri) {
        this.imageUri = imageUri
        hasImageUri = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing intent or a mode extra that is absent or not positive closes the activity, but
        // super.onCreate still runs below.
        if (activity!!.intent == null ||
            activity!!.intent.getIntExtra(QRPlaceItemEditActivity.Extras.modeKey(), -1) <= 0) {
            activity!!.finish()
        } else {

            editMode = activity!!.intent.getIntExtra(QRPlaceItemEditActivity.Extras.modeKey(), -1)

            // place stays null when the extra is missing, which later fails the non-null checks in
            // setupViews and createBasePresenter.
            if (activity!!.intent.getParcelableExtra<QRPlace?>(QRPlaceExtras.placeKey()) != null) {
                place = activity!!.intent.getParcelableExtra(QRPlaceExtras.placeKey())
            }

            // An item extra is read only in edit mode; in add mode placeItem stays null even if
            // the extra is present.
            if (activity!!.intent.getParcelableExtra<QRPlaceItem?>(QRPlaceExtras.itemKey()) != null
                && editMode == QRPlaceItemEditActivity.Extras.editMode()
            ) {
                placeItem = activity!!.intent
                    .getParcelableExtra(QRPlaceExtras.itemKey())

                // Copied straight into the fields without the setters, so hasSrcLangId and
                // hasDstLangIds remain false for an unchanged edit.
                srcLangId = placeItem!!.srcLangId!!
                dstLangIds = placeItem!!.dstLangIds!!
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are bound first and then filled, because setupViews writes to the bound
        // fields.
        val v = inflater.inflate(R.layout.fragment_qr_place_item_edit, container, false)
        bindViews(v)
        setupViews()
        return v
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The single picker's result replaces the source id and sets its flag; a cancelled result
        // or a missing extra leaves the id as it was.
        if (requestCode == SelectLanguageActivity.Extras.requestCode()) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getParcelableExtra<Language?>(SelectLanguageActivity.Extras.resultLangKey()) != null) {
                    val language = data.getParcelableExtra<Language>(SelectLanguageActivity.Extras.resultLangKey())
                    setSrcLangId(language.id)
                }
            }
        } else if (requestCode == MultiSelectLanguageActivity.Extras.requestCode()) {
            // The multi picker's result replaces the whole target list; an absent list keeps the
            // previous selection.
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getIntegerArrayListExtra(MultiSelectLanguageActivity.Extras.dstLangIdsKey()) != null) {
                    setDstLangIds(data.getIntegerArrayListExtra(MultiSelectLanguageActivity.Extras.dstLangIdsKey()))
                }
            }
        }
    }
}
