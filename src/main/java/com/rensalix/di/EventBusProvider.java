/*
 * Game provider that also exposes the bus carrying GameState events.
 */
package com.rensalix.di;

import com.rensalix.events.EventBus;
import com.rensalix.events.GameState;

public interface EventBusProvider extends GameProvider {
    EventBus<GameState> eventBus();
}
