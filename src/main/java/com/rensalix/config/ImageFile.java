package com.rensalix.config;

/**
 * An image file of the game, by its file name.
 */
public final class ImageFile {
    public final String fileName;

    public ImageFile(String fileName) {
        this.fileName = fileName;
    }
}
