package com.prilavex.flyfish.util;

import android.widget.Toast;

import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.mvp.model.TaskReward;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a task reward: type 0 when a task is completed, 1 when a reward is claimed.
     */
    public static void showTaskToast(TaskReward reward, int type) {
        StringBuilder sb = new StringBuilder(type == 0 ? "完成任务：" + reward.task_name : "领取成功");
        String gains = "";
        if (reward.reward_beans > 0) gains += " 鱼籽+" + reward.reward_beans;
        if (reward.coupon_value > 0) gains += " 优惠券+" + reward.coupon_value + "元";
        if (reward.honor_value > 0) gains += " 荣誉值+" + reward.honor_value;
        if (gains.length() == 0 && !StringUtil.isNullOrEmpty(reward.reward_value)) gains = " 奖励+" + reward.reward_value;
        if (gains.length() > 0) sb.append("\n").append(gains.trim());
        Toast.makeText(MyApplication.getInstance(), sb.toString(), Toast.LENGTH_LONG).show();
    }
}
