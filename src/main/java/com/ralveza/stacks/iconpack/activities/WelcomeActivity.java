/*
 * Runs first-launch onboarding and forwards returning users straight to SplashActivity. On a first
 * launch it requests a consent-info update and shows the consent form when one is required. It
 * then initializes Mobile Ads and builds a three-page ViewPager with dot indicators and Next and
 * Skip buttons. Skip, or Next on the last page, calls showInterstitialThenMain. That method clears
 * the first-launch flag, swaps in a waiting layout, and after five seconds loads an interstitial.
 * On load failure, dismissal or show failure it moves to MainActivity. The static helpers let the
 * listeners reach the activity's fields and methods through an explicit instance.
 */
package com.ralveza.stacks.iconpack.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ralveza.stacks.iconpack.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.LaunchPreferences;

public class WelcomeActivity extends AppCompatActivity {

    public ViewPager pager;
    public LinearLayout dotsLayout;
    public ConsentInformation consentInformation;
    /**
     * Rebuilt from scratch on each updateDots call, one TextView per page.
     */
    public TextView[] dots;
    /**
     * Its length sets both the pager's page count and the number of dots, and its entries are the
     * layouts the adapter inflates.
     */
    public int[] screenLayouts;
    public Button nextButton;
    public Button skipButton;
    public ScreenPagerAdapter pagerAdapter;
    public InterstitialAd interstitialAd;
    public LaunchPreferences launchPreferences;
    public final AtomicBoolean initialized;
    /**
     * Holds the delayed ad request posted by showInterstitialThenMain; onDestroy removes it.
     */
    private final Handler handler = new Handler();

    public WelcomeActivity() {
        initialized = new AtomicBoolean(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchPreferences = new LaunchPreferences(this);
        // A returning user skips consent, ads setup and the pages; finish plus return stops before
        // setContentView, so none of the views below are looked up.
        if (!launchPreferences.isFirstLaunch()) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_welcome);

        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The update runs asynchronously. On success it may show the consent form, and on failure
        // it only logs, so the pager setup below goes ahead either way.
        consentInformation.requestConsentInfoUpdate(this,
                params,
                () -> {
                    requestConsent();
                },
                formError -> logError(formError));


        // The completion listener is empty, so nothing waits for initialization; the ad load
        // happens later, after the five-second delay.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        pager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);
        // layouts of all welcome sliders
        screenLayouts = new int[]{
                R.layout.screen1,
                R.layout.screen2,
                R.layout.screen3};
        // Must come after screenLayouts is set, since updateDots sizes the dots from it; it marks
        // page 0 as current before any page change is reported.
        updateDots(0);
        pagerAdapter = new ScreenPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Page changes update the dots and relabel the buttons.
        pager.addOnPageChangeListener(pageChangeListener);

        // Skip goes directly to the interstitial flow from any page.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWelcome(WelcomeActivity.this);

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is the current index plus one. On the last page, for example index 2
                // of 3, it becomes 3, which is not below the length, so the welcome ends instead
                // of paging.
                int next = computeNextPositionFor(WelcomeActivity.this, 1);
                if (next < screenLayouts.length) {
                    getPager(WelcomeActivity.this).setCurrentItem(next);
                } else {
                    finishWelcome(WelcomeActivity.this);
                }
            }
        });
    }

    public static void finishWelcome(WelcomeActivity activity) {
        activity.showInterstitialThenMain();
    }

    public static int computeNextPositionFor(WelcomeActivity activity, int step) {
        return activity.computeNextPosition(step);
    }

    public static int[] getScreenLayouts(WelcomeActivity activity) {
        return activity.screenLayouts;
    }

    public static ViewPager getPager(WelcomeActivity activity) {
        return activity.pager;
    }

    public static InterstitialAd setInterstitialAd(WelcomeActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    public static void refreshDots(WelcomeActivity activity, int position) {
        activity.updateDots(position);
    }

    public static Button getNextButton(WelcomeActivity activity) {
        return activity.nextButton;
    }

    public static Button getSkipButton(WelcomeActivity activity) {
        return activity.skipButton;
    }

    //  viewpager change listener
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // With three layouts the last index is 2, so selecting page 2 shows the start label and
        // hides Skip; going back restores Next and Skip.
        @Override
        public void onPageSelected(int position) {
            refreshDots(WelcomeActivity.this, position);

            // the last page shows the start label and hides the skip button
            if (position == getScreenLayouts(WelcomeActivity.this).length - 1) {
                getNextButton(WelcomeActivity.this).setText(getString(R.string.start));
                getSkipButton(WelcomeActivity.this).setVisibility(View.GONE);
            } else {
                // still pages are left
                getNextButton(WelcomeActivity.this).setText(getString(R.string.next));
                getSkipButton(WelcomeActivity.this).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * The consent-form callback may pass null when no error occurred, so only a non-null error is
     * logged.
     */
    private static void logNullableError(FormError consentError) {

        if (consentError != null) {
            Log.w("ContentValues", String.format("%s: %s",
                    consentError.getErrorCode(),
                    consentError.getMessage()));
        }
    }


    /**
     * Loads and shows the consent form when one is required and logs any error it reports.
     */
    private void requestConsent() {

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this,
                requestError -> {
                    logNullableError(requestError);
                });

    }

    /**
     * Dereferences the error without a null check; it is used for the consent-info update failure
     * listener.
     */
    private static void logError(FormError consentError) {
        Log.w("ContentValues", String.format("%s: %s",
                consentError.getErrorCode(),
                consentError.getMessage()));
    }

    public final void updateDots(int currentPage) {
        dots = new TextView[screenLayouts.length];

        // Both color arrays are indexed by the current page, so each needs at least as many
        // entries as there are pages.
        int[] activeDots = getResources().getIntArray(R.array.array_dot_active);
        int[] inActiveDots = getResources().getIntArray(R.array.array_dot_inactive);

        // Old dots are removed first so that repeated calls do not pile up indicators.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot starts with the inactive color for the current page. On page 1, for
            // example, all dots get inActiveDots[1], then dot 1 is switched to activeDots[1].
            dots[i].setTextColor(inActiveDots[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // With no layouts there is no dot to highlight, and this check avoids indexing an empty
        // array.
        if (dots.length > 0)
            dots[currentPage].setTextColor(activeDots[currentPage]);
    }



    /**
     * The result is not clamped, so it can equal the page count; the Next handler checks it
     * against the length.
     */
    public final int computeNextPosition(int step) {
        return pager.getCurrentItem() + step;
    }

    //  adapter
    public class ScreenPagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        public ScreenPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater is fetched again on each call and stored in the field.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated without attaching it and is added by hand so the same view can
            // be returned as the page's key object.
            View view = inflater.inflate(screenLayouts[position], container, false);

            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return getScreenLayouts(WelcomeActivity.this).length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The view itself is the key returned by instantiateItem, so identity is enough to
            // match them.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is the inflated view, so it can be removed directly.
            View view = (View) object;
            container.removeView(view);
        }
    }

    public final void showInterstitialThenMain() {
        // The flag is cleared before the wait, so even if the user leaves during the delay, the
        // next launch goes to SplashActivity.
        launchPreferences.setFirstLaunch(false);
        // Replaces the pager layout with a waiting screen, which also removes the Next and Skip
        // buttons from view.
        setContentView(R.layout.activity_splash_welcome);
        // The ad is requested after 5000 ms, keeping the waiting layout up at least that long.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(WelcomeActivity.this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load moves straight on to MainActivity.
                        startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        finish();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {

                        interstitialAd = mInterstitialAd;

                        if (interstitialAd != null) {
                            // The ad is shown first and its full-screen callback is attached right
                            // after.
                            interstitialAd.show(WelcomeActivity.this);

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdShowedFullScreenContent()
                                {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Closing the ad leads to MainActivity and ends onboarding.
                                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                                    finish();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                    interstitialAd = null;
                                    // An ad that cannot be shown leaves as a closed one does, so it
                                    // does not keep the user waiting.
                                    onAdDismissedFullScreenContent();

                                }

                            });

                        }


                    }


                });
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        // The waiting layout's ad request must not run for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
