package com.pdd.pop.sdk.http.api.request;

import com.pdd.pop.sdk.http.PopBaseHttpRequest;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsDetailResponse;
import lombok.Setter;

import java.util.List;

/**
 * Stand-in for the PDD pop SDK's pdd.ddk.goods.detail request.
 */
@Setter
public class PddDdkGoodsDetailRequest extends PopBaseHttpRequest<PddDdkGoodsDetailResponse> {
    private List<Long> goodsIdList;

    public PddDdkGoodsDetailRequest() {
        super("pdd.ddk.goods.detail", PddDdkGoodsDetailResponse.class);
    }
}
