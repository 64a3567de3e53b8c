package o;

public interface ViewModelStoreOwner
{
    ViewModelStore getViewModelStore();
}
