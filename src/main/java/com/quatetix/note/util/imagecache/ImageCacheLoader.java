package com.quatetix.note.util.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.LruCache;
import android.widget.ImageView;

import com.quatetix.note.util.BitmapUtil;

/**
 * Loads thumbnails of a fixed size off the UI thread and keeps them in memory. A key is the tag
 * type digit followed by the file path: "2" for a video (its first frame), else a picture.
 */
public class ImageCacheLoader {

	/**
	 * The cache holds a sixteenth of the maximum heap, counted in bytes through sizeOf: a 256 MB
	 * heap gives 16 MB. It is shared by all loaders and its keys hold no size.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 16)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private final int width;

	private final int height;

	private int loadingImage;

	public ImageCacheLoader(Context context, int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	/**
	 * Shows the cached thumbnail at once, else the loading image until the thumbnail is made; a
	 * recycled view that was given another key meanwhile is left alone.
	 */
	public void loadImage(String key, ImageView imageView) {
		// The tag is set first, so a task still running for an earlier key finds a different tag
		// and leaves the view alone.
		imageView.setTag(key);
		Bitmap bitmap = cache.get(key);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		}
		// The thread pool lets thumbnails decode in parallel, rather than one at a time on
		// AsyncTask's serial default executor.
		new ThumbnailTask(key, imageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	Bitmap decode(String key) {
		// The first character is the type digit and the rest is the path, so the key must have at
		// least one character.
		String path = key.substring(1);
		if (key.charAt(0) == '2') {
			return BitmapUtil.videoThumbnail(path, width, height, MediaStore.Video.Thumbnails.MINI_KIND);
		}
		return BitmapUtil.decodeFileToSize(path, width, height);
	}

	private class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

		private final String key;

		private final ImageView imageView;

		ThumbnailTask(String key, ImageView imageView) {
			this.key = key;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			Bitmap bitmap = decode(key);
			// A failed decode is not cached, so the next loadImage for that key tries again.
			if (bitmap != null) {
				cache.put(key, bitmap);
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null && key.equals(imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			}
		}
	}
}
