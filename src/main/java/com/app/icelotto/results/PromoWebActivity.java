package com.app.icelotto.results;

/** The promotion page: the web page named by the "url" extra. */
public class PromoWebActivity extends WebViewActivity {
}
