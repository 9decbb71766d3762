/*
 * Shows one QR place: a collapsing header with the place's name, address, background image and QR
 * code, a vertical list of the place's items, and a full-size QR overlay that can be saved.
 * onCreate reads the intent, prepares the shared item adapter and event sources, and binds the
 * views; createPresenter then picks a presenter by the place's status. The presenter calls back
 * through bindPlace, the open methods and shareText, and listens to the click and tap observables
 * returned here. Scrolling the app bar drives the header fades through onOffsetChanged.
 */
package com.torberex.app.ui.qr.place_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torberex.app.AppComponent;
import com.torberex.app.R;
import com.torberex.app.i.a.PaymentModel;
import com.torberex.app.i.a.QRPlaceDetailPresenter;
import com.torberex.app.j.PaymentRepository;
import com.torberex.app.k.BitmapUtil;
import com.torberex.app.k.LangSetUtil;
import com.torberex.app.k.ShareUtil;
import com.torberex.app.l.PaymentViewState;
import com.torberex.app.network.a.PaymentApiService;
import com.torberex.app.network.a.PlaceApiService;
import com.torberex.app.network.d.ApiServiceProvider;
import com.torberex.app.network.model.QRPlace;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.base.BasePresenterActivity;
import com.torberex.app.ui.qr.place_edit.QRPlaceEditActivity;
import com.torberex.app.ui.qr.place_item_list.QRPlaceItemListActivity;
import com.torberex.app.widgets.ImageLoader;

import rx.Observable;
import rx.h.b_2;

public class QRPlaceDetailActivity extends BasePresenterActivity
        implements AppBarLayout.OnOffsetChangedListener, QRPlaceDetailPresenter.DetailView,
        QRPlaceDetailAdapter.Callback {
    private static final String TAG = "QRPlaceDetailActivity";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.place_back_img) ImageView placeBackImg;
    @BindView(R.id.place_info_layout) RelativeLayout placeInfoLayout;
    @BindView(R.id.toolbar_title_txt) TextView toolbarTitleTxt;
    @BindView(R.id.appbar_layout) AppBarLayout appBarLayout;

    @BindView(R.id.place_name_txt) TextView placeNameTxt;
    @BindView(R.id.place_address_txt) TextView placeAddressTxt;
    @BindView(R.id.qr_place_edit_btn) LinearLayout qrPlaceEditBtn;

    @BindView(R.id.qr_img_btn) ImageButton qrImgBtn;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @BindView(R.id.layout_image_full_size) RelativeLayout layoutImageFullSize;
    @BindView(R.id.full_size_img) ImageView fullSizeImg;
    @BindView(R.id.download_btn) ImageView downloadBtn;

    /**
     * Built in onCreate and shared with the presenter from createPresenter, which fills the same
     * list the RecyclerView shows.
     */
    private QRPlaceDetailAdapter itemAdapter;
    /**
     * Record the last fade direction so each offset callback only starts an animation when a
     * threshold is crossed; their starting values match setupViews, where the title is faded out
     * at once and the info block starts visible.
     */
    private boolean titleShown = false;
    private boolean infoShown = true;
    /**
     * Stays null until the Glide load in loadFullSizeImage finishes, so saveImage before then
     * passes null to BitmapUtil.save.
     */
    private Bitmap fullSizeBitmap;

    private b_2<Void> infoTapSubject;
    private b_2<Void> closeSubject;
    private b_2<Void> shareSubject;
    private PaymentRepository dataManager;
    private ApiServiceProvider serviceFactory;

    @Override
    protected PaymentViewState getPresenter() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Loads the localized strings if none are held yet; openLink and shareText read from
        // LangSet.
        if (LangSet.getInstance().size() <= 0) {
            LangSetUtil.load((Context) this);
        }
        if (getIntent() == null ||
                getIntent().getStringExtra("qr_place_status") == null) { finish(); }


        // These fields are assigned before super.onCreate, and createPresenter reads
        // serviceFactory and itemAdapter.
        serviceFactory = AppComponent.getInstance().getServiceProvider();
        dataManager = AppComponent.getInstance().getRepositoryComponent().getRepository();
        itemAdapter = new QRPlaceDetailAdapter(this, dataManager);
        closeSubject = b_2.m();
        shareSubject = b_2.m();
        infoTapSubject = b_2.m();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit);
        setContentView(R.layout.activity_qr_place_detail);
        ButterKnife.bind(this);
        setupViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(itemAdapter);
    }

    private void setupViews() {
        appBarLayout.addOnOffsetChangedListener(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // A zero duration with fill-after hides the title at once, so it only appears after
        // scrolling.
        fadeView(toolbarTitleTxt, 0, View.INVISIBLE);
    }

    @Override
    protected PaymentModel createPresenter() {
        // Status "Y", in any case, uses the int extra qr_place_id, which Bundle.getInt reads as 0
        // if absent, with both API services; any other status uses the string extra temp_place_id
        // and only the payment service.
        if ("Y".equalsIgnoreCase(getIntent().getStringExtra("qr_place_status"))) {
            int qrPlaceId = getIntent().getExtras().getInt("qr_place_id");
            return new QRPlaceDetailPresenter(serviceFactory.create(PaymentApiService.class),
                    serviceFactory.create(PlaceApiService.class), itemAdapter, qrPlaceId);
        } else {
            String tempPlaceId = getIntent().getStringExtra("temp_place_id");
            return new QRPlaceDetailPresenter(serviceFactory.create(PaymentApiService.class), itemAdapter, tempPlaceId);
        }
    }

    @Override
    protected void attachFragment(Fragment fragment, int container) { }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void bindPlace(QRPlace place) {
        // Only a status of "Y" gets the share menu; the edit button below is shown for every
        // place.
        updateToolbarMenu(place.getStatus().equalsIgnoreCase("Y"));
        if (place.getName() != null) {
            placeNameTxt.setText(place.getName());
            toolbarTitleTxt.setText(place.getName());
        }
        if (place.getAddress() != null) {
            placeAddressTxt.setText(place.getAddress());
        }
        if (place.getImageUrl() != null) { ImageLoader.load(this, placeBackImg, place.getImageUrl()); }
        // The QR button stays in its layout state unless a QR URL exists; the same URL also feeds
        // the full-size overlay.
        if (place.getQrUrl() != null) {
            qrImgBtn.setVisibility(View.VISIBLE);
            ImageLoader.load(this, qrImgBtn, place.getQrUrl());
            loadFullSizeImage(place.getQrUrl());
        }
        qrPlaceEditBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void openItemList(QRPlace place) {
        Intent i = new Intent(this, QRPlaceItemListActivity.class);
        i.putExtra("qr_place", place);
        startActivity(i);
    }

    @Override
    public void openEditPlace(QRPlace place) {
        Intent i = new Intent(this, QRPlaceEditActivity.class);
        i.putExtra("edit_type", 102);
        i.putExtra("qr_place", place);
        startActivity(i);
    }

    @Override
    public void openLink(String link) {
        // Wraps the view intent in a chooser titled with the localized "select" string.
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                LangSet.getInstance().get("select")));
    }

    @Override
    public void shareText(String message, String subject) {
        // The localized template has its "%%1" marker replaced by the message, and the app name in
        // brackets goes in as the first argument.
        ShareUtil.startShare(this, ShareUtil.makeShareData("[" + getResources().getString(R.string.app_name) + "]",
                LangSet.getInstance().get("qrp_share_msg").replace("%%1", message), subject));
    }

    @Override
    public void setFullSizeVisibility(int visibility) {
        layoutImageFullSize.setVisibility(visibility);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    public void loadFullSizeImage(String url) {
        // Loads the image as a Bitmap so it can be kept for saving, not only drawn into the
        // ImageView.
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                fullSizeBitmap = resource;
                fullSizeImg.setImageBitmap(fullSizeBitmap);
            }
        });
    }

    @Override
    public void saveImage() {
        BitmapUtil.save(this, fullSizeBitmap);
    }

    @Override
    public Observable<Void> editClicks() {
        return com.jakewharton.a.b.a_2.a(qrPlaceEditBtn);
    }

    @Override
    public Observable<Void> infoTaps() {
        return infoTapSubject;
    }

    @Override
    public Observable<Void> closeClicks() {
        return closeSubject;
    }

    @Override
    public Observable<Void> shareClicks() {
        return shareSubject;
    }

    @Override
    public Observable<Void> qrImageClicks() {
        return com.jakewharton.a.b.a_2.a(qrImgBtn);
    }

    @Override
    public Observable<Void> fullSizeClicks() {
        return com.jakewharton.a.b.a_2.a(layoutImageFullSize);
    }

    @Override
    public Observable<Void> downloadClicks() {
        return com.jakewharton.a.b.a_2.a(downloadBtn);
    }

    @Override
    public void emitClose() {
        // Feeds the same subject that closeClicks returns, so the presenter's subscribers see this
        // call as a close event.
        closeSubject.a((Void) null);
    }

    @Override
    public void emitInfoTap() {
        infoTapSubject.a((Void) null);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Offset i is 0 when fully expanded and negative while collapsing; with a range of 200 and
        // i of -150 the ratio is 0.75, which hides the info block and shows the title.
        float percentage = (float) Math.abs(i) / maxScroll;
        updateInfoVisibility(percentage);
        updateToolbarTitle(percentage);

    }

    @Override
    public void onBackPressed() {
        // An open full-size overlay is closed first; only a second back press leaves the screen.
        if (layoutImageFullSize.getVisibility() == View.VISIBLE) {
            setFullSizeVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private void updateToolbarTitle(float percentage) {
        // The thresholds differ: at a ratio of 0.45 the info block is already faded out but the
        // title is not yet shown, so both are hidden between 0.3 and 0.6.
        if (percentage >= 0.6f) {
            if (!titleShown) {
                fadeView(toolbarTitleTxt, 200, View.VISIBLE);
                titleShown = true;
            }
            // The background colour is set on every call, not only when the title state changes.
            toolbar.setBackgroundColor(getResources().getColor(R.color.color_primary_dark));
        } else {
            if (titleShown) {
                fadeView(toolbarTitleTxt, 200, View.INVISIBLE);
                titleShown = false;
            }
            toolbar.setBackgroundColor(Color.TRANSPARENT);

        }
    }

    private void updateInfoVisibility(float percentage) {
        if (percentage >= 0.3f) {
            if (infoShown) {
                fadeView(placeInfoLayout, 200, View.INVISIBLE);
                infoShown = false;
            }
        } else if (!infoShown){
            fadeView(placeInfoLayout, 200, View.VISIBLE);
            infoShown = true;

        }
    }

    // Fades in for View.VISIBLE, fades out for any other mode.
    public static void fadeView(View view, long duration, int mode) {
        AlphaAnimation anim;
        if (mode == View.VISIBLE) {
            anim = new AlphaAnimation(0f, 1f);
        } else {
            anim = new AlphaAnimation(1f, 0f);
        }
        anim.setDuration(duration);
        // Fill-after keeps the final alpha after the animation; the view's visibility property
        // itself is never changed here.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every way out, including the toolbar navigation button and back press, so the
        // closing slide always matches the opening one set in onCreate.
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit);
    }

    private void updateToolbarMenu(boolean isUserPlace) {
        // Clearing first keeps repeated bindPlace calls from stacking copies of the menu, and
        // leaves an empty menu for places whose status isn't "Y".
        toolbar.getMenu().clear();
        if (isUserPlace) {
            toolbar.inflateMenu(R.menu.qr_place_share_menu);
            toolbar.setOnMenuItemClickListener(item -> {
                int id = item.getItemId();
                if (id == R.id.menu_qr_place_share) {
                    shareSubject.a((Void) null);
                }
                // Returning false reports the click as unhandled even after the share event is
                // sent.
                return false;
            });
        }
    }
}
