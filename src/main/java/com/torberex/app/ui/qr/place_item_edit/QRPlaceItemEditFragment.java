/*
 * Runs the screen for adding an item to a QR place (edit type 201) or editing an existing item
 * (202), as the view half of PlaceItemEditPresenter. onCreate reads the edit type, place and item
 * from the activity intent, and newPresenter passes the place and item on to the presenter.
 * setupViews fills the labels from LangSet and seeds the image, languages and memo. setPhoto,
 * setSrcLangId and setDstLangIds store each choice and raise its has* flag. The presenter sees
 * clicks as observables and reads the current values through deferred streams and getters.
 * finishWithPlace returns the result to the caller.
 */
package com.torberex.app.ui.qr.place_item_edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.b.RequestCodeSet;
import com.torberex.app.i.a.PaymentModel;
import com.torberex.app.i.a.PlaceItemEditPresenter;
import com.torberex.app.j.PaymentRepository;
import com.torberex.app.k.MediaUtils;
import com.torberex.app.k.StringUtils;
import com.torberex.app.l.PaymentViewState;
import com.torberex.app.main.BaseActivity;
import com.torberex.app.network.a.PaymentApiService;
import com.torberex.app.network.d.ApiServiceProvider;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.QRPlace;
import com.torberex.app.network.model.QRPlaceItem;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.MultiSelectLanguageActivity;
import com.torberex.app.ui.SelectLanguageActivity;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.widgets.DialogUtils;
import com.torberex.app.widgets.ImageLoader;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class QRPlaceItemEditFragment extends BaseFragment implements PlaceItemEditPresenter.EditView {

    public static final String TAG = QRPlaceItemEditFragment.class.getSimpleName();

    @BindView
    RelativeLayout loading;
    @BindView
    LinearLayout addPlaceItemImgBtn;
    @BindView
    TextView addPhotoTxt;
    @BindView
    ImageView placeItemImg;
    @BindView
    TextView selectTxt;
    @BindView
    TextView fromLanguageTxt;
    @BindView
    EditText fromLanguageEdt;
    @BindView
    TextView toLanguageTxt;
    @BindView
    EditText toLanguageEdt;
    @BindView
    TextView toLanguageDetailTxt;
    @BindView
    TextView memoLabel;
    @BindView
    LinearLayout memoLayout;
    @BindView
    EditText memoEdt;
    @BindView
    TextView memoLengthTxt;
    @BindView
    TextView confirmBtn;

    private Unbinder unbinder;
    private ApiServiceProvider networkProvider;
    private PaymentRepository languageManager;

    /**
     * 201 means add and 202 means edit; other positive values fall through both setupViews
     * branches.
     */
    private int editType;
    private QRPlace qrPlace;
    private QRPlaceItem placeItem;
    /**
     * -1 means no source language is chosen yet. It is also what is sent as from_lang_id_key in
     * that case.
     */
    private int srcLangId = -1;
    private ArrayList<Integer> dstLangIds;
    private Uri photoUri;
    /**
     * Fed by onDstEdtClicked and exposed by dstLangIdsSubject.
     */
    private PublishSubject<ArrayList<Integer>> dstLangSubject;
    /**
     * Fed by the confirm button's listener and exposed by confirmClicks.
     */
    private PublishSubject<Void> confirmSubject;

    /**
     * These flags are raised only by the three setters, so values loaded in onCreate for a 202
     * edit leave them false.
     */
    private boolean hasPhoto = false;
    private boolean hasSrcLang = false;
    private boolean hasDstLangs = false;

    @Override
    protected PaymentViewState createView() {
        return getViewContract();
    }

    @Override
    protected PaymentModel createPresenter() {
        return newPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing intent, or an edit_type of zero or below, finishes the activity. The providers
        // and super.onCreate below still run either way.
        if (getActivity().getIntent() == null || getActivity().getIntent().getIntExtra("edit_type", -1) <= 0) {
            getActivity().finish();
        } else {
            editType = getActivity().getIntent().getIntExtra("edit_type", -1);
            if (getActivity().getIntent().getParcelableExtra("qr_place") != null)
                qrPlace = getActivity().getIntent().getParcelableExtra("qr_place");

            //set existing value (edit type 202: edit an existing item)
            if (getActivity().getIntent().getParcelableExtra("qr_place_item") != null && editType == 202) {
                placeItem = getActivity().getIntent().getParcelableExtra("qr_place_item");
                srcLangId = placeItem.getSrcLangId();
                dstLangIds = placeItem.getDstLangIds();
            }
        }

        networkProvider = AppComponent.getInstance().getApiServiceProvider();
        languageManager = AppComponent.getInstance().getDataComponent().getPaymentRepository();

        dstLangSubject = PublishSubject.create();
        confirmSubject = PublishSubject.create();

        // The fields are assigned before super.onCreate, so they are already set when the base
        // class runs.
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qr_place_item_edit, container, false);
        // The unbinder is kept for onDestroyView, which releases the bound views.
        unbinder = ButterKnife.bind(this, v);

        // setupViews writes to the bound views, so it must run after ButterKnife.bind.
        setupViews();

        return v;
    }

    protected PlaceItemEditPresenter.EditView getViewContract() {
        return this;
    }

    protected PlaceItemEditPresenter newPresenter() {
        // For type 201, placeItem is null here, so the presenter gets only the place.
        return new PlaceItemEditPresenter(networkProvider.getService(PaymentApiService.class), qrPlace, placeItem);
    }

    private void setupViews() {
        addPhotoTxt.setText(LangSet.getInstance().get("upload_image"));
        selectTxt.setText(LangSet.getInstance().get("plz_sel_lang"));
        fromLanguageTxt.setText(LangSet.getInstance().get("from"));
        toLanguageTxt.setText(LangSet.getInstance().get("to"));
        memoLabel.setText(LangSet.getInstance().get("memo"));
        // Type 201 labels the button "ok"; every other type labels it "confirm".
        confirmBtn.setText(LangSet.getInstance().get(editType == 201 ? "ok" : "confirm"));
        // The button stays disabled until the presenter calls setConfirmEnabled(true).
        confirmBtn.setEnabled(false);

        confirmBtn.setOnClickListener(view -> confirmSubject.onNext(null));
        memoEdt.setFilters(StringUtils.getMemoFilters());

        // This branch dereferences placeItem, which is non-null only if the intent carried
        // qr_place_item.
        if (editType == 202) {
            ((BaseActivity) getActivity()).getSupportActionBar()
                    .setTitle(LangSet.getInstance().get(placeItem.getStatus().equalsIgnoreCase("Y") ? "" : "edit"));

            //set item image
            if (placeItem.getImageUrl() != null) showPlaceImage(placeItem.getImageUrl());

            // The languages are only shown here; srcLangId and dstLangIds were already set in
            // onCreate, but hasSrcLang and hasDstLangs stay false.
            showFromLanguage(placeItem.getSrcLangId());
            showToLanguages(placeItem.getDstLangIds());

            //set item memo attribute
            if (StringUtils.isEmpty(placeItem.getMemo())) {
                //if item is already added, set UI to show memo only
                if (placeItem.getStatus().equalsIgnoreCase("Y")) {
                    // An added item (status "Y") with no memo becomes read-only: both language
                    // fields are disabled, and the memo area and selection prompt are hidden.
                    fromLanguageEdt.setEnabled(false);
                    toLanguageEdt.setEnabled(false);

                    memoLabel.setVisibility(View.GONE);
                    memoLayout.setVisibility(View.GONE);
                    selectTxt.setVisibility(View.GONE);
                } else {
                    memoEdt.setHint(LangSet.getInstance().get("input_memo"));
                }
            }
            //if already has memo, just show it
            else {
                memoEdt.setText(placeItem.getMemo());
            }
        }
        //need to add item to place
        else if (editType == 201) {
            ((BaseActivity) getActivity()).getSupportActionBar().setTitle(LangSet.getInstance().get("added"));
            memoEdt.setHint(LangSet.getInstance().get("input_memo"));

            //re-use the old item's languages if exists
            if (!qrPlace.getItem().getUnCompletedItems().isEmpty() ) {
                QRPlaceItem item = (QRPlaceItem) qrPlace.getItem().getUnCompletedItems().get(0);
                showFromLanguage(item.getSrcLangId());
                setSrcLangId(item.getSrcLangId());
                showToLanguages(item.getDstLangIds());
                setDstLangIds(item.getDstLangIds());

                if (!StringUtils.isEmpty(item.getMemo())) memoEdt.setText(item.getMemo());
            } else if (!qrPlace.getItem().getCompletedItems().isEmpty()) {
                QRPlaceItem item = (QRPlaceItem) qrPlace.getItem().getCompletedItems().get(0);
                showFromLanguage(item.getSrcLangId());
                setSrcLangId(item.getSrcLangId());
                showToLanguages(item.getDstLangIds());
                setDstLangIds(item.getDstLangIds());
            }
        }
    }

    @Override
    public void showImageSourceDialog() {
        String[] options = {LangSet.getInstance().get("take_from_camera"), LangSet.getInstance().get("choose_from_gallery")};
        AlertDialog.Builder alertDialog = DialogUtils.createChoiceDialog(getActivity(), null, options,
                (dialogInterface, i) -> {
                    // Option 0 opens the camera; any other index opens the gallery.
                    if (i == 0) {
                        openCamera();
                    } else {
                        openGallery();
                    }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    public void showPlaceImage(String url) {
        // The add button becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
        addPlaceItemImgBtn.setVisibility(View.INVISIBLE);
        placeItemImg.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.NONE makes Glide load the image without its disk cache.
        ImageLoader.load(getActivity(), placeItemImg, url, DiskCacheStrategy.NONE, true);
    }

    @Override
    public void showFromLanguage(int langId) {
        fromLanguageEdt.setText(languageManager.getLanguage(langId).getOrigin());
    }

    @Override
    public void showToLanguages(List<Integer> langIds) {
        // An empty list clears only the summary; toLanguageDetailTxt keeps its previous text. A
        // null list would throw here.
        if (langIds.isEmpty()) {
            toLanguageEdt.setText("");
        } else {
            // The "%%1" placeholder in lang_count is replaced by the count; three ids put "3" in
            // its place.
            toLanguageEdt.setText(LangSet.getInstance().get("lang_count").replace("%%1", String.valueOf(langIds.size())));

            StringBuilder b = new StringBuilder();
            for (Integer id : langIds) {
                // A separator goes before every name except the first, so ids for A, B and C give
                // "A, B, C".
                if (b.length() > 0) b.append(", ");
                b.append(languageManager.getLanguage(id).getOrigin());
            }
            toLanguageDetailTxt.setText(b.toString());
        }
    }

    @Override
    public void openSelectLanguage(int selectType) {
        Intent intent = new Intent(getContext(), SelectLanguageActivity.class);
        intent.putExtra("select_type_key", selectType);
        intent.putExtra("is_request_key", false);
        intent.putExtra("request_type", 1221);
        intent.putIntegerArrayListExtra("to_language_ids", dstLangIds);
        // The supported-language list is passed through a raw ArrayList cast.
        intent.putParcelableArrayListExtra("language_list_key", (ArrayList) languageManager.getLanguages(RequestCodeSet.LanguageListType.DISCOVERY_SUPPORTED));
        // The picker is started from the activity with code 8004, the code onActivityResult
        // matches for a source-language result.
        getActivity().startActivityForResult(intent, 8004);
    }

    @Override
    public void openFromLanguagePicker() {
        openSelectLanguage(0);
    }

    @Override
    public void openDstLanguagePicker(ArrayList<Integer> selectedLangs) {
        Intent intent = new Intent(getContext(), MultiSelectLanguageActivity.class);
        intent.putIntegerArrayListExtra("lang_ids_key", selectedLangs);
        // srcLangId is -1 if no source language has been chosen.
        intent.putExtra("from_lang_id_key", srcLangId);
        getActivity().startActivityForResult(intent, 8005);
    }

    @Override
    public void finishWithPlace(QRPlace place) {
        Intent i = new Intent();
        i.putExtra("qr_place", place);
        // The result is set before finish, so the caller receives the updated place.
        getActivity().setResult(Activity.RESULT_OK, i);
        closeScreen();
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void setConfirmEnabled(boolean isEnabled) {
        confirmBtn.setEnabled(isEnabled);
    }

    @Override
    public void showMemoLength(String length) {
        memoLengthTxt.setText(length);
    }

    public void setPhoto(Uri photoUri) {
        this.photoUri = photoUri;
        // Only the uri and flag are stored; photoUriStream reads the uri when subscribed.
        this.hasPhoto = true;
    }

    public void setSrcLangId(int srcLangId) {
        this.srcLangId = srcLangId;
        this.hasSrcLang = true;
    }

    public void setDstLangIds(ArrayList<Integer> dstLangIds) {
        this.dstLangIds = dstLangIds;
        this.hasDstLangs = true;
    }

    @OnClick
    void onDstEdtClicked() {
        // The current dstLangIds, which may be null, is pushed to every subscriber of
        // dstLangIdsSubject.
        dstLangSubject.onNext(dstLangIds);
    }

    @Override
    public Observable<Void> addPhotoClicks() {
        return RxView.clicks(addPlaceItemImgBtn);
    }

    @Override
    public Observable<Void> placeImageClicks() {
        return RxView.clicks(placeItemImg);
    }

    @Override
    public Observable<Uri> photoUriStream() {
        // defer reads photoUri at subscription time, so a subscription made after setPhoto emits
        // the new uri rather than the one present when this method was called.
        return Observable.defer(() -> Observable.just(photoUri));
    }

    @Override
    public Observable<Void> fromLanguageClicks() {
        return RxView.clicks(fromLanguageEdt);
    }

    @Override
    public Observable<Integer> srcLangIdStream() {
        // Deferred like photoUriStream, so each subscription emits srcLangId as it is at that
        // moment, -1 if unset.
        return Observable.defer(() -> Observable.just(srcLangId));
    }

    @Override
    public Observable<ArrayList<Integer>> dstLangIdsSubject() {
        return dstLangSubject;
    }

    @Override
    public Observable<List<Integer>> dstLangIdsStream() {
        // Deferred as well, so it emits the current dstLangIds, which may be null.
        return Observable.defer(() -> Observable.just(dstLangIds));
    }

    @Override
    public Observable<Void> confirmClicks() {
        return confirmSubject;
    }

    @Override
    public Observable<String> memoTextStream() {
        // The final toString step makes subscribers receive the memo field's content as String
        // values.
        return com.jakewharton.a.c.e_2.b(memoEdt)
                .map(com.jakewharton.a.c.f_2::b)
                .map(Object::toString);
    }

    @Override
    public boolean hasPhoto() {
        return hasPhoto;
    }

    @Override
    public boolean hasSrcLang() {
        return hasSrcLang;
    }

    @Override
    public boolean hasDstLangs() {
        return hasDstLangs;
    }

    @Override
    public int getSrcLangId() {
        return srcLangId;
    }

    @Override
    public ArrayList<Integer> getDstLangIds() {
        return dstLangIds;
    }

    @Override
    public String getMemo() {
        // This reads the field directly, so it returns the text as it is at call time.
        return memoEdt.getText().toString();
    }

    private void openCamera() {
        MediaUtils.requestMedia((AppCompatActivity) getActivity(), RequestCodeSet.MediaSource.CAMERA, RequestCodeSet.MediaAction.TAKE_A_PICTURE);
    }

    private void openGallery() {
        MediaUtils.requestMedia((AppCompatActivity) getActivity(), RequestCodeSet.MediaSource.GALLERY, RequestCodeSet.MediaAction.SELECT_FROM_GALLERY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and sets every bound view field to null, so views must
        // not be touched after this point.
        unbinder.unbind();
    }

    @Override
    public void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(Throwable e) {
        // Hides the loading overlay and shows the throwable's message.
        showLoading(false);
        // If the throwable has no message, its toString is shown instead.
        Toast.makeText(getActivity(), e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8004 && resultCode == Activity.RESULT_OK) {
            // Only srcLangId and hasSrcLang change here; no view is updated in this method.
            if (data.getParcelableExtra("language_key") != null) {
                setSrcLangId(((Language) data.getParcelableExtra("language_key")).getId());
            }
        } else if (requestCode == 8005 && resultCode == Activity.RESULT_OK) {
            if (data.getIntegerArrayListExtra("lang_ids_key") != null) {
                // This replaces the list and raises hasDstLangs only when the extra is present.
                setDstLangIds(data.getIntegerArrayListExtra("lang_ids_key"));
            }
        }
    }
}
