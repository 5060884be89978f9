/* Stand-in for the Umeng push SDK's message bean (service). */
package com.umeng.message.entity;

public class UMessage {
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
}
