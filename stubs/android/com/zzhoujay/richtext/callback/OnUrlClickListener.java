/* Stand-in for the unserved RichText library's link callback: return true when the click is handled. */
package com.zzhoujay.richtext.callback;

public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
