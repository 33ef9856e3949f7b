/*
 * Runs PddService and JdDemo end to end against StandInServer. One Spring context serves every
 * test, but each test gets a freshly started server on stubs/data. The server's URL is put into
 * pdd.gateway.url and jd.server.url, which the SDK clients read on each call, so a restarted
 * server on a new port is picked up without a new context. A test that needs another reply writes
 * TYPE.json into its temp directory and restarts the server on that directory; the next test's
 * @BeforeEach goes back to stubs/data.
 */
package com.vellelin.ztjf.pdd;

import com.sun.net.httpserver.HttpServer;
import com.vellelin.ztjf.pdd.config.JdDemo;
import com.vellelin.ztjf.pdd.service.PddService;
import com.vellelin.ztjf.pdd.vo.PddProductDetailVo;
import com.vellelin.ztjf.pdd.vo.PddProductVo;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import standin.StandInServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/**
 * pddService's calls and JdDemo through the stand-in server, then the rules and error paths they
 * rest on.
 */
class PddServiceAndJdDemoTest {
    private static AnnotationConfigApplicationContext context;
    private static PddService pddService;
    private static HttpServer server;

    /**
     * Fresh and empty for each test, so a server on it answers 404 to every type that has not been
     * written with reply.
     */
    @TempDir
    Path dir;

    @BeforeAll
    static void startContext() {
        context = new AnnotationConfigApplicationContext("com.vellelin.ztjf.pdd");
        pddService = context.getBean("pddService", PddService.class);
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        context.close();
    }

    @BeforeEach
    void serveStubData() throws IOException {
        serve(Path.of("stubs/data"));
    }

    /**
     * Stops the previous server first, so only one is listening at a time. Port 0 lets the OS pick
     * a free port, which is why the URL is read back from getAddress.
     */
    private static void serve(Path data) throws IOException {
        if (server != null) {
            server.stop(0);
        }
        server = StandInServer.start(0, data);
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("pdd.gateway.url", url);
        System.setProperty("jd.server.url", url);
    }

    /**
     * Only the types written into dir are answered after this, and every other call gets 404.
     * Earlier files written in the same test stay in dir, so consecutive replies add up.
     */
    private void reply(String type, String json) throws IOException {
        Files.writeString(dir.resolve(type + ".json"), json);
        serve(dir);
    }

    @Test
    void fetchPddProductsKeepsCouponGoodsAndConverts() {
        List<PddProductVo> products = pddService.fetchPddProducts(1, 1L);
        assertEquals(1, products.size());
        PddProductVo vo = products.get(0);
        // Worked example: the price is the original price less the coupon, 19.9 − 5 = 14.9.
        assertEquals(new BigDecimal("19.9"), vo.getOrgPrice());
        assertEquals(new BigDecimal("14.9"), vo.getPrice());
        assertEquals(new BigDecimal("12.5"), vo.getCommissionJihua());
        assertEquals(new BigDecimal("5"), vo.getQuanPrice());
        assertEquals("10", vo.getQuanCondition());
        assertEquals(760, vo.getQuanReceive());
        assertEquals(new Date(1767225599000L), vo.getQuanTime());
    }

    @Test
    void fetchPddProductsFallsBackWhenScoreImageOrSalesAreMissing() throws IOException {
        String goods = Files.readString(Path.of("stubs/data/pdd.ddk.goods.search.json"));
        // Renaming goods_image_url leaves only the thumbnail field. The regex deletes each score
        // or sales entry together with its trailing ", ", so the JSON stays valid only while those
        // keys are not the last in their object.
        reply("pdd.ddk.goods.search", goods.replace("goods_image_url", "goods_thumbnail_url")
                .replaceAll("\"(goods_eval_score|sold_quantity)\": [\\d.]+, ", ""));
        PddProductVo vo = pddService.fetchPddProducts(1, 1L).get(0);
        // Missing score and sales come back as zero rather than null, and the picture falls back
        // to the thumbnail.
        assertEquals(0.0, vo.getDsr());
        assertEquals("https://img.example/1001.jpg", vo.getPic());
        assertEquals(0, vo.getSalesNum());
    }

    @Test
    void fetchPddCatIds() throws IOException {
        assertEquals(List.of("食品", "服饰"), pddService.fetchPddCatIds().stream().map(item -> item.getCatName()).toList());
        // The empty temp dir makes the server answer 404. SignedForm turns that into an
        // IOException, which fetchPddCatIds is expected to wrap in a RuntimeException.
        serve(dir);
        assertInstanceOf(IOException.class, assertThrows(RuntimeException.class, pddService::fetchPddCatIds).getCause());
    }

    @Test
    void fetchPddProductsDetail() {
        PddProductDetailVo vo = pddService.fetchPddProductsDetail(1001L);
        assertEquals("https://img.example/1001-1.jpg", vo.getPic());
        assertEquals(2, vo.getImageUrls().size());
        assertEquals(new BigDecimal("14.9"), vo.getPrice());
    }

    @Test
    void fetchPddProductsDetailIsNullOnErrorOrNoGoods() throws IOException {
        String goods = Files.readString(Path.of("stubs/data/pdd.ddk.goods.detail.json"));
        // substring(1) drops the opening brace, so the error_response sits in the same object as
        // the normal goods. The null must therefore come from the error alone, not from missing
        // goods.
        reply("pdd.ddk.goods.detail", "{\"error_response\": {\"error_code\": 50001}," + goods.substring(1));
        assertNull(pddService.fetchPddProductsDetail(1001L));
        // A reply with no error but an empty goods list must also give null.
        reply("pdd.ddk.goods.detail", "{\"goods_detail_response\": {\"goods_details\": []}}");
        assertNull(pddService.fetchPddProductsDetail(1001L));
    }

    @Test
    void getUrlSendsThePidGiven() {
        // The server fills each {param} placeholder in the reply with the value sent, so seeing
        // pid-7 in the URL shows that the argument reached the request.
        assertEquals("https://p.example/goods?pid=pid-7", pddService.getUrl("pid-7", 1001L).getUrl());
    }

    @Test
    void getInfo() {
        assertEquals("wx0demo", pddService.getInfo().getAppId());
    }

    @Test
    void getPagePathCarriesTheUserCode() {
        // The user code u42 coming back in the page path shows it was sent with the request.
        assertEquals("pages/goods/goods?cp=u42", pddService.getPagePath(1001L, "u42"));
    }

    @Test
    void promotionCallsAreNullOnAnEmptyList() throws IOException {
        reply("pdd.ddk.goods.promotion.url.generate", "{\"goods_promotion_url_generate_response\": {\"goods_promotion_url_list\": []}}");
        // The second reply restarts the server on the same dir, so both empty-list files are
        // served together.
        reply("pdd.ddk.rp.prom.url.generate", "{\"rp_promotion_url_generate_response\": {\"url_list\": []}}");
        assertNull(pddService.getUrl("pid-7", 1001L));
        assertNull(pddService.getInfo());
        assertNull(pddService.getPagePath(1001L, "u42"));
    }

    @Test
    void jdDemoSendsItsRequest() throws Exception {
        // System.out is swapped to capture output and restored in finally, so a failing run does
        // not leave it redirected. StandInServer logs each call's params to System.out in this
        // same JVM, so the capture also holds the sent 360buy_param_json.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            JdDemo.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("\"unionId\":52267"));
        assertTrue(printed.toString().endsWith("111" + System.lineSeparator()));
    }
}
