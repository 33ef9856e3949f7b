package com.vellelin.ztjf.pdd.config;

import com.pdd.pop.sdk.http.PopBaseHttpRequest;
import lombok.Setter;

import java.util.List;

/**
 * The open platform's pdd.ddk.rp.prom.url.generate request: a promotion link for a list of PIDs.
 */
@Setter
public class PddDdkRpGenerateRequest extends PopBaseHttpRequest<PddDdkRpGenerateResponse> {
    private Boolean generateShortUrl;
    private List<String> pIdList;
    private Boolean generateWeappWebview;
    private Boolean generateWeApp;

    public PddDdkRpGenerateRequest() {
        // The type string routes the call, and the class is what the reply is read into, so both
        // must name this API.
        super("pdd.ddk.rp.prom.url.generate", PddDdkRpGenerateResponse.class);
    }
}
