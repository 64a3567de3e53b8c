package app;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class TaskSchedulerFactory implements Injection.Factory<TaskScheduler> {
    private final InstanceProvider<Context> contextProvider;
    private final InstanceProvider<TimeSource> extentProvider;
    private final InstanceProvider<EventStorage> dirsProvider;
    private final InstanceProvider<SchedulerConfig> configProvider;

    public TaskSchedulerFactory(InstanceProvider<Context> contextProvider, InstanceProvider<EventStorage> dirsProvider, InstanceProvider<SchedulerConfig> configProvider, InstanceProvider<TimeSource> extentProvider) {
        this.contextProvider = contextProvider;
        this.dirsProvider = dirsProvider;
        this.configProvider = configProvider;
        this.extentProvider = extentProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        EventStorage storage = this.dirsProvider.get();
        SchedulerConfig config = this.configProvider.get();
        TimeSource timeSource = this.extentProvider.get();
        return Build.VERSION.SDK_INT >= 21 ? new Api21TaskScheduler(context, storage, config) : new SchedulerSupport.LegacyTaskScheduler(context, storage, timeSource, config);
    }
}
