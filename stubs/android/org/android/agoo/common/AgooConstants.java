/* Stand-in for the agoo push channel's constants (service): the intent extra that carries a push
 * message's JSON to the app's push service. */
package org.android.agoo.common;

public class AgooConstants {
    public static final String MESSAGE_BODY = "body";
}
