package com.rensalix.common;

/**
 * A set of texts.
 */
public interface LabelSet {
}
