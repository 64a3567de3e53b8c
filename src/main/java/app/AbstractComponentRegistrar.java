package app;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class AbstractComponentRegistrar implements ComponentRegistrar {
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
    }
}
