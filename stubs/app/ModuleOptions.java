// Stand-in for Glide's AppliesOptions, which Glide 4.12 keeps package-private: the options half of
// the deprecated module interface app/ImageModule.java and of app/BaseAppModule.java (AppGlideModule).
package app;

import android.content.Context;
import com.bumptech.glide.GlideBuilder;

public interface ModuleOptions {
    void applyOptions(Context context, GlideBuilder builder);
}
