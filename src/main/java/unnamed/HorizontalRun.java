/*
 * Builds and solves the horizontal part of a constraint widget's layout as links between
 * dependency nodes. d() runs first: it fixes the size held in e where it can, then ties h and i to
 * the nodes that the widget's R[0] and R[1] anchors connect to, with the anchor margins as
 * offsets. a() runs later: it works out a still-open size (from a ratio, a share of the parent, or
 * clamped available space) and places h and i once the size is known. m() is a shared helper that
 * fits a ratio into a box and returns its result through the static array k. e() copies the
 * resolved value of h back onto the widget.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends WidgetRun {

    /**
     * Two-slot scratch array shared by every instance: m writes the width into slot 0 and the
     * height into slot 1, and a() reads both right after each call, so the pair holds only until
     * the next call to m.
     */
    public static final int[] k = new int[2];

    @Override
    public final void f() {
        this.c = null;
        this.h.c();
        this.i.c();
        this.e.c();
        this.g = false;
    }

    @Override
    public final boolean k() {
        if (this.d == DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.b.r == 0;
        }
        return true;
    }

    @Override
    public final void d() {
        ConstraintWidget widget = this.b;
        // When widget.a is set, e is fixed straight from o(), which sends the code below down the
        // resolved-size path.
        if (widget.a) {
            this.e.d(widget.o());
        }
        boolean resolved = this.e.j;
        ArrayList dependencies = this.e.k;
        ArrayList targets = this.e.l;
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        DimensionBehaviour fixed = DimensionBehaviour.FIXED;
        if (resolved) {
            // For a resolved size under MATCH_PARENT whose parent is FIXED or MATCH_PARENT, h
            // follows the parent's h plus the J margin and i follows the parent's i minus the L
            // margin, and nothing else is wired.
            if (this.d == matchParent) {
                ConstraintWidget current = this.b;
                ConstraintWidget parent = current.V;
                if (parent != null) {
                    DimensionBehaviour parentBehaviour = parent.U[0];
                    if (parentBehaviour == fixed || parentBehaviour == matchParent) {
                        b(this.h, parent.d.h, current.J.d());
                        b(this.i, parent.d.i, -this.b.L.d());
                        return;
                    }
                }
            }
        } else {
            ConstraintWidget current = this.b;
            DimensionBehaviour horizontalBehaviour = current.U[0];
            // The behaviour is cached in d because k() and a() test d, not U.
            this.d = horizontalBehaviour;
            if (horizontalBehaviour != matchConstraint) {
                if (horizontalBehaviour == matchParent) {
                    ConstraintWidget parent = current.V;
                    if (parent != null) {
                        DimensionBehaviour parentBehaviour = parent.U[0];
                        if (parentBehaviour == fixed || parentBehaviour == matchParent) {
                            // Example: a parent o() of 500 with margins 10 and 20 gives a width of
                            // 470, and h and i sit at +10 and -20 from the parent's nodes.
                            int width = (parent.o() - this.b.J.d()) - this.b.L.d();
                            b(this.h, parent.d.h, this.b.J.d());
                            b(this.i, parent.d.i, -this.b.L.d());
                            this.e.d(width);
                            return;
                        }
                    }
                }
                // Only FIXED sets the size here; other behaviours leave e unresolved so that a()
                // can compute it.
                if (horizontalBehaviour == fixed) {
                    this.e.d(current.o());
                }
            }
        }
        // With the size known and widget.a set, each side is linked with a plain offset through b,
        // so one side can be placed from the other at distance e.g.
        if (this.e.j && this.b.a) {
            ConstraintAnchor[] anchors = this.b.R;
            ConstraintAnchor leftAnchor = anchors[0];
            ConstraintAnchor leftConnection = leftAnchor.f;
            if (leftConnection != null && anchors[1].f != null) {
                // When v() is true, h and i only store the margins in f and are linked to no node.
                if (this.b.v()) {
                    this.h.f = this.b.R[0].d();
                    this.i.f = -this.b.R[1].d();
                    return;
                }
                DependencyNode leftTarget = h(this.b.R[0]);
                if (leftTarget != null) {
                    b(this.h, leftTarget, this.b.R[0].d());
                }
                DependencyNode rightTarget = h(this.b.R[1]);
                if (rightTarget != null) {
                    b(this.i, rightTarget, -this.b.R[1].d());
                }
                this.h.b = true;
                this.i.b = true;
                return;
            }
            if (leftConnection != null) {
                DependencyNode startTarget = h(leftAnchor);
                if (startTarget != null) {
                    b(this.h, startTarget, this.b.R[0].d());
                    // With only the left side connected, i follows h at e.g. This is possible only
                    // because e is already resolved on this path.
                    b(this.i, this.h, this.e.g);
                    return;
                }
                return;
            }
            if (anchors[1].f != null) {
                DependencyNode endTarget = h(anchors[1]);
                if (endTarget != null) {
                    b(this.i, endTarget, -this.b.R[1].d());
                    // Mirror of the left-only case: i hangs off the right target and h sits e.g
                    // before i.
                    b(this.h, this.i, -this.e.g);
                    return;
                }
                return;
            }
            // Guidelines, widgets without a parent, and widgets whose anchor from g(7) is
            // connected stay unwired. Otherwise h is offset p() from the parent's h, and i follows
            // at the size.
            if ((this.b instanceof Guideline) || this.b.V == null || this.b.g(7).f != null) {
                return;
            }
            ConstraintWidget current = this.b;
            b(this.h, current.V.d.h, current.p());
            b(this.i, this.h, this.e.g);
            return;
        }
        if (this.d == matchConstraint) {
            ConstraintWidget current = this.b;
            int widthDefault = current.r;
            // When r is 2 and there is a parent, e is linked both ways to the parent's e.e node:
            // that node's k list gets e, and e's l list gets that node. h and i are then added to
            // e's k list.
            if (widthDefault == 2) {
                ConstraintWidget parent = current.V;
                if (parent != null) {
                    DependencyNode target = parent.e.e;
                    targets.add(target);
                    target.k.add(this.e);
                    this.e.b = true;
                    dependencies.add(this.h);
                    dependencies.add(this.i);
                }
            } else if (widthDefault == 3) {
                // When r and s are both 3, h, i, e and the vertical run's h and i all point their
                // a field at this run. How e then joins the vertical run's e depends on w() and
                // v().
                if (current.s == 3) {
                    this.h.a = this;
                    this.i.a = this;
                    WidgetRun verticalRun = current.e;
                    verticalRun.h.a = this;
                    verticalRun.i.a = this;
                    this.e.a = this;
                    if (current.w()) {
                        targets.add(this.b.e.e);
                        this.b.e.e.k.add(this.e);
                        this.b.e.e.a = this;
                        targets.add(this.b.e.h);
                        targets.add(this.b.e.i);
                        this.b.e.h.k.add(this.e);
                        this.b.e.i.k.add(this.e);
                    } else if (this.b.v()) {
                        this.b.e.e.l.add(this.e);
                        dependencies.add(this.b.e.e);
                    } else {
                        this.b.e.e.l.add(this.e);
                    }
                } else {
                    // For other s values, e lists the vertical run's e as a target and goes into
                    // the k lists of the vertical e, h and i. Here h and i and e list each other,
                    // so the width and the sides wait on one another.
                    DependencyNode target = current.e.e;
                    targets.add(target);
                    target.k.add(this.e);
                    this.b.e.h.k.add(this.e);
                    this.b.e.i.k.add(this.e);
                    this.e.b = true;
                    dependencies.add(this.h);
                    dependencies.add(this.i);
                    this.h.l.add(this.e);
                    this.i.l.add(this.e);
                }
            }
        }
        // Side wiring for an unresolved size: c is handed e and a sign of 1 or -1, so the second
        // side can be placed once e gets its value.
        ConstraintWidget owner = this.b;
        ConstraintAnchor[] widgetAnchors = owner.R;
        ConstraintAnchor startAnchor = widgetAnchors[0];
        ConstraintAnchor startConnection = startAnchor.f;
        if (startConnection != null && widgetAnchors[1].f != null) {
            if (owner.v()) {
                this.h.f = this.b.R[0].d();
                this.i.f = -this.b.R[1].d();
                return;
            }
            DependencyNode leftTarget = h(this.b.R[0]);
            DependencyNode rightTarget = h(this.b.R[1]);
            if (leftTarget != null) {
                leftTarget.b(this);
            }
            if (rightTarget != null) {
                rightTarget.b(this);
            }
            // When both sides are connected and v() is false, the run registers itself on both
            // target nodes and stores 4 in j. a() checks j through Utils.ordinal before anything
            // else and then passes the J and L anchors to l.
            this.j = 4;
            return;
        }
        if (startConnection != null) {
            DependencyNode startTarget = h(startAnchor);
            if (startTarget != null) {
                b(this.h, startTarget, this.b.R[0].d());
                c(this.i, this.h, 1, this.e);
                return;
            }
            return;
        }
        ConstraintAnchor endAnchor = widgetAnchors[1];
        if (endAnchor.f != null) {
            DependencyNode endTarget = h(endAnchor);
            if (endTarget != null) {
                b(this.i, endTarget, -this.b.R[1].d());
                c(this.h, this.i, -1, this.e);
                return;
            }
            return;
        }
        if ((owner instanceof Guideline) || owner.V == null) {
            return;
        }
        // With no horizontal connection, h is offset p() from the parent's h, and i is linked
        // after h through e with sign +1.
        b(this.h, owner.V.d.h, owner.p());
        c(this.i, this.h, 1, this.e);
    }

    @Override
    public final void e() {
        // a0 is updated only once h is resolved; an unresolved h leaves a0 as it was.
        if (this.h.j) {
            this.b.a0 = this.h.g;
        }
    }

    public final void n() {
        // Unlike f(), this keeps c and sets j to false on h, i and e, so all three must be
        // resolved again.
        this.g = false;
        this.h.c();
        this.h.j = false;
        this.i.c();
        this.i.j = false;
        this.e.j = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.b.k0;
    }

    public HorizontalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    /**
     * Fits a ratio into the box spanned by the four edges. A matchConstraint of 0 keeps the height
     * and sets width = height*ratio. A value of 1 keeps the width and sets height = width*ratio.
     * Any other value except -1 writes nothing. Adding 0.5 before the int cast rounds non-negative
     * results half up.
     */
    public static void m(int[] outDimensions, int left, int right, int top, int bottom, float ratio, int matchConstraint) {
        int width = right - left;
        int height = bottom - top;
        if (matchConstraint != -1) {
            if (matchConstraint == 0) {
                outDimensions[0] = (int) ((height * ratio) + 0.5f);
                outDimensions[1] = height;
                return;
            } else if (matchConstraint == 1) {
                outDimensions[0] = width;
                outDimensions[1] = (int) ((width * ratio) + 0.5f);
                return;
            } else {
                return;
            }
        }
        // For -1, the width is first derived from the height, and if that is too wide the height
        // is derived from the width. For a 100x50 box, ratio 2 gives w=100, which fits, so the
        // result is [100,50]. Ratio 3 gives w=150, which is too wide, then h=(int)(33.3+0.5)=33,
        // so the result is [100,33]. If neither fits, the array keeps its previous contents.
        int w = (int) ((height * ratio) + 0.5f);
        int h = (int) ((width / ratio) + 0.5f);
        if (w <= width) {
            outDimensions[0] = w;
            outDimensions[1] = height;
        } else if (h <= height) {
            outDimensions[0] = width;
            outDimensions[1] = h;
        }
    }

    @Override
    public final void a(Dependency dependency) {
        // Handles the j value stored by d() when both sides are connected: the J and L anchors go
        // to l, and nothing else runs.
        if (Utils.ordinal(this.j) == 3) {
            ConstraintWidget constraintWidget = this.b;
            l(constraintWidget.J, constraintWidget.L, 0);
            return;
        }
        if (!this.e.j && this.d == DimensionBehaviour.MATCH_CONSTRAINT) {
            ConstraintWidget widget = this.b;
            int horizontalBehavior = widget.r;
            if (horizontalBehavior != 2) {
                // When r is 3 and s is neither 0 nor 3, the width comes only from the vertical
                // run's e.g and Y. A Z of 0 divides, -1 and 1 multiply, and any other value gives
                // 0. Example: height 200 and Y 1.5 give 300 for -1, and (int)(133.3+0.5)=133 for
                // 0.
                if (horizontalBehavior == 3 && widget.s != 0 && widget.s != 3) {
                    int matchConstraintsType = widget.Z;
                    int width;
                    if (matchConstraintsType != -1) {
                        if (matchConstraintsType == 0) {
                            width = (int) ((widget.e.e.g / widget.Y) + 0.5f);
                        } else if (matchConstraintsType != 1) {
                            width = 0;
                        } else {
                            float height = widget.e.e.g;
                            float ratio = widget.Y;
                            width = (int) ((height * ratio) + 0.5f);
                        }
                    } else {
                        float height = widget.e.e.g;
                        float ratio = widget.Y;
                        width = (int) ((height * ratio) + 0.5f);
                    }
                    this.e.d(width);
                } else if (horizontalBehavior == 3) {
                    WidgetRun verticalRun = widget.e;
                    DependencyNode topAnchor = verticalRun.h;
                    DependencyNode bottomAnchor = verticalRun.i;
                    boolean connectedLeft = widget.J.f != null;
                    boolean connectedTop = widget.K.f != null;
                    boolean connectedRight = widget.L.f != null;
                    boolean connectedBottom = widget.M.f != null;
                    int matchConstraintsType2 = widget.Z;
                    // Which of the four anchors J, K, L and M are connected decides how the box or
                    // span is gathered before the ratio is applied.
                    if (connectedLeft && connectedTop && connectedRight && connectedBottom) {
                        float ratio = widget.Y;
                        // All four sides connected and the vertical h and i resolved: the box uses
                        // this run's targets plus margins and the resolved vertical values, and m
                        // sets both sizes at once.
                        if (topAnchor.j && bottomAnchor.j) {
                            if (this.h.c && this.i.c) {
                                DependencyNode leftTarget = this.h.l.get(0);
                                DependencyNode rightTarget = this.i.l.get(0);
                                m(k, leftTarget.g + this.h.f, rightTarget.g - this.i.f, topAnchor.g + topAnchor.f, bottomAnchor.g - bottomAnchor.f, ratio, matchConstraintsType2);
                                this.e.d(k[0]);
                                this.b.e.e.d(k[1]);
                                return;
                            }
                            return;
                        }
                        // If instead this run's own h and i are resolved, the vertical edges come
                        // from the first targets of the vertical nodes.
                        if (this.h.j && this.i.j) {
                            if (!topAnchor.c || !bottomAnchor.c) {
                                return;
                            }
                            DependencyNode topTarget = topAnchor.l.get(0);
                            DependencyNode bottomTarget = bottomAnchor.l.get(0);
                            m(k, this.h.g + this.h.f, this.i.g - this.i.f, topTarget.g + topAnchor.f, bottomTarget.g - bottomAnchor.f, ratio, matchConstraintsType2);
                            this.e.d(k[0]);
                            this.b.e.e.d(k[1]);
                        }
                        // Final pass that uses the first target on all four sides. It needs c set
                        // on every one of them, and otherwise returns.
                        if (!this.h.c || !this.i.c || !topAnchor.c || !bottomAnchor.c) {
                            return;
                        }
                        int left = this.h.l.get(0).g + this.h.f;
                        int right = this.i.l.get(0).g - this.i.f;
                        int top = topAnchor.l.get(0).g + topAnchor.f;
                        int bottom = bottomAnchor.l.get(0).g - bottomAnchor.f;
                        m(k, left, right, top, bottom, ratio, matchConstraintsType2);
                        this.e.d(k[0]);
                        this.b.e.e.d(k[1]);
                    } else if (connectedTop && connectedBottom) {
                        if (!topAnchor.c || !bottomAnchor.c) {
                            return;
                        }
                        float ratio2 = widget.Y;
                        DependencyNode topTarget = topAnchor.l.get(0);
                        int start = topTarget.g + topAnchor.f;
                        DependencyNode bottomTarget = bottomAnchor.l.get(0);
                        int end = bottomTarget.g - bottomAnchor.f;
                        // Only top and bottom connected: the height comes from the vertical span
                        // through g(..., 1) and the width from the ratio through g(..., 0). If g
                        // changes the width, the height is derived back from it. Example: span
                        // 100, ratio 2, Z 0 gives width 200; if g returns 150, the height becomes
                        // (int)(75+0.5)=75.
                        if (matchConstraintsType2 == 0) {
                            int height = g(end - start, 1);
                            int width = (int) ((height * ratio2) + 0.5f);
                            int limitedWidth = g(width, 0);
                            if (width != limitedWidth) {
                                height = (int) ((limitedWidth / ratio2) + 0.5f);
                            }
                            this.e.d(limitedWidth);
                            this.b.e.e.d(height);
                        } else if (matchConstraintsType2 == -1 || matchConstraintsType2 == 1) {
                            int height = g(end - start, 1);
                            int width = (int) ((height / ratio2) + 0.5f);
                            int limitedWidth = g(width, 0);
                            if (width != limitedWidth) {
                                height = (int) ((limitedWidth * ratio2) + 0.5f);
                            }
                            this.e.d(limitedWidth);
                            this.b.e.e.d(height);
                        }
                    } else if (connectedLeft && connectedRight) {
                        if (!this.h.c || !this.i.c) {
                            return;
                        }
                        float ratio3 = widget.Y;
                        DependencyNode leftTarget = this.h.l.get(0);
                        int start2 = leftTarget.g + this.h.f;
                        DependencyNode rightTarget = this.i.l.get(0);
                        int end2 = rightTarget.g - this.i.f;
                        // Only left and right connected: mirror of the case above. The width span
                        // goes through g(..., 0) first, and the height limited by g(..., 1)
                        // decides whether the width is derived back.
                        if (matchConstraintsType2 == -1 || matchConstraintsType2 == 0) {
                            int width = g(end2 - start2, 0);
                            int height = (int) ((width * ratio3) + 0.5f);
                            int limitedHeight = g(height, 1);
                            this.e.d(height != limitedHeight ? (int) ((limitedHeight / ratio3) + 0.5f) : width);
                            this.b.e.e.d(limitedHeight);
                        } else if (matchConstraintsType2 == 1) {
                            int width = g(end2 - start2, 0);
                            int height = (int) ((width / ratio3) + 0.5f);
                            int limitedHeight = g(height, 1);
                            this.e.d(height != limitedHeight ? (int) ((limitedHeight * ratio3) + 0.5f) : width);
                            this.b.e.e.d(limitedHeight);
                        }
                    }
                }
            } else {
                // When r is 2, the size is a share of the parent's d.e once that node is resolved.
                // Example: 200 with a w of 0.5 gives (int)(100+0.5)=100.
                ConstraintWidget parent = widget.V;
                if (parent != null) {
                    DependencyNode target = parent.d.e;
                    DimensionDependency dimension = this.e;
                    if (target.j) {
                        dimension.d((int) ((target.g * widget.w) + 0.5f));
                    }
                }
            }
        }
        // Positions are set only when both h and i have c set. If h, i and e are already all
        // resolved there is nothing left to do.
        if (this.h.c && this.i.c) {
            if (this.h.j && this.i.j && this.e.j) {
                return;
            }
            if (!this.e.j && this.d == DimensionBehaviour.MATCH_CONSTRAINT) {
                ConstraintWidget widget = this.b;
                // r of 0 without v(): the widget spans exactly between its targets. Because i.f
                // holds the negated right margin, adding it subtracts that margin. Example:
                // targets 0 and 300 with margins 10 and 20 give sides 10 and 280 and a size of
                // 270.
                if (widget.r == 0 && !widget.v()) {
                    DependencyNode startTarget = this.h.l.get(0);
                    DependencyNode endTarget = this.i.l.get(0);
                    int startX = startTarget.g + this.h.f;
                    int endX = endTarget.g + this.i.f;
                    this.h.d(startX);
                    this.i.d(endX);
                    this.e.d(endX - startX);
                    return;
                }
            }
            // When a is 1, the size is the smaller of the free space and e.m, raised to at least u
            // and, if v is positive, capped at v. Example: free space 300, m 250, u 100, v 200
            // gives 200.
            if (!this.e.j && this.d == DimensionBehaviour.MATCH_CONSTRAINT && this.a == 1 && this.h.l.size() > 0 && this.i.l.size() > 0) {
                int startX = this.h.l.get(0).g + this.h.f;
                int available = (this.i.l.get(0).g + this.i.f) - startX;
                DimensionDependency dimension = this.e;
                int wrapValue = Math.min(available, dimension.m);
                ConstraintWidget widget = this.b;
                int wrapMax = widget.v;
                int wrapMin = widget.u;
                int width = Math.max(wrapMin, wrapValue);
                if (wrapMax > 0) {
                    width = Math.min(wrapMax, width);
                }
                dimension.d(width);
            }
            // With the size known, the free space between the targets is split by the bias f0.
            // Example: start 0, end 100, size 40, bias 0.5 gives h=(int)(60*0.5+0.5)=30 and i=70.
            if (this.e.j) {
                DependencyNode startTarget = this.h.l.get(0);
                DependencyNode endTarget = this.i.l.get(0);
                int startPos = startTarget.g + this.h.f;
                int endPos = endTarget.g + this.i.f;
                float bias = this.b.f0;
                // Both sides attached to the same node: center with raw target values.
                if (startTarget == endTarget) {
                    startPos = startTarget.g;
                    endPos = endTarget.g;
                    bias = 0.5f;
                }
                this.h.d((int) ((endPos - startPos - this.e.g) * bias + (startPos + 0.5f)));
                this.i.d(this.h.g + this.e.g);
            }
        }
    }

}
