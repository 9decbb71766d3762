/*
 * Removes the URLs found in a TextView's link spans from its text, and remembers those spans.
 * getTranslationWithUrl then appends the remembered URLs to a later string, such as a translation.
 * parseUrlfromString must run first; otherwise no spans are stored and the input comes back
 * unchanged.
 */
package com.torberex.app.util;

import android.text.style.URLSpan;
import android.widget.TextView;

public class UrlParser {
	private String content;
	private URLSpan[] urlSpans;
	private TextView contentTV;
	private static String TAG = "UrlParser";
	
	public UrlParser(TextView contentTxt){
		contentTV = contentTxt;
	}
	
	public String parseUrlfromString(){
		urlSpans = contentTV.getUrls();
		if(urlSpans.length>0){
			content = removeUrls(urlSpans, contentTV.getText().toString());
			return content;
		}else{
			content = contentTV.getText().toString();
			return content;
		}
	}
	
	private String removeUrls(URLSpan[] url_list, String question) {
		String updated_question = question;
		
		for(URLSpan url_span : url_list) {
			// replace removes every occurrence of the URL text, not just the first.
			if(updated_question.contains(url_span.getURL())) {
				updated_question = updated_question.replace(url_span.getURL(), "");
			}			
		}
		
		return updated_question;
	}
	
	/**
	 * Adds each stored URL after a single space, in span order.
	 */
	public String getTranslationWithUrl(String parsedStr){
		if(urlSpans != null) {
			for (URLSpan urlSpan : urlSpans) {
				parsedStr = parsedStr + " " + urlSpan.getURL();
			}
		}
		return parsedStr;
	}
}
