/*
 * Applies a regular expression to an input string in one of two modes: MATCH returns a single
 * token from the first match, FIND_ALL gathers one token per successive match into a list. Both
 * get the pattern from ue2.a and give lt0.d if that throws or returns null, or if matcher.c
 * exceeds 1. Tokens come from matcher.a(0) when matcher.c is 0 and from matcher.a(1) when it is 1,
 * with a null there replaced by vt3.c.
 */
package unnamed;

public final class RegexMatchFunction implements v71 {

    /**
     * 0 selects MATCH behaviour; any other value, not just 1, selects FIND_ALL.
     */
    public final int mode;

    public static final RegexMatchFunction MATCH = new RegexMatchFunction(0);
    public static final RegexMatchFunction FIND_ALL = new RegexMatchFunction(1);

    public RegexMatchFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String input = (String) first;
        String regex = (String) second;
        switch (this.mode) {
            case 0: {
                ue2 pattern = null;
                try {
                    pattern = ue2.a(regex);
                } catch (Exception ignoredRegex) {
                }
                if (pattern == null) {
                    return lt0.d;
                }

                wz1 matcher = new wz1(pattern, input);
                // A single search starting at offset 0; no hit returns kt0.c, which differs from
                // the lt0.d used for errors.
                if (!pattern.b.a(matcher.d, 0, matcher.e, 0, matcher.b, 1)) {
                    return kt0.c;
                }
                // Setting f marks the matcher as holding a match; the FIND_ALL loop reads the same
                // flag to resume from the previous end instead of offset 0.
                matcher.f = true;
                matcher.g = false;
                matcher.h = 0;

                try {
                    nt0 success = kt0.a;
                    int i = matcher.c;
                    if (i > 1) {
                        throw new IllegalArgumentException("At most one capture group is supported");
                    }

                    ot3 token;
                    if (i == 0) {
                        String matchString = matcher.a(0);
                        token = vt3.n(matchString);
                    } else {
                        String matchString = matcher.a(1);
                        if (matchString != null) {
                            token = vt3.n(matchString);
                        } else {
                            token = vt3.c;
                        }
                    }
                    return new nt0(token);
                } catch (IllegalArgumentException illegalArgumentException) {
                    return lt0.d;
                }
            }
            default: {
                ue2 pattern = null;
                try {
                    pattern = ue2.a(regex);
                } catch (Exception ignoredRegex) {
                }
                if (pattern == null) {
                    return lt0.d;
                }

                // Tokens are added in match order; with no match at all the list stays empty and
                // is still returned through cq0.o rather than as an error.
                oh1 groups = uh1.j();

                wz1 matcher = new wz1(pattern, input);
                try {
                    while (true) {
                        // Continues after the previous match, stepping past empty matches
                        int[] bounds = matcher.b;
                        // With bounds [2,5] the next search starts at 5; after an empty match
                        // [3,3] it starts at 4, so the loop cannot find the same empty match
                        // forever.
                        int start;
                        if (matcher.f) {
                            start = bounds[1];
                            if (bounds[0] == start) {
                                start++;
                            }
                        } else {
                            start = 0;
                        }
                        boolean found;
                        if (!matcher.a.b.a(matcher.d, start, matcher.e, 0, bounds, 1)) {
                            found = false;
                        } else {
                            matcher.f = true;
                            matcher.g = false;
                            matcher.h = 0;
                            found = true;
                        }
                        if (!found) {
                            break;
                        }

                        int i = matcher.c;
                        // matcher.c is checked only after a match is found, so a pattern with too
                        // many groups but no match returns an empty list, while one that matches
                        // discards any tokens gathered and gives lt0.d.
                        if (i > 1) {
                            throw new IllegalArgumentException("At most one capture group is supported");
                        }

                        ot3 token;
                        if (i == 0) {
                            String matchString = matcher.a(0);
                            token = vt3.n(matchString);
                        } else {
                            String matchString = matcher.a(1);
                            if (matchString != null) {
                                token = vt3.n(matchString);
                            } else {
                                token = vt3.c;
                            }
                        }

                        groups.a(token);
                    }
                    nt0 success = kt0.a;

                    hr2 built = groups.c();
                    return cq0.o(built);
                } catch (IllegalArgumentException e3) {
                    return lt0.d;
                }
            }
        }
    }
}
