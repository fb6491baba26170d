/*
 * Holds unread-message ids and a total count; saveShopCart writes that total into the shared
 * UserSp instance as the cart count.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.UserSp;

public class UnreadMsgEntity {

    public String maxAccountId;
    public String maxInformId;
    public String maxPraiseId;
    public String maxTotallId;
    public int totalNumber;

    public void saveShopCart() {

        UserSp preferenceUtil = UserSp.sharedInstance();
        preferenceUtil.shopCartNum = totalNumber;
        // Assigning the field alone only changes memory; this call persists the new count.
        preferenceUtil.saveToPreference();
    }
    public void saveMsg() {
    }
}
