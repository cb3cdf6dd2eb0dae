/*
 * Pairs a bitmap with a rotation angle in degrees, and derives the rotated width, height and a
 * drawing matrix from them. The sideways test decides whether width and height swap. The sizes
 * fall back to zero and the matrix to identity once the bitmap is null or recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 带角度的图片.
 */
public class RotatedBitmap {

    private Bitmap bitmap;
    private int rotation;

    /**
     * 根据图片资源和图片当前的旋转角度.
     *
     * @param bitmap      图片资源
     * @param rotation_in 原始的旋转角度
     */
    public RotatedBitmap(Bitmap bitmap, int rotation_in) {
        this.bitmap = bitmap;
        // Java's % keeps the sign, so 450 becomes 90 and -90 stays -90; setRotation stores its
        // value without this step.
        this.rotation = rotation_in % 360;
    }

    /**
     * 设置旋转角度.
     *
     * @param rotation 角度
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
    /**
     * 获取旋转角度.
     *
     * @return the rotation
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * 获取bitmap资源.
     *
     * @return the bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 设置Bitmap.
     *
     * @param bitmap 图片资源
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    /**
     * 获取旋转矩阵.
     *
     * @return 矩阵
     */
    public Matrix getRotationMatrix() {
        Matrix matrix = new Matrix();
        // Example: a 200x100 bitmap at 90 degrees moves its centre (100,50) to the origin,
        // rotates, then shifts by (50,100), the centre of the 100x200 result, so the image lands
        // at non-negative coordinates.
        if (this.bitmap != null && this.rotation != 0) {
            // 这种方式是为了确保，旋转的图片，不会跑出去。
            matrix.preTranslate(-(this.bitmap.getWidth() / 2),
                    -(this.bitmap.getHeight() / 2));
            matrix.postRotate(this.rotation);
            matrix.postTranslate(this.getRotatedWidth() / 2,
                    this.getRotatedHeight() / 2);
        }
        return matrix;
    }

    /**
     * 判断是否旋转了90度的奇数倍（横置）。
     *
     * @return the sideways
     */
    public boolean isSideways() {
        // 90 and 270 give odd quotients and count as sideways, while 180 does not; -90 gives -1
        // and is sideways, and 45 gives 0 and is not.
        return ((this.rotation / 90) % 2) != 0;
    }

    /**
     * 返回旋转后的高度.
     *
     * @return 高度
     */
    public int getRotatedHeight() {
        return this.bitmap == null ? 0
                : this.isSideways() ? this.bitmap.getWidth() : this.bitmap
                .getHeight();
    }
    /**
     * 返回旋转后的宽度.
     *
     * @return 宽度
     */
    public int getRotatedWidth() {
        return this.bitmap == null ? 0
                : this.isSideways() ? this.bitmap.getHeight() : this.bitmap
                .getWidth();
    }

    /**
     * 将图片资源给回收掉。
     */
    public void recycle() {
        if (this.bitmap != null) {
            // The field is cleared after recycling, so later size calls return 0 and
            // getRotationMatrix returns the identity.
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }

}
