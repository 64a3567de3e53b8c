/*
 * Collects crash and event data into report records and moves them through storage and upload.
 * persistEvent captures an event, has buildEvent add the current log and the sorted custom and
 * internal key/value metadata, and saves the result under the session id. writeReport turns
 * session files into a file bundle written to that session's report file, and uploadAll sends
 * every stored report. toAppExitInfo converts an Android ApplicationExitInfo into the report's
 * exit-info record and reads its trace as UTF-8 text.
 */
package o;

import android.app.ApplicationExitInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class CrashReportCoordinator
{
    final EventDataCapture eventCapture;
    final KeyValueMetadata metadata;
    final ReportStore reportStore;
    private final ReportSender reportSender;
    private final LogStore logStore;
    
    CrashReportCoordinator(final EventDataCapture eventCapture, final ReportStore reportStore, final ReportSender reportSender, final LogStore logStore, final KeyValueMetadata metadata) {
        this.eventCapture = eventCapture;
        this.reportStore = reportStore;
        this.reportSender = reportSender;
        this.logStore = logStore;
        this.metadata = metadata;
    }
    
    /**
     * Files whose toFileEntry returns null are dropped, so a list in which every entry is null
     * still writes a bundle with no entries.
     */
    public final void writeReport(final String sessionId, final List<SessionFile> files) {
        final ArrayList<CrashReportData.FileBundle.FileEntry> entries = new ArrayList<CrashReportData.FileBundle.FileEntry>();
        final Iterator<SessionFile> iterator = files.iterator();
        while (iterator.hasNext()) {
            final CrashReportData.FileBundle.FileEntry entry = iterator.next().toFileEntry();
            if (entry != null) {
                entries.add(entry);
            }
        }
        final ReportStore reportStore = this.reportStore;
        CrashReportData.FileBundle.Builder builder = CrashReportData.FileBundle.builder();
        builder = builder.setFiles(new ImmutableItems<>(entries));
        final CrashReportData.FileBundle bundle = builder.build();
        // The target is a file named report inside the session's own subdirectory of
        // sessionsDirectory. For example, session id "abc" gives sessionsDirectory/abc/report.
        ReportStore.writeFilesReport(new File(new File(reportStore.sessionsDirectory, sessionId), "report"), reportStore.reportEncoder, bundle, sessionId);
    }
    
    /**
     * Each send continues on the given executor with a SendCompletionHandler. The returned task
     * finishes when all sends have finished, and it completes at once when there are no stored
     * reports.
     */
    public final Task<Void> uploadAll(final Executor executor) {
        final List<StoredReport> reports = this.reportStore.loadReports();
        final ArrayList<Task<?>> tasks = new ArrayList<Task<?>>();
        for (final StoredReport report : reports) {
            tasks.add(this.reportSender.send(report).continueWith(executor, new SendCompletionHandler(this)));
        }
        return Tasks.whenAll(tasks);
    }
    
    static CrashReportData.SessionData.Event buildEvent(final CrashReportData.SessionData.Event event, final LogStore logStore, final KeyValueMetadata metadata) {
        final CrashReportData.SessionData.Event.Builder builder = event.toBuilder();
        // A null log does not stop the event from being built: the failure is recorded with
        // DiagnosticLog and the builder keeps the log the event already had.
        final String logContent = logStore.currentLog.readAsString();
        if (logContent != null) {
            builder.setLog(CrashReportData.SessionData.Event.LogEntry.builder().setContent(logContent).build());
        }
        else {
            DiagnosticLog.record();
        }
        // Both metadata maps are turned into lists sorted with KeyValueComparator, so the attached
        // order does not depend on the map's iteration order.
        final List<CrashReportData.KeyValue> customKeys = toSortedList(metadata.customKeys.getKeys());
        final List<CrashReportData.KeyValue> internalKeys = toSortedList(metadata.internalKeys.getKeys());
        // Custom and internal keys are attached when either list is non-empty. With no keys of
        // either kind, the app section of the captured event is left as it is.
        if (!customKeys.isEmpty() || !internalKeys.isEmpty()) {
            final CrashReportData.SessionData.Event.App app = event.getApp().toBuilder().setCustomAttributes(new ImmutableItems<CrashReportData.KeyValue>(customKeys)).setInternalKeys(new ImmutableItems<CrashReportData.KeyValue>(internalKeys)).build();
            builder.setApp(app);
        }
        return builder.build();
    }
    
    final void persistEvent(final Throwable throwable, final Thread thread, final String sessionId, final String eventType, final long timestamp, final boolean fullCapture) {
        // Only the exact type "crash" sets the crash flag passed to saveEvent; any other type is
        // saved as a non-crash. A null eventType throws NullPointerException here, before anything
        // is captured.
        final boolean isCrash = eventType.equals("crash");
        final CrashReportData.SessionData.Event event = this.eventCapture.captureEvent(throwable, thread, eventType, timestamp, fullCapture);
        this.reportStore.saveEvent(buildEvent(event, this.logStore, this.metadata), sessionId, isCrash);
    }
    
    private static List<CrashReportData.KeyValue> toSortedList(final Map<String, String> map) {
        final ArrayList<CrashReportData.KeyValue> list = new ArrayList<CrashReportData.KeyValue>();
        // Reserving capacity for one entry per map pair means the list is never regrown while it
        // is filled.
        list.ensureCapacity(map.size());
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            list.add(CrashReportData.KeyValue.builder().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        Collections.sort(list, new KeyValueComparator());
        return list;
    }

    /**
     * When reading the trace fails with an I/O error or a null stream, the failure is recorded and
     * the record is built with a null trace; every other field is copied directly from info.
     */
    static CrashReportData.ExitInfo toAppExitInfo(final ApplicationExitInfo info) {
        String trace;
        try {
            // the trace stream may be null, which the reader reports as a NullPointerException
            trace = readStream(info.getTraceInputStream());
        }
        catch (IOException | NullPointerException e) {
            DiagnosticLog.record();
            trace = null;
        }
        return CrashReportData.ExitInfo.builder().setImportance(info.getImportance()).setProcessName(info.getProcessName()).setReasonCode(info.getReason()).setTimestamp(info.getTimestamp()).setPid(info.getPid()).setPss(info.getPss()).setRss(info.getRss()).setTrace(trace).build();
    }
    
    /**
     * Reads one character at a time until read returns -1. Try-with-resources closes the reader,
     * and with it the stream, whether the method returns or throws.
     */
    private static String readStream(final InputStream stream) throws IOException, NullPointerException {
        final StringBuilder sb = new StringBuilder();
        final Charset charset = StandardCharsets.UTF_8;
        try (final Reader reader = new BufferedReader(new InputStreamReader(stream, Charset.forName(charset.name())))) {
            while (true) {
                final int read = reader.read();
                if (read == -1) {
                    return sb.toString();
                }
                sb.append((char)read);
            }
        }
    }
}
