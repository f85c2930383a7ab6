/*
 * Lists the objects the injection graph exposes on top of BaseComponent, one getter per type, from
 * settings and players to board state, controller and feature flags.
 */
package com.rensalix.di;

import com.rensalix.controller.BoardController;
import com.rensalix.core.BoardState;
import com.rensalix.core.PlayerRepository;
import com.rensalix.features.FeatureFlags;
import com.rensalix.services.SettingsStore;

public interface AppComponent extends BaseComponent {

  SettingsStore getSettingsStore();

  PlayerRepository getPlayerRepository();

  BackButtonHandler getNavigator();

  BoardController getBoardController();

  BoardState getBoardState();

  FeatureFlags getFeatureFlags();

}
