/*
 * Shows a web page from a fixed address in a WebView themed to the app's colour, with a progress
 * bar while it loads and a retry panel if loading fails. onCreate installs PrivpolWebViewClient,
 * whose callbacks show and hide the progress bar and reveal relRetry on error. Both loadPage and
 * retryLoad hide that panel and load the page again.
 */
package com.dalleza.promotor.views.activities;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ThemeHelper;
import app.ui.listeners.PrivacyPolicyRefreshClickListener;
import app.ui.listeners.RemoteConfigActivity;

import com.dalleza.promotor.R;

public class PrivpolActivity extends RemoteConfigActivity {


    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.relRetry)
    public RelativeLayout relRetry;
    @BindView(R.id.cardRefresh)
    public CardView cardRefresh;

    /**
     * Static entry point, so code holding the activity can start a fresh load.
     */
    public static void retryLoad(PrivpolActivity activity) {
        activity.loadPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privpol);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The clients are set before loadPage runs at the end of onCreate, so even the first load
        // drives the progress bar and the retry panel.
        webview.setWebViewClient(new PrivpolWebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        cardRefresh.setOnClickListener(new PrivacyPolicyRefreshClickListener(this));

        // Needs the bound toolbar, so it runs after ButterKnife.bind.
        applyThemeColor();
        loadPage();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public class PrivpolWebViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Shown at the start of every load, including links followed through
            // shouldOverrideUrlLoading.
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressbar.setVisibility(View.GONE);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On API 23 and later this fires for any failed resource, not only the main page, so a
            // single failed sub-resource also shows the retry panel.
            super.onReceivedError(view, request, error);
            relRetry.setVisibility(View.VISIBLE);
        }

        // The same for devices below API 23, which call only this overload.
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            relRetry.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView wbview, String url) {
            // Every link is loaded in this same WebView; returning true tells the WebView the load
            // was handled here.
            wbview.loadUrl(url);
            return true;
        }
    }

    public final void loadPage(){
        // Hiding the panel first means a retry shows only the progress bar until the load ends or
        // fails again.
        relRetry.setVisibility(View.GONE);
        webview.loadUrl("http://policy.example/privpol.html");
    }

    public final void applyThemeColor(){
        // The string must be in a form Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws.
        String hexColor = ThemeHelper.getThemeColor(this);

        // setStatusBarColor exists only from API 21, so older devices get only the toolbar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor(hexColor));
        }

        toolbar.setBackgroundColor(Color.parseColor(hexColor));
    }
}
