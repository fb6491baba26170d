/*
 * Binds tag entries to selectable text chips in one of two modes chosen by type. In type 0,
 * selection is single: selId holds the chosen entry's id and a tap replaces it. Any other type
 * allows several choices: selTags holds the chosen values as one comma-joined string and a tap
 * toggles a value in or out. Every tap rebinds all rows so the highlights follow the new state.
 */
package com.prilavex.flyfish.ui.adapter;

import android.util.Log;
import android.view.View;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostsTagEntity;
import com.prilavex.flyfish.ui.adapter.holder.FishTagHolder;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;

public class FishTagAdapter extends BaseRecyclerAdapter {
    /**
     * Stays 0 until a tap, so an entry whose id is 0 shows as selected from the start.
     */
    public int selId = 0;
    private int type;
    public String selTags = "";

    public FishTagAdapter(int type) {
        super(R.layout.adapter_fish_tag_item, FishTagHolder.class);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        final FishTagHolder fishHolder = (FishTagHolder) holder;
        // config_value is both the text shown and the key stored in selTags.
        final PostsTagEntity entity = (PostsTagEntity) getItem(position);
        fishHolder.tvValue.setText(entity.config_value);
        if (type == 0) {
            fishHolder.tvValue.setSelected(entity.id == selId);
            fishHolder.tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selId = entity.id;
                    notifyDataSetChanged();
                }
            });
        } else {
            fishHolder.tvValue.setSelected(isSelected(entity.config_value));

            fishHolder.tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelected(entity.config_value))
                        selTags = ("," + selTags + ",").replace("," + entity.config_value + ",", ",").replaceAll("^,|,$", "");
                    else
                        selTags = selTags + "," + entity.config_value;
                    // Adding can leave doubled or leading commas behind. Example: "" with "b"
                    // added becomes ",b", then "b".
                    selTags=selTags.replaceAll("null","");
                    selTags=selTags.replaceAll(",,",",");
                    if(selTags.startsWith(","))
                        selTags=selTags.replaceFirst(",","");
                    Log.d("tag",selTags);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Whole comma-separated entries are compared, so a tag whose text sits inside another
     * selected tag is not taken as selected.
     */
    private boolean isSelected(String value) {
        // Returns false when selTags is null.
        return selTags != null && ("," + selTags + ",").contains("," + value + ",");
    }
}
