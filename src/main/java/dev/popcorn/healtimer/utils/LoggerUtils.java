/*
 * Logs at info or error level through one SLF4J logger, prefixing each message with the bracketed
 * HealTimer class name; logModInfo writes the version and authors.
 */
package dev.popcorn.healtimer.utils;

import dev.popcorn.healtimer.HealTimer;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggerUtils {
    public static final Logger LOGGER = LoggerFactory.getLogger(HealTimer.class.getSimpleName());
    public static final String PREFIX = "[" + HealTimer.class.getSimpleName() + "] ";

    public static void log(String message) {
        // PREFIX already ends in a space and the format adds another, so two spaces come before
        // the message.
        LOGGER.info("{} {}", PREFIX, message);
    }

    public static void error(String message) {
        LOGGER.error("{} {}", PREFIX, message);
    }

    public static void logModInfo() {
        String version = ModInfoUtils.getVersion();
        String authors = Arrays.toString(ModInfoUtils.getAuthors());
        log("version=" + version + ", authors=" + authors);
    }

}
