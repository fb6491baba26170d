/*
 * Binds one shopping-cart entry to its row and turns the row's controls into cart updates. setData
 * refills the tag strip and greys out and locks an entry whose disable flag is positive. It then
 * wires the image, favorite, check, delete, minus and plus buttons and the count field. Count
 * changes are written into the bound entity and published on the default EventBus, first as the
 * entity itself and then as the "ShopCartCheckChanged" string. Typed counts pass through a
 * TextWatcher that debounces them by 300 ms with a Handler message before they are capped. The row
 * implements SlideSwapAction by reporting a 180 dp action width and its inner container.
 */
package com.prilavex.flyfish.ui.adapter.holder;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.DeleteShopCartEvent;
import com.prilavex.flyfish.mvp.model.ListFavoriteProduct;
import com.prilavex.flyfish.mvp.model.ResponseEntity;
import com.prilavex.flyfish.mvp.model.ShopCartEntity;
import com.prilavex.flyfish.mvp.view.MyCallback;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.ToastUtil;
import com.prilavex.flyfish.util.UserSp;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.prilavex.flyfish.util.slideswaphelper.SlideSwapAction;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ListShopCartHolder extends BaseHolder<ShopCartEntity> implements SlideSwapAction{
  SimpleDraweeView ivIcon;
  TextView tvTitle;
    TextView tvATitle;    //副标题
  TextView tvDiscPrice;
  TextView btnFavorite;
  EditText etNum;
  CheckBox checkBox;
  TextView btnDelete;
  ImageView btnSub;
  ImageView btnPlus;
  RelativeLayout itemContainer;
  View vDivider;
  ImageView ivSoldOut;
  TextView tvLimitCount;

    LinearLayout llTags;

  public ListShopCartHolder(View itemView) {
    super(itemView);

  }

  @Override
  public void setData(final ShopCartEntity mData) {
    super.setData(mData);
      // The holder is reused across entries, so the old tag views are removed first; otherwise
      // tags from earlier entries would pile up.
      llTags.removeAllViews();
      if(mData.tags != null && mData.tags.size() > 0){
          for (int i = 0; i < mData.tags.size(); i++){
              TextView tvTag = (TextView) LayoutUtil.inflate(mContext, R.layout.public_product_list_tag);
              tvTag.setText(mData.tags.get(i));
              LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
              // The 5 right margin is in raw pixels, not dp, and separates adjacent tags.
              lp.setMargins(0, 0, 5, 0);
              llTags.addView(tvTag,lp);
          }
      }
    //商品失效
    if(mData.disable>0){
        // A disabled entry is forced to checked and all its count controls are locked. The else
        // branch re-enables the controls but leaves checked as the entity already has it.
        mData.checked = true;
        checkBox.setEnabled(false);
        etNum.setEnabled(false);
        btnPlus.setEnabled(false);
        btnSub.setEnabled(false);
        tvDiscPrice.setTextColor(CommonUtil.getColor(R.color.colorTextGray));
       tvTitle.setTextColor(CommonUtil.getColor(R.color.colorTextGray));
        ivIcon.setEnabled(false);
        ivSoldOut.setVisibility(View.VISIBLE);
    }else {
        checkBox.setEnabled(true);
        etNum.setEnabled(true);
        btnPlus.setEnabled(true);
        btnSub.setEnabled(true);
        tvDiscPrice.setTextColor(CommonUtil.getColor(R.color.colorTextOrange));
        tvTitle.setTextColor(CommonUtil.getColor(R.color.colorBlack));
        ivIcon.setEnabled(true);
        ivSoldOut.setVisibility(View.GONE);
    }




    FrescoUtil.loadUrl(mData.getPic(), ivIcon);
    ivIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent;
              // Opens product detail with the product id and a marker that the launch came from
              // the cart.
              intent = new Intent(mContext, ProductDetailActivity.class);
              intent.putExtra("pid", mData.product_id);
              intent.putExtra("my_type", ProductDetailActivity.FROM_SHOP_CART);
        mContext.startActivity(intent);
      }
    });
    tvTitle.setText(mData.product_title);
    tvATitle.setText(mData.a_title);
    tvDiscPrice.setText("￥"+mData.getPrice());
    etNum.setText(""+mData.p_count);
    btnFavorite.setText(mData.is_favored>0 ? "取消收藏" : "收 藏");
    btnFavorite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The request carries the token, the product id and type 0. The local flag and the label
        // flip only once the call succeeds, and a failure leaves both as they were.
        Map<String, String> body = new HashMap<>();
        body.put("token", UserSp.sharedInstance().token);
        body.put("id", String.valueOf(mData.product_id));
        body.put("type", String.valueOf(0));
        if (mData.is_favored == 1) {
          CommonUtil.getService().cancelFavorite(body).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccess(ResponseEntity<String> entity) {
              mData.is_favored = 0;
              btnFavorite.setText("收 藏");
            }

            @Override
            public void onFail(String code, String message) {

            }
          });
        } else {
          CommonUtil.getService().doFavorite(body).enqueue(new MyCallback<ListFavoriteProduct>() {
            @Override
            public void onSuccess(ResponseEntity<ListFavoriteProduct> entity) {
              mData.is_favored = 1;
              btnFavorite.setText("取消收藏");
            }

            @Override
            public void onFail(String code, String message) {

            }
          });
        }
      }
    });
    checkBox.setChecked(mData.checked);
    checkBox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The entity's checked flag follows the box at once, and the change event goes out without
        // waiting for the server. The select call's result is ignored; type "1" selects and "0"
        // deselects.
        mData.checked = checkBox.isChecked();
        Map<String, String> body = new HashMap<>();
        body.put("token", UserSp.sharedInstance().token);
        body.put("sid", String.valueOf(mData.shopping_cart_id));
        body.put("type", mData.checked ? "1" : "0");
        CommonUtil.getService().selectShopCart(body).enqueue(new MyCallback<String>() {
          @Override
          public void onSuccess(ResponseEntity<String> entity) {

          }

          @Override
          public void onFail(String code, String message) {

          }
        });
        EventBus.getDefault().post("ShopCartCheckChanged");
      }
    });
    btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The row changes nothing itself; deletion is left to whatever subscriber handles
        // DeleteShopCartEvent.
        EventBus.getDefault().post(new DeleteShopCartEvent(mData));
      }
    });
    btnSub.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        etNum.clearFocus();
        // Detaching the watcher before setText stops the programmatic count update from starting
        // the typed-input debounce.
        etNum.removeTextChangedListener(watcher);
        LayoutUtil.hideSystemKeyBoard(mContext, etNum);
        // An empty field counts as 1, and the count is decremented only when above 1, so minus
        // never goes below 1. For example, 3 becomes 2 and 1 stays 1.
        int p_count = 1;
        if(etNum.getText().toString().trim().length() > 0) {
          p_count = Integer.parseInt(etNum.getText().toString());
        }
        if (p_count > 1)
          p_count--;
        mData.p_count = p_count;
        // 更新购物车数据
        EventBus.getDefault().post(mData);
        EventBus.getDefault().post("ShopCartCheckChanged");
        LayoutUtil.setText(etNum, "" + p_count);

      }
    });
    btnPlus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        etNum.clearFocus();
        etNum.removeTextChangedListener(watcher);
        LayoutUtil.hideSystemKeyBoard(mContext, etNum);
        // An empty field counts as 0, so plus on an empty field gives 1.
        int p_count = 0;
        if(etNum.getText().toString().trim().length() > 0) {
          p_count = Integer.parseInt(etNum.getText().toString());
        }
        p_count ++;
        int repertory = mData.repertory;
        // The cap is the stock, lowered to the per-person limit when one is set; a cap of 0 or
        // less means no cap. Example: repertory 10, limit_count 3 and a field showing 3 give 4 >
        // 3, so the limit toast shows and the count stays 3. With repertory 2 and limit 3 the cap
        // is 2, and the stock toast shows instead.
        if(mData.limit_count > 0){
          repertory = Math.min(repertory, mData.limit_count);
        }
        if(repertory > 0 && p_count > repertory){
          if(repertory == mData.limit_count){
            ToastUtil.showToast("本商品每人限购"+mData.limit_count+"件，不要贪心哦！");
          }else{
            ToastUtil.showToast("超过库存数量！");
          }
          p_count = repertory;
        }


        mData.p_count = p_count;
        EventBus.getDefault().post(mData);
        // 更新购物车数据
        EventBus.getDefault().post("ShopCartCheckChanged");
        LayoutUtil.setText(etNum, "" + p_count);
      }
    });

    etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the send or done action and to an Enter key-down. Returning false lets the
        // default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
          LayoutUtil.hideSystemKeyBoard(mContext, v);
          // An empty field keeps the stored count, and so does text that does not parse as an
          // int.
          int p_count = mData.p_count;
          if(etNum.getText().toString().trim().length()>0) {
            try {
              p_count = Integer.parseInt(etNum.getText().toString());
            } catch (NumberFormatException e) {
              p_count = mData.p_count;
            }
          }
          // Only a zero count is reset to 1 and published. Any other value is written into the
          // entity without posting events.
          if(p_count==0){
            ToastUtil.showToast("超过库存或限购数量！");
            LayoutUtil.setText(etNum, "1");
            mData.p_count = 1;
            EventBus.getDefault().post(mData);
            // 更新购物车数据
            EventBus.getDefault().post("ShopCartCheckChanged");
          }else {
            LayoutUtil.setText(etNum, String.valueOf(p_count));
            mData.p_count = p_count;
          }

        }
        return false;
      }
    });

    // 监听输入框内容变化
    etNum.removeTextChangedListener(watcher);
    // The watcher is detached on every rebind and attached only when the field gains focus, so the
    // same watcher is never registered twice.
    etNum.setOnFocusChangeListener(new View.OnFocusChangeListener(){
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // On focus, the field is emptied for fresh typing and the watcher is attached. On losing
        // focus, an empty field shows the stored count again.
        if(hasFocus){
          Log.d("tag", "获取焦点:" + hasFocus);
          // 此处为得到焦点时的处理内容
          etNum.setText("");
          etNum.addTextChangedListener(watcher);
        }else{
          // 此处为失去焦点时的处理内容
          if(etNum.getText().toString().trim().length() <= 0){
            LayoutUtil.setText(etNum, String.valueOf(mData.p_count));
          }
        }
      }
    });
  }
  /**
   * Acts only while the field has focus. It strips one leading zero per pass, so "05" becomes "5",
   * and the delete re-enters this method. It replaces any pending message 10 with one due in 300
   * ms, so typing "12" quickly yields a single check after the last keystroke. Empty text cancels
   * the pending check without scheduling a new one.
   */
  private TextWatcher watcher = new TextWatcher() {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(etNum.hasFocus()) {
            Log.d("tag", "after:" + s.toString());
            if (s.length() > 1 && s.toString().startsWith("0")) {
                s.delete(0, 1);
            }
            handler.removeMessages(10);
            if (s.length() > 0) {
                handler.sendEmptyMessageDelayed(10, 300L);
            }
        }
    }

  };

  /**
   * Created with no Looper argument, so it runs messages on the thread that constructed the
   * holder. Message 10 applies the typed count to the entity in the holder's inherited mData
   * field.
   */
  private Handler handler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if(msg.what == 10){
        Log.d("tag", "连接结束");
          try {
              // The cap is computed as for the plus button: the stock, lowered to limit_count when
              // that is positive.
              int repertory = mData.repertory;
              if (mData.limit_count > 0) {
                  repertory = Math.min(repertory, mData.limit_count);
              }
              int p_count = Integer.parseInt(etNum.getText().toString());
              // A zero count becomes 1. A count above the cap is clamped, but the watcher is
              // detached and focus and keyboard are dropped first, so the clamped text stays.
              // Example: repertory 5, no limit and a typed 8 show the stock toast and leave 5.
              if (p_count == 0) {
                  LayoutUtil.setText(etNum, "1");
                  p_count = 1;
              }
              if (repertory > 0 && p_count > repertory) {
                  etNum.removeTextChangedListener(watcher);
                  etNum.clearFocus();
                  LayoutUtil.hideSystemKeyBoard(mContext, etNum);
                  if (repertory == mData.limit_count) {
                      ToastUtil.showToast("本商品每人限购" + mData.limit_count + "件，不要贪心哦！");
                  } else {
                      ToastUtil.showToast("超过库存数量！");
                  }
                  LayoutUtil.setText(etNum, String.valueOf(repertory));
                  mData.p_count = repertory;
              } else {
                  mData.p_count = p_count;
              }
              EventBus.getDefault().post(mData);
              // 更新购物车数据
              EventBus.getDefault().post("ShopCartCheckChanged");
          }catch (Exception e){
              // Any failure, such as text too long for an int, resets the field to "1" without
              // changing the entity or posting events.
              LayoutUtil.setText(etNum, "1");
          }
      }
    }
  };

  @Override
  public float getActionWidth(){
      // The action width is 180 dp, converted by dip2px.
      return LayoutUtil.dip2px(mContext, 180.0F);
  }

  @Override
  public View ItemView(){
      // Returns the inner container rather than the whole item view.
      return itemContainer;
  }
}
