/*
 * Walks the work dependency graph breadth-first from one work. It returns each transitive
 * dependent exactly once, excluding the start work unless a cycle leads back to it.
 */
package unnamed;

import androidx.work.impl.model.DependencyDao;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ids of every work that depends on a work, directly or through other works.
 */
public final class DependentWorkIds {
    private DependentWorkIds() {
    }

    public static List<String> collect(DependencyDao dao, String workId) {
        List<String> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        ArrayDeque<String> pending = new ArrayDeque<>(dao.getDependentWorkIds(workId));
        while (!pending.isEmpty()) {
            String id = pending.removeFirst();
            // The seen set drops repeats and stops cycles. For example, with A→B,C and B→C,
            // collecting A yields B and then C once.
            if (!seen.add(id)) {
                continue;
            }
            result.add(id);
            pending.addAll(dao.getDependentWorkIds(id));
        }
        return result;
    }
}
