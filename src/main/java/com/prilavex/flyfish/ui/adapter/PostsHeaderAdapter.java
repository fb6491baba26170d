/*
 * An endless pager of post cards. getCount reports Integer.MAX_VALUE pages, and getItemPosition
 * folds each page index onto datas, so swiping keeps cycling through the posts. getView inflates a
 * card once and caches its views in a ViewHolder stored as the view's tag. It then fills in the
 * cover, title, nickname, content and a row of tag labels. Tapping a tag opens PostsListActivity
 * with that tag, and tapping the card opens BbsDetailActivity with the post id. datas is filled by
 * callers, and while it is empty the card is returned unfilled.
 */
package com.prilavex.flyfish.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.ui.posts.BbsDetailActivity;
import com.prilavex.flyfish.ui.posts.PostsListActivity;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PostsHeaderAdapter extends BaseViewPagerAdapter<PostEntity> {
    private Activity context;
    public List<PostEntity> datas;

    public PostsHeaderAdapter(Activity context) {
        super(context);
        this.context = context;
        this.datas = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.public_home_posts_item, null);
            // The ViewHolder constructor stores itself as the view's tag, so the result is not
            // kept here; getTag below fetches it.
            new ViewHolder(convertView);
        }
        if (datas.size() > 0) {
            final PostEntity item = datas.get(getItemPosition(position));
            ViewHolder holder = (ViewHolder) convertView.getTag();
            FrescoUtil.loadUrl(item.getCover(), holder.ivIcon);
            holder.tvTitle.setText(item.title);
            holder.tvNickname.setText(item.nickname);
            holder.tvContent.setText(item.content);
            // A recycled card still holds the previous post's labels, so they are cleared before
            // the new tags are added.
            holder.llTags.removeAllViews();
            for (int i = 0, length = item.getTags().size(); i < length; i++) {
                String tag = item.getTags().get(i);
                TextView item_tag = new TextView(this.context);
                item_tag.setText(tag);
                item_tag.setTextColor(CommonUtil.getColor(R.color.colorWhite));
                item_tag.setBackgroundResource(R.drawable.round_rect_red_bg);
                // Padding and margins here are raw pixel values.
                item_tag.setPadding(10, 0, 10, 0);
                // The tag text is stored on the label so the listener can read it back from the
                // clicked view.
                item_tag.setTag(tag);
                item_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到bbs列表页面
                        Intent intent = new Intent(context, PostsListActivity.class);
                        intent.putExtra("tag", v.getTag().toString());
                        context.startActivity(intent);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                );
                lp.setMargins(8, 0, 0, 0);
                holder.llTags.addView(item_tag, lp);
            }
            // The listener is replaced on every bind, so it always opens the post the card
            // currently shows.
            holder.rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BbsDetailActivity.class);
                    intent.putExtra("bbs_id", item.id);
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    public int getItemPosition(int pos) {
        int position = 0;
        if (datas.size() > 0) {
            // pages are counted from the middle of the virtual range
            position = (pos - Integer.MAX_VALUE / 2) % datas.size();
            if (position < 0) {
                // Java's remainder is negative left of the middle, so adding the size wraps it: -1
                // with 3 posts becomes 2.
                position = datas.size() + position;
            }
        }
        return position;
    }

    @Override
    public int getCount() {
        // The maximum int is reported so the pager has no reachable end; the real number of posts
        // is datas.size().
        return Integer.MAX_VALUE;
    }

    /**
     * Caches the card's view lookups once per inflated view.
     */
    private class ViewHolder {
        public SimpleDraweeView ivIcon;
        public TextView tvTitle, tvContent, tvNickname;
        public LinearLayout llTags;
        public RelativeLayout rlContainer;

        public ViewHolder(View view) {
            rlContainer = (RelativeLayout) view.findViewById(R.id.rl_container);
            ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            llTags = (LinearLayout) view.findViewById(R.id.ll_tags);
            tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(this);
        }
    }
}
