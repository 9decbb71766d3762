/*
 * Shows the FAQ list in a scrolling vertical column. initView builds a ScrollView around the
 * container `rooLL` and puts a loading indicator inside it. Once the view exists, reqUpdateModel
 * fetches the FAQ list through APIInfo. setData appends one FAQItemView per entry to `rooLL`, and
 * endData removes the indicator. The handler relies on `context`, `rooLL` and `progressView` that
 * initView set, so initView must run before any request.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torberex.app.R;
import com.torberex.app.api.controller.CommonController;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FAQ;
import com.torberex.app.ui.common.AbsActionBarFragment;
import com.torberex.app.widgets.LoadingProgressView;

import java.util.List;

/**
 *
 * MyTorberex FAQ Frame 
 *
 */
public class FAQDetailView extends AbsActionBarFragment{
    
    private Context context;
    private LoadingProgressView progressView;
    /**
     * Column that holds the loading view while a request runs and then holds the FAQ item views
     * that setData appends.
     */
    private LinearLayout rooLL;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	return initView();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	// Requested only after the view is created, because the handler writes into `rooLL` and
    	// `progressView`, which do not exist before initView runs.
    	reqUpdateModel();    	
    }
    
    private View initView()
    {
        // Kept in a field because setData builds each FAQItemView with this context after the
        // request returns.
        context = getActivity();
        
        //main layout
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        		);
        scrollView.setBackgroundResource(R.color.tab_bg);
        
        rooLL = new LinearLayout(context);
        rooLL.setLayoutParams(new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        		);
        rooLL.setOrientation(LinearLayout.VERTICAL);
        rooLL.setGravity(Gravity.CENTER);
        rooLL.setBackgroundResource(R.color.tab_bg);
        
        progressView = new LoadingProgressView(context);
        // The indicator sits inside the same column that later holds the items, and endData
        // removes it from there.
        progressView.addLoadingView(rooLL);

        scrollView.addView(rooLL);
        
        return scrollView;
    }

	@Override
    public String getPageName() {
		return AppGlobalContainer.getLangSet("faq");
    }

	@Override
	public void updateViews(Object model) {
	}

	@Override
	public void reqUpdateModel() {
		APIInfo.invokeLater(new APIInfo.Handler()
		{
			@Override
			public Object requestData() throws Exception
			{
				return CommonController.getFAQList();
			}
			
			@Override
			@SuppressWarnings("unchecked")
			public void setData(Object item)
			{
				List<FAQ> fList = (List<FAQ>)item;
				
				for (FAQ f : fList)
		    	{
					// Items are appended in list order, one view per FAQ entry.
					FAQItemView faqV = new FAQItemView(context, f);
					
		    		rooLL.addView(faqV);
		    	}
			}
			
			@Override
			public void endData(Throwable e)
			{
				// The error argument is ignored, so the indicator is removed the same way on
				// success or failure.
				progressView.removeLoadingView(rooLL);
			}
		});		
	}
}
