package com.rensalix.core;

import com.rensalix.ads.AdSettings;

/**
 * The state the board is shown in: for now, whether ads are shown beside it.
 */
public final class BoardState implements AdSettings {
    private final boolean adsEnabled;

    public BoardState(boolean adsEnabled) {
        this.adsEnabled = adsEnabled;
    }

    @Override
    public final boolean isAdsEnabled() {
        return adsEnabled;
    }
}
