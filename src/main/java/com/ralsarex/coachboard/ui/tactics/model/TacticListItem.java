/*
 * Immutable row for a grouped tactics list: each item is either a header carrying text or an entry
 * carrying a tactic, and the flag tells which. Equality, hashing and the text form all use the
 * three fields together, so two rows match only when flag, text and tactic all match, with the
 * tactic compared through its own equals.
 */
package com.ralsarex.coachboard.ui.tactics.model;

import java.util.Objects;

import unnamed.IteratorUtils;

public final class TacticListItem extends IteratorUtils {
    private final String headerText;
    private final boolean isHeader;
    private final Tactic tactic;

    public TacticListItem(final String headerText, final boolean isHeader,
                          final Tactic tactic) {
        this.headerText = headerText;
        this.isHeader = isHeader;
        this.tactic = tactic;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof TacticListItem) {
            TacticListItem item = (TacticListItem) o;
            if (isHeader == item.isHeader && Objects.equals(headerText, item.headerText)
                    && Objects.equals(tactic, item.tactic)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as ((hash(isHeader) * 31) + hash(headerText)) * 31 + hash(tactic), with null
        // hashing to 0; e.g. a non-header row with null text and tactic gives 1237 * 31 * 31 =
        // 1188757.
        int result = Boolean.hashCode(isHeader) * 31;
        result = (Objects.hashCode(headerText) + result) * 31;
        return Objects.hashCode(tactic) + result;
    }

    public String headerText() {
        return headerText;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public Tactic tactic() {
        return tactic;
    }

    /// Formats as TacticListItem[headerText=..., isHeader=..., tactic=...].
    @Override
    public final String toString() {
        Object[] values = new Object[3];
        values[0] = headerText;
        values[1] = isHeader;
        values[2] = tactic;
        String[] names;
        if ("headerText;isHeader;tactic".length() == 0) {
            names = new String[0];
        } else {
            // Splitting yields three names, paired by index with values, e.g.
            // TacticListItem[headerText=5, isHeader=true, tactic=null].
            names = "headerText;isHeader;tactic".split(";");
        }
        StringBuilder builder = new StringBuilder("TacticListItem[");
        for (int i = 0; i < names.length; i++) {
            builder.append(names[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != names.length - 1) {
                builder.append(", ");
            }
        }
        return builder.append("]").toString();
    }
}
