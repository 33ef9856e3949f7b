package com.vellelin.ztjf.pdd.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vellelin.ztjf.pdd.service.PddService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Standalone entry point that starts the Spring context, takes pddService and prints, one JSON line
 * each, what its six calls return for the arguments: page, category ID, goods ID, user code.
 */
public class PddDemo {
    /**
     * args needs four values: page, category ID, goods ID, user code. Fewer gives
     * ArrayIndexOutOfBoundsException, and a non-numeric ID gives NumberFormatException.
     */
    public static void main(String[] args) throws JsonProcessingException {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.vellelin.ztjf.pdd");
        PddService pddService = context.getBean("pddService", PddService.class);
        // Parsed once, since three of the calls take the goods ID.
        Long goodsId = Long.valueOf(args[2]);
        ObjectMapper mapper = new ObjectMapper();
        // A null result prints as the JSON literal null.
        System.out.println(mapper.writeValueAsString(pddService.fetchPddCatIds()));
        System.out.println(mapper.writeValueAsString(pddService.fetchPddProducts(Integer.parseInt(args[0]), Long.valueOf(args[1]))));
        System.out.println(mapper.writeValueAsString(pddService.fetchPddProductsDetail(goodsId)));
        System.out.println(mapper.writeValueAsString(pddService.getUrl(PddConfig.PID, goodsId)));
        System.out.println(mapper.writeValueAsString(pddService.getInfo()));
        System.out.println(mapper.writeValueAsString(pddService.getPagePath(goodsId, args[3])));
        context.close();
    }
}
