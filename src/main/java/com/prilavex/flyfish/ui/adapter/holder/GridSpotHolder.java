/*
 * Binds a spot entity into a grid cell. setData writes the place name, location, distance,
 * popularity and cover image, rebuilds the tag chips, and sets a click listener that opens the
 * spot's detail web page. Each bind rewrites these views, so a reused cell shows only the current
 * spot.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.SpotEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

public class GridSpotHolder extends BaseHolder<SpotEntity> {
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvArea;
    TextView tvDistance;
    TextView tvPopular;
    LinearLayout llTags;

    public GridSpotHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(final SpotEntity data) {
        super.setData(data);
        tvTitle.setText(data.place_name);
        // City and area are joined with no separator between them.
        tvArea.setText(data.city + data.area);
        tvDistance.setText(data.getDistanceStr());
        tvPopular.setText("人气值 " + data.popularity);
        FrescoUtil.loadRoundCover(data.pic_overall,ivIcon,new boolean[]{true,true,false,false});
        // Old chips are removed before the new spot's tags are added, since the cell is reused.
        llTags.removeAllViews();
        for (int i = 0; i < data.tags.size(); i++) {
            TextView textView = (TextView) LayoutUtil.inflate(mContext, R.layout.public_place_list_tag);
            // Only the first tag is marked selected, so its selected-state styling can set it
            // apart.
            textView.setSelected(i == 0);
            textView.setText(data.tags.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 5, 0);
            llTags.addView(textView, params);
        }

        // The listener captures this bind's data and sends url_type "fishing_place_detail" with
        // the spot id as target_id.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebPageActivity.class);
                intent.putExtra("url_type", "fishing_place_detail");
                intent.putExtra("target_id",data.id);
                mContext.startActivity(intent);
            }
        });
    }
}
