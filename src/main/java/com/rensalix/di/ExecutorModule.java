/*
 * An empty module class whose instance several factories take in create.
 */
package com.rensalix.di;

public final class ExecutorModule {}
