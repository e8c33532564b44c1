/*
 * Shows one page of a three-page guide in a WebView that loads a bundled asset page. The request
 * code chooses the page, and only the last page wires welcome_web_web_after to GuideNextListener.
 * That listener calls openNextScreen, which marks the guide as shown and moves on to cluster
 * selection, city selection or home. Loading is lazy: onCreateView sets needsLoad, and loadData
 * loads the page once both the view exists and the fragment is visible, whichever happens later.
 */
package com.example.examda.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.data.AppConfig;
import com.example.examda.data.DataManager;

public class GuideFragment extends BaseFragment {
    private WebView webView;

    private View rootView = null;

    /**
     * Set to true only after rootView is inflated, and cleared on the first load, so later
     * visibility changes do not reload the page.
     */
    private boolean needsLoad = false;

    protected DataManager dataManager = DataManager.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.e02_welcome_web, container, false);
        needsLoad = true;
        // Tries to load at once in case the fragment was already visible before its view existed;
        // if it is not visible yet, a later setUserVisibleHint(true) reaches loadData through
        // onUserVisible.
        loadData();
        return rootView;
    }

    public void loadPage() {
        int type = getTargetRequestCode();

        webView = (WebView)rootView.findViewById(R.id.welcome_web_web);
        setupWebView(webView, type);
    }

    @Override
    protected void loadData() {
        // Both flags are needed: setUserVisibleHint can fire before onCreateView, and needsLoad is
        // true only once rootView exists; clearing it keeps the load to one time per created view.
        if (visibleToUser && needsLoad) {
            needsLoad = false;
            loadPage();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(WebView webView, int type) {
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setSaveEnabled(false);

        // A transparent background lets the fragment layout behind the WebView show through the
        // page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setHorizontalScrollBarEnabled(false);// 是否显示水平滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 重写WebViewClient中的某些方法，进行更具体的控制

        webView.setWebViewClient(new GuideWebViewClient(this));

        // Request code 0, 1 or 2 picks daohang1, daohang2 or daohang3.html. Any other value loads
        // nothing and leaves the listener on welcome_web_web_after unchanged.
        if (type == 0) {
            webView.loadUrl("file:///android_asset/daohang1.html");
            rootView.findViewById(R.id.welcome_web_web_after).setOnClickListener(null);
        } else if (type == 1) {
            webView.loadUrl("file:///android_asset/daohang2.html");
            rootView.findViewById(R.id.welcome_web_web_after).setOnClickListener(null);
        } else if (type == 2) {
            webView.loadUrl("file:///android_asset/daohang3.html");
            // Only page 2 offers a way out of the guide; pages 0 and 1 set the listener to null.
            rootView.findViewById(R.id.welcome_web_web_after).setOnClickListener(
              new GuideNextListener(this));
        }
    }

    /**
     * Uses the same destination order as AccessHandler.c minus the guide check, and calls
     * markGuideShown before choosing where to go.
     */
    final void openNextScreen() {
        // 这个app 第一个进入的页面
        AppConfig.getInstance(getActivity()).markGuideShown();
        Intent intent;
        if (dataManager.needSelectCluster(getActivity())) {
            intent = new Intent(getActivity(), E10_SelectClustersActivity.class);
            intent.putExtra("type", 0);
        } else if (dataManager.needSelectCity(getActivity())) {
            intent = new Intent(getActivity(), E11_SelectCityActivity.class);
            intent.putExtra("type", 0);
        } else {
            intent = new Intent(getActivity(), E03_HomeActivity.class);
        }
        getActivity().startActivity(intent);
        // Finishes the host activity, not just this fragment, so the whole guide screen closes
        // behind the next one.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null when the page was never loaded, for example when the fragment was
        // never visible.
        if (webView != null) {
            webView.destroy();
        }
    }
}
