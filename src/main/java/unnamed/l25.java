package unnamed;

import android.content.Context;

import com.google.common.base.Function;

/**
 * Shrunk name: the transform TaggedWrapper.fetchStringOrDefault applies to its signal source's
 * result (kind 15): the delivered SignalProducer builds the signal string for the context.
 */
public final class l25 implements Function {
    public final int kind;
    public final gx6 client;
    public final Context context;

    public l25(int kind, gx6 client, Context context) {
        this.kind = kind;
        this.client = client;
        this.context = context;
    }

    @Override
    public Object apply(Object producer) {
        return ((SignalProducer) producer).getSignals(context);
    }
}
