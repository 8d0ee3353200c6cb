/*
 * Holds sets of ids, one session store and a listener, all taken from a ConfigBuilder.
 */
package unnamed;

import java.util.HashSet;

public final class ConfigSets {
    /**
     * Every set is the builder's own instance, cast to HashSet, so a builder holding any other Set
     * type makes the constructor throw ClassCastException.
     */
    public final HashSet allowedIds;
    public final HashSet blockedIds;
    public final HashSet deniedIds;
    public final HashSet trackedIds;
    public final HashSet pendingIds;
    public final HashSet keyIds;
    public final HashSet deviceIds;
    public final HashSet testIds;
    public final HashSet webIds;
    public final HashSet groupIds;
    public final HashSet tagIds;
    public final HashSet labelIds;
    public final Provider2 sessionStore;
    public final HashSet eventIds;
    public final HashSet ruleIds;
    /**
     * The only mutable field; it stays null until assigned after construction.
     */
    public Listener listener;

    /**
     * Copies the builder's fields by reference, so later edits to the builder's sets show up here.
     */
    public ConfigSets(ConfigBuilder configBuilder) {
        this.allowedIds = (HashSet) configBuilder.allowedIds;
        this.blockedIds = (HashSet) configBuilder.blockedIds;
        this.deniedIds = (HashSet) configBuilder.deniedIds;
        this.trackedIds = (HashSet) configBuilder.trackedIds;
        this.pendingIds = (HashSet) configBuilder.pendingIds;
        this.keyIds = (HashSet) configBuilder.keyIds;
        this.deviceIds = (HashSet) configBuilder.deviceIds;
        this.testIds = (HashSet) configBuilder.testIds;
        this.webIds = (HashSet) configBuilder.webIds;
        this.groupIds = (HashSet) configBuilder.groupIds;
        this.tagIds = (HashSet) configBuilder.tagIds;
        this.labelIds = (HashSet) configBuilder.labelIds;
        this.sessionStore = (Provider2) configBuilder.sessionStore;
        this.eventIds = (HashSet) configBuilder.eventIds;
        this.ruleIds = (HashSet) configBuilder.ruleIds;
    }
}
