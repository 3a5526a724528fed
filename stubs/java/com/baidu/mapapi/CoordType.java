package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): coordinate systems.
 */
public enum CoordType {
    BD09LL
}
