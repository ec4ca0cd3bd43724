package com.norravia.acts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norravia.debug.Print;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Network;

/**
 * Shows caller-supplied HTML in a WebView, styled with the app's font and colours, or the page at
 * a caller-supplied link, under a toolbar with an optional title.
 */
public class WebViewAct extends AppCompatActivity {

	public static final String KEY_TITLE = "title";
	public static final String KEY_URL = "url";
	public static final String KEY_HTML_DATA = "html_data";
	private final Context ctx = this;
	private final Class<?> cls = WebViewAct.class;

	// Loading from url
	public static void loadLink(Context sender, String title, String url) {
		ActUtils.open(sender, new Intent(sender, WebViewAct.class).putExtra(KEY_TITLE, title).putExtra(KEY_URL, url));
	}
	/**
	 * Without a title extra, getStringExtra returns null and the toolbar title shows empty.
	 */
	public static void loadLink(Context sender, String url) {
		ActUtils.open(sender, new Intent(sender, WebViewAct.class).putExtra(KEY_URL, url));
	}

	// Loading from html data
	public static void loadHtmlData(Context sender, String title, String htmlData) {
		ActUtils.open(sender, new Intent(sender, WebViewAct.class).putExtra(KEY_TITLE, title).putExtra(KEY_HTML_DATA, htmlData));
	}
	/**
	 * Untitled variant; the toolbar text is set from a null extra, which leaves it blank.
	 */
	public static void loadHtmlData(Context sender, String htmlData) {
		ActUtils.open(sender, new Intent(sender, WebViewAct.class).putExtra(KEY_HTML_DATA, htmlData));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_browser);
		Network.check(ctx, cls);

		((TextView) findViewById(R.id.txtToolbarTitle)).setText(getIntent().getStringExtra(KEY_TITLE));
		findViewById(R.id.btnBack).setOnClickListener(view -> onBackPressed());

		/* Loading WebView */
		WebView browser = findViewById(R.id.mWebView);
		// Scripts inside the supplied HTML run only because this is on.
		browser.getSettings().setJavaScriptEnabled(true);

		// loading from html data
		String dataStr = getIntent().getStringExtra(KEY_HTML_DATA);
		Print.d(ctx, "dataStr = " + dataStr, "onCreate");

		// color resources come as #AARRGGBB; drop the alpha part for css
		String fgColorStr = getResources().getString(R.color.color_fg);
		// Example: "#FF1A2B3C" becomes "#1A2B3C"; strings of six characters or fewer are used
		// unchanged.
		String colorFG = (fgColorStr.length() > 6) ? "#" + fgColorStr.substring(3) : fgColorStr;
		String primaryColorStr = getResources().getString(R.color.color_primary);
		String colorPrimary = (primaryColorStr.length() > 6) ? "#" + primaryColorStr.substring(3) : primaryColorStr;

		// Transparent so the activity background shows behind the page, not the WebView's default
		// white.
		browser.setBackgroundColor(Color.TRANSPARENT);
		String css = ""
			+ "<style type=\"text/css\">"
			+ "@font-face {"
			+ "font-family: MyFont;"
			+ "src: url(\"file:///android_asset/fonts/regular.ttf\")"
			+ "}"
			+ "body,"
			+ "* {"
			+ "font-family: MyFont;"
			+ "color: " + colorFG + ";"
			+ "text-align: justify;"
			+ "}"
			+ "a{"
			+ "color:" + colorPrimary + ";"
			+ " text-decoration:none;"
			+ " font-weight:bold;"
			+ "}"
			+ "img{"
			+ "max-width:100%;"
			+ "height:auto;"
			+ " border-radius: 12px;"
			+ "}"
			+ "</style>";

		// A link from loadLink is loaded as it is; otherwise the styled html data is shown.
		if (getIntent().hasExtra(KEY_URL)) browser.loadUrl(getIntent().getStringExtra(KEY_URL));
		else browser.loadDataWithBaseURL("", css + "<div>" + dataStr + "</div>", "text/html", "utf-8", null);
	}

	@Override
	public void onBackPressed() {
		// Both the toolbar back button and the system back key close through ActUtils.
		ActUtils.close(ctx);
	}

}
