/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only (SuggestDescActivity implements it).
 */
package com.scwang.smartrefresh.layout.listener;

/**
 * Both callbacks in one listener; see SmartRefreshLayout.setOnRefreshLoadmoreListener.
 */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
