/*
 * Builds at most one AdLoader per AdFormat and reuses it afterwards. On a cache miss, getAdLoader
 * reads width, height, depth, type and sort settings for that format from
 * AdSettings.instance.flags. It passes them through SearchRequest and ModuleInputs into a new
 * AdLoader, whose delegate holds the caller's options and callback. A later call for the same
 * format returns the stored loader, so that call's context, options and callback are not used.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AdLoaderRegistry {
  /**
   * One entry per AdFormat, filled by getAdLoader; the shown code never removes an entry.
   */
  public final HashMap cache;

  public AdLoaderRegistry() {
    this.cache = new HashMap();
  }

  public final AdLoader getAdLoader(final AdFormat adFormat, final Context context, final AdLoadOptions adLoadOptions, final AdLoadCallback adLoadCallback) {
    final HashMap<AdFormat, AdLoader> cache = this.cache;
    AdLoader adLoader;
    // A null from get means no loader exists yet for this format, so only then is a new one built.
    if ((adLoader = cache.get(adFormat)) == null) {
      SearchRequest searchRequest;
      if (adFormat == AdFormat.Rewarded) {
        // Each cast unboxes the stored value, so a flag whose value is null makes this line throw
        // NullPointerException.
        final int intValue = (int)AdSettings.instance.flags.get(AdFlags.REWARDED_WIDTH);
        final int intValue2 = (int)AdSettings.instance.flags.get(AdFlags.REWARDED_HEIGHT);
        final int intValue3 = (int)AdSettings.instance.flags.get(AdFlags.REWARDED_DEPTH);
        final String s = (String)AdSettings.instance.flags.get(AdFlags.REWARDED_TYPE);
        final String s2 = (String)AdSettings.instance.flags.get(AdFlags.REWARDED_SORT);
        final String s3 = (String)AdSettings.instance.flags.get(AdFlags.REWARDED_EXTRA);
        searchRequest = new SearchRequest(context, adFormat, intValue, intValue2, intValue3, s, s2);
      }
      else if (adFormat == AdFormat.Interstitial) {
        final int intValue4 = (int)AdSettings.instance.flags.get(AdFlags.INTERSTITIAL_WIDTH);
        final int intValue5 = (int)AdSettings.instance.flags.get(AdFlags.INTERSTITIAL_HEIGHT);
        final int intValue6 = (int)AdSettings.instance.flags.get(AdFlags.INTERSTITIAL_DEPTH);
        final String s4 = (String)AdSettings.instance.flags.get(AdFlags.INTERSTITIAL_TYPE);
        final String s5 = (String)AdSettings.instance.flags.get(AdFlags.INTERSTITIAL_SORT);
        final String s6 = (String)AdSettings.instance.flags.get(AdFlags.INTERSTITIAL_EXTRA);
        searchRequest = new SearchRequest(context, adFormat, intValue4, intValue5, intValue6, s4, s5);
      }
      else if (adFormat == AdFormat.AppOpen) {
        final int intValue7 = (int)AdSettings.instance.flags.get(AdFlags.APP_OPEN_WIDTH);
        final int intValue8 = (int)AdSettings.instance.flags.get(AdFlags.APP_OPEN_HEIGHT);
        final int intValue9 = (int)AdSettings.instance.flags.get(AdFlags.APP_OPEN_DEPTH);
        final String s7 = (String)AdSettings.instance.flags.get(AdFlags.APP_OPEN_TYPE);
        final String s8 = (String)AdSettings.instance.flags.get(AdFlags.APP_OPEN_SORT);
        final String s9 = (String)AdSettings.instance.flags.get(AdFlags.APP_OPEN_EXTRA);
        searchRequest = new SearchRequest(context, adFormat, intValue7, intValue8, intValue9, s7, s8);
      }
      else {
        // Any other format still gets a loader built around a null SearchRequest, and that loader
        // is cached like the others.
        searchRequest = null;
      }
      final ModuleInputs moduleInputs = new ModuleInputs(searchRequest);
      final AdLoader value = new AdLoader(moduleInputs, new AdLoaderDelegate(moduleInputs, adLoadOptions, adLoadCallback));
      // The loader is stored before it is returned, so the next call for this format takes the
      // cached branch.
      cache.put(adFormat, value);
      adLoader = value;
    }
    return adLoader;
  }
}
