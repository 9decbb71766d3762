/*
 * Hosts a request fragment: reads two parcelable extras from the launching intent and, when a
 * "data_rt" request is present, installs an AddRequestFragment built from it.
 */
package com.torberex.app.ui.add;

import android.os.Bundle;

import com.torberex.app.R;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.model.Twitter;
import com.torberex.app.ui.common.FragmentContainerActivity;

public class AddRequestActivity extends FragmentContainerActivity {
    @SuppressWarnings("unused")
    private static final String logTag = AddRequestActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_fragment);

        RequestTwitter rt = getIntent().getExtras().getParcelable("data_rt");
        Twitter tw = getIntent().getExtras().getParcelable("data_tw");

        // The request extra takes precedence; with neither extra present the activity closes at
        // once, while a "data_tw" entry alone leaves the container without a fragment.
        if (rt != null) {
            setFragment(AddRequestFragment.newInstance(rt));
        } else if (tw == null) {
            finish();
        }
    }
}
