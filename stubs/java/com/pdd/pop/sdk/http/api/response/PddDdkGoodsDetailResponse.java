package com.pdd.pop.sdk.http.api.response;

import com.pdd.pop.sdk.http.PopBaseHttpResponse;
import lombok.Getter;

import java.util.List;

/**
 * Stand-in for the PDD pop SDK's pdd.ddk.goods.detail response.
 */
@Getter
public class PddDdkGoodsDetailResponse extends PopBaseHttpResponse {
    private GoodsDetailResponse goodsDetailResponse;

    @Getter
    public static class GoodsDetailResponse {
        private List<GoodsDetailResponseGoodsDetailsItem> goodsDetails;
    }

    @Getter
    public static class GoodsDetailResponseGoodsDetailsItem {
        private Long goodsId;
        private String goodsName;
        private String goodsDesc;
        private List<String> goodsGalleryUrls;
        private Long minGroupPrice;
        private Long couponDiscount;
        private Long couponMinOrderAmount;
        private Long couponTotalQuantity;
        private Long couponRemainQuantity;
        private Long couponEndTime;
        private Long promotionRate;
        private Double goodsEvalScore;
        private Long soldQuantity;
    }
}
