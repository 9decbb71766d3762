/*
 * Opens a curator's page: reads the Curator parcelable under the CURATOR key from the launching
 * intent, closes at once if it is missing, and otherwise builds a CuratorPageFragment for it and
 * hands it to initFragment.
 */
package com.torberex.app.ui.content;

import android.os.Bundle;

import com.torberex.app.R;
import com.torberex.app.model.Curator;
import com.torberex.app.ui.common.AbsActionBarFragmentActivity;

/**
 * 순수 유저 정보 화면
 */
public class CuratorPageActivity extends AbsActionBarFragmentActivity {
    private final static String TAG = CuratorPageActivity.class.getSimpleName();

    /**
     * Extra key under which callers put the Curator parcelable.
     */
    public final static String CURATOR = "curator";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_fragment);

        // 필수 정보
        final Curator curatorItem = getIntent().getExtras().getParcelable(CURATOR);
        if (curatorItem == null) {
            finish();
            return;
        }

        // Create fragment
        CuratorPageFragment fragment = CuratorPageFragment.newInstance(curatorItem);

        initFragment(fragment);
    }

}
