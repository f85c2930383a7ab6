package com.rensalix.di;

/**
 * Handles the back button.
 */
public interface BackButtonListener {
    void onBackPressed();
}
