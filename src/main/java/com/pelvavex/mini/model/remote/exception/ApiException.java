package com.pelvavex.mini.model.remote.exception;

import java.io.IOException;

/**
 * A failed answer of the app's server (HTTP 401/403/404/5xx), with the message shown to the user.
 * An IOException, so interceptors may throw it.
 */
public final class ApiException extends IOException {

    public ApiException(String message) {
        super(message);
    }
}
