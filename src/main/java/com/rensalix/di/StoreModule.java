/*
 * An empty module class that StoreTypeFactory and AnalyticsKeysFactory take in create.
 */
package com.rensalix.di;

public final class StoreModule {}
