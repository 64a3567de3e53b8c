package o;

import androidx.lifecycle.ViewModelStore;

public interface ViewModelStoreOwner
{
    ViewModelStore getViewModelStore();
}
