package com.torberex.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.data.status.RequestProgress;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.util.StringResources;
import com.torberex.app.util.ViewVisibility;
import com.torberex.app.util.request.TrRequestStatus;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u001e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u000e\u0010\r\u001a\n\u0012\u0004\u0012\u00020\n\u0018\u00010\u000eJ\u000e\u0010\u000f\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fJ2\u0010\u0010\u001a\u00020\n2\u0006\u0010\u0011\u001a\u00020\u00122\u001a\u0010\u0013\u001a\u0016\u0012\u0010\u0012\u000e\u0012\u0004\u0012\u00020\u0012\u0012\u0004\u0012\u00020\u00070\u0015\u0018\u00010\u00142\u0006\u0010\u0016\u001a\u00020\u0007J\u001a\u0010\u0010\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\b\b\u0002\u0010\u0017\u001a\u00020\u0007H\u0007\u00a8\u0006\u0018"}, d2 = {"Lcom/torberex/app/widgets/StatusInfoTopLayout;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "setMoreBtn", "", "trRequest", "Lcom/torberex/app/network/model/TrRequest;", "f", "Lkotlin/Function0;", "setStatusText", "updateViews", "trReceive", "Lcom/torberex/app/network/model/TrReceive;", "moreBtnClickObservable", "Lio/reactivex/subjects/PublishSubject;", "Lkotlin/Pair;", "position", "translationCount", "torberex-android_chinaRelease"}, k = 1, mv = {1, 1, 15})
public final class StatusInfoTopLayout extends ConstraintLayout {
    private HashMap _$_findViewCache;

    public StatusInfoTopLayout(Context context) {
        this(context, null, 0, 6, null);
    }

    public StatusInfoTopLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public StatusInfoTopLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        ViewGroup.inflate(context, R.layout.layout_status_info_top, this);
    }

    // Fills in the default attribute set and style for the arguments flagged as omitted in the mask.
    public StatusInfoTopLayout(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setMoreBtn(TrRequest trRequest, Function0<Unit> function0) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        ImageButton imageButton = (AppCompatImageButton) _$_findCachedViewById(ViewIds.moreBtn);
        if (TrRequestStatus.getProgress(trRequest) == RequestProgress.IN_PROGRESS) {
            imageButton.setOnClickListener(new MoreClickListener(trRequest, function0));
            ViewVisibility.show(imageButton);
            return;
        }
        imageButton.setOnClickListener(null);
        ViewVisibility.hide(imageButton);
    }

    public final void setStatusText(TrRequest trRequest) {
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.statusTxt);
        String str;
        switch (TrRequestStatus.getProgress(trRequest)) {
            case IN_PROGRESS:
                str = "inprogress";
                break;
            case WAITING_SELECTION:
                str = "select_waiting";
                break;
            case SELECTED:
                str = "cwd_trs_selected";
                break;
            case COMPLETED:
                str = "completed";
                break;
            case CANCELED:
                str = "cancel_done";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(StringResources.get(str));
    }

    public final void updateViews(TrRequest trRequest, int i) {
        String text;
        String str;
        Intrinsics.checkParameterIsNotNull(trRequest, "trRequest");
        if (trRequest.isMyRequest()) {
            TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.statusTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView, "statusTxt");
            switch (TrRequestStatus.getMyRequestState(trRequest)) {
                case WAITING_TRANSLATION:
                    str = StringResources.get("tr_waiting");
                    break;
                case ARRIVED_TRANSLATION:
                    str = StringsKt.replace$default(StringResources.get("tr_number"), "%%1", String.valueOf(i), false, 4, (Object) null);
                    break;
                case COMPLETED:
                    str = StringResources.get("completed");
                    break;
                case CANCELED:
                    str = StringResources.get("cancel_done");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView.setText(str);
        } else {
            TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.statusTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "statusTxt");
            switch (TrRequestStatus.getProgress(trRequest)) {
                case IN_PROGRESS:
                    text = StringResources.get("inprogress");
                    break;
                case WAITING_SELECTION:
                    text = StringResources.get("select_waiting");
                    break;
                case SELECTED:
                    text = StringResources.get("cwd_trs_selected");
                    break;
                case COMPLETED:
                    text = StringResources.get("completed");
                    break;
                case CANCELED:
                    text = StringResources.get("cancel_done");
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView2.setText(text);
        }
        ImageButton imageButton = (AppCompatImageButton) _$_findCachedViewById(ViewIds.moreBtn);
        Intrinsics.checkExpressionValueIsNotNull(imageButton, "moreBtn");
        ViewVisibility.hide(imageButton);
    }

    // Looks up child views by id once and caches them.
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
