package o;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.AnnotationZIndexMove;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public interface AnnotationManager
{
    public static final boolean initialized = loadAnnotationTypes();
    
    static boolean loadAnnotationTypes() {
        EnumSet.allOf(AnnotationType.class);
        return true;
    }
    
    void addAnnotationToPage(Annotation p0);
    
    Completable addAnnotationToPageAsync(Annotation p0);
    
    void addOnAnnotationUpdatedListener(AnnotationUpdateListener p0);
    
    List<Annotation> getAllAnnotationsOfType(EnumSet<AnnotationType> p0);
    
    Observable<Annotation> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> p0);
    
    Observable<Annotation> getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> p0, int p1, int p2);
    
    Maybe<Annotation> getAnnotationAsync(int p0, int p1);
    
    List<Annotation> getAnnotations(int p0);
    
    List<Annotation> getAnnotations(Collection<Integer> p0);
    
    Observable<List<Annotation>> getAnnotationsAsync(int p0);
    
    Observable<List<Annotation>> getAnnotationsAsync(Collection<Integer> p0);
    
    int getZIndex(Annotation p0);
    
    Single<Integer> getZIndexAsync(Annotation p0);
    
    boolean hasUnsavedChanges();
    
    Completable moveAnnotationAsync(Annotation p0, int p1);
    
    Completable moveAnnotationAsync(Annotation p0, AnnotationZIndexMove p1);
    
    void removeAnnotationFromPage(Annotation p0);
    
    Completable removeAnnotationFromPageAsync(Annotation p0);
    
    void removeOnAnnotationUpdatedListener(AnnotationUpdateListener p0);
    
    public interface AnnotationUpdateListener
    {
        void onAnnotationCreated(Annotation p0);
        
        void onAnnotationRemoved(Annotation p0);
        
        void onAnnotationUpdated(Annotation p0);
        
        void onAnnotationZOrderChanged(int p0, List<Annotation> p1, List<Annotation> p2);
    }
}
