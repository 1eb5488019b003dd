/*
 * Immutable width/height pair; each side is a Dimension holding a float and a unit string.
 * toString nests each Dimension's own text, e.g. ImageSize{width=Dimension{...}, height=...}.
 */
package app.image;

import app.ui.actions.EventRowMapper;

public final class ImageSize {
    public final Dimension height;
    public final Dimension width;

    public static final class Dimension {
        public final String unit;
        public final float value;

        /**
         * The unit comes first and the value second, the reverse of the field order shown in
         * toString.
         */
        public Dimension(String str, float f) {
            this.value = f;
            this.unit = str;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Dimension{value=");
            sb.append(this.value);
            sb.append(", unit='");
            return EventRowMapper.concatStrings(sb, this.unit, "'}");
        }
    }

    /**
     * Width is the first argument and height the second. Nothing rejects null, and
     * StringBuilder.append prints a null dimension as "null".
     */
    public ImageSize(Dimension dimension, Dimension dimension2) {
        this.width = dimension;
        this.height = dimension2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageSize{width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append('}');
        return sb.toString();
    }
}
