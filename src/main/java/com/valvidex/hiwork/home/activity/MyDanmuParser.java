/*
 * A danmaku parser whose parse step only logs the data source and returns null rather than a
 * danmaku set.
 */
package com.valvidex.hiwork.home.activity;

import android.util.Log;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class MyDanmuParser extends BaseDanmakuParser {
    @Override
    protected IDanmakus parse() {
        Log.e("资源",mDataSource.toString());
        return null;
    }
}
