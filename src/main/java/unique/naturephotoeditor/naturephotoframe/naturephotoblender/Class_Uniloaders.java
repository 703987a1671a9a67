/*
 * Sets up the shared Universal Image Loader once, when the application process starts and before
 * any activity runs, so every later ImageLoader.getInstance() call uses these thread, cache and
 * display settings.
 */
package unique.naturephotoeditor.naturephotoframe.naturephotoblender;

import android.app.Application;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class Class_Uniloaders extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Loads run on 5 threads at priority 4. Memory is held in an LRU cache of 10 * 1048576 =
        // 10,485,760 bytes, with one size kept per image. Disk cache file names come from a hash
        // code. Each image shows btn_loader_1 while loading and is scaled exactly to its target
        // size.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPoolSize(5).threadPriority(4).denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).memoryCache(new LruMemoryCache(10 * 1048576)).diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.btn_loader_1).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build()).build());

    }

}
