/*
 * Makes a WebView in code the whole screen and loads url in it with JavaScript on. Subclasses
 * replace url in their constructor, which runs before onCreate.
 */
package com.gallavan.tnebbillcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the board's online bill payment page in a web view.
 */
public class Onlinepayment extends Activity {
    String url = "https://www.tnebnet.org/awp/login";
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser app.
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        web.loadUrl(url);
    }
}
