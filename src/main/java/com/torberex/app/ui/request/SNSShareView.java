/*
 * Builds a grid of share targets, three per row, from the apps that ShareTargetDialog resolves for
 * seven fixed package names, and records what the user did. init runs from the constructors and
 * creates the dialog with the free-request share URL and a localized message. It then adds one row
 * of tappable icons for every three targets. Tapping an icon shares through the dialog and stores
 * a one-letter code for that app in snsType. The dialog's callback sets shared, and callers read
 * both values through isShared and getSnsType.
 */
package com.torberex.app.ui.request;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torberex.app.R;
import com.torberex.app.network.model.MyProfile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.ui.ShareTargetDialog;
import com.torberex.app.util.DisplayUtils;
import com.torberex.app.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class SNSShareView extends LinearLayout {

    /**
     * One-letter code of the last tapped target. It stays null until a tap on one of the listed
     * packages.
     */
    private String snsType;
    /**
     * Becomes true only when the dialog runs the callback passed to it in init.
     */
    private boolean shared;

    public SNSShareView(Context context) {
        this(context, null);
    }

    public SNSShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SNSShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SNSShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public boolean isShared() {
        return shared;
    }

    public String getSnsType() {
        return snsType;
    }

    public void init() {
        setOrientation(VERTICAL);

        List<String> targetList = new ArrayList<>();
        targetList.add("com.twitter.android");
        targetList.add("com.facebook.katana");
        targetList.add("com.google.android.apps.plus");
        targetList.add("com.sina.weibo");
        targetList.add("com.tencent.mobileqq");
        targetList.add("com.tencent.mm");
        targetList.add("com.qzone");

        // The message key ends with the free request's language set number, so each number picks
        // its own localized text from LangSet.
        final ShareTargetDialog shareDialog = new ShareTargetDialog(getContext(), targetList,
                MyProfile.getInstance().getFreeRequest().getShareUrl(),
                LangSet.getInstance().get("share_for_free_req_" + MyProfile.getInstance().getFreeRequest().getLangSetNo()),
                () -> {
                    shared = true;
                });

        final List<ResolveInfo> shareTargetList = shareDialog.getShareTargets();

        // Targets are laid out in rows of three
        int numOfItemPerLine = 3, loop;

        // The row count is the size divided by three, rounded up. For 7 targets, 7 / 3 = 2 with
        // remainder 1, giving 3 rows; an empty list gives no rows.
        loop = shareTargetList.size() / numOfItemPerLine;
        if (shareTargetList.size() % numOfItemPerLine != 0) {
            loop += 1;
        }

        final int padding = getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);

        LinearLayout snsSetLayout;
        for (int i = 0; i < loop; i++) {
            snsSetLayout = DisplayUtils.createLinearLayout(getContext(), 0);
            snsSetLayout.setPadding(padding, 0, padding, padding);

            // Full rows hold three items, and the last row holds the remainder. That is 1 for 7
            // targets, or 3 when the size divides evenly.
            int end = 3;
            if (i == loop - 1) {
                int mod = shareTargetList.size() % 3;
                if (mod != 0) end = mod;
            }

            for (int j = 0; j < end; j++) {
                // Index into the flat target list. For row 2, column 0 it is 6, the seventh
                // target.
                final int position = i * 3 + j;
                final ResolveInfo target = shareTargetList.get(position);
                LinearLayout shareItemLayout = createShareItem(target);

                shareItemLayout.setOnClickListener(view -> {
                    shareDialog.share(target.activityInfo.packageName);
                    // A package outside these seven leaves snsType as it was.
                    switch (target.activityInfo.packageName) {
                        case "com.twitter.android":
                            snsType = "t";
                            break;
                        case "com.facebook.katana":
                            snsType = "f";
                            break;
                        case "com.google.android.apps.plus":
                            snsType = "g";
                            break;
                        case "com.sina.weibo":
                            snsType = "w";
                            break;
                        case "com.tencent.mobileqq":
                            snsType = "q";
                            break;
                        case "com.tencent.mm":
                            snsType = "c";
                            break;
                        case "com.qzone":
                            snsType = "z";
                            break;
                    }
                });
                snsSetLayout.addView(shareItemLayout);
            }

            // Fill the rest of an incomplete last row with empty space
            if (end != 3) {
                // Each item has weight 1, so a filler of weight 3 - end keeps every item in a
                // short row at a third of the width. With one item, the filler weighs 2.
                LinearLayout emptyLayout = new LinearLayout(getContext());
                emptyLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3 - end));
                snsSetLayout.addView(emptyLayout);
            }
            addView(snsSetLayout);
        }
    }

    private LinearLayout createShareItem(ResolveInfo target) {
        // Zero width with weight 1 gives every column an equal share of its row.
        LinearLayout root = new LinearLayout(getContext());
        root.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.setOrientation(VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView snsImg = new ImageView(getContext());
        snsImg.setLayoutParams(new LayoutParams(DisplayUtils.dpToPx(getContext(), 45.0), DisplayUtils.dpToPx(getContext(), 45.0)));
        snsImg.setImageResource(UrlUtils.getIconResId(target.activityInfo.packageName));
        ((LayoutParams) snsImg.getLayoutParams()).bottomMargin = getResources().getDimensionPixelSize(R.dimen.activity_half_margin);
        root.addView(snsImg);

        return root;
    }
}
