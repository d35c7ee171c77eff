/*
 * Starts WebActivity with a "url" extra and checks which address its WebView loaded and that
 * JavaScript is on. A blank address loads the Wiktionary home page instead.
 */
package by.dalberix.Spellathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	WebView open(String url) {
		Intent intent = new Intent().putExtra("url", url);
		WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
		return (WebView) web.findViewById(by.dalberix.SpellathonFREE.R.id.webv);
	}

	@Test
	public void loadsTheUrlWithJavaScriptOn() {
		WebView view = open("http://en.m.wikipedia.org/wiki/rate");
		assertEquals("http://en.m.wikipedia.org/wiki/rate", shadowOf(view).getLastLoadedUrl());
		assertTrue(view.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void aBlankUrlLoadsWiktionary() {
		// A single space counts as blank.
		assertEquals("http://wiktionary.org", shadowOf(open(" ")).getLastLoadedUrl());
	}
}
