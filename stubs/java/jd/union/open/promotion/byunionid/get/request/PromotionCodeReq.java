package jd.union.open.promotion.byunionid.get.request;

import lombok.Setter;

/**
 * Stand-in for JD's open-api SDK promotion code request body.
 */
@Setter
public class PromotionCodeReq {
    private String materialId;
    private Long unionId;
}
