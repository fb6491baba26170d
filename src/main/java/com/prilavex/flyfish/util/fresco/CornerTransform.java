/*
 * A Glide bitmap transformation that scales the source to cover an outWidth by outHeight ARGB_8888
 * bitmap and paints it as a rounded rectangle, then fills selected corners back in as square.
 * transform hands off to roundedCorners, which first gets an alpha-capable copy of the input if
 * needed and gives that copy back to the pool when done. equals, hashCode and updateDiskCacheKey
 * all depend on the radius and the corner flags, so Glide keeps a separate cached result for each
 * configuration.
 */
package com.prilavex.flyfish.util.fresco;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * 自定义glide圆角转换
 */
public class CornerTransform extends BitmapTransformation {
    private final String ID = "com.prilavex.flyfish.util.fresco.BitmapTransformation";
    /**
     * Encoded with Glide's key CHARSET so the disk cache key bytes stay the same from run to run.
     */
    private final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private final int roundingRadius;

    /**
     * Order is top-left, top-right, bottom-left, bottom-right; flags only take effect when the
     * array has exactly four entries, otherwise every corner stays rounded.
     */
    private boolean[] roundCorners;//四个角是否为圆角

    public CornerTransform(int roundingRadius, boolean[] roundCorners) {
        // roundedCorners checks its own radius argument again, because it is public and can be
        // called with a different value.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
        this.roundCorners = roundCorners;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundedCorners(pool, toTransform, outWidth, outHeight, roundingRadius);
    }

    /**
     * Non-ARGB_8888 input is drawn at full size into a pooled ARGB_8888 bitmap, so the caller gets
     * a copy with an alpha channel and must release it.
     */
    private Bitmap getAlphaSafeBitmap(BitmapPool pool, Bitmap maybeAlphaSafe) {
        if (Bitmap.Config.ARGB_8888.equals(maybeAlphaSafe.getConfig())) {
            return maybeAlphaSafe;
        }
        Bitmap argbBitmap = pool.get(maybeAlphaSafe.getWidth(), maybeAlphaSafe.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(argbBitmap);
        canvas.drawBitmap(maybeAlphaSafe, 0, 0, null);
        return argbBitmap;
    }

    public Bitmap roundedCorners(BitmapPool pool, Bitmap inBitmap, int outWidth, int outHeight, int roundingRadius) {
        Preconditions.checkArgument(outWidth > 0, "width must be greater than 0.");
        Preconditions.checkArgument(outHeight > 0, "height must be greater than 0.");
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");

        final Bitmap safeBitmap = getAlphaSafeBitmap(pool, inBitmap);
        Log.d("tag", "图片长度：" + inBitmap.getWidth() + "/" + outWidth);
        Bitmap outBitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        outBitmap.setHasAlpha(true);//设置专注有透明 否则会是白边
        //缩放比
        float scale = Math.max(outWidth / (float) inBitmap.getWidth(), outHeight / (float) inBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - (float) inBitmap.getWidth() * scale) / 2, (outHeight - (float) inBitmap.getHeight() * scale) / 2);
        // CLAMP repeats edge pixels anywhere the scaled image might not reach.
        BitmapShader bitmapShader = new BitmapShader(safeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        Paint paint = new Paint();
        //圆角矩形画笔
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);//把图片填充为着色器
        RectF rectF = new RectF(0f, 0f, outBitmap.getWidth(), outBitmap.getHeight());
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清空画布
        //四周圆角
        canvas.drawRoundRect(rectF, roundingRadius, roundingRadius, paint);
        // Each square uses the same shader paint, so it fills the corner back in with image pixels
        // and leaves that corner sharp.
        if (roundCorners != null && roundCorners.length == 4) {
            if (!roundCorners[0]) {//左上
                canvas.drawRect(0, 0, roundingRadius, roundingRadius, paint);
            }
            if (!roundCorners[1]) {//右上
                canvas.drawRect(canvas.getWidth() - roundingRadius, 0, canvas.getWidth(), roundingRadius, paint);
            }
            if (!roundCorners[2]) {//左下
                canvas.drawRect(0, canvas.getHeight() - roundingRadius, roundingRadius, canvas.getHeight(), paint);
            }
            if (!roundCorners[3]) {//右下
                canvas.drawRect(canvas.getWidth() - roundingRadius, canvas.getHeight() - roundingRadius, canvas.getWidth(), canvas.getHeight(), paint);
            }
        }
        // Detaches outBitmap from the local canvas before it is returned.
        canvas.setBitmap(null);
        // Only the temporary copy goes back to the pool; inBitmap still belongs to the caller.
        if (!safeBitmap.equals(inBitmap)) {
            pool.put(safeBitmap);
        }
        return outBitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).roundingRadius == roundingRadius
                && Arrays.equals(((CornerTransform) o).roundCorners, roundCorners);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode returns 0 for a null array, so null flags hash by radius alone.
        return 490331105 + roundingRadius + 31 * Arrays.hashCode(roundCorners);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk cache key covers ID, radius and corner flags, the same fields as equals and hashCode.
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so 16 becomes 00 00 00 10.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
        // Each flag adds one byte, 1 for rounded and 0 for square.
        if (roundCorners != null) {
            for (boolean corner : roundCorners) {
                messageDigest.update((byte) (corner ? 1 : 0));
            }
        }
    }
}
