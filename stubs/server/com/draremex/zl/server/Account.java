package com.draremex.zl.server;

/** The server stand-in's Account endpoints. */
final class Account {

    private Account() {
    }

    static void register(ZlServer s) {
    }
}
