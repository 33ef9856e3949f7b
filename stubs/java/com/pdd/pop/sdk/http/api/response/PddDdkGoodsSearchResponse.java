package com.pdd.pop.sdk.http.api.response;

import com.pdd.pop.sdk.http.PopBaseHttpResponse;
import lombok.Getter;

import java.util.List;

/**
 * Stand-in for the PDD pop SDK's pdd.ddk.goods.search response.
 */
@Getter
public class PddDdkGoodsSearchResponse extends PopBaseHttpResponse {
    private GoodsSearchResponse goodsSearchResponse;

    @Getter
    public static class GoodsSearchResponse {
        private List<GoodsSearchResponseGoodsListItem> goodsList;
    }

    @Getter
    public static class GoodsSearchResponseGoodsListItem {
        private Long goodsId;
        private String goodsName;
        private String goodsDesc;
        private String goodsImageUrl;
        private String goodsThumbnailUrl;
        private Long categoryId;
        private String mallName;
        private Integer merchantType;
        private Boolean hasCoupon;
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
