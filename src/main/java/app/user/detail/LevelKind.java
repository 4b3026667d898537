package app.user.detail;

/**
 * A level list to show: the kind and the highest level. {@link #Charm} and {@link #Wealth} are the two kinds
 * (LevelView.bind takes them), {@code LevelKind.LevelKindType.X.value} their route keys.
 */
public final class LevelKind {
    public static final app.base.core.ui.detail.level.LevelKindType Charm = app.base.core.ui.detail.level.LevelKindType.Charm;
    public static final app.base.core.ui.detail.level.LevelKindType Wealth = app.base.core.ui.detail.level.LevelKindType.Wealth;

    public final app.base.core.ui.detail.level.LevelKindType type;
    public final int maxLevel;

    public LevelKind(app.base.core.ui.detail.level.LevelKindType type, int maxLevel) {
        this.type = type;
        this.maxLevel = maxLevel;
    }

    /** The kinds under the name the level rank links use. */
    public static final class LevelKindType {
        public static final app.base.core.ui.detail.level.LevelKindType Charm = app.base.core.ui.detail.level.LevelKindType.Charm;
        public static final app.base.core.ui.detail.level.LevelKindType Wealth = app.base.core.ui.detail.level.LevelKindType.Wealth;

        private LevelKindType() {
        }
    }
}
