/* Stand-in for the Umeng push SDK's message bean (service), read from the message's JSON. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public int builder_id;
    public String title;
    public String text;
    public String ticker;
    public String url;

    public UMessage(JSONObject json) {
        builder_id = json.optInt("builder_id");
        title = json.optString("title");
        text = json.optString("text");
        ticker = json.optString("ticker");
        url = json.optString("url");
    }
}
