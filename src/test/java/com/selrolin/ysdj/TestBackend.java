package com.selrolin.ysdj;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stub once and points the app at it; runs the main looper until a reply has
 * been handed on.
 */
public final class TestBackend {

    private static BackendStub stub;

    private TestBackend() {
    }

    public static synchronized BackendStub get() {
        if (stub == null) {
            stub = BackendStub.start(0);
            System.setProperty("ysdj.baseUrl", stub.baseUrl());
        }
        return stub;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }
}
