/*
 * Shows two guides from one shared instance. The first is a level-up popup when the current level
 * exceeds the level saved in PrefHelper. The second is a dialog listing conditions, benefits and
 * registration steps, whose button opens RegisterDirectFragment for users above level 3. Text
 * comes from AppGlobalContainer language sets, and the shown dialog is kept in a field so its
 * button can dismiss it.
 */
package com.torberex.app.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.ui.direct.RegisterDirectFragment;
import com.torberex.app.ui.guide.LevelupGuidePopup;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.NaviUtil;

public class UserGuideManager {

	private final static String TAG = UserGuideManager.class.getSimpleName();
	private static volatile UserGuideManager instance;
    private AlertDialog dialog;

	/**
	 * The volatile field lets callers skip the lock once it is set, and the inner check stops two
	 * threads that both saw null from each creating an instance.
	 */
	public static UserGuideManager getInstance(){
		if(instance == null) {
			synchronized (UserGuideManager.class) {
				if(instance == null) {
					instance = new UserGuideManager();
				}
			}
		}
		return instance;
	}

    public void showLevelupGuide(final View anchor) {
        // A negative saved level skips the popup and just stores the current level. For example,
        // saved 2 with current 3 shows the popup, while saved 3 with current 3 stores 3 again. The
        // popup branch leaves the saved level unchanged.
        if(PrefHelper.getInstance().getUserLevel() >= 0 && UserProfileModel.level > PrefHelper.getInstance().getUserLevel()) {
            // Posting to the anchor delays the popup until the anchor's message queue runs it.
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    LevelupGuidePopup popup = new LevelupGuidePopup(anchor, R.drawable.ic_guide_levelup);
                    popup.show();
                }
            });
        } else {
            PrefHelper.getInstance().setUserLevel(UserProfileModel.level);
        }
    }

    public void showDirectTranslatorGuide(final Context context) {
        // The vertical margin dimension is reused as padding on all four sides.
        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_guide_resgister_dt, null);
        rootView.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

        CharUtil.setLangsetToTextView(rootView, R.id.condition_title_txt, AppGlobalContainer.getLangSet("condition"));
        CharUtil.setLangsetToTextView(rootView, R.id.condition_content1_txt, " ・ " + AppGlobalContainer.getLangSet("direct_condition_1"));
        CharUtil.setLangsetToTextView(rootView, R.id.condition_content2_txt, " ・ " + AppGlobalContainer.getLangSet("direct_condition_2"));
        CharUtil.setLangsetToTextView(rootView, R.id.benefit_title_txt, AppGlobalContainer.getLangSet("benefit"));
        CharUtil.setLangsetToTextView(rootView, R.id.benefit_content1_txt, " ・ " + AppGlobalContainer.getLangSet("direct_benefit_1"));
        CharUtil.setLangsetToTextView(rootView, R.id.benefit_content2_txt, " ・ " + AppGlobalContainer.getLangSet("direct_benefit_2"));
        CharUtil.setLangsetToTextView(rootView, R.id.benefit_content3_txt, " ・ " + AppGlobalContainer.getLangSet("direct_benefit_3"));
        CharUtil.setLangsetToTextView(rootView, R.id.howto_title_txt, AppGlobalContainer.getLangSet("how_to_reg"));
        CharUtil.setLangsetToTextView(rootView, R.id.howto_content_txt, " ・ " + AppGlobalContainer.getLangSet("how_to_reg_1") + " (" + AppGlobalContainer.getLangSet("how_to_reg_2") + ")");
        CharUtil.setLangsetToTextView(rootView, R.id.howto_sub_content1_txt, "  - " + AppGlobalContainer.getLangSet("how_to_reg_2-1") + " & " + AppGlobalContainer.getLangSet("how_to_reg_2-2"));
        CharUtil.setLangsetToTextView(rootView, R.id.howto_sub_content2_txt, "  - " + AppGlobalContainer.getLangSet("how_to_reg_2-3") + " & " + AppGlobalContainer.getLangSet("how_to_reg_2-4"));
        CharUtil.setLangsetToTextView(rootView, R.id.dt_btn, AppGlobalContainer.getLangSet("1to1_regist"));

        // Kept in the field so the button listener below can dismiss it. The listener is attached
        // after show, and rootView is the same view the dialog displays.
        dialog = new AlertDialog.Builder(context)
                .setTitle(AppGlobalContainer.getLangSet("direct_trans"))
                .setView(rootView)
                .show();

        rootView.findViewById(R.id.dt_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only level 4 and above may register; for lower levels the dialog stays open and
                // a toast explains why.
                if(UserProfileModel.level > 3) {
                    NaviUtil.addFragment(context, new RegisterDirectFragment());
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, AppGlobalContainer.getLangSet("not_qualified_level"), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
