/*
 * Fills a race card from a RaceEntity: place and race names, a rounded cover image, fish type,
 * seat assignment, location with distance, fish weight, time, price, national rank and view count.
 * Labels for rank and view count appear only when their numbers are positive, so reused rows hide
 * them for races without data. Tapping the card opens WebPageActivity with url_type
 * "fishing_race_detail" and the race id.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.RaceEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class ListRaceHolder extends BaseHolder<RaceEntity> {

    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.tv_race_name)
    TextView tvRaceName;
    @BindView(R.id.tv_race_time)
    TextView tvRaceTime;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_fish_type)
    TextView tvFishType;
    @BindView(R.id.tv_seat_assignment)
    TextView tvSeatAssignment;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fish_weight)
    TextView tvFishWeight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;

    public ListRaceHolder(View view) {
        super(view);

    }

    @Override
    public void setData(RaceEntity mData) {
        super.setData(mData);
        tvPlaceName.setText(mData.place_name);
        tvRaceName.setText(mData.race_name);
        FrescoUtil.loadRoundCover(mData.pic_overall, ivIcon, new boolean[]{true, true, true, true});
        tvFishType.setText(mData.fish_type_str);
        tvSeatAssignment.setText(mData.seat_assignment_str);
        // The address line joins city and area, then "/距离您" and the text from getDistanceStr().
        tvAddress.setText(mData.city + mData.area + "/距离您" + mData.getDistanceStr());
        tvFishWeight.setText("放鱼" + mData.fish_weight + "斤");
        tvRaceTime.setText(mData.getTime2());
        tvPrice.setText(mData.race_price);
        // The price's typeface is set through LayoutUtil on every bind, right after its text.
        LayoutUtil.setTypeface(tvPrice, mContext);
        // The rank and view-count texts are set even when hidden. For example, rank_num 0 hides
        // "全国排名NO.0", while rank_num 5 shows "全国排名NO.5".
        tvRank.setVisibility(mData.rank_num > 0 ? View.VISIBLE : View.GONE);
        tvRank.setText("全国排名NO." + mData.rank_num);
        tvViewNum.setVisibility(mData.view_num > 0 ? View.VISIBLE : View.GONE);
        tvViewNum.setText("已曝光" + mData.getViewNumStr() + "次");

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_race_detail");
                // The race id is passed in its own field type. The post holder's target card
                // converts its id with String.valueOf for the same extra key.
                intent.putExtra("target_id", mData.id);
                mContext.startActivity(intent);
            }
        });
    }

}
