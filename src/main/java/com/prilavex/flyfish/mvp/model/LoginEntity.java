/*
 * Holds the logged-in user's token and profile, and saveLogin copies them onto UserSp before
 * persisting with saveToPreference.
 */
package com.prilavex.flyfish.mvp.model;

import com.prilavex.flyfish.util.UserSp;

public class LoginEntity {
    public String token;
    public String mobile;
    public int id;
    public String name;
    public int sex;
    public String email;
    public String pic;
    public int experience;
    public String my_recommend_code;

    public void saveLogin() {
        UserSp sp = UserSp.sharedInstance();
        sp.token = this.token;
        sp.id = this.id;
        sp.mobile = this.mobile;
        sp.name  = this.name;
        sp.sex = this.sex;
        sp.email = this.email;
        // The pic field is stored under UserSp's imgUrl name, not under pic.
        sp.imgUrl = this.pic;
        sp.experience = this.experience;
        sp.my_recommend_code = my_recommend_code;
        // This must run after every assignment above so the saved preferences include them all.
        sp.saveToPreference();
    }
}
