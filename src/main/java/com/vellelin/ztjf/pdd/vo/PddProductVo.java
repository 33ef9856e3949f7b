/*
 * Flat, mutable record of one listed goods item. Lombok's @Data gives getters, setters, equals and
 * hashCode over all eighteen fields, so callers fill it one setter at a time.
 */
package com.vellelin.ztjf.pdd.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One coupon-bearing PDD goods item as fetchPddProducts lists it, prices in yuan.
 */
@Data
public class PddProductVo {
    private Long categoryId;
    private String title;
    private String shortTitle;
    private Integer quanSurplus;
    private Date quanTime;
    private BigDecimal commissionJihua;
    private Double dsr;
    private String pic;
    private String introduce;
    private Integer isTmall;
    private String nick;
    private String goodsId;
    private BigDecimal orgPrice;
    private BigDecimal price;
    private Integer salesNum;
    /**
     * Kept as text, unlike the BigDecimal amounts; the test data gives "10".
     */
    private String quanCondition;
    private BigDecimal quanPrice;
    private Integer quanReceive;
}
