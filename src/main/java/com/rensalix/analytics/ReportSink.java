package com.rensalix.analytics;

/**
 * The sink the graph hands out as the d.d_2 report sink.
 */
public final class ReportSink implements d.d_2 {
}
