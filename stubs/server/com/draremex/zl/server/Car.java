package com.draremex.zl.server;

/** The server stand-in's Car endpoints. */
final class Car {

    private Car() {
    }

    static void register(ZlServer s) {
    }
}
