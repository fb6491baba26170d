/*
 * Fills a caller-supplied map with a fixed table of eighty route entries. Each entry is keyed by a
 * page path and holds a value built from that path and the fully qualified name of a screen class.
 * The class extends MetaLoader and overrides its load method, so code holding a MetaLoader
 * reference passes in a map and gets it back populated. Nothing here reads from the map or keeps
 * state between calls. Every value comes from the same call chain on RouterMeta with identical
 * arguments apart from the path and class-name strings, so entries differ only in those two
 * strings.
 */
package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * The parameter is the raw type Map, so every put below is an unchecked call. Suppressing "all"
 * hides those warnings, and it will equally hide any new raw-type or unchecked usage added to this
 * file later.
 */
@SuppressWarnings("all")
public class RouterLoader extends MetaLoader {
    /**
     * The override marker makes the compiler reject this method if the parent's signature changes,
     * instead of leaving an unrelated overload that callers of the parent never reach. The caller
     * must pass a non-null, modifiable map: a null argument makes the first put throw
     * NullPointerException, and an unmodifiable map may throw UnsupportedOperationException under
     * the Map contract. Either way the entries before the failure stay in the map. Calling load
     * twice on the same map re-puts the same eighty keys, leaving the key count unchanged.
     */
    @Override
    public void load(Map in) {
        // Each key is the literal prefix "@@$$" joined to the path given as the third argument to
        // d. For example, "/android/AboutUsPage" becomes "@@$$/android/AboutUsPage", and a lookup
        // must build the key the same way with exact case. The class name is a plain string, not a
        // class literal, so the compiler never checks that it exists and this method never loads
        // it. Renaming or moving a screen class therefore needs this string edited by hand. The
        // two empty strings, three nulls, two zeros (0x0 is just int 0) and false are the same on
        // every line.
        in.put("@@$$/android/AboutUsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AboutUsPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxAboutUsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AccountingCenterPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AccountingCenterPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAccountingCenterActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AddressListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AddressListPage", "com.prilavex.FlyingFish.ui.liveOrder.afyxAddressListActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AgentDataStatisticsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentDataStatisticsPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAgentDataStatisticsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AgentFansCenterPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentFansCenterPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAgentFansCenterActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AgentFansPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentFansPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAgentFansActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AgentOrderPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AgentOrderPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAgentOrderActivity", null, null, null, 0x0, 0x0,false));
        // This entry and the H5Page entry point at different classes in the same webview package.
        // They are separate keys, and this table maps each one independently.
        in.put("@@$$/android/AlibcH5Page", RouterMeta.f(RouterMeta.v).d("", "", "/android/AlibcH5Page", "com.prilavex.FlyingFish.ui.webview.afyxAlibcLinkH5Activity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AllianceAccountPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AllianceAccountPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAllianceAccountActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/AnchorCenterPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/AnchorCenterPage", "com.prilavex.FlyingFish.ui.live.afyxAnchorCenterActivity", null, null, null, 0x0, 0x0,false));
        // The path and the class name need not match. This path reads as binding a phone, but the
        // target is the phone-editing screen. Only the path string decides the key, so a class can
        // be reused under any path without renaming it.
        in.put("@@$$/android/BindPhonePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/BindPhonePage", "com.prilavex.FlyingFish.ui.mine.activity.afyxEditPhoneActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/BrandGoodsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/BrandGoodsPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxBandGoodsActivity", null, null, null, 0x0, 0x0,false));
        // The key is copied verbatim from the path, so a lookup must use the spelling
        // "BusinessCollegePge" exactly as written here. Changing the spelling only in this line
        // would change the key and leave any caller using the old spelling without a match.
        in.put("@@$$/android/BusinessCollegePge", RouterMeta.f(RouterMeta.v).d("", "", "/android/BusinessCollegePge", "com.prilavex.FlyingFish.ui.activities.afyxCollegeActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/ClassifyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/ClassifyPage", "com.prilavex.FlyingFish.ui.classify.afyxHomeClassifyActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CollectPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CollectPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxMyCollectActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CommodityDetailsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommodityDetailsPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxCommodityDetailsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CommodityPlatePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommodityPlatePage", "com.prilavex.FlyingFish.ui.classify.afyxPlateCommodityTypeActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CommoditySearchResultPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommoditySearchResultPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxCommoditySearchResultActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CommoditySharePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CommoditySharePage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxCommodityShareActivity", null, null, null, 0x0, 0x0,false));
        // This path maps to the class whose name ends in "2". The last entry in the table maps to
        // a similarly named class without that suffix, so check the exact class string when
        // editing either line.
        in.put("@@$$/android/CrazyBuyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CrazyBuyPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxNewCrazyBuyListActivity2", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopCart", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopCart", "com.prilavex.FlyingFish.ui.liveOrder.afyxShoppingCartActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopGoodsDetailsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopGoodsDetailsPage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopGoodsDetailsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopGoodsTypePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopGoodsTypePage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopGoodsTypeActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopGroupSalePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopGroupSalePage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopGroupActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopLimitSalePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopLimitSalePage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopPreLimitActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopMinePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopMinePage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopMineActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopOrderListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopOrderListPage", "com.prilavex.FlyingFish.ui.liveOrder.afyxCustomOrderListActivity", null, null, null, 0x0, 0x0,false));
        // Unlike its neighbours, this class name lacks the prefix that the other targets in this
        // package share. Any search-and-replace or script that assumes the prefix would skip this
        // entry.
        in.put("@@$$/android/CustomShopPreSalePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopPreSalePage", "com.prilavex.FlyingFish.ui.customShop.activity.CustomShopPreSaleActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopSearchPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopSearchPage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopSearchActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopSecKillPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopSecKillPage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCSSecKillActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/CustomShopStorePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/CustomShopStorePage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxCustomShopStoreActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/DouQuanPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/DouQuanPage", "com.prilavex.FlyingFish.ui.douyin.afyxDouQuanListActivity", null, null, null, 0x0, 0x0,false));
        // The target sits directly under the ui package rather than a feature subpackage. Package
        // depth varies across entries and is never derived from the path.
        in.put("@@$$/android/DouYinRanking", RouterMeta.f(RouterMeta.v).d("", "", "/android/DouYinRanking", "com.prilavex.FlyingFish.ui.afyxDYHotSaleActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/DuoMaiShopPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/DuoMaiShopPage", "com.prilavex.FlyingFish.ui.slide.afyxDuoMaiShopActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/EarningsReportPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/EarningsReportPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxEarningsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/EditPayPwdPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/EditPayPwdPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxEditPayPwdActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/ElamaPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/ElamaPage", "com.prilavex.FlyingFish.ui.groupBuy.activity.afyxElemaActivity", null, null, null, 0x0, 0x0,false));
        // Map.put replaces any earlier value under the same key. Adding a second line with a path
        // that already appears would silently drop the first entry's value. Each of the eighty
        // paths in this table currently appears once.
        in.put("@@$$/android/EyeCollectEditPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/EyeCollectEditPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxCustomEyeEditActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/FansListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FansListPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxMyFansActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/FeaturePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FeaturePage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxFeatureActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/FindOrderPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FindOrderPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxFindOrderActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/FootprintPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/FootprintPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxMyFootprintActivity", null, null, null, 0x0, 0x0,false));
        // As with the other webview entry, the class string names a concrete screen class. The
        // path alone does not determine which of the two webview screens is meant.
        in.put("@@$$/android/H5Page", RouterMeta.f(RouterMeta.v).d("", "", "/android/H5Page", "com.prilavex.FlyingFish.ui.webview.afyxApiLinkH5Activity", null, null, null, 0x0, 0x0,false));
        // This target lives in the root application package itself, not under ui. A bulk edit
        // limited to the ui subpackages would miss it.
        in.put("@@$$/android/HomePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/HomePage", "com.prilavex.FlyingFish.afyxHomeActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/InviteSharePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/InviteSharePage", "com.prilavex.FlyingFish.ui.mine.activity.afyxInviteFriendsActivity", null, null, null, 0x0, 0x0,false));
        // This entry names a class outside the com.prilavex.FlyingFish package, under
        // com.hjy.moduletencentad. That class must be on the classpath for the stored name to
        // refer to anything.
        in.put("@@$$/android/KsContentVideoPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/KsContentVideoPage", "com.hjy.moduletencentad.ui.afyxKsSubAdActivity", null, null, null, 0x0, 0x0,false));
        // Three fan-related paths (this one, FansListPage and AgentFansPage) each resolve to a
        // different class in a different subpackage. They are not aliases of one another.
        in.put("@@$$/android/LiveFansPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveFansPage", "com.prilavex.FlyingFish.ui.live.afyxAnchorFansActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/LiveGoodsDetailsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveGoodsDetailsPage", "com.prilavex.FlyingFish.ui.liveOrder.afyxLiveGoodsDetailsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/LiveGoodsSelectPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveGoodsSelectPage", "com.prilavex.FlyingFish.ui.live.afyxLiveGoodsSelectActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/LiveMainPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveMainPage", "com.prilavex.FlyingFish.ui.live.afyxLiveMainActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/LiveOrderListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveOrderListPage", "com.prilavex.FlyingFish.ui.liveOrder.afyxLiveOrderListActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/LivePersonHomePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LivePersonHomePage", "com.prilavex.FlyingFish.ui.live.afyxLivePersonHomeActivity", null, null, null, 0x0, 0x0,false));
        // Although the path starts with "Live", the target class sits in a different subpackage
        // from the other Live entries. This confirms that a path prefix says nothing about where
        // its class lives.
        in.put("@@$$/android/LiveRoomPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LiveRoomPage", "com.prilavex.FlyingFish.ui.douyin.afyxLiveRoomActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/LoginPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/LoginPage", "com.prilavex.FlyingFish.ui.user.afyxLoginActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/MaterialPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MaterialPage", "com.prilavex.FlyingFish.ui.material.afyxHomeMaterialActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/MeituanGroupBuyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MeituanGroupBuyPage", "com.prilavex.FlyingFish.ui.groupBuy.afyxGroupBuyHomeActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/MeituanSeckillPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MeituanSeckillPage", "com.prilavex.FlyingFish.ui.groupBuy.activity.afyxMeituanSeckillActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/MsgPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MsgPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxMsgActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/MyCSGroupPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MyCSGroupPage", "com.prilavex.FlyingFish.ui.customShop.activity.afyxMyCSGroupActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/MyShopPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/MyShopPage", "com.prilavex.FlyingFish.ui.customShop.afyxCustomShopActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/NewFansPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/NewFansPage", "com.prilavex.FlyingFish.ui.mine.afyxNewsFansActivity", null, null, null, 0x0, 0x0,false));
        // This entry and TBSearchImgPage both point into the tbsearchimg package but name
        // different classes. The path with the "Old" prefix keeps its own distinct target.
        in.put("@@$$/android/OldTBSearchImgPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OldTBSearchImgPage", "com.prilavex.FlyingFish.ui.activities.tbsearchimg.afyxTBSearchImgActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/OrderListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OrderListPage", "com.prilavex.FlyingFish.ui.mine.afyxNewOrderDetailListActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/OrderMenuPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OrderMenuPage", "com.prilavex.FlyingFish.ui.mine.afyxNewOrderMainActivity", null, null, null, 0x0, 0x0,false));
        // Paired with InviteSharePage: the two paths map to two different invite screens. Removing
        // either line removes only that path's key and leaves the other untouched.
        in.put("@@$$/android/OriginInviteSharePage", RouterMeta.f(RouterMeta.v).d("", "", "/android/OriginInviteSharePage", "com.prilavex.FlyingFish.ui.mine.activity.afyxOldInviteFriendsActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/RankingListPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/RankingListPage", "com.prilavex.FlyingFish.ui.zongdai.afyxRankingListActivity", null, null, null, 0x0, 0x0,false));
        // Like the KsContentVideoPage entry, this target is outside the application's own package
        // tree. The string must match that class's package exactly, and nothing in this method
        // verifies it.
        in.put("@@$$/android/ScanPoster", RouterMeta.f(RouterMeta.v).d("", "", "/android/ScanPoster", "com.zxing.android.CaptureActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/SearchPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SearchPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxCommoditySearchActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/SettingPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SettingPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxSettingActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/ShoppingCartPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/ShoppingCartPage", "com.prilavex.FlyingFish.ui.activities.afyxAlibcShoppingCartActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/SingleGoodsRankPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SingleGoodsRankPage", "com.prilavex.FlyingFish.ui.zongdai.afyxAgentSingleGoodsRankActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/SleepSportsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/SleepSportsPage", "com.prilavex.FlyingFish.ui.activities.afyxSleepMakeMoneyActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/TBSearchImgPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/TBSearchImgPage", "com.prilavex.FlyingFish.ui.activities.tbsearchimg.afyxTakePhotoActivity", null, null, null, 0x0, 0x0,false));
        // The order of these puts matters only if the supplied map keeps insertion order. In a
        // hash map, the final contents are the same whatever the sequence of lines.
        in.put("@@$$/android/TimeLimitBuyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/TimeLimitBuyPage", "com.prilavex.FlyingFish.ui.homePage.activity.afyxTimeLimitBuyActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/UserAgreementPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/UserAgreementPage", "com.prilavex.FlyingFish.ui.user.afyxUserAgreementActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/WakeMemberPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WakeMemberPage", "com.prilavex.FlyingFish.ui.wake.afyxWakeFilterActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/WalkSportsPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WalkSportsPage", "com.prilavex.FlyingFish.ui.activities.afyxWalkMakeMoneyActivity", null, null, null, 0x0, 0x0,false));
        // Both withdraw paths map to classes in different subpackages (ui.mine.activity here,
        // ui.zongdai on the next line). Moving one class does not affect the other.
        in.put("@@$$/android/WithdrawMoneyPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WithdrawMoneyPage", "com.prilavex.FlyingFish.ui.mine.activity.afyxWithDrawActivity", null, null, null, 0x0, 0x0,false));
        in.put("@@$$/android/WithdrawRecordPage", RouterMeta.f(RouterMeta.v).d("", "", "/android/WithdrawRecordPage", "com.prilavex.FlyingFish.ui.zongdai.afyxWithdrawRecordActivity", null, null, null, 0x0, 0x0,false));
        // This line sorts last because the entries follow character-code order of their paths, and
        // the lowercase first letter of this path ('t' is 116) compares after every uppercase
        // letter (for example 'W' is 87). A new entry placed out of that order still works, but it
        // breaks the arrangement that makes duplicates easy to spot.
        in.put("@@$$/android/taobaoRanking", RouterMeta.f(RouterMeta.v).d("", "", "/android/taobaoRanking", "com.prilavex.FlyingFish.ui.homePage.activity.afyxCrazyBuyListActivity", null, null, null, 0x0, 0x0,false));
    }
}
