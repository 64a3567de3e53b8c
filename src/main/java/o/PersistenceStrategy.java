package o;

public final class PersistenceStrategy implements Runnable {
    private SerializerKt holder;

    public PersistenceStrategy(SerializerKt holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void run() {
        SerializerKt target = this.holder;
        target.animatedView.setVisibility(0);
        target.animatedView.setScaleY(0f);
        target.animatedView.setScaleX(0.5f);
        target.animatedView.setAlpha(0f);
        target.animatedView.setTranslationY(((float)target.anchorView.getHeight()));
        target.animatedView.setPivotY(((float)target.animatedView.getHeight()));
        target.animatedView.setPivotX(((float)target.animatedView.getWidth()));
        target.animatedView.animate().setDuration(250L).scaleY(1f).scaleX(1f).alpha(1f).translationY(0f).withStartAction(null).withEndAction(null);
    }
}
