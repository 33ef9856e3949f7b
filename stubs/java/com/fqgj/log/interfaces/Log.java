package com.fqgj.log.interfaces;

/**
 * Stand-in for the fqgj log library's logger: a message with {} placeholders.
 */
public interface Log {
    void info(String format, Object... args);
}
