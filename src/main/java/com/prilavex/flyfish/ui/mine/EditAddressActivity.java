/*
 * Lets the user add or edit a shipping address. A worker thread loads a three-level province, city
 * and area list from province.json for the area picker. The intent's "Address" extra picks add or
 * edit mode and fills the form. Saving checks the fields, joins the area and detail into one
 * "address" value and sends it through OrderPresenter as request 10. A success on request 10 posts
 * an AddressEvent on EventBus and closes the screen.
 */
package com.prilavex.flyfish.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.AddressEntity;
import com.prilavex.flyfish.mvp.model.AddressEvent;
import com.prilavex.flyfish.mvp.model.JsonBean;
import com.prilavex.flyfish.mvp.model.ListContentEntity;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.presenter.BasePresenter;
import com.prilavex.flyfish.mvp.presenter.OrderPresenter;
import com.prilavex.flyfish.mvp.view.IBaseView;
import com.prilavex.flyfish.ui.base.NaviActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class EditAddressActivity extends NaviActivity implements IBaseView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    /**
     * The three lists run in parallel. options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the area names of city c in that province, so the
     * picker's three indices address all of them together.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set to true only at the end of initJsonData; until then btnClicked shows a wait message
     * instead of the picker.
     */
    private boolean isLoaded;
    private AddressEntity address;
    /**
     * Comes from the "type" intent extra and defaults to 0. When it is 1, a successful save posts
     * the server's address as "AddressSelected" instead of a bare "AddressEdited".
     */
    private int type;

    @Override
    public int getContentLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    public BasePresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void bindView(Bundle savedInstanceState) {
        // Parsing runs off the UI thread, so the form appears at once while the picker lists fill.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();

        // A null extra means add mode, and then the delete button is hidden. So btnClicked's
        // delete branch, which reads address.id, can only be reached in edit mode.
        this.address = (AddressEntity) getIntent().getSerializableExtra("Address");
        this.type = getIntent().getIntExtra("type", 0);
        if (this.address == null) {
            setTitle("添加收货地址");
            btnDelete.setVisibility(View.GONE);
        } else {
            setTitle("编辑收货地址");
            loadAddress();
        }
        setRight2("保存");
    }

    private void loadAddress() {
        if (this.address != null) {
            etName.setText(address.name);
            etPhone.setText(address.mobile);
            etDetail.setText(address.getDetail());
            tvArea.setText(address.getArea());
            // isdefault is numeric, and any positive value checks the box.
            cbDefault.setChecked(address.isdefault > 0);
        }
    }

    /**
     * On confirm, the three selected indices are turned into names and shown as
     * "province-city-area". For example, indices 0, 1, 2 take options1Items[0]'s text,
     * options2Items[0][1] and options3Items[0][1][2], joined by dashes.
     */
    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.get(options1).getPickerViewText();

                // The second index counts within the chosen province's city list, not across all
                // cities.
                String opt2tx = options2Items.get(options1).get(option2);

                String opt3tx = options3Items.get(options1).get(option2).get(options3);

                tvArea.setText(String.format("%s-%s-%s", opt1tx, opt2tx, opt3tx));
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //从资源文件读取json城市
    private void initJsonData() {//解析城市的json数据
        String jsonPath = "province.json";
        String jsonData = CommonUtil.getJson(this, jsonPath);//获取json文件数据

        // parseData returns an empty list when parsing fails. In that case the loop below runs
        // zero times and the picker has no rows, but isLoaded still becomes true.
        ArrayList<JsonBean> jsonBeans = parseData(jsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBeans;

        for (int i = 0; i < jsonBeans.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBeans.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串，保持三级选项长度一致
                if (jsonBeans.get(i).getCityList().get(c).getArea() == null
                        || jsonBeans.get(i).getCityList().get(c).getArea().size() == 0) {
                    // This guarantees options3Items.get(p).get(c) always has an index 0 for the
                    // picker to select.
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBeans.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBeans.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
        Log.d("tag", "城市加载成功！");
        isLoaded = true;
    }


    /**
     * Parses a JSON array and maps each element to a JsonBean with Gson. Any exception, such as
     * bad JSON or a non-object element, is printed, and only the beans parsed before it are
     * returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onRightClicked() {
        super.onRightClicked();
        if (etName.getText().length() <= 0) {
            ToastUtil.showToast("请输入收货人");
            return;
        }
        // The phone number is trimmed only for validation; the value sent below is the raw field
        // text.
        if (!StringUtil.isPhoneStr(etPhone.getText().toString().trim())) {
            ToastUtil.showToast("请输入收货人电话");
            return;
        }

        if (etDetail.getText().length() <= 0) {
            ToastUtil.showToast("请输入收货人地址");
            return;
        }
        // The area and the detail are joined with a dash. For example, area "A-B-C" and detail
        // "No. 5" give "A-B-C-No. 5". An empty area yields just the detail.
        String area = tvArea.getText().toString();
        if (area.length() > 0)
            area = area + "-";
        area = area + etDetail.getText().toString();
        Map<String, String> params = new HashMap<>();
        params.put("token", UserSp.sharedInstance().token);
        params.put("name", etName.getText().toString());
        params.put("mobile", etPhone.getText().toString());
        params.put("address", area);
        params.put("isdefault", cbDefault.isChecked() ? "1" : "0");
        // Edit mode adds the existing id, so the same parameter set updates a record instead of
        // creating one.
        if (this.address == null)
            ((OrderPresenter) mPresenter).addAddress(params, 10);
        else {
            params.put("id", String.valueOf(this.address.id));
            ((OrderPresenter) mPresenter).editAddress(params, 10);
        }
    }

    @Override
    public void responseSuccess(int reqId, ResponseEntity result) {
        // Add, edit and delete all use request id 10, so any of them that succeeds lands here.
        if (reqId == 10) {
            // With type 1, resultCode is cast to ListContentEntity to read the saved address.
            // Otherwise a payload-free "AddressEdited" is posted.
            if (this.type == 1) {
                EventBus.getDefault().post(
                        new AddressEvent(
                                "AddressSelected",
                                ((ListContentEntity) result.resultCode).address));
            } else {
                EventBus.getDefault().post(new AddressEvent("AddressEdited", null));
            }
            finish();
        }
    }

    @Override
    public void responseFail(int reqId, String code, String error) {

    }

    /**
     * Receives clicks on tv_area and btn_delete through the view binding.
     */
    void btnClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                if (isLoaded) {
                    // Hiding the keyboard first keeps it from covering the picker.
                    LayoutUtil.hideSystemKeyBoard(this, view);
                    ShowPickerView();
                } else {
                    ToastUtil.showToast("正在加载城市信息，请稍候");
                }
                break;
            case R.id.btn_delete:
                Map<String, String> params = new HashMap<>();
                params.put("token", UserSp.sharedInstance().token);
                params.put("id", String.valueOf(this.address.id));
                ((OrderPresenter) mPresenter).delteAddress(params, 10);
                break;
        }
    }
}
