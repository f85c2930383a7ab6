package com.rensalix.events;

/**
 * Posted with the type PROMOTION.
 */
public final class PromotionEvent extends GameState {
    public PromotionEvent() {
        super(ViewEventType.PROMOTION);
    }
}
