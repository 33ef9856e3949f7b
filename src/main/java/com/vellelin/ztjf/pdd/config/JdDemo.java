/*
 * Runs one JD union promotion-link request from main: it builds a DefaultJdClient from the router
 * URL and the app credentials, then wraps a material URL and union id in a PromotionCodeReq. It
 * executes the request and then prints a fixed number; the response is never printed.
 */
package com.vellelin.ztjf.pdd.config;

import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;

import jd.union.open.promotion.byunionid.get.request.PromotionCodeReq;
import jd.union.open.promotion.byunionid.get.request.UnionOpenPromotionByunionidGetRequest;
import jd.union.open.promotion.byunionid.get.response.UnionOpenPromotionByunionidGetResponse;

public class JdDemo {
    public static void main(String[] args) throws JdException {
        String SERVER_URL = "https://router.jd.com/api";
        String appKey = "YOUR_JD_APP_KEY";
        String appSecret = "";
        String accessToken = "";
        // The argument order is server URL, access token, app key, app secret.
        JdClient client =  new DefaultJdClient(SERVER_URL, accessToken, appKey, appSecret);
        UnionOpenPromotionByunionidGetRequest request = new UnionOpenPromotionByunionidGetRequest();
        PromotionCodeReq promotionCodeReq = new PromotionCodeReq();
        promotionCodeReq.setMaterialId("https://item.jd.com/23484023378.html");
        promotionCodeReq.setUnionId(52267L);

        request.setPromotionCodeReq(promotionCodeReq);
        UnionOpenPromotionByunionidGetResponse response = client.execute(request);
        System.out.println(111);
    }
}
