/*
 * Home screen fragment that shows apply, donate, icon-count and optional random-icon cards in a
 * RecyclerView grid, plus three native ad templates and an adaptive banner. onCreateView inflates
 * the layout, starts the native ad loads and queues the banner load on the ad container.
 * onViewCreated then configures the grid and calls populateIcons, which installs the adapter.
 * Selection callbacks, orientation changes and scrollToTopIfNeeded later refresh that adapter in
 * place, and onDestroy releases the banner.
 */
package app.core;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.ralveza.stacks.iconpack.R;
import com.ralveza.stacks.iconpack.activities.MainActivity;
import com.ralveza.stacks.iconpack.applications.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment implements IconSelectionListener {

    /**
     * Found in onCreateView and configured in onViewCreated; onIconSelected and
     * scrollToTopIfNeeded return early while it or its adapter is null.
     */
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    /**
     * Its measured width sizes the banner, and loadBannerAd replaces any children it holds.
     */
    public FrameLayout adContainer;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Applies a default request configuration globally before any ad request in this method is
        // built.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().build());
        adContainer = view.findViewById(R.id.ad_view_container);
        // The banner load is queued on the container instead of running inline; see
        // onAdContainerReady.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        onAdContainerReady(HomeFragment.this);
                    }
                });
        {
            // Each of the three blocks builds its own AdLoader for one unit id and fills a
            // different template view when its ad arrives; the first and third blocks use the same
            // native_id unit.
            AdLoader.Builder builder = new AdLoader.Builder(this.requireContext(), getString(R.string.native_id));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    // view is the inflated root captured from onCreateView, so the lookup stays
                    // inside this fragment's layout.
                    TemplateView template = view.findViewById(R.id.my_templateh1);
                    template.setStyles(styles);
                    if (nativeAd != null) {
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                    } else {
                        template.setVisibility(View.GONE);
                    }
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        {
            AdLoader.Builder builder = new AdLoader.Builder(this.requireContext(), getString(R.string.native_id2));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    TemplateView template = view.findViewById(R.id.my_templateh2);
                    template.setStyles(styles);
                    if (nativeAd != null) {
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                    } else {
                        template.setVisibility(View.GONE);
                    }
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        {
            AdLoader.Builder builder = new AdLoader.Builder(this.requireContext(), getString(R.string.native_id));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                    TemplateView template = view.findViewById(R.id.my_templateh3);
                    template.setStyles(styles);
                    if (nativeAd != null) {
                        template.setNativeAd(nativeAd);
                        template.setVisibility(View.VISIBLE);
                    } else {
                        template.setVisibility(View.GONE);
                    }
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        // Only looked up here; the layout manager, padding and adapter are applied in
        // onViewCreated, which runs after this view is returned.
        recyclerView = view.findViewById(R.id.recyclerview);
        // The shadow is hidden only when shadows are disabled in preferences, and a layout without
        // a shadow view is tolerated.
        if (!Preferences.get(requireContext()).isShadowEnabled()) {
            View shadow = view.findViewById(R.id.shadow);
            if (shadow != null) {
                shadow.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted banner load has run, so this is skipped if teardown
        // comes first; super.onDestroy() always runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Gives the adaptive banner a width in dp: the container's pixel width, or the display width
     * when the container is still unmeasured, divided by density. For example, 1080 px at density
     * 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth);
    }

    /**
     * Creates a fresh AdView on each call, puts it alone in the container, sizes it and requests
     * an ad; adView always points at the latest banner.
     */
    private void loadBannerAd() {
        adView = new AdView(requireContext());
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before loadAd because the banner needs a size before it is requested.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();
// Start loading the ad in the background
        adView.loadAd(adRequest);
    }

    //Called when an orientation change has been detected.

    @Override
    public void onConfigurationChanged(Configuration config){
        super.onConfigurationChanged(config);
        // Only the adapter's orientation changes; items and layout manager stay as they are. A
        // missing adapter is skipped, but recyclerView must already be set.
        IconAdapter adapter = (IconAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setOrientation(config.orientation);
        }
    }

    // Runs once the ad container has been laid out, so its width is known for the ad size
    public static void onAdContainerReady(HomeFragment instance) {
        // Static entry point that lets the posted anonymous Runnable trigger the private banner
        // load on the given instance.
        instance.loadBannerAd();
    }

    /**
     * Builds the cards in display order: apply and donate when their resource flags are on, then
     * the icons card (always), then the shared random icon if one exists and is enabled. It
     * installs a new IconAdapter with the current orientation and shows the intro once.
     */
    private void populateIcons() {
        List<IconItem> iconItems = new ArrayList<>();
        Resources res = requireContext().getResources();

        if (res.getBoolean(R.bool.enable_apply)) {
            iconItems.add(new IconItem(R.drawable.ic_toolbar_apply_launcher,
                    res.getString(R.string.home_apply_icon_pack, res.getString(R.string.app_name)),
                    "", IconItem.Type.APPLY, false));
        }

        if (res.getBoolean(R.bool.enable_donation)) {
            iconItems.add(new IconItem(R.drawable.ic_toolbar_donate,
                    res.getString(R.string.home_donate),
                    res.getString(R.string.home_donate_desc), IconItem.Type.DONATE, false));
        }
        String text;
        // With automatic counting the title is MainActivity.iconsCount, so a count of 1250 shows
        // "1250"; otherwise the configured default count is shown.
        if (BaseApplication.getConfiguration().isAutomaticIconsCount()) {
            text = String.valueOf(MainActivity.iconsCount);
        } else {
            text = String.valueOf(BaseApplication.getConfiguration().getDefaultIconCount());
        }
        iconItems.add(new IconItem(-1,
                text,
                res.getString(R.string.home_icons), IconItem.Type.ICONS, true));
        if (MainActivity.randomIcon != null && requireContext().getResources().getBoolean(R.bool.show_random_icon)) {
            iconItems.add(MainActivity.randomIcon);
        }
        recyclerView.setAdapter(new IconAdapter(requireContext(), iconItems, res.getConfiguration().orientation));

        // The flag is cleared even when show_intro is false and showIntro displays nothing, so the
        // check passes at most once.
        if (Preferences.get(requireContext()).shouldShowHomeIntro()) {
            showIntro();
            Preferences.get(requireContext()).setShowHomeIntro(false);
        }
    }

    /**
     * Returns early while the list or its adapter is missing. With an item, it sets the icons card
     * title to the current count and ends its loading state, then adds the item as the random icon
     * if none is present and the feature is on. With null, it only refreshes rows.
     */
    @Override
    public void onIconSelected(IconItem iconItem) {
        if (recyclerView == null) {
            return;
        } else {
            if (recyclerView.getAdapter() == null) {
                return;
            }
        }

        if (iconItem != null) {
            IconAdapter adapter = (IconAdapter) recyclerView.getAdapter();
            if (BaseApplication.getConfiguration().isAutomaticIconsCount()) {
                // Range-checked, so an out-of-range index from getIconsIndex skips the update.
                int totalIconPosition = adapter.getIconsIndex();
                if (totalIconPosition >= 0 && totalIconPosition < adapter.getItemCount()) {
                    adapter.getItem(totalIconPosition).setTitle(String.valueOf(MainActivity.iconsCount));
                    adapter.getItem(totalIconPosition).setLoading(false);
                    adapter.notifyItemChanged(totalIconPosition);
                }
            }
            // The item is added only while getRandomIconIndex is negative, so once a random icon
            // is present later items are not added.
            if (adapter.getRandomIconIndex() < 0 && requireContext().getResources().getBoolean(R.bool.show_random_icon)) {
                adapter.addRandomIcon(iconItem);
            }
        } else {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // More than 8 items refresh the whole list; otherwise only the selection item's
            // position is passed to notifyItemChanged.
            if (adapter.getItemCount() > 8) {
                adapter.notifyDataSetChanged();
            } else if (adapter instanceof IconAdapter) {
                int iconPosition = ((IconAdapter) adapter).getSelectionItemIndex();
                if (iconPosition >= 0 && iconPosition < adapter.getItemCount()) {
                    adapter.notifyItemChanged(iconPosition);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
                // An anonymous HashMap subclass whose initializer puts the single entry
                // section=home.
                BaseApplication.getConfiguration().getAnalyticsHandler().logEvent("view", new HashMap() {{
                    put("section", "home");
                }});

        layoutManager = new StaggeredGridLayoutManager(
                requireContext().getResources().getInteger(R.integer.home_column_count),
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        // The flat grid style gets card_margin padding on the left and top edges only.
        if (BaseApplication.getConfiguration().getGridStyle()
                == BaseApplication.GridStyle.FLAT) {
            int paddingDefault = requireContext().getResources().getDimensionPixelSize(R.dimen.card_margin);
            recyclerView.setPadding(paddingDefault, paddingDefault, 0, 0);
        }

        // Runs last, after layoutManager exists, because it may call showIntro, which hands the
        // layout manager to the intro.
        populateIcons();
    }

    /**
     * Needs an installed adapter: requireNonNull throws if this runs before populateIcons sets
     * one. Nothing is shown unless the show_intro resource is true.
     */
    public void showIntro() {
        if (requireContext().getResources().getBoolean(R.bool.show_intro)) {
            IntroHelper.showHomeIntro(requireContext(), recyclerView, layoutManager,
                    ((IconAdapter) Objects.requireNonNull(recyclerView.getAdapter())).getIntroItemIndex());
        }
    }

    /**
     * In portrait only, refreshes the list instead of scrolling it: the whole data set when it has
     * more than 8 items, otherwise just the in-range item at getPortraitItemIndex. In landscape,
     * or without a list or adapter, it does nothing.
     */
    public void scrollToTopIfNeeded() {

        if (DisplayUtils.getOrientation(requireContext()) == Configuration.ORIENTATION_PORTRAIT) {
            if (recyclerView == null) {
                return;
            } else {
                if (recyclerView.getAdapter() == null) {
                    return;
                }
            }

            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter.getItemCount() > 8) {
                adapter.notifyDataSetChanged();
            } else {
                if (adapter instanceof IconAdapter) {
                    int position = ((IconAdapter) adapter).getPortraitItemIndex();
                    if (position >= 0 && position < adapter.getItemCount()) {
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }
}
