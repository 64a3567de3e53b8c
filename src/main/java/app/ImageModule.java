package app;

@Deprecated
public interface ImageModule extends ComponentRegistrar, ModuleOptions {
}
