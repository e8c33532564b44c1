// Stand-in for the library's image loader: shows a default picture, then the picture downloaded from a url, kept in memory.
package com.ruking.library.handler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ImageLoader {

	private static final String TAG = "ImageLoader";

	private static ImageLoader imageLoader;

	// Bitmaps by key (dir + name), at most an eighth of the heap.
	private final LruCache<String, Bitmap> cache = new BitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));

	// The key each view waits for; main thread only. A reused view drops an older load.
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	private final ExecutorService pool = Executors.newFixedThreadPool(3, new DaemonThreadFactory());

	public static synchronized ImageLoader getImageLoader() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader();
		}
		return imageLoader;
	}

	/**
	 * Shows defaultRes at once (or the cached picture), then the picture from url when there is
	 * one. name and dir make the cache key; option is the library's display option and is not
	 * used here. A failed load keeps the default. Call on the main thread.
	 */
	public void loadImageCache2SD(String url, String name, String dir, ImageView view, int option, int defaultRes) {
		if (view == null) {
			return;
		}
		if (url == null || url.trim().length() == 0) {
			pending.remove(view);
			showDefault(view, defaultRes);
			return;
		}
		String key = dir + "/" + (name != null && name.length() > 0 ? name : url);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			pending.remove(view);
			view.setImageBitmap(cached);
			return;
		}
		showDefault(view, defaultRes);
		pending.put(view, key);
		pool.execute(new Download(this, url.trim(), key, view, new Handler(Looper.getMainLooper())));
	}

	private static void showDefault(ImageView view, int defaultRes) {
		if (defaultRes != 0) {
			view.setImageResource(defaultRes);
		}
	}

	/** Main thread: shows the bitmap when the view still waits for this key. */
	void deliver(String key, ImageView view, Bitmap bitmap) {
		if (bitmap == null) {
			// keeps the default
			if (key.equals(pending.get(view))) {
				pending.remove(view);
			}
			return;
		}
		cache.put(key, bitmap);
		if (key.equals(pending.get(view))) {
			pending.remove(view);
			view.setImageBitmap(bitmap);
		}
	}

	/** Downloads and decodes one picture; null on any failure. */
	static Bitmap download(String url) {
		try {
			URLConnection conn = new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			if (conn instanceof HttpURLConnection
					&& ((HttpURLConnection) conn).getResponseCode() != HttpURLConnection.HTTP_OK) {
				((HttpURLConnection) conn).disconnect();
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w(TAG, "cannot load " + url, e);
			return null;
		}
	}

	private static class Download implements Runnable {
		private final ImageLoader loader;
		private final String url;
		private final String key;
		private final ImageView view;
		private final Handler mainHandler;

		Download(ImageLoader loader, String url, String key, ImageView view, Handler mainHandler) {
			this.loader = loader;
			this.url = url;
			this.key = key;
			this.view = view;
			this.mainHandler = mainHandler;
		}

		@Override
		public void run() {
			final Bitmap bitmap = download(url);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					loader.deliver(key, view, bitmap);
				}
			});
		}
	}

	private static class BitmapCache extends LruCache<String, Bitmap> {
		BitmapCache(int maxBytes) {
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	}

	private static class DaemonThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageLoader");
			t.setDaemon(true);
			return t;
		}
	}
}
