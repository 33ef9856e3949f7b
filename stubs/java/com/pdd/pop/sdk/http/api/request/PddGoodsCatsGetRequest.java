package com.pdd.pop.sdk.http.api.request;

import com.pdd.pop.sdk.http.PopBaseHttpRequest;
import com.pdd.pop.sdk.http.api.response.PddGoodsCatsGetResponse;
import lombok.Setter;

/**
 * Stand-in for the PDD pop SDK's pdd.goods.cats.get request.
 */
@Setter
public class PddGoodsCatsGetRequest extends PopBaseHttpRequest<PddGoodsCatsGetResponse> {
    private Long parentCatId;

    public PddGoodsCatsGetRequest() {
        super("pdd.goods.cats.get", PddGoodsCatsGetResponse.class);
    }
}
