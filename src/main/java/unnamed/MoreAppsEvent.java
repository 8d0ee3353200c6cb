package unnamed;

/** Posted by the settings to open the maker's other apps. */
public class MoreAppsEvent {
}
