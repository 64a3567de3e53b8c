/*
 * Lets a Flowable drive a PDF processor task whose output is written to an OutputStream. Each
 * subscription derives the native configuration and security options from the task and the
 * SaveSettings, builds save options with an empty flag set, and hands these, the emitter and the
 * stream to NativeProcessor.asyncGenerateToDataSink.
 */
package app;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.fi;
import com.pspdfkit.internal.jni.NativeDocumentSaveFlags;
import com.pspdfkit.internal.jni.NativeDocumentSaveOptions;
import com.pspdfkit.internal.jni.NativeDocumentSecurityOptions;
import com.pspdfkit.internal.jni.NativeProcessor;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;
import com.pspdfkit.internal.kg;

import java.io.OutputStream;
import java.util.EnumSet;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import o.SaveSettings;

public final class ProcessToStreamOnSubscribe implements FlowableOnSubscribe {
  private PdfProcessorTask processorTask;
  private SaveSettings listener;
  private OutputStream outputStream;

  public ProcessToStreamOnSubscribe(PdfProcessorTask processorTask, SaveSettings listener, OutputStream outputStream) {
    this.processorTask = processorTask;
    this.listener = listener;
    this.outputStream = outputStream;
  }

  @Override
  public final void subscribe(final FlowableEmitter subscriber) {
    // Every subscription starts a separate processing run with the same task, settings and stream.
    PdfProcessorTask task = processorTask;
    SaveSettings listener = this.listener;
    final OutputStream outputStream = this.outputStream;

    NativeProcessorConfiguration configuration = task.RemoteActionCompatParcelizer();
    NativeDocumentSecurityOptions securityOptions = kg.a(task.RemoteActionCompatParcelizer,
            listener);
    // EnumSet.noneOf gives an empty but non-null set, so no save flags are requested.
    NativeDocumentSaveOptions saveOptions = new NativeDocumentSaveOptions(securityOptions,
            EnumSet.noneOf(NativeDocumentSaveFlags.class));

    NativeProcessor
            .asyncGenerateToDataSink(configuration, kg.a(subscriber), saveOptions, new fi(outputStream));
  }
}
