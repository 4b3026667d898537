package app.payment;

/**
 * One VIP privilege of the VIP charge pager: its title and description (string resources), its picture, the charge
 * reason it stands for, and the SVGA animation shown instead of the picture ("" when there is none).
 */
public final class PayOption {
    public final int title;
    public final int description;
    public final int iconRes;
    /** The charge reason this privilege stands for (the pager opens on the privilege of the dialog's reason). */
    public final ChargeReason d;
    public final String svgaName;

    public PayOption(int title, int description, int iconRes, ChargeReason reason, String svgaName) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.d = reason;
        this.svgaName = svgaName == null ? "" : svgaName;
    }

    /** [defaults] bit 16: no SVGA animation. */
    public PayOption(int title, int description, int iconRes, ChargeReason reason, String svgaName, int defaults) {
        this(title, description, iconRes, reason, (defaults & 16) != 0 ? "" : svgaName);
    }
}
