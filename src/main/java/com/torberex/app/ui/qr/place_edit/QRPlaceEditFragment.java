/*
 * Shows a place form with a cover image, a name, a picked address and a free-text address detail,
 * and implements PlaceEditPresenter.PlaceEditView. onCreate reads edit_type and an optional
 * qr_place from the host activity's intent, and the presenter is built from editType. The fragment
 * exposes clicks and name changes as Observables, and offers setNextEnabled, showCoverImage,
 * showLoading, openPlaceItemList and closeScreen for the presenter to call. Cover and location
 * picks come back through the host activity, which calls setCoverUri and setLocation; these set
 * the flags that hasCover and hasLocation report. Bound view fields are valid only between
 * onCreateView and onDestroyView.
 */
package com.torberex.app.ui.qr.place_edit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.constants.RequestCodeSet;
import com.torberex.app.mvp.presenter.PaymentModel;
import com.torberex.app.mvp.presenter.PlaceEditPresenter;
import com.torberex.app.util.ImagePicker;
import com.torberex.app.util.PermissionUtils;
import com.torberex.app.views.PaymentViewState;
import com.torberex.app.network.api.PaymentApiService;
import com.torberex.app.network.service.ApiServiceProvider;
import com.torberex.app.network.model.QRPlace;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BaseFragment;
import com.torberex.app.ui.qr.SelectLocationActivity;
import com.torberex.app.ui.qr.place_item_list.QRPlaceItemListActivity;
import com.torberex.app.widgets.DialogHelper;
import com.torberex.app.widgets.ImageLoader;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.h.b_2;

public class QRPlaceEditFragment extends BaseFragment implements PlaceEditPresenter.PlaceEditView {

    public static final String TAG = "QRPlaceEditFragment";

    @BindView(R.id.next_btn) TextView nextBtn;
	@BindView(R.id.cover_title_txt) TextView coverTitleTxt;
    @BindView(R.id.add_img_btn) LinearLayout addCoverBtn;
	@BindView(R.id.add_photo_txt) TextView addPhotoTxt;
    @BindView(R.id.place_cover_img) ImageView placeCoverImg;
    @BindView(R.id.info_title_txt) TextView infoTitleTxt;
    @BindView(R.id.place_name_edt) AppCompatEditText placeNameEdt;
    @BindView(R.id.place_address_edt) AppCompatEditText placeAddressEdt;
	@BindView(R.id.place_address_detail_edt) AppCompatEditText placeAddressDetailEdt;
    @BindView(R.id.loading) RelativeLayout loading;

    /**
     * Read from the edit_type extra. 101 labels the button next, and 102 prefills the name and
     * address from place.
     */
    private int editType;
    /**
     * Starts as the qr_place extra, if one is present, and is replaced by the place given to
     * openPlaceItemList.
     */
    private QRPlace place;
    private Unbinder unbinder;

    private b_2<Void> subject;

    /**
     * Null until setCoverUri is called; getCoverUri reads it lazily.
     */
    private Uri coverUri;
    /**
     * The picked or prefilled address line; getAddress joins it with the detail text.
     */
    private String address;
    private double latitude;
    private double longitude;

    /**
     * Set only by setCoverUri and setLocation. Prefilling in initViews leaves locationSelected
     * false.
     */
    private boolean coverSelected = false;
    private boolean locationSelected = false;

    /**
     * Supplies the PaymentApiService handed to the presenter; assigned in onCreate.
     */
    private ApiServiceProvider component;

    @Override
    protected PaymentModel createPresenter() {
        return newPlaceEditPresenter();
    }

    @Override
    protected PaymentViewState getPresenterView() {
        return getPlaceEditView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // A missing intent, or an edit_type of zero or below (-1 when the extra is absent),
        // finishes the host activity, and editType then stays 0.
        if (getActivity().getIntent() == null || getActivity().getIntent().getIntExtra("edit_type", -1) <= 0) {
            getActivity().finish();
        } else {
            editType = getActivity().getIntent().getIntExtra("edit_type", -1);
            if (getActivity().getIntent().getParcelableExtra("qr_place") != null) {
                place = getActivity().getIntent().getParcelableExtra("qr_place");
            }
        }

        // component and editType are both assigned ahead of super.onCreate. newPlaceEditPresenter
        // reads both, so a presenter built before this line would get a null component.
        component = AppComponent.getInstance().getApiServiceProvider();
        super.onCreate(savedInstanceState);
        subject = b_2.m();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_place_edit, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected PlaceEditPresenter newPlaceEditPresenter() {
        return new PlaceEditPresenter(editType, component.create(PaymentApiService.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; using one of them after this and before the next
        // onCreateView hits null.
        unbinder.unbind();
    }

    private void initViews() {

        coverTitleTxt.setText(LangSet.getInstance().get("qrp_main_image"));
        addPhotoTxt.setText(LangSet.getInstance().get("upload_image"));
        infoTitleTxt.setText(LangSet.getInstance().get("qrp_place_info"));
        placeNameEdt.setHint(LangSet.getInstance().get("qrp_input_name"));
        placeAddressEdt.setHint(LangSet.getInstance().get("qrp_select_location"));
        placeAddressDetailEdt.setHint(LangSet.getInstance().get("input_address_detail"));
        // Only editType 101 gets the next label; any other type shows confirm. The button starts
        // disabled until setNextEnabled(true) is called.
        nextBtn.setText(LangSet.getInstance().get(editType == 101 ? "next" : "confirm"));
        nextBtn.setEnabled(false);

        // For 102, the place from the intent fills the name field, the address field and the
        // stored coordinates, so getAddress and getLatitude return values without a new pick.
        if (editType == 102) {
            if (place.getName() != null) {
                placeNameEdt.setText(place.getName());
            }
            if (place.getAddress() != null) {
                placeAddressEdt.setText(place.getAddress());
                address = place.getAddress();
                latitude = place.getLatitude();
                longitude = place.getLongitude();
            }
        }
    }

    @Override
    public void showImageSourceDialog() {
        // Item order matters: index 0 launches the camera, and any other index launches the
        // gallery.
        final String[] items = new String[] {LangSet.getInstance().get("take_from_camera"),
                LangSet.getInstance().get("choose_from_gallery")};
        AlertDialog.Builder alertDialog = DialogHelper.createListDialog(getActivity(), null, items, (dialog, which) -> {
            if (which == 0) {
                launchCamera();
            } else {
                launchGallery();
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
    public void openLocationPicker() {
        Intent i = new Intent(getActivity(), SelectLocationActivity.class);
        // Started from the activity, so the result with code 1011 comes back to
        // QRPlaceEditActivity, whose handleActivityResult forwards it to setLocation.
        getActivity().startActivityForResult(i, 1011);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        nextBtn.setEnabled(enabled);
    }

    @Override
    public void showCoverImage(String imgUrl) {
        // INVISIBLE rather than GONE keeps the add button's space in the layout while the image is
        // shown.
        addCoverBtn.setVisibility(View.INVISIBLE);
        placeCoverImg.setVisibility(View.VISIBLE);

        // Disk caching is off for this load, so the image is fetched anew rather than read from
        // Glide's disk cache.
        ImageLoader.load(getActivity(), placeCoverImg, imgUrl, DiskCacheStrategy.NONE, true);
    }

    public void setLocation(String address, double lat, double lng) {
        // Marks the location as chosen for hasLocation and shows the address; the detail field
        // keeps whatever was typed.
        locationSelected = true;
        this.address = address;
        this.latitude = lat;
        this.longitude = lng;
        placeAddressEdt.setText(address);
    }

    @Override
    public void openPlaceItemList(QRPlace place) {
        // Clears the stored cover so a later getCoverUri emits null; coverSelected keeps its
        // value.
        coverUri = null;
        this.place = place;
        Intent viewItemListIntent = new Intent(getActivity(), QRPlaceItemListActivity.class);
        viewItemListIntent.putExtra("qr_place", place);
        getActivity().startActivity(viewItemListIntent);
    }

    @Override
    public Observable<Void> addCoverClicks() {
        return com.jakewharton.a.b.a_2.a(addCoverBtn);
    }

    @Override
    public Observable<Void> coverClicks() {
        return com.jakewharton.a.b.a_2.a(placeCoverImg);
    }

    @Override
    public Observable<Void> addressClicks() {
        return com.jakewharton.a.b.a_2.a(placeAddressEdt);
    }

    @Override
    public Observable<Uri> getCoverUri() {
        // defer reads coverUri at subscription time, so each subscriber gets the current value,
        // which may be null.
        return Observable.defer(() -> Observable.just(coverUri));
    }

    @Override
    public Observable<Void> nextClicks() {
        return com.jakewharton.a.b.a_2.a(nextBtn);
    }

    @Override
    public Observable<CharSequence> nameChanges() {
        // RxTextView emits the current text on subscription and then once on each change.
        return RxTextView.textChanges(placeNameEdt);
    }

    @Override
    public QRPlace getPlace() {
        return place;
    }

    @Override
    public void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable t) {
        showLoading(false);
        // Hides the loading overlay first. A throwable without a message is shown through
        // toString.
        Toast.makeText(getActivity(), t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
    }

    public void setCoverUri(Uri uri) {
        // Called from QRPlaceEditActivity for a 203 result. The cover image view is not changed
        // here.
        coverUri = uri;
        coverSelected = true;
    }

    @Override
    public boolean hasCover() {
        return coverSelected;
    }

    @Override
    public boolean hasLocation() {
        return locationSelected;
    }

    @Override
    public String getName() {
        return placeNameEdt.getText().toString();
    }

    @Override
    public String getAddress() {
        // Joins the address and the detail with one space, so address A and detail B give "A B".
        // With an empty detail the result ends in that space.
        return address + " " + getAddressDetail();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    private void launchCamera() {
        // These request codes are the ones onRequestPermissionsResult compares against to retry
        // the launch after permission is granted.
        ImagePicker.requestImage((AppCompatActivity)getActivity(),
                RequestCodeSet.ImageSource.CAMERA,
                RequestCodeSet.RequestCode.TAKE_A_PICTURE);
    }

    private void launchGallery() {
        ImagePicker.requestImage((AppCompatActivity)getActivity(),
                RequestCodeSet.ImageSource.GALLERY,
                RequestCodeSet.RequestCode.SELECT_FROM_GALLERY);
    }

    private String getAddressDetail() {
        String addressDetail = placeAddressDetailEdt.getText().toString();
        return addressDetail.isEmpty() ? "" : addressDetail;
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Retries the launch only when the grant succeeded and the code matches one of the two
		// image requests; other codes and denials do nothing.
		if (PermissionUtils.isGranted(getActivity(), grantResults)) {
			if (requestCode == RequestCodeSet.RequestCode.TAKE_A_PICTURE.getCode()) {
				launchCamera();
			} else if (requestCode == RequestCodeSet.RequestCode.SELECT_FROM_GALLERY.getCode()) {
				launchGallery();
			}
		}
	}

    protected PlaceEditPresenter.PlaceEditView getPlaceEditView() {
        // getPresenterView returns this; a subclass can override it to supply another view.
        return this;
    }
}
