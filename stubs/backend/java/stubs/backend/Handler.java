/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

/**
 * One endpoint. The returned value becomes Response.Body (serialised with Gson; a JsonElement is used
 * as is, null leaves Body out); a {@link Reply} is sent as it stands (files, images); an
 * {@link ApiError} becomes a failed Response envelope. Handlers run one at a time (the backend holds
 * the store's lock around each call), so they read and change the records freely.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Call call) throws ApiError;
}
