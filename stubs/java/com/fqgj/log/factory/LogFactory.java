package com.fqgj.log.factory;

import com.fqgj.log.interfaces.Log;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the fqgj log library's factory, handing on to SLF4J.
 */
public class LogFactory {
    public static Log getLog(Class<?> clazz) {
        return LoggerFactory.getLogger(clazz)::info;
    }
}
