package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a document's fields (name to ProtoValue) by field path: a path of several segments sets
 * or deletes a field inside nested map values, making the maps it needs.
 */
public final class ValueObject {
    /** Field name to ProtoValue, or to a LinkedHashMap of the same kind for a map being edited. */
    private final LinkedHashMap fields = new LinkedHashMap();

    public ValueObject() {
    }

    /** Starts from these fields (name to ProtoValue); null is no fields. */
    public ValueObject(Map data) {
        if (data != null) {
            fields.putAll(data);
        }
    }

    public void set(FieldPath path, ProtoValue value) {
        parentOf(path, true).put(path.getSegment(path.segments.size() - 1), value);
    }

    public void delete(FieldPath path) {
        Map parent = parentOf(path, false);
        if (parent != null) {
            parent.remove(path.getSegment(path.segments.size() - 1));
        }
    }

    /** The map holding the path's last segment; create makes missing or non-map levels into maps. */
    private Map parentOf(FieldPath path, boolean create) {
        Map current = fields;
        for (int i = 0; i < path.segments.size() - 1; i++) {
            String segment = path.getSegment(i);
            Object child = current.get(segment);
            if (child instanceof Map) {
                current = (Map) child;
                continue;
            }
            if (child instanceof ProtoValue && ((ProtoValue) child).hasMapValue()) {
                LinkedHashMap editable = new LinkedHashMap(((ProtoValue) child).getMapValue().getFields());
                current.put(segment, editable);
                current = editable;
                continue;
            }
            if (!create) {
                return null;
            }
            LinkedHashMap created = new LinkedHashMap();
            current.put(segment, created);
            current = created;
        }
        return current;
    }

    public MapValueProto build() {
        return toMapValue(fields);
    }

    private static MapValueProto toMapValue(Map level) {
        MapValueBuilder builder = MapValueProto.newBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) level.entrySet()) {
            Object child = entry.getValue();
            ProtoValue value;
            if (child instanceof Map) {
                ValueBuilder nested = ProtoValue.newBuilder();
                nested.setMapValue(toMapValue((Map) child));
                value = (ProtoValue) nested.build();
            } else {
                value = (ProtoValue) child;
            }
            builder.putField(value, (String) entry.getKey());
        }
        return (MapValueProto) builder.build();
    }

    /** The value at the path inside these fields (name to ProtoValue), or null. */
    public static ProtoValue getField(Map data, FieldPath path) {
        if (data == null || path.isEmpty()) {
            return null;
        }
        Map current = data;
        for (int i = 0; i < path.segments.size() - 1; i++) {
            ProtoValue child = (ProtoValue) current.get(path.getSegment(i));
            if (child == null || !child.hasMapValue()) {
                return null;
            }
            current = child.getMapValue().getFields();
        }
        return (ProtoValue) current.get(path.getSegment(path.segments.size() - 1));
    }

    /** The paths of the leaf fields (a non-empty map counts by its own fields). */
    public static FieldMaskSet extractMask(Map fields) {
        HashSet mask = new HashSet();
        collectPaths(FieldPath.EMPTY, fields, mask);
        return new FieldMaskSet(mask);
    }

    private static void collectPaths(FieldPath prefix, Map fields, HashSet mask) {
        for (Map.Entry entry : (Iterable<Map.Entry>) fields.entrySet()) {
            FieldPath path = (FieldPath) prefix.append((String) entry.getKey());
            ProtoValue value = (ProtoValue) entry.getValue();
            if (value.hasMapValue() && !value.getMapValue().getFields().isEmpty()) {
                collectPaths(path, value.getMapValue().getFields(), mask);
            } else {
                mask.add(path);
            }
        }
    }
}
