package com.rensalix.controller;

import com.rensalix.di.BaseComponent;

import javax.inject.Provider;

/**
 * Where the board controller takes its parts from: the object graph, read when they are needed.
 */
public final class BoardControllerDeps {
    public final Provider<BaseComponent> source;

    public BoardControllerDeps(Provider<BaseComponent> source) {
        this.source = source;
    }
}
