package com.rensalix.logging;

/**
 * Gives each class its logger.
 */
public interface LoggerFactory {
    Logger getLogger(Class<?> type);
}
