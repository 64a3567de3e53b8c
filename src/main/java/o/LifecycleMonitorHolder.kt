package o

class LifecycleMonitorHolder {

    companion object
}
