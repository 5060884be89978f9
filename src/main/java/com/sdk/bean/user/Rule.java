/*
 * Serializable type with no fields, so it carries no data.
 */
package com.sdk.bean.user;

import java.io.Serializable;

public class Rule implements Serializable {
}
