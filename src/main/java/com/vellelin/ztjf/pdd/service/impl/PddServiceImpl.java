/*
 * Wraps the PDD POP SDK. Each API method builds a fresh PopHttpClient from the PddConfig key and
 * secret, sends one synchronous request and maps the reply. The two goods methods turn SDK goods
 * records into view objects, dividing money fields by 100 and the promotion rate by 10. getUrl,
 * getInfo and getPagePath request promotion links and mini-program data. No state is shared beyond
 * the constants and the logger, so calls need no order. Apart from fetchPddCatIds, failures come
 * back as an empty or partial list, or as null.
 */
package com.vellelin.ztjf.pdd.service.impl;

import static com.vellelin.ztjf.pdd.config.PddConfig.APP_KEY;
import static com.vellelin.ztjf.pdd.config.PddConfig.APP_SECRET;
import static com.vellelin.ztjf.pdd.config.PddConfig.PID;

import com.fqgj.log.factory.LogFactory;
import com.fqgj.log.interfaces.Log;
import com.vellelin.ztjf.pdd.config.PddDdkRpGenerateRequest;
import com.vellelin.ztjf.pdd.config.PddDdkRpGenerateResponse;
import com.vellelin.ztjf.pdd.service.PddService;
import com.vellelin.ztjf.pdd.vo.PddProductDetailVo;
import com.vellelin.ztjf.pdd.vo.PddProductVo;
import com.pdd.pop.sdk.common.util.CollectionUtil;
import com.pdd.pop.sdk.common.util.StringUtils;
import com.pdd.pop.sdk.http.PopClient;
import com.pdd.pop.sdk.http.PopHttpClient;
import com.pdd.pop.sdk.http.api.request.PddDdkGoodsDetailRequest;
import com.pdd.pop.sdk.http.api.request.PddDdkGoodsPromotionUrlGenerateRequest;
import com.pdd.pop.sdk.http.api.request.PddDdkGoodsSearchRequest;
import com.pdd.pop.sdk.http.api.request.PddGoodsCatsGetRequest;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsDetailResponse;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsPromotionUrlGenerateResponse;
import com.pdd.pop.sdk.http.api.response.PddDdkGoodsSearchResponse;
import com.pdd.pop.sdk.http.api.response.PddGoodsCatsGetResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean "pddService"; it has no instance fields.
 */
@Service("pddService")
public class PddServiceImpl implements PddService {

    /**
     * Only getUrl, getInfo and getPagePath log through this; fetchPddCatIds throws and the others
     * print stack traces.
     */
    private static final Log logger = LogFactory.getLog(PddServiceImpl.class);

    /**
     * Searches one page of goods that have coupons and maps each coupon item to a PddProductVo.
     * Any exception, including one from unboxing a null field, ends the loop, and the items added
     * so far are returned.
     */
    @Override
    public List<PddProductVo> fetchPddProducts(int page,Long catId) {
        List<PddProductVo> list = new ArrayList<>();
        try {
            //初始化客户端
            PopClient client = new PopHttpClient(APP_KEY, APP_SECRET);
            PddDdkGoodsSearchRequest request = new PddDdkGoodsSearchRequest();
            request.setPage(page);//页数
            // Up to 100 goods come back per call, so the caller pages with the page argument.
            request.setPageSize(100);//一页数量
            request.setSortType(2);
            request.setCatId(catId);//类目
            request.setWithCoupon(true);//是否含券
            request.setPid(PID);
            PddDdkGoodsSearchResponse response = client.syncInvoke(request);

            List<PddDdkGoodsSearchResponse.GoodsSearchResponseGoodsListItem> listItems = response.getGoodsSearchResponse().getGoodsList();
            PddProductVo vo = null;
            for(PddDdkGoodsSearchResponse.GoodsSearchResponseGoodsListItem item:listItems){
                // Items without a coupon are skipped even though the request already asks for
                // coupon goods, so the list can hold fewer than 100 entries.
                if(item.getHasCoupon()) {
                    vo = new PddProductVo();
                    vo.setCategoryId(item.getCategoryId());
                    vo.setTitle(item.getGoodsName());
                    vo.setShortTitle(item.getGoodsName());
                    vo.setQuanSurplus(item.getCouponRemainQuantity().intValue());
                    vo.setQuanTime(getDateByTimeStamp(item.getCouponEndTime()));
                    // The rate is divided by 10, so a rate of 150 becomes 15. Dividing by 10 or
                    // 100 always gives a terminating decimal, so BigDecimal.divide never throws
                    // here.
                    vo.setCommissionJihua(new BigDecimal(item.getPromotionRate()).divide(new BigDecimal(10)));
                    vo.setDsr(item.getGoodsEvalScore());
                    // A missing score is stored as 0.0 here, unlike in fetchPddProductsDetail.
                    if (vo.getDsr() == null) {
                        vo.setDsr(0.0);
                    }
                    vo.setPic(item.getGoodsImageUrl());
                    // The thumbnail is used when there is no full image URL.
                    if (StringUtils.isEmpty(vo.getPic())) {
                        vo.setPic(item.getGoodsThumbnailUrl());
                    }
                    vo.setIntroduce(item.getGoodsDesc());
                    vo.setIsTmall(item.getMerchantType());
                    vo.setNick(item.getMallName());
                    vo.setGoodsId(item.getGoodsId().toString());
                    // Example: a min group price of 1990 and a coupon discount of 500 give an
                    // original price of 19.9 and a price after coupon of (1990 - 500) / 100 =
                    // 14.9.
                    vo.setOrgPrice(new BigDecimal(item.getMinGroupPrice()).divide(new BigDecimal(100)));
                    long price = (item.getMinGroupPrice() - item.getCouponDiscount());
                    vo.setPrice(new BigDecimal(price).divide(new BigDecimal(100)));
                    if (item.getSoldQuantity() != null) {
                        vo.setSalesNum(item.getSoldQuantity().intValue());
                    } else {
                        vo.setSalesNum(0);
                    }
                    // The coupon threshold is stored as a string, for example 3000 becomes "30".
                    vo.setQuanCondition(new BigDecimal(item.getCouponMinOrderAmount()).divide(new BigDecimal(100)).toString());
                    vo.setQuanPrice(new BigDecimal(item.getCouponDiscount()).divide(new BigDecimal(100)));
                    // Claimed coupons are the total minus the remaining count, for example 1000 -
                    // 250 = 750.
                    vo.setQuanReceive(item.getCouponTotalQuantity().intValue() - item.getCouponRemainQuantity().intValue());
                    list.add(vo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Turns a timestamp in seconds into a Date by multiplying by 1000, for example 1700000000
     * becomes 1700000000000 ms. The Long is multiplied as a long, so it does not overflow int, but
     * a null argument throws when it is unboxed.
     */
    public static Date getDateByTimeStamp(Long TimeStamp) {
        return new Date(TimeStamp*1000);
    }

    /**
     * Fetches the child categories of parent id 0.
     */
    @Override
    public List<PddGoodsCatsGetResponse.GoodsCatsGetResponseGoodsCatsListItem> fetchPddCatIds() {
        PopClient client = new PopHttpClient(APP_KEY, APP_SECRET);
        PddGoodsCatsGetRequest request = new PddGoodsCatsGetRequest();
        request.setParentCatId(0L);//父级目录的ID
        PddGoodsCatsGetResponse response =null;
        try {
            response = client.syncInvoke(request);
        } catch (Exception e) {
            // The SDK cause is kept, so the caller sees the original error.
            throw new IllegalStateException("pdd.goods.cats.get failed", e);
        }
        // This read sits outside the try, so any exception it raises reaches the caller unwrapped.
        return response.getGoodsCatsGetResponse().getGoodsCatsList();
    }

    /**
     * Looks up one goods id and maps the first detail item. It returns null on an error response,
     * an empty detail list or any exception.
     */
    @Override
    public PddProductDetailVo fetchPddProductsDetail(Long goodsId) {
        PddProductDetailVo vo = null;
        try {
            //初始化客户端
            PopClient client = new PopHttpClient(APP_KEY, APP_SECRET);
            PddDdkGoodsDetailRequest request = new PddDdkGoodsDetailRequest();
            List<Long> goodsIdList = new ArrayList<>();
            goodsIdList.add(goodsId);
            request.setGoodsIdList(goodsIdList);//商品ID
            PddDdkGoodsDetailResponse response = client.syncInvoke(request);
            // An error response is not thrown by the SDK call, so it is checked here and skipped,
            // which leaves vo null.
            if(response.getErrorResponse()==null){
                //处理请求成功的结果
                List<PddDdkGoodsDetailResponse.GoodsDetailResponseGoodsDetailsItem> list = response.getGoodsDetailResponse().getGoodsDetails();
                if (!CollectionUtil.isEmpty(list)) {
                    PddDdkGoodsDetailResponse.GoodsDetailResponseGoodsDetailsItem item = list.get(0);
                    vo = new PddProductDetailVo();
                    vo.setTitle(item.getGoodsName());
                    vo.setShortTitle(item.getGoodsName());
                    vo.setQuanSurplus(item.getCouponRemainQuantity().intValue());
                    vo.setQuanTime(getDateByTimeStamp(item.getCouponEndTime()));
                    vo.setCommissionJihua(new BigDecimal(item.getPromotionRate()).divide(new BigDecimal(10)));
                    // The score is not defaulted here and may be stored as null.
                    vo.setDsr(item.getGoodsEvalScore());
                    // The first gallery image becomes the main picture, and an empty gallery
                    // throws, which the catch turns into a null result.
                    vo.setPic(item.getGoodsGalleryUrls().get(0));
                    vo.setIntroduce(item.getGoodsDesc());
                    vo.setGoodsId(item.getGoodsId().toString());
                    vo.setOrgPrice(new BigDecimal(item.getMinGroupPrice()).divide(new BigDecimal(100)));
                    long price = (item.getMinGroupPrice() - item.getCouponDiscount());
                    vo.setPrice(new BigDecimal(price).divide(new BigDecimal(100)));
                    if (item.getSoldQuantity() != null) {
                        vo.setSalesNum(item.getSoldQuantity().intValue());
                    } else {
                        vo.setSalesNum(0);
                    }
                    vo.setQuanCondition(new BigDecimal(item.getCouponMinOrderAmount()).divide(new BigDecimal(100)).toString());
                    vo.setQuanPrice(new BigDecimal(item.getCouponDiscount()).divide(new BigDecimal(100)));
                    vo.setQuanReceive(item.getCouponTotalQuantity().intValue() - item.getCouponRemainQuantity().intValue());
                    // The whole gallery list is also exposed as the image URLs.
                    vo.setImageUrls(item.getGoodsGalleryUrls());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * Returns the first promotion URL item for the goods and the pid given, or null on failure.
     */
    @Override
    public PddDdkGoodsPromotionUrlGenerateResponse.GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem getUrl(String pid, Long goodsId) {

        // This stays null unless the first list item is read successfully.
        PddDdkGoodsPromotionUrlGenerateResponse.GoodsPromotionUrlGenerateResponseGoodsPromotionUrlListItem responseGoodsPromotionUrlListItem = null;
        try {
            //初始化客户端
            PopClient client = new PopHttpClient(APP_KEY, APP_SECRET);
            PddDdkGoodsPromotionUrlGenerateRequest request = new PddDdkGoodsPromotionUrlGenerateRequest();
            //PID
            request.setPId(pid);
            List<Long> goodsIdList = new ArrayList<>();
            goodsIdList.add(goodsId);
            //商品ID
            request.setGoodsIdList(goodsIdList);
            //生成短链接
            request.setGenerateShortUrl(false);
            //批量推广
            request.setMultiGroup(false);
            //自定义参数
            request.setCustomParameters("d");
            //是否生成小程序webview链接
            request.setGenerateWeappWebview(true);
            // A zsDuoId of 0 is sent with every request.
            request.setZsDuoId(0L);
            //是否生成小程序信息
            request.setGenerateWeApp(true);
            PddDdkGoodsPromotionUrlGenerateResponse response = client.syncInvoke(request);
            // Only the first item is returned, because one goods id is sent. An empty list throws
            // inside the try, so the result is logged and null is returned.
            responseGoodsPromotionUrlListItem = response.getGoodsPromotionUrlGenerateResponse().getGoodsPromotionUrlList().get(0);
        } catch (Exception e) {
            logger.info("getUrl error:{}", e.getMessage());
        }
        return responseGoodsPromotionUrlListItem;
    }

    /**
     * Asks for a promotion URL for the configured PID and returns the mini-program info of the
     * first URL item, or null.
     */
    @Override
    public PddDdkRpGenerateResponse.WeAppInfo getInfo() {
        PddDdkRpGenerateResponse.WeAppInfo weAppInfo = null;
        try {
            //初始化客户端
            PopClient client = new PopHttpClient(APP_KEY, APP_SECRET);
            PddDdkRpGenerateRequest request = new PddDdkRpGenerateRequest();
            //生成的推广短链接长度是否需要小于原链接
            request.setGenerateShortUrl(false);
            //PID列表
            List<String> pIdList = new ArrayList<>();
            pIdList.add(PID);
            request.setPIdList(pIdList);
            //是否生成小程序webview链接
            request.setGenerateWeappWebview(true);
            //是否生成小程序信息
            request.setGenerateWeApp(true);
            PddDdkRpGenerateResponse response = client.syncInvoke(request);
            List<PddDdkRpGenerateResponse.RpPromotionUrlGenerateResponseUrlListItem> listItems = response.getRpPromotionUrlGenerateResponse().getUrlList();
            // A null list leaves the result null. An empty list makes get(0) throw, which is
            // logged and also gives null.
            if(listItems!=null){
                weAppInfo = listItems.get(0).getWeAppInfo();
            }
        } catch (Exception e) {
            logger.info("WeAppInfo error:{}", e.getMessage());
        }
        return weAppInfo;
    }

    /**
     * Builds a promotion link for one goods item under the configured PID, tagged with userCode,
     * and returns only the mini-program page path.
     */
    @Override
    public String getPagePath(Long goodsId,String userCode) {

        //初始化客户端
        PopClient client = new PopHttpClient(APP_KEY, APP_SECRET);
        // The request is built outside the try, so only the call and the response reading below
        // are caught.
        PddDdkGoodsPromotionUrlGenerateRequest request = new PddDdkGoodsPromotionUrlGenerateRequest();
        request.setPId(PID);

        List<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);
        request.setGoodsIdList(goodsIdList);
        request.setGenerateShortUrl(false);
        request.setMultiGroup(false);
        request.setCustomParameters(userCode);
        // The webview link is turned off here while mini-program info stays on, because only
        // getWeAppInfo is read below.
        request.setGenerateWeappWebview(false);
        request.setZsDuoId(0L);
        request.setGenerateWeApp(true);
        request.setGenerateWeiboappWebview(false);
        try {
            PddDdkGoodsPromotionUrlGenerateResponse response = client.syncInvoke(request);
            // An empty list or a missing WeAppInfo throws at this line, which is logged and makes
            // the method return null.
            return response.getGoodsPromotionUrlGenerateResponse().getGoodsPromotionUrlList().get(0).getWeAppInfo().getPagePath();
        } catch (Exception e) {
            logger.info("getPagePath error:{}" , e.getMessage());
        }
        return null;
    }
}
