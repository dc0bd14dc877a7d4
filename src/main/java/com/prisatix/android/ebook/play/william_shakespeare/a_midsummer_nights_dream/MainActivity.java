/*
 * Launch activity for this ebook, which sets static app-wide options for ads, voice output, the
 * table of contents and tab handling, runs the inherited table-of-contents setup, then shows a
 * registration prompt or interstitial ad.
 */
package com.prisatix.android.ebook.play.william_shakespeare.a_midsummer_nights_dream;

import android.os.Bundle;

import com.prisatix.android.AbstractAdLayout;
import com.prisatix.android.AppInitializer;
import com.prisatix.android.HtmlTextView;
import com.prisatix.android.TabReplaceMode;
import com.prisatix.android.VoiceOutput;
import com.prisatix.android.browser.TableOfContentsActivity;
import com.prisatix.android.browser.TableOfContentsView;

import java.util.Locale;

public class MainActivity
extends TableOfContentsActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		AppInitializer.initialize();
		AbstractAdLayout.setPublisherId("YOUR_PUBLISHER_ID");
		VoiceOutput.disableAnnounce();
		VoiceOutput.setDefaultLocale(Locale.UK);
		TableOfContentsView.disableCenterGravity();
		TableOfContentsView.disableLineBreaks();
		HtmlTextView.setTabMode(TabReplaceMode.NONE);

		super.onCreate(savedInstanceState);

		// This runs after super.onCreate, so the inherited setup has finished before
		// getContentLayout is read.
		AbstractAdLayout.showRegistrationOrInterstitialAd(this, this.getContentLayout());		
	}
}
