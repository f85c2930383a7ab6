package com.rensalix.analytics;

/**
 * The sink the graph hands out as the d.a_2 log sink.
 */
public final class LogSink implements d.a_2 {
}
