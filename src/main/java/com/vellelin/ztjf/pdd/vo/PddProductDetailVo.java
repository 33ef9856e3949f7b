package com.vellelin.ztjf.pdd.vo;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * One PDD goods item as fetchPddProductsDetail returns it, prices in yuan, with its gallery.
 */
@Data
public class PddProductDetailVo {
    private String title;
    private String shortTitle;
    private Integer quanSurplus;
    private Date quanTime;
    private BigDecimal commissionJihua;
    private Double dsr;
    /**
     * Read from the goods gallery; for the sample goods this is 1001-1.jpg.
     */
    private String pic;
    private String introduce;
    private String goodsId;
    private BigDecimal orgPrice;
    /**
     * Yuan after the coupon, 14.9 for the sample goods, as in the list call.
     */
    private BigDecimal price;
    private Integer salesNum;
    private String quanCondition;
    private BigDecimal quanPrice;
    private Integer quanReceive;
    /**
     * The gallery URLs; two entries for the sample goods.
     */
    private List<String> imageUrls;
}
