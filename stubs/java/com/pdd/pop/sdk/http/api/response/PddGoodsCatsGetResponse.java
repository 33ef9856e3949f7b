package com.pdd.pop.sdk.http.api.response;

import com.pdd.pop.sdk.http.PopBaseHttpResponse;
import lombok.Getter;

import java.util.List;

/**
 * Stand-in for the PDD pop SDK's pdd.goods.cats.get response.
 */
@Getter
public class PddGoodsCatsGetResponse extends PopBaseHttpResponse {
    private GoodsCatsGetResponse goodsCatsGetResponse;

    @Getter
    public static class GoodsCatsGetResponse {
        private List<GoodsCatsGetResponseGoodsCatsListItem> goodsCatsList;
    }

    @Getter
    public static class GoodsCatsGetResponseGoodsCatsListItem {
        private Long catId;
        private String catName;
    }
}
