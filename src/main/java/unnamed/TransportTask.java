/*
 * Runs one of two steps, chosen by kind, on the bl1 held in the a63's d and the yk1 held in its c.
 * Kind 0 clears P and, if Z is set, calls f with Z on this transport. Otherwise, only when this
 * transport is still the pendingTransport in W, kind 0 moves it into X, clears W, puts the bl1 in
 * READY and records two metrics. Any other kind removes the transport from U and executes a vk1 on
 * M once the bl1 is SHUTDOWN with U empty.
 */
package unnamed;

public final class TransportTask implements Runnable {
    public final int kind;
    public final a63 holder;

    public TransportTask(a63 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                a63 current = this.holder;
                bl1 subchannel = (bl1) current.d;
                subchannel.P = null;
                if (subchannel.Z != null) {
                    // ad0.r gets the message and whether X is null; either way, a set Z wins, and
                    // this transport gets f called with it rather than being promoted.
                    ad0.r("Unexpected non-null activeTransport", subchannel.X == null);
                    ((yk1) this.holder.c).f(((bl1) this.holder.d).Z);
                } else {
                    yk1 pendingTransport = subchannel.W;
                    yk1 transport = (yk1) current.c;
                    // A task for any transport other than the one in W changes nothing beyond
                    // clearing P.
                    if (pendingTransport == transport) {
                        subchannel.X = transport;
                        ((bl1) this.holder.d).W = null;
                        subchannel.N.a();
                        bl1.c((bl1) this.holder.d, c50.READY);
                        bl1 ready = (bl1) this.holder.d;
                        hc3 metrics = ready.a0;
                        String target = ready.b0;
                        String addressLabel = a63.a(this.holder, ready.N.a());
                        String attributeLabel = (String) ((bl1) this.holder.d).N.a().a.get(ct0.e);
                        // A missing attribute is labelled with an empty string, so the labels
                        // carry no null.
                        if (attributeLabel == null) {
                            attributeLabel = "";
                        }
                        // labels ends as [a63.b result, addressLabel, attributeLabel] for the
                        // count metric, while connectedLabels holds only the last two for the
                        // hc3.c metric.
                        Object[] labels = new Object[3];
                        labels[0] = a63.b(this.holder, (o03) ((bl1) this.holder.d).N.a().a.get(cd1.a));
                        w42 recorder = metrics.a;
                        wv1 connectedInstrument = hc3.c;
                        hr2 targetLabels = uh1.n(target);
                        Object[] connectedLabels = {addressLabel, attributeLabel};
                        labels[1] = addressLabel;
                        labels[2] = attributeLabel;
                        nq5.k(connectedLabels, 2);
                        recorder.t(connectedInstrument, targetLabels, uh1.i(connectedLabels, 2));
                        w42 countRecorder = metrics.a;
                        wv1 countInstrument = hc3.e;
                        hr2 countTargetLabels = uh1.n(target);
                        nq5.k(labels, 3);
                        // Adds 1 to the hc3.e count for this target.
                        countRecorder.l(countInstrument, 1L, countTargetLabels, uh1.i(labels, 3));
                    }
                }
                break;
            default:
                a63 owner = this.holder;
                ((bl1) owner.d).U.remove((yk1) owner.c);
                if (((bl1) this.holder.d).Y.a == c50.SHUTDOWN && ((bl1) this.holder.d).U.isEmpty()) {
                    bl1 terminated = (bl1) this.holder.d;
                    terminated.M.execute(new vk1(terminated, 2));
                    break;
                }
                break;
        }
    }
}
