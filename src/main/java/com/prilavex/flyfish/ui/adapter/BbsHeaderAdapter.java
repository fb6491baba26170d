/*
 * Adapter whose items are image URLs from datas, each loaded as a cover image. When the post links
 * a product (target_id above 0), the first item also gets an overlay label with the price, and a
 * tap on it opens ProductDetailActivity. Each view is inflated once and keeps a ViewHolder in its
 * tag for later calls.
 */
package com.prilavex.flyfish.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.store.ProductDetailActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class BbsHeaderAdapter extends BaseViewPagerAdapter<PostEntity> {
    /**
     * Filled by the caller, and getCount reports its size. post must be set before this list
     * becomes non-empty, because getView reads post.target_id.
     */
    public List<String> datas;
    public PostEntity post;

    public BbsHeaderAdapter(Activity context) {
        super(context);
        this.context = context;
        datas = new ArrayList<>();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.public_bbs_header_item, null);
            // Constructing the ViewHolder registers it as the view's tag, which the lookup below
            // reads back.
            ViewHolder holder = new ViewHolder(view);
        }
        if (datas.size() > 0) {
            String url = datas.get(position);
            ViewHolder holder = (ViewHolder) view.getTag();
            FrescoUtil.loadCover(url, holder.ivIcon);
            // Only position 0 of a post with a linked product gets the label. It sits at the
            // bottom of the container with 10px side and bottom margins and 10px horizontal
            // padding.
            if (post.target_id > 0&&position ==0) {
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv = new TextView(context);
                tv.setTextColor(CommonUtil.getColor(R.color.white));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(10);
                tv.setBackgroundResource(R.mipmap.ic_product_link_bg);
                tv.setText("￥" + post.target_price + " | 点击查看");
                tv.setMaxLines(1);
                tv.setPadding(10, 0, 10, 0);
                params.setMargins(10, 0, 10, 10);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                holder.container.addView(tv, params);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context , ProductDetailActivity.class);
                        // Opens the linked product, marked as reached from a post.
                        intent.putExtra("pid" , post.target_id);
                        intent.putExtra("my_type" , ProductDetailActivity.FROM_POST);
                        context.startActivity(intent);
                    }
                });
            }
        }
        return view;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    /**
     * Looks up the container and image views once per inflated view and attaches itself to that
     * view with setTag.
     */
    private class ViewHolder {
        public RelativeLayout container;
        public ImageView ivIcon;

        public ViewHolder(View view) {
            container = (RelativeLayout) view.findViewById(R.id.container);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(this);
        }
    }
}
