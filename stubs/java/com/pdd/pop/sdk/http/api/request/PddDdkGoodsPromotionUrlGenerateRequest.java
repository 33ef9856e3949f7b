package com.pdd.pop.sdk.http.api.request;

import com.pdd.pop.sdk.http.PopBaseHttpRequest;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsPromotionUrlGenerateResponse;
import lombok.Setter;

import java.util.List;

/**
 * Stand-in for the PDD pop SDK's pdd.ddk.goods.promotion.url.generate request.
 */
@Setter
public class PddDdkGoodsPromotionUrlGenerateRequest extends PopBaseHttpRequest<PddDdkGoodsPromotionUrlGenerateResponse> {
    private String pId;
    private List<Long> goodsIdList;
    private Boolean generateShortUrl;
    private Boolean multiGroup;
    private String customParameters;
    private Boolean generateWeappWebview;
    private Long zsDuoId;
    private Boolean generateWeApp;
    private Boolean generateWeiboappWebview;

    public PddDdkGoodsPromotionUrlGenerateRequest() {
        super("pdd.ddk.goods.promotion.url.generate", PddDdkGoodsPromotionUrlGenerateResponse.class);
    }
}
