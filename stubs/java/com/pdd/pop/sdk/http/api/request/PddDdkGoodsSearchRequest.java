package com.pdd.pop.sdk.http.api.request;

import com.pdd.pop.sdk.http.PopBaseHttpRequest;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsSearchResponse;
import lombok.Setter;

/**
 * Stand-in for the PDD pop SDK's pdd.ddk.goods.search request.
 */
@Setter
public class PddDdkGoodsSearchRequest extends PopBaseHttpRequest<PddDdkGoodsSearchResponse> {
    private Integer page;
    private Integer pageSize;
    private Integer sortType;
    private Long catId;
    private Boolean withCoupon;
    private String pid;

    public PddDdkGoodsSearchRequest() {
        super("pdd.ddk.goods.search", PddDdkGoodsSearchResponse.class);
    }
}
