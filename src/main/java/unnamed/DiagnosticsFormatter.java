/*
 * Builds a tab-separated text table of work entries for diagnostics. For each entry it runs three
 * database queries, one each for the system id, the names and the tags, and appends one row below
 * the header.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class DiagnosticsFormatter {
    public static final String TAG = Logger2.makeTag("DiagnosticsWrkr");

    public static final String buildDiagnostics(WorkNameStore nameStore, WorkTagStore tagStore, SystemIdStore systemIdStore, List list) {
        StringBuilder sb = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WorkEntry entry = (WorkEntry) it.next();
            WorkKey key = SharedUtils.toWorkKey(entry);
            String id = entry.id;
            systemIdStore.getClass();
            // The lookup uses the entry's key id and generation. When no record exists, the row
            // shows null in the Job Id column.
            SystemIdRecord record = (SystemIdRecord) DbTransactionRunner.runQuery(systemIdStore.database, true, false, new SystemIdQuery(key.id, key.generation, 0));
            Integer systemId = record != null ? Integer.valueOf(record.systemId) : null;
            nameStore.getClass();
            List names = (List) DbTransactionRunner.runQuery(nameStore.database, true, false, new SetWorkTask(id, 6));
            // Names and tags are each joined with commas into a single cell.
            String namesText = CollectionsExt.joinToString(names, ",", null, null, null, 62);
            tagStore.getClass();
            List tags = (List) DbTransactionRunner.runQuery(tagStore.database, true, false, new SetWorkTask(id, 16));
            String tagsText = CollectionsExt.joinToString(tags, ",", null, null, null, 62);
            String workerClassName = entry.workerClassName;
            String stateName = entry.state.name();
            // Row order matches the header: id, class, system id, state, names, tags, with each
            // cell followed by a tab.
            StringBuilder row = StringBuilders.builderOf("\n", id, "\t ", workerClassName, "\t ");
            row.append(systemId);
            row.append("\t ");
            row.append(stateName);
            row.append("\t ");
            sb.append(FloatInterpolator.appendToString(row, namesText, "\t ", tagsText, "\t"));
        }
        return sb.toString();
    }
}
