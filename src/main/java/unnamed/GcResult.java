package unnamed;

/** What a garbage collection run hands back once it has ended (or was skipped). */
public final class GcResult {
}
