/*
 * Groups the task-centre data: reward totals, the member's honour figures, daily tasks and several
 * task lists, all made of TaskItemEntity entries. The inner classes are non-static, so creating
 * one outside this class needs an enclosing TaskCenterEntity instance.
 */
package com.prilavex.flyfish.mvp.model;

import java.util.ArrayList;

public class TaskCenterEntity {
    public RewardEntity rewardNum;
    public MemberInfoEntity memberInfo;
    public ArrayList<TaskItemEntity> honorList;
    public DaylyTaskEntity dailyTask;
    public ArrayList<TaskItemEntity> awardTask;
    public ArrayList<TaskItemEntity> subWealthList;
    public ArrayList<TaskItemEntity> subTrailList;
    public ArrayList<TaskItemEntity> subContactList;
    public ArrayList<TaskItemEntity> subArticleList;

    /**
     * Reached as dailyTask.dailyTask; the outer field holds this wrapper with its own reward id
     * and status around the item list.
     */
    public class DaylyTaskEntity {
        public int reward_id;
        public int task_status;
        public ArrayList<TaskItemEntity> dailyTask;
    }

    public class MemberInfoEntity {
        public int id;
        public String nickname;
        public int honor_rank;
        public String honor_value;
        public String honor_title;
        public String next_honor_title;
        public String next_honor_value;
        public String next_honor_pic;
        public int honor_ball;
        public double honor_money;
        public int honor_fans;
        public int honor_consume;
        public int honor_praise;//赞我
        public int honor_text;//佳文
        public int honor_review;
        public int honor_vedio;//视频
        public int honor_share;//分享
        public int honor_pro_review;//点评
        public int honor_sigin;
    }
}
