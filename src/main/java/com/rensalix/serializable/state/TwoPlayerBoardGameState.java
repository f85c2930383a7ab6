package com.rensalix.serializable.state;

/**
 * The saved state of a two-player board game on coordinates COORD of a board of size DIM, played
 * with moves MOVE.
 */
public class TwoPlayerBoardGameState<COORD, DIM, MOVE> {
}
