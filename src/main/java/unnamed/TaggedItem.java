/*
 * Holds an id, text content and tag set as given, keeping the same set reference.
 */
package unnamed;

import java.util.HashSet;

public final class TaggedItem {

    public final Long id;

    public final String content;

    public final HashSet tags;

    public TaggedItem(Long l, String str, HashSet hashSet) {
        this.id = l;
        this.content = str;
        this.tags = hashSet;
    }

}
