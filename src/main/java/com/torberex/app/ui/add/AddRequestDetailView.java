/*
 * Shows the details of one Twitter add request and lets the user join or leave it as a translator
 * for each requested language. The constructor inflates the layout, fills the texts, loads the
 * profile image and builds one AddRequestJoinedView row per requested language. The rows are split
 * into languages in the user's profile and all others, each group sorted by name. Tapping a row's
 * language name either sends a join call through AddController or offers to open language
 * settings. On success the row toggles its count, this view redraws its progress, and parentView
 * receives the updated request.
 */
package com.torberex.app.ui.add;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torberex.app.R;
import com.torberex.app.api.controller.AddController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.Language;
import com.torberex.app.model.RequestLanguage;
import com.torberex.app.model.RequestTwitter;
import com.torberex.app.ui.common.iActionBar;
import com.torberex.app.ui.common.iViewUpdate;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.ImageUtil;
import com.torberex.app.util.Util;
import com.torberex.app.widgets.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * This view corresponds to show more details of twitter add request item.
 */
public class AddRequestDetailView extends FrameLayout implements iActionBar{

    /**
     * TAG
     */
    private final String TAG = "AddRequestDetailView";

    /**
     * Context
     */
    private Context context;

    /**
     * Activity
     */
    private Activity activity;

    /**
     * NaviControler
     */
    private NaviController navigationController;

    /**
     * twitter request
     */
    private RequestTwitter requestTwitter;

    /**
     * parent view
     */
    private iViewUpdate parentView;

    /**
     * name TextView
     */
    private TextView nameText;

    /**
     * account TextView
     */
    private TextView accountText;

    /**
     * total progress TextView
     */
    private TextView totalProgressText;

    /**
     * noti text view
     */
    private TextView notiText;

    /**
     * more friends TextView
     */
    private TextView moreFriendsText;

    /**
     * joined TextView
     */
    private TextView joinedText;

    /**
     * profile ImageView
     */
    private ImageView profileImg;

    /**
     * Back ImageView
     */
    private ImageView backImg;

    /**
     * SNS Image View
     */
    private ImageView snsImg;

    /**
     * Total progress bar
     */
    private ProgressBar totalProgress;

    /**
     * Loading progress bar
     */
    private ProgressBar progressBar;

    /**
     * Joined lang container
     */
    private LinearLayout myJoinedLangLL;

    /**
     * etc joined lang container
     */
    private LinearLayout etcJoinedLangLL;

    /**
     * warning text view
     */
    private TextView warningTxt;

    /**
     * pageName
     */
    private String pageName ="";

    /**
     * constructor
     * @param _navigationController
     * @param _context
     * @param requestTwitter
     */
    public AddRequestDetailView(NaviController _navigationController, Context _context, RequestTwitter requestTwitter, iViewUpdate parentView){
        super(_context);
        context = _context;
        // The cast means the context passed in must be an Activity, otherwise construction fails
        // here with a ClassCastException.
        activity = (Activity) context;
        navigationController = _navigationController;
        this.requestTwitter = requestTwitter;
        this.parentView = parentView;
        // The request's display name becomes the page title that getPageName returns.
        this.pageName = requestTwitter.getName();
        // drawView must run before setContent, because setContent writes into the views that
        // drawView looks up.
        drawView();
        setContent();
    }

    public String getPageName() {
        return pageName;
    }

    /**
     * draw view form XML
     */
    private void drawView(){
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.add_request_detail_layout,this,true);
        nameText = (TextView)findViewById(R.id.addReqDetailName);
        accountText = (TextView)findViewById(R.id.addReqDetailAccount);
        totalProgressText = (TextView)findViewById(R.id.addReqDetailStatusPercent);
        notiText = (TextView)findViewById(R.id.addReqDetailNoti);
        moreFriendsText = (TextView)findViewById(R.id.addReqDetailGetMore);
        joinedText = (TextView)findViewById(R.id.addReqDetailJoinedText);
        profileImg = (ImageView)findViewById(R.id.addReqDetailPofileImg);
        backImg = (ImageView)findViewById(R.id.addReqdetailBackImg);
        snsImg = (ImageView)findViewById(R.id.addReqDetailsnsIcon);
        totalProgress = (ProgressBar)findViewById(R.id.addReqDetailTotalProgress);
        progressBar = (ProgressBar)findViewById(R.id.addReqDetailProgress);
        myJoinedLangLL = (LinearLayout)findViewById(R.id.addReqDetailJoinedMyLang);
        etcJoinedLangLL = (LinearLayout)findViewById(R.id.addReqDetailJoinedEtcLang);
        warningTxt = (TextView)findViewById(R.id.addreq_warning_txt);

    }

    /**
     * set content
     */
    private void setContent(){
        int snsTypeRes = ImageUtil.getSNSImg(requestTwitter.getSnsType());
        String name = requestTwitter.getName();
        String account = requestTwitter.getNameOnSNS();
        // The two localized notices are joined with a blank line between them in a single text
        // view.
        String noti = AppGlobalContainer.getLangSet("add_request_least")+"\n\n"+AppGlobalContainer.getLangSet("add_request_click");

        snsImg.setImageResource(snsTypeRes);
        nameText.setText(name);
        accountText.setText(account);

        notiText.setText(noti);

        String requestString = AppGlobalContainer.getLangSet("add_request_invite");
        SpannableStringBuilder sb= new SpannableStringBuilder();
        sb.append(requestString);
        // The underline covers the whole invite string, so the text reads as a link without any
        // extra markup.
        sb.setSpan(new UnderlineSpan(), 0, requestString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        moreFriendsText.setText(sb);
        moreFriendsText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the request name captured when the content was set, so the share text names
                // this request.
                processShare(name);
            }
        });
        joinedText.setText(AppGlobalContainer.getLangSet("add_request_joined"));

        this.warningTxt.setText(AppGlobalContainer.getLangSet("add_req_notice"));
        // The image loads asynchronously, so the language list and progress are filled before the
        // picture arrives.
        setProfileImage();
        setCanJoinLangList();
        setProgress();
    }
    /**
     * These field initializers run after super() returns and before the constructor body
     * continues, so both lists exist when setContent fills them. Each instance starts with empty
     * lists that setCanJoinLangList only appends to.
     */
    List<RequestLanguage> myLangList = new ArrayList<RequestLanguage>();
    List<RequestLanguage> etcLangList = new ArrayList<RequestLanguage>();


    /**
     * One static comparator is shared by all instances. It orders languages by name with
     * default-locale collation, so order follows locale rules rather than raw character codes.
     */
    private static final Comparator<RequestLanguage> comparator = new Comparator<RequestLanguage>() {
        private final Collator collator = Collator.getInstance();

        @Override
        public int compare(RequestLanguage lhs, RequestLanguage rhs) {
            return collator.compare(lhs.getLanguage().getName(), rhs.getLanguage().getName());
        }
    };

    private void setCanJoinLangList(){
        List<RequestLanguage> langList = requestTwitter.getLanguages();
        boolean joinAvailable = false;
        //classify my lang
        for(RequestLanguage lang : langList){
            // Reset for each language so a match from an earlier iteration does not carry over.
            joinAvailable = false;
            for (Language item : UserProfileModel.languageItems) {
                // A language counts as the user's own when its id matches any language in the
                // user's profile list.
                if (item.getId() == lang.getLanguage().getId()) {
                    joinAvailable = true;
                    break;
                }
            }

            // Example: the request asks for languages with ids 1, 2 and 3 and the profile holds
            // only 2. Language 2 goes to myLangList, and 1 and 3 go to etcLangList.
            if (joinAvailable) {
                myLangList.add(lang);
            } else {
                etcLangList.add(lang);
            }
        }

        Collections.sort(myLangList, comparator);
        Collections.sort(etcLangList, comparator);

        for(RequestLanguage lang : myLangList){
            final AddRequestJoinedView langView = addJoinedLanguage(lang);
            myJoinedLangLL.addView(langView);
        }
        for(RequestLanguage lang : etcLangList){
            final AddRequestJoinedView langView =  addJoinedLanguage(lang);
            etcJoinedLangLL.addView(langView);
        }

        // Asks for a new layout pass after adding the rows, so the containers resize to fit them.
        this.requestLayout();
    }

    private AddRequestJoinedView addJoinedLanguage(RequestLanguage language) {
        AddRequestJoinedView joinView = new AddRequestJoinedView(context);
        // The row gets the request id as an int and the language, which sets its count, progress
        // and button style.
        joinView.setRequestLanguage((int) requestTwitter.getTwReqID(), language);
        joinView.langNameTxt.setOnClickListener(joinClickListener(language, joinView));
        return joinView;
    }

    private View.OnClickListener joinClickListener(final RequestLanguage language, final AddRequestJoinedView joinView) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner appears first. It is hidden right away for a non-profile language,
                // and otherwise by the request's success or error listener.
                progressBar.setVisibility(View.VISIBLE);
                List<Language> languagesList = UserProfileModel.languageItems;
                // Reads the profile languages at click time rather than reusing the earlier split.
                // A language that is in the profile when the user clicks can therefore be joined.
                for (Language lang : languagesList) {
                    if (lang.getId() == language.getLanguage().getId()) {
                        joinTranslator(joinView, language);
                        return;
                    }
                }
                progressBar.setVisibility(View.GONE);
                DialogInterface.OnClickListener dialogListener = getLangDetailListener();
                // Only the positive button has a listener; the negative button passes null and
                // just closes the dialog.
                CustomDialog.makeAlertDialog((Activity) activity, "AddRequestDetailView", null, AppGlobalContainer.getLangSet("add_req_set_lang_a"), AppGlobalContainer.getLangSet("yes"), AppGlobalContainer.getLangSet("no"), dialogListener, null).show();
            }

        };
    }

    private DialogInterface.OnClickListener getLangDetailListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens language settings for a result, tagged with the LANGUAGE_SETTING request
                // code so the activity can tell which page returned.
                Util.startPageActivityForResult(((Activity)context),(CodeBook.ACTIVITY_REQUEST_CODE.LANGUAGE_SETTING.getCode()));
            }
        };
    }

    private void joinTranslator(final AddRequestJoinedView joinView, final RequestLanguage language) {

        Response.Listener<String> succssListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    progressBar.setVisibility(View.GONE);
                    JSONObject resObj = new JSONObject(response);

                    // optDouble returns 0 when the field is missing or not a number, so a sparse
                    // response does not throw.
                    double percent = resObj.optDouble("total_progress", 0);
                    // The row is toggled only after the server answers with success, so a failed
                    // call leaves the count and button style unchanged.
                    joinView.setCount();
                    requestTwitter.setTotalProgress(percent);
                    // setProgress runs after the new total is stored, so the label reads the
                    // updated value.
                    setProgress();
                    // Sends the changed request back to the parent so its list matches this
                    // screen.
                    parentView.updateViews(requestTwitter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // The Volley error is wrapped so that its message can be shown in the toast.
                TorberexException ex = new TorberexException(error);
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };

        try {
            // Sends the row's current added flag, which is its state before the toggle, together
            // with the request and language ids.
            AddController.addTwAsTranslator(context, succssListener, errorListener, requestTwitter.getTwReqID(), language.getLanguage().getId(), joinView.isAdded());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * set profile image to the view
     */
    private void setProfileImage(){
        ImageLoader.getInstance().displayImage(ImageUtil.getProfilePhotoUrlByType(requestTwitter.getImageUrl()),
                profileImg,
                ImageUtil.getProfileRoundImageOptions(context),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        try {
                            // The loaded photo is blurred with radius 20 for the backdrop. If
                            // blurring throws, the unblurred bitmap is used instead.
                            Bitmap  profileBmp = ImageUtil.fastblur(loadedImage,20);
                            backImg.setImageBitmap(profileBmp);
                        } catch (Exception e) {
                            backImg.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        try {
                            // When loading fails, the default profile drawable is decoded and
                            // blurred the same way. If decoding or blurring throws, the plain
                            // drawable is used.
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources() ,R.drawable.profile_default);
                            Bitmap  profileBmp = ImageUtil.fastblur(bitmap,20);
                            backImg.setImageBitmap(profileBmp);
                        }catch (Exception e){
                            backImg.setImageResource(R.drawable.profile_default);
                        }
                    }
                }
        );
    }


    private void setProgress(){
        // The label shows the total progress only when it is strictly between 0 and 1; otherwise
        // it shows the request status. Example: 0.5 shows "0.5%", while 0 or 1.2 with status 40
        // shows "40%".
        if(requestTwitter.getTotalProgress() > 0 && requestTwitter.getTotalProgress() <1){
            totalProgressText.setText(requestTwitter.getTotalProgress()+"%");
        }else{
            totalProgressText.setText(requestTwitter.getReqStatus()+"%");
        }

        // The bar always follows the request status, whatever the label shows.
        totalProgress.setProgress(requestTwitter.getReqStatus());
    }

    /**
     * share the request with text
     */
    private void processShare(String name) {
        // The share header is the app name in square brackets.
        String header = "["+ this.getResources().getString(R.string.app_name) +"]";
        String content = AppGlobalContainer.getLangSet("add_req_tw_share");
        // Every "%%1" placeholder in the localized share text is replaced with the request name.
        content = content.replace("%%1",name);

        int langID = UserProfileModel.getMyLangId();
        // Example: request id 15 and language id 3 give the API domain followed by
        // "/add_list/request/15?lang_id=3".
        String redirectURI = APIInfo.getDomain() + "/add_list/request/"+requestTwitter.getTwReqID()+"?lang_id="+langID;

        Util.shareWithText(getContext(), header, content, redirectURI);
    }
}
