package com.rensalix.ai.basic;

/**
 * The AI of a game without one: it holds nothing and plays nothing.
 */
public final class EmptyAi {
}
