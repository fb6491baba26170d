/*
 * Holds one order as parsed into public fields, with nested types for its line items and for
 * grouped orders, and derives display values from them. Picture getters turn a stored relative
 * path into a full URL by putting a fixed base address in front, unless the path already starts
 * with "http". The time getters compare a stored date string with the current time. They skip an
 * empty or all-zero date. Some also use limits read from UserSp.sharedInstance(). getTotalNum
 * keeps its sum in totalNum, so later calls reuse it.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.DateUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.UserSp;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderEntity implements Serializable {

    /**
     * One line item of the order; img may hold several comma-separated paths.
     */
    public class OrderProduct implements Serializable {
        public int order_detail_id;
        public String orderId;
        public int product_id;
        public String img;
        public String title;
        public double price;
        public int attributeclass_id;
        public double discountprice;
        public int quantity;
        public String a_title;
        public int is_comment;
        public String content;
        //1 可售卖，0 不可售卖
        public int repertory;

        /**
         * Returns the first non-empty comma-separated entry of img as a full URL, or "" when img
         * is empty or every entry is empty; e.g. ",a.jpg,b.jpg" skips the empty first entry and
         * yields the base address plus "a.jpg".
         */
        public String getPic(){
            String pic = "";
            if (!StringUtil.isNullOrEmpty(img)) {
                String[] pics = img.split(",");
                for (int i=0;i< pics.length;i++){
                    pic = pics[i];
                    if (!StringUtil.isNullOrEmpty(pic)) {
                        if (!pic.startsWith("http")) {
                            pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
                        }
                        return pic;
                    }
                }
            }
            return "";
        }
    }


    /**
     * Summary of one order inside a combined order; its picture and title both come from the first
     * entry of order_detail.
     */
    public class CombinedItem implements Serializable {
        public String freeprice;
        public String freeprice_retrun;
        public String orderId;
        public int order_count;
        public List<CombinedDetailItem> order_detail;
        public String order_sumPrice;

        public String getPic() {
            // Takes pic from the first detail entry, falling back to "" when the list or that pic
            // is null.
            String pic = order_detail != null && order_detail.get(0).pic != null?order_detail.get(0).pic:"";
            if (!StringUtil.isNullOrEmpty(pic)) {
                // Keeps only the first comma-separated path.
                pic = pic.split(",")[0];
            }
            // This check also runs for an empty pic, so an empty value becomes the bare base
            // address rather than "".
            if (!pic.startsWith("http")) {
                pic = "http://flying-fish.oss-cn-hangzhou.aliyuncs.com/" + pic;
            }
            return pic;
        }

        public String getTitle(){
            return order_detail != null?order_detail.get(0).title:"";
        }
    }

    public class CombinedDetailItem implements Serializable {
        public String orderId;
        public String pic;
        public String title;
    }

    public int id;//订单id
    public String orderId;//订单号
    public String userName;
    public String buyer_mobile;//订单联系人手机号
    public String address_name;//收货人
    public int status;//订单状态  0 已付款  1 发货中  4 已完成
    public int group_status;//拼团订单  0 未拼团 1 等待开团中  2 等待成团中  3 已成团
    public String note;//快递信息
    public String express_company;//快递公司
    public String freecode;
    public String address;//邮寄地址
    public int num;//货物总数
    public int group_id;//团购id
    public double freeprice;//组合订单付款金额
    public String end_dt;//结束日期
    public String closemsg;
    public double order_sumPrice;//当前购物车的应付款
    public double cash_lijian;//立减
    public double cash_payed;//已付款
    public double order_lijian;//当前购物车的立减
    public double coupon_value;//优惠金额
    public double cash_return;//返回的金额
    public String min_price;
    public List<OrderProduct> order_detail;
    public List<CombinedItem> combinedList;
    public String add_time;
    public int is_redpack;//1 收到的红包，0 不是
    public int is_comment;
    public double fishball_return;//返回渔豆
    public int fish_ball_payed;//已付款的渔豆
    public int del;//0 未删除 1 删除
    public int current_num;//当前已经复购的人数
    public double recovery_current;//当前已经复购的金额
    public double recovery_total;//可以复购金额
    public double return_gold; //还可以返回的金钱
    public int return_silver; //还可以返回的渔豆
    public int tuihuo_status;//0 没退 1 退过
    public int tuikuan_status;//0 没退 1 退过
    public String support_time;//第一次适销时间
    public int totalNum;

    public int getTotalNum(){
        // totalNum works as a cache: while it is zero or below, the quantities of all order_detail
        // lines are added into it, and later calls return the stored sum; e.g. quantities 2 and 3
        // give 5.
        if (this.totalNum <= 0) {
            for (OrderProduct product : order_detail) {
                this.totalNum += product.quantity;
            }
        }
        return this.totalNum;
    }

    /**
     * Seconds left to pay are pay_expire_time, taken as minutes, times 60, minus the seconds
     * elapsed since add_time; a missing or all-zero add_time leaves 0, which gives an empty
     * string.
     */
    public String getPayLeftTime(){
        String timeStr = "";
        int left = 0;
        if (!StringUtil.isNullOrEmpty(add_time) && !add_time.equals("0000-00-00 00:00:00")) {
            Date supportTime = DateUtil.toDateTime(add_time);
            int currentCounted = DateUtil.diffSeconds(new Date(), supportTime);
            left = UserSp.sharedInstance().pay_expire_time * 60 - currentCounted;
        }
        // Formats as minutes and seconds; e.g. left = 125 gives "2分5秒", while left = 45 gives
        // "45秒" because the minute part is left out below 60. Minutes are taken modulo 60, so
        // whole hours do not show.
        if (left > 0) {
            if (left / 60 > 0) {
                timeStr += left % 3600 / 60 + "分";
            }
            timeStr += left % 60 + "秒";
        }
        return timeStr;
    }

    public boolean isSupportable(){
        // True only when status is above 1, neither the return flag nor the refund flag is set,
        // and recovery_total is positive.
        return status > 1 && tuihuo_status <= 0 && tuikuan_status <= 0 && recovery_total > 0;
    }

    public int getSupportTime() {
        int left = 0;
        // Counts down from order_recover_limit_hour hours after support_time. Returns 0 when
        // support_time is missing or all-zero, when status exceeds 3, or when recovery_current has
        // reached recovery_total. Once the window has passed the result goes negative.
        if (!StringUtil.isNullOrEmpty(support_time) && !support_time.equals("0000-00-00 00:00:00") && status <= 3 && !(recovery_current >= recovery_total)) {
            Date supportTime = DateUtil.toDateTime(support_time);
            int currentCounted = DateUtil.diffSeconds(new Date(), supportTime);
            left = UserSp.sharedInstance().order_recover_limit_hour * 3600 - currentCounted;
        }
        return left;
    }

    public String getLeftTime(){
        int left = 0;
        if (!StringUtil.isNullOrEmpty(end_dt) && !end_dt.equals("0000-00-00 00:00:00")) {
            Date endDate = DateUtil.toDateTime(end_dt);
            Date current = new Date();
            left = DateUtil.diffSeconds(endDate, current);
        }
        String timeStr = "";
        // Seconds from now until end_dt, shown as zero-padded HH:MM:SS; e.g. 3725 gives
        // "01:02:05". A past or missing end date gives "".
        if (left > 0) {
            timeStr = String.format("%02d:%02d:%02d", left / 3600,left % 3600 / 60, left % 60);
        }
        return timeStr;
    }

}
