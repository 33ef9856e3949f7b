package jd.union.open.promotion.byunionid.get.request;

import com.jd.open.api.sdk.JdRequest;
import jd.union.open.promotion.byunionid.get.response.UnionOpenPromotionByunionidGetResponse;
import lombok.Setter;

/**
 * Stand-in for JD's open-api SDK jd.union.open.promotion.byunionid.get request.
 */
@Setter
public class UnionOpenPromotionByunionidGetRequest extends JdRequest<UnionOpenPromotionByunionidGetResponse> {
    private PromotionCodeReq promotionCodeReq;

    public UnionOpenPromotionByunionidGetRequest() {
        super("jd.union.open.promotion.byunionid.get", UnionOpenPromotionByunionidGetResponse.class);
    }
}
