/*
 * Shows an overlay with a one-row list: an explanation text and an underlined invite button that
 * shares a message naming an account. The Factory packs the request id and account name into the
 * arguments. onCreate reads them, and onActivityCreated replaces them with saved state when the
 * fragment is recreated. onSaveInstanceState writes both values back under the same keys.
 * Pull-to-refresh and load-more are both turned off because the list never pages.
 */
package com.torberex.app.legacy.ui.social;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torberex.app.R;
import com.torberex.app.adapter.BaseItemAdapter;
import com.torberex.app.util.ColorUtil;
import com.torberex.app.util.PaymentUtils;
import com.torberex.app.legacy.ui.base.AbsOverlayFragment;
import com.torberex.app.legacy.ui.base.AbsPullToRefreshFragment;
import com.torberex.app.network.api.ApiHelper;
import com.torberex.app.network.model.global.LangSet;

import java.util.HashMap;

import org.json.JSONArray;

public final class RequetsAccountDetailFragment extends AbsOverlayFragment {
    /**
     * Single shared factory. Its private constructor means the fragment is normally built through
     * newInstance so that the arguments are always present.
     */
    public static final RequetsAccountDetailFragment.Factory FACTORY = new RequetsAccountDetailFragment.Factory();
    /**
     * The same keys serve both the arguments bundle and the saved-state bundle, so either source
     * fills the fields in the same way.
     */
    private static String KEY_REQUEST_ID = "tw_req_id";
    private static String KEY_NAME = "tw_name";

    /**
     * Set to -1 when the key is absent, and -1 makes onCreate finish the host activity.
     */
    private long requestId;

    private String accountName;

    private HashMap viewCache;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The position is stored under "position" for other code to read; nothing in this class
         * reads it back.
         */
        public final RequetsAccountDetailFragment newInstance(int i2, long j2, String str) {
            RequetsAccountDetailFragment requetsAccountDetailFragment = new RequetsAccountDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i2);
            bundle.putLong(RequetsAccountDetailFragment.KEY_REQUEST_ID, j2);
            bundle.putString(RequetsAccountDetailFragment.KEY_NAME, str);
            requetsAccountDetailFragment.setArguments(bundle);
            return requetsAccountDetailFragment;
        }
    }

    /**
     * Adapter with exactly one item, the invite layout. The item and id values it returns are
     * placeholders that never identify real data.
     */
    private final class InviteAdapter extends BaseItemAdapter<Object> {

        private final class InviteClickListener implements View.OnClickListener {
            @Override
            public final void onClick(View view) {
                // Reads the outer fragment's current fields at click time, so values restored
                // after the listener was made are used.
                RequetsAccountDetailFragment.this.shareInvite(RequetsAccountDetailFragment.this.requestId, RequetsAccountDetailFragment.this.accountName);
            }
        }

        public InviteAdapter(Context context) {
            super(context);
        }

        /**
         * Builds the row in code. The margin dimension is used as padding on all four sides, below
         * the text and on the button.
         */
        private final LinearLayout createInviteLayout(Context context) {
            Context applicationContext = context.getApplicationContext();
            int dimensionPixelSize = applicationContext.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
            LinearLayout linearLayout = new LinearLayout(context);
            // -1 is MATCH_PARENT and orientation 1 is vertical. AbsListView.LayoutParams are used
            // because the row lives in a list.
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -1));
            linearLayout.setOrientation(1);
            linearLayout.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            textView.setPadding(0, 0, 0, dimensionPixelSize);
            textView.setTextColor(ColorUtil.getColor(context, R.color.gray_60));
            Context applicationContext2 = context.getApplicationContext();
            // Unit 0 is pixels, which fits a value already converted by getDimensionPixelSize.
            textView.setTextSize(0, (float) applicationContext2.getResources().getDimensionPixelSize(R.dimen.font_30));
            // Only the first description goes through Html.fromHtml, whose styling is kept. The
            // second is appended as raw text after a blank line.
            textView.setText(new SpannableStringBuilder(Html.fromHtml(LangSet.INSTANCE.get("add_vote_desc1"))).append("\n\n").append(LangSet.INSTANCE.get("add_vote_desc2")));
            linearLayout.addView(textView);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // Gravity 5 aligns the button to the right within the vertical layout.
            layoutParams.gravity = 5;
            TextView textView2 = new TextView(context);
            textView2.setLayoutParams(layoutParams);
            Context applicationContext3 = context.getApplicationContext();
            textView2.setTextSize(0, (float) applicationContext3.getResources().getDimensionPixelSize(R.dimen.font_40));
            textView2.setTextColor(ColorUtil.getColor(context, R.color.blue_50));
            textView2.setBackgroundResource(R.drawable.btn_pressed_normal_rect);
            // Vertical padding is half the margin. For example, a 32px margin gives 32px left and
            // right and 16px top and bottom.
            int i2 = dimensionPixelSize / 2;
            textView2.setPadding(dimensionPixelSize, i2, dimensionPixelSize, i2);
            textView2.setGravity(17);
            linearLayout.addView(textView2);
            String str = LangSet.INSTANCE.get("add_request_invite");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(str);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and the underline covers the whole label.
            spannableStringBuilder.setSpan(new UnderlineSpan(), 0, str.length(), 33);
            textView2.setText(spannableStringBuilder);
            textView2.setOnClickListener(new InviteClickListener());
            return linearLayout;
        }

        @Override
        public Object getItem(int i2) {
            return 0;
        }

        @Override
        public long getItemId(int i2) {
            return 0;
        }

        @Override
        public long getStableId() {
            return 0;
        }

        @Override
        public View getView(int i2, View view, ViewGroup viewGroup) {
            View convertView = view;
            // Any row handed back for reuse is returned unchanged, because the single row never
            // changes.
            if (view == null) {
                Context context = viewGroup.getContext();
                convertView = createInviteLayout(context);
            }
            return convertView;
        }

        @Override
        public int getCount() {
            return 1;
        }
    }

    /**
     * The title is the app name in square brackets, for example "[MyApp]". Every literal "%%1" in
     * the share text is replaced by the account name.
     */
    private final void shareInvite(long j2, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(getResources().getString(R.string.app_name));
        sb.append("]");
        String title = sb.toString();
        // requestId is passed in but not used in the shared text.
        String shareText = LangSet.INSTANCE.get("add_req_tw_share").replace("%%1", str);
        String shareUrl = ApiHelper.INSTANCE.getShareUrl();
        PaymentUtils paymentUtils = PaymentUtils.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        paymentUtils.share(requireActivity, title, shareText, shareUrl);
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void initViews() {
        Context requireContext = requireContext();
        setAdapter(new InviteAdapter(requireContext));
        attachAdapter(getAdapter());
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Saved state wins over the arguments on recreation. A missing name becomes "", and a
        // missing id becomes -1.
        if (bundle != null) {
            this.requestId = bundle.getLong(KEY_REQUEST_ID, -1L);
            String string = bundle.getString(KEY_NAME);
            if (string == null) {
                string = "";
            }
            this.accountName = string;
        }
        setRefreshEnabled(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are required, and without them this throws. When the id is -1 the activity
        // is finished, but setup still continues below.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.requestId = arguments.getLong(KEY_REQUEST_ID, -1L);
            this.accountName = arguments.getString(KEY_NAME);
            if (this.requestId == -1) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    throw new NullPointerException();
                }
            }
            String str = this.accountName;
            if (str == null) {
                str = "";
            }
            this.accountName = str;
            // Load-more is turned off because the adapter has a fixed count of 1.
            disableLoadMore();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saves both fields so that onActivityCreated can restore them.
        bundle.putLong(KEY_REQUEST_ID, this.requestId);
        bundle.putString(KEY_NAME, this.accountName);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The only item is built locally, so there is no page data to render or request.
     */
    @Override
    public void renderPage(AbsPullToRefreshFragment.LoadType loadType, JSONArray jSONArray) {
    }

    @Override
    protected void requestPage(String str) {
    }
}
