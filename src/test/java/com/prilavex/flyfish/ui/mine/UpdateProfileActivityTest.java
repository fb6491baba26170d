/*
 * Edits the profile through its screens and checks the result on the server and after a reload.
 * The first test sets the nickname and sign in their own edit screens, picks a birthday in the
 * date dialog and returns a picked file as the new avatar. It then reads profile2 and relaunches
 * the screen with local fields blanked. The second test picks a province and city from the wheel
 * dialog on the fish-life screen and checks the city survives a reload.
 */
package com.prilavex.flyfish.ui.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.prilavex.flyfish.AppTestCase;
import com.prilavex.flyfish.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.UserSp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateProfileActivityTest extends AppTestCase {

    @Test
    public void newNicknameSignBirthdayAndAvatarReachServerAndProfile() throws Exception {
        signUp("13900000135");
        UpdateProfileActivity a = launch(UpdateProfileActivity.class, null);
        a.findViewById(R.id.btn_user_name).performClick();
        EditNameActivity name = launch(EditNameActivity.class, nextStarted(a));
        name.etName.setText("湖边老张");
        name.findViewById(R.id.btn_right2).performClick();
        waitUntil("nickname saved", name::isFinishing);
        a.findViewById(R.id.btn_user_sign).performClick();
        EditSignActivity sign = launch(EditSignActivity.class, nextStarted(a));
        sign.etName.setText("只钓鲫鱼");
        sign.findViewById(R.id.btn_right2).performClick();
        waitUntil("sign saved", sign::isFinishing);
        a.findViewById(R.id.btn_user_birthday).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("birthday saved", () -> "1990-05-20".equals(UserSp.sharedInstance().birthdate));
        a.findViewById(R.id.btn_user_icon).performClick();
        File pic = new File(a.getCacheDir(), "me.png");
        Files.write(pic.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The avatar button starts a picker for a result. Answering it with a file URI must lead
        // to an upload, which counts as done once the stored image URL contains files/u.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        waitUntil("avatar uploaded", () -> UserSp.sharedInstance().getImgUrl().contains("files/u"));

        Map<String, String> p = new HashMap<>();
        p.put("token", UserSp.sharedInstance().token);
        JSONObject server = JSON.parseObject(CommonUtil.getService().getProfile2(p).execute().body()).getJSONObject("resultCode");
        assertEquals("湖边老张", server.getString("nickname"));
        assertEquals("只钓鲫鱼", server.getString("personal_remark"));
        assertEquals("1990-05-20", server.getString("birthdate"));
        assertTrue(server.getString("pic").contains("files/u"));
        // Both local values are blanked, so the relaunched screen can only show them by loading
        // them from the server.
        UserSp.sharedInstance().personal_remark = UserSp.sharedInstance().birthdate = "";
        UpdateProfileActivity again = launch(UpdateProfileActivity.class, null);
        waitUntil("profile from the server", () -> texts(again.getView()).contains("只钓鲫鱼"));
        String shown = texts(again.getView());
        assertTrue(shown, shown.contains("湖边老张") && shown.contains("1990-05-20"));
    }

    @Test
    public void fishLifeRegionPickerReadsTheAssetAndSavesTheCity() throws Exception {
        signUp("13900000136");
        FishLifeActivity a = launch(FishLifeActivity.class, null);
        // The button is clicked again on each poll until a dialog exists, since the dialog only
        // appears once the regions have been read.
        waitUntil("regions loaded", () -> {
            a.findViewById(R.id.btn_user_city).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) shadowOf(picker).getView();
        NumberPicker province = (NumberPicker) wheels.getChildAt(0);
        // Index 2 of the province wheel must be 广东省.
        assertEquals("广东省", province.getDisplayedValues()[2]);
        province.setValue(2);
        // NumberPicker.setValue does not notify the listener, so the listener is called by hand to
        // make the city wheel follow the new province.
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 2);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("city saved", () -> a.tvCity.getText().toString().equals("广东省-深圳市"));
        // Clearing the local city and opening UpdateProfileActivity checks that 深圳市 comes back
        // from the server.
        UserSp.sharedInstance().city = "";
        launch(UpdateProfileActivity.class, null);
        waitUntil("city from the server", () -> "深圳市".equals(UserSp.sharedInstance().city));
    }
}
