/*
 * Builds an alert dialog that shows one-to-one translation terms as a scrolling column of bold
 * titles, each followed by plain description text. The constructor picks the dialog title from the
 * user's language id and lays out an empty white ScrollView holding a padded vertical panel.
 * preShow shows the dialog. A background thread then picks the Korean or English title and
 * description lists and posts each pair to a Handler, which appends the text views to the panel in
 * order. A second path, addTermsContent, fills the same panel from numbered string resources.
 */
package com.torberex.app.ui.direct;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.model.LangSet;
import com.torberex.app.util.UIUtil;

import java.util.ArrayList;

public class OneToOneTermsDialog extends AlertDialog.Builder {

    private static final String TAG = OneToOneTermsDialog.class.getSimpleName();

    /**
     * Message.what codes that tell the Handler whether a text is a title or a description.
     */
    private static final int AGREEMENT_TITLE = 0;
    private static final int AGREEMENT_CONTENT = 1;

    private Context context;
    private Resources res;
    private String packageName;
    private LinearLayout scrollPanel;
    /**
     * Set to 8dp in pixels by drawView; used for the panel padding and for the text spacing.
     */
    private int padding = 0;
    private LinearLayout.LayoutParams textParams;
    private String title;
    /**
     * Compared with the user's language id to choose the Korean dialog title.
     */
    private static final int KOREA_LANGUAGE_ID = 33;

    public OneToOneTermsDialog(Context context) {
        super(context);
        this.context = context;
        res = context.getResources();
        packageName = context.getPackageName();

        // The title is chosen by language id, but setViewAttrs picks the body text by language
        // code, so the two checks are separate.
        title = UserProfileModel.getMyLanguage().getId() == KOREA_LANGUAGE_ID ? "플리토 1대1 번역 이용약관" : "Torberex 1 on 1 Translation Terms of Service";
        // Must run after context, res and packageName are assigned, because drawView and the text
        // helpers read them.
        drawView();
    }

    private void drawView() {
        setTitle(title);
        // One shared params object, reused by every view that addTextView creates.
        textParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        padding = UIUtil.getDpToPix(context, 8);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollView.setBackgroundResource(R.color.white);

        scrollPanel = new LinearLayout(context);
        scrollPanel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollPanel.setOrientation(LinearLayout.VERTICAL);
        scrollPanel.setPadding(padding, padding, padding, padding);

        scrollView.addView(scrollPanel);
        this.setView(scrollView);

        // clickListener is already set here: field initializers run after super() returns and
        // before the rest of the constructor body.
        setNegativeButton(AppGlobalContainer.getLangSet("close"), clickListener);
    }

    /**
     * Re-registers the close button with the new listener. The builder uses it only for dialogs
     * created after this call, so call it before preShow.
     */
    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        clickListener = listener;
        setNegativeButton(AppGlobalContainer.getLangSet("close"), clickListener);
    }

    /**
     * Default close action: it just dismisses the dialog.
     */
    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Bound to the looper of the thread that builds this dialog, so the text views are added on
     * that thread rather than on the worker thread.
     */
    private Handler mHandler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case AGREEMENT_TITLE:
                    addTextTitleView((String)msg.obj);
                    break;
                case AGREEMENT_CONTENT:
                    addTextDescView((String)msg.obj);
                    break;
            }
        }
    };

    private void setViewAttrs() {
        // The lists are loaded off the UI thread. Each title is posted before its description to
        // the same queue, so the panel alternates title, description in list order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> titleList;
                ArrayList<String> descList;

                if(UserProfileModel.getMyLangCode().equalsIgnoreCase("ko")) {
                    titleList = LangSet.getOneToOneAgreeTitleListKo();
                    descList = LangSet.getOneToOneAgreeDescListKo();
                } else {
                    titleList = LangSet.getOneToOneAgreeTitleListEn();
                    descList = LangSet.getOneToOneAgreeDescListEn();
                }

                if(titleList != null && descList != null) {
                    // Loops over the title count, so descList needs at least as many entries or
                    // get throws.
                    int size = titleList.size();

                    for(int i = 0; i < size; i++) {
                        // A fresh Message is used for each send, because a Message that has been
                        // sent belongs to the queue and cannot be reused.
                        Message msg = new Message();
                        msg.what = AGREEMENT_TITLE;
                        msg.obj = titleList.get(i);
                        mHandler.sendMessage(msg);

                        msg = new Message();
                        msg.what = AGREEMENT_CONTENT;
                        msg.obj = descList.get(i);
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private void addTermsContent(String baseKey) {
        addContentView(baseKey);
    }

    private void addContentView(String baseKey) {

        // Walks i = 1, 2, … and stops at the first missing title key. For baseKey "terms" it reads
        // "terms_1" with its description "terms_1_1", then "terms_2" with "terms_2_1", and so on.
        for(int i = 1; i > 0; i++) {
            String titleKey = baseKey + "_" + i;
            String title = getResString(titleKey);

            // getResString returns "" for an unknown key, so the first gap in the numbering ends
            // the loop.
            if(title == null || title.length() <= 0) {
                break;
            }

            String appName = context.getString(R.string.app_name);

            // In China mode, titles replace the upper-case name and descriptions replace the
            // lower-case and capitalized forms with the app name.
            if(TorberexApplication.isChinaMode) {
                title = title.replace("TORBEREX", appName);
            }

            addTextView(title, 0, 14, true);

            String descKey = titleKey + "_" + 1;
            String desc = getResString(descKey);

            if(TorberexApplication.isChinaMode) {
                desc = desc.replace("torberex", appName)
                        .replace("Torberex", appName);
            }
            addTextView(desc, padding, 14, false);
        }
    }

    /**
     * Looks up a string resource by name at runtime. It returns "" when the name does not resolve
     * or the lookup fails, never null.
     */
    private String getResString(String key) {
        String text = "";

        int id = res.getIdentifier(key, "string", packageName);

        // getIdentifier returns 0 when no resource has this name.
        if (id > 0) {
            try {
                text = res.getString(id);
            } catch(Resources.NotFoundException e) {
            }
        }

        return text;
    }

    private void addTextView(String txt, int paddingBottom, int textSize, boolean bold) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(textParams);
        // Top padding is always the base padding; titles pass 0 for bottom padding and
        // descriptions pass padding.
        tv.setPadding(0, padding, 0, paddingBottom);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setText(txt);
        // Bold titles overwrite the plain text set just above with the bold version.
        if(bold) {
            tv.setText(UIUtil.makeBold(txt));
        }

        scrollPanel.addView(tv);
    }

    private void addTextTitleView(String txt) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A title is spaced one padding unit from its description.
        tv.setPadding(0, 0, 0, padding);
        tv.setText(UIUtil.makeBold(txt));

        scrollPanel.addView(tv);
    }

    private void addTextDescView(String txt) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Double bottom padding (16dp) separates one title–description pair from the next.
        tv.setPadding(0, 0, 0, padding * 2);
        tv.setText(txt);

        scrollPanel.addView(tv);
    }

    /**
     * Shows first, then starts loading, so the posted text views land in the panel of the dialog
     * already on screen.
     */
    public void preShow() {
        super.show();
        setViewAttrs();
    }
}
