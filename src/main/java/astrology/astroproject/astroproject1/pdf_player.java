package astrology.astroproject.astroproject1;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows the PDF at pdf_url. A WebView does not render PDFs itself, so the document is opened in
 * the Google Docs viewer, which a phone displays inline.
 */
public class pdf_player extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_player);

        String pdf_url = getIntent().getStringExtra("pdf_url");

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        try {
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdf_url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
