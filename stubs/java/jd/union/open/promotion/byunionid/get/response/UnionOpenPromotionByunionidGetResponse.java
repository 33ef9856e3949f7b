package jd.union.open.promotion.byunionid.get.response;

/**
 * Stand-in for JD's open-api SDK jd.union.open.promotion.byunionid.get response; nothing reads it.
 */
public class UnionOpenPromotionByunionidGetResponse {
}
