/*
 * Shows a city name and, when the name is tapped, posts a CityEvent carrying that text on the
 * default EventBus.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.CityEvent;
import com.prilavex.flyfish.mvp.model.PlaceCityEntity;
import com.prilavex.flyfish.ui.base.BaseHolder;

import de.greenrobot.event.EventBus;

public class CityItemHolder extends BaseHolder<PlaceCityEntity> {

    TextView tvName;

    public CityItemHolder(View itemView) {
        super(itemView);

        // The listener is set once and reads the text shown at tap time, so it follows whatever
        // city setData last wrote and needs no rebinding.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CityEvent(tvName.getText().toString()));
            }
        });
    }

    @Override
    public void setData(PlaceCityEntity entity) {
        super.setData(entity);
        tvName.setText(entity.city);
    }
}
