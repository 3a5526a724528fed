package com.draremex.zl.server;

/** The server stand-in's Travel endpoints. */
final class Travel {

    private Travel() {
    }

    static void register(ZlServer s) {
    }
}
