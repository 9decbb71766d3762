/*
 * Shows the translations of one tweet or one deal cut, with the tweet's author and text above them
 * for social media items. Both constructors copy the item's translations, languages and current
 * language into fields, then call drawView, setTopView and setTorberexList in that order: they
 * inflate the views, take the request keys from the first translation and load the list
 * asynchronously. Rows call back into editTranslation and deleteTranslation, which either push a
 * TranslatePage or delete on the server and then refresh the feed observers or the deal.
 * resetMoreTransPage repeats the last two steps for a replaced item.
 */
package com.torberex.app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.api.controller.DealsController;
import com.torberex.app.api.controller.RequestController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.main.NaviController;
import com.torberex.app.model.CommerceCut;
import com.torberex.app.model.Language;
import com.torberex.app.model.Translation;
import com.torberex.app.model.Tweet;
import com.torberex.app.ui.newsfeed.TweetDetailView;
import com.torberex.app.ui.newsfeed.TweetView;
import com.torberex.app.ui.store.DealsCutView;
import com.torberex.app.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MoreTransPage extends FrameLayout implements iActionBar {
    private final String TAG = MoreTransPage.class.getSimpleName();
    private String pageName;
    private NaviController navigationController;
    private Context context;
    private Activity activity;
    private CodeBook.NEWSFEED newsfeed;
    private Tweet tweet;
    private TweetView tweetView;
    private TweetDetailView snsDetailView;
    private CommerceCut dealCut;
    private DealsCutView dealsCutView;
    private TwFeedObManager feedManager;

    private List<Translation> translationsList = new ArrayList<Translation>();
    private Language currentLanguage;
    private List<Language> translatedLanguagesList = new ArrayList<Language>();
    private long firstKey;
    private long secondKey;
    private long thirdKey;

    private LinearLayout oriLL;
    private LinearLayout oriUser;
    private ImageView oriUserImg;
    private TextView oriUserName;
    private TextView oriUserId;
    private TextView requestTxt;
    private LinearLayout torberexBtn;
    private TextView torberexTxt;
    private TextView oriTxt;
    private LinearLayout torberexLL;
    private ProgressBar progressBar;

    /**
     * Deal variant: tweet and feedManager stay null, so newsfeed must not be SOCIALMEDIA here,
     * because the SOCIALMEDIA branches of setTopView and setTorberexList dereference them.
     */
    public MoreTransPage(NaviController _navigationController, Context _context, Activity _activity, CodeBook.NEWSFEED _newsfeed, CommerceCut _dealCut, DealsCutView snsCutView) {
        super(_context);
        this.pageName = AppGlobalContainer.getLangSet("more");

        this.navigationController = _navigationController;
        this.context = _context;
        this.activity = _activity;
        this.newsfeed = _newsfeed;
        this.dealCut = _dealCut;
        this.translatedLanguagesList = this.dealCut.getTranslatedLanguagesList();
        this.translationsList = this.dealCut.getTranslationsList();
        this.currentLanguage = this.dealCut.getLanguage();
        this.dealsCutView = snsCutView;

        // Order matters: drawView must inflate before setTopView and setTorberexList touch the child
        // views.
        drawView();
        setTopView();
        setTorberexList();
    }

    /**
     * Tweet variant: the context also serves as the activity, so it must be an Activity or the
     * cast throws ClassCastException. dealCut and dealsCutView stay null and are read only in
     * DEALS branches.
     */
    public MoreTransPage(NaviController _navigationController, Context _context, CodeBook.NEWSFEED _newsfeed, Tweet _tweet, TwFeedObManager _feedManager) {
        super(_context);
        this.pageName = AppGlobalContainer.getLangSet("more");

        this.navigationController = _navigationController;
        this.context = _context;
        this.activity = (Activity) _context;
        this.newsfeed = _newsfeed;
        this.tweet = _tweet;
        this.translatedLanguagesList = this.tweet.getTranslatedLangItems();
        this.translationsList = this.tweet.getTranslationItems();
        this.currentLanguage = this.tweet.getLangItem();
        this.feedManager = _feedManager;

        drawView();
        setTopView();
        setTorberexList();
    }

    /**
     * Inflates more_trans_layout directly into this FrameLayout and caches its children. The click
     * listener on the translate button opens the add-translation page through doflitto.
     */
    void drawView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.more_trans_layout, this, true);

        oriLL = (LinearLayout) findViewById(R.id.moreOri);
        oriUser = (LinearLayout) findViewById(R.id.moreUser);
        oriUserImg = (ImageView) findViewById(R.id.moreFUserImg);
        oriUserName = (TextView) findViewById(R.id.moreFUserName);
        oriUserId = (TextView) findViewById(R.id.moreFUserId);
        requestTxt = (TextView) findViewById(R.id.moreFRequest);
        torberexBtn = (LinearLayout) findViewById(R.id.moreFTorberexLL);
        torberexTxt = (TextView) findViewById(R.id.moreFTorberex);
        oriTxt = (TextView) findViewById(R.id.moreFCon);
        torberexLL = (LinearLayout) findViewById(R.id.moreFlittos);
        progressBar = (ProgressBar) findViewById(R.id.moreProgress);

        // The underline offsets are tied to this exact text. Characters 95 to 116 (end exclusive)
        // cover "'request translation'" including both quotes, so any edit to the text must move
        // them.
        String str = "If you don't like translations you can Click 'torberex' to add your own translation or you can 'request translation' to other users.";
        SpannableString content = new SpannableString(str);
        content.setSpan(new UnderlineSpan(), 95, 116, 0);

        requestTxt.setText(content);
        torberexTxt.setText(AppGlobalContainer.getLangSet("translate"));

        torberexBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doflitto();
            }
        });

    }

    /**
     * Only social media items show the author photo, names and text; any other feed hides the
     * original block. The keys of the first translation are kept for the list request, so
     * translationsList must hold at least one entry or get(0) throws IndexOutOfBoundsException.
     */
    void setTopView() {
        if (newsfeed == CodeBook.NEWSFEED.SOCIALMEDIA) {
            ImageLoader.getInstance().displayImage(
                    ImageUtil.getProfilePhotoUrlByType(tweet.getProfileImageURL()),
                    oriUserImg, ImageUtil.getProfileRoundImageOptions(context));
            oriUserName.setText(tweet.getTwitterName());
            oriUserId.setText(tweet.getNameOnTwitter());
            oriTxt.setText(tweet.getContent());
        } else {
            oriLL.setVisibility(View.GONE);
        }

        firstKey = translationsList.get(0).getId();
        secondKey = translationsList.get(0).getSecoundId();
        thirdKey = translationsList.get(0).getTredId();
    }

    /**
     * Pushes a TranslatePage in add mode (false, id -1) that keeps a reference to this page. Only
     * the tweet branch hands over the languages already translated, and other feed types do
     * nothing.
     */
    void doflitto() {
        if(newsfeed == CodeBook.NEWSFEED.SOCIALMEDIA) {
            TranslatePage translationPage = new TranslatePage(context, navigationController, newsfeed, CodeBook.TRANSLATE_TYPE.TWEET, false, -1L, this);
            translationPage.setItemInfo(tweet, tweetView, snsDetailView);
            translationPage.setTranslatedLanguagesList(translatedLanguagesList);
            translationPage.start();
            navigationController.push(translationPage);

        } else if (newsfeed == CodeBook.NEWSFEED.DEALS) {
            TranslatePage translationPage = new TranslatePage(context, navigationController,
                    newsfeed, CodeBook.TRANSLATE_TYPE.DEALS, false, -1L, this);
            translationPage.setItemInfo(dealCut, dealsCutView, null);
            translationPage.start();
            navigationController.push(translationPage);
        }

    }

    /**
     * Shows the spinner and, through APIInfo.invokeLater, asks the server for the translations
     * that match firstKey, secondKey and the current language id, so setTopView must have run
     * first.
     */
    public void setTorberexList(){
        progressBar.setVisibility(View.VISIBLE);
        APIInfo.invokeLater(new APIInfo.EasyHandler(getContext()) {
            @Override
            public Object requestData() throws Exception {
                return RequestController.getTranslationsList(newsfeed, firstKey, secondKey, currentLanguage.getId());
            }

            @Override
            public void setData(Object item) {
                // The request returns the list untyped, and the cast assumes getTranslationsList
                // yields Translation items. Existing rows are cleared first so that repeated loads
                // do not stack.
                List<Translation> trList = (List<Translation>) item;
                torberexLL.removeAllViews();
                int count = trList.size();

                for (int i = 0; i < count; i++) {
                    TranslationItemView view = new TranslationItemView(navigationController, context, activity, MoreTransPage.this, newsfeed);
                    view.setItem(trList.get(i));

                    // The first row is marked best and the last row final. With a single
                    // translation both marks land on the same row, and an empty list leaves the
                    // container empty.
                    if (i == 0)
                        view.setBest();

                    torberexLL.addView(view);

                    if (i == (count - 1)) {
                        view.setFinal();
                    }
                }
                torberexLL.requestLayout();
                torberexLL.invalidate();

                // After the rows are rebuilt, the owner of the item gets the language id: the feed
                // observers for tweets, or the deal view for deals when one was given.
                if (newsfeed == CodeBook.NEWSFEED.SOCIALMEDIA) {
                    feedManager.notifyObservers(currentLanguage.getId());
                } else if (newsfeed == CodeBook.NEWSFEED.DEALS && dealsCutView != null) {
                    dealsCutView.resetDeal(currentLanguage.getId());
                }
            }

            @Override
            public void endData(Throwable error) {
                // The spinner is hidden only when no error occurred; on failure it stays visible
                // while the error message is toasted.
                if (error != null) {
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }



    public void setTranslatedLanguagesList(List<Language> _tranlsatedLanguageList) {
        translatedLanguagesList = new ArrayList<Language>();
        translatedLanguagesList = _tranlsatedLanguageList;
    }

    /**
     * newItem must be a Tweet for social media or a CommerceCut for deals, or the cast throws; for
     * any other feed type the fields keep their old values. drawView is not repeated because the
     * views already exist, so only the header and the list are refreshed.
     */
    public void resetMoreTransPage(Object newItem) {
        if(newsfeed == CodeBook.NEWSFEED.SOCIALMEDIA) {
            tweet = (Tweet) newItem;
            translatedLanguagesList = tweet.getTranslatedLangItems();
            translationsList = tweet.getTranslationItems();
            currentLanguage = tweet.getLangItem();
        } else if (newsfeed == CodeBook.NEWSFEED.DEALS) {
            dealCut = (CommerceCut) newItem;
            translatedLanguagesList = dealCut.getTranslatedLanguagesList();
            translationsList = dealCut.getTranslationsList();
            currentLanguage = dealCut.getLanguage();
        }


        setTopView();
        setTorberexList();
    }

    /**
     * Same routing as doflitto but in edit mode (true), and the chosen translation is passed to
     * the page after start() and before it is pushed. The tweet branch uses the TranslatePage
     * constructor that also takes feedManager.
     */
    public void editTranslation(Translation translation) {
        if(newsfeed == CodeBook.NEWSFEED.SOCIALMEDIA) {
            TranslatePage translationPage = new TranslatePage(context, navigationController,
                    newsfeed, CodeBook.TRANSLATE_TYPE.TWEET, feedManager, true, -1, this);
            translationPage.setItemInfo(tweet, tweetView, snsDetailView);
            translationPage.setTranslatedLanguagesList(translatedLanguagesList);
            translationPage.start();
            translationPage.setTranslation(translation);
            navigationController.push(translationPage);
        } else if (newsfeed == CodeBook.NEWSFEED.DEALS) {
            TranslatePage translationPage = new TranslatePage(context, navigationController,
                    newsfeed, CodeBook.TRANSLATE_TYPE.DEALS, true, -1L, this);
            translationPage.setItemInfo(dealCut, dealsCutView, null);
            translationPage.start();
            translationPage.setTranslation(translation);
            navigationController.push(translationPage);
        }
    }

    /**
     * Deletes on the server using the translation's three ids. In setData the row is removed and
     * then the item's owner is refreshed. On success endData shows a fixed confirmation toast and
     * pops the navigation stack, which leaves this page; on failure it toasts the error message
     * instead.
     */
    public void deleteTranslation(final TranslationItemView translationItemView) {
        final Translation translation = translationItemView.getTranslation();
        APIInfo.invokeLater(new APIInfo.Handler() {
            @Override
            public Object requestData() throws Exception {
                RequestController.deleteTranlation(newsfeed, translation.getId(),
                        translation.getSecoundId(), translation.getTredId());
                return null;
            }

            @Override
            public void setData(Object item) {
                removeTranslationItemView(translationItemView);
                switch (newsfeed) {
                    case SOCIALMEDIA:
                        feedManager.notifyObservers(tweet.getLangItem().getId());
                        break;
                    case DEALS:
                        resetDeal(dealCut.getLanguage().getId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void endData(Throwable error) {
                if (error == null) {
                    Toast.makeText(context, "번역이 삭제되었습니다", Toast.LENGTH_SHORT).show();
                    navigationController.pop();
                } else {
                    Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps the best mark on the first row: when the first of several rows is removed, the second
     * row is marked best before the removal. Example: rows A, B, C with A deleted leave B, C, with
     * B marked best.
     */
    private void removeTranslationItemView(TranslationItemView translationItemView) {
        int trIndex = torberexLL.indexOfChild(translationItemView);
        if (trIndex == 0 && torberexLL.getChildCount() > 1) {
            TranslationItemView nextItem = (TranslationItemView) torberexLL.getChildAt(1);
            nextItem.setBest();
        }

        torberexLL.removeView(translationItemView);
        postInvalidate();
        requestLayout();
    }

    /**
     * Fetches the deal cut again for the same product and cut in the given language, replaces
     * dealCut with the result and passes it to dealsCutView when one is present. It is called
     * after a deal translation is deleted.
     */
    public void resetDeal(final int langId) {
        APIInfo.invokeLater(new APIInfo.EasyHandler(getContext()) {
            @Override
            public Object requestData() throws Exception {
                return DealsController.getCommerceCut(dealCut.getProductId(), dealCut.getCutId(), langId);
            }

            @Override
            public void setData(Object item) {
                dealCut = (CommerceCut) item;
                if (dealsCutView != null) {
                    dealsCutView.resetDeal(dealCut, langId);
                }
            }
        });
    }

    /**
     * The localized "more" label is looked up once, in the constructor.
     */
    @Override
    public String getPageName() {
        return pageName;
    }



}
