/*
 * String helpers for the UI and for URLs. They cover empty checks, adding the stored token or user
 * id to a URL and stripping the token again, and splitting a query into a map. They also format
 * file sizes, prices, counts and masked phone numbers. The span helpers join text pieces and
 * recolour or resize the chosen ones. URL helpers read the current user from UserSp, and span
 * colours go through CommonUtil.getColor.
 */
package com.prilavex.flyfish.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        // The literal text "null" also counts as empty.
        if (str.equals("null")) {
            return true;
        }
        return false;
    }

    public static String urlWithToken(String url) {
        if (!url.contains("?")) {
            url = url + "?";
        } else {
            url = url + "&";
        }
        // Example: "h/p" becomes "h/p?&is_app=1&token=T" and "h/p?x=1" becomes
        // "h/p?x=1&&is_app=1&token=T", so an empty segment is always left behind.
        url = url + "&is_app=1&token=" + UserSp.sharedInstance().token;
        return url;
    }

    public static String urlWithUid(String url) {
        if (!url.contains("?")) {
            url = url + "?";
        } else {
            url = url + "&";
        }
        // Same joining as urlWithToken, so the result also contains an empty "&&" or "?&" segment.
        url = url + "&currentuid=" + UserSp.sharedInstance().id;
        return url;
    }

    public static Map<String, String> getUrlQuery(String url) {
        Map<String, String> map = new HashMap<>();
        // With no '?', indexOf gives -1, so the whole URL is treated as the query.
        String query_kv = url.substring(url.indexOf("?") + 1);


        Log.d("tag", "跳转url:" + url + " query:" + query_kv);

        String[] query_k_value = query_kv.split("&");
        for (String kv : query_k_value) {
            // Only segments with exactly one '=' are kept, so "flag", "a=b=c" and empty segments
            // are dropped. A repeated key keeps its last value, and values are not URL-decoded.
            String[] v = kv.split("=");
            if (v.length == 2) {
                map.put(v[0], v[1]);
            }
        }
        return map;
    }

    public static String getCleanUrl(String url) {
        if (url.contains("?")) {
            // Keeps everything up to and including the '?'.
            String clean_url = url.substring(0, url.indexOf("?") + 1);

            String[] query_k_value = url.substring(url.indexOf("?") + 1).split("&");
            for (int i = 0; i < query_k_value.length; i++) {
                String kv = query_k_value[i];
                // contains matches the text anywhere, so any segment with "token" in its key or
                // value is dropped. Example: "h?x=1&&is_app=1&token=T" gives "h?&x=1&&is_app=0",
                // with the empty segment kept as "&".
                if (kv.contains("token"))
                    continue;
                if (kv.contains("is_app")) {
                    clean_url = clean_url + "&is_app=0";
                    continue;
                }
                clean_url = clean_url + "&" + kv;
            }
            return clean_url;
        } else {
            return url;
        }

    }

    public static String getFileSize(long filesize) {
        String fileSizeString = "";
        // The long is divided before conversion to double, so the byte count is truncated to whole
        // KB. Under 1024 bytes gives "0K", 1536 bytes gives "1.00KB" and 5242880 gives "5.00MB".
        double size = filesize / 1024;
        if (size < 1) {
            fileSizeString = "0K";
            return fileSizeString;
        } else {
            if(size / 1024.0 < 1){
                BigDecimal bg = new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP);
                fileSizeString = bg.toPlainString() + "KB";
                return fileSizeString;
            }else {
                size = size / 1024.0;
                if (size / 1024.0 < 1) {
                    BigDecimal bg = new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    fileSizeString = bg.toPlainString() + "MB";
                    return fileSizeString;
                } else {
                    size = size / 1024.0;
                    if (size / 1024.0 < 1) {
                        BigDecimal bg = new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        fileSizeString = bg.toPlainString() + "GB";
                        return fileSizeString;
                    } else {
                        size = size / 1024.0;
                        BigDecimal bg = new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP);

                        fileSizeString = bg.toPlainString() + "TB";
                        return fileSizeString;
                    }
                }
            }

        }

    }

    public static String getSecritPhone(String phone) {
        // Keeps the first three characters and everything from index 7. "13812345678" becomes
        // "138****5678"; strings of 7 characters or fewer are returned as they are.
        if (phone.length() > 7) {
            String phone_start = phone.substring(0, 3);
            String phone_last = phone.substring(7);
            phone = phone_start + "****" + phone_last;
        }
        return phone;
    }

    public static String getPriceString(double price) {
        return "￥" + getFormattedDouble(price, 2);
    }

    /**
     * 保留小数点
     *
     * @param num    原始数字
     * @param digits 保留几位小数点
     * @return
     */
    public static String getFormattedDouble(double num, int digits) {
        // Any digits value other than 2 gives one decimal place. DecimalFormat rounds half-even by
        // default, so 1.25 with one digit gives "1.2".
        String doubleString = "0.0";
        DecimalFormat decimalFormat = new DecimalFormat(doubleString);
        if (digits == 2) {
            doubleString = "0.00";
            decimalFormat = new DecimalFormat(doubleString);
        }
        return decimalFormat.format(num);
    }

    public static String getOrderCountStr(int cnt) {
        String ret = cnt + "";
        // Only 0 to 9 are zero-padded ("05"); negatives and values of 10 or more keep their plain
        // form.
        if (cnt >= 0 && cnt < 10) {
            DecimalFormat decimalFormat = new DecimalFormat("00");
            ret = decimalFormat.format(cnt);
        }
        return ret;
    }

    public static String getMaskPhoneStr(String phoneStr) {
        if (isNullOrEmpty(phoneStr))
            return "";
        // The pattern is not anchored, so any run of 11 digits inside the text has its middle four
        // replaced.
        return phoneStr.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static boolean isPhoneStr(String phoneStr) {
        if (phoneStr == null)
            return false;
        // Only the length is checked, not whether the characters are digits.
        if (phoneStr.length() != 11)
            return false;
        return true;
    }

    public static boolean isIdCardStr(String idCardStr) {
        if (idCardStr == null)
            return false;
        // As with phones, only the length (15 or 18) is checked.
        if (idCardStr.length() != 15 && idCardStr.length() != 18)
            return false;
        return true;
    }

    public static String getHonorUrl(int rank) {
        // resources_path is joined directly, with no separator added.
        return UserSp.sharedInstance().resources_path + "honor-" + rank + ".png";
    }

    /**
     * 改变str中某段的颜色
     *
     * @param flag
     * @param color
     * @param str
     * @return
     */
    public static SpannableString getColorStr(int flag, int color, String... str) {

        // Joins all pieces and spans only the piece at index flag. Example: ("total ", "3", "
        // items") with flag 1 spans [6,7). If flag matches no piece, start and end stay 0 and the
        // span covers nothing.
        String allStr = "";
        int starIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < str.length; i++) {
            if (i == flag) {
                starIndex = allStr.length();
                endIndex = starIndex + str[i].length();
            }
            allStr = allStr + str[i];
        }


        SpannableString spannableString = new SpannableString(allStr);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtil.getColor(color));

        spannableString.setSpan(colorSpan, starIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 改变str中某段的颜色
     *
     * @param flag
     * @param color
     * @param str
     * @return
     */
    public static SpannableString getColorStr(int[] flag, int[] color, String... str) {

        // flag[j] and color[j] pair up by position, so color needs at least as many entries as
        // flag. An unmatched flag gives an empty span at 0.
        int[] starIndex = new int[flag.length];
        int[] endIndex = new int[flag.length];
        String allStr = "";

        for (int i = 0; i < str.length; i++) {
            for (int j = 0; j < flag.length; j++) {
                if (i == flag[j]) {
                    starIndex[j] = allStr.length();
                    endIndex[j] = starIndex[j] + str[i].length();
                }
            }
            allStr = allStr + str[i];
        }


        SpannableString spannableString = new SpannableString(allStr);
        for (int i = 0; i < flag.length; i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtil.getColor(color[i]));
            spannableString.setSpan(colorSpan, starIndex[i], endIndex[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        return spannableString;
    }

    /**
     * 改变str中某段的颜色和大小
     * @param flag
     * @param color
     * @param size
     * @param str
     * @return
     */
    public static SpannableString getColorStr(int flag, int color,float size, String... str){

        String allStr = "";
        int starIndex = 0;
        int endIndex = 0;
        for (int i=0;i<str.length;i++){
            if (i==flag) {
                starIndex = allStr.length();
                endIndex = starIndex + str[i].length();
            }
            allStr = allStr + str[i];
        }


        SpannableString spannableString = new SpannableString(allStr);
        // A colour of 0 or less skips the colour span, but the size span is always applied; a size
        // of 1.0 leaves the size unchanged.
        if(color>0){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(CommonUtil.getColor(color));
            spannableString.setSpan(colorSpan, starIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        spannableString.setSpan(sizeSpan, starIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 放大开头的¥之后到小数点之前的部分
     * @param price
     * @return
     */
    public static SpannableString getColorPriceStr(String price){

        SpannableString spannableString = new SpannableString(price);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        // Spans from index 1 (after the leading currency sign) up to the first '.', which is
        // excluded. "￥12.50" enlarges "12". The price must contain a '.' after index 1, since an
        // end of -1 makes setSpan throw.
        spannableString.setSpan(sizeSpan, 1, price.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getColorPriceStr(String price,float size){

        SpannableString spannableString = new SpannableString(price);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        // Same range rule as the one-argument version, with a caller-chosen scale instead of 1.5.
        spannableString.setSpan(sizeSpan, 1, price.indexOf("."), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Several codes share one text: 0, 11, 111 and 222; 1 and 1111; 3 and 22. Any code not listed
     * returns an empty string.
     */
    public static String getOrderStautsStr(int status){
        String ret = "";
        switch (status){
            case 11:
            case 111:
            case 222:
            case 0:
                ret = "未派单";
                break;
            case 1111:
            case 1:
                ret = "已派单，等待司机接单";
                break;
            case 2:
                ret = "司机拒绝接单，请重新指派司机";
                break;
            case 22:
            case 3:
                ret = "订单已生成，等待司机接货";
                break;
            case 4:
                ret = "订单已发货";
                break;
            case 5:
                ret = "订单已确认收货";
                break;
            case 6:
                ret = "订单已完成";
                break;
            case -1:
                ret = "订单已取消";
                break;
        }
        return ret;
    }
}
