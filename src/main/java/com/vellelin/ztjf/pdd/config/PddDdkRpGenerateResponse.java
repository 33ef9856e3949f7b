/*
 * Types the JSON reply of pdd.ddk.rp.prom.url.generate as nested levels: a wrapper holding a URL
 * list, and each item holding a promotion URL plus a mini-program app ID and page path. Fields are
 * only filled by deserialization, since only getters exist.
 */
package com.vellelin.ztjf.pdd.config;

import com.pdd.pop.sdk.http.PopBaseHttpResponse;
import lombok.Getter;

import java.util.List;

/**
 * The open platform's pdd.ddk.rp.prom.url.generate reply: the promotion URLs with their mini-program info.
 */
@Getter
public class PddDdkRpGenerateResponse extends PopBaseHttpResponse {
    private RpPromotionUrlGenerateResponse rpPromotionUrlGenerateResponse;

    @Getter
    public static class RpPromotionUrlGenerateResponse {
        private List<RpPromotionUrlGenerateResponseUrlListItem> urlList;
    }

    @Getter
    public static class RpPromotionUrlGenerateResponseUrlListItem {
        private String url;
        private WeAppInfo weAppInfo;
    }

    @Getter
    public static class WeAppInfo {
        private String appId;
        private String pagePath;
    }
}
