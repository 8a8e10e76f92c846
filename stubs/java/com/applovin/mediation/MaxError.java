package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxError (stubs/): an error with a message. */
public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
