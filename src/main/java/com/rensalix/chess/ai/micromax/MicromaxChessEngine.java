package com.rensalix.chess.ai.micromax;

import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.serializable.chess.models.ChessPieceMove;

/**
 * A wrapper over the native Micromax library. Each instance holds its own engine state from
 * init().
 */
public class MicromaxChessEngine {
    static {
        // The native library loads once, when the class loads. If it is missing, loading fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("micromax");
    }

    final Logger logger;

    public MicromaxChessEngine(final LoggerFactory loggerFactory) {
        this.logger = loggerFactory.getLogger(this.getClass());
        // init() must run before newGame, makeMove or getComputerMove are called.
        this.init();
    }

    /**
     * The from cell's string form followed by the to cell's, as given by Cell.toString.
     */
    static String toMoveString(final ChessPieceMove move) {
        return move.getFromCell().toString() + move.getToCell().toString();
    }

    private native void init();

    public native void newGame();

    /**
     * Computes the move of the engine.
     * 
     * @param depth
     *            the search depth
     * @param timelimitSec
     *            the time limit in seconds
     * @return the from and to cells of the move
     */
    native int[] getComputerMove(final int depth, final int timelimitSec);

    /**
     * Plays a move on the engine's board.
     * 
     * @param moveString
     *            the from cell followed by the to cell
     * @return the result reported by the engine
     */
    native boolean makeMove(final String moveString);
}
