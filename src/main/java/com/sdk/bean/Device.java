/*
 * An empty Serializable type with no fields or methods.
 */
package com.sdk.bean;

import java.io.Serializable;

public class Device implements Serializable {
}
