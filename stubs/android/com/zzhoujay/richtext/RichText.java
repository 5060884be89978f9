/* Stand-in for the unserved RichText library: renders an HTML string into a TextView with
 * Android's Html, and routes link clicks to the OnUrlClickListener (an unhandled click opens
 * the link as usual). */
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.io.File;

public class RichText {

    private final String html;
    private OnUrlClickListener urlClickListener;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
        // This stub only creates the folder, unlike the library, which uses it as a disk cache.
        new File(context.getCacheDir(), "richText").mkdirs();
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        // Html.fromHtml loads no pictures for img tags, unlike the RichText library, which fetches
        // and shows them.
        Spanned parsed = Html.fromHtml(html == null ? "" : html);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(span.getURL()), start, end, flags);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class LinkSpan extends URLSpan {
        LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (urlClickListener == null || !urlClickListener.urlClicked(getURL())) {
                super.onClick(widget);
            }
        }
    }
}
