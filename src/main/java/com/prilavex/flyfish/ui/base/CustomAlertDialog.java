/*
 * Builds and shows a centred confirmation dialog that spans the full screen width, using settings
 * collected by chained setters. Each setter stores one value and returns the builder, and nothing
 * reaches the screen until show(). show() inflates the layout, fills the title, message and two
 * buttons from those values, and may list related orders. Each call to show() builds a new Dialog,
 * so settings changed afterwards affect only later calls.
 */
package com.prilavex.flyfish.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.OrderEntity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;
import com.prilavex.flyfish.util.StringUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CustomAlertDialog {

    private Context context;
    private String title;
    private String message;
    private String negativeTxt;
    private String positiveTxt;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;
    /**
     * When non-empty, puts show() into a related-orders mode that replaces the message and the
     * button labels with fixed text.
     */
    private List<OrderEntity.CombinedItem>   products;
    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public CustomAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomAlertDialog setMessage(String msg) {
        this.message = msg;
        return this;
    }

    public CustomAlertDialog setNegativeButton(String negativeTxt, DialogInterface.OnClickListener listener) {
        this.negativeTxt = negativeTxt;
        this.negativeListener = listener;
        return this;
    }

    public CustomAlertDialog setPositiveButton(String positiveTxt, DialogInterface.OnClickListener listener) {
        this.positiveTxt = positiveTxt;
        this.positiveListener = listener;
        return this;
    }
    public CustomAlertDialog setProducts(List<OrderEntity.CombinedItem> combinedItems ) {
        this.products = combinedItems;
        return this;
    }
    public void show() {
        // A fresh Dialog on every call; the click listeners capture this final reference so they
        // can hand it to the callbacks and dismiss it.
        final Dialog dialog = new Dialog(context, R.style.GuideDialogStyle);
        View view = LayoutUtil.inflate(context, R.layout.public_alert_dialog);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        final TextView btnNegative = (TextView) view.findViewById(R.id.btn_negative);
        final TextView btnPositive = (TextView) view.findViewById(R.id.btn_positive);

        // A null or empty title or message leaves whatever text the layout already holds.
        if(!StringUtil.isNullOrEmpty(title)){
            tvTitle.setText(title);
        }

        if(!StringUtil.isNullOrEmpty(message)){
            tvContent.setText(message);
        }

        // A button without text is set to GONE and never gets a click listener, so its callback
        // can never run.
        if(!StringUtil.isNullOrEmpty(negativeTxt)){
            btnNegative.setText(negativeTxt);
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(negativeListener != null){
                        // The callback gets 0 as its which argument and runs before the dismiss;
                        // with no listener the click only dismisses.
                        negativeListener .onClick(dialog, 0);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            btnNegative.setVisibility(View.GONE);
        }

        if(!StringUtil.isNullOrEmpty(positiveTxt)){
            btnPositive.setText(positiveTxt);
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(positiveListener != null){
                        // The positive callback gets 1 as its which argument, which lets a shared
                        // listener tell the buttons apart.
                        positiveListener .onClick(dialog, 1);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            btnPositive.setVisibility(View.GONE);
        }
        // Only the text changes here, so a button hidden above for lack of text stays hidden and
        // has no listener. The positive label switches to a second fixed text when the message
        // contains a given substring.
        if(products!=null && products.size() > 0 ){

            tvContent.setText("该订单拥有以下关联订单，将会一并退货/退款。");
            btnNegative.setText("我知道了");
            btnPositive.setText("取消退款");
            if(!StringUtil.isNullOrEmpty(message)&& message.contains("退货") ){
                btnPositive.setText("取消退货");
            }

            LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.ll_products);
            // Cleared first so the container holds only this list's rows.
            llContainer.removeAllViews();
            for(OrderEntity.CombinedItem item: products){
                // Inflated against the container so its layout params apply, but not attached yet;
                // addView at the end of the loop attaches it.
                View itemView = LayoutUtil.inflate(context, R.layout.public_alert_product_item, llContainer, false);
                SimpleDraweeView ivIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);
                FrescoUtil.loadUrl(item.getPic(),ivIcon);
                ((TextView)itemView.findViewById(R.id.tv_order_id)).setText(item.orderId);
                ((TextView)itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
                String str = "等"+item.order_count+"件商品";
                SpannableString spannableString = new SpannableString(str);

                // Colours everything between the one-character prefix and the three-character
                // suffix, which is the count. For order_count 12 the string has 6 characters and
                // the span covers indices 1 to 3, the two digits.
                spannableString.setSpan(new ForegroundColorSpan(CommonUtil.getColor(R.color.colorTextRed)), 1, str.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView)itemView.findViewById(R.id.tv_count)).setText(spannableString);

                llContainer.addView(itemView);
            }
        }

        dialog.setContentView(view);
        // Touches outside the window do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed, to the screen width reported by LayoutUtil; the height is
        // left as it was.
        lp.width = LayoutUtil.getSreenWidth(context);
        window.setAttributes(lp);
        dialog.show();
    }
}
