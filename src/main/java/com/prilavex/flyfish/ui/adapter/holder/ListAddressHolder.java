/*
 * Shows one saved address and turns taps into actions. The edit button opens EditAddressActivity
 * with the entity in the extras under "Address". Tapping the row posts an "AddressSelected"
 * AddressEvent, and tapping the checkbox posts "AddressSetDefault". All three listeners are
 * created again on every setData and capture that call's entity, so a reused holder acts on the
 * row it now shows.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilavex.flyfish.mvp.model.AddressEntity;
import com.prilavex.flyfish.mvp.model.AddressEvent;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.mine.EditAddressActivity;

import de.greenrobot.event.EventBus;

public class ListAddressHolder extends BaseHolder<AddressEntity> {

    TextView tvName;
    TextView tvMobile;
    TextView tvAddress;
    CheckBox cbDefault;
    TextView btnEdit;

    public ListAddressHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void setData(final AddressEntity mData) {
        super.setData(mData);
        tvName.setText(mData.name);
        tvMobile.setText(mData.mobile);
        tvAddress.setText(mData.getFormatAddress());
        // Any isdefault above 0 counts as the default address.
        cbDefault.setChecked(mData.isdefault > 0);
        // An id of 0 or less hides both the checkbox and the edit button, so such an entry can
        // only be selected.
        cbDefault.setVisibility(mData.id > 0 ? View.VISIBLE : View.GONE);
        btnEdit.setVisibility(mData.id <= 0 ? View.GONE : View.VISIBLE);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Address", mData);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AddressEvent("AddressSelected", mData));
            }
        });

        cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new checked state is written into the shared entity before posting, so the
                // subscriber receives the updated isdefault value in the event.
                mData.isdefault = cbDefault.isChecked() ? 1 : 0;
                EventBus.getDefault().post(new AddressEvent("AddressSetDefault", mData));
            }
        });
    }


}
