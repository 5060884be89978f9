package com.dordaria.app;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import java.io.InterruptedIOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host (Robolectric) has no local sockets, so the debug bridge that App starts (Stetho) failed
 * at every start; here its server socket opens, and no debugger ever connects to it.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {

    @Implementation
    protected void __constructor__(String name) {
    }

    @Implementation
    protected LocalSocket accept() throws InterruptedIOException {
        try {
            Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        return null;
    }
}
