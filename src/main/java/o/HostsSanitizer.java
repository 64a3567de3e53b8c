package o;

public interface HostsSanitizer {
}
