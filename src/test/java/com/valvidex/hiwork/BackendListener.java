package com.valvidex.hiwork;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.backend.Backend;

/**
 * Starts the backend stand-in on 127.0.0.1 once for the test JVM, before any test or application
 * runs, and sets the setting (hiwork.backend) that points every base address of the app at it.
 * The few absolute addresses written in the code (images) reach it as a proxy, so no request
 * leaves this machine; until the stand-in runs (or if it cannot start) they all point at a closed
 * local port.
 */
public class BackendListener extends RunListener {
    public static Backend backend;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (backend != null) return;
        pointAt("http://127.0.0.1:9", 9);
        backend = Backend.start(0);
        backend.quiet(true);
        pointAt(backend.baseUrl(), backend.port());
    }

    private static void pointAt(String url, int port) {
        System.setProperty("hiwork.backend", url);
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }
}
