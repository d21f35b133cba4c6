package com.mitador.locas.activity.web;

/**
 * Web page opened with the "url" and "title" extras (the delay page, HomePop's links): the same
 * screen as WebViewActivity.
 */
public class StaticWebActivity extends WebViewActivity {
}
