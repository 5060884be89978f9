/* Stand-in for the JD Kepler SDK's checked exception (service); openJDUrlPage declares it. */
package com.kepler.jd.sdk.exception;

public class KeplerBufferOverflowException extends Exception {

    public KeplerBufferOverflowException(String message) {
        super(message);
    }
}
