/*
 * Home screen: it fills a date header, a credit warning, the user's name, picture and score, a
 * notification badge, a permission-driven tile grid and a recent-activity strip. onCreate creates
 * the binding, then starts several independent Retrofit calls. Their callbacks write straight into
 * the views and into the alarms, notices, user and saleDocuments fields. The tile grid comes from
 * the static user permissions in StaticManagerCloud. Fixed tiles are identified by MenuItemId
 * names and web-link tiles by their href, and a tap goes through openMenuItem to an activity or
 * the browser. Recent activities are reloaded from SettingsStore on every resume.
 */
package view.general;

import app.adapters.GridAdapter;
import app.adapters.RecentActivityAdapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import calendar.CalendarInfo;

import com.gheyas.cloud.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import constants.StaticManagerCloud;

import app.binding.MainBinding;
import date.CurrentDateTime;
import images.ImageUrlBuilder;
import retrofit2.Call;
import retrofit2.Response;
import app.service.BaseApiCallback;
import app.service.GeneralApi;
import app.service.ShopService;
import app.service.SystemApi;
import common.AppEnums;
import settings.SettingsStore;
import transformations.CircleTransformation;
import app.helpers.ViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import models.GridItemModel;
import models.ItemModel;
import models.SmsModelReq;
import models.accounting.LUsersModel;
import models.general.AlarmModel;
import models.general.LockDetailModel;
import models.general.MenuModel;
import models.general.NoticeModel;
import models.general.RecentActivityModel;
import models.shop.BulletinsReqModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.SaleDocumentDetailModel;

import tools.Common;

import view.definition.DefinitionsMainActivity;
import view.notice.AlarmMainActivity;
import view.register.RegisterExpireDateActivity;
import view.report.ReportMainActivity;
import view.setting.SettingMainActivity;
import view.setting.SettingUserDetailActivity;
import view.shop.ShopMainActivity;
import view.store.StoreMainActivity;
import view.treasury.TreasuryMainActivity;

public class MainCloudActivity extends MainCloudHiltBase {
    private MainBinding binding;
    /**
     * Empty means not fetched yet: loadAlarms calls the server only while this list is empty, and
     * its callback replaces the list with the response body.
     */
    public List<AlarmModel> alarms = new ArrayList<>();
    private List<SaleDocumentDetailModel> saleDocuments = new ArrayList<>();
    /**
     * Follows the same lazy rule as alarms, in loadNotices; there a missing response body becomes
     * an empty list.
     */
    public List<NoticeModel> notices = new ArrayList<>();
    /**
     * Active menu entries whose href starts with "http"; buildMenu refills this list and turns the
     * entries into extra grid tiles.
     */
    private List<MenuModel> menus = new ArrayList<>();
    private List<LockDetailModel> lockDetails = new ArrayList<>();
    /**
     * Set by the getUser callback and read by loadUserImage; it stays null until that call
     * succeeds.
     */
    private LUsersModel user;

    @Inject GeneralApi apiService;
    @Inject ShopService saleFactorApi;
    @Inject SystemApi smsApi;
    @Inject SettingsStore sessionStore;

    /**
     * The constant names double as the ids of the fixed grid tiles, so openMenuItem and the
     * isXItem checks compare against name(); renaming a constant changes the id.
     */
    private enum MenuItemId { store, shop, onlineReport, setting, general, payReceive, userScore }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is created first because every load step below writes into its views, and
        // the callbacks those steps start refer back to it.
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        // Each load call returns at once and its network callback finishes later, in any order, so
        // no step here can rely on another call's result.
        loadSaleFactors();
        applyFonts();
        bindClickListeners();
        loadHeaderInfo();
        loadCurrentUser();
        loadData();
        buildMenu();
        // With the security setting on, the home screen ("Index") opens behind the PIN lock.
        if (sessionStore.isSecurityEnabled())
            startActivity(new Intent(this, LockActivity.class).putExtra("activity", "Index"));
    }

    // ── One-time setup ────────────────────────────────────────────────────────

    private void applyFonts() {
        changeFont(binding.txtDay);
        changeFont(binding.txtMonth);
        changeFont(binding.txtDayWeek);
        changeFont(binding.txtChristDate);
    }

    private void bindClickListeners() {
        binding.relNotification.setOnClickListener(this::openAlarms);
        binding.btnCreditExtending.setOnClickListener(this::openRegisterExpireDate);
        binding.txtUserName.setOnClickListener(this::openUserSetting);
        binding.imgUserPicture.setOnClickListener(this::openUserSettingAlt);
        binding.linUserScore.setOnClickListener(this::openUserIdentifier);
        binding.imgMore.setOnClickListener(this::showHelpPopup);
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private void loadHeaderInfo() {
        CurrentDateTime now = new CurrentDateTime();
        CalendarInfo calendarInfo = new CalendarInfo();

        binding.txtChristDate.setText(calendarInfo.getDateText());
        binding.txtDay.setText(String.valueOf(now.getDay()));
        binding.txtDayWeek.setText(now.getDayOfWeekName());
        binding.txtMonth.setText(now.getMonthName());
        binding.txtYear.setText(String.valueOf(now.getYear()));

        // Copies the web user id from the static login info into the settings store as a string.
        sessionStore.setWebUserId(String.valueOf(StaticManagerCloud.loginInfoModel.getWebUserId()));

        // The warning card appears only with credit enabled and at most seven days left, zero or
        // negative counts included. With 3 days left, the title starts with "3", followed by the
        // remain_day and credit strings.
        if (sessionStore.isCreditEnabled() && StaticManagerCloud.loginInfoModel.getRemainedExpireDays() <= 7) {
            binding.cardViewCreditExtending.setVisibility(View.VISIBLE);
            // The text is the day count and the two strings, joined by spaces.
            binding.txtCreditTitle.setText(
                    StaticManagerCloud.loginInfoModel.getRemainedExpireDays()
                    + " " + getString(R.string.remain_day)
                    + " " + getString(R.string.credit));
        }

        // The score is cached in the settings store. An empty cached value means it was never
        // fetched, so loadMobileSms asks the server; a cached value is shown without any call.
        if (sessionStore.getSmsCode().equals("")) {
            loadMobileSms();
        } else {
            binding.txtUserPoint.setText(sessionStore.getSmsCode());
        }
    }

    private void loadCurrentUser() {
        String userCode = StaticManagerCloud.loginInfoModel.getUserCode();
        ItemModel request = new ItemModel();
        // The user code is parsed as a number, so a non-numeric code makes Long.valueOf throw
        // NumberFormatException here.
        request.setCode(Long.valueOf(userCode));

        apiService.getUser(request).enqueue(new BaseApiCallback<LUsersModel>(this) {
            @Override
            public void onSuccess(Call<LUsersModel> call, Response<LUsersModel> response) {
                // The picture and name load only after user is set here, because loadUserImage
                // reads from it; on error neither is filled in.
                user = response.body();
                loadUserImage();
            }

            @Override
            public void onError(Call<LUsersModel> call, Throwable t) {
            }
        });
    }

    private void loadUserImage() {
        // Random query parameter keeps the picture from being served from a cache
        String url = ImageUrlBuilder.getInstance()
                .buildUrl(user.getUserCode(), true) + "?v=" + Math.random();

        Drawable placeholder = ViewHelper.getInstance().tintDrawable(
                getBaseContext(), getDrawable(R.drawable.person), R.color.white);

        // Picasso skips both its memory cache and the HTTP cache, so each load downloads the
        // picture again. The tinted person icon shows until the download ends and stays if it
        // fails, since both callbacks are empty.
        Picasso.get()
                .load(url)
                .transform(new CircleTransformation())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                .placeholder(placeholder)
                .into(binding.imgUserPicture, new Callback() {
                    @Override public void onSuccess() {}
                    @Override public void onError(Exception e) {}
                });

        binding.txtUserName.setText(user.getUserName());
    }

    // ── Async data calls ──────────────────────────────────────────────────────

    private void loadMobileSms() {
        SmsModelReq request = new SmsModelReq();
        request.setMobileNo(StaticManagerCloud.loginInfoModel.getMobileNo());

        smsApi.getUserScore(request).enqueue(new BaseApiCallback<String>(this) {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                // The body is saved before it is shown, so a non-empty score lets the next
                // loadHeaderInfo skip this request.
                sessionStore.setSmsCode(response.body());
                binding.txtUserPoint.setText(response.body());
            }

            @Override
            public void onError(Call<String> call, Throwable t) {
            }
        });
    }

    private void loadAlarms() {
        // Fetches only when no alarms are loaded yet; when alarms are already present, the badge
        // follows the notices list alone.
        if (alarms.isEmpty()) {
            apiService.getAlarmList().enqueue(new BaseApiCallback<List<AlarmModel>>(this) {
                @Override
                public void onSuccess(Call<List<AlarmModel>> call, Response<List<AlarmModel>> response) {
                    if (response != null) {
                        alarms = response.body();
                        if (alarms != null) {
                            boolean allSeen = allSeen();
                            // The badge hides only when no notices are loaded and every alarm is
                            // seen. For example, two alarms with one unseen keep it visible even
                            // with no notices.
                            binding.imgFlagNotice.setVisibility(
                                    (notices.isEmpty() && allSeen) ? View.GONE : View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Call<List<AlarmModel>> call, Throwable t) {}

                // Returns true for an empty list; otherwise it stops at the first alarm whose
                // isSaw is false.
                private boolean allSeen() {
                    if (alarms.isEmpty()) return true;
                    boolean result = true;
                    for (AlarmModel alarm : alarms) {
                        if (!alarm.isSaw()) { result = false; break; }
                    }
                    return result;
                }
            });
        } else {
            binding.imgFlagNotice.setVisibility(notices.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void loadNotices() {
        if (notices.isEmpty()) {
            apiService.getBulletinList(new BulletinsReqModel(true)).enqueue(new BaseApiCallback<List<NoticeModel>>(this) {
                @Override
                public void onSuccess(Call<List<NoticeModel>> call, Response<List<NoticeModel>> response) {
                    // A null body becomes an empty list, so later isEmpty checks on notices do not
                    // fail.
                    notices = response.body() != null ? response.body() : new ArrayList<>();
                    // Unlike the alarm callback, this ignores the seen state: any loaded alarm or
                    // notice shows the badge. The alarm and notice callbacks may finish in either
                    // order, and whichever runs last decides the badge.
                    boolean show = (alarms != null && !alarms.isEmpty())
                            || (notices != null && !notices.isEmpty());
                    binding.imgFlagNotice.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(Call<List<NoticeModel>> call, Throwable t) {}
            });
        } else {
            // With notices already loaded, the badge follows the alarms list alone.
            binding.imgFlagNotice.setVisibility(alarms.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private void loadSaleFactors() {
        GetSaleFactorReqModel request = new GetSaleFactorReqModel();
        // Leaves the document type, sale system and cash desk filters unset and asks for page 1
        // only.
        request.setDocumentTypeCode(null);
        request.setSaleSystemCode(null);
        request.setShopCashDeskCode(null);
        request.setPageNo(1);

        saleFactorApi.getSaleFactorList(request).enqueue(new BaseApiCallback<List<SaleDocumentDetailModel>>(this) {
            @Override
            public void onSuccess(Call<List<SaleDocumentDetailModel>> call, Response<List<SaleDocumentDetailModel>> response) {
                saleDocuments = response.body();
                // Only a non-null empty list counts as having no documents, so a missing body
                // never opens the first-login screen. That screen also needs the first-login flag
                // and an admin user.
                boolean noDocuments = saleDocuments != null && saleDocuments.isEmpty();
                if (noDocuments && sessionStore.needsFirstLogin() && StaticManagerCloud.loginInfoModel.isAdminUser()) {
                    Intent intent = new Intent(MainCloudActivity.this, FirstLoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Call<List<SaleDocumentDetailModel>> call, Throwable t) {}
        });
    }

    private void loadPlaceholder() {
    }

    // ── Menu building ─────────────────────────────────────────────────────────

    public void buildMenu() {
        ArrayList<GridItemModel> gridItems = new ArrayList<>();
        // Cleared first so each rebuild refills mainPermission with just the current shop
        // permissions, not adding to the last build's entries.
        StaticManagerCloud.mainPermission.clear();
        // Without loaded permissions there is nothing to build the menu from, so it shows the
        // login-again message, exits and finishes before touching the grid.
        if (StaticManagerCloud.userPermissions == null) {
            Toast.makeText(this, getString(R.string.error_message_login_again), Toast.LENGTH_SHORT).show();
            exitApplication();
            finish();
            return;
        }
        // Computed once over all permissions; any ghId containing "Note" keeps the note section.
        boolean showNoteItem = StaticManagerCloud.userPermissions.stream().anyMatch(p -> p.getGhId().contains("Note"));
        for (MenuModel permission : StaticManagerCloud.userPermissions) {
            boolean shopApp      = computeShopAccess(permission);
            // Each fixed tile is added at most once, because notAdded scans the tiles built so
            // far. A tile therefore lands at the position of the first permission that grants it:
            // permissions granting store, then shop, then store again give the order store, shop.
            boolean addShopItem  = shopApp && notAdded(gridItems, MainCloudActivity::isShopItem);

            // Every check uses contains on ghId, so a code matches anywhere inside the permission
            // id, not only as the whole id.
            boolean store    = permission.getGhId().contains(AppEnums.TreasuryPermission.Store_Product_Definition.getValue())
                            || permission.getGhId().contains(AppEnums.TreasuryPermission.Store_Product_Group.getValue());
            boolean addStoreItem = notAdded(gridItems, MainCloudActivity::isStoreItem) && store;

            boolean online = permission.getGhId().contains(AppEnums.TreasuryPermission.Report_Accounting_Report.getValue())
                          || permission.getGhId().contains(AppEnums.TreasuryPermission.Report_Pay_Receive_Report.getValue())
                          || permission.getGhId().contains(AppEnums.TreasuryPermission.Report_Store_Report.getValue())
                          || permission.getGhId().contains(AppEnums.TreasuryPermission.Report_Sale_Buy_Report.getValue())
                          || permission.getGhId().contains(AppEnums.TreasuryPermission.Report_Shop_Report.getValue());
            boolean addOnlineReportItem = notAdded(gridItems, MainCloudActivity::isOnlineReportItem) && online;

            boolean general = permission.getGhId().contains(AppEnums.TreasuryPermission.General_Customer_Group.getValue())
                           || permission.getGhId().contains(AppEnums.TreasuryPermission.General_Customer_Definition.getValue())
                           || permission.getGhId().contains(AppEnums.TreasuryPermission.General_Financial_period_definition.getValue());
            boolean addGeneralItem = notAdded(gridItems, MainCloudActivity::isGeneralItem) && general;

            boolean payReceiveApp    = computePayReceiveAccess(permission);
            boolean addPayReceiveItem = notAdded(gridItems, MainCloudActivity::isPayReceiveItem) && payReceiveApp;

            // The filtered list depends only on userPermissions, so every pass yields the same
            // result. With no permissions the loop body never runs and menus keeps its earlier
            // contents.
            this.menus = StaticManagerCloud.userPermissions.stream()
                    .filter(MainCloudActivity::isWebLinkMenu)
                    .collect(Collectors.toList());

            // Every permission that grants shop access is recorded, not just the first, so
            // mainPermission can hold several entries.
            if (shopApp)              StaticManagerCloud.mainPermission.add(permission);
            if (addShopItem)          gridItems.add(buildGridItem(R.drawable.shopping_cart, getString(R.string.buy_and_sell),  MenuItemId.shop.name()));
            if (addStoreItem)         gridItems.add(buildGridItem(R.drawable.store,         getString(R.string.store),         MenuItemId.store.name()));
            if (addOnlineReportItem)  gridItems.add(buildGridItem(R.drawable.report_main,   getString(R.string.online_report),  MenuItemId.onlineReport.name()));
            if (addGeneralItem)       gridItems.add(buildGridItem(R.drawable.general,       getString(R.string.general),        MenuItemId.general.name()));
            if (addPayReceiveItem)    gridItems.add(buildGridItem(R.drawable.pay_receive,   getString(R.string.pay_receive),    MenuItemId.payReceive.name()));

            // The note section stays when any permission's ghId contains "Note", or when there are
            // no permissions.
            if (!showNoteItem) {
                binding.imgAddNotes.setVisibility(View.GONE);
                binding.imgDivider.setVisibility(View.GONE);
                binding.linNote.setVisibility(View.GONE);
            }
        }

        // The settings and point tiles are always appended after the permission-driven tiles, so
        // they appear even for a user with no permissions.
        gridItems.add(buildGridItem(R.drawable.settings,    getString(R.string.setting),    MenuItemId.setting.name()));
        gridItems.add(buildGridItem(R.drawable.user_score, getString(R.string.point), MenuItemId.userScore.name()));

        for (MenuModel menu : menus) {
            GridItemModel gridItem = new GridItemModel();
            // Link entries whose ghId is exactly "Note" are skipped. The rest become tiles whose
            // id is the href, which openMenuItem later opens in the browser.
            if (!menu.getGhId().equals("Note")) {
                gridItem.setImgId(menu.getIconId());
                gridItem.setItemName(menu.getCaption());
                gridItem.setId(menu.getHref());
                gridItems.add(gridItem);
            }
        }

        // Each call builds a fresh list for the adapter, so a second buildMenu replaces the whole
        // grid.
        GridAdapter adapter = new GridAdapter(this, gridItems, this::onMenuItemClick);
        binding.gridView.setAdapter(adapter);
    }

    private void openMenuItem(GridItemModel item) {
        Intent intent = null;
        // Fixed tiles are matched by their MenuItemId name; any other id is treated as a possible
        // web link.
        if (item.getId().equals(MenuItemId.shop.name()))               intent = new Intent(this, ShopMainActivity.class);
        else if (item.getId().equals(MenuItemId.setting.name()))       intent = new Intent(this, SettingMainActivity.class);
        else if (item.getId().equals(MenuItemId.store.name()))         intent = new Intent(this, StoreMainActivity.class);
        else if (item.getId().equals(MenuItemId.general.name()))       intent = new Intent(this, DefinitionsMainActivity.class);
        else if (item.getId().equals(MenuItemId.onlineReport.name()))  intent = new Intent(this, ReportMainActivity.class);
        else if (item.getId().equals(MenuItemId.userScore.name()))     intent = new Intent(this, MainUserIdentifierCode.class);
        else if (item.getId().equals(MenuItemId.payReceive.name()))    intent = new Intent(this, TreasuryMainActivity.class);
        else {
            // An id that is null or does not start with "http" falls through with no action, so
            // tapping an unknown tile does nothing.
            if (item.getId() != null && item.getId().startsWith("http")) {
                openUrl(item.getId());
            }
            return;
        }
        startActivity(intent);
    }

    // ── Popup helpers ─────────────────────────────────────────────────────────

    private void showHelpPopup(View anchor) {
        // A raw list with one entry, the help string, so the popup offers a single choice.
        List items = new ArrayList<>();
        items.add(getString(R.string.help));
        Common.get().popUpItemCreate(binding.imgMore, items, this::onHelpItemSelected);
    }

    private void onHelpItemSelected(Object item) {
        // The cast expects an Integer for the chosen entry; 0 is the help entry, the only one
        // added.
        if ((int) item == 0) getHelpList();
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    public void loadData() {
        // The badge is hidden first and stays hidden until the alarm or notice steps turn it on.
        hideAlarmBadge();
        loadAlarms();
        loadNotices();
        loadPlaceholder();
    }

    public void loadRecentActivities() {
        // Read on each resume so that activities recorded while other screens were open show up on
        // return.
        List<RecentActivityModel> recentActivities = sessionStore.getRecentActivities();
        // A null list hides the title and divider and leaves the recycler as it was.
        if (recentActivities == null) {
            binding.txtRecentTitle.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
            return;
        }
        RecentActivityAdapter adapter = new RecentActivityAdapter(recentActivities, binding.getRoot().getContext());
        // A horizontal, non-reversed layout gives a strip that scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recentRecycler.setLayoutManager(layoutManager);
        binding.recentRecycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRecentActivities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 8547 returns, the shared list of edited product prices is emptied if
        // present, whatever the result code.
        if (requestCode == 8547 && StaticManagerCloud.productPriceEditedModels != null) {
            StaticManagerCloud.productPriceEditedModels.clear();
        }
    }

    @Override
    public void onBackPressed() {
        // Back calls exitApplication instead of the default back handling, which is never invoked
        // here.
        exitApplication();
    }

    @Override
    public void openUrl(String link) {
        // Hands the link to any app that handles ACTION_VIEW for that URI; web-link tiles arrive
        // here through openMenuItem.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(browserIntent);
    }

    // ── Navigation ────────────────────────────────────────────────────────────

    private void openAlarms(View v) {
        Intent intent = new Intent(this, AlarmMainActivity.class);
        // The casts send the lists as Serializable extras, which needs their runtime types to
        // implement Serializable, as the initial ArrayLists do.
        intent.putExtra("modelNoticeList", (Serializable) notices);
        intent.putExtra("modelAlarmList", (Serializable) alarms);
        startActivity(intent);
    }

    private void openRegisterExpireDate(View v) {
        Intent intent = new Intent(this, RegisterExpireDateActivity.class);
        // This entry point always sends HaveCredit as true.
        intent.putExtra("HaveCredit", true);
        startActivity(intent);
    }

    private void openUserSetting(View v)    { startActivity(new Intent(this, SettingUserDetailActivity.class)); }
    /**
     * The user name text and the picture both open the same user settings screen.
     */
    private void openUserSettingAlt(View v) { startActivity(new Intent(this, SettingUserDetailActivity.class)); }
    private void openUserIdentifier(View v)  { startActivity(new Intent(this, MainUserIdentifierCode.class)); }

    private void hideAlarmBadge() {
        binding.imgFlagNotice.setVisibility(View.GONE);
    }

    private void onMenuItemClick(Object item) {
        openMenuItem((GridItemModel) item);
    }

    private static boolean isWebLinkMenu(MenuModel menu) {
        // Counts only active entries whose href starts with "http", which also covers https links.
        return menu.isActive() && menu.getHref() != null && menu.getHref().startsWith("http");
    }
    // ── Menu-build helpers ────────────────────────────────────────────────────

    private static boolean isGeneralItem(GridItemModel g) {
        return g.getId().equals(MenuItemId.general.name());
    }

    private static boolean isPayReceiveItem(GridItemModel g) {
        return g.getId().equals(MenuItemId.payReceive.name());
    }

    private static boolean isShopItem(GridItemModel g) {
        return g.getId().equals(MenuItemId.shop.name());
    }

    private static boolean isStoreItem(GridItemModel g) {
        return g.getId().equals(MenuItemId.store.name());
    }

    private static boolean isOnlineReportItem(GridItemModel g) {
        return g.getId().equals(MenuItemId.onlineReport.name());
    }

    private static GridItemModel buildGridItem(int imgId, String title, String id) {
        GridItemModel g = new GridItemModel();
        g.setImgId(imgId);
        g.setItemName(title);
        g.setId(id);
        return g;
    }

    /**
     * The shop sale factor, pre invoicing, returned buy invoicing and returned sale invoicing
     * codes grant access regardless of isExpand. The other seven codes count only when isExpand is
     * false.
     */
    private static boolean computeShopAccess(MenuModel p) {
        String k = AppEnums.TreasuryPermission.SaleAndBuy_Shop_Sale_Factor.getValue();
        String s = AppEnums.TreasuryPermission.SaleAndBuy_Sale_product.getValue();
        String pre = AppEnums.TreasuryPermission.SaleAndBuy_Pre_Factor.getValue();
        String b = AppEnums.TreasuryPermission.SaleAndBuy_Buy_Product.getValue();
        String rs = AppEnums.TreasuryPermission.SaleAndBuy_Returned_Sales.getValue();
        String rb = AppEnums.TreasuryPermission.SaleAndBuy_Returned_Buy.getValue();
        String sv = AppEnums.TreasuryPermission.SaleAndBuy_Sale_Invoicing.getValue();
        String bv = AppEnums.TreasuryPermission.SaleAndBuy_Buy_Invoicing.getValue();
        String preV = AppEnums.TreasuryPermission.SaleAndBuy_Pre_Invoicing.getValue();
        String rbi = AppEnums.TreasuryPermission.SaleAndBuy_Returned_Buy_Invoicing.getValue();
        String rsi = AppEnums.TreasuryPermission.SaleAndBuy_Returned_Sale_Invoicing.getValue();
        return p.getGhId().contains(k)
            || (p.getGhId().contains(s)   && !p.isExpand())
            || (p.getGhId().contains(pre) && !p.isExpand())
            || (p.getGhId().contains(b)   && !p.isExpand())
            || (p.getGhId().contains(rs)  && !p.isExpand())
            || (p.getGhId().contains(rb)  && !p.isExpand())
            || (p.getGhId().contains(sv)  && !p.isExpand())
            || (p.getGhId().contains(bv)  && !p.isExpand())
            || p.getGhId().contains(preV)
            || p.getGhId().contains(rbi)
            || p.getGhId().contains(rsi);
    }

    private static boolean computePayReceiveAccess(MenuModel p) {
        // True when ghId contains any of the five treasury codes: pay list, receive list, cheque
        // book, bank account or POS.
        return p.getGhId().contains(AppEnums.TreasuryPermission.TRs_Pay_List.getValue())
            || p.getGhId().contains(AppEnums.TreasuryPermission.TRs_Receive_List.getValue())
            || p.getGhId().contains(AppEnums.TreasuryPermission.TRs_Cheque_Book.getValue())
            || p.getGhId().contains(AppEnums.TreasuryPermission.TRs_Pay_Receive_Bank_Account.getValue())
            || p.getGhId().contains(AppEnums.TreasuryPermission.TRs_Pay_Receive_Pos.getValue());
    }

    /**
     * Returns true for an empty list and false as soon as any tile passes the check, so it tells
     * whether a tile of that kind exists yet.
     */
    private static boolean notAdded(java.util.ArrayList<GridItemModel> list,
                                    java.util.function.Predicate<GridItemModel> check) {
        for (GridItemModel g : list) if (check.test(g)) return false;
        return true;
    }
}
