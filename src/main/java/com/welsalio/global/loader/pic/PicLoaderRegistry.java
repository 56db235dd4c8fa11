/*
 * Holds one instance of each image loader in a static map keyed by class name, filled by init, and
 * lets callers fetch a loader by class or pick one as the default. init must run first, or
 * getLoader and setDefaultClass give null.
 */
package com.welsalio.global.loader.pic;

import android.content.Context;

import com.welsalio.global.loader.pic.child.GlidePicLoader;
import com.welsalio.global.loader.pic.child.PicassoPicLoader;

import java.util.HashMap;
import java.util.Map;

public final class PicLoaderRegistry {
    private static final Map<String,PicLoader> loaders = new HashMap<>();
    private static PicLoader defaultLoader;
    public static PicLoader getDefaultLoader(){
        return defaultLoader;
    }

    public static <T extends  PicLoader> T getLoader(Class<T> Tclass){
        String name = Tclass.getName();
        if (loaders .containsKey(name)){
            // The cast holds because each key is the class name of the instance stored under it.
            return  (T) loaders.get(name);
        }
        return null;
    }

    public static <T extends  PicLoader>  void setDefaultClass(Class<T> Tclass){
        //不存在时为null
        defaultLoader =  getLoader(Tclass);
    }

    public static void  init(Context context){
        // Calling init again replaces both instances with new ones built on the new context.
        loaders.put(GlidePicLoader.class.getName(), new GlidePicLoader(context));
        loaders.put(PicassoPicLoader.class.getName(), new PicassoPicLoader(context));
    }
}
