/*
 * City list in which position 0 is a header with the current city and a grid of hot cities, and
 * each other position shows one city name. Every tap, whether on a row, a hot city or the location
 * button, posts a CityEvent carrying a city name through EventBus. A choice therefore reaches
 * subscribers of that event rather than an adapter callback.
 */
package com.prilavex.flyfish.ui.adapter;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.CityEvent;
import com.prilavex.flyfish.mvp.model.PlaceCityEntity;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CityItemAdapter extends AZBaseAdapter {
    /**
     * Replaced by reference in setDatas, and the header reads it each time it is bound.
     */
    public List<PlaceCityEntity> hots;

    public CityItemAdapter(List<PlaceCityEntity> datas) {
        super(datas);
        hots = new ArrayList<>();
    }

    public void setDatas(List<PlaceCityEntity> datas , List<PlaceCityEntity> hots) {
        super.setDataList(datas);
        this.hots = hots;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.public_place_header, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_place_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows index mDataList with the adapter position directly, and position 0 is the header,
        // so the list's element 0 is never shown as a row.
        if (getItemViewType(position) == 0) {
            ((ItemHolder) holder).mTextName.setText(mDataList.get(position).city);
        } else {
            ((ItemHeader) holder).loadData(hots);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 0;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView mTextName;

        ItemHolder(View view) {
            super(view);

            mTextName = (TextView) view.findViewById(R.id.text_item_name);
            // Tapping a row posts the city name the row displays.
            mTextName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CityEvent(mTextName.getText().toString()));
                }
            });
        }
    }

    static class ItemHeader extends RecyclerView.ViewHolder {
        TextView tvLocation;
        GridLayout glHots;
        LinearLayout btnLocation;

        public ItemHeader(View itemView) {
            super(itemView);
            btnLocation = (LinearLayout) itemView.findViewById(R.id.btn_location);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            glHots = (GridLayout) itemView.findViewById(R.id.gl_hots);
            btnLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the stored current city as is, including any 市 that the label strips.
                    EventBus.getDefault().post(new CityEvent(UserSp.sharedInstance().currentCity));
                }
            });
        }

        public void loadData( List<PlaceCityEntity> hots) {
            tvLocation.setText(UserSp.sharedInstance().currentCity.replaceAll("市",""));
            // Clearing the grid first keeps each rebind from stacking duplicate hot-city cells.
            glHots.removeAllViews();
            for(int i= 0 ;i < hots.size();i++){
                TextView textView = new TextView(itemView.getContext());
                textView.setBackgroundResource(R.drawable.round_rect_black_border);
                textView.setText(hots.get(i).city);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(15);
                textView.setTextColor(Color.BLACK);
                // Width and height are in pixels, 100 by 80 per cell.
                textView.setWidth(100);
                textView.setHeight(80);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each cell posts its own displayed text, which is the hot city's name.
                        TextView tv = (TextView) v;
                        EventBus.getDefault().post(new CityEvent(tv.getText().toString()));
                    }
                });

                // four hot cities per row
                GridLayout.LayoutParams gridParams = new GridLayout.LayoutParams(GridLayout.spec(i/4), GridLayout.spec(i%4));
                // On API 21 and later the column spec gets weight 1, so the four columns share the
                // grid's width. Row and column still come from i/4 and i%4, e.g. i = 6 lands in
                // row 1, column 2.
                if (Build.VERSION.SDK_INT >= 21) {
                    gridParams = new GridLayout.LayoutParams(GridLayout.spec(i/4), GridLayout.spec(i%4, 1f));
                }
                gridParams.setMargins(10 , 10 , 10 , 10);
                glHots.addView(textView , gridParams);
            }
        }
    }
}
