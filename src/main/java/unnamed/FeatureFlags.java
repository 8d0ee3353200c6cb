package unnamed;

public abstract class FeatureFlags {
  public static final StringFlag forceDynamiteLoadingFlag = StringFlag.ofBoolean("gad:force_dynamite_loading_enabled", false);
  public static final StringFlag forceLocalLoadingFlag = StringFlag.ofBoolean("gad:force_local_loading_enabled", false);
  public static final StringFlag writeSdkCsiToFileFlag = StringFlag.ofBoolean("gads:sdk_csi_write_to_file", false);
}
