package com.torberex.app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.data.pro.ProTrStatus;
import com.torberex.app.extension.DueDateFormatter;
import com.torberex.app.extension.LanguageUtils;
import com.torberex.app.extension.StringResources;
import com.torberex.app.extension.ViewVisibility;
import com.torberex.app.extension.pro.ProTrStatusMapper;
import com.torberex.app.network.model.Language;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.User;
import com.torberex.app.network.model.translate.pro.ProTr;
import com.torberex.app.network.model.translate.pro.ProTrAssignee;
import com.torberex.app.util.ColorResourceUtils;
import com.torberex.app.util.RelativeTimeFormatter;
import com.torberex.app.util.RegionConfig.ChinaRegion;
import com.torberex.app.widgets.ImageLoader;

import java.util.Date;
import java.util.HashMap;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u000e\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f\u00a8\u0006\r"}, d2 = {"Lcom/torberex/app/ui/ProTrLayout;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "updateViews", "", "proTr", "Lcom/torberex/app/network/model/translate/pro/ProTr;", "torberex-android_chinaRelease"})
public final class ProTrLayout extends ConstraintLayout {
    private HashMap _$_findViewCache;
    
    public final void updateViews(@org.jetbrains.annotations.NotNull()
    ProTr proTr) {
        long userId = MyProfile.getInstance().getUserId();
        boolean isRequester = userId == proTr.getUser().getId();
        double price;
        if (proTr.getPhase().hasEstimateReq()) {
            if (isRequester) {
                price = proTr.getPaymentInfo().getChargedUsdPrice();
            } else {
                price = proTr.getPaymentInfo().getUsdPrice();
            }
        } else {
            price = ((ProTrAssignee) proTr.getAssignees().get(0)).getAckPrice();
        }
        String priceText;
        if (price > 0) {
            priceText = "$ " + price;
        } else {
            priceText = null;
        }
        String langPair = proTr.getFromLanguage().getOrigin() + "  " + getResources().getString(R.string.new_lang_arrow)
                + "  " + proTr.getToLanguage().getOrigin();
        SpannableString postTime = new SpannableString("  \u2219  " + RelativeTimeFormatter.format(proTr.getCreateDate()));
        // smaller font for the separator dot
        postTime.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.font_micro)), 2, 3, 33);
        Resources resources = getResources();
        Language nativeLanguage = MyProfile.getInstance().getNativeLanguage();
        String prefixTag = resources.getString(LanguageUtils.isChinese(nativeLanguage) ? R.string.pro_tag_china
                : R.string.pro_tag_global);
        // due within the next hour
        boolean isDueSoon = proTr.getDueDate().getTime() - new Date().getTime() < 3600000;
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.dueDateIcon))
                .setImageDrawable(getResources()
                .getDrawable(isDueSoon ? R.drawable.ic_due_upcoming : R.drawable.ic_due_normal));
        TextView dueDateTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.dueDateTxt);
        dueDateTxt.setTextColor(ColorResourceUtils.getColor(dueDateTxt.getContext(),
                isDueSoon ? R.color.upcoming_red : R.color.black_level2));
        dueDateTxt.setText(DueDateFormatter.format(proTr.getDueDate()));
        TextView estimateCostTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.estimateCostTxt);
        estimateCostTxt.setText(priceText == null ? "" : priceText);
        if (isRequester) {
            ProTrStatus status = ProTrStatusMapper.getStatus(proTr);
            switch (status) {
                case TRANSLATING_NOW:
                case RESISTED_TRANSLATION:
                case MODIFYING_NOW:
                case RESISTED_MODIFICATION:
                case ARBITRATING_NOW:
                case COMPLETED:
                case CANCELED:
                case EXPIRED:
                    {
                        ProTrAssignee acceptAssignee = proTr.getAcceptAssignee();
                        if (acceptAssignee != null) {
                            User user = acceptAssignee.getUser();
                            if (user != null) {
                                ImageLoader.load(getContext(),
                                        (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg),
                                        ChinaRegion.isChina() ? user.getPhotoCn() : user.getPhotoUrl());
                                ((AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg))
                                        .setOnClickListener(new AssigneeProfileClickListener(proTr, this));
                                TextView userNameTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
                                userNameTxt.setText(user.getName());
                                ViewVisibility.show((AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg));
                                ViewVisibility.show((AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt));
                            }
                        }
                        break;
                    }
                case ARRIVED_ESTIMATE:
                case WAITING_ESTIMATE:
                    {
                        ViewVisibility.hide((AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg));
                        ViewVisibility.hide((AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt));
                        break;
                    }
                default:
                    break;
            }
        } else {
            User user = proTr.getUser();
            ImageLoader.load(getContext(), (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg),
                    ChinaRegion.isChina() ? user.getPhotoCn() : user.getPhotoUrl());
            TextView userNameTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
            userNameTxt.setText(user.getName());
            ((AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg))
                    .setOnClickListener(new RequesterProfileClickListener(proTr, this));
            ViewVisibility.show((AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg));
            ViewVisibility.show((AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt));
        }
        TextView langPairTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.langPairTxt);
        langPairTxt.setText(langPair);
        TextView postTimeTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.postTimeTxt);
        postTimeTxt.setText(postTime);
        TextView prefixTypeTag = (AppCompatTextView) _$_findCachedViewById(ViewIds.prefixTypeTag);
        prefixTypeTag.setText(prefixTag);
        TextView requestTypeTag = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestTypeTag);
        requestTypeTag.setText(StringResources.get("oa_req"));
        String fieldName = proTr.getField().getFieldName();
        AppCompatTextView relatedFieldTag = (AppCompatTextView) _$_findCachedViewById(ViewIds.relatedFieldTag);
        if (fieldName != null) {
            relatedFieldTag.setText(fieldName);
            ViewVisibility.show(relatedFieldTag);
        } else {
            ViewVisibility.hide(relatedFieldTag);
        }
        ((AppCompatImageView) _$_findCachedViewById(ViewIds.fileIcon))
                .setImageDrawable(getResources().getDrawable(ProTrStatusMapper.getFileIconRes(proTr)));
        TextView fileTitleTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.fileTitleTxt);
        fileTitleTxt.setText(proTr.getTitle());
        TextView fileDescTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.fileDescTxt);
        fileDescTxt.setText(ProTrStatusMapper.getFileDescription(proTr));
        ViewVisibility.show((AppCompatTextView) _$_findCachedViewById(ViewIds.fileDescTxt));
        if (StringsKt.isBlank((CharSequence) proTr.getMemo())) {
            ViewVisibility.hide((Group) _$_findCachedViewById(ViewIds.memoGroup));
        } else {
            TextView memoTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.memoTxt);
            memoTxt.setText(proTr.getMemo());
            ViewVisibility.show((Group) _$_findCachedViewById(ViewIds.memoGroup));
        }
    }
    
    public ProTrLayout(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.inflate(context, R.layout.layout_tr_pro, this);
    }
    
    public ProTrLayout(@org.jetbrains.annotations.NotNull()
    Context context) {
        this(context, null, 0);
    }
    
    public ProTrLayout(@org.jetbrains.annotations.NotNull()
    Context context, @org.jetbrains.annotations.Nullable()
    AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
