/*
 * Declares the PDD operations: coupon goods search, top-level categories, goods detail, promotion
 * links and mini-program data. The only implementation shown is PddServiceImpl.
 */
package com.vellelin.ztjf.pdd.service;

import com.vellelin.ztjf.pdd.config.PddDdkRpGenerateResponse;
import com.vellelin.ztjf.pdd.vo.PddProductDetailVo;
import com.vellelin.ztjf.pdd.vo.PddProductVo;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsPromotionUrlGenerateResponse;
import com.pdd.pop.sdk.http.api.response.PddGoodsCatsGetResponse;

import java.util.List;

public interface PddService {
    /**
     * The page number is passed through unchanged, and catId selects the category to search.
     */
    List<PddProductVo> fetchPddProducts(int page, Long catId);
    List<PddGoodsCatsGetResponse.GoodsCatsGetResponseGoodsCatsListItem> fetchPddCatIds();
    PddProductDetailVo fetchPddProductsDetail(Long goodsId);
    PddDdkGoodsPromotionUrlGenerateResponse.GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem getUrl(String pid, Long goodsId);
    PddDdkRpGenerateResponse.WeAppInfo getInfo();
    /**
     * userCode travels as the promotion request's custom parameters.
     */
    String getPagePath(Long goodsId, String userCode);
}
