/*
 * Profile section that shows the user's self-description, or a localized placeholder when it is
 * empty, and opens a text editor for it from the section's action.
 */
package com.torberex.app.ui.profile;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberex.app.R;
import com.torberex.app.common.RequestCodes;
import com.torberex.app.network.model.Profile;
import com.torberex.app.network.model.global.LangSet;
import com.torberex.app.util.LoginNavigator;
import com.torberex.app.util.StringUtils;

public class AboutViewHolder extends ProfileSectionViewHolder {
    @BindView(R.id.profile_about_txt)
    TextView descTxt;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;

    public AboutViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The placeholder text is set once here, since bind only switches visibility.
        emptyTxt.setText(LangSet.getInstance().get("mydesc_none"));
    }

    @Override
    public void bind(Profile profile) {
        super.bind(profile);
        // After bind exactly one of the two text views is visible; the empty case leaves descTxt's
        // earlier text in place but hidden.
        if (StringUtils.isEmpty(profile.getSelfDesc())) {
            descTxt.setVisibility(View.GONE);
            emptyTxt.setVisibility(View.VISIBLE);
        } else {
            emptyTxt.setVisibility(View.GONE);
            descTxt.setText(profile.getSelfDesc());
            descTxt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActionClick() {
        // The editor opens with the current description as its initial text and the PROFILE_ABOUT
        // request code, and its result goes to resultTarget.
        LoginNavigator.openEditor((AppCompatActivity) itemView.getContext()
                , 1
                , RequestCodes.RequestCode.PROFILE_ABOUT.getCode()
                , profile.getSelfDesc()
                , resultTarget);
    }

    @Override
    public String getTitle() {
        return LangSet.getInstance().get("self_introduction");
    }

    @Override
    public int getActionIcon() {
        return R.drawable.ic_edit_gray;
    }
}
