/*
 * Stand-in for the device's fingerprint sensor (android.hardware.fingerprint on a real phone), not
 * a real sensor driver. The app runs here without fingerprint hardware, so the answer the sensor
 * would give is taken from the system property hiwork.fingerprint:
 *   match   - the finger on the sensor is an enrolled one,
 *   nomatch - a finger is read but it is not enrolled,
 *   none    - no usable sensor / no enrolled fingerprint (the default when the property is unset).
 * Used by mine.activity.FingerPasswordActivity.
 */
package stubs.device;

import android.os.Handler;
import android.os.Looper;

/**
 * One read of the sensor per authenticate() call. The answer is delivered later on the calling
 * thread's looper, as a real sensor answers after the finger has been laid on it; cancel() drops
 * an answer that has not been delivered yet.
 */
public final class FingerprintSensor {

    /** The system property that decides what the sensor answers. */
    public static final String PROPERTY = "hiwork.fingerprint";

    /** What one read of the sensor gives. */
    public enum Answer { MATCH, NO_MATCH, NONE }

    /** Receives the result of one authenticate() call. */
    public interface Callback {
        /** An enrolled finger was read. */
        void onMatched();

        /** A finger was read, but it is not an enrolled one. */
        void onNotMatched();

        /** No sensor or no enrolled fingerprint: nothing can be read. */
        void onUnavailable();
    }

    private final Handler handler;
    private Runnable pending;

    public FingerprintSensor() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The sensor's answer as set by the property; anything other than match / nomatch is none. */
    public static Answer answer() {
        String value = System.getProperty(PROPERTY, "none").trim().toLowerCase();
        switch (value) {
            case "match":
                return Answer.MATCH;
            case "nomatch":
                return Answer.NO_MATCH;
            default:
                return Answer.NONE;
        }
    }

    /** True when a sensor with at least one enrolled fingerprint is there. */
    public static boolean isAvailable() {
        return answer() != Answer.NONE;
    }

    /**
     * Starts one read. A read that is still pending is cancelled first, so each call gives exactly
     * one callback unless cancel() comes before it.
     */
    public void authenticate(final Callback callback) {
        cancel();
        final Answer answer = answer();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                switch (answer) {
                    case MATCH:
                        callback.onMatched();
                        break;
                    case NO_MATCH:
                        callback.onNotMatched();
                        break;
                    default:
                        callback.onUnavailable();
                        break;
                }
            }
        };
        handler.post(pending);
    }

    /** Drops the read in progress, if any; its callback is not called. */
    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
