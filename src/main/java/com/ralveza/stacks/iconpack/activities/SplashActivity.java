/*
 * Shows the splash layout, starts a background image preload, and after a five-second delay
 * requests an interstitial ad. If the ad fails to load, is dismissed, or fails to show, the
 * activity starts MainActivity and finishes. PreloadTask runs alongside that delay. When the JSON
 * source type is 1, it parses the list and asks Glide to cache the first entry's image. The shared
 * Handler holds the delayed ad request, and onDestroy clears it and cancels the task. A back press
 * or a hidden UI ends the whole process.
 */
package com.ralveza.stacks.iconpack.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralveza.stacks.iconpack.R;
import com.ralveza.stacks.iconpack.applications.BaseApplication;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.core.AppDataManager;
import app.core.AsyncTaskBase;
import app.core.JsonParser;
import app.core.JsonSource;
import app.core.LogUtil;

public class SplashActivity extends AppCompatActivity {
    /**
     * Set by the load callback when an ad arrives and cleared to null when loading or showing
     * fails.
     */
    public InterstitialAd interstitialAd;
    public AsyncTaskBase preloadTask;
    public AsyncTaskBase dataTask;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, so the
     * delayed ad request runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Assigns the ad to the given activity and returns the same ad.
     */
    public static InterstitialAd setInterstitialAd(SplashActivity activity, InterstitialAd ad) {
        activity.interstitialAd = ad;
        return ad;
    }

    @Override
    public void onBackPressed() {

        // The task is cancelled before the data manager is closed, so a running preload is told to
        // stop before its data goes away.
        if (dataTask != null) {
            dataTask.cancel(true);

        }
        AppDataManager.get(getApplicationContext()).close();
        finishAndRemoveTask();
        // Ending the process also ends the preload thread and the pending delayed ad request.
        System.exit(0);
    }

    /**
     * Being static and keeping only a WeakReference, the task holds no strong link to the
     * activity.
     */
    public static class PreloadTask extends AsyncTaskBase {
        public final WeakReference<Context> contextRef;

        public PreloadTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public boolean doInBackground() {
            // A task cancelled before it starts returns false without doing any work.
            if (!this.isCancelled()) {
                try {
                    // The one-millisecond sleep can throw InterruptedException, which the catch
                    // below turns into a false result.
                    Thread.sleep(1);
                    // Only mode 1 preloads the first image of the list
                    if (JsonSource.getSourceType(this.contextRef.get()) == 1) {
                        InputStream stream = JsonSource.openStream(this.contextRef.get());
                        if (stream != null) {
                            List list = JsonParser.parseList(stream);
                            // A null list means the JSON had no array under the configured name;
                            // that name is logged and the task reports failure.
                            if (list == null) {
                                LogUtil.error("Json error, no array with name: " + BaseApplication.getConfiguration().getJsonStructure().getArrayName());
                                return false;
                            }

                            // An empty list, or a first element that is not a Map, skips the
                            // preload but still returns true.
                            if (list.size() > 0 && list.get(0) instanceof Map) {
                                String url = JsonParser.getUrl((Map) list.get(0));
                                // The context is read again because the weak reference can be
                                // cleared while the stream is being parsed.
                                if (this.contextRef.get() != null) {
                                    // RESOURCE caches the decoded image on disk, and preload()
                                    // fetches it without a target view, so a later load of the
                                    // same URL can be served from that cache.
                                    Glide.with(this.contextRef.get()).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).transition(DrawableTransitionOptions.withCrossFade()).preload();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including one from the stream or the parser, is logged with
                    // its stack trace and gives false.
                    LogUtil.error(Log.getStackTraceString(e));
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The ad is requested only after 5000 ms, so the splash stays on screen at least that long
        // while the preload runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(SplashActivity.this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load sends the user straight to MainActivity.
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {

                        interstitialAd = mInterstitialAd;

                        if (interstitialAd != null) {
                            interstitialAd.show(SplashActivity.this);

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdShowedFullScreenContent()
                                {

                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                    interstitialAd = null;
                                    // An ad that cannot be shown leaves as a closed one does, so it
                                    // does not keep the user here.
                                    onAdDismissedFullScreenContent();

                                }

                            });

                        }


                    }


                });
            }
        }, 5000);

        // The preload starts at once and runs in parallel with the five-second wait; the returned
        // task is kept so it can be cancelled.
        dataTask = new PreloadTask(this).execute();

    }


    @Override
    public void onDestroy() {
        if (dataTask != null) {
            dataTask.cancel(true);
        }
        // A recreated splash posts its own ad request, so this one's must not run.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level)
    {
        // TRIM_MEMORY_UI_HIDDEN is reported when all of the app's UI has left the screen.
        super.onTrimMemory(level);

        // Exit the process once the UI is hidden
        if(level == TRIM_MEMORY_UI_HIDDEN)
        {
            System.exit(0);
        }
    }
}
