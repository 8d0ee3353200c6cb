package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Function;

/**
 * Shrunk name: the transform TaggedWrapper.fetchStringForView applies to its signal source's
 * result (kind 8): the delivered SignalProducer builds the click signal string for the view.
 */
public final class jh5 implements Function {
    public final gx6 client;
    public final Context context;
    public final String clickString;
    public final View view;
    public final int kind;

    public jh5(gx6 client, Context context, String clickString, View view, int kind) {
        this.client = client;
        this.context = context;
        this.clickString = clickString;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object apply(Object producer) {
        return ((SignalProducer) producer).getViewSignals(context, clickString, view);
    }
}
