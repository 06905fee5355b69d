/*
 * Builds Retrofit service interfaces through RetrofitClientProvider, pairing each with its base
 * URL and, for all but generalApiWithHeaders, a Token header made from the current login's session
 * id. Most URLs are StaticManagerCloud.baseUrl plus a fixed path segment; systemApi and seyaghApi
 * use the dynamic API address or a stored default instead. Headers are rebuilt on every call, so a
 * service obtained after login or logout reflects the session at that moment.
 */
package app.service;

import android.util.Pair;

import base.CloudBaseApplication;
import constants.StaticManagerCloud;

import java.util.Collections;
import java.util.List;

import provider.RetrofitClientProvider;
import settings.SettingsStore;

public class ApiServiceFactory {

    // Builds the session token header and caches it globally; null when not logged in
    private List<Pair<String, String>> createTokenHeaders() {
        if (StaticManagerCloud.loginInfoModel.getSessionId() != null) {
            // The header value is the session id followed by a colon, e.g. session 42 gives Token:
            // 42:, and the same list is stored in StaticManagerCloud.headerToken.
            return StaticManagerCloud.headerToken = Collections.singletonList(new Pair<>("Token", String.valueOf(StaticManagerCloud.loginInfoModel.getSessionId()) + ":"));
        } else
            return null;

    }


    public AccountingApi accountingApi() {
        // This is plain concatenation, so baseUrl must end with a slash for the segment to join
        // correctly; Retrofit also requires base URLs to end in a slash.
        String baseUrl = StaticManagerCloud.baseUrl + "accountingApi/";
        return RetrofitClientProvider.getInstance()
                .createService(AccountingApi.class, baseUrl, createTokenHeaders());
    }

    public SystemApi systemApi() {
        // A set dynamicApiAddress wins; otherwise the address saved in SettingsStore, or its
        // built-in fallback, is used as is, with no path appended.
        String baseUrl = StaticManagerCloud.dynamicApiAddress == null
                ? new SettingsStore(CloudBaseApplication.instance).getDefaultApiAddress("http://api.vendor.example/")
                : StaticManagerCloud.dynamicApiAddress;
        return RetrofitClientProvider.getInstance()
                .createService(SystemApi.class, baseUrl, createTokenHeaders());
    }

    public GeneralApi generalApi() {
        String baseUrl = StaticManagerCloud.baseUrl + "generalApi/";
        return RetrofitClientProvider.getInstance()
                .createService(GeneralApi.class, baseUrl, createTokenHeaders());
    }

    /**
     * Uses exactly the caller's headers and skips createTokenHeaders, so no session token is sent
     * unless the caller includes one.
     */
    public GeneralApi generalApiWithHeaders(List<Pair<String, String>> headers) {
        String baseUrl = StaticManagerCloud.baseUrl + "generalApi/";
        return RetrofitClientProvider.getInstance()
                .createService(GeneralApi.class, baseUrl, headers);
    }

    public ShopService saleApi() {
        String baseUrl = StaticManagerCloud.baseUrl + "SaleApi/";
        return RetrofitClientProvider.getInstance()
                .createService(ShopService.class, baseUrl, createTokenHeaders());
    }

    public HelpService seyaghApi() {
        String baseUrl = (StaticManagerCloud.dynamicApiAddress == null
                ? new SettingsStore(CloudBaseApplication.instance).getDefaultApiAddress("http://api.vendor.example/")
                : StaticManagerCloud.dynamicApiAddress) + "SeyaghApi/";
        return RetrofitClientProvider.getInstance()
                .createService(HelpService.class, baseUrl, createTokenHeaders());
    }

    public TreasuryService treasuryApi() {
        String baseUrl = StaticManagerCloud.baseUrl + "TreasuryApi/";
        return RetrofitClientProvider.getInstance()
                .createService(TreasuryService.class, baseUrl, createTokenHeaders());
    }
}
