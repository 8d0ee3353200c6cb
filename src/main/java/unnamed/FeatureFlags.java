/*
 * Declares three boolean flag keys as static constants, each pairing a string key with a default
 * of false.
 */
package unnamed;

public abstract class FeatureFlags {
  public static final BooleanFlagKey forceDynamiteLoadingFlag = new BooleanFlagKey("gad:force_dynamite_loading_enabled", Boolean.FALSE);
  public static final BooleanFlagKey forceLocalLoadingFlag = new BooleanFlagKey("gad:force_local_loading_enabled", Boolean.FALSE);
  public static final BooleanFlagKey writeSdkCsiToFileFlag = new BooleanFlagKey("gads:sdk_csi_write_to_file", Boolean.FALSE);
}
