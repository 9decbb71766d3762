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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.User;
import com.torberex.app.settings.region.ChinaRegion;
import com.torberex.app.util.IdValidator;
import com.torberex.app.util.StringResources;
import com.torberex.app.util.ViewVisibility;
import com.torberex.app.util.format.CancelReasonFormatter;
import com.torberex.app.widgets.AudioRecognizeLayout;
import com.torberex.app.widgets.ImageLoader;
import com.torberex.app.widgets.RequestPointView;
import com.torberex.app.widgets.ResizableDrawableTextView;
import com.torberex.app.widgets.audioPlay.AudioPlayLayout;

import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.HashMap;

@Metadata(d1 = {"\u0000L\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJL\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0010\b\u0002\u0010\u0015\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00162\u0010\b\u0002\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u00162\u0010\b\u0002\u0010\u0018\u001a\n\u0012\u0004\u0012\u00020\u0019\u0018\u00010\u0016J(\u0010\u001a\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u00142\u0010\b\u0002\u0010\u0017\u001a\n\u0012\u0004\u0012\u00020\u0012\u0018\u00010\u0016R\u001b\u0010\t\u001a\u00020\n8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u001b\u00b2\u0006\n\u0010\u001c\u001a\u00020\u0019X\u008a\u0084\u0002\u00b2\u0006\n\u0010\u001d\u001a\u00020\u001eX\u008a\u0084\u0002\u00b2\u0006\n\u0010\u001c\u001a\u00020\u0019X\u008a\u0084\u0002\u00b2\u0006\n\u0010\u001d\u001a\u00020\u001eX\u008a\u0084\u0002"}, d2 = {"Lcom/torberex/app/ui/TrAudioLayout;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "requestPoint", "Lcom/torberex/app/widgets/RequestPointView;", "getRequestPoint", "()Lcom/torberex/app/widgets/RequestPointView;", "requestPoint$delegate", "Lkotlin/Lazy;", "updateByParticipant", "", "trRequest", "Lcom/torberex/app/network/model/TrRequest;", "isLite", "", "onReportBtnClick", "Lio/reactivex/subjects/PublishSubject;", "onReportHistoryBtnClick", "onRecognizedTextSubmitBtnClick", "", "updateViews", "torberex-android_chinaRelease", "langPairStr", "postTimeStr", "Landroid/text/SpannableString;"}, mv = {1, 1, 15})
public final class TrAudioLayout extends ConstraintLayout {

    // Property references for the lazily delegated values of this layout.
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrAudioLayout.class), "requestPoint", "getRequestPoint()Lcom/torberex/app/widgets/RequestPointView;")),
            Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(TrAudioLayout.class), "langPairStr", "<v#0>")),
            Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(TrAudioLayout.class), "postTimeStr", "<v#1>")),
            Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(TrAudioLayout.class), "langPairStr", "<v#2>")),
            Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(TrAudioLayout.class), "postTimeStr", "<v#3>"))};

    private HashMap viewCache;

    private final Lazy requestPoint$delegate;

    public static void updateViews$default(TrAudioLayout trAudioLayout, TrRequest trRequest, boolean z, PublishSubject publishSubject, int i, Object obj) {
        if ((i & 4) != 0) {
            publishSubject = null;
        }
        trAudioLayout.updateViews(trRequest, z, publishSubject);
    }

    public static void updateByParticipant$default(TrAudioLayout trAudioLayout, TrRequest trRequest, boolean z, PublishSubject publishSubject, PublishSubject publishSubject2, PublishSubject publishSubject3, int i, Object obj) {
        if ((i & 4) != 0) {
            publishSubject = null;
        }
        if ((i & 8) != 0) {
            publishSubject2 = null;
        }
        if ((i & 16) != 0) {
            publishSubject3 = null;
        }
        trAudioLayout.updateByParticipant(trRequest, z, publishSubject, publishSubject2, publishSubject3);
    }

    // Looks up a child view once and caches it by id.
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public TrAudioLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public TrAudioLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public TrAudioLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TrAudioLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.requestPoint$delegate = LazyKt.lazy(new TrAudioLayout$requestPoint$2(this));
        ViewGroup.inflate(context, R.layout.layout_tr_audio, this);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.blindTxt);
        appCompatTextView.setOnClickListener(new TrAudioLayout$$special$$inlined$apply$lambda$1(appCompatTextView));
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.reportHistoryBtn);
        Intrinsics.checkExpressionValueIsNotNull(textView, "reportHistoryBtn");
        textView.setText(StringResources.get("view_report"));
    }

    public final RequestPointView getRequestPoint() {
        Lazy lazy = this.requestPoint$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (RequestPointView) lazy.getValue();
    }

    public final void updateByParticipant(TrRequest trRequest, boolean z, PublishSubject<TrRequest> publishSubject, PublishSubject<TrRequest> publishSubject2, PublishSubject<String> publishSubject3) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        RecognizedTextCallback recognizedTextCallback = new RecognizedTextCallback(publishSubject3);
        Lazy lazy = LazyKt.lazy(new TrAudioLayout$updateByParticipant$langPairStr$2(trRequest, this, z, recognizedTextCallback, publishSubject2, publishSubject));
        KProperty kProperty = $$delegatedProperties[3];
        Lazy lazy2 = LazyKt.lazy(new TrAudioLayout$updateByParticipant$postTimeStr$2(trRequest, this, z, recognizedTextCallback, publishSubject2, publishSubject));
        KProperty kProperty2 = $$delegatedProperties[4];
        if (z) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "userProfileImg");
            ViewVisibility.hide(appCompatImageView);
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "userNameTxt");
            ViewVisibility.hide(appCompatTextView);
        } else {
            Context context = getContext();
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
            String str;
            if (ChinaRegion.isActive()) {
                User userItem = trRequest.getUserItem();
                Intrinsics.checkExpressionValueIsNotNull(userItem, "userItem");
                str = userItem.getPhotoCn();
            } else {
                User userItem2 = trRequest.getUserItem();
                Intrinsics.checkExpressionValueIsNotNull(userItem2, "userItem");
                str = userItem2.getPhotoUrl();
            }
            ImageLoader.load(context, appCompatImageView2, str);
            ((AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg)).setOnClickListener(new TrAudioLayout$updateByParticipant$$inlined$apply$lambda$1(trRequest, this, z, recognizedTextCallback, publishSubject2, publishSubject));
            AppCompatImageView appCompatImageView3 = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
            Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "userProfileImg");
            ViewVisibility.show(appCompatImageView3);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "userNameTxt");
            User userItem3 = trRequest.getUserItem();
            Intrinsics.checkExpressionValueIsNotNull(userItem3, "userItem");
            appCompatTextView2.setText(userItem3.getName());
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "userNameTxt");
            ViewVisibility.show(appCompatTextView3);
        }
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.langPairTxt);
        Intrinsics.checkExpressionValueIsNotNull(textView, "langPairTxt");
        textView.setText((String) lazy.getValue());
        TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.postTimeTxt);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "postTimeTxt");
        textView2.setText((SpannableString) lazy2.getValue());
        TextView textView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestTypeTag);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "requestTypeTag");
        textView3.setText(StringResources.get("oa_req"));
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) _$_findCachedViewById(ViewIds.relatedFieldTag);
        String fieldName = trRequest.getFieldName();
        if (fieldName != null) {
            appCompatTextView4.setText(fieldName);
            ViewVisibility.show(appCompatTextView4);
        } else {
            ViewVisibility.hide(appCompatTextView4);
        }
        String memo = trRequest.getMemo();
        if (memo == null || StringsKt.isBlank(memo)) {
            Group group = (Group) _$_findCachedViewById(ViewIds.memoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group, "memoGroup");
            ViewVisibility.hide(group);
        } else {
            TextView textView4 = (AppCompatTextView) _$_findCachedViewById(ViewIds.memoTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "memoTxt");
            textView4.setText(trRequest.getMemo());
            Group group2 = (Group) _$_findCachedViewById(ViewIds.memoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group2, "memoGroup");
            ViewVisibility.show(group2);
        }
        TrRequest.Options options = trRequest.getOptions();
        if (options != null) {
            boolean isSecret = options.isSecret();
            ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.secretImg);
            if (isSecret) {
                ViewVisibility.show(imageView);
            } else {
                ViewVisibility.hide(imageView);
            }
        }
        RequestPointView requestPoint = getRequestPoint();
        if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
            requestPoint.showLabel(StringResources.get("free"));
        } else {
            requestPoint.showPoint(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
        }
        String contentUrl = trRequest.getContentUrl();
        if (contentUrl != null) {
            ((AudioPlayLayout) _$_findCachedViewById(ViewIds.requestContentAudio)).setContentUrl(contentUrl);
        }
        AudioRecognizeLayout audioRecognizeLayout = (AudioRecognizeLayout) _$_findCachedViewById(ViewIds.audioRecogLayout);
        Intrinsics.checkExpressionValueIsNotNull(audioRecognizeLayout, "audioRecogLayout");
        ViewVisibility.show(audioRecognizeLayout);
        ((AudioRecognizeLayout) _$_findCachedViewById(ViewIds.audioRecogLayout)).bind(trRequest.isCompleted(), z ? AudioRecognizeLayout.DisplayMode.DETAIL : AudioRecognizeLayout.DisplayMode.NORMAL, recognizedTextCallback, trRequest.getAudioTranscription());
        bindBlindTxt(trRequest, z);
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) _$_findCachedViewById(ViewIds.reportHistoryBtn);
        if (z && IdValidator.isValid(trRequest.getReportCount())) {
            appCompatTextView5.setOnClickListener(new TrAudioLayout$updateByParticipant$$inlined$apply$lambda$2(trRequest, this, z, recognizedTextCallback, publishSubject2, publishSubject));
            ViewVisibility.show(appCompatTextView5);
        } else {
            ViewVisibility.hide(appCompatTextView5);
        }
        ResizableDrawableTextView resizableDrawableTextView = (ResizableDrawableTextView) _$_findCachedViewById(ViewIds.reportBtn);
        if (z) {
            resizableDrawableTextView.setText(String.valueOf(trRequest.getReportCount()));
            resizableDrawableTextView.setOnClickListener(new TrAudioLayout$updateByParticipant$$inlined$apply$lambda$3(trRequest, this, z, recognizedTextCallback, publishSubject2, publishSubject));
            ViewVisibility.show(resizableDrawableTextView);
            return;
        }
        ViewVisibility.hide(resizableDrawableTextView);
    }

    public final void updateViews(TrRequest trRequest, boolean z, PublishSubject<TrRequest> publishSubject) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        Lazy lazy = LazyKt.lazy(new TrAudioLayout$updateViews$langPairStr$2(trRequest, this, z, trRequest, publishSubject));
        KProperty kProperty = $$delegatedProperties[1];
        Lazy lazy2 = LazyKt.lazy(new TrAudioLayout$updateViews$postTimeStr$2(trRequest, this, z, trRequest, publishSubject));
        KProperty kProperty2 = $$delegatedProperties[2];
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "userProfileImg");
        ViewVisibility.hide(appCompatImageView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "userNameTxt");
        ViewVisibility.hide(appCompatTextView);
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.langPairTxt);
        Intrinsics.checkExpressionValueIsNotNull(textView, "langPairTxt");
        textView.setText((String) lazy.getValue());
        TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.postTimeTxt);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "postTimeTxt");
        textView2.setText((SpannableString) lazy2.getValue());
        TextView textView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestTypeTag);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "requestTypeTag");
        textView3.setText(StringResources.get("oa_req"));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.relatedFieldTag);
        String fieldName = trRequest.getFieldName();
        if (fieldName != null) {
            appCompatTextView2.setText(fieldName);
            ViewVisibility.show(appCompatTextView2);
        } else {
            ViewVisibility.hide(appCompatTextView2);
        }
        String memo = trRequest.getMemo();
        if (memo == null || StringsKt.isBlank(memo)) {
            Group group = (Group) _$_findCachedViewById(ViewIds.memoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group, "memoGroup");
            ViewVisibility.hide(group);
        } else {
            TextView textView4 = (AppCompatTextView) _$_findCachedViewById(ViewIds.memoTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "memoTxt");
            textView4.setText(trRequest.getMemo());
            Group group2 = (Group) _$_findCachedViewById(ViewIds.memoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group2, "memoGroup");
            ViewVisibility.show(group2);
        }
        TrRequest.Options options = trRequest.getOptions();
        if (options != null) {
            boolean isSecret = options.isSecret();
            ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.secretImg);
            if (isSecret) {
                ViewVisibility.show(imageView);
            } else {
                ViewVisibility.hide(imageView);
            }
        }
        RequestPointView requestPoint = getRequestPoint();
        if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
            requestPoint.showLabel(StringResources.get("free"));
        } else {
            requestPoint.showPoint(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
        }
        String memo2 = trRequest.getMemo();
        if (memo2 == null || StringsKt.isBlank(memo2)) {
            Group group3 = (Group) _$_findCachedViewById(ViewIds.memoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group3, "memoGroup");
            ViewVisibility.hide(group3);
        } else {
            TextView textView5 = (AppCompatTextView) _$_findCachedViewById(ViewIds.memoTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "memoTxt");
            textView5.setText(trRequest.getMemo());
            Group group4 = (Group) _$_findCachedViewById(ViewIds.memoGroup);
            Intrinsics.checkExpressionValueIsNotNull(group4, "memoGroup");
            ViewVisibility.show(group4);
        }
        TrRequest.Options options2 = trRequest.getOptions();
        if (options2 != null) {
            boolean isSecret2 = options2.isSecret();
            ImageView imageView2 = (ImageView) _$_findCachedViewById(ViewIds.secretImg);
            if (isSecret2) {
                ViewVisibility.show(imageView2);
            } else {
                ViewVisibility.hide(imageView2);
            }
        }
        RequestPointView requestPoint2 = getRequestPoint();
        if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
            requestPoint2.showLabel(StringResources.get("free"));
        } else {
            requestPoint2.showPoint(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
        }
        String contentUrl = trRequest.getContentUrl();
        if (contentUrl != null) {
            ((AudioPlayLayout) _$_findCachedViewById(ViewIds.requestContentAudio)).setContentUrl(contentUrl);
        }
        AudioRecognizeLayout audioRecognizeLayout = (AudioRecognizeLayout) _$_findCachedViewById(ViewIds.audioRecogLayout);
        Intrinsics.checkExpressionValueIsNotNull(audioRecognizeLayout, "audioRecogLayout");
        ViewVisibility.hide(audioRecognizeLayout);
        bindBlindTxt(trRequest, z);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.reportHistoryBtn);
        if (z && IdValidator.isValid(trRequest.getReportCount())) {
            appCompatTextView3.setOnClickListener(new TrAudioLayout$updateViews$$inlined$apply$lambda$1(this, z, trRequest, publishSubject));
            ViewVisibility.show(appCompatTextView3);
        } else {
            ViewVisibility.hide(appCompatTextView3);
        }
        ResizableDrawableTextView resizableDrawableTextView = (ResizableDrawableTextView) _$_findCachedViewById(ViewIds.reportBtn);
        if (z) {
            resizableDrawableTextView.setText(String.valueOf(trRequest.getReportCount()));
            resizableDrawableTextView.setOnClickListener(new TrAudioLayout$updateViews$$inlined$apply$lambda$2(resizableDrawableTextView));
            ViewVisibility.show(resizableDrawableTextView);
            return;
        }
        ViewVisibility.hide(resizableDrawableTextView);
    }

    /**
     * A blinded request always shows the notice; a cancel reason shows it only in lite mode. The
     * cancel reason's text takes precedence over "report_blind".
     */
    private void bindBlindTxt(TrRequest trRequest, boolean isLite) {
        TextView blindTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.blindTxt);
        if (trRequest.isBlinded() || (trRequest.getCancelReason() != null && isLite)) {
            blindTxt.setText(trRequest.getCancelReason() != null ? CancelReasonFormatter.format(trRequest) : StringResources.get("report_blind"));
            ViewVisibility.show(blindTxt);
        } else {
            ViewVisibility.hide(blindTxt);
        }
    }
}
