package com.draremex.zl.server;

/** The server stand-in's Visa endpoints. */
final class Visa {

    private Visa() {
    }

    static void register(ZlServer s) {
    }
}
