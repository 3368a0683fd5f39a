/*
 * Shows a WebView filling the whole screen and loads the page named by the "url" string extra of
 * the intent that started it.
 */
package de.pribetec.abauction;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // If the intent has no "url" extra, the view stays blank.
        if(url != null) {
            webView.loadUrl(url);
        }
    }
}
