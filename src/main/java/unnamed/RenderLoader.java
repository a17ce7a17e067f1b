/*
 * Holds, for one render object and theme, three frame byte arrays and three mask byte arrays in
 * slots 0 to 2, plus positions and reversed and visible flags, along with a helper that reads a
 * whole file into a byte array. Bundles come from create or the constructors and are filled
 * through the per-slot setters; hasFrame and hasMask report whether a slot holds data, while
 * getFrame and getMask return the slot as stored.
 */
package unnamed;

import com.wk.pixel4d.objects.RenderObject;
import com.wk.pixel4d.objects.ThemesListObject;

import java.io.File;
import java.io.FileInputStream;

public class RenderLoader {

    public static class RenderBundle {
        public final byte[][] frames;
        public final byte[][] masks;
        public float[] positions;
        public RenderObject renderObject;
        public boolean reversed;
        public ThemesListObject theme;
        public boolean visible;

        /**
         * The loader argument is ignored; this only delegates to the no-argument constructor.
         */
        public RenderBundle(RenderLoader loader) {
            this();
        }

        public RenderBundle() {
            // Both arrays start with three null slots, so indexes 0 to 2 are valid and any other
            // index passed to the getters or has methods throws ArrayIndexOutOfBoundsException.
            this.frames = new byte[3][];
            this.masks = new byte[3][];
        }

        public static RenderBundle create(RenderObject renderObject, ThemesListObject theme) {
            RenderBundle bundle = new RenderBundle();
            bundle.renderObject = renderObject;
            bundle.theme = theme;
            return bundle;
        }

        public static byte[] readFileBytes(String path) {
            byte[] b = null;
            try {

                File file = new File(path);
                // A missing file, or any exception while reading, leaves the result null instead
                // of throwing.
                if (file.exists()) {
                    try (FileInputStream in = new FileInputStream(file)) {
                        // convert file into byte array
                        b = new byte[(int) file.length()];
                        in.read(b);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return b;
        }

        public float[] getPositions() {
            return positions;
        }

        public byte[] getFrame(int type) {
            return frames[type];
        }

        public void setMask0(byte[] b) {
            this.masks[0] = b;
        }

        public void setMask2(byte[] b) {
            this.masks[2] = b;
        }

        public void setMask1(byte[] b) {
            this.masks[1] = b;
        }

        public void setFrame2(byte[] b) {
            this.frames[2] = b;
        }

        public void setPositions(float[] a) {
            this.positions = a;
        }

        public boolean hasMask(int type) {
            // An empty array counts as no mask, the same as null.
            return this.masks[type] != null && this.masks[type].length > 0;
        }

        public void setFrame0(byte[] b) {
            this.frames[0] = b;
        }

        public byte[] getMask(int type) {
            return this.masks[type];
        }

        public boolean hasFrame(int type) {
            return this.frames[type] != null && this.frames[type].length > 0;
        }

        public void setReversed(boolean reversed) {
            this.reversed = reversed;
        }

        public void setFrame1(byte[] b) {
            this.frames[1] = b;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
