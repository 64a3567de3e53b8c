package app;

import android.view.View;

public abstract interface ViewVisibilityListener
{
  public abstract void onShow(View view);
  
  public abstract void onHide(View view);
}
