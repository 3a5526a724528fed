package com.draremex.basecommon;

/**
 * 列表数据的公共基类
 */
public class BaseBean {
}
