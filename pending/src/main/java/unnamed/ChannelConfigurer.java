/*
 * Configures a ChannelSettings receiver by installing a primary and a secondary action supplier,
 * chosen by an integer mode. Two shared instances exist: initial (mode 0) installs the
 * PanelActionSupplier pair and alternate (mode 1) the EmojiActionSupplier pair, while any other
 * mode makes invoke throw.
 */
package unnamed;

import app.kit.ui.channel.settings.ChannelSettings;

public final class ChannelConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; invoke handles only 0 and 1.
     */
    public final int mode;
    public static final ChannelConfigurer initial = new ChannelConfigurer(0);
    public static final ChannelConfigurer alternate = new ChannelConfigurer(1);

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        // Mode 1 installs the emoji pair here, and mode 0 falls through to the panel pair below.
        if (mode != 0) {
            if (mode != 1) {
                throw null;
            }
            ChannelSettings settings = (ChannelSettings) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "$receiver");
            settings.setPrimaryAction(EmojiActionSupplier.INSTANCE_ZERO);
            settings.setSecondaryAction(EmojiActionSupplier.INSTANCE_ONE);
            return kotlin.Unit.INSTANCE;
        }
        ChannelSettings settings = (ChannelSettings) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "$receiver");
        settings.setPrimaryAction(PanelActionSupplier.INSTANCE_ZERO);
        settings.setSecondaryAction(PanelActionSupplier.INSTANCE_ONE);
        return kotlin.Unit.INSTANCE;
    }

    public ChannelConfigurer(int mode) {
        super(1);
        this.mode = mode;
    }
}
