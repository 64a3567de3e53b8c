/*
 * Turns any object into a LifecycleObserverRef that receives lifecycle callbacks. adapterFor
 * passes through objects that already fit and wraps FullLifecycleObserver implementations. For
 * other objects, apiLevel decides whether generated adapter classes exist for the class or its
 * observer supertypes. If they do, adapterFor builds them through their constructors; if not, it
 * falls back to reflective dispatch. Lookup results live in two static HashMaps keyed by class:
 * apiLevel fills them and adapterFor reads them.
 */
package o;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GeneratedAdapterFactory {
  /**
   * Generated adapter constructors per class; apiLevel stores them only for classes whose level is
   * 2.
   */
  private static Map<Class<?>, List<Constructor<? extends ComposerHolder.GeneratedAdapter>>> constructorCache = new HashMap<Class<?>, List<Constructor<? extends ComposerHolder.GeneratedAdapter>>>();
  /**
   * Memoized apiLevel result for each class examined, including supertypes reached through
   * recursion.
   */
  private static Map<Class<?>, Integer> apiLevelCache = new HashMap<Class<?>, Integer>();
  
  static LifecycleObserverRef adapterFor(Object object){
    boolean isObserverRef = object instanceof LifecycleObserverRef;
    boolean isFullObserver = object instanceof FullLifecycleObserver;
    // An object that is both kinds gets one adapter that serves both interfaces.
    if (isObserverRef && isFullObserver) {
      LifecycleObserverRef observerRef = (LifecycleObserverRef)object;
      return (LifecycleObserverRef)new androidx.lifecycle.FullLifecycleObserverAdapter((FullLifecycleObserver)object, observerRef);
    }
    else if (isFullObserver) {
      return new androidx.lifecycle.FullLifecycleObserverAdapter((FullLifecycleObserver)object, (LifecycleObserverRef)null);
    }
    else if (isObserverRef) {
      return (LifecycleObserverRef)object;
    }
    else {
      Class klass = object.getClass();
      // apiLevel has to run before the constructorCache lookup, because it is what stores the
      // constructor list.
      int level = GeneratedAdapterFactory.apiLevel(klass);
      if (level == 2) {
        List constructors = (List)GeneratedAdapterFactory.constructorCache.get(klass);
        // A single constructor gets the single-adapter observer; otherwise one adapter per
        // constructor is created and all are combined.
        if (constructors.size() == 1) {
          ComposerHolder.GeneratedAdapter adapter = GeneratedAdapterFactory.createAdapter((Constructor)constructors.get(0), object);
          return (LifecycleObserverRef)new androidx.lifecycle.SingleGeneratedAdapterObserver(adapter);
        }
        ComposerHolder.GeneratedAdapter[] adapters = new ComposerHolder.GeneratedAdapter[constructors.size()];
        int i = 0;
        while(i < constructors.size()) {
          adapters[i] = GeneratedAdapterFactory.createAdapter((Constructor)constructors.get(i), object);
          i = i + 1;
        }
        return (LifecycleObserverRef)new androidx.lifecycle.CompositeGeneratedAdaptersObserver(adapters);
      }
      else {
        return new androidx.lifecycle.ReflectiveGenericLifecycleObserver(object);
      }
    }
  }
  
  /**
   * Constructs the adapter with the observed object as its only argument; reflection failures are
   * rethrown wrapped in RuntimeException.
   */
  private static ComposerHolder.GeneratedAdapter createAdapter(Constructor<? extends ComposerHolder.GeneratedAdapter> constructor, Object object){
    Object failure = null;
    try {
      return constructor.newInstance(object);
    }
    catch(IllegalAccessException e) {
      failure = e;
    }
    catch(InstantiationException e) {
      failure = e;
    }
    catch(InvocationTargetException e) {
      failure = e;
    }
    throw new RuntimeException((Throwable)failure);
  }
  
  /**
   * Builds the adapter name by removing the package prefix, replacing nested-class dots with
   * underscores, appending _LifecycleAdapter and adding the package back. Example: a.b.Outer.Inner
   * becomes a.b.Outer_Inner_LifecycleAdapter. Returns null when no such class exists; an adapter
   * class without a constructor taking klass throws.
   */
  private static Constructor<? extends ComposerHolder.GeneratedAdapter> generatedConstructor(Class<?> klass){
    Package pkg = klass.getPackage();
    String name = klass.getCanonicalName();
    // Classes in the default package keep their full name and get no prefix.
    String packageName = (pkg != null) ? pkg.getName() : "";
    if (!packageName.isEmpty()) {
      name = name.substring(packageName.length() + 1);
    }
    String adapterName = new StringBuilder().append(name.replace(".", "_")).append("_LifecycleAdapter").toString();
    StringBuilder builder = new StringBuilder();
    if (!packageName.isEmpty()) {
     adapterName = builder.append(packageName).append(".").append(adapterName).toString();
    }
    try {
      Class adapterClass = Class.forName(adapterName);
      Constructor constructor = adapterClass.getDeclaredConstructor(klass);
      if (!constructor.isAccessible()) {
        constructor.setAccessible(true);
      }
      return constructor;
    }
    catch(ClassNotFoundException ignoredException) {
      return (Constructor)null;
    }
    catch(NoSuchMethodException e) {
      throw new RuntimeException((Throwable)e);
    }
  }
  
  // 1 means reflective callbacks, 2 means generated adapters are available.
  private static int apiLevel(Class<?> klass){
    Integer cached = (Integer)GeneratedAdapterFactory.apiLevelCache.get(klass);
    if (cached != null) {
      return cached.intValue();
    }
    int level = 2;
    // Classes without a canonical name, such as anonymous or local classes, go straight to level
    // 1.
    if (klass.getCanonicalName() != null) {
      Constructor constructor = GeneratedAdapterFactory.generatedConstructor(klass);
      if (constructor != null) {
        GeneratedAdapterFactory.constructorCache.put(klass, Collections.singletonList(constructor));
        GeneratedAdapterFactory.apiLevelCache.put(klass, level);
        return level;
      }
      AdapterCache cache = AdapterCache.INSTANCE;
      // The annotation check is memoized in AdapterCache; createInfo runs when the first annotated
      // method is found, and such a class ends at level 1.
      Boolean hasAnnotations = (Boolean)cache.hasLifecycleAnnotations.get(klass);
      boolean annotated;
      if (hasAnnotations == null) {
        Method[] methods = (Method[])AdapterCache.getDeclaredMethods(klass);
        int count = methods.length;
        int i = 0;
        while(true) {
          if (i >= count) {
            cache.hasLifecycleAnnotations.put(klass, false);
            annotated = false;
            break;
          }
          if (((GeneratedAdapterAnnotation)methods[i].getAnnotation(GeneratedAdapterAnnotation.class)) != null) {
            cache.createInfo(klass, methods);
            annotated = true;
            break;
          }
          i = i + 1;
        }
      }
      else {
        annotated = hasAnnotations.booleanValue();
      }
      if (!annotated) {
        Class superclass = klass.getSuperclass();
        List constructors = null;
        // An observer supertype that needs reflection forces level 1 for this class; otherwise the
        // constructor lists are merged, the superclass first, then the interfaces in declaration
        // order.
        if (superclass != null && LifecycleEventObserver.class.isAssignableFrom(superclass)) {
          if (GeneratedAdapterFactory.apiLevel(superclass) == 1) {
            GeneratedAdapterFactory.apiLevelCache.put(klass, 1);
            return 1;
          }
          // The recursive call has stored this list, because a level-2 result is only ever cached
          // together with its constructors.
          constructors = new ArrayList(GeneratedAdapterFactory.constructorCache.get(superclass));
        }
        for (Class anInterface : klass.getInterfaces()) {
          if (anInterface != null && LifecycleEventObserver.class.isAssignableFrom(anInterface)) {
            if (GeneratedAdapterFactory.apiLevel(anInterface) == 1) {
              GeneratedAdapterFactory.apiLevelCache.put(klass, 1);
              return 1;
            }
            if (constructors == null) {
              constructors = new ArrayList();
            }
            constructors.addAll(GeneratedAdapterFactory.constructorCache.get(anInterface));
          }
        }
        // constructors stays null when no supertype is an observer, and such a class ends at level
        // 1.
        if (constructors != null) {
          GeneratedAdapterFactory.constructorCache.put(klass, constructors);
          GeneratedAdapterFactory.apiLevelCache.put(klass, level);
          return level;
        }
      }
    }
    level = 1;
    GeneratedAdapterFactory.apiLevelCache.put(klass, level);
    return level;
  }
}
