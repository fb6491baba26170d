/*
 * Lists the user's delivery addresses in a pull-to-refresh RecyclerView filled through
 * OrderPresenter, and reacts to AddressEvents posted on EventBus. Request code 10 is the refresh
 * load, 20 saves an address change, and 30 reloads the list after that save. The launch extra type
 * decides whether picking an address closes the screen.
 */
package com.prilavex.flyfish.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AddressEntity;
import com.prilavex.flyfish.mvp.model.AddressEvent;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.holder.ListAddressHolder;
import com.prilavex.flyfish.ui.adapter.holder.MyDecoration;
import com.prilavex.flyfish.ui.base.BaseRecyclerAdapter;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.UserSp;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressActivity extends NaviActivity implements IBaseView , BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * onEvent compares event.type with ==, so events must carry these same String constants for a
     * branch to match.
     */
    public static final String ADDRESS_SELECTED= "AddressSelected";
    public static final String ADDRESS_SET_DEFAULT= "AddressSetDefault";
    public static final String ADDRESS_EDITED= "AddressEdited";
    public BGARefreshLayout refreshLayout;

    public RecyclerView recyclerView;


    private BaseRecyclerAdapter adapter;
    private int type = 0;    //当前为(0)管理模式 否则为(>0)购买模式
    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {

        // Read once at start; a missing extra gives 0.
        type = getIntent().getIntExtra("type", 0);

        setTitle("收货地址");

        // Registered here and unregistered in onDestroy, so events reach this screen for its whole
        // life.
        EventBus.getDefault().register(this);

        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);

        adapter = new BaseRecyclerAdapter<>(R.layout.adapter_address_list_item, ListAddressHolder.class);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyDecoration(getResources().getDimensionPixelSize(R.dimen.dividerHeight2)));

        // Starting a refresh triggers onBGARefreshLayoutBeginRefreshing, which clears the list and
        // requests code 10.
        refreshLayout.beginRefreshing();




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(AddressEvent event) {

        if(event.type == ADDRESS_EDITED) {
            refreshLayout.beginRefreshing();
        }

        // In manage mode (type 0) a selection event is ignored here.
        if(event.type == ADDRESS_SELECTED && type > 0) {

            finish();
        }
        // The presenter is given the whole address rebuilt from the event's entity plus the token.
        // The reply, code 20, then triggers a fresh load.
        if(event.type == ADDRESS_SET_DEFAULT) {

            Map<String, String> para = new HashMap<>();
            para.put("token", UserSp.sharedInstance().token);
            para.put("name", event.entity.name);
            para.put("mobile", event.entity.mobile);
            para.put("address", event.entity.address);
            para.put("isdefault", String.valueOf(event.entity.isdefault));
            para.put("id", String.valueOf(event.entity.id));

            ((OrderPresenter) mPresenter).editAddress(para, 20);

        }





    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // The list is cleared first because the code-10 reply appends with addAll.
        adapter.clear();
        ((OrderPresenter) mPresenter).getAddress(10);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off loading more; the whole list comes in one request.
        return false;
    }

    @Override
    public void responseSuccess(int requestCode, ResponseEntity entity) {

        // Both indicators are stopped for every reply, whatever the request code.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();

        if(requestCode == 10) {

            ListContentEntity content = (ListContentEntity) entity.resultCode;
            List<AddressEntity> list = content.addressList;

            adapter.addAll(list);
        }
        if(requestCode == 20) {

            //更新数据后立马获取最新数据
            ((OrderPresenter) mPresenter).getAddress(30);
        }

        // Code 30 doesn't come through a refresh, so it must clear the old rows itself before
        // adding the new list.
        if(requestCode == 30) {

            adapter.clear();

            ListContentEntity content = (ListContentEntity) entity.resultCode;
            List<AddressEntity> list = content.addressList;
            adapter.addAll(list);
        }

    }

    @Override
    public void responseFail(int requestCode, String message, String detail) {
        // On failure only the indicators stop. After a refresh the list stays cleared.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }



    public void btnClicked(View v) {
        Intent intent = null;
        switch(v.getId()) {
            case R.id.btn_add:
                intent = new Intent(this, EditAddressActivity.class);
                break;
            // The placeholder entity has a name and empty mobile and address, and is posted as a
            // selection. This activity receives it too and closes if type is above 0. The early
            // return skips the startActivity step.
            case R.id.btn_self_pick:
                AddressEntity entity = new AddressEntity();
                entity.name = "到店自提";
                entity.mobile = "";
                entity.address = "";
                EventBus.getDefault().post(new AddressEvent(ADDRESS_SELECTED, entity));
                return;
        }
        // Ids other than the two buttons leave intent null, so nothing starts.
        if(intent != null)
            startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_my_address;
    }
}
