/* Stand-in for the JD Kepler SDK's extra open parameters (service); no member is used. */
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
