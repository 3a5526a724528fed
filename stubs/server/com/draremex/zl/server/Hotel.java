package com.draremex.zl.server;

/** The server stand-in's Hotel endpoints. */
final class Hotel {

    private Hotel() {
    }

    static void register(ZlServer s) {
    }
}
