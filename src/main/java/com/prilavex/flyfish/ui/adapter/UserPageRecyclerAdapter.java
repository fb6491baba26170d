/*
 * Renders a user profile page as a profile header, then the rows of the selected tab, then a
 * footer when isLoadEnable is false. tabType picks the data: 3 shows favorited products, and every
 * other value reads one of the post lists through getPosts. getItemCount, getItemViewType and
 * onBindViewHolder all use the same header-plus-data-plus-footer layout. Under a
 * StaggeredGridLayoutManager, onViewAttachedToWindow stretches the header and footer across all
 * columns. No rows are reported until profile is set.
 */
package com.prilavex.flyfish.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.MainPageEntity;
import com.prilavex.flyfish.mvp.model.PostEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.ui.adapter.holder.GridProductRecommendHolder;
import com.prilavex.flyfish.ui.adapter.holder.PostRecommandHolder;
import com.prilavex.flyfish.ui.adapter.holder.UserPageHeader;
import com.prilavex.flyfish.ui.base.BaseHolder;
import com.prilavex.flyfish.util.CommonUtil;
import com.prilavex.flyfish.util.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPageRecyclerAdapter extends RecyclerView.Adapter<BaseHolder> {

    public List<PostEntity> imagePosts = new ArrayList<>();
    public List<PostEntity> placePosts = new ArrayList<>();
    public List<PostEntity> videoPosts = new ArrayList<>();
    public List<PostEntity> favorPosts = new ArrayList<>();
    public List<ProductEntity> favorProducts = new ArrayList<>();
    public boolean isLoadEnable = true;
    /**
     * Selects the shown list: 0 image posts, 1 place posts, 2 video posts, 3 favorited products,
     * and 4 or any other value favorited posts.
     */
    public int tabType;
    public MainPageEntity profile;

    /**
     * The last bound header, kept so loadNums can refresh its counts without rebinding; it is null
     * until the header is first bound.
     */
    private UserPageHeader header;

    public void loadNums() {
        if (header != null) {
            header.loadNums();
        }
    }

    /**
     * Empties all tab data and turns loading back on, leaving profile and tabType as they were;
     * with profile set, the list then shows only the header.
     */
    public void clear() {
        imagePosts.clear();
        placePosts.clear();
        videoPosts.clear();
        favorPosts.clear();
        favorProducts.clear();
        isLoadEnable = true;
        notifyDataSetChanged();
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_recommand_post_item);
            return new PostRecommandHolder(view);

        } else if (viewType == 2) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.adapter_product_recommend_grid_item);
            return new GridProductRecommendHolder(view);

        } else if (viewType == 1) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_user_page_header);
            return new UserPageHeader(view);

        } else if (viewType == 0) {
            View view = LayoutUtil.inflate(parent.getContext(), R.layout.public_recycler_footer);
            return new BaseHolder<>(view);

        }

        return null;
    }

    /**
     * Tab 3 also falls through to favorPosts here, so code that needs products for tab 3 reads
     * favorProducts directly, as getItemCount and onBindViewHolder do.
     */
    public List<PostEntity> getPosts() {
        List<PostEntity> posts;
        if (tabType == 0) {
            posts = imagePosts;

        } else if (tabType == 1) {
            posts = placePosts;

        } else if (tabType == 2) {
            posts = videoPosts;

        } else {
            posts = favorPosts;
        }
        return posts;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (getItemViewType(position) == 3) {
            List<PostEntity> posts = getPosts();
            // Position 0 is the header, so data rows read index position - 1.
            holder.setData(posts.get(position - 1));
        }

        if (getItemViewType(position) == 2) {
            holder.setData(favorProducts.get(position - 1));
        }

        if (getItemViewType(position) == 1) {
            header = (UserPageHeader) holder;
            header.setData(profile, tabType);
        }

        // Holders are reused, so each bind resets the default text and clears the top drawable
        // before the empty-state case may replace them.
        if (getItemViewType(position) == 0) {
            TextView tvContent = (TextView) holder.itemView.findViewById(R.id.tv_content);
            tvContent.setText("——我是有底线的——");
            CommonUtil.setDrawableTop(tvContent, 0);

            // The empty-state icon and message appear only after loading has ended and the current
            // tab's list is empty; otherwise the footer keeps its default text.
            if (!isLoadEnable) {
                if (tabType == 3) {
                    if (favorProducts.size() == 0) {
                        CommonUtil.setDrawableTop(tvContent, R.mipmap.ic_product);
                        tvContent.setText("没有收藏商品");
                    }
                } else {
                    if (tabType == 0 && imagePosts.size() == 0
                            || tabType == 1 && placePosts.size() == 0
                            || tabType == 2 && videoPosts.size() == 0) {
                        CommonUtil.setDrawableTop(tvContent, R.mipmap.ic_posts);
                        tvContent.setText("没有发布相关文章");
                    }
                    if (tabType == 4 && favorPosts.size() == 0) {
                        CommonUtil.setDrawableTop(tvContent, R.mipmap.ic_posts);
                        tvContent.setText("没有收藏文章");
                    }
                }


            }

        }


    }

    @Override
    public void onViewAttachedToWindow(BaseHolder holder) {
        super.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null) {
            // Types 0 (footer) and 1 (header) are the only ones below 2, so only they take the
            // full span; data rows keep one column.
            if (getItemViewType(position) < 2) {
                if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                    params.setFullSpan(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (profile == null) {
            return 0;
        }

        // Example: tab 0 with 5 image posts and loading finished gives 1 + 5 + 1 = 7 rows.
        return 1 + (tabType == 3 ? favorProducts.size() : getPosts().size()) + (isLoadEnable ? 0 : 1);
    }

    /**
     * Matches the data part of getItemCount, without the header or footer.
     */
    public int getDataCount() {
        return tabType == 3 ? favorProducts.size() : getPosts().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer only after loading ends; for example, with no data the two
        // rows are the header at 0 and the footer at 1.
        if (!isLoadEnable && position == getItemCount() - 1) {
            return 0;
        }
        if (position == 0) {
            return 1;
        }
        return tabType == 3 ? 2 : 3;
    }

}
