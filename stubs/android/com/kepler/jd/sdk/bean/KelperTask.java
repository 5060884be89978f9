/* Stand-in for the JD Kepler SDK's handle of an open request (service); no member is used. */
package com.kepler.jd.sdk.bean;

public class KelperTask {
}
