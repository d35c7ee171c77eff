/*
 * Shows, in a JavaScript-enabled WebView, the page named by the url extra of the starting intent,
 * and falls back to a fixed default when that value is null or blank. The intent must carry
 * extras, as the grid click in Spellathon2Activity supplies.
 */
package by.dalberix.Spellathon;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

public class WebActivity extends Activity {
	public WebView mWebView;
	String url = "";

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(by.dalberix.SpellathonFREE.R.layout.web);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// get url
		url = getIntent().getExtras().getString("url");
		init();
	}

	public void init() {
		if(url==null||url.trim().length()==0)
			url="http://wiktionary.org";
		mWebView = (WebView) findViewById(by.dalberix.SpellathonFREE.R.id.webv);

		mWebView.getSettings().setJavaScriptEnabled(true);

		// Load the page
		mWebView.loadUrl(url);

	}

}
