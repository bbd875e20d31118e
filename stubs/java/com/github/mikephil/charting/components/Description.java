/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not the real library.
 * The real library is served only from JitPack, which this build cannot reach, so this file
 * was written from the calls this app makes and holds only what the app (and the rest of
 * this stand-in) uses.
 */
package com.github.mikephil.charting.components;

/**
 * The chart description. The app only switches it off, and this stand-in offers no way to
 * set a description text, so nothing is drawn for it.
 */
public class Description extends ComponentBase {
}
