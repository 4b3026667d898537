package app.match.recommend;

import e.b.a.t;

/**
 * Placeholder row whose layout is fixed by H. E only checks the holder.
 */
public abstract class MatchPlaceholderModel extends t<MatchPlaceholderHolder> {
    @Override
    public int H() {
        return 2131558657;
    }

    @Override
    public void E(MatchPlaceholderHolder matchPlaceholderHolder) {
        h0.t.d.k.e(matchPlaceholderHolder, "holder");
    }
}
