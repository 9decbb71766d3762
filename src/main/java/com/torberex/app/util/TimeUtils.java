/*
 * Date and time helpers. It covers device time-zone checks, parsing UTC timestamps, and formatting
 * dates as periods, relative ages or localised calendar dates. The relative and calendar formats
 * read the user's language code from UserProfileModel. getLocalizedDateFormat hands dates older
 * than a day to getTimeByType. That method chooses the output by language: fixed year, month and
 * day suffixes; a month-name table built lazily and shared; or a SimpleDateFormat with a chosen
 * Locale.
 */
package com.torberex.app.util;

import com.torberex.app.global.UserProfileModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TimeUtils {
	
	/**
	 * These select the layout in getTimeByType and makeDateByType. Any other value is treated as
	 * month-day.
	 */
	public static int FORMAT_YEAR_MONTH_DAY = 1;
	public static int FORMAT_YEAR_MONTH = 2;
	public static int FORMAT_MONTH_DAY = 3;
	
	public static final String PERIOD_FORMAT = "yyyy.MM.dd";
	/**
	 * The 'Z' is a quoted literal, not a zone pattern. getDate therefore forces UTC when it parses
	 * with this format.
	 */
	public static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static Map<String, String[]> localizedMonth; 
	
    /**
     * Turns the "Z" offset text into decimal hours. For "+0930", 930 / 100 gives 9 and (930 % 100)
     * / 60 gives 0.5, so the result is 9.5. For "-0330", the result is -3 + -0.5 = -3.5. If
     * parsing fails, it returns 0.
     */
    public static double getTimeZone() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("Z");
        String dfTimeZone = df.format(date);
        
        double d = 0;
        try {
        	double tz = Double.parseDouble(dfTimeZone);
        	int tzint = (int)(tz/100);
        	double rest = (tz%100)/60;
        	
        	d = tzint + rest;
        } catch(Exception e) {}
        

        return d;
    }
    
    /**
     * Matches by substring on the lower-cased default zone ID, for example "Asia/Seoul".
     */
    public static boolean isKoreaTimeZone() {
    	String timeZone = getTimeZoneId().toLowerCase();
    	return timeZone.contains("seoul");
    }
    
    /**
     * True when the lower-cased zone ID contains any listed city or region name as a substring.
     */
    public static boolean isChinaTimeZone() {
    	String timeZone = getTimeZoneId().toLowerCase();
    	
    	String[] langs = {"china", "chongqing", "harbin", "lashgar", 
    			"shanghai", "urumqi"};
    	List<String> tzs = Arrays.asList(langs);
    	
    	boolean isOk = false;
    	for(String t : tzs) {
    		if(timeZone.contains(t)) {
    			isOk = true;
    			break;
    		}
    	}
    	
    	return isOk;
    }
    
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return (tz.getID());
    }

    private static DateFormat createDateFormatter(final String format) {
        return createDateFormatter(true, format);
    }

    /**
     * With gmt false, the formatter uses the device's default zone. The device locale applies in
     * both cases.
     */
    private static DateFormat createDateFormatter(final boolean gmt, final String format) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());

        if (gmt) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        return dateFormat;
    }

    /**
     * A string that doesn't parse gives the current time, not null. A bad value looks like "now".
     */
    public static Date getDate(final String utcDateString) {
        final DateFormat format = createDateFormatter(TIME_FORMAT);
        Date date;

        try {
            date = format.parse(utcDateString);
        } catch (final ParseException e) {
            date = new Date();
        }

        return date;
    }

    /**
     * Formats both ends in the device zone, for example "2015.01.01 ~ 2015.01.31". Any formatting
     * exception, such as a null date, returns "".
     */
    public static String getPeriodString(Date startDate, Date endDate) {
        SimpleDateFormat dateFormat = (SimpleDateFormat) createDateFormatter(false, PERIOD_FORMAT);

        String result = "";
        try {
            result = dateFormat.format(startDate) + " ~ " + dateFormat.format(endDate);
        }
        catch (Exception ex) {

        }

        return result;
    }
    
    /**
     * Compares year, month and day in the device zone. A null date counts as today.
     */
    public static boolean isToday(Date curDate) {
    	if(curDate != null) {    		
    		Date now = new Date();
    		
    		if(curDate.getYear() == now.getYear() && curDate.getMonth() == now.getMonth()
    				&& curDate.getDate() == now.getDate()) {
    			return true;
    		} else {
    			return false;
    		}
    	} else {
    		return true;
    	}
    }
    
    /**
     * Produces a relative age from the current time. Under 60 seconds, it gives "now" (or the
     * zh-CN word). Under 60 minutes, it gives whole minutes plus a unit. Under 24 hours, it gives
     * whole hours. Anything older gets a month-day date. Example: 90 minutes gives min = 90, which
     * becomes "1h". A future date has a negative diff and so also reads "now".
     */
    public static String getLocalizedDateFormat(Date curDate) {
    	if(curDate == null)
    		curDate = new Date();
    	
    	String langCode = UserProfileModel.getMyLangCode();
    	
    	String timeStr;
    	long diff = System.currentTimeMillis() - curDate.getTime();
    	long min = diff / (60 * 1000);
    	
    	if(diff < 60 * 1000) {
    		if(langCode.equals("zh-CN")) {
    			timeStr = "刚刚";
    		} else {
    			timeStr = "now";
    		}
    	} else if(min < 60){
    		String localizedMin;
			if(langCode.equals("ja")) {    //minutes (x) ago
				localizedMin = "分";
			} else if(langCode.equals("ko")) {
				
				localizedMin = "분 전";
					
			} else if(langCode.equals("ru")) {
				localizedMin = "мин";
				
			} else if(langCode.equals("th")) {
				localizedMin = "นาที";
				
			} else if(langCode.equals("zh-CN")) {
				localizedMin = "分钟";
				
			} else if(langCode.equals("zh-TW")) {
				localizedMin = "分鐘";
				
			} else {
				localizedMin = "m";
			}
			
			timeStr = String.format("%d%s", (long)min, localizedMin);
		} else if(min < 60 * 24){
			String localizedHour;
			
			if(langCode.equals("id")) {
				localizedHour = "jam";
				
			} else if(langCode.equals("ja")) {    //hours (x) ago
				localizedHour = "時間";
				
			} else if(langCode.equals("ko")) {
				localizedHour = "시간 전";
				
			} else if(langCode.equals("ru")) {
				localizedHour = "ч";
				
			} else if(langCode.equals("th")) {
				localizedHour = "ชม.";
				
			} else if(langCode.equals("zh-CN")) {
				localizedHour = "小时";
				
			} else if(langCode.equals("zh-TW")) {
				localizedHour = "小時";
				
			} else {
				localizedHour = "h";
			}
			
			timeStr = String.format("%d%s", min / 60, localizedHour);
    	} else { //mm-dd
    		timeStr = getTimeByType(FORMAT_MONTH_DAY, curDate);
    	}
    	
    	return timeStr;
    }
    
    /**
     * Built on the first call and then reused. All callers share the same mutable map. Each array
     * holds twelve entries, indexed by month minus one.
     */
    public static Map<String, String[]> getLocalizedMonthOfYear() {
    	if(localizedMonth == null) {
    		localizedMonth = new HashMap<>();
    		
        	localizedMonth.put("es", new String[] {"ene", "feb", "mar", "abr", 
        			"may", "jun", "jul", "ago", "sep", "oct", "nov", "dic"});
        	localizedMonth.put("id", new String[] {"jan", "feb", "mar", "apr", 
        			"mei", "jun", "jul", "agu", "sep", "okt", "nov", "des"});
        	localizedMonth.put("pt", new String[] {"jan", "fev", "mar", "abr", 
        			"mai", "jun", "jul", "ago", "set", "out", "nov", "dez"});
        	localizedMonth.put("ru", new String[] {"Янв", "Фев", "Мар", "Апр", 
        			"Май", "Июн", "Июл", "Авг", "Сен", "Окт", "Ноя", "Дек"});
        	localizedMonth.put("th", new String[] {"ม.ค.", "ก.พ.", "มี.ค.", "เม.ย.", 
        			"พ.ค.", "มิ.ย.", "ก.ค.", "ส.ค.", "ก.ย.", "ต.ค.", "พ.ย.", "ธ.ค."});
    	}
    	
    	return localizedMonth;
    }

    /**
     * Languages are checked in order. ja, zh-CN and zh-TW use 年月日 suffixes, and ko uses 년월일. A
     * language in the month table then overrides the result: es, id, pt, ru and th. Anything still
     * unset falls to SimpleDateFormat. Examples for 2015-01-01, type 1: ko gives "2015년 1월 1일", es
     * gives "1 ene 2015", and en gives "Jan 01 2015".
     */
    public static String getTimeByType(int type, Date curDate) {
		if(curDate == null)
    		curDate = new Date();
		
		Calendar cal = Calendar.getInstance();
    	cal.setTime(curDate);

    	String langCode = UserProfileModel.getMyLangCode();
    	String timeStr = null;
    	
    	int year = cal.get(Calendar.YEAR);
    	// Calendar months start at 0, so adding 1 gives 1–12. These fields use the device's
    	// default zone.
    	int month = cal.get(Calendar.MONTH) + 1;
    	int day = cal.get(Calendar.DAY_OF_MONTH);
    	
    	switch(langCode) {
    		case "ja":		//英数半角        (type1) 2015年1月1日    (type2) 2015年1月    (type3) 1月2日
    		case "zh-CN": 	//使用阿拉伯数字	  (type1) 2015年1月1日    (type2) 2015年1月    (type3) 1月2日
    		case "zh-TW":	//使用阿拉伯数字	  (type1) 2015年1月1日    (type2) 2015年1月    (type3) 1月2日
    			timeStr = makeDateByType(type, year, "年", month, "月", day, "日");
    			break;
    		case "ko":		// (type1) 2015년 1월 1일    (type2) 2015년 1월    (type3) 1월 2일
    			timeStr = makeDateByType(type, year, "년", month, "월", day, "일");
    			break;
    	}
    	
    	if(getLocalizedMonthOfYear().containsKey(langCode)) {
    		String monthStr = getLocalizedMonthOfYear().get(langCode)[month - 1];
    		
    		if(type == FORMAT_YEAR_MONTH_DAY) {
    			timeStr = day + " " + monthStr + " " + year;
    		} else if(type == FORMAT_YEAR_MONTH){
    			timeStr = monthStr + " " + year;
    		} else {
    			timeStr = day + " " + monthStr;
    		}
    	}
    	
    	// Only reached when neither the suffix switch nor the month table set a value. fr, de and
    	// it get their own month names, and every other code uses English.
    	if(timeStr == null) {
    		Locale locale;
    		
    		switch(langCode) {
    			case "fr":
    				locale = Locale.FRENCH;
    				break;
    				
    			case "de":
    				locale = Locale.GERMAN;
    				break;
    				
    			case "it":
    				locale = Locale.ITALIAN;
    				break;
    					
    			default:
    				locale = Locale.ENGLISH;
    		}
    		
    		String format = "MMM";
    		
    		if(type == FORMAT_YEAR_MONTH_DAY) {
    			format += " dd yyyy";
    		} else if(type == FORMAT_YEAR_MONTH){
    			format += " yyyy";
    		} else {
    			format += " dd";
    		}
    		
    		SimpleDateFormat localizedFormat = new SimpleDateFormat(format, locale);
    		timeStr = localizedFormat.format(curDate);
    	}
    	
		return timeStr;
	}
    
    /**
     * Builds from numbers without zero padding. A type other than the two named ones yields
     * month-day, for example "1月2日".
     */
    private static String makeDateByType(int type, int year, String yearStr, 
    		int month, String monthStr, int day, String dayStr) {
		String timeStr;
		
		if(type == FORMAT_YEAR_MONTH_DAY) {
			timeStr = year + yearStr + " " + month + monthStr + " " + day + dayStr;
		} else if(type == FORMAT_YEAR_MONTH){
			timeStr = year + yearStr + " " + month + monthStr;
		} else {
			timeStr = month + monthStr + " " + day + dayStr;
		}
		
		return timeStr;
	}
}
