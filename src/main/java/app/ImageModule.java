package app;

import com.bumptech.glide.module.AppliesOptions;

@Deprecated
public interface ImageModule extends ComponentRegistrar, AppliesOptions {
}
