package com.torberex.app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.torberex.app.R;
import com.torberex.app.ext.IdValidator;
import com.torberex.app.ext.StringResources;
import com.torberex.app.ext.ViewVisibility;
import com.torberex.app.ext.model.CancelReasonFormatter;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.User;
import com.torberex.app.util.DisplayUtil;
import com.torberex.app.util.RegionUtil;
import com.torberex.app.widgets.ImageLoader;
import com.torberex.app.widgets.RequestPointView;
import com.torberex.app.widgets.ResizableDrawableTextView;

import java.util.HashMap;

import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Metadata(d1 = "\0J\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ:\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0010\b\u0002\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00162\u0010\b\u0002\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u0016J(\u0010\u0018\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0010\b\u0002\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u0016R\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u0019\u00b2\u0006\n\u0010\u001a\u001a\u00020\u001bX\u008a\u0084\u0002\u00b2\u0006\n\u0010\u001c\u001a\u00020\u001dX\u008a\u0084\u0002\u00b2\u0006\n\u0010\u001a\u001a\u00020\u001bX\u008a\u0084\u0002\u00b2\u0006\n\u0010\u001c\u001a\u00020\u001dX\u008a\u0084\u0002", d2 = {"Lcom/torberex/app/ui/TrImageLayout;",
        "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs",
        "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V",
        "requestPoint", "Lcom/torberex/app/widgets/RequestPointView;", "getRequestPoint",
        "()Lcom/torberex/app/widgets/RequestPointView;", "requestPoint$delegate", "Lkotlin/Lazy;", "updateByParticipant",
        "", "trRequest", "Lcom/torberex/app/network/model/TrRequest;", "isLite", "", "onReportBtnClick",
        "Lio/reactivex/subjects/PublishSubject;", "onReportHistoryBtnClick", "updateViews",
        "torberex-android_chinaRelease", "langPairStr", "", "postTimeStr", "Landroid/text/SpannableString;"}, mv = {1, 1,
        15})
public final class TrImageLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    private HashMap<Integer, View> viewCache;
    private final kotlin.Lazy requestPoint$delegate = LazyKt.lazy(new RequestPointProvider(this));
    
    public TrImageLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null, 0, 6, null);
    }
    
    public TrImageLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
    
    public TrImageLayout(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.layout_tr_image, this);
        AppCompatTextView blindTxt = (AppCompatTextView) findCachedViewById(R.id.blindTxt);
        blindTxt.setOnClickListener(new BlindTextClickListener(blindTxt));
        TextView reportHistoryBtn = (AppCompatTextView) findCachedViewById(R.id.reportHistoryBtn);
        reportHistoryBtn.setText(StringResources.getString("view_report"));
    }
    
    // Default-argument entry: bit 2 drops attrs, bit 4 drops defStyleAttr.
    public TrImageLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    
    private final com.torberex.app.widgets.RequestPointView getRequestPoint() {
        return (RequestPointView) requestPoint$delegate.getValue();
    }
    
    // Default-argument entry: bit 4 drops onReportHistoryBtnClick.
    public static void updateViews$default(TrImageLayout layout, TrRequest trRequest, boolean isLite,
            PublishSubject onReportHistoryBtnClick, int mask, Object handler) {
        layout.updateViews(trRequest, isLite, (mask & 4) != 0 ? null : onReportHistoryBtnClick);
    }
    
    public final void updateViews(@org.jetbrains.annotations.NotNull()
    com.torberex.app.network.model.TrRequest trRequest, boolean isLite, @org.jetbrains.annotations.Nullable()
    io.reactivex.subjects.PublishSubject<com.torberex.app.network.model.TrRequest> onReportHistoryBtnClick) {
        Lazy langPairStr = LazyKt.lazy(
                new ViewsLangPairProvider(trRequest, this, isLite, trRequest, onReportHistoryBtnClick));
        Lazy postTimeStr = LazyKt.lazy(
                new ViewsPostTimeProvider(trRequest, this, isLite, trRequest, onReportHistoryBtnClick));
        AppCompatImageView userProfileImg = (AppCompatImageView) findCachedViewById(R.id.userProfileImg);
        ViewVisibility.hide(userProfileImg);
        AppCompatTextView userNameTxt = (AppCompatTextView) findCachedViewById(R.id.userNameTxt);
        ViewVisibility.hide(userNameTxt);
        TextView langPairTxt = (AppCompatTextView) findCachedViewById(R.id.langPairTxt);
        langPairTxt.setText((String) langPairStr.getValue());
        TextView postTimeTxt = (AppCompatTextView) findCachedViewById(R.id.postTimeTxt);
        postTimeTxt.setText((SpannableString) postTimeStr.getValue());
        TextView requestTypeTag = (AppCompatTextView) findCachedViewById(R.id.requestTypeTag);
        requestTypeTag.setText(StringResources.getString("oa_req"));
        TextView relatedFieldTag = (AppCompatTextView) findCachedViewById(R.id.relatedFieldTag);
        String fieldName = trRequest.getFieldName();
        if (fieldName != null) {
            relatedFieldTag.setText(fieldName);
            ViewVisibility.show(relatedFieldTag);
        } else {
            ViewVisibility.hide(relatedFieldTag);
        }
        String memo = trRequest.getMemo();
        if (memo == null || StringsKt.isBlank(memo)) {
            Group memoGroup = (Group) findCachedViewById(R.id.memoGroup);
            ViewVisibility.hide(memoGroup);
        } else {
            TextView memoTxt = (AppCompatTextView) findCachedViewById(R.id.memoTxt);
            memoTxt.setText(trRequest.getMemo());
            Group memoGroup = (Group) findCachedViewById(R.id.memoGroup);
            ViewVisibility.show(memoGroup);
        }
        TrRequest.Options options = trRequest.getOptions();
        if (options != null) {
            boolean secret = options.isSecret();
            ImageView secretImg = (ImageView) findCachedViewById(R.id.secretImg);
            if (secret) {
                ViewVisibility.show(secretImg);
            } else {
                ViewVisibility.hide(secretImg);
            }
        }
        RequestPointView requestPoint = getRequestPoint();
        if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
            requestPoint.showLabel(StringResources.getString("free"));
        } else {
            requestPoint.showPoint(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
        }
        AppCompatImageView requestContentImg = (AppCompatImageView) findCachedViewById(R.id.requestContentImg);
        if (isLite) {
            requestContentImg.setMaxHeight(Integer.MAX_VALUE);
            requestContentImg.setOnClickListener(new ViewsContentImageClickListener(requestContentImg, trRequest,
                    this, isLite, trRequest, onReportHistoryBtnClick));
        } else {
            DisplayUtil displayUtil = DisplayUtil.INSTANCE;
            Context context = requestContentImg.getContext();
            requestContentImg.setMaxHeight(displayUtil.dpToPx(context, 280.0));
            requestContentImg.setOnClickListener(null);
            requestContentImg.setClickable(false);
        }
        ImageLoader.loadImage(requestContentImg.getContext(), requestContentImg, trRequest.getContentUrl());
        TextView reportHistoryBtn = (AppCompatTextView) findCachedViewById(R.id.reportHistoryBtn);
        if (isLite && IdValidator.isValid(trRequest.getReportCount())) {
            reportHistoryBtn.setOnClickListener(
                    new ViewsReportHistoryClickListener(this, isLite, trRequest, onReportHistoryBtnClick));
            ViewVisibility.show(reportHistoryBtn);
        } else {
            ViewVisibility.hide(reportHistoryBtn);
        }
        ResizableDrawableTextView reportBtn = (ResizableDrawableTextView) findCachedViewById(R.id.reportBtn);
        if (isLite) {
            reportBtn.setText(String.valueOf(trRequest.getReportCount()));
            reportBtn.setOnClickListener(new ReportCountClickListener(reportBtn));
            ViewVisibility.show(reportBtn);
        } else {
            ViewVisibility.hide(reportBtn);
        }
        TextView blindTxt = (AppCompatTextView) findCachedViewById(R.id.blindTxt);
        if (trRequest.isBlinded() || (trRequest.getCancelReason() != null && isLite)) {
            blindTxt.setText(trRequest.getCancelReason() != null ? CancelReasonFormatter.format(trRequest)
                    : StringResources.getString("report_blind"));
            ViewVisibility.show(blindTxt);
        } else {
            ViewVisibility.hide(blindTxt);
        }
    }
    
    // Default-argument entry: bit 4 drops onReportBtnClick, bit 8 drops onReportHistoryBtnClick.
    public static void updateByParticipant$default(TrImageLayout layout, TrRequest trRequest, boolean isLite,
            PublishSubject onReportBtnClick, PublishSubject onReportHistoryBtnClick, int mask, Object handler) {
        layout.updateByParticipant(trRequest, isLite, (mask & 4) != 0 ? null : onReportBtnClick,
                (mask & 8) != 0 ? null : onReportHistoryBtnClick);
    }
    
    public final void updateByParticipant(@org.jetbrains.annotations.NotNull()
    com.torberex.app.network.model.TrRequest trRequest, boolean isLite, @org.jetbrains.annotations.Nullable()
    io.reactivex.subjects.PublishSubject<com.torberex.app.network.model.TrRequest> onReportBtnClick, @org.jetbrains.annotations.Nullable()
    io.reactivex.subjects.PublishSubject<com.torberex.app.network.model.TrRequest> onReportHistoryBtnClick) {
        Lazy langPairStr = LazyKt.lazy(new ParticipantLangPairProvider(trRequest, this, isLite,
                onReportHistoryBtnClick, onReportBtnClick));
        Lazy postTimeStr = LazyKt.lazy(new ParticipantPostTimeProvider(trRequest, this, isLite,
                onReportHistoryBtnClick, onReportBtnClick));
        if (isLite) {
            AppCompatImageView userProfileImg = (AppCompatImageView) findCachedViewById(R.id.userProfileImg);
            ViewVisibility.hide(userProfileImg);
            AppCompatTextView userNameTxt = (AppCompatTextView) findCachedViewById(R.id.userNameTxt);
            ViewVisibility.hide(userNameTxt);
        } else {
            Context context = getContext();
            AppCompatImageView userProfileImg = (AppCompatImageView) findCachedViewById(R.id.userProfileImg);
            String photoUrl;
            if (RegionUtil.INSTANCE.isChina()) {
                User userItem = trRequest.getUserItem();
                photoUrl = userItem.getPhotoCn();
            } else {
                User userItem = trRequest.getUserItem();
                photoUrl = userItem.getPhotoUrl();
            }
            ImageLoader.loadProfileImage(context, userProfileImg, photoUrl);
            ((AppCompatImageView) findCachedViewById(R.id.userProfileImg)).setOnClickListener(
                    new ParticipantProfileClickListener(trRequest, this, isLite, onReportHistoryBtnClick,
                            onReportBtnClick));
            AppCompatImageView shownProfileImg = (AppCompatImageView) findCachedViewById(R.id.userProfileImg);
            ViewVisibility.show(shownProfileImg);
            TextView userNameTxt = (AppCompatTextView) findCachedViewById(R.id.userNameTxt);
            User userItem = trRequest.getUserItem();
            userNameTxt.setText(userItem.getName());
            AppCompatTextView shownNameTxt = (AppCompatTextView) findCachedViewById(R.id.userNameTxt);
            ViewVisibility.show(shownNameTxt);
        }
        TextView langPairTxt = (AppCompatTextView) findCachedViewById(R.id.langPairTxt);
        langPairTxt.setText((String) langPairStr.getValue());
        TextView postTimeTxt = (AppCompatTextView) findCachedViewById(R.id.postTimeTxt);
        postTimeTxt.setText((SpannableString) postTimeStr.getValue());
        TextView requestTypeTag = (AppCompatTextView) findCachedViewById(R.id.requestTypeTag);
        requestTypeTag.setText(StringResources.getString("oa_req"));
        TextView relatedFieldTag = (AppCompatTextView) findCachedViewById(R.id.relatedFieldTag);
        String fieldName = trRequest.getFieldName();
        if (fieldName != null) {
            relatedFieldTag.setText(fieldName);
            ViewVisibility.show(relatedFieldTag);
        } else {
            ViewVisibility.hide(relatedFieldTag);
        }
        AppCompatImageView requestContentImg = (AppCompatImageView) findCachedViewById(R.id.requestContentImg);
        if (isLite) {
            requestContentImg.setMaxHeight(Integer.MAX_VALUE);
            requestContentImg.setOnClickListener(new ParticipantContentImageClickListener(requestContentImg,
                    trRequest, this, isLite, onReportHistoryBtnClick, onReportBtnClick));
        } else {
            DisplayUtil displayUtil = DisplayUtil.INSTANCE;
            Context context = requestContentImg.getContext();
            requestContentImg.setMaxHeight(displayUtil.dpToPx(context, 280.0));
            requestContentImg.setOnClickListener(null);
            requestContentImg.setClickable(false);
        }
        ImageLoader.loadImage(requestContentImg.getContext(), requestContentImg, trRequest.getContentUrl());
        String memo = trRequest.getMemo();
        if (memo == null || StringsKt.isBlank(memo)) {
            Group memoGroup = (Group) findCachedViewById(R.id.memoGroup);
            ViewVisibility.hide(memoGroup);
        } else {
            TextView memoTxt = (AppCompatTextView) findCachedViewById(R.id.memoTxt);
            memoTxt.setText(trRequest.getMemo());
            Group memoGroup = (Group) findCachedViewById(R.id.memoGroup);
            ViewVisibility.show(memoGroup);
        }
        TrRequest.Options options = trRequest.getOptions();
        if (options != null) {
            boolean secret = options.isSecret();
            ImageView secretImg = (ImageView) findCachedViewById(R.id.secretImg);
            if (secret) {
                ViewVisibility.show(secretImg);
            } else {
                ViewVisibility.hide(secretImg);
            }
        }
        RequestPointView requestPoint = getRequestPoint();
        if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
            requestPoint.showLabel(StringResources.getString("free"));
        } else {
            requestPoint.showPoint(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
        }
        TextView blindTxt = (AppCompatTextView) findCachedViewById(R.id.blindTxt);
        if (!trRequest.isBlinded() && (trRequest.getCancelReason() == null || !isLite)) {
            ViewVisibility.hide(blindTxt);
        } else {
            blindTxt.setText(trRequest.getCancelReason() != null ? CancelReasonFormatter.format(trRequest)
                    : StringResources.getString("report_blind"));
            ViewVisibility.show(blindTxt);
        }
        TextView reportHistoryBtn = (AppCompatTextView) findCachedViewById(R.id.reportHistoryBtn);
        if (isLite && IdValidator.isValid(trRequest.getReportCount())) {
            reportHistoryBtn.setOnClickListener(new ParticipantReportHistoryClickListener(trRequest, this, isLite,
                    onReportHistoryBtnClick, onReportBtnClick));
            ViewVisibility.show(reportHistoryBtn);
        } else {
            ViewVisibility.hide(reportHistoryBtn);
        }
        TextView reportBtn = (ResizableDrawableTextView) findCachedViewById(R.id.reportBtn);
        if (isLite) {
            reportBtn.setText(String.valueOf(trRequest.getReportCount()));
            reportBtn.setOnClickListener(new ParticipantReportClickListener(trRequest, this, isLite,
                    onReportHistoryBtnClick, onReportBtnClick));
            ViewVisibility.show(reportBtn);
        } else {
            ViewVisibility.hide(reportBtn);
        }
    }
    
    // Looks a view up once by id and serves later requests from the cache.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
