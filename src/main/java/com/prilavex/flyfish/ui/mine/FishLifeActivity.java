/*
 * Edits the fishing profile: years of fishing, fishing tags, and home province and city. bindView
 * starts a thread that parses the bundled province list into the two picker lists and then sets
 * isLoaded. It also sets up two tag grids, fills the years grid with six fixed choices, restores
 * saved selections from UserSp and requests the tag list under action 10. The city button opens a
 * two-level picker only once isLoaded is set. Both a pick and finish save to UserSp and call
 * updateProfile under action 20.
 */
package com.prilavex.flyfish.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.JsonBean;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.PostsTagEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.SSOPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.adapter.FishTagAdapter;
import com.prilavex.flyfish.ui.adapter.holder.GridSpacingItemDecoration;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class FishLifeActivity extends NaviActivity implements IBaseView {
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_city)
    TextView tvCity;
    FishTagAdapter adapter1;
    FishTagAdapter adapter2;
    /**
     * Province entries for the picker's first level. options2Items runs parallel to it, with index
     * i holding the city names of province i.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Set by the parsing thread once both lists are filled; until then the city button does not
     * open the picker.
     */
    private boolean isLoaded;

    @Override
    public BasePresenter getPresenter() {
        return new SSOPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fish_life;
    }
    @Override
    public void finish() {
        // After finishing, the current selections are written to UserSp, persisted and passed with
        // the token to updateProfile. responseSuccess handles only action 10, so nothing here
        // reacts to the reply.
        super.finish();
        UserSp.sharedInstance().fish_tag = adapter2.selTags;
        UserSp.sharedInstance().fish_time = adapter1.selId;
        UserSp.sharedInstance().saveToPreference();
        Map<String,String> data = new HashMap<>();
        data.put("token", UserSp.sharedInstance().token);
        data.put("fish_tag", adapter2.selTags);
        data.put("fish_time", String.valueOf(adapter1.selId));
        ((SSOPresenter) mPresenter).updateProfile(data,20);
    }
    @Override
    public void bindView(Bundle view) {
        setTitle("钓鱼生涯");
        // Parsing runs off the UI thread, and bindView returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView1.setLayoutManager(layoutManager);
        adapter1 = new FishTagAdapter(0);
        recyclerView1.setAdapter(adapter1);
        recyclerView1.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtil.getDimen(R.dimen.dividerHeight3), CommonUtil.getDimen(R.dimen.dividerHeight2), false));
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,4);
        recyclerView2.setLayoutManager(layoutManager2);
        adapter2 = new FishTagAdapter(1);
        recyclerView2.setAdapter(adapter2);
        recyclerView2.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtil.getDimen(R.dimen.dividerHeight), CommonUtil.getDimen(R.dimen.dividerHeight2), false));
        // Ids 1 to 6 are what adapter1 holds as selId and what finish saves as fish_time.
        List<PostsTagEntity> fishTimes = new ArrayList<>();
        fishTimes.add(new PostsTagEntity(1,"一年内"));
        fishTimes.add(new PostsTagEntity(2,"1-2年"));
        fishTimes.add(new PostsTagEntity(3,"2-3年"));
        fishTimes.add(new PostsTagEntity(4,"3-4年"));
        fishTimes.add(new PostsTagEntity(5,"4-5年"));
        fishTimes.add(new PostsTagEntity(6,"5年以上"));
        adapter1.selId = UserSp.sharedInstance().fish_time;
        adapter1.addAll(fishTimes);
        // This is set before the tag list arrives in responseSuccess, so the saved tags are
        // already in place when those items are added.
        adapter2.selTags = UserSp.sharedInstance().fish_tag;
        // Shows the stored province and city joined by a dash. A null stored value appears as the
        // text null through string concatenation.
        tvCity.setText(UserSp.sharedInstance().province + "-" + UserSp.sharedInstance().city);
        ((SSOPresenter) mPresenter).getFishTags(10);
    }
    private void initJsonData() {//解析数据
        String JsonData = CommonUtil.getJson(this,"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Builds options2Items in the same order as options1Items so the picker indices line up.
        // An empty parse leaves both lists empty and still sets isLoaded.
        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
            }


            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
        }
        Log.d("tag", "城市加载成功！");
        isLoaded = true;
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        // Each array element becomes a JsonBean through Gson. Any exception, whether from the
        // whole string or from one element, is printed, and the entries parsed before it are
        // returned, so the result may be partial or empty.
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2);
                // options1 picks the province and options2 indexes that province's city list; the
                // third index is unused in this two-level picker.
                tvCity.setText(tx);
                UserSp.sharedInstance().province = options1Items.get(options1).getPickerViewText();
                UserSp.sharedInstance().city = options2Items.get(options1).get(options2);
                UserSp.sharedInstance().saveToPreference();

                // The same choice is saved locally and sent with the token through updateProfile
                // under action 20.
                Map<String,String> params = new HashMap<>();
                params.put("token", UserSp.sharedInstance().token);
                params.put("province", options1Items.get(options1).getPickerViewText());
                params.put("city", options2Items.get(options1).get(options2));
                ((SSOPresenter) mPresenter).updateProfile(params,20);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        // Both lists come from the parsing thread; this method runs only after isLoaded, as
        // btnClicked checks.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }
    @OnClick(R.id.btn_user_city)
    public void btnClicked(View view){
        switch (view.getId()){
            case R.id.btn_user_city:
                // The keyboard is hidden before the picker opens. Before parsing ends, a toast
                // asks the user to wait instead.
                if(isLoaded){
                    LayoutUtil.hideSystemKeyBoard(FishLifeActivity.this,view);
                    ShowPickerView();
                }else{
                    ToastUtil.showToast("正在加载城市信息，请稍候");
                }
        }
    }

    @Override
    public void responseSuccess(int action, ResponseEntity data) {
        if (action == 10) {
            // Tags for the second grid come from the syscontent field of the reply.
            List<PostsTagEntity> list = ((ListContentEntity) data.resultCode).syscontent;
            adapter2.addAll(list);
        }
    }

    /**
     * Failures are ignored: no message is shown, and the tag grid stays as it was.
     */
    @Override
    public void responseFail(int action, String message, String data) {

    }
}
