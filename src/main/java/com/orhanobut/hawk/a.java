package com.orhanobut.hawk;

import unnamed.StoredEntry;

/**
 * The converter of the app's key-value storage, under the short name the app's code gives it:
 * values go to text through the parser (field a), and come back through Hawk's own HawkConverter,
 * which this class reaches from inside Hawk's package.
 */
public final class a {
    public final Parser a;
    private final HawkConverter converter;

    public a(Parser parser) {
        this.a = parser;
        this.converter = new HawkConverter(parser);
    }

    public final Object a(byte[] plainBytes, StoredEntry entry) throws Exception {
        String plainText = new String(plainBytes);
        DataInfo info = new DataInfo(entry.type.code, plainText, entry.firstClass, entry.secondClass);
        return this.converter.fromString(plainText, info);
    }
}
