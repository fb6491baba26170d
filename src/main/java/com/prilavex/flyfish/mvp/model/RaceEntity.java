/*
 * Describes one race entry and formats its start time, status, distance and view count for
 * display. getStartDt parses start_dt once into startDt, and the date and week helpers read that
 * cached value, while getDate1 and getTime2 take the hour from the raw start_dt string.
 * getTicketStatusStr and getRaceStatusStr read m_status on two different scales.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

public class RaceEntity implements Serializable {
    public String id;
    public String start_dt;
    public String place_name;
    public String area;
    public String city;
    public int race_hour;
    public int rank_num;
    public String pic_overall;
    public String race_price;
    public int m_status;
    public int is_commit;
    public int status;
    public String fish_type_str;
    public String seat_assignment_str;
    public String ticket_no;
    public int refund_status;
    public int fish_weight;
    public int view_num;
    /**
     * Cache for the parsed start_dt; it stays null until getStartDt runs.
     */
    public Date startDt;
    public int book_complete;
    public int distance;
    public String race_name;
    public String place_id;

    public String getDate() {
        return DateUtil.toPattern(getStartDt(), "yyyy-MM-dd");
    }

    public String getTime() {
        return DateUtil.toPattern(getStartDt(), "HH点mm分");
    }

    /**
     * Appends one of two half-day suffixes to the date, using the second for hours 12 and later.
     */
    public String getDate1() {
        int hour = DateUtil.getHour(start_dt);
        return getDate() + (hour >= 12 ? "下午" : "上午");
    }

    public String getTime1() {

        return DateUtil.getWeekStr1(getStartDt()) + DateUtil.toPattern(getStartDt(), "HH:mm");
    }

    /**
     * Builds the weekday followed by start H:mm~end H:mm. The end hour is the start hour plus
     * race_hour, wrapped at 24, and reuses the start minutes, so 20:30 with race_hour 6 gives
     * 20:30~2:30; hours are not zero-padded.
     */
    public String getTime2() {
        int startHour = DateUtil.getHour(start_dt);
        String strMin = DateUtil.toPattern(getStartDt(), "mm");
        int endHour = (startHour + race_hour) % 24;
        return DateUtil.getWeekStr1(getStartDt()) + startHour + ":" + strMin + "~" + endHour + ":" + strMin;
    }

    public String getWeek() {
        return DateUtil.getWeekStr1(getStartDt());
    }

    public String getWeek1() {
        return DateUtil.getWeekStr2(getStartDt());
    }

    /**
     * Parses start_dt once; later calls return the cached Date.
     */
    public Date getStartDt() {
        if (startDt == null)
            startDt = DateUtil.toDateTime(start_dt);
        return startDt;
    }

    /**
     * Maps m_status 0, 1 and 2 to their own labels and splits 3 on whether is_commit is 0. Any
     * negative m_status picks a label by refund_status 1, 2 or anything else, and other values
     * give an empty string.
     */
    public String getTicketStatusStr() {
        if (m_status == 0)
            return "待支付";
        else if (m_status == 1)
            return "待开始";
        else if (m_status == 2)
            return "进行中";
        else if (m_status == 3) {
            if (is_commit == 0)
                return "待评价";
            else
                return "已结束";
        } else if (m_status < 0) {
            if (refund_status == 1)
                return "已退款";
            else if (refund_status == 2)
                return "退款失败";
            else
                return "已取消";
        }
        return "";
    }

    public String getRaceStatusStr() {
        // The first else belongs to the book_complete test and the next one to the m_status test,
        // so the unbraced chain still branches on m_status.
        if (m_status == 0)
            if (book_complete == 1)
                return "已报满";
            else
                return "报名中";
        else if (m_status == 1)
            return "进行中";
        else if (m_status == 2)
            return "已结束";
        else if (m_status == -1)
            return "已取消";

        return "";
    }

    /**
     * Works in metres: below 1000 it shows metres, below 5,000,000 kilometres with one decimal
     * (2340 gives 2.3km), and otherwise the unknown label.
     */
    public String getDistanceStr() {
        if (distance < 1000)
            return distance + "m";
        else if (distance < 5000000)
            return String.format("%.1f", distance * 1.0 / 1000) + "km";
        else
            return "未知";
    }

    /**
     * Below 10000 it shows the plain number; from 10000 on it divides by 10000, keeps one decimal
     * and appends the ten-thousand unit, so 12300 gives 1.2 plus the unit.
     */
    public String getViewNumStr() {
        if (view_num < 10000)
            return String.valueOf(view_num);
        else
            return String.format("%.1f", view_num * 1.0 / 10000) + "万";
    }
}
