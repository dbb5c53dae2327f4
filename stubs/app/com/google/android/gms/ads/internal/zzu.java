// Stand-in for the ads library's search-ad web view owner, which is not rebuilt here; it carries what its constructor is given.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.webkit.WebView;

import ads.AdSignalProcessor;
import adrequest.AdRequestParams;

import java.util.concurrent.Future;

public class zzu {
    public final Context k;
    public final WebView m;
    public final AdRequestParams l;
    public final Future<AdSignalProcessor> j;
    public AdSignalProcessor o;
    private final String baseUrl;

    public zzu(Context k, WebView m, AdRequestParams l, Future<AdSignalProcessor> j, String baseUrl) {
        this.k = k;
        this.m = m;
        this.l = l;
        this.j = j;
        this.baseUrl = baseUrl;
    }

    public String zzq() {
        return baseUrl;
    }
}
