// Stand-in for the ads library's search-ad web view owner, which is not rebuilt here; it carries what its constructor is given.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import ads.AdSignalProcessor;
import adrequest.AdRequestParams;

import java.util.concurrent.Future;

public class zzu {
    public final Context context;
    public final WebView webView;
    public final AdRequestParams requestParams;
    public final Future<AdSignalProcessor> signalProcessorFuture;
    public AdSignalProcessor signalProcessor;
    private final String baseUrl;

    public zzu(Context context, WebView webView, AdRequestParams requestParams, Future<AdSignalProcessor> signalProcessorFuture, String baseUrl) {
        this.context = context;
        this.webView = webView;
        this.requestParams = requestParams;
        this.signalProcessorFuture = signalProcessorFuture;
        this.baseUrl = baseUrl;
    }

    public String zzq() {
        return baseUrl;
    }
}
