package com.draremex.zl.server;

/** The server stand-in's Orders endpoints. */
final class Orders {

    private Orders() {
    }

    static void register(ZlServer s) {
    }
}
