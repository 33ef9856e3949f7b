package com.pdd.pop.sdk.http.api.response;

import com.pdd.pop.sdk.http.PopBaseHttpResponse;
import lombok.Getter;

import java.util.List;

/**
 * Stand-in for the PDD pop SDK's pdd.ddk.goods.promotion.url.generate response.
 */
@Getter
public class PddDdkGoodsPromotionUrlGenerateResponse extends PopBaseHttpResponse {
    private GoodsPromotionUrlGenerateResponse goodsPromotionUrlGenerateResponse;

    @Getter
    public static class GoodsPromotionUrlGenerateResponse {
        private List<GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem> goodsPromotionUrlList;
    }

    @Getter
    public static class GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem {
        private String url;
        private WeAppInfo weAppInfo;
    }

    @Getter
    public static class WeAppInfo {
        private String pagePath;
    }
}
