/*
 * Describes one group-buy with its member's picture, product pictures and end time, and turns
 * these into full picture URLs and an HH:MM:SS countdown. getPic and getMPic rewrite their fields
 * in place, while getPPic builds its result without changing p_pic.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;

import java.io.Serializable;
import java.util.Date;

public class ProductGroupEntity implements Serializable {

    public int id;
    public int uid;
    public String nickname;
    public String m_pic;
    public int pid;
    public String title;
    public String pic;
    public String p_pic;
    public String group_price;
    public String max_price;
    public String min_price;
    public int num;
    public int current_num;
    public String end_dt;
    public int disabled;
    public int status;

    /**
     * Formats the seconds DateUtil.diffSeconds gives between end_dt and now; e.g. 3725 gives
     * 01:02:05, and hours do not wrap at 24, so 90000 gives 25:00:00. Returns an empty string when
     * the value is not positive or end_dt is missing or the zero datetime.
     */
    public String getLeftTime() {
        int distSeconds = 0;
        if (!StringUtil.isNullOrEmpty(end_dt) && !end_dt.equals("0000-00-00 00:00:00")) {
            Date limitDt = DateUtil.toDateTime(end_dt);
            distSeconds = DateUtil.diffSeconds(limitDt, new Date());
        }
        if (distSeconds > 0) {
            int hour = distSeconds / 3600;
            int minute = distSeconds % 3600 / 60;
            int second = distSeconds % 60;
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return "";
    }

    public String getPic() {
        if (!StringUtil.isNullOrEmpty(pic) && !pic.startsWith("http"))
            pic = "http://cdn.example/" + pic;
        return pic;
    }

    public String getMPic() {
        if (!StringUtil.isNullOrEmpty(m_pic) && !m_pic.startsWith("http"))
            m_pic = "http://cdn.example/" + m_pic;
        return m_pic;
    }

    /**
     * Takes the text before the first comma and then prefixes it if it is relative, so
     * "a.jpg,b.jpg" gives the CDN URL of a.jpg.
     */
    public String getPPic() {
        String pPic = p_pic;
        if (p_pic != null && p_pic.contains(","))
            pPic = p_pic.substring(0, p_pic.indexOf(","));
        if (!StringUtil.isNullOrEmpty(pPic) && !pPic.startsWith("http"))
            pPic = "http://cdn.example/" + pPic;
        return pPic;
    }
}
