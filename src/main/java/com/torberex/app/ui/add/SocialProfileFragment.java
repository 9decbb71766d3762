/*
 * A fragment that shows one Twitter item's profile, received as a Parcelable argument through
 * newInstance. onCreate reads the item from the arguments and sets the action bar title to its
 * name. onCreateView then builds a SocialProfileView from the host activity's navigation and the
 * item's Twitter id, so the host must be an AbsActionBarFragmentActivity.
 */
package com.torberex.app.ui.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;
import com.torberex.app.ui.common.iActionBar;

public class SocialProfileFragment extends Fragment implements iActionBar {

    private static final String TWITTER_ITEM = "twitter_item";
    private static final String TAG = SocialProfileFragment.class.getSimpleName();
    private Twitter twitterItem;

    public static SocialProfileFragment newInstance(Twitter twitterItem) {
        SocialProfileFragment fragment = new SocialProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TWITTER_ITEM, twitterItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the argument, though onCreate reads only the arguments, not
        // savedInstanceState.
        outState.putParcelable(TWITTER_ITEM, twitterItem);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        twitterItem = getArguments().getParcelable(TWITTER_ITEM);
        ((AbsActionBarFragmentActivity)getActivity()).refreshActionbar(twitterItem.getName(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new SocialProfileView(((AbsActionBarFragmentActivity)getActivity()).navigation, getActivity(), twitterItem.getTwitterId());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public String getPageName() {
        // Falls back to an empty string when no item is held.
        return twitterItem != null ? twitterItem.getName(getActivity()) : "";
    }
}
