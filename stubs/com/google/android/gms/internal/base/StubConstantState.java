// Stand-in for play-services-base's constant state of its empty drawable (zah, package-private and built only
// through a synthetic constructor in the served jar), kept by ReflectiveStubDrawable (the tree's copy of that
// drawable, zai): it hands out the one empty drawable.
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

final class StubConstantState extends Drawable.ConstantState {
    StubConstantState(Object unused) {
    }

    @Override
    public Drawable newDrawable() {
        return ReflectiveStubDrawable.getInstance();
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
