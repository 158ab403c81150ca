/*
 * Holds one static, mutable table, null until some code assigns it.
 */
package com.dalvitra.iyiqi.ui.countryList;

import java.util.HashMap;

/**
 * 国家和地区名称的拼音数据，由 SmsDatabaseLoader 载入
 */
final class PinyinDatabase {
    static HashMap<String, Object> table;
}
