package com.draremex.zl.server;

/** The server stand-in's Visa endpoints. */
final class Visa {

    private Visa() {
    }

    static void register(ZlServer s) {
    }

    /** Placeholder until the visa area lands: visa orders through /api/order/order_add (routed by Travel). */
    static Object orderAdd(ZlServer s, ZlServer.Req req) throws ZlServer.Refused {
        throw new ZlServer.Refused("签证下单暂不可用");
    }
}
