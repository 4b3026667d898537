package app.gallery;

/**
 * One bullet text of DanmuLayout: its text and row, where it is now ([x], starting at [startX], the layout's right
 * edge), its measured text and bubble sizes (0 until the draw thread measures it), its random or fixed gap to the
 * bubble before it in the row, and whether it has scrolled out.
 */
public final class DanmuItem {
    public final String content;
    public float x;
    public final int row;
    public float textWidth;
    public float textHeight;
    public float width;
    public float height;
    public final float startX;
    public boolean played;
    public float offsetX;

    /** The sizes, [played] and [offsetX] left to their defaults (0, false) where [mask] has their bit. */
    public DanmuItem(String content, float x, int row, float textWidth, float textHeight, float width, float height,
                     float startX, boolean played, float offsetX, int mask) {
        this.content = content;
        this.x = x;
        this.row = row;
        this.textWidth = (mask & 8) != 0 ? 0f : textWidth;
        this.textHeight = (mask & 16) != 0 ? 0f : textHeight;
        this.width = (mask & 32) != 0 ? 0f : width;
        this.height = (mask & 64) != 0 ? 0f : height;
        this.startX = startX;
        this.played = (mask & 256) == 0 && played;
        this.offsetX = (mask & 512) != 0 ? 0f : offsetX;
    }

    @Override
    public String toString() {
        return "DanmuItem(" + content + ", row " + row + ", x " + x + (played ? ", played)" : ")");
    }
}
