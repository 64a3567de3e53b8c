/*
 * Declares what an annotation editing UI calls on its host, on top of AnnotationEditorBase:
 * reading the selected annotation, manager and configuration, saving or deleting the selection,
 * audio recording and playback, recording z-index edits and controlling the inspector. It holds no
 * code, so all behavior rests with implementers.
 */
package o;

import com.pspdfkit.configuration.PdfConfiguration;

import app.EditingInspector;

public interface AnnotationEditorHost extends AnnotationEditorBase {
    void bindAnnotationInspectorController(EditingInspector inspectorCallback);

    void deleteCurrentlySelectedAnnotation();

    void enterAudioPlaybackMode();

    void enterAudioRecordingMode();

    AnnotationManager getAnnotationManager();

    PdfConfiguration getConfiguration();

    Annotation getCurrentlySelectedAnnotation();

    void recordAnnotationZIndexEdit(Annotation annotation, int i, int i2);

    void saveCurrentlySelectedAnnotation();

    boolean shouldDisplayPicker();

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayRecordAudioButton();

    void showAnnotationEditor(Annotation annotation);

    void showEditedAnnotationPositionOnThePage(int i);

    void startRecording();

    void stopRecording();

    void toggleAnnotationInspector();

    void unbindAnnotationInspectorController();
}
