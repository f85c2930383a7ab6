package com.rensalix.logging;

/**
 * Logs to standard output, prefixed with the class name, unless its level is NONE. The level is
 * read at every message, so a change applies to loggers already handed out.
 */
public class LoggerConfig implements LoggerFactory {
    public LogLevel level = LogLevel.DEBUG;

    @Override
    public Logger getLogger(Class<?> type) {
        return (format, args) -> {
            if (level != LogLevel.NONE) {
                System.out.println(type.getSimpleName() + ": " + String.format(format, args));
            }
        };
    }
}
