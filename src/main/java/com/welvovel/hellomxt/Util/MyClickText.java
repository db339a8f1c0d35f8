/*
 * A ClickableSpan for agreement text in a TextView: it draws as a link without an underline and,
 * when tapped, opens WebViewActivity with the page's title and url as extras.
 */
package com.welvovel.hellomxt.Util;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;

/**
 * 协议文字的点击：在WebViewActivity中打开url，标题为title。
 */
public class MyClickText extends ClickableSpan {

    private Context context;
    private String title;
    private String url;

    public MyClickText(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Link colour, without the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // The extras are keyed "title" and "url"; WebViewActivity reads these keys, and the tests'
        // assertPage checks them. The stored context is what starts the screen, so it must be able
        // to start an activity.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
