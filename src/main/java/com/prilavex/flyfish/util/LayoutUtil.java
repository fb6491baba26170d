/*
 * Groups static helpers for inflating views, pixel conversions, keyboard control, task buttons,
 * rounded corners and image sizing, plus a login gate and a link router. Most dialogs go through
 * one private builder that inflates dialog_common, fills title, content and one tappable TextView
 * per entry, then widens the window to the screen through fullWidth; tapping dismisses and passes
 * a code to the PositionChangedListener. Specialised dialogs wrap that builder with fixed texts,
 * map codes to actions such as payment, sharing or opening screens, or persist a shown flag in
 * UserSp. selectClassDialog builds its own layout and keeps its selection state in one-element
 * arrays captured by click handlers.
 */
package com.prilavex.flyfish.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.prilavex.flyfish.MyApplication;
import com.prilavex.flyfish.R;
import com.prilavex.flyfish.mvp.model.CouponEntity;
import com.prilavex.flyfish.mvp.model.ProductEntity;
import com.prilavex.flyfish.mvp.model.TaskItemEntity;
import com.prilavex.flyfish.ui.adapter.ClassSelectDialogListener;
import com.prilavex.flyfish.ui.adapter.PositionChangedListener;
import com.prilavex.flyfish.ui.home.IntroductionActivity;
import com.prilavex.flyfish.ui.home.WebPageActivity;
import com.prilavex.flyfish.ui.mine.GeniusActivity;
import com.prilavex.flyfish.ui.posts.CreatePostsActivity;
import com.prilavex.flyfish.ui.sso.LoginActivity;
import com.prilavex.flyfish.util.fresco.FrescoUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * View helpers, the login gate, the in-app link router and the app's custom dialogs. Each dialog
 * reports the chosen entry through its listener and dismisses itself.
 */
public class LayoutUtil {

    public static View inflate(Context context, int layout) {
        // With no parent, the root element's layout_ attributes produce no LayoutParams, so the
        // caller must size the view when adding it.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    public static View inflate(Context context, int layout, ViewGroup parent, boolean attach) {
        // When attach is true the view is added to parent and the parent is returned, not the
        // inflated view.
        return LayoutInflater.from(context).inflate(layout, parent, attach);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getSreenWidth(Context context) {
        // Width in pixels for the current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the platform dimen up by name; a device without it reports 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True with a session; otherwise opens the login screen and returns false.
     */
    public static boolean checkLogined(Context context) {
        if (UserSp.sharedInstance().isUserLogin()) return true;
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android refuses the launch.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    public static void hideSystemKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies the window token, so it must be attached to a window for the keyboard
        // to close.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSystemKeyBoard(Context context, EditText editText) {
        // Focus comes first because the input method only shows for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Sets the text and puts the cursor after it.
     */
    public static void setText(EditText editText, String text) {
        editText.setText(text);
        // Selecting at the length places the cursor after the last character, even for empty text.
        editText.setSelection(editText.getText().length());
    }

    public static void setTypeface(TextView textView, Context context) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Task buttons by status: 0 open, 1 reward to claim, 2 and up done.
     */
    public static void setDrawable(TextView textView, int status) {
        taskButton(textView, status, "去完成");
    }

    public static void setDrawable1(TextView textView, int status) {
        // Same states, but the open label reads 未完成.
        taskButton(textView, status, "未完成");
    }

    public static void setDrawable2(TextView textView, int status) {
        taskButton(textView, status, "去完成");
    }

    private static void taskButton(TextView textView, int status, String open) {
        // Status 0 or less shows the open label; 1 shows 领取奖励 and is selected; 2 and up shows 已完成
        // and disables the button, so status 3 gives 已完成, disabled.
        textView.setText(status <= 0 ? open : (status == 1 ? "领取奖励" : "已完成"));
        textView.setSelected(status == 1);
        textView.setEnabled(status < 2);
    }

    /**
     * Rounds the view's corners; the radius is in pixels.
     */
    public static void clipViewCornerByDp(View view, final int radius) {
        // Outline clipping needs API 21; older devices keep square corners.
        if (Build.VERSION.SDK_INT < 21) return;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Built from the view's current size each time, so the rounding follows size
                // changes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Loads the image at the given width (the screen width while it is 0) and keeps its ratio.
     */
    public static void displayImageView(int width, final SimpleDraweeView imageView, String url) {
        // A width of 0 or below falls back to the full screen width.
        final int w = width > 0 ? width : getSreenWidth(imageView.getContext());
        imageView.setController(Fresco.newDraweeControllerBuilder().setUri(url)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                        lp.width = w;
                        // Height keeps the aspect ratio with integer math: width 1080 and a 600 x
                        // 400 image give 720.
                        lp.height = w * info.getHeight() / info.getWidth();
                        imageView.setLayoutParams(lp);
                    }
                }).build());
    }

    /**
     * Fills the container with the product's price tips, one line each (style 1) or in a row.
     */
    public static void renderProductTips(ViewGroup container, ProductEntity product, int style) {
        // Clears earlier tips so repeated calls don't stack text views.
        container.removeAllViews();
        StringBuilder text = new StringBuilder();
        ProductEntity.TipEntity tips = product.tipsDetail;
        if (tips != null) {
            // Entries are read in this fixed order, skipping null ones and empty values.
            for (ProductEntity.TipItemEntity item : new ProductEntity.TipItemEntity[]{tips.normal_price, tips.lijian,
                    tips.gold_bean, tips.silver_bean, tips.last_price}) {
                if (item == null || StringUtil.isNullOrEmpty(item.value)) continue;
                // A separator goes only between entries: titles a and b with values 1 and 2 give
                // a1, a line break, b2 in style 1, or a1 and b2 two spaces apart otherwise.
                if (text.length() > 0) text.append(style == 1 ? "\n" : "  ");
                text.append(StringUtil.isNullOrEmpty(item.title) ? "" : item.title).append(item.value);
            }
        }
        // With no tip text the container is hidden, though an empty TextView is still added.
        container.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
        TextView textView = new TextView(container.getContext());
        textView.setText(text);
        textView.setTextSize(style == 1 ? 14 : 11);
        textView.setTextColor(style == 1 ? Color.WHITE : Color.RED);
        container.addView(textView);
    }

    /**
     * Routes an in-app link: app_action links through the web page router, other http(s) links to
     * a web page.
     */
    public static void filterUrl(Context context, String url) {
        if (StringUtil.isNullOrEmpty(url)) return;
        // A non-Activity context falls back to MyApplication.topActivity.
        Activity activity = context instanceof Activity ? (Activity) context : MyApplication.topActivity;
        // When the web page router reports true it has handled the link and nothing else runs.
        if (WebPageActivity.filterUrl(activity, url)) return;
        // Links it declines that start with http open IntroductionActivity with type 25; anything
        // else is ignored.
        if (url.startsWith("http")) {
            Intent intent = new Intent(activity, IntroductionActivity.class);
            intent.putExtra("type", 25);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    public static void doTask(Context context, TaskItemEntity task) {
        // A task gets no special handling; its action_url goes through the same router.
        filterUrl(context, task.action_url);
    }

    public static void showGenius(Activity activity, ProductEntity product) {
        activity.startActivity(new Intent(activity, GeniusActivity.class));
    }

    // ---------------- dialogs ----------------

    /**
     * Title and content (each hidden when empty), then one entry per item. Tapping an entry
     * dismisses the dialog and reports codes[i], or i when codes is null. The entry at sel is
     * marked.
     */
    private static Dialog dialog(Context context, String title, CharSequence content, String[] items, final int[] codes,
                                 int sel, final PositionChangedListener listener) {
        final Dialog dialog = new Dialog(context, R.style.GuideDialogStyle);
        View view = inflate(context, R.layout.dialog_common);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        LinearLayout llItems = (LinearLayout) view.findViewById(R.id.ll_items);
        tvTitle.setText(title);
        tvTitle.setVisibility(StringUtil.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < items.length; i++) {
            // Each entry captures its own code: items a and b with codes {7, 9} report 7 and 9,
            // with null codes 0 and 1; codes must be at least as long as items.
            final int code = codes == null ? i : codes[i];
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(16);
            // A sel of -1 marks no entry.
            item.setTextColor(i == sel ? Color.RED : Color.DKGRAY);
            item.setPadding(0, dip2px(context, 12), 0, dip2px(context, 12));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so it happens even when no listener is given.
                    dialog.dismiss();
                    if (listener != null) listener.changeTo(code);
                }
            });
            llItems.addView(item);
        }
        return fullWidth(dialog, view);
    }

    private static Dialog fullWidth(Dialog dialog, View view) {
        // Sets the content, then stretches the window to the screen width, leaving the height as
        // the window's layout gives it.
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getSreenWidth(dialog.getContext());
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    /**
     * Privacy consent on the start screen: 0 accepts, 1 declines. The text opens the policy.
     */
    public static Dialog privicyDialog(final Activity activity, PositionChangedListener listener) {
        Dialog dialog = dialog(activity, "用户协议与隐私政策", "欢迎使用飞鱼行！请阅读并同意《飞鱼行隐私政策》后开始使用，点击此处查看全文。",
                new String[]{"同意", "不同意"}, null, -1, listener);
        // Not cancelable, so back or an outside tap cannot close it without a choice.
        dialog.setCancelable(false);
        // The content text works as a link to the policy page, IntroductionActivity with type 28.
        dialog.findViewById(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, IntroductionActivity.class);
                intent.putExtra("type", 28);
                activity.startActivity(intent);
            }
        });
        return dialog;
    }

    /**
     * Alipay or WeChat Pay for the order; the outcome arrives as an OrderEvent from PayUtils.
     */
    public static Dialog selectPaymentDailog(final Activity activity, final String orderId, final int type) {
        return dialog(activity, "选择支付方式", null, new String[]{"支付宝支付", "微信支付"}, null, -1, new PositionChangedListener() {
            @Override
            public void changeTo(int position) {
                // 0 is the first entry, Alipay; 1 goes to WeChat Pay, with orderId and type passed
                // through unchanged.
                if (position == 0) {
                    PayUtils.Alipay(activity, orderId, type);
                } else {
                    PayUtils.WechatPay(activity, orderId, type);
                }
            }
        });
    }

    public static Dialog shareDailog(int type, Activity activity, PositionChangedListener listener) {
        // Delegates with shareType 0.
        return shareDailog(type, 0, activity, listener);
    }

    /**
     * Share menu: 0 WeChat friends, 1 WeChat Moments; type 2 adds 5 (delete). The listener hears
     * the choice first, then share targets go to WeChat.
     */
    public static Dialog shareDailog(int type, int shareType, final Activity activity, final PositionChangedListener listener) {
        // Only type 2 gets the third entry.
        String[] items = type == 2 ? new String[]{"微信好友", "微信朋友圈", "删除"} : new String[]{"微信好友", "微信朋友圈"};
        // The codes array always holds 5 for the delete entry; with two items only 0 and 1 are
        // read.
        return dialog(activity, "分享到", null, items, new int[]{0, 1, 5}, -1, new PositionChangedListener() {
            @Override
            public void changeTo(int position) {
                listener.changeTo(position);
                // The caller's listener must not be null since it runs for every choice; delete
                // (5) is reported but not shared.
                if (position < 5) shareWx(activity, position);
            }
        });
    }

    private static void shareWx(Activity activity, int position) {
        UserSp sp = UserSp.sharedInstance();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The message text joins the stored share title and content with a space, while title and
        // description are set separately.
        WXMediaMessage msg = new WXMediaMessage(new WXTextObject(sp.share_order_redpack_title + " " + sp.share_order_redpack_content));
        msg.title = sp.share_order_redpack_title;
        msg.description = sp.share_order_redpack_content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Position 0 posts to a chat session, 1 to the timeline.
        req.scene = position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // sendReq returns false when the request is not handed over, and a toast reports the
        // failure.
        if (!api.sendReq(req)) ToastUtil.showToast("分享失败，请确认已安装微信");
    }

    public static Dialog shareOrderDialog(Activity activity, PositionChangedListener listener) {
        // The content comes from the stored share text; the single entry reports 0.
        return dialog(activity, "分享订单红包", UserSp.sharedInstance().share_order_redpack_content,
                new String[]{"立即分享"}, null, -1, listener);
    }

    /**
     * Reports the chosen coupon's id, 0 for none, or -2 to get more coupons.
     */
    public static Dialog couponDailog(Activity activity, String title, List<CouponEntity> coupons, PositionChangedListener listener) {
        List<String> items = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        if (coupons != null) {
            for (CouponEntity coupon : coupons) {
                // Coupons with disabled above 0 are left out of the list entirely.
                if (coupon.disabled > 0) continue;
                // Values are shown with two decimals after ￥.
                items.add(coupon.name + "  ￥" + StringUtil.getFormattedDouble(coupon.value, 2));
                ids.add(coupon.id);
            }
        }
        // The two fixed entries always come last: with a coupon of id 12 and a disabled one,
        // entries are coupon 12, no coupon, get more, reporting 12, 0 and -2.
        items.add("不使用优惠券");
        ids.add(0);
        items.add("去领取优惠券");
        ids.add(-2);
        int[] codes = new int[ids.size()];
        // Copies the ids into an int array in the same order as the entries.
        for (int i = 0; i < codes.length; i++) codes[i] = ids.get(i);
        // An empty title falls back to 选择优惠券.
        return dialog(activity, StringUtil.isNullOrEmpty(title) ? "选择优惠券" : title, null,
                items.toArray(new String[0]), codes, -1, listener);
    }

    public static Dialog sortDailog(Activity activity, String[] items, int selected, PositionChangedListener listener) {
        // Reports the tapped index and marks the entry at selected in red.
        return dialog(activity, null, null, items, null, selected, listener);
    }

    public static Dialog profileDialog(Activity activity, String[] items, int type, PositionChangedListener listener) {
        // Reports the tapped index; no entry is marked.
        return dialog(activity, null, null, items, null, -1, listener);
    }

    /**
     * Type 0: no address yet, type 1: none chosen. 1 goes on to add or pick one.
     */
    public static Dialog addressDialog(Activity activity, int type, PositionChangedListener listener) {
        // Position 0 cancels, for both types.
        return dialog(activity, "提示", type == 0 ? "您还没有收货地址，请先添加" : "请选择收货地址",
                new String[]{"取消", type == 0 ? "去添加" : "去选择"}, null, -1, listener);
    }

    /**
     * 0 goes on ordering, 1 opens the orders.
     */
    public static Dialog preOrderDialog(Activity activity, int unpaid, int unshipped, PositionChangedListener listener) {
        // Unpaid 2 and unshipped 1 name both kinds; unpaid 2 and unshipped 0 give 未支付.
        String what = unpaid > 0 && unshipped > 0 ? "未支付和未发货" : (unpaid > 0 ? "未支付" : "未发货");
        return dialog(activity, "提示", "您还有" + what + "的订单，可以先去看看", new String[]{"继续下单", "查看订单"}, null, -1, listener);
    }

    /**
     * 0 shares, 1 closes.
     */
    public static Dialog cashReturnDialog(Activity activity, double total, PositionChangedListener listener) {
        // The total is shown with two decimals.
        return dialog(activity, "下单成功", "分享给好友助力回血，最高可返￥" + StringUtil.getFormattedDouble(total, 2),
                new String[]{"立即分享", "关闭"}, null, -1, listener);
    }

    /**
     * 1 confirms the withdrawal.
     */
    public static Dialog exChangeDialog(Activity activity, String wechatName, PositionChangedListener listener) {
        // Position 0 cancels; the WeChat name is shown in the content.
        return dialog(activity, "提现", "提现金额将转入微信账户：" + wechatName, new String[]{"取消", "确定提现"}, null, -1, listener);
    }

    /**
     * Type 1: success; type 2: failure with the server's message.
     */
    public static Dialog exChangeResultDialog(Activity activity, int type, String message) {
        // Any type other than 1 takes the failure texts; the single button only closes.
        return dialog(activity, type == 1 ? "提现申请成功" : "提现失败", type == 1 ? "提现申请已提交" : message,
                new String[]{"知道了"}, null, -1, null);
    }

    public static Dialog changePhoneStepOne(Activity activity, View view) {
        // The caller supplies the view and its handlers; this only sets the style and full width.
        return fullWidth(new Dialog(activity, R.style.GuideDialogStyle), view);
    }

    public static Dialog signSuccessDialog(Activity activity, String result, String value) {
        // Joins result and value with two spaces.
        return dialog(activity, "签到成功", result + "  " + value, new String[]{"知道了"}, null, -1, null);
    }

    /**
     * Opens the post editor for text and pictures (PostsType 0) or video (1).
     */
    public static Dialog postsTypeDialog(final Activity activity) {
        return dialog(activity, "发帖", null, new String[]{"图文", "视频"}, null, -1, new PositionChangedListener() {
            @Override
            public void changeTo(int position) {
                Intent intent = new Intent(activity, CreatePostsActivity.class);
                // The tapped position becomes the PostsType extra.
                intent.putExtra("PostsType", position);
                activity.startActivity(intent);
            }
        });
    }

    private static Dialog notice(Activity activity, String title, String content) {
        // One button that only closes, with no listener.
        return dialog(activity, title, content, new String[]{"知道了"}, null, -1, null);
    }

    public static Dialog userGuideDailog(Activity activity) {
        return notice(activity, "个人中心", "在这里查看订单、钱包、任务和消息，点击头像可修改资料");
    }

    public static Dialog productGuideDailog(Activity activity) {
        return notice(activity, "商品详情", "点击“选择规格”挑选规格和数量，有疑问可点击达人咨询");
    }

    public static Dialog walletDialog(Activity activity) {
        // The shown flag is saved when the dialog is built, before it is displayed.
        UserSp.sharedInstance().walletShown = true;
        UserSp.sharedInstance().saveToPreference();
        return notice(activity, "我的钱包", "在这里查看红包、金豆、银豆和优惠券，金豆可提现到微信");
    }

    public static Dialog benefitDailog(Activity activity, int gold, int redPackage, int vipCut) {
        StringBuilder text = new StringBuilder();
        if (gold > 0) text.append("返金豆：确认收货后返还金豆，金豆可提现\n");
        if (redPackage > 0) text.append("返红包：确认收货后返还红包，下次购物可用\n");
        if (vipCut > 0) text.append("会员立减：会员购买立减相应金额\n");
        // Only benefits above 0 add a line; trim removes the last line break, and with none the
        // content is hidden.
        return notice(activity, "福利说明", text.toString().trim());
    }

    public static Dialog groupDailog(Activity activity) {
        return notice(activity, "拼团规则", "1. 开团或参团并支付成功\n2. 在限定时间内邀请好友参团，人数凑齐即拼团成功\n3. 超时未凑齐人数，拼团失败并自动退款");
    }

    public static Dialog orderCouponDialog(Activity activity) {
        return notice(activity, "优惠券说明", "每个订单限用一张优惠券，订单金额满足使用门槛时可用");
    }

    public static Dialog orderReturnDialog(Activity activity) {
        return notice(activity, "回血说明", "下单后邀请好友助力，可返还部分货款");
    }

    public static Dialog postRuleDailog(Activity activity) {
        return dialog(activity, "发帖规则", "请遵守《用户行为规范》，发布与钓鱼相关的真实内容，禁止广告和违规信息",
                new String[]{"我知道了"}, null, -1, new PositionChangedListener() {
                    @Override
                    public void changeTo(int position) {
                        // The flag is saved only on tapping the button; closing the dialog another
                        // way leaves it unset.
                        UserSp.sharedInstance().postRuleShown = true;
                        UserSp.sharedInstance().saveToPreference();
                    }
                });
    }

    /**
     * Spec and quantity picker. Confirming reports the dialog type with the chosen spec, its num
     * set to the quantity (1 up to the stock).
     */
    public static Dialog selectClassDialog(final Activity activity, final int type, final ProductEntity product,
                                           ProductEntity.ProductClassEntity selClass, final ClassSelectDialogListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.GuideDialogStyle);
        View view = inflate(activity, R.layout.dialog_select_class);
        final SimpleDraweeView ivIcon = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
        final TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        final TextView tvRepertory = (TextView) view.findViewById(R.id.tv_repertory);
        final TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        final LinearLayout llClasses = (LinearLayout) view.findViewById(R.id.ll_classes);
        // Without selClass the first spec is taken, so product_class must not be empty; the
        // quantity starts at the spec's num, at least 1.
        final ProductEntity.ProductClassEntity[] sel = {selClass != null ? selClass : product.product_class.get(0)};
        final int[] num = {Math.max(1, sel[0].num)};

        // Redraws everything from sel[0] and num[0]; the one-element arrays let the click handlers
        // change them.
        final Runnable render = new Runnable() {
            @Override
            public void run() {
                ProductEntity.ProductClassEntity item = sel[0];
                FrescoUtil.loadUrl(StringUtil.isNullOrEmpty(item.getPic()) ? product.getPic() : item.getPic(), ivIcon);
                // Types 3 and 4 show the group price, others the discount price.
                tvPrice.setText("￥" + (type == 3 || type == 4 ? item.getGroupPrice() : item.getDiscPrice()));
                tvRepertory.setText("库存：" + item.repertory);
                tvNum.setText(String.valueOf(num[0]));
                for (int i = 0; i < llClasses.getChildCount(); i++) {
                    TextView tv = (TextView) llClasses.getChildAt(i);
                    // Highlighting compares by identity and by index, so the spec rows must stay
                    // in product_class order and selClass must be one of those objects to be
                    // marked.
                    tv.setTextColor(product.product_class.get(i) == item ? Color.RED : Color.DKGRAY);
                }
            }
        };
        for (final ProductEntity.ProductClassEntity item : product.product_class) {
            TextView tv = new TextView(activity);
            tv.setText(item.a_title);
            tv.setPadding(0, dip2px(activity, 8), 0, dip2px(activity, 8));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sel[0] = item;
                    // Switching spec clamps the quantity to a positive stock: quantity 5 with
                    // stock 3 becomes 3, while stock 0 leaves it.
                    if (item.repertory > 0 && num[0] > item.repertory) num[0] = item.repertory;
                    render.run();
                }
            });
            llClasses.addView(tv);
        }
        view.findViewById(R.id.btn_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never goes below 1.
                if (num[0] > 1) num[0]--;
                render.run();
            }
        });
        view.findViewById(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the stock: with stock 3 the count goes 1, 2, 3 and stays.
                if (num[0] < sel[0].repertory) num[0]++;
                render.run();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The quantity is written into the chosen spec object itself before the listener
                // gets it, so the entity keeps it afterwards.
                sel[0].num = num[0];
                listener.selectItem(type, sel[0]);
            }
        });
        // Fills the views once before the dialog is shown.
        render.run();
        fullWidth(dialog, view);
        // Gravity is set after fullWidth so the full-width dialog sits at the bottom.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }
}
