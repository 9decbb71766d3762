/*
 * Builds a first-run screen, entirely in code, where the user picks a first language and confirms
 * it. onCreate seeds the selection from the device locale, and initViews lays out a scrolling
 * column. In that column, the language box opens a flag dialog that overwrites the shared
 * selLangItem field. The OK button shows a wait dialog and, when the pick differs from the
 * profile's language id, reloads the UI strings through AppGlobalContainer.load first. It then
 * calls reqSaveMyFirstLanguage, which sends the choice to the server and, on success, rewrites the
 * profile's language list, marks the step done in preferences and swaps in GuideFragment.
 */
package com.torberex.app.ui.guide;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppIntroActivity;
import com.torberex.app.model.Language;
import com.torberex.app.util.LogUtil;
import com.torberex.app.widgets.DialogFactory;
import com.torberex.app.widgets.LanguageFlagDialog;

import java.util.ArrayList;
import java.util.List;

public class FirstLanguageFragment extends AbsGuideFragment {

    private final static String TAG = FirstLanguageFragment.class.getSimpleName();

    /**
     * Current pick. It is set in onCreate, replaced by the flag dialog, and read by the OK handler
     * and the save response listener.
     */
    private Language selLangItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be non-null before onCreateView, because makeSelectLanguageBox calls getOrigin on
        // it to fill the label.
        selLangItem = AppGlobalContainer.getCurrentLanguage(AppGlobalContainer.getLocaleLanguage());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The views are built with the application context, while the dialogs below are given
        // getActivity(), since a dialog needs an activity window to attach to.
        return initViews(getActivity().getApplicationContext());
    }

    private ScrollView initViews(final Context context) {

        // One padding unit reused throughout; the top padding is three units so the icon sits
        // lower than the side margins.
        final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fill-viewport lets mainPan stretch to the full screen height even when its content is
        // shorter, so the MATCH_PARENT bottomPan can take up the leftover space.
        scrollView.setFillViewport(true);

        LinearLayout mainPan = new LinearLayout(context);
        mainPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainPan.setBackgroundColor(context.getApplicationContext().getResources().getColor(R.color.first_select_language_bg));
        mainPan.setPadding(INNER_PADDING, INNER_PADDING * 3, INNER_PADDING, INNER_PADDING);
        mainPan.setGravity(Gravity.CENTER_HORIZONTAL);
        mainPan.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mainPan);

        LayoutParams params;

        int imgSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.icon_big_size);
        params = new LayoutParams(imgSize, imgSize);
        params.bottomMargin = INNER_PADDING;
        final ImageView iconImg = new ImageView(context);
        iconImg.setLayoutParams(params);
        iconImg.setImageResource(R.drawable.fir_lang_icon);
        mainPan.addView(iconImg);

        mainPan.addView(makeLine(context, 0xFF2483CB));

        mainPan.addView(makeWhiteText(context, context.getApplicationContext().getResources().getDimension(R.dimen.font_large),
                AppGlobalContainer.getLangSet("first_lang_sel")));

        mainPan.addView(makeSelectLanguageBox(context));
        mainPan.addView(makeWhiteText(context, context.getApplicationContext().getResources().getDimension(R.dimen.font_normal),
                AppGlobalContainer.getLangSet("first_lang_sel_desc")));

        // Takes the remaining height below the description text and hosts the submit controller.
        FrameLayout bottomPan = new FrameLayout(context);
        bottomPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mainPan.addView(bottomPan);

        LinearLayout submitPan = makeSubmitController(context, AppGlobalContainer.getLangSet("ok"),
                true, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The dialog is passed down to reqSaveMyFirstLanguage, whose response,
                        // error and exception paths each dismiss it.
                        final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(getActivity(),
                                AppGlobalContainer.getLangSet("msg_wait"));
                        progressDialog.show();

                        // Reload the UI strings first when the chosen language differs from the current one
                        if (UserProfileModel.getMyLangId() != selLangItem.getId()) {
                            // When the language changed, the save, and so the swap to
                            // GuideFragment, only runs after the string reload reports success.
                            AppGlobalContainer.load(getActivity(), selLangItem.getCode(), new AppGlobalContainer.Listener() {
                                @Override
                                public void onSuccess() {
                                    reqSaveMyFirstLanguage(progressDialog);
                                }
                            });
                        } else {
                            reqSaveMyFirstLanguage(progressDialog);
                        }
                    }

                });

        bottomPan.addView(submitPan);

        return scrollView;
    }

    /**
     * Builds a rounded white panel with the selected language's own name and an arrow; the whole
     * panel is the click target.
     */
    private LinearLayout makeSelectLanguageBox(Context context) {
        final int INNER_PADDING = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.standard_padding);
        final int iconSize = context.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.btn_icon_size);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;
        LinearLayout pannel = new LinearLayout(context);
        pannel.setLayoutParams(params);
        pannel.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);
        pannel.setBackgroundResource(R.drawable.custom_btn_white_circle);
        pannel.setOrientation(LinearLayout.HORIZONTAL);
        pannel.setGravity(Gravity.CENTER_VERTICAL);

        final TextView text = new TextView(context);
        // Weight 1 lets the label take all remaining width, pushing the arrow icon to the right
        // edge.
        text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        text.setTextColor(context.getApplicationContext().getResources().getColor(R.color.first_select_language_bg));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getApplicationContext().getResources().getDimension(R.dimen.font_large));
        text.setText(selLangItem.getOrigin());
        text.setPadding(0, 0, 0, 0);
        pannel.addView(text);

        final ImageView iconImg = new ImageView(context);
        iconImg.setLayoutParams(new LayoutParams(iconSize, iconSize));
        iconImg.setImageResource(R.drawable.fir_lang_arrow);
        pannel.addView(iconImg);

        pannel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same list is given to the dialog and indexed in its callback, so the
                // position the dialog reports maps back to the shown entry, e.g. tapping the third
                // flag gives which = 2 and supportLangList.get(2).
                final List<Language> supportLangList = AppGlobalContainer.getSupportLangItems();
                LanguageFlagDialog flagDialog = new LanguageFlagDialog(getActivity(), supportLangList, false, false);
                flagDialog.setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Updating the field means a later OK tap saves this choice; the label is
                        // refreshed at once so the box matches it.
                        selLangItem = supportLangList.get(which);
                        text.setText(selLangItem.getOrigin());
                    }

                });
                flagDialog.show();
            }

        });

        return pannel;
    }

    /**
     * Sends the selected language id as the only language, passing -1 for the three other slots.
     * Each outcome closes the progress dialog.
     */
    private void reqSaveMyFirstLanguage(final ProgressDialog progressDialog) {
        Listener<String> listener = new Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                // Clearing empties the old list object for any holder of it; the field is then
                // replaced by a new list holding only the chosen language.
                UserProfileModel.langItems.clear();
                UserProfileModel.langItems = new ArrayList<Language>();
                UserProfileModel.langItems.add(selLangItem);

                // The language info is saved by code only when the profile's id differs from the
                // pick.
                if (UserProfileModel.getMyLangId() != selLangItem.getId()) {
                    UserProfileModel.saveMyLangInfo(selLangItem.getCode());
                }

                // commit() writes synchronously, so the first-language step is recorded before the
                // next screen appears.
                TorberexApplication.loginPref.edit().putBoolean("set_first_language", true).commit();

                // getActivity() is null if the fragment was detached before the response arrived;
                // the cast requires the host to be AppIntroActivity.
                if (getActivity() != null) {
                    ((AppIntroActivity)getActivity()).replaceFragment(new GuideFragment());
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a server error the user stays on this screen with the same selection and can
                // tap OK again.
                LogUtil.e(TAG, error);
                progressDialog.dismiss();
            }
        };

        try {
            UserController.updateMyLanguages(getActivity(), listener, errorListener, selLangItem.getId(), -1, -1, -1);
        } catch (Exception e) {
            // Covers failures while building or sending the request, where neither callback would
            // run, so the dialog is dismissed here instead.
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }

}
