package com.torberex.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.data.status.MyRequestState;
import com.torberex.app.data.status.ProTrRequestStatus;
import com.torberex.app.data.status.ProTrStatus;
import com.torberex.app.data.status.RequestProgress;
import com.torberex.app.util.StringResources;
import com.torberex.app.util.ViewVisibility;
import com.torberex.app.util.status.CancelReasonFormatter;
import com.torberex.app.util.status.ProTrStatusMapper;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.Translation;
import com.torberex.app.network.model.User;
import com.torberex.app.network.model.translate.pro.ProTr;
import com.torberex.app.network.model.translate.pro.ProTrAssignee;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u001e\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\u000e\u0010\u0013\u001a\n\u0012\u0004\u0012\u00020\u0010\u0018\u00010\u0014J\u000e\u0010\u0015\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012J\u000e\u0010\u0016\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0012J2\u0010\u0017\u001a\u00020\u00102\u0006\u0010\u0018\u001a\u00020\u00192\u001a\u0010\u001a\u001a\u0016\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u001d\u0012\u0004\u0012\u00020\u00070\u001c\u0018\u00010\u001b2\u0006\u0010\u001e\u001a\u00020\u0007J\"\u0010\u0017\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\b\b\u0002\u0010\u001f\u001a\u00020 2\u0006\u0010\u001e\u001a\u00020\u0007H\u0007J\u000e\u0010\u0017\u001a\u00020\u00102\u0006\u0010!\u001a\u00020\"R\u001b\u0010\t\u001a\u00020\n8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\f\u00a8\u0006#\u00b2\u0006\n\u0010$\u001a\u00020%X\u008a\u0084\u0002", d2 = {"Lcom/torberex/app/widgets/StatusInfoBottomLayout;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "profileGroupView", "Lcom/torberex/app/widgets/ProfileGroupView;", "getProfileGroupView", "()Lcom/torberex/app/widgets/ProfileGroupView;", "profileGroupView$delegate", "Lkotlin/Lazy;", "setCardActionBtn", "", "trRequest", "Lcom/torberex/app/network/model/TrRequest;", "f", "Lkotlin/Function0;", "setProfileGroupView", "setTranslatedTxt", "updateViews", "trReceive", "Lcom/torberex/app/network/model/TrReceive;", "actionBtnClickObservable", "Lio/reactivex/subjects/PublishSubject;", "Lkotlin/Pair;", "", "position", "userId", "", "proTr", "Lcom/torberex/app/network/model/translate/pro/ProTr;", "torberex-android_chinaRelease", "isRequest", ""}, mv = {1, 1, 15})
public final class StatusInfoBottomLayout extends ConstraintLayout {
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StatusInfoBottomLayout.class), "profileGroupView", "getProfileGroupView()Lcom/torberex/app/widgets/ProfileGroupView;")), Reflection.property0(new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(StatusInfoBottomLayout.class), "isRequest", "<v#0>"))};
    private HashMap _$_findViewCache;
    private final Lazy profileGroupView$delegate;

    public final ProfileGroupView getProfileGroupView() {
        Lazy lazy = this.profileGroupView$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ProfileGroupView) lazy.getValue();
    }

    public StatusInfoBottomLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public StatusInfoBottomLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public StatusInfoBottomLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public StatusInfoBottomLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.profileGroupView$delegate = LazyKt.lazy(new ProfileGroupViewFactory(this, context));
        View.inflate(context, R.layout.layout_status_info_bottom, this);
    }

    public final void setProfileGroupView(TrRequest trRequest) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        ProfileGroupView profileGroupView = getProfileGroupView();
        RequestProgress progress = CancelReasonFormatter.getRequestProgress(trRequest);
        switch (progress) {
            case SELECTED:
            case COMPLETED:
                profileGroupView.setTranslation(trRequest.getMySelectedTranslation());
                return;
            default:
                Iterable translationItems = trRequest.getTranslationItems();
                Intrinsics.checkExpressionValueIsNotNull(translationItems, "trRequest.translationItems");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(translationItems, 10));
                for (Translation translation : (Iterable<Translation>) translationItems) {
                    Intrinsics.checkExpressionValueIsNotNull(translation, "it");
                    arrayList.add(translation.getUserItem());
                }
                profileGroupView.setUsers(arrayList);
                return;
        }
    }

    public final void setTranslatedTxt(TrRequest trRequest) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
        RequestProgress progress = CancelReasonFormatter.getRequestProgress(trRequest);
        switch (progress) {
            case SELECTED:
            case COMPLETED:
                Translation mySelectedTranslation = trRequest.getMySelectedTranslation();
                appCompatTextView.setText(mySelectedTranslation != null ? mySelectedTranslation.getTrContent() : null);
                ViewVisibility.show(appCompatTextView);
                return;
            default:
                ViewVisibility.hide(appCompatTextView);
                return;
        }
    }

    // Fills in the default user id (-1) when bit 2 of the mask is set.
    public static void updateViews$default(StatusInfoBottomLayout layout, TrRequest trRequest, long userId, int position, int mask, Object marker) {
        layout.updateViews(trRequest, (mask & 2) != 0 ? -1 : userId, position);
    }

    public final void updateViews(TrRequest trRequest, long userId, int position) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        if (userId != -1) {
            for (Translation translation : trRequest.getTranslationItems()) {
                Intrinsics.checkExpressionValueIsNotNull(translation, "item");
                User userItem = translation.getUserItem();
                Intrinsics.checkExpressionValueIsNotNull(userItem, "item.userItem");
                if (Long.valueOf(userItem.getId()).equals(userId)) {
                    getProfileGroupView().setTranslation(translation);
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    appCompatTextView.setText(translation.getTrContent());
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "translatedTxt");
                    ViewVisibility.show(appCompatTextView2);
                    break;
                }
            }
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
            ViewVisibility.hide(appCompatTextView3);
            return;
        }
        int actionBtnVisibility = 8;
        int visibility;
        switch (CancelReasonFormatter.getRequestState(trRequest)) {
            case WAITING_TRANSLATION:
            case CANCELED:
                visibility = 8;
                break;
            default:
                visibility = 0;
                break;
        }
        setVisibility(visibility);
        switch (CancelReasonFormatter.getRequestState(trRequest)) {
            case ARRIVED_TRANSLATION:
                ProfileGroupView profileGroupView = getProfileGroupView();
                Iterable translationItems = trRequest.getTranslationItems();
                Intrinsics.checkExpressionValueIsNotNull(translationItems, "translationItems");
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(translationItems, 10));
                for (Translation translation : (Iterable<Translation>) translationItems) {
                    Intrinsics.checkExpressionValueIsNotNull(translation, "it");
                    arrayList.add(translation.getUserItem());
                }
                profileGroupView.setUsers(arrayList);
                break;
            case COMPLETED:
                getProfileGroupView().setTranslation(trRequest.getSelectedTranslation());
                break;
            default:
                getProfileGroupView().clear();
                break;
        }
        if (CancelReasonFormatter.getRequestState(trRequest).equals(MyRequestState.COMPLETED)) {
            Translation selectedTranslation = trRequest.getSelectedTranslation();
            if (selectedTranslation != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                Intrinsics.checkExpressionValueIsNotNull(selectedTranslation, "it");
                appCompatTextView.setText(selectedTranslation.getTrContent());
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
            ViewVisibility.show(appCompatTextView);
        } else {
            AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
            ViewVisibility.hide(appCompatTextView);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "cardActionBtn");
        if (CancelReasonFormatter.getRequestState(trRequest).equals(MyRequestState.ARRIVED_TRANSLATION)) {
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "cardActionBtn");
            appCompatTextView4.setText(StringResources.get("tr_selected"));
            actionBtnVisibility = 0;
        }
        appCompatTextView.setVisibility(actionBtnVisibility);
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn)).setOnClickListener(null);
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn)).setClickable(false);
    }

    public final void setCardActionBtn(TrRequest trRequest, Function0<Unit> f) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
        boolean equals = CancelReasonFormatter.getRequestProgress(trRequest).equals(RequestProgress.IN_PROGRESS);
        appCompatTextView.setText(StringResources.get("translate"));
        appCompatTextView.setOnClickListener(new TranslateClickListener(trRequest, f));
        if (equals) {
            ViewVisibility.show(appCompatTextView);
        } else {
            ViewVisibility.hide(appCompatTextView);
        }
        appCompatTextView.setClickable(equals);
    }

    public final void updateProViews(ProTr proTr) {
        Intrinsics.checkParameterIsNotNull(proTr, "proTr");
        Lazy isRequest = LazyKt.lazy(new IsRequestCheck(proTr));
        KProperty property = $$delegatedProperties[1];
        if ((Boolean) isRequest.getValue()) {
            ProTrRequestStatus requestStatus = ProTrStatusMapper.getRequestStatus(proTr);
            switch (requestStatus) {
                case ARRIVED_ESTIMATE: {
                    ProfileGroupView profileGroupView = getProfileGroupView();
                    Iterable assignees = proTr.getAssignees();
                    ArrayList arrayList = new ArrayList();
                    for (Object next : assignees) {
                        if (Intrinsics.areEqual((Object) ((ProTrAssignee) next).getRecvStatus(), (Object) "Y")) {
                            arrayList.add(next);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) arrayList, 10));
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        arrayList2.add(((ProTrAssignee) iterator.next()).getUser());
                    }
                    profileGroupView.setUsers(arrayList2);
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    ViewVisibility.hide(appCompatTextView);
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "cardActionBtn");
                    appCompatTextView2.setText(StringResources.get("select"));
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.show(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                case RESISTED_TRANSLATION:
                case RESISTED_MODIFICATION: {
                    getProfileGroupView().clear();
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    appCompatTextView.setText(StringResources.get("tr_approve"));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "translatedTxt");
                    ViewVisibility.show(appCompatTextView2);
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.hide(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                case EXPIRED: {
                    getProfileGroupView().clear();
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    appCompatTextView.setText(StringResources.get("pro_exp_decide"));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "translatedTxt");
                    ViewVisibility.show(appCompatTextView2);
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.hide(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                default:
                    ViewVisibility.hide(this);
                    break;
            }
        } else {
            ProTrStatus status = ProTrStatusMapper.getStatus(proTr);
            switch (status) {
                case NEW_REQUEST: {
                    getProfileGroupView().clear();
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    ViewVisibility.hide(appCompatTextView);
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "cardActionBtn");
                    appCompatTextView2.setText(StringResources.get(proTr.getPhase().hasEstimateReq() ? "estimate" : "oa_accept"));
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.show(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                case TRANSLATING_NOW:
                case DEADLINE_APPROACHING: {
                    getProfileGroupView().clear();
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    appCompatTextView.setText(StringResources.get("tr_regist_plz"));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "translatedTxt");
                    ViewVisibility.show(appCompatTextView2);
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.hide(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                case ARRIVED_REQUEST_FOR_MODIFYING: {
                    getProfileGroupView().clear();
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    appCompatTextView.setText(StringResources.get("edit_tr_plz"));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "translatedTxt");
                    ViewVisibility.show(appCompatTextView2);
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.hide(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                case EXPIRED: {
                    getProfileGroupView().clear();
                    AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "translatedTxt");
                    appCompatTextView.setText(StringResources.get("pro_exp_decing"));
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.translatedTxt);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "translatedTxt");
                    ViewVisibility.show(appCompatTextView2);
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "cardActionBtn");
                    ViewVisibility.hide(appCompatTextView3);
                    ViewVisibility.show(this);
                    break;
                }
                default:
                    ViewVisibility.hide(this);
                    break;
            }
        }
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn)).setOnClickListener(null);
        ((AppCompatTextView) _$_findCachedViewById(ViewIds.cardActionBtn)).setClickable(false);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
