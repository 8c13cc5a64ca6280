/*
 * Decodes, rotates, scales, crops, rounds and compresses Android bitmaps. The file decoders first
 * read only the image bounds to choose a sample size. They then decode, turn the image upright
 * from its EXIF orientation, and scale it either to a width or to cover a box, optionally cropping
 * afterwards. Both scaling methods share one cached Matrix guarded by the class lock. Most
 * transforms recycle the input bitmap once they have produced a new one, so callers must continue
 * with the returned bitmap, which may be null.
 */
package com.quatetix.note.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtil {

	private static int maxSize = 1024 * 1024;
	/**
	 * A single reusable Matrix. A scaling call takes it out under the class lock, leaving null,
	 * and puts it back after use, so a concurrent call finds null and allocates its own.
	 */
	private static Matrix scaleMatrix = new Matrix();

	/**
	 * Generates a bitmap with rounded top corners, the bottom corners stay square.
	 * The source bitmap is recycled.
	 * 
	 * @param bitmap
	 *            the bitmap to round.
	 * @param pixels
	 *            the radius.
	 * @return round bitmap.
	 */
	public static Bitmap roundCorners(Bitmap bitmap, float pixels) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		final int color = 0xffffffff;
		final Paint paint = new Paint();

		paint.setAntiAlias(true);
		paint.setColor(color);

		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final RectF rectF = new RectF(0, 0, width, height);
		// Paints an opaque white rounded rectangle that serves as the mask for the whole area.
		canvas.drawRoundRect(rectF, pixels, pixels, paint);

		// Fills the lower half of the mask square again, so only the two top corners stay rounded.
		canvas.drawRect(new Rect(0, height / 2, width, height), paint);

		// SRC_IN keeps source pixels only where the mask was drawn, which clips the bitmap to the
		// mask's shape.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);

		bitmap.recycle();

		return output;
	}
	
	/**
	 * Scales uniformly so the width becomes maxWidth while keeping the aspect ratio. For example,
	 * 400x300 with maxWidth 800 gives a scale of 2.0 and an 800x600 result. A null input, or one
	 * already maxWidth wide, is returned unchanged.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth){
        if(bitmap != null){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Log.d("BitmapUtil", "Rex, scaleBitmap, width: " + w + ", height: " + h);
            if(w != maxWidth){
                float widthScale = maxWidth * 1.0F / w;
                // Upscaling beyond 8x is refused: the input is recycled unless pooled, and null is
                // returned.
                if(widthScale > 8){
                    recycleIfUnused(bitmap);
                    bitmap = null;
                }else{
                    Matrix m = null;
                    // get a free matrix
                    synchronized (BitmapUtil.class) {
                        m = scaleMatrix;
                        scaleMatrix = null;
                    }
                    if (m == null)
                        m = new Matrix();
                    // Clears any scale left on the cached matrix by a previous call.
                    m.reset();
                    Log.d("BitmapUtil", "Rex, scaleBitmap, widthScale: " + widthScale);
                    m.setScale(widthScale, widthScale);
                    Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
                    // put matrix back into cache
                    synchronized (BitmapUtil.class) {
                        scaleMatrix = m;
                    }
                    if(result != null){
                        // createBitmap can hand back the same instance, and recycling it would
                        // then destroy the result.
                        if(result != bitmap)
                            recycleIfUnused(bitmap);
                        Log.d("BitmapUtil", "Rex, scaleBitmap, after scale, width: " + result.getWidth() 
                                + ", height: " + result.getHeight());
                        bitmap = result;
                    }
                }
            }
        }
        return bitmap;
    }
	
	/**
	 * Scales by the larger of the width and height ratios, so the result covers the target box.
	 * For example, 200x100 into 400x400 gives ratios 2.0 and 4.0, so the scale is 4.0 and the
	 * result is 800x400.
	 */
	public static Bitmap scaleBitmapToFit(Bitmap bitmap, int targetWidth, int parentHeight){
        if(bitmap != null){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Log.d("BitmapUtil", "Rex, scaleBitmap, width: " + w + ", height: " + h);
            // Scaling runs only when neither dimension already matches. If either one matches, the
            // bitmap is center-cropped instead, and cropBitmap leaves it unchanged when it is not
            // larger than the target.
            if(w != targetWidth && h != parentHeight){
                float widthScale = targetWidth * 1.0F / w;
                float heightScale = parentHeight * 1.0F / h;
                float scale;
                if (widthScale < 1 && heightScale < 1) {//Both are scaling down.
                    scale = Math.max(widthScale, heightScale);
                } else if (widthScale > 1 && heightScale > 1) {//Both are scaling up.
                    scale = Math.max(widthScale, heightScale);
                } else {//One scaling down, the other scaling up.
                    scale = Math.max(widthScale, heightScale);
                }
                // As in scaleBitmap, a scale above 8 recycles the input and returns null.
                if(scale > 8){
                    recycleIfUnused(bitmap);
                    bitmap = null;
                }else{
                    Matrix m = null;
                    // get a free matrix
                    synchronized (BitmapUtil.class) {
                        m = scaleMatrix;
                        scaleMatrix = null;
                    }
                    if (m == null)
                        m = new Matrix();
                    m.reset();
                    Log.d("BitmapUtil", "Rex, scaleBitmap, widthScale: " + scale + ", heightScale: " + scale);
                    m.setScale(scale, scale);
                    Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, w, h, m, true);
                    // put matrix back into cache
                    synchronized (BitmapUtil.class) {
                        scaleMatrix = m;
                    }
                    if(result != null){
                        if(result != bitmap)
                            recycleIfUnused(bitmap);
                        Log.d("BitmapUtil", "Rex, scaleBitmap, after scale, width: " + result.getWidth() 
                                + ", height: " + result.getHeight());
                        bitmap = result;
                    }
                }
            } else {
                bitmap = cropCenter(bitmap, targetWidth, parentHeight);
            }
        }
        return bitmap;
    }
	
	/**
	 * Draws a region of the source into a new bitmap of exactly targetWidth x targetHeight. The
	 * region is centered horizontally and either centered or top-aligned vertically. A bitmap that
	 * is not larger than the target in either dimension is returned as is.
	 */
	public static Bitmap cropBitmap(Bitmap bitmap, int targetWidth, int targetHeight, boolean keepTop){
        if(bitmap != null){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Log.d("BitmapUtil", "Rex, cropBitmap, width: " + w + ", height: " + h);
            if((w > targetWidth || h > targetHeight)){
                Rect src = new Rect();
                // dst always covers the full target size, so a source dimension smaller than the
                // target is stretched to fill it.
                Rect dst = new Rect(0, 0, targetWidth, targetHeight);
                if(w > targetWidth){
                    // For example, w=500 and a target of 300 give startX=100 and endX=400, a
                    // 300-pixel span. With w=301 the halving truncates to 0, so the 301-pixel span
                    // is squeezed into 300.
                    int startX = (w - targetWidth) / 2;
                    int endX = w - startX;
                    src.left = startX;
                    src.right = endX;
                } else {
                    src.left = 0;
                    src.right = w;
                }
                if(h > targetHeight){
                    if (!keepTop) {
                        int startY = (h - targetHeight) / 2;
                        int endY = h - startY;
                        src.top = startY;
                        src.bottom = endY;
                    } else {//Keep the top part of the picture.
                        src.top = 0;
                        src.bottom = targetHeight;
                    }
                } else {
                    src.top = 0;
                    src.bottom = h;
                }
                // Reuses the source's config so that the pixel format, including alpha, carries
                // over.
                Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, bitmap.getConfig());
                Canvas canvas = new Canvas(result);
                canvas.drawBitmap(bitmap, src, dst, null);
                recycleIfUnused(bitmap);
                bitmap = result;
            }
        }
        return bitmap;
    }
	
	/**
	 * Two-pass decode, first the bounds and then the pixels, with an integer sample size taken
	 * from the displayed width. For example, 4000 wide with reqSize 1000 gives an inSampleSize of
	 * 4. The decoder may round this down to a power of two, so the final exact width comes from
	 * scaleBitmap.
	 */
	public static Bitmap decodeSampledFile(String pathName, int reqSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		int inSampleSize = options.outWidth / reqSize;
		int rotation = getExifRotation(pathName);
		// At 90 or 270 degrees the stored height becomes the displayed width, so the height sets
		// the sample size.
		if(rotation == 90 || rotation == 270){
			inSampleSize = options.outHeight / reqSize;
		}
		// An image narrower than reqSize gives 0, which is raised to 1, meaning no subsampling.
		if(inSampleSize <= 0){
			inSampleSize = 1;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		// RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha channel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
		// Rotation happens before scaling, so the width target applies to the upright image.
		if(rotation > 0){
			bitmap = rotateBitmap(bitmap, rotation);
		}
		bitmap = scaleBitmap(bitmap, reqSize);
		return bitmap;
	}
	
	//FIXME should rotate if necessary.
	public static Bitmap decodeFileToSize(String pathName, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		int widthScale = options.outWidth / reqWidth;
		int heightScale = options.outHeight / reqHeight;
		// Takes the larger ratio so the decoded image is reduced toward fitting inside the box.
		// For example, 3000x2000 into 1000x1000 gives ratios 3 and 2, so the sample size is 3.
		int inSampleSize = widthScale > heightScale ? widthScale : heightScale;
		if(inSampleSize < 1){
			inSampleSize = 1;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeFile(pathName, options);
	}
	
	public static Bitmap videoThumbnail(String videoPath, int width, int height,
			int kind) {
		// 获取视频的缩略图
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		// createVideoThumbnail can return null when no frame is obtained, and null is then
		// returned as is. OPTIONS_RECYCLE_INPUT frees the intermediate frame after
		// extractThumbnail centers and crops it to width x height.
		if(bitmap != null){
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		}
		return bitmap;
	}
	
	/**
	 * Recycles a bitmap only if it is not already recycled and is not contained in the BitmapPool
	 * instance, so pooled bitmaps stay usable elsewhere.
	 */
	private static void recycleIfUnused(Bitmap bitmap){
        if(bitmap != null && !bitmap.isRecycled() 
                && !com.quatetix.note.widget.BitmapPool.getInstance().contains(bitmap)){
            bitmap.recycle();
        }
    };
	
	public static byte[] compressToPngBytes(Bitmap bitmap, boolean autoRecycle){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);//Compress to PNG format for alpha channel not lost.
        // Recycling at this point is harmless because the encoded bytes are already in the stream.
        if(autoRecycle){
            bitmap.recycle();
        }
        byte[] bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }
	
	/**
	 * Returns {width, height} of a resource without allocating pixels. It returns {0, 0} when res
	 * is null or the bounds decode fails, in which case outWidth or outHeight is -1.
	 */
	public static int[] getResourceSize(Resources res, int resId){
        int[] size = new int[2];
        if(res != null){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            if(!options.mCancel && options.outWidth != -1 && options.outHeight != -1){
                size[0] = options.outWidth;
                size[1] = options.outHeight;
            }
        }
        return size;
    }
	
	/**
	 * Does the same bounds-only read for a file path. It returns {0, 0} for a null or empty path,
	 * an unreadable file or undecodable data, because exceptions are swallowed. The sizes are as
	 * stored and not corrected for EXIF rotation, unlike getExifSize.
	 */
	public static int[] getImageSize(String pathName) {
		int[] size = new int[2];
		if (pathName == null || pathName.length() == 0)
			return size;
		String FILE_PREFIX = "file://";
		if (pathName.startsWith(FILE_PREFIX)) {
			int prefixLen = FILE_PREFIX.length();
			pathName = pathName.substring(prefixLen);
		}
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(pathName);
			FileDescriptor fd = fis.getFD();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 1;
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fd, null, options);
			if (options.mCancel || options.outWidth == -1
					|| options.outHeight == -1)
				return size;
			size[0] = options.outWidth;
			size[1] = options.outHeight;
		} catch (Exception e) {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
				}
			}
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e1) {
				}
			}
		}
		return size;
	}
	
	public static Bitmap rotateBitmap(Bitmap source, int degrees){
        Bitmap bitmap = source;
        // A null source, or zero or negative degrees, returns the source untouched.
        if(bitmap != null && degrees > 0){
            Matrix m = new Matrix();
            m.postRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // The source is recycled directly, without the BitmapPool check that recycleIfUnused
            // makes.
            if(source.isRecycled() == false){
                source.recycle();
            }
        }
        return bitmap;
    }
	
	/**
     * Crop a bitmap with the specified parent size with center bits.
     * @param src the source bitmap to be cropped.
     * @param parentWidth to restrict the width of the cropped bitmap.
     * @param parentHeight to restrict the height of the cropped bitmap.
     * @return the cropped bitmap.
     */
	public static Bitmap cropCenter(Bitmap src, int parentWidth, int parentHeight) {
		return BitmapUtil.cropBitmap(src, parentWidth, parentHeight, false);
	}
	
	/**
	 * Decodes, turns the image upright, then scales it to cover reqWidth x reqHeight through
	 * scaleBitmapToFit.
	 */
	public static Bitmap decodeFileScaledTo(String filePath, int reqWidth, int reqHeight) {
	    BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int widthScale = options.outWidth / reqWidth;
        int heightScale = options.outHeight / reqHeight;
        int rotation = BitmapUtil.getExifRotation(filePath);
        // For rotated images, stored height is compared with the requested width and stored width
        // with the requested height.
        if(rotation == 90 || rotation == 270){
            widthScale = options.outHeight / reqWidth;
            heightScale = options.outWidth / reqHeight;
        }
        // Takes the smaller ratio so the subsampled image still covers the box in both dimensions.
        // For example, 4000x3000 into 1000x1000 gives ratios 4 and 3, so a sample size of 3 yields
        // about 1333x1000.
        int inSampleSize = widthScale > heightScale ? heightScale : widthScale;
        if(inSampleSize <= 0){
            inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if(rotation > 0){
            bitmap = rotateBitmap(bitmap, rotation);
        }
        bitmap = scaleBitmapToFit(bitmap, reqWidth, reqHeight);
        return bitmap;
	}
	
	public static Bitmap roundedVideoThumbnail(String videoPath, int width, int height, int kind) {
		// 获取视频的缩略图
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
		
		if(bitmap != null){
			bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
					ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		}
		// Guards against extractThumbnail returning null as well.
		if(bitmap != null){
			// roundCorners recycles the thumbnail and returns a copy whose top corners are rounded
			// with a 10-pixel radius.
			bitmap = roundCorners(bitmap, 10f);
		}
		return bitmap;
	}
	
	/**
	 * Reads the size from EXIF tags alone, without decoding the image. Width and height are
	 * swapped for 90 and 270 degree orientations, so the result is the displayed size. Missing
	 * tags give 0, and a read error leaves {0, 0}.
	 */
	public static int[] getExifSize(String pathName) {
		int[] size = new int[2];
        if (pathName == null || pathName.length() == 0)
            return size;

        try {
        	String FILE_PREFIX = "file://";
        	if (pathName.startsWith(FILE_PREFIX)) {
    			int prefixLen = FILE_PREFIX.length();
    			pathName = pathName.substring(prefixLen);
    		}
            ExifInterface exif = new ExifInterface(pathName);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            int height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            int degrees = 0;
            switch(orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
            // 180 degrees only flips the image, so the axes keep their order.
            if(degrees == 0 || degrees == 180){
	            size[0] = width; 
	            size[1] = height;
            }else{
            	size[0] = height; 
	            size[1] = width; 
            }
        } catch (IOException e) {
            Logger.e("BitmapUtil", e.getMessage());
        }
        return size;
	}
	
	/**
	 * Maps EXIF orientation to 0, 90, 180 or 270 degrees. Every other orientation value, including
	 * the mirrored ones, and any read failure give 0.
	 */
	public static int getExifRotation(String pathName) {
        int degrees = 0;
        try {
        	String FILE_PREFIX = "file://";
        	if (pathName.startsWith(FILE_PREFIX)) {
    			int prefixLen = FILE_PREFIX.length();
    			pathName = pathName.substring(prefixLen);
    		}
            ExifInterface exif = new ExifInterface(pathName);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            Logger.e("BitmapUtil", e.getMessage());
        }
        return degrees;
    }
	
	/**
	 * Decodes a file scaled to the requested size and, if it is still larger, crops it keeping the top part.
	 * @param filePath
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap decodeFileCropped(String filePath, int reqWidth, int reqHeight) {
		Bitmap result = decodeFileScaledTo(filePath, reqWidth, reqHeight);
		// Because scaleBitmapToFit covers the box, one dimension usually exceeds it. The crop
		// keeps the top and centers horizontally.
		if(result != null && (result.getWidth() > reqWidth || result.getHeight() > reqHeight)){
            result = cropBitmap(result, reqWidth, reqHeight, true);
        }
        return result;
    }
	
}
