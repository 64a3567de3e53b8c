package app;

public interface MarkerInterface {
}
